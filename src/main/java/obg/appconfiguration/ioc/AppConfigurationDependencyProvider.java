package obg.appconfiguration.ioc;

import java.util.Objects;

public class AppConfigurationDependencyProvider {

    /**
     * Holds the single component for the whole process; stays null until set is called.
     */
    private static AppConfigurationComponent appConfigurationComponent;

    /**
     * Throws NullPointerException with this message while set has not been called.
     */
    public static AppConfigurationComponent get() {
        return Objects.requireNonNull(appConfigurationComponent, "The AppConfigurationComponent was never instantiated. The module AppConfigurationModule might not be listed in the @Root annotation.");
    }

    /**
     * The last call wins; setting null makes later get calls throw.
     */
    public static void set(AppConfigurationComponent appConfigurationComponent) {
        AppConfigurationDependencyProvider.appConfigurationComponent = appConfigurationComponent;
    }
}
