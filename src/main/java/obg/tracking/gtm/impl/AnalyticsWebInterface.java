package obg.tracking.gtm.impl;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Iterator;

import obg.common.core.configuration.ConfigurationService;
import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.gtm.ioc.TrackingGtmDependencyProvider;

/**
 * The web site's way to the app's trackers: the page calls
 * {@code window.AnalyticsWebInterface.logEvent(name, JSON.stringify(params))} and the event goes
 * to Firebase Analytics (where GTM picks it up) and to Appsflyer, so site conversions such as
 * deposits are attributed to the app install.
 */
public class AnalyticsWebInterface {

    private static final Logger log = LoggerFactory.getLogger(AnalyticsWebInterface.class);

    /**
     * Filled by the constructor's injection; package-private for its members injector.
     */
    AppsflyerTracker appsflyerTracker;
    ConfigurationService configurationService;

    private final Context context;

    public AnalyticsWebInterface(Context context) {
        this.context = context;
        // Throws NullPointerException if TrackingGtmDependencyProvider was never set, so this
        // interface cannot be built before the DI graph.
        TrackingGtmDependencyProvider.get().inject(this);
    }

    /**
     * Runs on the web view's JavaBridge thread. Bad JSON is logged and the event dropped, as the
     * page has no way to handle an error.
     */
    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        log.debug("Web event {}: {}", name, jsonParams);
        Bundle bundle;
        try {
            bundle = bundleFromJson(jsonParams);
        } catch (JSONException e) {
            log.warn("Web event {} with bad JSON dropped: {}", name, jsonParams, e);
            return;
        }
        // Firebase gets the event first. If this call throws, Appsflyer never sees the event.
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
        appsflyerTracker.sendEvent(name, bundle);
    }

    /**
     * Strings stay strings, whole numbers become longs and other numbers doubles, as Firebase
     * reads them; booleans and nested values are passed as their JSON text.
     */
    private static Bundle bundleFromJson(String json) throws JSONException {
        Bundle bundle = new Bundle();
        // A null, empty or blank params string sends the event with no parameters instead of
        // failing.
        if (json == null || json.trim().isEmpty()) {
            return bundle;
        }
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
