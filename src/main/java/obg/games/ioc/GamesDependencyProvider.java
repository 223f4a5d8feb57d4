/*
 * Holds the games module's component in a static field; set must run before get, which throws
 * NullPointerException with its message until then.
 */
package obg.games.ioc;

import java.util.Objects;

public class GamesDependencyProvider {

    private static GamesComponent gamesComponent;

    public static GamesComponent get() {
        return Objects.requireNonNull(gamesComponent, "The GamesComponent was never instantiated. WrapperWhitelabelDependencyControl.initialize must run first.");
    }

    public static void set(GamesComponent gamesComponent) {
        GamesDependencyProvider.gamesComponent = gamesComponent;
    }
}
