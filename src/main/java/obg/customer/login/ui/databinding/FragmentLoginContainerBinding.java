package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import obg.customer.login.ui.viewmodel.LoginViewModel;

/**
 * Binding for fragment_login_container: the place of the login screens and the view that blocks
 * touch while the view model says so.
 */
public abstract class FragmentLoginContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loginContent;
    @NonNull
    public final View touchBlocker;
    @Bindable
    protected LoginViewModel viewModel;

    protected FragmentLoginContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FrameLayout loginContent, View touchBlocker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContent = loginContent;
        this.touchBlocker = touchBlocker;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
