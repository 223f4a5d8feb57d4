package obg.games.ioc;

import obg.games.helper.impl.GamesHelperImpl;

/**
 * What the games module injects; the root component implements it with the checked-in members
 * injectors.
 */
public interface GamesComponent {

    /**
     * The helper calls this on itself, so the component must be set before the helper is built.
     */
    void inject(GamesHelperImpl gamesHelper);
}
