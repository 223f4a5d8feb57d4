/*
 * Binding for a root layout and a web view that has no variables and observes no fields. It maps
 * the two views and marks itself dirty once, and a rebind only clears that flag. setVariable
 * reports true for any id without storing anything, and field changes never trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewIds;

import com.global.ui.view.PxLinearLayout;
import com.global.ui.view.PxWebView;

public class WebViewBindingImpl extends WebViewBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The web view is found by its view id rather than a binding tag and fills slot 1 of the
		// bindings array.
		sViewsWithIds.put(ViewIds.webview, 1);
	}

	// views
	@NonNull
	private final PxLinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	public WebViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
	}

	private WebViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// Zero local fields means nothing is observed, which matches onFieldChange always
		// returning false.
		super(component, root, 0, (PxWebView) bindings[1]);
		this.mDirtyFlags = -1L;
		this.mboundView0 = (PxLinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int field, @Nullable Object object) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to push into views; clearing the flag makes hasPendingBindings
			// report false.
			this.mDirtyFlags = 0;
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
			this.mDirtyFlags = 1;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int field, Object object, int fieldId) {
		return false;
	}
}
