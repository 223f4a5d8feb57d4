package obg.whitelabel.wrapper.push;

import android.app.Application;
import android.content.SharedPreferences;

import c6.a_2;

import obg.appconfiguration.service.AppConfigurationService;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;
import obg.games.helper.GamesHelper;
import obg.games.service.GamesService;

public final class WrapperMessageResponseListener_MembersInjector implements a_2<WrapperMessageResponseListener> {
  private final m6.a_2<ConfigurationService> configurationServiceProvider;

  private final m6.a_2<ExpressionFactory> expressionFactoryProvider;

  private final m6.a_2<GamesService> gamesServiceProvider;

  private final m6.a_2<GamesHelper> gamesHelperProvider;

  private final m6.a_2<LocaleService> localeServiceProvider;

  private final m6.a_2<Application> applicationProvider;

  private final m6.a_2<AppConfigurationService> appConfigurationServiceProvider;

  private final m6.a_2<AuthenticationServiceState> authenticationServiceStateProvider;

  private final m6.a_2<SharedPreferences> sharedPreferencesProvider;

  /**
   * Parameter order must match create() and the field order; all nine providers are kept for the
   * injector's lifetime.
   */
  public WrapperMessageResponseListener_MembersInjector(
      m6.a_2<ConfigurationService> configurationServiceProvider,
      m6.a_2<ExpressionFactory> expressionFactoryProvider, m6.a_2<GamesService> gamesServiceProvider,
      m6.a_2<GamesHelper> gamesHelperProvider, m6.a_2<LocaleService> localeServiceProvider,
      m6.a_2<Application> applicationProvider,
      m6.a_2<AppConfigurationService> appConfigurationServiceProvider,
      m6.a_2<AuthenticationServiceState> authenticationServiceStateProvider,
      m6.a_2<SharedPreferences> sharedPreferencesProvider) {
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
   * Static factory that only forwards to the constructor with the same argument order.
   */
  public static a_2<WrapperMessageResponseListener> create(
      m6.a_2<ConfigurationService> configurationServiceProvider,
      m6.a_2<ExpressionFactory> expressionFactoryProvider, m6.a_2<GamesService> gamesServiceProvider,
      m6.a_2<GamesHelper> gamesHelperProvider, m6.a_2<LocaleService> localeServiceProvider,
      m6.a_2<Application> applicationProvider,
      m6.a_2<AppConfigurationService> appConfigurationServiceProvider,
      m6.a_2<AuthenticationServiceState> authenticationServiceStateProvider,
      m6.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new WrapperMessageResponseListener_MembersInjector(configurationServiceProvider, expressionFactoryProvider, gamesServiceProvider, gamesHelperProvider, localeServiceProvider, applicationProvider, appConfigurationServiceProvider, authenticationServiceStateProvider, sharedPreferencesProvider);
  }

  /**
   * The static inject methods set package-visible fields directly, which is why those fields on
   * the listener cannot be private.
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
   * The fields are set in declaration order, one provider call each. No field reads another during
   * injection, so the order does not matter to the listener.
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
