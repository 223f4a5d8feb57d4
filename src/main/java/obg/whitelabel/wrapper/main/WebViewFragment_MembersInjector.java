/*
 * Dagger members injector that sets the web view fragment's package-private service fields from
 * providers. A component builds it through create, and injectMembers then fetches a value from
 * each of its nine providers in turn and passes it to the matching static inject method. The
 * static methods can also be called on their own to set a single field.
 */
package obg.whitelabel.wrapper.main;

import android.webkit.CookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.AuthenticationService;
import obg.authentication.service.Session;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.device.AppInformationFactory;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;
import obg.common.core.parser.ParserProvider;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.service.location.WebLocationDetectionService;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * One provider per injected dependency; get is called on each at injection time, not at
   * construction.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppInformationFactory> appInformationFactoryProvider;

  private final Provider<ParserProvider> parserProvider;

  private final Provider<LocaleService> localeServiceProvider;

  private final Provider<ExpressionFactory> expressionFactoryProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<WebFileUploadService> webFileUploadServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public WebViewFragment_MembersInjector(Provider<CookieManager> cookieManagerProvider,
      Provider<ConfigurationService> configurationServiceProvider, Provider<Session> sessionProvider,
      Provider<AppInformationFactory> appInformationFactoryProvider,
      Provider<ParserProvider> parserProvider, Provider<LocaleService> localeServiceProvider,
      Provider<ExpressionFactory> expressionFactoryProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<WebFileUploadService> webFileUploadServiceProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.sessionProvider = sessionProvider;
    this.appInformationFactoryProvider = appInformationFactoryProvider;
    this.parserProvider = parserProvider;
    this.localeServiceProvider = localeServiceProvider;
    this.expressionFactoryProvider = expressionFactoryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.webFileUploadServiceProvider = webFileUploadServiceProvider;
  }

  /**
   * Factory used by the generated component; the argument order must match the constructor.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<CookieManager> cookieManagerProvider,
      Provider<ConfigurationService> configurationServiceProvider, Provider<Session> sessionProvider,
      Provider<AppInformationFactory> appInformationFactoryProvider,
      Provider<ParserProvider> parserProvider, Provider<LocaleService> localeServiceProvider,
      Provider<ExpressionFactory> expressionFactoryProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<WebFileUploadService> webFileUploadServiceProvider) {
    return new WebViewFragment_MembersInjector(cookieManagerProvider,
        configurationServiceProvider, sessionProvider, appInformationFactoryProvider,
        parserProvider, localeServiceProvider, expressionFactoryProvider,
        authenticationServiceProvider, webFileUploadServiceProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Runs inside the fragment's constructor, so every value is assigned before config is read.
    injectCookieManager(instance, cookieManagerProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectSession(instance, sessionProvider.get());
    injectAppInformationFactory(instance, appInformationFactoryProvider.get());
    injectParserProvider(instance, parserProvider.get());
    injectLocaleService(instance, localeServiceProvider.get());
    injectExpressionFactory(instance, expressionFactoryProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectWebFileUploadService(instance, webFileUploadServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly, so it needs the field to stay non-private in the
   * same package.
   */
  public static void injectCookieManager(WebViewFragment instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectConfigurationService(WebViewFragment instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectSession(WebViewFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectAppInformationFactory(WebViewFragment instance,
      AppInformationFactory appInformationFactory) {
    instance.appInformationFactory = appInformationFactory;
  }

  public static void injectParserProvider(WebViewFragment instance,
      ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }

  public static void injectLocaleService(WebViewFragment instance, LocaleService localeService) {
    instance.localeService = localeService;
  }

  public static void injectExpressionFactory(WebViewFragment instance,
      ExpressionFactory expressionFactory) {
    instance.expressionFactory = expressionFactory;
  }

  public static void injectAuthenticationService(WebViewFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectWebFileUploadService(WebViewFragment instance,
      WebFileUploadService webFileUploadService) {
    instance.webFileUploadService = webFileUploadService;
  }

  /**
   * Sets the location detection service field of the given fragment.
   */
  public static void injectWebLocationDetectionService(WebViewFragment instance,
      WebLocationDetectionService webLocationDetectionService) {
    instance.webLocationDetectionService = webLocationDetectionService;
  }
}
