/*
 * Base binding type for the password login layout. It keeps nine views, handed in by a subclass,
 * as final non-null fields. There is no @Bindable variable, so no view model drives any of these
 * views, and whoever holds the binding reads and wires them directly.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import obg.common.ui.view.ThemedLoadingButton;

/**
 * Binding for fragment_login_password: the e-mail and password fields and the login's buttons.
 */
public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button bankidLogin;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final Button forgotPassword;

    /**
     * ThemedLoadingButton is the module's own button type from obg.common.ui, not a platform
     * widget.
     */
    @NonNull
    public final ThemedLoadingButton loginButton;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final Button signUp;

    /**
     * passwordContainer is declared and taken last, after signUp, so a subclass must pass it in
     * that final place.
     */
    @NonNull
    public final LinearLayout passwordContainer;

    /**
     * The argument order is fixed by this signature, not by the layout. A subclass that reads
     * views from slots must put each one in its matching place, and a mismatched type only fails
     * at that subclass's casts.
     */
    protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button bankidLogin, TextInputEditText email, TextInputLayout emailInputLayout, Button forgotPassword, ThemedLoadingButton loginButton, TextInputEditText password, TextInputLayout passwordInputLayout, Button signUp, LinearLayout passwordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigning passwordContainer first is harmless: each final field is written exactly once
        // before the constructor returns.
        this.passwordContainer = passwordContainer;
        this.bankidLogin = bankidLogin;
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.password = password;
        this.passwordInputLayout = passwordInputLayout;
        this.signUp = signUp;
    }
}
