/*
 * Holds the terms screen's title, legal text and accept and decline buttons together with the view
 * model they show. The implementation fills the views from that model, so the only way to feed
 * data in is setViewModel.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import obg.common.ui.view.ThemedTextView;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * Binding for fragment_terms_and_conditions: a legal text with its SGA update texts and the accept
 * and decline buttons, all shown from a TermsAndConditionsViewModel.
 */
public abstract class FragmentTermsAndConditionsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnDecline;

    @NonNull
    public final TextView text;

    @NonNull
    public final ThemedTextView titleThemedtextview;

    @Bindable
    protected TermsAndConditionsViewModel viewModel;

    /**
     * The local field count reserves room for observed objects; the implementation passes 1 for
     * the view model.
     */
    protected FragmentTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAccept, Button btnDecline, TextView text, ThemedTextView titleThemedtextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.text = text;
        this.titleThemedtextview = titleThemedtextview;
    }

    public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);
}
