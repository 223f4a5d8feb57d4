package obg.whitelabel.wrapper.widget;

import android.appwidget.AppWidgetProvider;

/**
 * Home-screen widget of the last played game; the main screen asks it to update when the session
 * changes or the app goes to the background.
 */
public class LastPlayedGameWidgetProvider extends AppWidgetProvider {
}
