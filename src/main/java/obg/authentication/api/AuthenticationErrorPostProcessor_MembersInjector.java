package obg.authentication.api;

import c6.a_2;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.parser.ParserProvider;

/**
 * Sets both injected fields of AuthenticationErrorPostProcessor from the providers given at
 * construction.
 */
public final class AuthenticationErrorPostProcessor_MembersInjector
    implements a_2<AuthenticationErrorPostProcessor> {
  private final m6.a_2<ParserProvider> parserProvider;

  private final m6.a_2<ConfigurationService> configurationServiceProvider;

  public AuthenticationErrorPostProcessor_MembersInjector(
      m6.a_2<ParserProvider> parserProvider, m6.a_2<ConfigurationService> configurationServiceProvider) {
    this.parserProvider = parserProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static a_2<AuthenticationErrorPostProcessor> create(
      m6.a_2<ParserProvider> parserProvider, m6.a_2<ConfigurationService> configurationServiceProvider) {
    return new AuthenticationErrorPostProcessor_MembersInjector(parserProvider, configurationServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationErrorPostProcessor instance) {
    // Each provider is asked for a value on every injection, so whether instances share a
    // dependency depends on how the provider scopes it.
    injectParserProvider(instance, parserProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, which is why the fields must
   * stay non-private.
   */
  public static void injectConfigurationService(AuthenticationErrorPostProcessor instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectParserProvider(AuthenticationErrorPostProcessor instance,
      ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }
}
