package obg.tracking.appsflyer;

import android.os.Bundle;

/**
 * Sends the app's and the web site's conversion events to Appsflyer.
 */
public interface AppsflyerTracker {

    /**
     * Initialises and starts the SDK from the Appsflyer settings asset; call once at start.
     */
    void setup();

    /**
     * Sends the event if Appsflyer knows its name (registration, deposits); other names are
     * dropped.
     */
    void sendEvent(String eventName, Bundle eventData);

    /**
     * @param customerUserId the customer id, or null to use the logged-in customer's id
     */
    void trackCustomerUserId(Object customerUserId);
}
