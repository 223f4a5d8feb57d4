/*
 * Writes the parser and configuration fields of an AuthenticationErrorPostProcessor directly,
 * which works because those fields have package access and this class is in the same package. The
 * two providers are stored at construction and asked for values only when injectMembers runs.
 */
package obg.authentication.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.parser.ParserProvider;

public final class AuthenticationErrorPostProcessor_MembersInjector
    implements MembersInjector<AuthenticationErrorPostProcessor> {
  private final Provider<ParserProvider> parserProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public AuthenticationErrorPostProcessor_MembersInjector(
      Provider<ParserProvider> parserProvider, Provider<ConfigurationService> configurationServiceProvider) {
    this.parserProvider = parserProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  public static MembersInjector<AuthenticationErrorPostProcessor> create(
      Provider<ParserProvider> parserProvider, Provider<ConfigurationService> configurationServiceProvider) {
    return new AuthenticationErrorPostProcessor_MembersInjector(parserProvider, configurationServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationErrorPostProcessor instance) {
    // Each call asks both providers again, so the instance gets whatever they supply at that
    // moment; the parser field is set before the configuration field.
    injectParserProvider(instance, parserProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
  }

  public static void injectConfigurationService(AuthenticationErrorPostProcessor instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectParserProvider(AuthenticationErrorPostProcessor instance,
      ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }
}
