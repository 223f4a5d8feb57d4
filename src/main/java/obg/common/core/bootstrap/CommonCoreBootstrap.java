package obg.common.core.bootstrap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import obg.common.core.ioc.CommonCoreDependencyProvider;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.locale.LocaleService;

/**
 * Registered first by the Application: fixes the language before other modules build URLs or
 * requests with it.
 */
public class CommonCoreBootstrap implements Bootstrap {

    private static final Logger log = LoggerFactory.getLogger(CommonCoreBootstrap.class);

    @Inject
    LocaleService localeService;

    /**
     * Injected so the service exists (and listens to the Application) from the start, before the
     * first activity is created, and getCurrentActivity knows it.
     */
    @Inject
    ActivityLifecycleService activityLifecycleService;

    public CommonCoreBootstrap() {
        // The Bootstrapper creates this class reflectively, so the constructor injects the fields
        // itself. The provider has to be ready before start() creates it.
        CommonCoreDependencyProvider.get().inject(this);
    }

    /**
     * An unsupported configuration throws here, at start, rather than on the first request.
     */
    @Override
    public void init() {
        // Must run before the log line, which reads the language it sets.
        localeService.determineLanguage();
        log.debug("Language {}", localeService.getLanguage());
    }

    @Override
    public void asyncInit() {
    }
}
