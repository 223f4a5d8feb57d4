package obg.common.core.tracking;

/**
 * A tracker that the {@link TrackingBroker} hands app events to once it is registered.
 */
public interface Tracker {

    /**
     * Called for every app event; a tracker drops the keys it does not map.
     *
     * @param eventKey the app's name for the event, e.g. "loginFirst"
     */
    void track(String eventKey);
}
