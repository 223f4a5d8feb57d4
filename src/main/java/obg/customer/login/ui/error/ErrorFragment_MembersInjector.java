/*
 * Sets the ConfigurationService field of an ErrorFragment from a Dagger provider. create wraps the
 * provider, and injectMembers takes one instance per call and hands it to the static setter. That
 * setter can also be called directly to assign a chosen service.
 */
package obg.customer.login.ui.error;

import javax.inject.Provider;

import dagger.MembersInjector;

import obg.common.core.configuration.ConfigurationService;

public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  public ErrorFragment_MembersInjector(Provider<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<ErrorFragment> create(
      Provider<ConfigurationService> configurationServiceProvider) {
    return new ErrorFragment_MembersInjector(configurationServiceProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    // get() runs on each injection, so the provider's scoping decides whether fragments share one
    // service instance.
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectConfigurationService(ErrorFragment instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
