/*
 * Sets the parserProvider field of AuthenticationPostProcessor from a provider. injectMembers
 * takes one value per call and assigns it through injectParserProvider, which can also set the
 * field directly.
 */
package obg.authentication.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.parser.ParserProvider;

public final class AuthenticationPostProcessor_MembersInjector implements MembersInjector<AuthenticationPostProcessor> {
  /**
   * Held until injectMembers runs; it is not called at construction.
   */
  private final Provider<ParserProvider> parserProvider;

  public AuthenticationPostProcessor_MembersInjector(Provider<ParserProvider> parserProvider) {
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<AuthenticationPostProcessor> create(Provider<ParserProvider> parserProvider) {
    return new AuthenticationPostProcessor_MembersInjector(parserProvider);
  }

  public static void injectParserProvider(AuthenticationPostProcessor instance, ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }

  @Override
  public void injectMembers(AuthenticationPostProcessor instance) {
      injectParserProvider(instance, parserProvider.get());
  }
}
