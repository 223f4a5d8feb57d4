/*
 * Dagger members injector that fills the two @Inject fields of GamesHelperImpl, which its
 * constructor triggers through the games dependency provider. It holds one provider per dependency
 * and, on each injectMembers call, takes a value from each and assigns it straight to the
 * package-private field.
 */
package obg.games.helper.impl;

import javax.inject.Provider;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import obg.common.core.configuration.ConfigurationService;

public final class GamesHelperImpl_MembersInjector implements MembersInjector<GamesHelperImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public GamesHelperImpl_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<GamesHelperImpl> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    return new GamesHelperImpl_MembersInjector(sharedPreferencesProvider, configurationServiceProvider);
  }

  @Override
  public void injectMembers(GamesHelperImpl instance) {
    // Calls get on both providers for every injected instance, so whether instances share objects
    // depends on the providers' scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  /**
   * These static setters let other injection code assign a single field without an injector
   * instance.
   */
  public static void injectSharedPreferences(GamesHelperImpl instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfigurationService(GamesHelperImpl instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
