/*
 * Fills CommonCoreBootstrap's two injected fields from one Provider each. injectMembers calls
 * get() on each provider and hands the result to the matching static inject method. The static
 * methods set a single field and need no injector instance. create only forwards its arguments to
 * the constructor.
 */
package obg.common.core.bootstrap;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.locale.LocaleService;

/**
 * Sets CommonCoreBootstrap's package-private fields, so the root component in another package
 * can fill them.
 */
public final class CommonCoreBootstrap_MembersInjector implements MembersInjector<CommonCoreBootstrap> {
    private final Provider<LocaleService> localeServiceProvider;

    private final Provider<ActivityLifecycleService> activityLifecycleServiceProvider;

    public CommonCoreBootstrap_MembersInjector(Provider<LocaleService> localeServiceProvider, Provider<ActivityLifecycleService> activityLifecycleServiceProvider) {
        this.localeServiceProvider = localeServiceProvider;
        this.activityLifecycleServiceProvider = activityLifecycleServiceProvider;
    }

    public static MembersInjector<CommonCoreBootstrap> create(Provider<LocaleService> localeServiceProvider, Provider<ActivityLifecycleService> activityLifecycleServiceProvider) {
        return new CommonCoreBootstrap_MembersInjector(localeServiceProvider, activityLifecycleServiceProvider);
    }

    @Override
    public void injectMembers(CommonCoreBootstrap instance) {
        // A provider is asked on every injectMembers call, so whether each bootstrap gets a fresh
        // or a shared service depends on that provider. The locale service is resolved before the
        // activity lifecycle service.
        injectLocaleService(instance, this.localeServiceProvider.get());
        injectActivityLifecycleService(instance, this.activityLifecycleServiceProvider.get());
    }

    public static void injectLocaleService(CommonCoreBootstrap instance, LocaleService localeService) {
        instance.localeService = localeService;
    }

    public static void injectActivityLifecycleService(CommonCoreBootstrap instance, ActivityLifecycleService activityLifecycleService) {
        instance.activityLifecycleService = activityLifecycleService;
    }
}
