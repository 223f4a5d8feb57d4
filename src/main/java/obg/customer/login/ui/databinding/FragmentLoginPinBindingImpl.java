/*
 * Looks up the login button, PIN field and PIN layout once, passes them to FragmentLoginPinBinding
 * and keeps the root as mboundView0; it never binds a value. The constructor's invalidateAll leads
 * to one executeBindings pass that only resets the dirty flag, after which hasPendingBindings
 * returns false.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import obg.common.ui.view.ThemedLoadingButton;
import obg.customer.login.ui.R;

/**
 * No variables: LoginPINFragment reads the PIN field and wires the button itself.
 */
public class FragmentLoginPinBindingImpl extends FragmentLoginPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 follow the order of these ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_button, 1);
        sViewsWithIds.put(R.id.pin, 2);
        sViewsWithIds.put(R.id.pin_input_layout, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1; any nonzero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginPinBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPinBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ThemedLoadingButton) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the instance lock that invalidateAll and hasPendingBindings also take, so
        // a flag set on one thread is seen on another.
        synchronized (this) {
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
