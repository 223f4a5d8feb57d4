/*
 * Sets the parserProvider field of InvalidLogoutPostProcessor from a provider. injectMembers takes
 * one value per call and hands it to injectParserProvider, which can also be called on its own.
 */
package obg.authentication.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.parser.ParserProvider;

public final class InvalidLogoutPostProcessor_MembersInjector implements MembersInjector<InvalidLogoutPostProcessor> {
  private final Provider<ParserProvider> parserProvider;

  public InvalidLogoutPostProcessor_MembersInjector(Provider<ParserProvider> parserProvider) {
    this.parserProvider = parserProvider;
  }

  public static MembersInjector<InvalidLogoutPostProcessor> create(Provider<ParserProvider> parserProvider) {
    return new InvalidLogoutPostProcessor_MembersInjector(parserProvider);
  }

  public static void injectParserProvider(InvalidLogoutPostProcessor instance, ParserProvider parserProvider) {
    instance.parserProvider = parserProvider;
  }

  @Override
  public void injectMembers(InvalidLogoutPostProcessor instance) {
      injectParserProvider(instance, parserProvider.get());
  }
}
