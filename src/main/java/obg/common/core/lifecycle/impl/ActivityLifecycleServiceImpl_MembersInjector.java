package obg.common.core.lifecycle.impl;

import android.app.Application;

import c.b_2;

import f.a.a_2;

/**
 * Fills ActivityLifecycleServiceImpl's package-private application field from its provider; the
 * service reads that field right after its own inject call.
 */
public final class ActivityLifecycleServiceImpl_MembersInjector implements b_2<ActivityLifecycleServiceImpl> {
    private final a_2<Application> applicationProvider;

    public ActivityLifecycleServiceImpl_MembersInjector(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static b_2<ActivityLifecycleServiceImpl> create(a_2<Application> applicationProvider) {
        return new ActivityLifecycleServiceImpl_MembersInjector(applicationProvider);
    }

    @Override
    public void injectMembers(ActivityLifecycleServiceImpl instance) {
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectApplication(ActivityLifecycleServiceImpl instance, Application application) {
        // Plain field write, which is why the target field cannot be private.
        instance.application = application;
    }
}
