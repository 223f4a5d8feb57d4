/*
 * Dagger provider that hands out the GamesHelper created by GamesModule.provideGamesHelper.
 */
package obg.games.ioc;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import obg.games.helper.GamesHelper;

public final class GamesModule_ProvideGamesHelperFactory implements Provider<GamesHelper> {
  private final GamesModule module;

  public GamesModule_ProvideGamesHelperFactory(GamesModule module) {
    this.module = module;
  }

  @Override
  public GamesHelper get() {
    // Each get asks the module again, so whether one instance is reused depends on the module.
    return provideGamesHelper(module);
  }

  public static GamesModule_ProvideGamesHelperFactory create(GamesModule module) {
    return new GamesModule_ProvideGamesHelperFactory(module);
  }

  public static GamesHelper provideGamesHelper(GamesModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGamesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
