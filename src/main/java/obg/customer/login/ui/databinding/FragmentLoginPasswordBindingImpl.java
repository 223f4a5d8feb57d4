/*
 * Finds the nine views of the password login layout once and hands them to
 * FragmentLoginPasswordBinding; it binds no data. The constructor maps the view tree into a
 * nine-slot array, passes slots 0 to 8 to the base constructor, then invalidates so that one
 * executeBindings pass follows, which only clears the dirty flag that hasPendingBindings reports.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
 * No variables: the views are found once and nothing is rebound.
 */
public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bankid_login, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.email_input_layout, 3);
        sViewsWithIds.put(R.id.forgot_password, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.password_input_layout, 7);
        sViewsWithIds.put(R.id.sign_up, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginPasswordBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 9 is one more than the highest slot, 8 for sign_up, so the array holds the root and
        // all eight views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPasswordBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match a slot above, from bindings[1] for bankid_login to bindings[8] for
        // sign_up; the root in bindings[0] goes last.
        super(component, root, 0, (Button) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[3], (Button) bindings[4], (ThemedLoadingButton) bindings[5], (TextInputEditText) bindings[6], (TextInputLayout) bindings[7], (Button) bindings[8], (LinearLayout) bindings[0]);
        this.passwordContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
