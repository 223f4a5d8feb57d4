package obg.common.core.bootstrap;

/**
 * A module's start-up step. Implementations need a public no-arg constructor because the
 * Bootstrapper creates them from their class.
 */
public interface Bootstrap {

    /**
     * Set-up later modules rely on (features, language); runs before any asyncInit.
     */
    void init();

    /**
     * Set-up nothing else waits for (SDKs, trackers); runs after every module's init.
     */
    void asyncInit();
}
