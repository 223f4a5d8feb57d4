/*
 * Dagger members injector that fills four package-visible dependency fields of
 * AppsflyerTrackerImpl from providers. injectMembers reads each provider once per call, in the
 * order authentication state, parser, tracking broker, application. It passes each value to a
 * static setter, and those setters can also be called alone to assign one field. The
 * appsflyerConfiguration field is not set here; AppsflyerTrackerImpl fills it itself during setup.
 */
package obg.tracking.appsflyer.impl;

import android.app.Application;

import dagger.MembersInjector;
import javax.inject.Provider;

import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.parser.ParserProvider;
import obg.common.core.tracking.TrackingBroker;

public final class AppsflyerTrackerImpl_MembersInjector implements MembersInjector<AppsflyerTrackerImpl> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever instance the
   * provider yields at that moment, fresh or shared as its scoping decides.
   */
  private final Provider<AuthenticationServiceState> authenticationServiceStateProvider;

  private final Provider<ParserProvider> parserProvider;

  private final Provider<TrackingBroker> trackingBrokerProvider;

  private final Provider<Application> applicationProvider;

  public AppsflyerTrackerImpl_MembersInjector(
      Provider<AuthenticationServiceState> authenticationServiceStateProvider,
      Provider<ParserProvider> parserProvider,
      Provider<TrackingBroker> trackingBrokerProvider,
      Provider<Application> applicationProvider) {
    this.authenticationServiceStateProvider = authenticationServiceStateProvider;
    this.parserProvider = parserProvider;
    this.trackingBrokerProvider = trackingBrokerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AppsflyerTrackerImpl> create(
      Provider<AuthenticationServiceState> authenticationServiceStateProvider,
      Provider<ParserProvider> parserProvider,
      Provider<TrackingBroker> trackingBrokerProvider,
      Provider<Application> applicationProvider) {
    return new AppsflyerTrackerImpl_MembersInjector(authenticationServiceStateProvider, parserProvider, trackingBrokerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AppsflyerTrackerImpl instance) {
    injectAuthenticationServiceState(instance, authenticationServiceStateProvider.get());
    injectParserProvider(instance, parserProvider.get());
    injectTrackingBroker(instance, trackingBrokerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field writes work because this injector shares AppsflyerTrackerImpl's package and the
   * target fields have no access modifier.
   */
  public static void injectApplication(AppsflyerTrackerImpl instance, Application application) {
    instance.application = application;
  }

  public static void injectAuthenticationServiceState(AppsflyerTrackerImpl instance,
      AuthenticationServiceState authenticationServiceState) {
    instance.authenticationServiceState = authenticationServiceState;
  }

  public static void injectParserProvider(AppsflyerTrackerImpl instance,
      ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }

  public static void injectTrackingBroker(AppsflyerTrackerImpl instance,
      TrackingBroker trackingBroker) {
    instance.trackingBroker = trackingBroker;
  }
}
