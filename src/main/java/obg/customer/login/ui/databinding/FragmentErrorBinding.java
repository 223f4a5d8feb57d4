/*
 * Base binding type for the error layout. It keeps the message text view and the refresh button as
 * final fields set by a subclass, and holds the @Bindable viewModel field that the subclass's
 * setViewModel writes.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import obg.customer.login.ui.viewmodel.ErrorViewModel;

/**
 * Binding for fragment_error: the view model's message and a refresh button.
 */
public abstract class FragmentErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final Button refreshButton;
    @Bindable
    protected ErrorViewModel viewModel;

    /**
     * The argument order is message then button. The subclass fills them from slots 1 and 2.
     */
    protected FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView errorMessage, Button refreshButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.refreshButton = refreshButton;
    }

    public abstract void setViewModel(@Nullable ErrorViewModel viewModel);
}
