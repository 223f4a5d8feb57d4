// Stand-in for the Fabric SDK, which is not served: only the members the app calls.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /**
     * Called once by Fabric.with with the app's context.
     */
    protected abstract void onStart(Context context);
}
