/*
 * Holds the views of the two-factor code screen: the code input, header, validity and error texts,
 * the resend and switch-method links, remember-me and the login button, plus the included
 * notification binding. No variable is declared, so every text, visibility and click handler on
 * these views has to be set by whoever holds the binding.
 */
package obg.customer.login.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import obg.common.ui.databinding.LayoutNotificationBinding;
import obg.common.ui.view.ThemedLoadingButton;
import obg.common.ui.view.otpview.OtpTextView;
import obg.customer.login.ui.R;

/**
 * Binding for fragment_two_factor_authentication_otp: the code input, its messages, the resend and
 * switch-channel links, remember-me and the login button, under an in-screen notification.
 */
public abstract class FragmentTwoFactorAuthenticationOTPBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorMessageTextview;

    /**
     * A ThemedLoadingButton rather than a plain Button, the same type the PIN screen uses for its
     * login button.
     */
    @NonNull
    public final ThemedLoadingButton loginButton;

    /**
     * A nested binding for the included layout_notification, not a view; its views are reached
     * through this object.
     */
    @NonNull
    public final LayoutNotificationBinding notification;

    @NonNull
    public final TextView otpSentHeaderTextview;

    @NonNull
    public final OtpTextView otpTextView;

    @NonNull
    public final TextView otpValidTimeTextview;

    /**
     * passwordContainer here is a LinearLayout inside this layout, taken from slot 7, not the
     * root.
     */
    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final CheckBox rememberMeCheckbox;

    @NonNull
    public final LinearLayout rememberMeLl;

    @NonNull
    public final LinearLayout resendCodeLl;

    @NonNull
    public final TextView resendCodeTv;

    @NonNull
    public final TextView switchMethodTextview;

    /**
     * The twelve arguments follow slots 1 to 12 of the implementation, which run in id order, with
     * the notification binding third.
     */
    protected FragmentTwoFactorAuthenticationOTPBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorMessageTextview, ThemedLoadingButton loginButton, LayoutNotificationBinding notification,
            TextView otpSentHeaderTextview, OtpTextView otpTextView, TextView otpValidTimeTextview,
            LinearLayout passwordContainer, CheckBox rememberMeCheckbox, LinearLayout rememberMeLl,
            LinearLayout resendCodeLl, TextView resendCodeTv, TextView switchMethodTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessageTextview = errorMessageTextview;
        this.loginButton = loginButton;
        this.notification = notification;
        this.otpSentHeaderTextview = otpSentHeaderTextview;
        this.otpTextView = otpTextView;
        this.otpValidTimeTextview = otpValidTimeTextview;
        this.passwordContainer = passwordContainer;
        this.rememberMeCheckbox = rememberMeCheckbox;
        this.rememberMeLl = rememberMeLl;
        this.resendCodeLl = resendCodeLl;
        this.resendCodeTv = resendCodeTv;
        this.switchMethodTextview = switchMethodTextview;
    }

    @NonNull
    public static FragmentTwoFactorAuthenticationOTPBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_two_factor_authentication_otp through DataBindingUtil; with
        // attachToRoot false the view comes back for the caller to add, as a fragment's
        // onCreateView needs.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_factor_authentication_otp, root, attachToRoot);
    }
}
