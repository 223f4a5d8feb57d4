/*
 * Builds the two-factor code binding from a thirteen-slot array: eleven views found by id, the
 * root, and the binding of an included notification layout. The static tables tell mapBindings
 * where each id and the include go, and the private constructor casts every slot to its declared
 * type. With no variable to bind, the dirty flag only records whether the single empty
 * executeBindings pass has run yet.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import obg.common.ui.databinding.LayoutNotificationBinding;
import obg.common.ui.view.ThemedLoadingButton;
import obg.common.ui.view.otpview.OtpTextView;
import obg.customer.login.ui.R;

/**
 * No variables: the views are found once and nothing is rebound.
 */
public class FragmentTwoFactorAuthenticationOTPBindingImpl extends FragmentTwoFactorAuthenticationOTPBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, 0 to 12: the root, eleven views with ids and the included notification.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root, slot 0, holds one include of layout_notification whose binding object fills
        // slot 3, which is why the id list jumps from 2 to 4.
        sIncludes.setIncludes(0, new String[] {"layout_notification"}, new int[] {3}, new int[] {R.layout.layout_notification});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_message_textview, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.otp_sent_header_textview, 4);
        sViewsWithIds.put(R.id.otp_text_view, 5);
        sViewsWithIds.put(R.id.otp_valid_time_textview, 6);
        // password_container is a view inside the layout, not the root, so it gets its own slot 7.
        sViewsWithIds.put(R.id.password_container, 7);
        sViewsWithIds.put(R.id.remember_me_checkbox, 8);
        sViewsWithIds.put(R.id.remember_me_ll, 9);
        sViewsWithIds.put(R.id.resend_code_ll, 10);
        sViewsWithIds.put(R.id.resend_code_tv, 11);
        sViewsWithIds.put(R.id.switch_method_textview, 12);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets 1; nonzero means a pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentTwoFactorAuthenticationOTPBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentTwoFactorAuthenticationOTPBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the slot given above; a layout change to a view's type or to the id
        // order without updating these would throw ClassCastException at construction.
        super(component, root, 0, (TextView) bindings[1], (ThemedLoadingButton) bindings[2], (LayoutNotificationBinding) bindings[3],
                (TextView) bindings[4], (OtpTextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7],
                (CheckBox) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12]);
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
            // Nothing to apply, so the pass only marks the binding as up to date.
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
