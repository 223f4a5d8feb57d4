/*
 * Sets the configurationService field of BootCompletedIntentReceiver from a provider.
 * injectMembers takes one value from the provider per call and assigns it through
 * injectConfigurationService. That setter can also set the field directly, for example with a
 * value built by hand.
 */
package obg.appconfiguration.service.update;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.configuration.ConfigurationService;

public final class BootCompletedIntentReceiver_MembersInjector implements MembersInjector<BootCompletedIntentReceiver> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  public BootCompletedIntentReceiver_MembersInjector(Provider<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<BootCompletedIntentReceiver> create(Provider<ConfigurationService> configurationServiceProvider) {
    return new BootCompletedIntentReceiver_MembersInjector(configurationServiceProvider);
  }

  public static void injectConfigurationService(BootCompletedIntentReceiver instance, ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  @Override
  public void injectMembers(BootCompletedIntentReceiver instance) {
      injectConfigurationService(instance, configurationServiceProvider.get());
  }
}
