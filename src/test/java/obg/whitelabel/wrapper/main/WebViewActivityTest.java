/*
 * Runs WebViewActivity under Robolectric and checks app startup, the login-at-start feature, site
 * loading, session reloads on login and logout, error recovery, back handling and render-process
 * recovery. The tests reach the shared dependency graph through root() and create the activity
 * through start. start writes the login.ShowAtStartup mode into the config and registers the
 * feature before building the activity. The tests then drive the WebView by calling its
 * WebViewClient callbacks directly, taken from the Robolectric shadow. Where the code under test
 * posts work, the main looper is idled before asserting. The login test also runs a stub API
 * server on port 8089 for its duration.
 */
package obg.whitelabel.wrapper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.global.ui.view.PxWebView;

import io.fabric.sdk.android.Fabric;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import obg.authentication.model.request.Credentials;
import obg.authentication.service.AuthenticationService;

import obg.common.core.ioc.CommonCoreDependencyProvider;
import obg.customer.login.ui.error.ErrorFragment;
import obg.customer.login.ui.feature.CustomerLoginUiFeatures.LoginShowAtStartup;
import obg.customer.login.ui.feature.CustomerLoginUiFeatures.LoginShowAtStartupMode;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.whitelabel.wrapper.R;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;
import obg.whitelabel.wrapper.login.LoginActivity;
import obg.stub.server.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app as Android starts it: the manifest's Application, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String SITE = "https://www.site.example/en/";

    private static WrapperWhitelabelRootComponent root() {
        return (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
    }

    private static WebViewActivity start(LoginShowAtStartupMode mode, Intent intent) {
        // The mode goes into the config before the feature is registered, so the feature
        // registered here carries it; several calls in one test each overwrite the previous mode.
        root().configurationService().getConfig().getFeatures().put("login.ShowAtStartup", mode.name());
        root().featureRegistry().register(new LoginShowAtStartup());
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent);
        // setup() takes the activity through create, start and resume before returning it.
        return controller.setup().get();
    }

    private static WebViewActivity start() {
        return start(LoginShowAtStartupMode.Never, null);
    }

    private static PxWebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    private static WebViewClient client(PxWebView webView) {
        return shadowOf(webView).getWebViewClient();
    }

    /**
     * A plain GET flagged as main-frame; only the URL varies, and the error test passes it for
     * SITE.
     */
    private static WebResourceRequest mainFrameRequest(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void applicationBuildsTheGraphAndStartsTheModules() {
        // Passes only if the Application built the graph, ran the login module's bootstrap and
        // started Crashlytics through Fabric before the test body.
        assertNotNull(CommonCoreDependencyProvider.get());
        assertNotNull(CustomerLoginUiDependencyProvider.get());
        // registered by the login module's bootstrap, with the state from the settings
        assertEquals(LoginShowAtStartupMode.Never, root().featureRegistry().getFeature(LoginShowAtStartup.class).getState());
        assertTrue(Fabric.getKits().stream().anyMatch(kit -> kit instanceof Crashlytics && ((Crashlytics) kit).isStarted()));
    }

    @Test
    public void loginOpensAtStartPerTheFeature() {
        WebViewActivity activity = start(LoginShowAtStartupMode.Always, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG_WEBVIEW") instanceof WebViewFragment);

        // EnforcedAlways still starts nothing when the intent asks to open a game directly.
        activity = start(LoginShowAtStartupMode.EnforcedAlways,
                new Intent().putExtra(WebViewActivity.EXTRA_IS_GAME_OPEN_DIRECTLY, true));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // credential modes open it only once a login stored credentials
        activity = start(LoginShowAtStartupMode.OnlyWithCredentials, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Credentials stored through the shared pin service stay for later start calls in this
        // test, so the next activity sees them.
        root().pinService().storeLoginCredentials("anna@example.com", "Secret123", "1234");
        activity = start(LoginShowAtStartupMode.EnforcedOnlyWithCredentials, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Checked after credentials exist, so Never holds even when credentials are stored.
        activity = start(LoginShowAtStartupMode.Never, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSiteLoadsWithTheDeviceDetectionHeaderAndCookieAndTheSplashHidesOnLoad() {
        WebViewActivity activity = start();
        PxWebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);

        assertEquals(SITE, shadow.getLastLoadedUrl());
        String deviceDetection = shadow.getLastAdditionalHttpHeaders().get("DeviceDetection");
        assertTrue(deviceDetection, deviceDetection.contains("\"os\":\"Android\""));
        assertTrue(CookieManager.getInstance().getCookie("www.site.example/").contains("DeviceDetection="));
        // Before the page finishes, the window is fullscreen behind the splash.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Calling the client directly simulates WebView finishing the load; afterwards the splash
        // is gone and the fullscreen flag is cleared.
        client(webView).onPageFinished(webView, SITE);
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void loginAndLogoutReloadTheSiteWithAndWithoutTheSession() throws Exception {
        // Demo accounts provide the player used below, and the finally block stops the server even
        // when an assertion fails.
        ApiStubServer server = new ApiStubServer().addDemoAccounts().start(8089);
        try {
            WebViewActivity activity = start();
            PxWebView webView = webView(activity);
            View loading = activity.findViewById(R.id.loading_screen);
            AuthenticationService authentication = root().authenticationService();

            // The login result is waited for with idleUntil instead of being assumed when run()
            // returns.
            authentication.login(new Credentials("player@example.com", "Secret123")).run();
            idleUntil(authentication::isLoggedIn);
            // After login the site cookie carries the session token, the loading screen shows and
            // SITE is loaded again.
            assertTrue(CookieManager.getInstance().getCookie("www.site.example/")
                    .contains("NativeSessionToken=" + root().session().getToken()));
            assertEquals(View.VISIBLE, loading.getVisibility());
            assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
            // The first broadcast the app sent is expected to be the widget update.
            Intent widgetUpdate = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, widgetUpdate.getAction());

            // Finishing the page first means the VISIBLE check after logout is made after a
            // completed load.
            client(webView).onPageFinished(webView, SITE);
            authentication.logout().run();
            idleUntil(() -> !authentication.isLoggedIn());
            assertEquals(View.VISIBLE, loading.getVisibility());

            WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_WEBVIEW");
            // Calls the fragment's listener field directly; the JSON argument must appear as the
            // detail of an obgSuspiciousLogin event in the next loaded URL, once the idled looper
            // runs the queued work.
            fragment.authenticationEventListener.onSuspiciousLogin("{\"ip\":\"1.2.3.4\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(webView).getLastLoadedUrl().contains("obgSuspiciousLogin\", {detail: {\"ip\""));
        } finally {
            server.stop();
        }
    }

    /**
     * Polls for up to 10 s, idling the main looper and then sleeping 5 ms per round, so about
     * 2,000 rounds at most. The condition is tested before each round, so a condition that already
     * holds costs no idling. The final assert fails the test if the deadline came first.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aPageLoadErrorShowsTheErrorScreenAndRefreshBringsTheSiteBack() {
        WebViewActivity activity = start();
        PxWebView webView = webView(activity);
        // ERROR_HOST_LOOKUP on a main-frame request for SITE; the ErrorFragment is then expected
        // to show that URL as its message.
        client(webView).onReceivedError(webView, mainFrameRequest(SITE), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        shadowOf(Looper.getMainLooper()).idle();

        ErrorFragment error = (ErrorFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_ERROR");
        assertEquals(SITE, ((TextView) error.getView().findViewById(obg.customer.login.ui.R.id.error_message)).getText().toString());

        // Refresh must bring the WebView fragment back under its tag, with a WebView in the
        // layout.
        error.getView().findViewById(obg.customer.login.ui.R.id.refresh_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG_WEBVIEW") instanceof WebViewFragment);
        assertNotNull(webView(activity));
    }

    @Test
    public void backGoesBackInTheHistoryElseLeavesToTheHomeScreen() {
        WebViewActivity activity = start();
        PxWebView webView = webView(activity);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With history, back is consumed and goBack runs exactly once, and nothing is started.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(webView.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without history, back starts a home-category intent.
        shadowOf(webView).setCanGoBack(false);
        webView.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aDeadRenderProcessGetsANewSetUpWebViewThatTheScreenThenUses() {
        WebViewActivity activity = start();
        PxWebView old = webView(activity);
        ViewGroup holder = activity.findViewById(R.id.webview_holder);

        // Returning true tells WebView the app handled the dead renderer. The holder must then
        // hold exactly one WebView, newly created, with its own client and the DeviceDetection
        // header for the site host.
        assertTrue(client(old).onRenderProcessGone(old, null));
        assertEquals(1, holder.getChildCount());
        PxWebView fresh = (PxWebView) holder.getChildAt(0);
        assertNotSame(old, fresh);
        assertNotNull(client(fresh));
        assertTrue(fresh.hasHeader("www.site.example", "DeviceDetection"));

        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_WEBVIEW");
        // The fragment's later loads go to the new WebView, so sign-up loads SITE plus "register"
        // there.
        fragment.onSignUpClicked();
        assertEquals("https://www.site.example/en/register", shadowOf(fresh).getLastLoadedUrl());
    }
}
