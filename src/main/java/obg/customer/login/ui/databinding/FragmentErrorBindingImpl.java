/*
 * Keeps the error message text view in step with ErrorViewModel. setViewModel and the view model's
 * property callbacks raise dirty bits. requestRebind later runs executeBindings, which takes and
 * clears the bits under the lock and, if any bit is set, reads the message and writes it to the
 * view. The refresh button is found but not bound.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import obg.customer.login.ui.BR;
import obg.customer.login.ui.R;
import obg.customer.login.ui.viewmodel.ErrorViewModel;

/**
 * Dirty bits: 1 = view model replaced or all its fields changed, 2 = error message, 4 = full
 * invalidation. Any set bit rewrites the message.
 */
public class FragmentErrorBindingImpl extends FragmentErrorBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The message is bound and found by its "binding_1" tag; the button only by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the button. Slot 0 is the root and slot 1 the tagged message, which is why
        // mapBindings below is given 3 slots.
        sViewsWithIds.put(R.id.refresh_button, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then leaves only 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentErrorBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentErrorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field slot, slot 0, holds the view model.
        super(component, root, 1, (TextView) bindings[1], (Button) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to locate the message view.
        this.errorMessage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ErrorViewModel viewModel) {
        // Moves the property listener to the new view model, so its message changes reach the view.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and zeroes the flags
            // under the same lock.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners of this binding that its viewModel changed, then asks for a rebind.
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
        ErrorViewModel viewModel = this.viewModel;
        String viewModelErrorMessage = null;
        // 7 tests bits 1, 2 and 4 together. For example, after setViewModel the flags are 1, and 1
        // & 7 = 1, so the message is rewritten.
        if ((dirtyFlags & 7) != 0L) {
            // A null view model leaves the message null, which clears the text.
            if (viewModel != null) {
                viewModelErrorMessage = viewModel.getErrorMessage();
            }
            TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorMessage);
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
            this.mDirtyFlags = 4;
        }
        // Assigning 4 drops any other bits, but 4 alone already forces the message to be
        // rewritten.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 is the only observed field. The cast holds because only an ErrorViewModel is
            // registered there, by setViewModel.
            return onChangeViewModel((ErrorViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ErrorViewModel viewModel, int fieldId) {
        // BR._all means every property changed and is treated like a new view model. Returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        // Other properties do not affect this layout, so false asks for no rebind.
        return false;
    }
}
