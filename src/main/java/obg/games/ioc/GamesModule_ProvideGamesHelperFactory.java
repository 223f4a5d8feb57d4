package obg.games.ioc;

import d6.b_2;

import m6.a_2;

import obg.games.helper.GamesHelper;

/**
 * Delegates to GamesModule.provideGamesHelper and refuses a null result.
 */
public final class GamesModule_ProvideGamesHelperFactory implements a_2 {
  private final GamesModule module;

  public GamesModule_ProvideGamesHelperFactory(GamesModule module) {
    this.module = module;
  }

  @Override
  public GamesHelper get() {
    return provideGamesHelper(module);
  }

  public static GamesModule_ProvideGamesHelperFactory create(GamesModule module) {
    return new GamesModule_ProvideGamesHelperFactory(module);
  }

  public static GamesHelper provideGamesHelper(GamesModule instance) {
    // A null from the module method is turned into an exception carrying this message instead of
    // being handed on.
    return b_2.c(instance.provideGamesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
