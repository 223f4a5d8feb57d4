package obg.tracking.gtm;

/**
 * Sends the app events mapped in the GTM config to Firebase Analytics, where GTM picks them up.
 */
public interface GtmTracker {

    /**
     * Loads the GTM config and registers with the tracking broker; call once at start.
     */
    void setup();
}
