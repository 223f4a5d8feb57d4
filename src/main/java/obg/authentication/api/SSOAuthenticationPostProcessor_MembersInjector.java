/*
 * A members injector for SSOAuthenticationPostProcessor. create wraps a Provider, and
 * injectMembers takes one ConfigurationService from it and passes it to the public static
 * injectConfigurationService, which writes the field. A component that already holds a value can
 * call the static directly.
 */
package obg.authentication.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import obg.common.core.configuration.ConfigurationService;

/**
 * Sets SSOAuthenticationPostProcessor's package-private configurationService, so the root
 * component in another package can fill it like the other processors.
 */
public final class SSOAuthenticationPostProcessor_MembersInjector implements MembersInjector<SSOAuthenticationPostProcessor> {
  /**
   * Asked again on each injectMembers call; whether that gives a shared instance depends on the
   * provider's scope.
   */
  private final Provider<ConfigurationService> configurationServiceProvider;

  public SSOAuthenticationPostProcessor_MembersInjector(Provider<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<SSOAuthenticationPostProcessor> create(
      Provider<ConfigurationService> configurationServiceProvider) {
    return new SSOAuthenticationPostProcessor_MembersInjector(configurationServiceProvider);
  }

  @Override
  public void injectMembers(SSOAuthenticationPostProcessor instance) {
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectConfigurationService(SSOAuthenticationPostProcessor instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
