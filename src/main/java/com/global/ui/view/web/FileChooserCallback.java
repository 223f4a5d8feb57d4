package com.global.ui.view.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Receives the file chooser requests of WebViews that use WebChromeHandler.
 */
public interface FileChooserCallback {
    /**
     * WebChromeHandler returns true, so implementations must answer filePathCallback.
     */
    void onFileChooserOpened(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
