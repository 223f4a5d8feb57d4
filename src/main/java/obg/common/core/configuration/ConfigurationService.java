package obg.common.core.configuration;

import obg.common.core.configuration.model.Config;

/**
 * Gives every module the app's settings, which ship with the app as an asset.
 */
public interface ConfigurationService {

    /**
     * The same instance on every call, so run-time changes (the SSO cookie name) are seen by all.
     */
    Config getConfig();
}
