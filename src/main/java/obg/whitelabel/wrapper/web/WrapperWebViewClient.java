package obg.whitelabel.wrapper.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.global.ui.view.web.PxWebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI library's client with the wrapper's page events: load, load error, a dead render process
 * and deeplinks out of the site, each handed to the registered WebViewListeners.
 */
public class WrapperWebViewClient extends PxWebViewClient {

    private final Context context;
    /**
     * Listeners are called in the order added and never removed. The list is not synchronized, so
     * add listeners on the main thread, where WebView callbacks run.
     */
    private final List<WebViewListener> callbacks = new ArrayList<>();

    public WrapperWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * Games are laid out for the device width, which the viewport tag injected after each page
     * load gives them.
     */
    public void allowGameAspectRatioCorrection() {
        setAutomaticViewportMetatagInjection(true);
    }

    /**
     * Returns this so registrations chain. A listener added twice is called twice.
     */
    public WrapperWebViewClient addCallback(WebViewListener callback) {
        callbacks.add(callback);
        return this;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The library's own page-finished handling runs before any listener hears of the load.
        super.onPageFinished(view, url);
        for (WebViewListener callback : callbacks) {
            callback.onPageLoaded();
        }
    }

    /**
     * Only the main frame's failure replaces the site with the error page; a failing image or
     * script inside a working page does not.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            for (WebViewListener callback : callbacks) {
                callback.onPageLoadError(request.getUrl().toString());
            }
        }
    }

    /**
     * Returning true keeps the app alive; the listeners build a new web view.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The dead WebView must not be used again, so listeners replace it before this returns.
        for (WebViewListener callback : callbacks) {
            callback.onRenderProcessGone();
        }
        return true;
    }

    /**
     * A server redirect of the main frame moves the site to another host: the listeners set the
     * cookies again for that host before the WebView follows it. Links handled outside the site
     * are no redirect of it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Delegating to the String overload gives both overloads the same deeplink rule.
        if (shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // Subframe redirects and ordinary link clicks leave the cookies alone.
        if (request.isForMainFrame() && request.isRedirect()) {
            for (WebViewListener callback : callbacks) {
                callback.onCookieNeedsReload(url);
            }
        }
        // false lets the WebView load the URL itself.
        return false;
    }

    /**
     * URLs with a configured deeplink prefix leave the site as an intent; the rest go to the UI
     * library's handling of tel, mailto and bankid links.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String prefix = getDeeplinkPrefix(url);
        // If either check fails, the URL goes on to the library's handling.
        if (deeplinkPrefixes != null && prefix != null && deeplinkPrefixes.contains(prefix)) {
            // The intent carries the full URL, and the listeners decide how to start it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            for (WebViewListener callback : callbacks) {
                callback.onDeeplinkReceived(intent);
            }
            // true keeps the deeplink out of the web view even when no listener is registered.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
