package obg.games.ioc;

import obg.games.helper.GamesHelper;
import obg.games.helper.impl.GamesHelperImpl;
import obg.games.service.GamesService;

/**
 * Provides the games helper and service; the root keeps one of each. The helper injects itself, so
 * GamesDependencyProvider must be set first.
 */
public class GamesModule {

    public GamesHelper provideGamesHelper() {
        return new GamesHelperImpl();
    }

    public GamesService provideGamesService() {
        // An empty anonymous implementation is enough while the interface declares no members.
        return new GamesService() {
        };
    }
}
