/*
 * Dagger members injector for XtremePushServiceImpl, run by its constructor through the XtremePush
 * dependency provider. It keeps one provider for each of the four dependencies and writes their
 * values into the package-private fields that the service's methods read. The application and the
 * parser must be set before setup is called.
 */
package obg.push.xtremepush.impl;

import javax.inject.Provider;

import android.app.Application;

import dagger.MembersInjector;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.parser.ParserProvider;

public final class XtremePushServiceImpl_MembersInjector implements MembersInjector<XtremePushServiceImpl> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<ActivityLifecycleService> activityLifecycleServiceProvider;

  private final Provider<ParserProvider> parserProvider;

  private final Provider<Application> applicationProvider;

  public XtremePushServiceImpl_MembersInjector(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<ActivityLifecycleService> activityLifecycleServiceProvider,
      Provider<ParserProvider> parserProvider, Provider<Application> applicationProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.activityLifecycleServiceProvider = activityLifecycleServiceProvider;
    this.parserProvider = parserProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<XtremePushServiceImpl> create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<ActivityLifecycleService> activityLifecycleServiceProvider,
      Provider<ParserProvider> parserProvider, Provider<Application> applicationProvider) {
    return new XtremePushServiceImpl_MembersInjector(configurationServiceProvider, activityLifecycleServiceProvider, parserProvider, applicationProvider);
  }

  @Override
  public void injectMembers(XtremePushServiceImpl instance) {
    // Fields are filled in a fixed order: configuration, lifecycle, parser, then application. Each
    // comes from its own provider's get call, and no injected value is checked for null here.
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectActivityLifecycleService(instance, activityLifecycleServiceProvider.get());
    injectParserProvider(instance, parserProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Each static injector assigns one field directly, so callers can set a single dependency
   * without building the injector.
   */
  public static void injectConfigurationService(XtremePushServiceImpl instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectActivityLifecycleService(XtremePushServiceImpl instance,
      ActivityLifecycleService activityLifecycleService) {
    instance.activityLifecycleService = activityLifecycleService;
  }

  public static void injectParserProvider(XtremePushServiceImpl instance,
      ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }

  /**
   * The service uses the application to read the package name, load assets, check whether the app
   * is debuggable and create the connector.
   */
  public static void injectApplication(XtremePushServiceImpl instance, Application application) {
    instance.application = application;
  }
}
