// Stand-in for the Fabric SDK, which is not served: only the members the app calls.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static final List<Kit> kits = new ArrayList<>();

    /**
     * Starts each kit with the application context; a kit already started is not started again.
     */
    public static synchronized void with(Context context, Kit... newKits) {
        for (Kit kit : newKits) {
            if (!kits.contains(kit)) {
                kit.onStart(context.getApplicationContext());
                kits.add(kit);
            }
        }
    }

    public static synchronized List<Kit> getKits() {
        return Collections.unmodifiableList(new ArrayList<>(kits));
    }
}
