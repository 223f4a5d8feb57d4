/*
 * Sets TermsAndConditionsViewModel's configurationService field from a provider. injectMembers
 * takes one ConfigurationService and assigns it through the static helper. The view model reads
 * that field only when a relative link is clicked, to build the full URL.
 */
package obg.customer.login.ui.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.configuration.ConfigurationService;

public final class TermsAndConditionsViewModel_MembersInjector implements MembersInjector<TermsAndConditionsViewModel> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  public TermsAndConditionsViewModel_MembersInjector(
      Provider<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<TermsAndConditionsViewModel> create(
      Provider<ConfigurationService> configurationServiceProvider) {
    return new TermsAndConditionsViewModel_MembersInjector(configurationServiceProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsViewModel instance) {
    // A value is taken from the provider on each injection and assigned without a null check.
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectConfigurationService(TermsAndConditionsViewModel instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
