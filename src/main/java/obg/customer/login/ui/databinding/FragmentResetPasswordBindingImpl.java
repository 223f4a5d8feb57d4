/*
 * Builds the reset-password binding from a five-slot array in which one slot holds the binding of
 * an included notification layout instead of a view. The static tables tell mapBindings where each
 * id and the include belong; the private constructor casts every slot to its type and passes them
 * on. Because no variable exists, the dirty flag only tracks whether the one empty executeBindings
 * pass has run.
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
import obg.common.ui.databinding.LayoutNotificationBinding;
import obg.customer.login.ui.R;

/**
 * No variables: the views are found once and nothing is rebound.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots cover the root (0), the e-mail field (1), its layout (2), the included
        // notification (3) and the reset button (4).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the root, slot 0, contains one include of layout_notification whose
        // binding fills slot 3, which is why the id map below skips 3.
        sIncludes.setIncludes(0, new String[] {"layout_notification"}, new int[] {3}, new int[] {R.layout.layout_notification});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.email_input_layout, 2);
        sViewsWithIds.put(R.id.reset_password, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings returns the included layout's binding object, not a view, in slot 3, and the
        // private constructor casts it to LayoutNotificationBinding.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentResetPasswordBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextInputEditText) bindings[1], (TextInputLayout) bindings[2], (LayoutNotificationBinding) bindings[3], (Button) bindings[4]);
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
