/*
 * Sets the configurationService field of an SSOBasePostProcessor from a stored provider, assigning
 * the field directly, which needs it to be reachable from this package.
 */
package obg.authentication.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import obg.common.core.configuration.ConfigurationService;

public final class SSOBasePostProcessor_MembersInjector implements MembersInjector<SSOBasePostProcessor> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  public SSOBasePostProcessor_MembersInjector(Provider<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<SSOBasePostProcessor> create(
      Provider<ConfigurationService> configurationServiceProvider) {
    return new SSOBasePostProcessor_MembersInjector(configurationServiceProvider);
  }

  @Override
  public void injectMembers(SSOBasePostProcessor instance) {
    // The provider is queried on every injectMembers call; the static injectConfigurationService
    // lets a caller set the field with a value it already holds instead.
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectConfigurationService(SSOBasePostProcessor instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
