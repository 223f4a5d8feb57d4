/*
 * Dagger members injector for AnalyticsWebInterface. injectMembers fetches an AppsflyerTracker and
 * then a ConfigurationService from its providers and writes them straight into the instance's
 * fields. The static inject methods let one field be set without building an injector.
 */
package obg.tracking.gtm.impl;

import dagger.MembersInjector;
import javax.inject.Provider;

import obg.common.core.configuration.ConfigurationService;
import obg.tracking.appsflyer.AppsflyerTracker;

public final class AnalyticsWebInterface_MembersInjector implements MembersInjector<AnalyticsWebInterface> {
  /**
   * Providers are asked on every injectMembers call, so whether two instances share one tracker
   * depends on the provider's scoping.
   */
  private final Provider<AppsflyerTracker> appsflyerTrackerProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public AnalyticsWebInterface_MembersInjector(
      Provider<AppsflyerTracker> appsflyerTrackerProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    this.appsflyerTrackerProvider = appsflyerTrackerProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<AnalyticsWebInterface> create(
      Provider<AppsflyerTracker> appsflyerTrackerProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    return new AnalyticsWebInterface_MembersInjector(appsflyerTrackerProvider, configurationServiceProvider);
  }

  @Override
  public void injectMembers(AnalyticsWebInterface instance) {
    injectAppsflyerTracker(instance, appsflyerTrackerProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  /**
   * These direct writes rely on AnalyticsWebInterface being in this package and having non-private
   * fields.
   */
  public static void injectAppsflyerTracker(AnalyticsWebInterface instance,
      AppsflyerTracker appsflyerTracker) {
    instance.appsflyerTracker = appsflyerTracker;
  }

  public static void injectConfigurationService(AnalyticsWebInterface instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
