/*
 * WebView subclass that sends extra HTTP headers chosen by host, can size itself to a fixed
 * width-to-height ratio, and hands the back key to a listener. Headers are stored per host string,
 * with the null key holding ones sent to every host; both loadUrl overrides resolve the URL's host
 * and merge those sets before delegating. The ratio survives state saving by wrapping the
 * WebView's own state in a Bundle.
 */
package com.global.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.model.CustomHeader;
import com.global.ui.view.web.PxWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class PxWebView extends WebView {
    private PxWebViewClient webViewClient;
    private OnBackPressedListener backPressedListener;
    /**
     * The ratio is used only when both parts are non-null and non-zero; otherwise onMeasure
     * measures normally.
     */
    private Integer widthRatio = null;
    private Integer heightRatio = null;
    private boolean debugEnabled = false;
    /**
     * Outer key is a host name as returned by Uri.getHost, or null for headers sent with every
     * request; inner map is header name to value.
     */
    private Map<String, Map<String, String>> extraHeaders = new HashMap<>();

    public interface OnBackPressedListener {
        void onBackPressed(PxWebView webView);
    }

    public PxWebView(Context context) {
        super(context);
        init(context, null);
    }

    public PxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PxWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private Map<String, String> mergeHeaders(String host) {
        // Defaults go in first and host entries second, so a host value wins: defaults {A=1} and
        // host {A=2,B=3} merge to {A=2,B=3}. A new map is built each call, so callers may add to
        // it freely.
        Map<String, String> defaultHeaders = extraHeaders.get(null);
        Map<String, String> mappedHeaders = extraHeaders.get(host);

        Map<String, String> merged = new HashMap<>();
        if(defaultHeaders != null)
            merged.putAll(defaultHeaders);
        if(mappedHeaders != null)
            merged.putAll(mappedHeaders);

        return merged;
    }

    private void init(Context context, AttributeSet attrs) {
        // Skipped in the layout editor preview, where WebView setup is not needed for rendering.
        if(!isInEditMode()) {

            webViewClient = new PxWebViewClient();

            WebSettings settings = getSettings();
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setSupportZoom(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            setWebChromeClient(new WebChromeClient());

            setWebViewClient(webViewClient);

            // Content debugging follows the app's debuggable flag unless setDebug changes it
            // later.
            debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            if(debugEnabled)
                setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * A null urlOrDomain adds to the all-hosts set. Only keys equal to a URL's exact host are
     * matched at load time. A repeated header name replaces its earlier value. Returns this so
     * calls can be chained.
     */
    public PxWebView addHeaders(String urlOrDomain, CustomHeader... customHeaders) {
        if(customHeaders != null && customHeaders.length != 0) {
            Map<String, String> map = extraHeaders.get(urlOrDomain);
            if(map == null) {
                map = new HashMap<>();
                extraHeaders.put(urlOrDomain, map);
            }

            for(CustomHeader customHeader : customHeaders)
                map.put(customHeader.getKey(), customHeader.getValue());
        }

        return this;
    }

    public void clearRatio() {
        // Requests a new layout only when a ratio was actually set.
        if(widthRatio != null || heightRatio != null) {
            widthRatio = null;
            heightRatio = null;
            requestLayout();
        }
    }

    public void setRatio(Integer w, Integer h) {
        // Nothing changes unless a non-null argument differs from its stored value; then both
        // parts are replaced together, nulls included.
        if((w != null && !w.equals(widthRatio)) || (h != null && !h.equals(heightRatio))) {
            widthRatio = w;
            heightRatio = h;
            requestLayout();
        }
    }

    /**
     * Checks the merged view, so a default header reports true for every host.
     */
    public boolean hasHeader(String hostName, String key) {
        return mergeHeaders(hostName).containsKey(key);
    }

    public boolean removeHeaders(String hostName, String... headerKeys) {
        Map<String, String> defaultHeaders = extraHeaders.get(null);
        Map<String, String> mappedHeaders = extraHeaders.get(hostName);

        String targetKey;
        // Each key is looked up in the all-hosts set first and only then in the host's set. The
        // loop returns false at the first key found in neither, leaving keys removed before it
        // gone.
        for(int i = 0; i < headerKeys.length; i++) {
            targetKey = headerKeys[i];
            if(defaultHeaders != null && defaultHeaders.containsKey(targetKey))
                defaultHeaders.remove(targetKey);
            else if(mappedHeaders != null && mappedHeaders.containsKey(targetKey))
                mappedHeaders.remove(targetKey);
            else return false;
        }

        return true;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    @Override
    public void loadUrl(String urlString) {
        // A null URL is ignored instead of being passed on.
        if(urlString == null)
            return;

        // URLs without a host, such as javascript: ones, give a null host, so only the all-hosts
        // headers are sent.
        String hostName = Uri.parse(urlString).getHost();
        super.loadUrl(urlString, mergeHeaders(hostName));
    }

    @Override
    public void loadUrl(String urlString, Map<String, String> additionalHttpHeaders) {
        String hostName = Uri.parse(urlString).getHost();

        // Caller-supplied headers are applied last, so they override both stored sets for this
        // request.
        Map<String, String> headers = mergeHeaders(hostName);
        if(additionalHttpHeaders != null)
            headers.putAll(additionalHttpHeaders);

        super.loadUrl(urlString, headers);
    }

    /**
     * Numeric fields get the decimal flag so the keyboard allows a decimal point; their other
     * flags stay, and other classes (phone numbers among them) are left as they are.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection con = super.onCreateInputConnection(outAttrs);
        if ((outAttrs.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
            outAttrs.inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        return con;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a listener set, the back key is consumed and the WebView does not handle it itself.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if(backPressedListener != null) {
                backPressedListener.onBackPressed(this);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Falls back to normal measuring unless both ratio parts are set and non-zero. Example: width
     * 1080, ratio 16:9 gives height 607; if only 500 fits, width becomes 888. An unspecified
     * height, as in a scrolling parent, sets no limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(widthRatio == null || widthRatio == 0 || heightRatio == null || heightRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = width * heightRatio / widthRatio;

        if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && measuredHeight > height) {
            measuredHeight = height;
            width = measuredHeight * widthRatio / heightRatio;
        }
        else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = width * heightRatio / widthRatio;
        }

        // Both sizes are then passed as EXACTLY, so the parent's original spec modes no longer
        // matter.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state != null && state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            // getInt returns 0 for a missing key, so a ratio saved as null comes back as 0, which
            // onMeasure treats as unset.
            heightRatio = bundle.getInt("HEIGHT_RATIO");
            widthRatio = bundle.getInt("WIDTH_RATIO");
            // Unwraps the WebView's own state before passing it to super; a non-Bundle state is
            // passed on as is.
            state = bundle.getParcelable("WEBVIEW_STATE");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is nested under its own key so the ratio can be saved next to it.
        bundle.putParcelable("WEBVIEW_STATE", super.onSaveInstanceState());

        if(widthRatio != null)
            bundle.putInt("WIDTH_RATIO", widthRatio);
        if(heightRatio != null)
            bundle.putInt("HEIGHT_RATIO", heightRatio);

        return bundle;
    }

    @Override
    public void reload() {
        // Goes through the overridden loadUrl; a javascript: URL has no host, so only the
        // all-hosts headers are merged in.
        loadUrl("javascript:window.location.reload( true )");
    }

    public void setBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    public void setDebug(boolean enabled) {
        debugEnabled = enabled;
        // setWebContentsDebuggingEnabled is static and applies to every WebView in the app, not
        // just this one.
        if(!isInEditMode())
            setWebContentsDebuggingEnabled(enabled);
    }
}
