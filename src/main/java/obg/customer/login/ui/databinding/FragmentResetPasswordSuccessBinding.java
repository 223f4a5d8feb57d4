/*
 * Holds the button of the reset-success screen that leads back to login.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_reset_password_success: the e-mail-sent message and the way back.
 */
public abstract class FragmentResetPasswordSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button backToLogin;

    /**
     * backToLogin is the view the implementation takes from its slot 1.
     */
    protected FragmentResetPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backToLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToLogin = backToLogin;
    }
}
