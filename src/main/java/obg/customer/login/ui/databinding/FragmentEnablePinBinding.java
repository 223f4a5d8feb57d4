/*
 * Base binding type for the PIN-enabling layout. It holds four views as final non-null fields,
 * which a subclass finds and passes in. It forwards the binding component, the root and the count
 * of observed fields to ViewDataBinding.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_enable_pin: the PIN field and the set and not-now buttons.
 */
public abstract class FragmentEnablePinBinding extends ViewDataBinding {
    @NonNull
    public final Button notNow;

    @NonNull
    public final TextInputEditText pin;

    @NonNull
    public final TextInputLayout pinInputLayout;

    @NonNull
    public final Button setPin;

    /**
     * The views arrive as arguments, not lookups, so the subclass chooses which found view fills
     * each field. The order is notNow, pin, pinInputLayout, setPin.
     */
    protected FragmentEnablePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button notNow, TextInputEditText pin, TextInputLayout pinInputLayout, Button setPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notNow = notNow;
        this.pin = pin;
        this.pinInputLayout = pinInputLayout;
        this.setPin = setPin;
    }
}
