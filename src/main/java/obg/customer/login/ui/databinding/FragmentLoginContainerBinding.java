/*
 * Base binding type for the login container layout. It keeps the content frame, the tab bar and
 * the touch-blocking view as final fields set by a subclass, and holds the @Bindable
 * LoginViewModel that the subclass's setter writes.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import obg.customer.login.ui.viewmodel.LoginViewModel;

/**
 * Binding for fragment_login_container: the tabs between the login screens, their place and the
 * view that blocks touch while the view model says so.
 */
public abstract class FragmentLoginContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loginContent;
    @NonNull
    public final TabLayout loginTabs;
    /**
     * A plain View whose visibility alone is driven by the binding.
     */
    @NonNull
    public final View touchBlocker;
    @Bindable
    protected LoginViewModel viewModel;

    /**
     * The argument order is content, tabs, blocker. The subclass fills them from slots 2, 3 and 1,
     * so it does not follow slot order.
     */
    protected FragmentLoginContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FrameLayout loginContent, TabLayout loginTabs, View touchBlocker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContent = loginContent;
        this.loginTabs = loginTabs;
        this.touchBlocker = touchBlocker;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
