package obg.authentication.api;

import c6.a_2;

import obg.common.core.configuration.ConfigurationService;

/**
 * Sets the configurationService field of SSOBasePostProcessor, which its subclasses inherit.
 */
public final class SSOBasePostProcessor_MembersInjector implements a_2<SSOBasePostProcessor> {
  private final m6.a_2<ConfigurationService> configurationServiceProvider;

  public SSOBasePostProcessor_MembersInjector(m6.a_2<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static a_2<SSOBasePostProcessor> create(
      m6.a_2<ConfigurationService> configurationServiceProvider) {
    return new SSOBasePostProcessor_MembersInjector(configurationServiceProvider);
  }

  @Override
  public void injectMembers(SSOBasePostProcessor instance) {
    // The provider is queried on each injection and its value is written directly to the field.
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectConfigurationService(SSOBasePostProcessor instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
