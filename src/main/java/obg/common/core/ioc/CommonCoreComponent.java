package obg.common.core.ioc;

import obg.common.core.bootstrap.CommonCoreBootstrap;
import obg.common.core.lifecycle.impl.ActivityLifecycleServiceImpl;
import obg.common.core.locale.LocaleServiceImpl;
import obg.common.core.scheduler.ScheduledJobSubscription;
import obg.common.core.scheduler.impl.SchedulerImpl;

/**
 * Field injection for the common core's own classes, which inject themselves in their
 * constructors; the app's root component implements it.
 */
public interface CommonCoreComponent {

    /**
     * Each self-injecting class passes itself to its own overload, so a new such class needs a
     * method here.
     */
    void inject(LocaleServiceImpl localeService);

    void inject(ActivityLifecycleServiceImpl activityLifecycleService);

    void inject(CommonCoreBootstrap commonCoreBootstrap);

    void inject(SchedulerImpl scheduler);

    void inject(ScheduledJobSubscription scheduledJobSubscription);
}
