/*
 * Supplies FirebaseRemoteConfigMessagingService through Dagger by calling the module's provide
 * method on each get(). create builds the provider from a module, and the static method lets
 * callers obtain a value from a module instance directly.
 */
package obg.appconfiguration.ioc;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import obg.appconfiguration.service.fcm.FirebaseRemoteConfigMessagingService;

public final class AppConfigurationModule_ProvideFirebaseRemoteConfigMessagingServiceFactory implements Provider<FirebaseRemoteConfigMessagingService> {
  private final AppConfigurationModule module;

  public AppConfigurationModule_ProvideFirebaseRemoteConfigMessagingServiceFactory(
      AppConfigurationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigMessagingService get() {
    // No caching here: each call asks the module again.
    return provideFirebaseRemoteConfigMessagingService(module);
  }

  public static AppConfigurationModule_ProvideFirebaseRemoteConfigMessagingServiceFactory create(
      AppConfigurationModule module) {
    return new AppConfigurationModule_ProvideFirebaseRemoteConfigMessagingServiceFactory(module);
  }

  public static FirebaseRemoteConfigMessagingService provideFirebaseRemoteConfigMessagingService(
      AppConfigurationModule instance) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteConfigMessagingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
