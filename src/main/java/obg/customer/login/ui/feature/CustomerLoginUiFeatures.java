package obg.customer.login.ui.feature;

import obg.common.core.feature.Feature;
import obg.customer.login.ui.CustomerLoginUiConstants;

/**
 * Features of the login module, registered by CustomerLoginUiBootstrap and set from the settings.
 */
public interface CustomerLoginUiFeatures {

    /**
     * When the main screen opens the login at start: always, only once credentials were stored
     * by an earlier login, or never. The Enforced modes behave as their plain ones at start.
     */
    enum LoginShowAtStartupMode {
        Never,
        Always,
        EnforcedAlways,
        OnlyWithCredentials,
        EnforcedOnlyWithCredentials
    }

    /**
     * The value is one LoginShowAtStartupMode under LOGIN_SHOW_AT_STARTUP. It is Never when the
     * settings give none.
     */
    class LoginShowAtStartup extends Feature<LoginShowAtStartupMode> {
        public LoginShowAtStartup() {
            super(CustomerLoginUiConstants.feature.LOGIN_SHOW_AT_STARTUP, LoginShowAtStartupMode.class, LoginShowAtStartupMode.Never);
        }
    }
}
