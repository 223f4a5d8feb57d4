package obg.whitelabel.wrapper.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Iterator;

/**
 * Lets the web site send its Adjust events through the app's Adjust SDK, as
 * {@code window.AdjustBridge.trackEvent('{"eventToken":"abc123","revenue":10,"currency":"EUR",
 * "callbackParameters":{"k":"v"}}')}, so installs and site conversions are attributed together.
 */
public final class AdjustBridge {

    private static final Logger log = LoggerFactory.getLogger(AdjustBridge.class);

    /** The name the page reaches the bridge by. */
    public static final String JS_NAME = "AdjustBridge";

    /**
     * Stays null until setApplicationContext runs; until then trackEvent posts to the process's
     * main looper.
     */
    private static Context applicationContext;

    private AdjustBridge() {
    }

    /**
     * Called by the Application once the modules are bootstrapped; page calls come in on the web
     * view's JavaBridge thread and are handed to the SDK on this context's main thread.
     */
    public static void setApplicationContext(Context context) {
        // Keeps the application context rather than the caller's, so the static field never holds
        // on to an activity.
        applicationContext = context.getApplicationContext();
    }

    /**
     * Registers the bridge on a new web view; called again for each web view the fragment builds.
     */
    public static void setWebView(WebView webView) {
        // Each call adds a new JsInterface under the same name. The page sees it only after its
        // next load.
        webView.addJavascriptInterface(new JsInterface(), JS_NAME);
    }

    /**
     * Builds the Adjust event from the page's JSON; a missing token or bad JSON is logged and the
     * event dropped, as the page has no way to handle an error.
     */
    static void trackEvent(String eventJson) {
        final AdjustEvent event;
        try {
            JSONObject json = new JSONObject(eventJson);
            // A missing or empty eventToken drops the event.
            String token = json.optString("eventToken", "");
            if (token.isEmpty()) {
                log.warn("Adjust event without eventToken dropped: {}", eventJson);
                return;
            }
            event = new AdjustEvent(token);
            if (json.has("revenue")) {
                // If revenue is neither a number nor a numeric string, getDouble throws and the
                // whole event is dropped. Without a currency key, null is passed.
                event.setRevenue(json.getDouble("revenue"), json.optString("currency", null));
            }
            JSONObject parameters = json.optJSONObject("callbackParameters");
            if (parameters != null) {
                for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Non-string values are passed as their text, so 10 becomes "10".
                    event.addCallbackParameter(key, parameters.getString(key));
                }
            }
        } catch (JSONException e) {
            log.warn("Adjust event with bad JSON dropped: {}", eventJson, e);
            return;
        }
        // Falls back to the process main looper when no context was set, so events that arrive
        // early are still posted.
        Looper looper = applicationContext != null ? applicationContext.getMainLooper() : Looper.getMainLooper();
        // The event is built fully before posting, so the JavaBridge thread returns at once and
        // the main thread only hands the event over.
        new Handler(looper).post(() -> Adjust.trackEvent(event));
    }

    /**
     * Only the annotated methods of this object are reachable from the page.
     */
    static final class JsInterface {

        /**
         * Must stay public and annotated for the page to call it.
         */
        @JavascriptInterface
        public void trackEvent(String eventJson) {
            AdjustBridge.trackEvent(eventJson);
        }
    }
}
