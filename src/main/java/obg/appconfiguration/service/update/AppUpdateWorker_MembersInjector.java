/*
 * Dagger members injector for AppUpdateWorker. It holds four providers, and injectMembers takes
 * one value from each and assigns it to the worker's matching package-visible field. The static
 * inject methods set single fields directly, without a provider.
 */
package obg.appconfiguration.service.update;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.appconfiguration.service.AppConfigurationService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.download.AppDownloader;

public final class AppUpdateWorker_MembersInjector implements MembersInjector<AppUpdateWorker> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<AppConfigurationService> appConfigurationServiceProvider;

  private final Provider<AppDownloader> appDownloaderProvider;

  public AppUpdateWorker_MembersInjector(Provider<Application> applicationProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<AppConfigurationService> appConfigurationServiceProvider,
      Provider<AppDownloader> appDownloaderProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.appConfigurationServiceProvider = appConfigurationServiceProvider;
    this.appDownloaderProvider = appDownloaderProvider;
  }

  public static MembersInjector<AppUpdateWorker> create(
      Provider<Application> applicationProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<AppConfigurationService> appConfigurationServiceProvider,
      Provider<AppDownloader> appDownloaderProvider) {
    // Arguments are passed in the constructor's order and stored unchanged.
    return new AppUpdateWorker_MembersInjector(applicationProvider, configurationServiceProvider, appConfigurationServiceProvider, appDownloaderProvider);
  }

  @Override
  public void injectMembers(AppUpdateWorker instance) {
    // Each provider is asked once per call; the worker's startWork needs all four fields set.
    injectApplication(instance, applicationProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectAppConfigurationService(instance, appConfigurationServiceProvider.get());
    injectAppDownloader(instance, appDownloaderProvider.get());
  }

  public static void injectApplication(AppUpdateWorker instance, Application application) {
    // Direct field writes work because the worker's fields have package access and both classes
    // share this package.
    instance.application = application;
  }

  public static void injectConfigurationService(AppUpdateWorker instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectAppConfigurationService(AppUpdateWorker instance,
      AppConfigurationService appConfigurationService) {
    instance.appConfigurationService = appConfigurationService;
  }

  public static void injectAppDownloader(AppUpdateWorker instance, AppDownloader appDownloader) {
    instance.appDownloader = appDownloader;
  }
}
