// A stand-in for the XtremePush SDK, which is not served: the builder keeps what it was given, and
// creating it with the app makes the one connector, which hands each message the device receives,
// and each one the user taps, to the registered listener.
package ie.imobile.extremepush;

import android.app.Application;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PushConnector {

    /**
     * The connector the app created; null until Builder.create runs.
     */
    public static PushConnector mPushConnector;

    private final Builder options;
    private final Application application;

    private PushConnector(Builder options, Application application) {
        this.options = options;
        this.application = application;
    }

    public String getAppKey() {
        return options.appKey;
    }

    public String getSenderId() {
        return options.senderId;
    }

    /**
     * A message arrived and was shown; the listener hears it as a "delivered" response.
     */
    public void delivered(Message message) {
        respond(message, "delivered");
    }

    /**
     * The user tapped a shown message; the listener hears it as a "click" response.
     */
    public void tapped(Message message) {
        respond(message, "click");
    }

    private void respond(Message message, String type) {
        if (options.listener == null) {
            return;
        }
        HashMap<String, String> responseData = new HashMap<>();
        responseData.put("type", type);
        options.listener.messageResponseReceived(message, responseData, new WeakReference<>(application));
    }

    public static class Builder {

        private final String appKey;
        private final String senderId;
        private String icon;
        private boolean inboxEnabled;
        private boolean debugMode;
        private MessageResponseListener listener;

        public Builder(String appKey, String senderId) {
            this.appKey = appKey;
            this.senderId = senderId;
        }

        /**
         * @param icon the drawable's name that notifications show
         */
        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setInboxEnabled(boolean inboxEnabled) {
            this.inboxEnabled = inboxEnabled;
            return this;
        }

        public Builder setMessageResponseListener(MessageResponseListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder turnOnDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Starts push for the app with the options given so far.
         */
        public void create(Application application) {
            mPushConnector = new PushConnector(this, application);
        }
    }
}
