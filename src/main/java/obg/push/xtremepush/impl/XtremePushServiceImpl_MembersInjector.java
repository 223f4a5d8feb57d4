package obg.push.xtremepush.impl;

import android.app.Application;

import c6.a_2;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.parser.ParserProvider;

public final class XtremePushServiceImpl_MembersInjector implements a_2<XtremePushServiceImpl> {
  private final m6.a_2<ConfigurationService> configurationServiceProvider;

  private final m6.a_2<ActivityLifecycleService> activityLifecycleServiceProvider;

  private final m6.a_2<ParserProvider> parserProvider;

  private final m6.a_2<Application> applicationProvider;

  /**
   * The parameter order must match create() and the code that calls this constructor; a swap of
   * two same-typed providers would still compile but set the wrong field.
   */
  public XtremePushServiceImpl_MembersInjector(
      m6.a_2<ConfigurationService> configurationServiceProvider,
      m6.a_2<ActivityLifecycleService> activityLifecycleServiceProvider,
      m6.a_2<ParserProvider> parserProvider, m6.a_2<Application> applicationProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.activityLifecycleServiceProvider = activityLifecycleServiceProvider;
    this.parserProvider = parserProvider;
    this.applicationProvider = applicationProvider;
  }

  public static a_2<XtremePushServiceImpl> create(
      m6.a_2<ConfigurationService> configurationServiceProvider,
      m6.a_2<ActivityLifecycleService> activityLifecycleServiceProvider,
      m6.a_2<ParserProvider> parserProvider, m6.a_2<Application> applicationProvider) {
    return new XtremePushServiceImpl_MembersInjector(configurationServiceProvider, activityLifecycleServiceProvider, parserProvider, applicationProvider);
  }

  @Override
  public void injectMembers(XtremePushServiceImpl instance) {
    // Each provider's get() is called here, one value per field on every call.
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectActivityLifecycleService(instance, activityLifecycleServiceProvider.get());
    injectParserProvider(instance, parserProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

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

  public static void injectApplication(XtremePushServiceImpl instance, Application application) {
    // Fields are written directly, so they must stay non-private and in this package for this
    // class to compile.
    instance.application = application;
  }
}
