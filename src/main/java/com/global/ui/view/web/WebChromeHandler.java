/*
 * Routes a WebView's browser-chrome events out of the page: popup windows, geolocation prompts and
 * file chooser requests. For non-dialog window requests it reads a URL and either hands it to an
 * external app, when the URL contains a SupportSite value, or loads it in the same view. Dialog
 * window requests get a new PxWebView stacked in the same parent. That overlay shares this
 * handler, so its own popups, prompts and file choosers pass through the same listeners.
 * Geolocation and file chooser requests are forwarded unchanged to the listeners given at
 * construction.
 */
package com.global.ui.view.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.binding.SupportSite;

import com.global.ui.view.PxWebView;

import java.util.Arrays;
import java.util.List;

public class WebChromeHandler
        extends WebChromeClient {
    private List<SupportSite> supportSites;
    private final FileChooserCallback fileChooserCallback;
    private final LocationAccessListener locationAccessListener;

    public WebChromeHandler(FileChooserCallback callback, LocationAccessListener locationAccessListener) {
        fileChooserCallback = callback;
        this.locationAccessListener = locationAccessListener;
        // A fixed list of all SupportSite enum values, which onCreateWindow matches against URLs
        // by substring.
        supportSites = Arrays.asList(SupportSite.values());
    }

    @Override
    public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (!isDialog) {
            // Open links to supported sites externally, load anything else in this view.
            view.requestFocusNodeHref(resultMsg);
            // The "url" entry is read from the message data after requestFocusNodeHref is asked to
            // fill it. When the entry is missing nothing is loaded, but the method still returns
            // true.
            String url = resultMsg.getData().getString("url");

            if (url != null) {
                for (SupportSite site : supportSites) {
                    // Each site's toString is checked as a substring of the URL. The first site
                    // found wins, and the URL is opened with ACTION_VIEW by whatever app handles
                    // it.
                    if (url.contains(site.toString())) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                }

                view.loadUrl(url);
            }

        } else {
            // Create a new webView that we display as an overlay.

            final WebView originalWebView = view;

            // The cast requires the WebView to sit inside a ViewGroup, because the overlay is
            // added to this parent.
            final ViewGroup parent = (ViewGroup) view.getParent();

            WebView otherWebView = new PxWebView(view.getContext()) {
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    // Only the down event of the back key is handled here. Every other key and
                    // action falls through to the default WebView handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                // If we can go further back - dont remove the current webView.
                                if (canGoBack()) {
                                    // A back press first walks the overlay's own history. Only
                                    // when no history is left is the overlay removed and the
                                    // original view shown again.
                                    goBack();
                                } else {
                                    // Set the original view as visible again.
                                    originalWebView.setVisibility(View.VISIBLE);

                                    // Remove this view
                                    parent.removeView(this);
                                    parent.requestLayout();
                                }

                                // Returning true consumes the back press so it does not also reach
                                // the activity.
                                return true;
                        }
                    }
                    return super.onKeyDown(keyCode, event);
                }
            };
            // The overlay gets its own client with viewport injection on, plus wide viewport and
            // overview mode, so popup pages scale to the screen width.
            PxWebViewClient webViewClient = new PxWebViewClient();
            webViewClient.setAutomaticViewportMetatagInjection(true);
            otherWebView.setWebViewClient(webViewClient);
            // Sharing this handler means nested popups, geolocation prompts and file choosers from
            // the overlay reach the same listeners.
            otherWebView.setWebChromeClient(this);
            otherWebView.getSettings().setUseWideViewPort(true);
            otherWebView.getSettings().setLoadWithOverviewMode(true);
            // Copying the layout params gives the overlay the same size rules as the original view
            // within the parent.
            otherWebView.setLayoutParams(view.getLayoutParams());

            // Add this webView to the parent so it covers the original one.
            parent.addView(otherWebView);

            // Give the new webView the focus.
            otherWebView.requestFocus();

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(otherWebView);
            // The transport must hold the new WebView before the message is sent. Sending it tells
            // the engine to load the popup into that view.
            resultMsg.sendToTarget();
        }
        return true;
    }

    /**
     * The listener now owns callback; the page waits for its answer.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        locationAccessListener.onLocationAccessed(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        fileChooserCallback.onFileChooserOpened(filePathCallback, fileChooserParams);
        // Returning true tells the WebView the request is being handled. filePathCallback then
        // waits until its new owner delivers a result, with null meaning cancel.
        return true;
    }

}
