/*
 * Fills a TrackingGtmBootstrap's two package-private tracker fields from the two providers.
 * injectMembers asks each provider for a value on every call and hands it to the static setters,
 * which code can also call directly.
 */
package obg.tracking.gtm.bootstrapping;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.gtm.GtmTracker;

public final class TrackingGtmBootstrap_MembersInjector implements MembersInjector<TrackingGtmBootstrap> {
  private final Provider<GtmTracker> gtmTrackerProvider;

  private final Provider<AppsflyerTracker> appsflyerTrackerProvider;

  public TrackingGtmBootstrap_MembersInjector(Provider<GtmTracker> gtmTrackerProvider,
      Provider<AppsflyerTracker> appsflyerTrackerProvider) {
    this.gtmTrackerProvider = gtmTrackerProvider;
    this.appsflyerTrackerProvider = appsflyerTrackerProvider;
  }

  @Override
  public void injectMembers(TrackingGtmBootstrap instance) {
    // The GTM tracker is fetched and set before the Appsflyer tracker; whether get returns a
    // shared instance is up to each provider.
    injectGtmTracker(instance, gtmTrackerProvider.get());
    injectAppsflyerTracker(instance, appsflyerTrackerProvider.get());
  }

  public static void injectGtmTracker(TrackingGtmBootstrap instance, GtmTracker gtmTracker) {
    instance.gtmTracker = gtmTracker;
  }

  public static void injectAppsflyerTracker(TrackingGtmBootstrap instance, AppsflyerTracker appsflyerTracker) {
    instance.appsflyerTracker = appsflyerTracker;
  }
}
