/*
 * Drives the touch blocker's visibility from LoginViewModel.getTouchDisabled. setViewModel and the
 * view model's property callbacks raise dirty bits. requestRebind later runs executeBindings,
 * which takes and clears the bits under the lock and writes the visibility whenever any bit is
 * set. The content frame and the tabs are found by id but carry no binding.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import obg.customer.login.ui.BR;
import obg.customer.login.ui.R;
import obg.customer.login.ui.viewmodel.LoginViewModel;

/**
 * Dirty bits: 1 = view model replaced or all its fields changed, 2 = touchDisabled, 4 = full
 * invalidation. Any set bit rewrites the blocker's visibility.
 */
public class FragmentLoginContainerBindingImpl extends FragmentLoginContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The blocker is bound and found by its "binding_1" tag; the content and tabs only by their id.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 go to the views with ids. The root is slot 0 and the tagged blocker slot
        // 1, which gives mapBindings 4 slots.
        sViewsWithIds.put(R.id.login_content, 2);
        sViewsWithIds.put(R.id.login_tabs, 3);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginContainerBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoginContainerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field. The blocker comes from slot 1 although it is the base constructor's
        // last argument.
        super(component, root, 1, (FrameLayout) bindings[2], (TabLayout) bindings[3], (View) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.touchBlocker.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Moves the listener to the new view model, so its touchDisabled changes reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // 0 equals View.VISIBLE, so with no view model the blocker ends up shown.
        int viewModelTouchDisabled = 0;
        // 7 covers bits 1, 2 and 4. For example, a touchDisabled change alone sets 2, and 2 & 7 =
        // 2, so the visibility is rewritten.
        if ((dirtyFlags & 7) != 0L) {
            if (viewModel != null) {
                // The getter's int goes straight to setVisibility, so it must be a View visibility
                // constant such as VISIBLE or GONE.
                viewModelTouchDisabled = viewModel.getTouchDisabled();
            }
            this.touchBlocker.setVisibility(viewModelTouchDisabled);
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
            // 4 alone forces the visibility to be rewritten.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 holds only the LoginViewModel registered by setViewModel, so the cast holds.
            return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.touchDisabled) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
