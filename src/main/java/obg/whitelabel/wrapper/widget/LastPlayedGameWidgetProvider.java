package obg.whitelabel.wrapper.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;
import obg.whitelabel.wrapper.R;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.util.WebUrlUtil;

/**
 * Home-screen widget of the last played game; the main screen asks it to update when the session
 * changes or the app goes to the background. No game is recorded anywhere, so the game it opens is
 * the site in the current language.
 */
public class LastPlayedGameWidgetProvider extends AppWidgetProvider {

    /**
     * Package-private so the injector in this package can set the fields.
     */
    ConfigurationService configurationService;
    LocaleService localeService;
    ExpressionFactory expressionFactory;

    /**
     * Injection waits for the first update: a receiver may be built before the Application has
     * made the DI graph.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // This runs on every update, so the fields are set again each time.
        WrapperWhitelabelDependencyProvider.get().inject(this);
        // The URL is built at update time, so a language change shows only after the next update.
        String gameUrl = WebUrlUtil.getWebUrlWithLanguageCode(expressionFactory, localeService.getLanguage(),
                configurationService.getConfig().getWebEndpoint());
        // Request code 0 is shared by every instance, so FLAG_UPDATE_CURRENT replaces one common
        // PendingIntent. The application context must be a WrapperWhitelabelApplication, or the
        // cast throws.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                ((WrapperWhitelabelApplication) context.getApplicationContext()).getGameLaunchIntent(context, gameUrl),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_last_played_game);
        views.setOnClickPendingIntent(R.id.widget_last_played_game, open);
        // One RemoteViews for all the given ids, so every instance opens the same URL.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
