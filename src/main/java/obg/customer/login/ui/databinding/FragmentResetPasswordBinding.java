/*
 * Holds the reset-password views and the included notification for the fragment that shows them.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import obg.common.ui.databinding.LayoutNotificationBinding;

/**
 * Binding for fragment_reset_password: the e-mail field, the reset button and the included notification.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailInputLayout;

    /**
     * The included notification layout is held as its own binding object rather than as a view, so
     * its views are reached through it.
     */
    @NonNull
    public final LayoutNotificationBinding notification;

    @NonNull
    public final Button resetPassword;

    /**
     * Argument order follows the implementation's slots 1 to 4, with the notification binding in
     * slot 3.
     */
    protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText email, TextInputLayout emailInputLayout, LayoutNotificationBinding notification, Button resetPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.notification = notification;
        this.resetPassword = resetPassword;
    }
}
