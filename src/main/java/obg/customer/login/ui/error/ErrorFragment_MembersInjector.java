package obg.customer.login.ui.error;

import c6.a_2;

import obg.common.core.configuration.ConfigurationService;

/**
 * Sets the configuration service on an error fragment, taking a fresh value from the provider on
 * each injection.
 */
public final class ErrorFragment_MembersInjector implements a_2<ErrorFragment> {
  private final m6.a_2<ConfigurationService> configurationServiceProvider;

  public ErrorFragment_MembersInjector(m6.a_2<ConfigurationService> configurationServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static a_2<ErrorFragment> create(
      m6.a_2<ConfigurationService> configurationServiceProvider) {
    return new ErrorFragment_MembersInjector(configurationServiceProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  /**
   * Plain field assignment, so the fragment's field must stay non-private for this to compile.
   */
  public static void injectConfigurationService(ErrorFragment instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }
}
