/*
 * Fills WrapperMessageResponseListener's nine @Inject fields from providers. injectMembers calls
 * get() on each provider once per call and writes the results through the static inject methods,
 * which assign the listener's package-private fields directly. create and the public constructor
 * build the same injector from the same nine providers.
 */
package obg.whitelabel.wrapper.push;

import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import obg.appconfiguration.service.AppConfigurationService;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;
import obg.games.helper.GamesHelper;
import obg.games.service.GamesService;

/**
 * Must share the listener's package, because the fields it writes have default access.
 */
public final class WrapperMessageResponseListener_MembersInjector implements MembersInjector<WrapperMessageResponseListener> {
  /**
   * Providers rather than values are kept, so each injectMembers call obtains its dependencies
   * afresh from get(); whether that yields a new or shared instance depends on how each provider
   * is bound.
   */
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<ExpressionFactory> expressionFactoryProvider;

  private final Provider<GamesService> gamesServiceProvider;

  private final Provider<GamesHelper> gamesHelperProvider;

  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppConfigurationService> appConfigurationServiceProvider;

  private final Provider<AuthenticationServiceState> authenticationServiceStateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Arguments are positional and several share no type constraint beyond Provider, so callers must
   * pass them in exactly this order: configuration, expressions, games service, games helper,
   * locale, application, app configuration, authentication state, shared preferences.
   */
  public WrapperMessageResponseListener_MembersInjector(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<ExpressionFactory> expressionFactoryProvider, Provider<GamesService> gamesServiceProvider,
      Provider<GamesHelper> gamesHelperProvider, Provider<LocaleService> localeServiceProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfigurationService> appConfigurationServiceProvider,
      Provider<AuthenticationServiceState> authenticationServiceStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.expressionFactoryProvider = expressionFactoryProvider;
    this.gamesServiceProvider = gamesServiceProvider;
    this.gamesHelperProvider = gamesHelperProvider;
    this.localeServiceProvider = localeServiceProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigurationServiceProvider = appConfigurationServiceProvider;
    this.authenticationServiceStateProvider = authenticationServiceStateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no caching, so each
   * call returns a new injector.
   */
  public static MembersInjector<WrapperMessageResponseListener> create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<ExpressionFactory> expressionFactoryProvider, Provider<GamesService> gamesServiceProvider,
      Provider<GamesHelper> gamesHelperProvider, Provider<LocaleService> localeServiceProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfigurationService> appConfigurationServiceProvider,
      Provider<AuthenticationServiceState> authenticationServiceStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WrapperMessageResponseListener_MembersInjector(configurationServiceProvider, expressionFactoryProvider, gamesServiceProvider, gamesHelperProvider, localeServiceProvider, applicationProvider, appConfigurationServiceProvider, authenticationServiceStateProvider, sharedPreferencesProvider);
  }

  /**
   * Each static inject method sets one field with no null check, so it can be called on its own
   * and a null argument leaves that field null.
   */
  public static void injectAppConfigurationService(WrapperMessageResponseListener instance,
      AppConfigurationService appConfigurationService) {
    instance.appConfigurationService = appConfigurationService;
  }

  public static void injectApplication(WrapperMessageResponseListener instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAuthenticationServiceState(WrapperMessageResponseListener instance,
      AuthenticationServiceState authenticationServiceState) {
    instance.authenticationServiceState = authenticationServiceState;
  }

  public static void injectConfigurationService(WrapperMessageResponseListener instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectExpressionFactory(WrapperMessageResponseListener instance,
      ExpressionFactory expressionFactory) {
    instance.expressionFactory = expressionFactory;
  }

  public static void injectGamesHelper(WrapperMessageResponseListener instance,
      GamesHelper gamesHelper) {
    instance.gamesHelper = gamesHelper;
  }

  public static void injectGamesService(WrapperMessageResponseListener instance,
      GamesService gamesService) {
    instance.gamesService = gamesService;
  }

  public static void injectLocaleService(WrapperMessageResponseListener instance,
      LocaleService localeService) {
    instance.localeService = localeService;
  }

  public static void injectSharedPreferences(WrapperMessageResponseListener instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Every field is set by an independent assignment, so the order here affects only the order in
   * which providers' get() is called, not the final state.
   */
  @Override
  public void injectMembers(WrapperMessageResponseListener instance) {
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectExpressionFactory(instance, expressionFactoryProvider.get());
    injectGamesService(instance, gamesServiceProvider.get());
    injectGamesHelper(instance, gamesHelperProvider.get());
    injectLocaleService(instance, localeServiceProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppConfigurationService(instance, appConfigurationServiceProvider.get());
    injectAuthenticationServiceState(instance, authenticationServiceStateProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
