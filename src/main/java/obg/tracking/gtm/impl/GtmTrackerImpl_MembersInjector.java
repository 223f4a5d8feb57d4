/*
 * Sets the four injected fields of GtmTrackerImpl from Dagger providers. injectMembers asks each
 * provider for one value per call and assigns it through a static setter. Each setter can also be
 * called on its own to set a single field. It writes the package-private fields directly, which
 * needs it to sit in the same package as the tracker.
 */
package obg.tracking.gtm.impl;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.parser.ParserProvider;
import obg.common.core.state.GlobalState;
import obg.common.core.tracking.TrackingBroker;

public final class GtmTrackerImpl_MembersInjector implements MembersInjector<GtmTrackerImpl> {
  private final Provider<ParserProvider> parserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GlobalState> globalStateProvider;

  private final Provider<TrackingBroker> trackingBrokerProvider;

  /**
   * Stores only the providers; no value is fetched until injectMembers runs.
   */
  public GtmTrackerImpl_MembersInjector(Provider<ParserProvider> parserProvider,
      Provider<Application> applicationProvider, Provider<GlobalState> globalStateProvider,
      Provider<TrackingBroker> trackingBrokerProvider) {
    this.parserProvider = parserProvider;
    this.applicationProvider = applicationProvider;
    this.globalStateProvider = globalStateProvider;
    this.trackingBrokerProvider = trackingBrokerProvider;
  }

  public static MembersInjector<GtmTrackerImpl> create(Provider<ParserProvider> parserProvider,
      Provider<Application> applicationProvider, Provider<GlobalState> globalStateProvider,
      Provider<TrackingBroker> trackingBrokerProvider) {
    return new GtmTrackerImpl_MembersInjector(parserProvider, applicationProvider, globalStateProvider, trackingBrokerProvider);
  }

  @Override
  public void injectMembers(GtmTrackerImpl instance) {
    injectParserProvider(instance, parserProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectGlobalState(instance, globalStateProvider.get());
    injectTrackingBroker(instance, trackingBrokerProvider.get());
  }

  public static void injectParserProvider(GtmTrackerImpl instance, ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }

  public static void injectApplication(GtmTrackerImpl instance, Application application) {
    instance.application = application;
  }

  public static void injectGlobalState(GtmTrackerImpl instance, GlobalState globalState) {
    instance.globalState = globalState;
  }

  public static void injectTrackingBroker(GtmTrackerImpl instance, TrackingBroker trackingBroker) {
    instance.trackingBroker = trackingBroker;
  }
}
