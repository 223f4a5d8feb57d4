package obg.common.core.bootstrap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obg.common.core.exception.CommonCoreException;

/**
 * Starts the registered modules: creates each Bootstrap through its no-arg constructor, runs
 * every init() in registration order, then every asyncInit() in the same order, all on the
 * calling thread so start-up is deterministic (and runs the same under Robolectric).
 */
public class Bootstrapper {

    private static final Logger log = LoggerFactory.getLogger(Bootstrapper.class);

    private final List<Class<? extends Bootstrap>> bootstrapClasses = new ArrayList<>();

    /**
     * Package-private, so code outside the package gets one only through BootstrapperFactory.
     */
    Bootstrapper() {
    }

    @SafeVarargs
    public final Bootstrapper register(Class<? extends Bootstrap>... classes) {
        // Appends in the given order. A class registered twice is created and run twice.
        bootstrapClasses.addAll(Arrays.asList(classes));
        return this;
    }

    /**
     * A failing init() stops the start, since later modules depend on it; a failing asyncInit()
     * is logged and the others still run, as one optional SDK must not keep the app from
     * starting, not even when a library it loads is missing.
     */
    public void start() {
        List<Bootstrap> bootstraps = new ArrayList<>();
        // Every Bootstrap is created before any init runs, so a missing constructor stops the
        // start before any module has done anything.
        for (Class<? extends Bootstrap> bootstrapClass : bootstrapClasses) {
            bootstraps.add(instantiate(bootstrapClass));
        }

        for (Bootstrap bootstrap : bootstraps) {
            log.debug("init {}", bootstrap.getClass().getName());
            bootstrap.init();
        }

        for (Bootstrap bootstrap : bootstraps) {
            log.debug("asyncInit {}", bootstrap.getClass().getName());
            try {
                bootstrap.asyncInit();
            } catch (RuntimeException | LinkageError e) {
                log.error("asyncInit of {} failed", bootstrap.getClass().getName(), e);
            }
        }
    }

    private Bootstrap instantiate(Class<? extends Bootstrap> bootstrapClass) {
        try {
            return bootstrapClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new CommonCoreException(CommonCoreException.CommonSdkErrorCode.BOOTSTRAP_INSTANTIATION_FAILED,
                    "Could not create bootstrap " + bootstrapClass.getName(), e);
        }
    }
}
