package obg.whitelabel.wrapper.login;

import android.os.Bundle;

import obg.common.ui.activity.BaseActivity;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.customer.login.ui.fragment.LoginContainerFragment;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;

/**
 * Hosts the native login module on top of the main screen; WebViewActivity starts it at start
 * per the login.ShowAtStartup feature. The login screens change its content through the
 * navigation controller.
 */
public class LoginActivity extends BaseActivity {

    NavigationController navigationController;

    public LoginActivity() {
        // Injected in the constructor so the field is set before onCreate attaches it.
        WrapperWhitelabelDependencyProvider.get().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationController.attach(this, android.R.id.content);
        // On recreation the system restores the fragments, so the login container is added only on
        // a fresh start.
        if (savedInstanceState == null) {
            navigationController.setMainContent(new NavigationTransaction(new LoginContainerFragment()));
        }
    }

    @Override
    public void onBackPressed() {
        // The controller handles back first; the activity closes only when it reports false.
        if (!navigationController.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navigationController.onToolbarUp() || super.onSupportNavigateUp();
    }
}
