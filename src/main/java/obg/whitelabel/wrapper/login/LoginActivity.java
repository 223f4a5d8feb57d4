package obg.whitelabel.wrapper.login;

import obg.common.ui.activity.BaseActivity;

/**
 * Hosts the native login module on top of the main screen; WebViewActivity starts it at start
 * per the login.ShowAtStartup feature.
 */
public class LoginActivity extends BaseActivity {
}
