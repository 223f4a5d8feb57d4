/*
 * Concrete binding for a three-view layout (root, image, text) that shows an item's icon URL in
 * the image and its title in the text. setItem and property callbacks from the observed item set
 * bits in a dirty mask, and invalidateAll sets the full-refresh bit. executeBindings takes and
 * clears that mask under the instance lock, then updates only the views whose bits are set.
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
import app.item.IconItem;

import com.global.ui.view.PxImageView;
import com.global.ui.view.PxRelativeLayout;
import com.global.ui.view.PxTextView;

public class ImageTextBindingImpl extends ImageTextBinding {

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
	private final PxRelativeLayout mboundView0;
	// bit 0: item, bit 1: icon, bit 2: title, bit 3: full invalidation
	private long mDirtyFlags;

	public ImageTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		// Three slots: the root layout plus two tagged children; with no includes and no id map,
		// the views are located by their binding tags.
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
	}

	private ImageTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 1, (PxImageView) bindings[1], (PxTextView) bindings[2]);
		// -1 marks every bit dirty, but invalidateAll at the end of the constructor overwrites it
		// with bit 3 alone.
		this.mDirtyFlags = -1L;
		this.mboundView0 = (PxRelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.image.setTag(null);
		this.text.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int field, @Nullable Object object) {
		boolean handled = true;
		if (BR.item == field) {
			this.setItem((IconItem) object);
		} else {
			handled = false;
		}

		return handled;
	}

	public void setItem(@Nullable IconItem item) {
		// Registers the item as observed field 0, so its property changes arrive in onFieldChange.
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

		IconItem item = this.item;
		String itemIcon = null;
		String text = null;
		// 15 matches any of bits 0-3, 11 (item, icon, all) drives the image and 13 (item, title,
		// all) drives the text. For example, a title-only change leaves 4: 4 & 11 = 0, so the
		// image is untouched, and 4 & 13 = 4, so the text is rewritten.
		if ((dirtyFlags & 15) != 0L) {
			// A null item leaves both values null, so the views are cleared rather than skipped.
			if ((dirtyFlags & 11) != 0L && item != null) {
				itemIcon = item.getIcon();
			}

			if ((dirtyFlags & 13) != 0L && item != null) {
				text = item.getTitle();
			}
		}

		if ((11 & dirtyFlags) != 0L) {
			this.image.setImageUrl(itemIcon);
		}

		if ((dirtyFlags & 13) != 0L) {
			TextViewBindingAdapter.setText(this.text, text);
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
			// Assigns instead of ORing: bit 3 alone matches both 11 and 13, so every view
			// refreshes.
			this.mDirtyFlags = 8;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int field, Object object, int fieldId) {
		boolean changed = false;
		// Index 0 is the only observed field, the item.
		if (field == 0) {
			changed = this.onChangeItem((IconItem) object, fieldId);
		}

		return changed;
	}

	private boolean onChangeItem(IconItem item, int fieldId) {
		// Returning true requests a rebind; properties other than all, icon and title return false
		// and cause no update.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 1;
			}

			return true;
		} else if (fieldId == BR.icon) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 2;
			}

			return true;
		} else if (fieldId == BR.title) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 4;
			}

			return true;
		} else {
			return false;
		}
	}
}
