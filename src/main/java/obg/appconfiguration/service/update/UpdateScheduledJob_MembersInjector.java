/*
 * Fills the four package-private fields of UpdateScheduledJob: the application, the configuration
 * service, the app configuration service and the app downloader. Each value comes from its own
 * provider, which is held from construction on. injectMembers takes one value from each provider
 * per call and assigns it through the matching static setter. The setters can also be called one
 * at a time to set a single field.
 */
package obg.appconfiguration.service.update;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.appconfiguration.service.AppConfigurationService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.download.AppDownloader;

public final class UpdateScheduledJob_MembersInjector implements MembersInjector<UpdateScheduledJob> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<AppConfigurationService> appConfigurationServiceProvider;

  private final Provider<AppDownloader> appDownloaderProvider;

  /**
   * The providers are stored, not called; no value is fetched until injectMembers runs.
   */
  public UpdateScheduledJob_MembersInjector(Provider<Application> applicationProvider, Provider<ConfigurationService> configurationServiceProvider, Provider<AppConfigurationService> appConfigurationServiceProvider, Provider<AppDownloader> appDownloaderProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.appConfigurationServiceProvider = appConfigurationServiceProvider;
    this.appDownloaderProvider = appDownloaderProvider;
  }

  public static MembersInjector<UpdateScheduledJob> create(Provider<Application> applicationProvider, Provider<ConfigurationService> configurationServiceProvider, Provider<AppConfigurationService> appConfigurationServiceProvider, Provider<AppDownloader> appDownloaderProvider) {
    return new UpdateScheduledJob_MembersInjector(applicationProvider, configurationServiceProvider, appConfigurationServiceProvider, appDownloaderProvider);
  }

  public static void injectAppConfigurationService(UpdateScheduledJob instance, AppConfigurationService appConfigurationService) {
    instance.appConfigurationService = appConfigurationService;
  }

  public static void injectAppDownloader(UpdateScheduledJob instance, AppDownloader appDownloader) {
    instance.appDownloader = appDownloader;
  }

  public static void injectApplication(UpdateScheduledJob instance, Application application) {
    instance.application = application;
  }

  public static void injectConfigurationService(UpdateScheduledJob instance, ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  @Override
  public void injectMembers(UpdateScheduledJob instance) {
      // The four assignments are independent, so their order carries no meaning; each provider's
      // get is called once per injection.
      injectApplication(instance, applicationProvider.get());
      injectConfigurationService(instance, configurationServiceProvider.get());
      injectAppConfigurationService(instance, appConfigurationServiceProvider.get());
      injectAppDownloader(instance, appDownloaderProvider.get());
  }
}
