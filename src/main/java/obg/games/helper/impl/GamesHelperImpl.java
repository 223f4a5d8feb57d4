/*
 * Stores game categories as a JSON string in SharedPreferences and builds game URLs from a base
 * URL, a category and a game id. The constructor injects the preferences and the configuration
 * through the games dependency provider before any method can use them. putGameCategories writes
 * the map and getGameCategories reads it back under the same key.
 */
package obg.games.helper.impl;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

import obg.common.core.configuration.ConfigurationService;
import obg.games.helper.GamesHelper;
import obg.games.ioc.GamesDependencyProvider;

import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GamesHelperImpl implements GamesHelper {

    private static final Logger log = LoggerFactory.getLogger(GamesHelperImpl.class);

    private static final String PREF_GAME_CATEGORY = "PREF_GAME_CATEGORY";

    private Gson gson;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    ConfigurationService configurationService;

    public GamesHelperImpl() {
        GamesDependencyProvider.get().inject(this);
        gson = new Gson();
    }

    @Override
    public Map<String, String> getGameCategories() {
        // The null default means nothing has been stored yet, and Gson then returns null, so
        // callers get null rather than an empty map.
        String json = sharedPreferences.getString(PREF_GAME_CATEGORY, null);

        Type type = new TypeToken<Map<String, String>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    @Override
    public String getUrlOfGame(String baseUrl, String category, String gameId) {
        StringBuilder urlBuilder = new StringBuilder(baseUrl);

        // A slash is added only when missing, so a base of games or games/ both become games/. An
        // empty baseUrl throws StringIndexOutOfBoundsException. With the casino flag on, the
        // inputs games, slots and 42 give games/casino/slots/42.
        if(baseUrl.charAt(baseUrl.length()-1) != '/') {
            urlBuilder.append("/");
        }

        if(configurationService.getConfig().isCasinoInURL()) {
            urlBuilder.append("casino").append("/");
        }

        return urlBuilder.append(category)
                .append("/")
                .append(gameId)
                .toString();
    }

    @Override
    public void putGameCategories(Map<String, String> gameCategories) {

        SharedPreferences.Editor editor = sharedPreferences.edit();

        String json = gson.toJson(gameCategories);

        editor.putString(PREF_GAME_CATEGORY, json);

        editor.apply();
    }
}
