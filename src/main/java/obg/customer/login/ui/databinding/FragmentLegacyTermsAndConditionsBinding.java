/*
 * Base binding type for the legacy terms layout. It keeps the accept button and the terms text
 * view as final fields set by a subclass, and holds the @Bindable TermsAndConditionsViewModel that
 * the subclass's setter writes.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * Binding for fragment_legacy_terms_and_conditions: the legacy terms and their accept button.
 */
public abstract class FragmentLegacyTermsAndConditionsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final TextView text;

    @Bindable
    protected TermsAndConditionsViewModel viewModel;

    /**
     * The arguments come in button-then-text order. The subclass passes bindings[2] and then
     * bindings[1] to match.
     */
    protected FragmentLegacyTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAccept, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.text = text;
    }

    public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);
}
