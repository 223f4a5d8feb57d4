/*
 * Fills TrackedLoginListener's package-private trackingBroker and customersService fields from two
 * providers. injectMembers takes one value from each provider and assigns it through the static
 * helpers. TrackedLoginListener reads both fields when it tracks a login, so they must be set
 * before onLoggedIn or onTrackLogin runs.
 */
package obg.customer.login.ui.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.tracking.TrackingBroker;
import obg.customers.service.CustomersService;

public final class TrackedLoginListener_MembersInjector implements MembersInjector<TrackedLoginListener> {
  private final Provider<TrackingBroker> trackingBrokerProvider;

  private final Provider<CustomersService> customersServiceProvider;

  public TrackedLoginListener_MembersInjector(Provider<TrackingBroker> trackingBrokerProvider,
      Provider<CustomersService> customersServiceProvider) {
    this.trackingBrokerProvider = trackingBrokerProvider;
    this.customersServiceProvider = customersServiceProvider;
  }

  public static MembersInjector<TrackedLoginListener> create(
      Provider<TrackingBroker> trackingBrokerProvider,
      Provider<CustomersService> customersServiceProvider) {
    return new TrackedLoginListener_MembersInjector(trackingBrokerProvider, customersServiceProvider);
  }

  @Override
  public void injectMembers(TrackedLoginListener instance) {
    // Provider.get() is called on every injection, so whether listeners share one broker or
    // service depends on how the providers are bound, not on this class.
    injectTrackingBroker(instance, trackingBrokerProvider.get());
    injectCustomersService(instance, customersServiceProvider.get());
  }

  /**
   * The static helpers let other code set a single field directly, and they assign with no null
   * check.
   */
  public static void injectTrackingBroker(TrackedLoginListener instance,
      TrackingBroker trackingBroker) {
    instance.trackingBroker = trackingBroker;
  }

  public static void injectCustomersService(TrackedLoginListener instance,
      CustomersService customersService) {
    instance.customersService = customersService;
  }
}
