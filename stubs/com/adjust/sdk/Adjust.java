// A stand-in for the Adjust SDK, which is not served: it keeps the tracked events in memory.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {

    private static final List<AdjustEvent> TRACKED = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        // Kept even when invalid, unlike Adjust.
        TRACKED.add(event);
    }

    /**
     * The events tracked so far, oldest first.
     */
    public static List<AdjustEvent> getTrackedEvents() {
        return TRACKED;
    }
}
