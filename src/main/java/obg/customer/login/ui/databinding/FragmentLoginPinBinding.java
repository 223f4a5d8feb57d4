/*
 * Holds the three views of the PIN login layout as public final fields for the fragment that shows
 * it.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import obg.common.ui.view.ThemedLoadingButton;

/**
 * Binding for fragment_login_pin: the PIN field and the login button.
 */
public abstract class FragmentLoginPinBinding extends ViewDataBinding {
    @NonNull
    public final ThemedLoadingButton loginButton;

    @NonNull
    public final TextInputEditText pin;

    @NonNull
    public final TextInputLayout pinInputLayout;

    /**
     * The views come in the order the implementation reads them from its slots 1 to 3, and the
     * field count goes to ViewDataBinding unchanged.
     */
    protected FragmentLoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ThemedLoadingButton loginButton, TextInputEditText pin, TextInputLayout pinInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.pin = pin;
        this.pinInputLayout = pinInputLayout;
    }
}
