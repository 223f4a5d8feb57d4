// A stand-in for Firebase Analytics, which is not served: it keeps the logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance for the process, as the SDK's getInstance gives.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Context is ignored; Firebase's getInstance requires it non-null.
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
    }

    /**
     * The events logged so far, oldest first, so a test can see what reached Firebase.
     */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return events;
    }
}
