package obg.common.core.tracking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans app events out to every registered tracker, so screens name an event once and need not
 * know which tracking SDKs the app ships.
 */
public class TrackingBroker {

    private static final Logger log = LoggerFactory.getLogger(TrackingBroker.class);

    // Trackers register from bootstraps while screens may already track: a copy-on-write list
    // lets both happen without locking.
    private final List<Tracker> trackers = new CopyOnWriteArrayList<>();

    /**
     * Registering the same tracker twice keeps one entry, so a repeated setup does not double
     * every event.
     */
    public void register(Tracker tracker) {
        // contains goes by equals; unless a tracker overrides it, only the same instance counts as
        // a repeat.
        if (!trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }

    /**
     * A tracker that throws is logged and skipped, so one broken SDK does not stop the others.
     */
    public void track(String eventKey) {
        // The loop walks a snapshot, so a tracker registered meanwhile first gets the next event.
        for (Tracker tracker : trackers) {
            try {
                tracker.track(eventKey);
            } catch (RuntimeException e) {
                // With the exception as the last argument and no placeholder of its own, SLF4J
                // logs its stack trace.
                log.warn("Tracker {} failed on event {}", tracker.getClass().getSimpleName(), eventKey, e);
            }
        }
    }
}
