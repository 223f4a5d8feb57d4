/*
 * Dagger members injector that fills the Application field of an ActivityLifecycleServiceImpl.
 * injectMembers takes an Application from the provider on each call and passes it to the static
 * injectApplication, which writes the package-private field directly.
 */
package obg.common.core.lifecycle.impl;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLifecycleServiceImpl_MembersInjector implements MembersInjector<ActivityLifecycleServiceImpl> {
    private final Provider<Application> applicationProvider;

    public ActivityLifecycleServiceImpl_MembersInjector(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<ActivityLifecycleServiceImpl> create(Provider<Application> applicationProvider) {
        return new ActivityLifecycleServiceImpl_MembersInjector(applicationProvider);
    }

    @Override
    public void injectMembers(ActivityLifecycleServiceImpl instance) {
        // The provider is asked again on every call, so whether instances share one Application
        // depends on how that provider is bound.
        injectApplication(instance, this.applicationProvider.get());
    }

    /**
     * Static so callers can inject a given Application without building an injector.
     */
    public static void injectApplication(ActivityLifecycleServiceImpl instance, Application application) {
        instance.application = application;
    }
}
