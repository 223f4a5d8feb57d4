package com.global.ui.view.web;

import android.webkit.GeolocationPermissions;

/**
 * Receives the geolocation prompts of WebViews that use WebChromeHandler.
 */
public interface LocationAccessListener {
    /**
     * The page waits until callback is invoked with the decision for originString.
     */
    void onLocationAccessed(String originString, GeolocationPermissions.Callback callback);
}
