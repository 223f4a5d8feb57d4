package obg.games.helper.impl;

import android.content.SharedPreferences;

import c6.a_2;

import obg.common.core.configuration.ConfigurationService;

public final class GamesHelperImpl_MembersInjector implements a_2<GamesHelperImpl> {
  private final m6.a_2<SharedPreferences> sharedPreferencesProvider;

  private final m6.a_2<ConfigurationService> configurationServiceProvider;

  public GamesHelperImpl_MembersInjector(
      m6.a_2<SharedPreferences> sharedPreferencesProvider,
      m6.a_2<ConfigurationService> configurationServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static a_2<GamesHelperImpl> create(
      m6.a_2<SharedPreferences> sharedPreferencesProvider,
      m6.a_2<ConfigurationService> configurationServiceProvider) {
    return new GamesHelperImpl_MembersInjector(sharedPreferencesProvider, configurationServiceProvider);
  }

  @Override
  public void injectMembers(GamesHelperImpl instance) {
    // Each get() is called at injection time, so every injected instance takes whatever the
    // provider hands out at that moment.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectSharedPreferences(GamesHelperImpl instance,
      SharedPreferences sharedPreferences) {
    // Direct field writes need the fields to be non-private and in this package; making them
    // private breaks this injector.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfigurationService(GamesHelperImpl instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
