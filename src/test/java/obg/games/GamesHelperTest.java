/*
 * Checks the games helper from the app's dependency graph. Game categories start unset and read
 * back as they were stored. Game URLs are built from a base URL, a category and a game name, with
 * a casino segment added when the config flag is on.
 */
package obg.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import obg.common.core.configuration.model.Config;
import obg.games.helper.GamesHelper;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The games helper as the app's DI graph gives it. */
@RunWith(RobolectricTestRunner.class)
public class GamesHelperTest {

    private final WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();

    @Test
    public void categoriesAreStoredAndReadBack() {
        GamesHelper gamesHelper = root.gamesHelper();
        assertNull(gamesHelper.getGameCategories());

        Map<String, String> categories = new HashMap<>();
        categories.put("starburst", "slots");
        categories.put("classic-blackjack", "table-games");
        gamesHelper.putGameCategories(categories);

        assertEquals(categories, gamesHelper.getGameCategories());
    }

    @Test
    public void gameUrlHasCasinoInItWhenTheSettingsSaySo() throws Exception {
        GamesHelper gamesHelper = root.gamesHelper();
        // The base URL's trailing slash is not doubled when the category is appended.
        assertEquals("https://www.site.example/en/slots/starburst",
                gamesHelper.getUrlOfGame("https://www.site.example/en/", "slots", "starburst"));

        // Reflection sets the private flag on the very config instance the helper reads, with no
        // other setup needed.
        Field casinoInURL = Config.class.getDeclaredField("casinoInURL");
        casinoInURL.setAccessible(true);
        casinoInURL.setBoolean(root.configurationService().getConfig(), true);
        // Without a trailing slash on the base, the helper still puts exactly one slash before the
        // casino segment.
        assertEquals("https://www.site.example/en/casino/slots/starburst",
                gamesHelper.getUrlOfGame("https://www.site.example/en", "slots", "starburst"));
    }
}
