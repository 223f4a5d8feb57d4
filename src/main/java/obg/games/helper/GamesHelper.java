package obg.games.helper;

import java.util.Map;

/**
 * Keeps the game categories the site names and builds a game's page URL from them.
 */
public interface GamesHelper {

    /**
     * @return the stored categories, or null when none were stored
     */
    Map<String, String> getGameCategories();

    /**
     * The map given here is what getGameCategories later returns; before any call it returns null.
     */
    void putGameCategories(Map<String, String> gameCategories);

    /**
     * @return baseUrl/[casino/]category/gameId, with "casino" when the settings' casinoInURL says so
     */
    String getUrlOfGame(String baseUrl, String category, String gameId);
}
