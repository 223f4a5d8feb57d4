package obg.common.core.bootstrap;

/**
 * Gives the Application a fresh Bootstrapper to list the modules it starts.
 */
public class BootstrapperFactory {

    /**
     * A new instance on each call, so one Bootstrapper's registrations never reach another.
     */
    public Bootstrapper createBootstrapper() {
        return new Bootstrapper();
    }
}
