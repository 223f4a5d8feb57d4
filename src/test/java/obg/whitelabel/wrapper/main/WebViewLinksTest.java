/*
 * Drives the activity's web view the way Android and the WebView do (new intents, URL-loading
 * callbacks on the WebViewClient, window-creation callbacks on the WebChromeClient) and checks
 * which page loads or which activity starts. JUnit makes a fresh test instance for each method, so
 * every test gets its own created and resumed activity from the field initializers. Started
 * intents are read back from the activity shadow's queue, and each getNextStartedActivity call
 * consumes one, so the order of the assertions matters.
 */
package obg.whitelabel.wrapper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.global.ui.view.PxWebView;

import java.util.Collections;
import java.util.Map;

import obg.whitelabel.wrapper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Links into and out of the site: intent extras, deeplinks, redirects, tel/mailto/bankid and
 * window.open, driven as Android and the WebView drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewLinksTest {

    /**
     * The controller is set up here, so the activity is already created, started and resumed
     * before any test body runs.
     */
    private final ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class).setup();
    private final WebViewActivity activity = controller.get();
    private final PxWebView webView = activity.findViewById(R.id.webview);
    /**
     * Calling this client directly takes the WebView's place in deciding whether a URL loads in
     * the page (false) or is handled by the app (true).
     */
    private final WebViewClient client = shadowOf(webView).getWebViewClient();

    /**
     * Builds a top-level navigation request whose only variable besides the URL is isRedirect,
     * which the cookie checks below depend on; everything else is fixed: no gesture, GET, no
     * headers.
     */
    private static WebResourceRequest mainFrame(String url, boolean redirect) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Delivers a new intent with one boolean extra through pause, onNewIntent and resume, then
     * returns the URL the web view loaded last, so each call reflects only that one link extra.
     */
    private String openedWith(String extra) {
        controller.pause().newIntent(new Intent().putExtra(extra, true)).resume();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void linkExtrasOpenTheMatchingPage() {
        assertEquals("https://www.site.example/en/deposit", openedWith("LINK_DEPOSIT"));
        assertEquals("https://www.site.example/en/register", openedWith("LINK_REGISTER"));
        assertEquals("https://www.site.example/en/forgot-password", openedWith("LINK_FORGOT_PASSWORD"));
        assertEquals("https://www.site.example/sv/logga-in", openedWith("LINK_BANKIDLOGIN"));
        // LINK_REFRESH is expected to reload the current page, so a known page is loaded first to
        // make the result tell apart from the earlier links.
        webView.loadUrl("https://www.site.example/en/casino");
        assertEquals("https://www.site.example/en/casino", openedWith("LINK_REFRESH"));
    }

    @Test
    public void deeplinksStartWhenOnlineAndARedirectGetsTheCookies() {
        // The string overload: a custom-scheme link is consumed and sent out as an ACTION_VIEW
        // intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "wrapperapp://games/starburst"));
        Intent deeplink = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, deeplink.getAction());
        assertEquals("wrapperapp://games/starburst", deeplink.getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the deeplink is still expected to be consumed, but no activity
        // may start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(client.shouldOverrideUrlLoading(webView, mainFrame("wrapperapp://games/starburst", false)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        CookieManager cookies = CookieManager.getInstance();
        // Cookies are read back by host plus a trailing slash; a plain, non-redirect request to
        // the host is expected to load normally and leave no cookie.
        assertFalse(client.shouldOverrideUrlLoading(webView, mainFrame("https://www.site7.example/en/", false)));
        assertNull(cookies.getCookie("www.site7.example/"));
        // The same URL as a redirect is expected to set a DeviceDetection cookie for its host
        // while still letting the WebView load it.
        assertFalse(client.shouldOverrideUrlLoading(webView, mainFrame("https://www.site7.example/en/", true)));
        assertTrue(cookies.getCookie("www.site7.example/").contains("DeviceDetection="));
        // once redirected, a host of another site gets none; a location that holds a space gets them
        client.shouldOverrideUrlLoading(webView, mainFrame("https://pay.other.example/", true));
        assertNull(cookies.getCookie("pay.other.example/"));
        // The unescaped space in the query must not stop the host from being recognised as the
        // site's own.
        assertFalse(client.shouldOverrideUrlLoading(webView, mainFrame("https://m.site7.example/en/search?q=book of dead", true)));
        assertTrue(cookies.getCookie("m.site7.example/").contains("DeviceDetection="));

        // a site redirected to its bare domain: another domain of the same top-level one gets none
        PxWebView other = Robolectric.buildActivity(WebViewActivity.class).setup().get().findViewById(R.id.webview);
        // A second activity with its own web view and client, whose redirect goes to the bare
        // domain site7.example; the cookie is expected there but not on pay.example, which shares
        // only the top-level domain.
        shadowOf(other).getWebViewClient().shouldOverrideUrlLoading(other, mainFrame("https://site7.example/en/", true));
        assertTrue(cookies.getCookie("site7.example/").contains("DeviceDetection="));
        shadowOf(other).getWebViewClient().shouldOverrideUrlLoading(other, mainFrame("https://pay.example/", true));
        assertNull(cookies.getCookie("pay.example/"));
    }

    @Test
    public void telMailtoAndBankidLinksGoToOtherAppsWithADialogWhenBankidIsMissing() {
        // A tel link is expected to open the dialer instead of loading in the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+4612345"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // The address is expected to be taken from before the query, so subject=Hi does not end up
        // in EXTRA_EMAIL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@site.example?subject=Hi"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@site.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With checkActivities on, starting an intent that nothing resolves fails, which imitates
        // a device without a bankid handler; a dialog is expected in place of a started activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "bankid:///?autostarttoken=abc"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The BankID app is not installed", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Registers an activity with a VIEW and DEFAULT filter for the bankid scheme, so the same
        // link now resolves and the started intent is expected to name that package.
        ComponentName bankId = new ComponentName("com.bankid.bus", "com.bankid.bus.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(bankId);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("bankid");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(bankId, filter);
        assertTrue(client.shouldOverrideUrlLoading(webView, "bankid:///?autostarttoken=abc"));
        assertEquals("com.bankid.bus", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    /**
     * Imitates the message the WebView passes to onCreateWindow: the target URL in its data bundle
     * and a WebViewTransport in obj, which the client fills with the new window's view; the
     * main-looper Handler gives the message a target.
     */
    private Message windowRequest(String url) {
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.getData().putString("url", url);
        message.obj = webView.new WebViewTransport();
        return message;
    }

    @Test
    public void windowOpenSendsSupportSitesOutLoadsOthersAndOverlaysDialogs() {
        // A non-dialog window: a support site outside the site is expected to leave the app as a
        // started activity, while a page of the site loads in the same web view.
        shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, windowRequest("https://gamcare.org/help"));
        assertEquals("https://gamcare.org/help", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, windowRequest("https://www.site.example/en/promo"));
        assertEquals("https://www.site.example/en/promo", shadowOf(webView).getLastLoadedUrl());

        // A dialog window with no URL is expected to be added as the last child of the web view's
        // parent, handed back through the transport, and given the same chrome client so its own
        // window requests follow these rules.
        ViewGroup holder = (ViewGroup) webView.getParent();
        Message dialog = windowRequest(null);
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, true, true, dialog));
        WebView overlay = (WebView) holder.getChildAt(holder.getChildCount() - 1);
        assertSame(overlay, ((WebView.WebViewTransport) dialog.obj).getWebView());
        assertSame(shadowOf(webView).getWebChromeClient(), shadowOf(overlay).getWebChromeClient());
    }
}
