/*
 * Dagger members injector that fills SchedulerImpl's package-visible application and
 * activityLifecycleService fields from two providers. The constructor and create take the
 * application provider first. injectMembers calls both providers on each injection. The
 * SchedulerImpl constructor runs injection before it registers its lifecycle monitor, so
 * activityLifecycleService must be set by the time injection returns.
 */
package obg.common.core.scheduler.impl;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.lifecycle.ActivityLifecycleService;

public final class SchedulerImpl_MembersInjector implements MembersInjector<SchedulerImpl> {
    private final Provider<ActivityLifecycleService> activityLifecycleServiceProvider;
    private final Provider<Application> applicationProvider;

    public SchedulerImpl_MembersInjector(Provider<Application> applicationProvider, Provider<ActivityLifecycleService> activityLifecycleServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.activityLifecycleServiceProvider = activityLifecycleServiceProvider;
    }

    public static MembersInjector<SchedulerImpl> create(Provider<Application> applicationProvider, Provider<ActivityLifecycleService> activityLifecycleServiceProvider) {
        return new SchedulerImpl_MembersInjector(applicationProvider, activityLifecycleServiceProvider);
    }

    /**
     * Sets the field directly, so SchedulerImpl must keep this field visible to this package.
     */
    public static void injectActivityLifecycleService(SchedulerImpl schedulerImpl, ActivityLifecycleService activityLifecycleService) {
        schedulerImpl.activityLifecycleService = activityLifecycleService;
    }

    public static void injectApplication(SchedulerImpl schedulerImpl, Application application) {
        schedulerImpl.application = application;
    }

    /**
     * The application is set before the lifecycle service; neither value is read during injection,
     * so the order does not matter to SchedulerImpl.
     */
    public void injectMembers(SchedulerImpl schedulerImpl) {
        injectApplication(schedulerImpl, this.applicationProvider.get());
        injectActivityLifecycleService(schedulerImpl, this.activityLifecycleServiceProvider.get());
    }
}
