/*
 * Concrete binding for a root layout plus one text view that shows the bound item's title. setItem
 * and title callbacks set bits in a dirty mask, and invalidateAll sets the full-refresh bit.
 * executeBindings takes and clears the mask under the instance lock, then rewrites the title
 * whenever any of the three bits was set. A null item writes null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.item.TitledItem;

import com.global.ui.view.PxLinearLayout;
import com.global.ui.view.PxTextView;

public class TextBindingImpl extends TextBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final PxLinearLayout mboundView0;
	// bit 0: item, bit 1: title, bit 2: full invalidation
	private long mDirtyFlags;

	public TextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
	}

	private TextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 1, (PxTextView) bindings[1]);
		// Starts fully dirty; invalidateAll below replaces this with bit 2 alone.
		this.mDirtyFlags = -1L;
		this.mboundView0 = (PxLinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.text.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int field, @Nullable Object object) {
		boolean handled = true;
		if (BR.item == field) {
			this.setItem((TitledItem) object);
		} else {
			handled = false;
		}

		return handled;
	}

	public void setItem(@Nullable TitledItem item) {
		// Observes the item as field 0, so title changes reach onFieldChange.
		this.updateRegistration(0, item);
		this.item = item;
		synchronized (this) {
			this.mDirtyFlags = this.mDirtyFlags | 1;
		}

		this.notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		TitledItem item = this.item;
		String itemTitle = null;
		// 7 keeps bits 0-2, and the text depends on all of them, so any remaining bit refreshes
		// it. For example, a title-only change gives 2, which survives the mask and rewrites the
		// text.
		dirtyFlags &= 7;
		if (dirtyFlags != 0L) {
			if (item != null) {
				itemTitle = item.getTitle();
			}
		}

		if (dirtyFlags != 0L) {
			TextViewBindingAdapter.setText(this.text, itemTitle);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 alone suffices because the mask of 7 in executeBindings accepts it.
			this.mDirtyFlags = 4;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int field, Object object, int fieldId) {
		boolean changed = false;
		if (field == 0) {
			changed = this.onChangeItem((TitledItem) object, fieldId);
		}

		return changed;
	}

	private boolean onChangeItem(TitledItem titledItem, int fieldId) {
		// Whole-object and title changes mark the mask and return true to request a rebind; any
		// other property returns false and is ignored.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 1;
			}

			return true;
		} else if (fieldId == BR.title) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 2;
			}

			return true;
		} else {
			return false;
		}
	}
}
