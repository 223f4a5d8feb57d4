package obg.common.core.tracking.model;

import java.util.HashMap;

/**
 * A tracker's JSON config: the parameters every event carries and, keyed by the app's event key,
 * the events it subscribes to; app events with no entry are not sent.
 */
public class TrackerConfig {

    public Globals globals;

    /**
     * Keys are the eventKey values that TrackingBroker hands to the tracker.
     */
    public HashMap<String, Subscriber> subscribers;
}
