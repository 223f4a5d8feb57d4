/*
 * Handles taps on push notifications. For responses of type "click" it reads routing fields from
 * the message's data map and logs a push_clicked analytics event. The messages key resolves a web
 * path from the app configuration's route map, fetching the map if it is not cached, and opens a
 * localized web URL through the application's game launch intent. The playstore_package key opens
 * a market link or an out-of-store URL after a delay. Fields are filled by injection from the
 * constructor, so every handler depends on that having run.
 */
package obg.whitelabel.wrapper.push;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import ie.imobile.extremepush.MessageResponseListener;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import obg.appconfiguration.listener.OnRouteListener;
import obg.appconfiguration.service.AppConfigurationService;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;
import obg.games.helper.GamesHelper;
import obg.games.service.GamesService;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.util.WebUrlUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WrapperMessageResponseListener implements MessageResponseListener {

    /**
     * Preference key whose stored value is sent as user_id with each click event; a missing entry
     * sends null.
     */
    private final String LOGGED_USER_ID = "LOGGED_USER_ID";
    private static final Logger log = LoggerFactory.getLogger(WrapperMessageResponseListener.class);

    @Inject
    ConfigurationService configurationService;
    @Inject
    ExpressionFactory expressionFactory;
    @Inject
    GamesService gamesService;
    @Inject
    GamesHelper gamesHelper;
    @Inject
    LocaleService localeService;
    @Inject
    Application application;
    @Inject
    AppConfigurationService appConfigurationService;
    @Inject
    AuthenticationServiceState authenticationServiceState;
    @Inject
    SharedPreferences sharedPreferences;

    private static final String GAME_CATEGORIES = "gameCategories";
    private static final String CASINO = "casino";
    private static final String DEPOSIT = "deposit";
    private static final String GAME_Details = "gameDetails";
    private static final String MESSAGES = "messages";
    private static final String ACTION_ACTION_KEY = "actionKey";
    private static final String ACTION_ACTION_OPTIN = "actionOptin";
    private static final String ACTION_ACTION_VALUE = "actionValue";
    private static final String ACTION_ACTION_ACTION = "actionAction";
    private static final String ACTION_ACTION_CAMPAIGN = "actionCampaign";
    private static final String OUT_OF_STORE_URL = "out-of-store-url";
    private static final String PLAYSTORE_PACKAGE = "playstore_package";
    private static final String ACTION_OPTIN = "optin";
    private static final String ACTION_ACTION = "action";
    public WrapperMessageResponseListener() {
        WrapperWhitelabelDependencyProvider.get().inject(this);
    }

    /**
     * Acts only when responseData's "type" is "click"; any other type, or a missing one, returns
     * with nothing logged or opened. message.data is dereferenced without a check, so it must be
     * non-null on a click.
     */
    @Override
    public void messageResponseReceived(Message message, HashMap<String, String> responseData, WeakReference<Context> contextReference) {

        if("click".equals(responseData.get("type"))){

            String actionKey = message.data.get(ACTION_ACTION_KEY);
            String actionValue = message.data.get(ACTION_ACTION_VALUE);
            String actionOptin = message.data.get(ACTION_ACTION_OPTIN);
            String actionAction = message.data.get(ACTION_ACTION_ACTION);
            String actionCampaign = message.data.get(ACTION_ACTION_CAMPAIGN);

            // A null or empty actionKey ends handling with no analytics event.
            if(actionKey!= null && !actionKey.isEmpty()) {

                // Logged before the switch, so keys that match no case, such as "casino", are
                // still recorded but open nothing.
                sendPushClickedInAnalytics(actionKey);

                // Only the switch trims; " messages " routes as messages but is logged with its
                // spaces.
                switch (actionKey.trim()) {

                    case MESSAGES: {
                        // The route is looked up under the literal "messages" key, with the opt-in
                        // value as the only query parameter passed on.
                        getRoutesValue(MESSAGES,actionOptin);
                        break;
                    }

                    case PLAYSTORE_PACKAGE:
                        String packageName = application.getPackageName();
                        String url = message.data.get(OUT_OF_STORE_URL);
                        // The store link is used only when the app's package name contains
                        // "play" and a value is present, with the out-of-store URL as its fallback;
                        // otherwise the out-of-store URL is tried, and nothing opens if that is
                        // empty too.
                        if (packageName.contains("play") && !TextUtils.isEmpty(actionValue)) {
                            openThirdPartyUrl("market://details?id="+ actionValue, url);
                        } else {
                            if (!TextUtils.isEmpty(url)) {
                                openThirdPartyUrl(url, null);
                            }
                        }
                        break;
                }
            }
        }
    }

    public void openThirdPartyUrl(String url, String fallbackUrl){
        // The activity starts two seconds later on the handler's looper, so a link that no app
        // handles is caught there, where the fallback URL, if any, is tried in its place.
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not an activity.
        new Handler().postDelayed(() -> {
            try {
                application.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException exp) {
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    // The fallback is posted with its own two-second delay, so it opens about four
                    // seconds after the tap, and passing null stops any further retry.
                    openThirdPartyUrl(fallbackUrl, null);
                }
            }
        }, 2000);
    }

    /**
     * A cached route map with the key opens the screen at once; otherwise the map is requested and
     * the screen opens only in the success callback, and a failure opens nothing.
     */
    private void getRoutesValue(String actionKey,String actionOptin){
        Map<String,String> map = appConfigurationService.getRoutesValue();
        if(map!=null && map.get(actionKey)!=null)
            openScreen(map.get(actionKey), actionOptin,"","");
        else appConfigurationService.routeValue(new OnRouteListener() {
            @Override
            public void onRouteValueSuccess(Map<String, String> map) {
                // If the fetched map lacks the key, pathName is null and the bare localized web
                // URL opens.
                openScreen(map.get(actionKey), actionOptin,"","");
            }

            @Override
            public void onRouteValueFail() {

            }
        });
    }

    /**
     * Example: pathName "/inbox" and optin "yes" give <localized endpoint>/inbox?optin=yes. One
     * leading slash is stripped because appendPath encodes the segment and would otherwise escape
     * it.
     */
    private void openScreen(String pathName, String optin, String action, String campaign) {
        final String webEndpoint = configurationService.getConfig().getWebEndpoint();
        final String url = WebUrlUtil.getWebUrlWithLanguageCode(expressionFactory, localeService.getLanguage(), webEndpoint);

        final Uri.Builder builder = Uri.parse(url).buildUpon();

        if (!TextUtils.isEmpty(pathName)) {

            final String pathSection;

            if (pathName.startsWith("/")) {
                pathSection = pathName.substring(1);
            } else {
                pathSection = pathName;
            }

            builder.appendPath(pathSection);
        }

        if (!TextUtils.isEmpty(optin)) {
            builder.appendQueryParameter(ACTION_OPTIN, optin);
        }

        if (!TextUtils.isEmpty(action)) {
            builder.appendQueryParameter(ACTION_ACTION, action);
        }

        final String finalUrl = builder.build().toString();

        // Requires the injected Application to be a WrapperWhitelabelApplication, or the cast
        // throws ClassCastException.
        final Intent intent = ((WrapperWhitelabelApplication) application).getGameLaunchIntent(application, finalUrl);

        application.startActivity(intent);

    }
    private void sendPushClickedInAnalytics(String deeplink) {
        Bundle params = new Bundle();
        params.putString("deeplink", deeplink);
        params.putString("user_id", sharedPreferences.getString(LOGGED_USER_ID,null));
        FirebaseAnalytics.getInstance(application).logEvent("push_clicked", params);
    }
}
