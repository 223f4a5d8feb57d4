package obg.common.core.ioc;

import obg.common.core.bootstrap.CommonCoreBootstrap;
import obg.common.core.lifecycle.impl.ActivityLifecycleServiceImpl;
import obg.common.core.locale.LocaleServiceImpl;

/**
 * Field injection for the common core's own classes, which inject themselves in their
 * constructors; the app's root component implements it.
 */
public interface CommonCoreComponent {

    void inject(LocaleServiceImpl localeService);

    void inject(ActivityLifecycleServiceImpl activityLifecycleService);

    void inject(CommonCoreBootstrap commonCoreBootstrap);
}
