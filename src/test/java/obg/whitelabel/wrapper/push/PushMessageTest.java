/*
 * Checks the push setup the application performs at start and what the app does when the push
 * library reports a message as tapped or only delivered. Tests reach the library through the
 * static PushConnector.mPushConnector, calling its callbacks as the library would, then watch the
 * application shadow for started activities and Firebase Analytics for logged events. Opening a
 * link waits for a delay, so nextOpenedUrl advances the main looper by two seconds before reading.
 * Two Application subclasses, chosen through Config, give a store build and a broken settings
 * asset.
 */
package obg.whitelabel.wrapper.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import ie.imobile.extremepush.PushConnector;
import ie.imobile.extremepush.api.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import obg.push.xtremepush.bootstrapping.XtremePushBootstrap;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.stub.server.ApiStubServer;
import obg.whitelabel.wrapper.main.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * Push as the app's start sets it up, and the app's handling of a tapped message.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Pairs alternate keys and values; an odd count would index past the end and throw.
     */
    private static Message message(String... keysAndValues) {
        Message message = new Message();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return message;
    }

    /**
     * Callers take the count before acting and index from it, so each test looks only at the
     * events it caused.
     */
    private static List<Pair<String, Bundle>> analyticsEvents() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
    }

    /** The URL an opened link would show, once the handler's delay has passed. */
    private static String nextOpenedUrl() {
        // Advances the main looper's clock two seconds so delayed posts run; each read consumes
        // one started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void pushIsSetUpFromItsAsset() {
        // Both values are expected to come from the push settings asset read when the application
        // started.
        assertEquals("bS4fXtremePushAppKey01", PushConnector.mPushConnector.getAppKey());
        assertEquals("104729384756", PushConnector.mPushConnector.getSenderId());
    }

    @Test
    public void aTappedMessagesPushOpensTheRoutedPageWithTheOptIn() throws Exception {
        // A local route server on port 8089 answering the messages key with /inbox; it is stopped
        // in finally so a failed assertion does not leave the port bound.
        ApiStubServer server = new ApiStubServer().setRoute("messages", "/inbox").start(8089);
        try {
            int before = analyticsEvents().size();
            Message message = message("actionKey", "messages", "actionOptin", "yes");
            // The route is fetched before the activity starts, so the loop below polls for up to
            // ten seconds, idling the main looper every 5 ms until an intent appears.
            PushConnector.mPushConnector.tapped(message);

            // the routes come from the server first
            ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
            Intent intent = null;
            for (long end = System.currentTimeMillis() + 10_000; intent == null && System.currentTimeMillis() < end; Thread.sleep(5)) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = application.getNextStartedActivity();
            }
            // The page is the route on the site base with actionOptin as the optin parameter:
            // /inbox and yes give .../en/inbox?optin=yes.
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra(WebViewActivity.EXTRA_IS_GAME_OPEN_DIRECTLY, false));
            assertEquals("https://www.site.example/en/inbox?optin=yes", intent.getStringExtra(WebViewActivity.EXTRA_GAME_URL));
            assertEquals("push_clicked", analyticsEvents().get(before).first);
            assertEquals("messages", analyticsEvents().get(before).second.getString("deeplink"));

            // the route is known now: the next tap opens the page without asking again
            PushConnector.mPushConnector.tapped(message);
            assertEquals("https://www.site.example/en/inbox?optin=yes",
                    application.getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_GAME_URL));
            assertEquals(1, server.routeRequests());
            assertEquals(before + 2, analyticsEvents().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTappedStoreMessageOpensTheOutOfStoreUrlAndLogsTheClick() {
        int before = analyticsEvents().size();
        // The key ends in a space; the event is expected to record it exactly as sent, and in this
        // build the out-of-store URL is expected to open.
        PushConnector.mPushConnector.tapped(message("actionKey", "playstore_package ", "actionValue", "com.example.partner",
                "out-of-store-url", "https://partner.example/app.apk"));

        assertEquals("https://partner.example/app.apk", nextOpenedUrl());
        Pair<String, Bundle> event = analyticsEvents().get(before);
        assertEquals("push_clicked", event.first);
        assertEquals("playstore_package ", event.second.getString("deeplink"));
    }

    @Test
    public void aResponseOtherThanAClickDoesNothing() {
        int before = analyticsEvents().size();
        // delivered rather than tapped: after the same two-second wait nothing starts and no event
        // is logged.
        PushConnector.mPushConnector.delivered(message("actionKey", "playstore_package", "out-of-store-url", "https://partner.example/app.apk"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(before, analyticsEvents().size());
    }

    /** A store build: its package name ends in "play". */
    public static class PlayStoreApplication extends WrapperWhitelabelApplication {
        @Override
        public String getPackageName() {
            // The suffix goes on whatever the base class reports, e.g. a package a.b is reported
            // as a.bplay.
            return super.getPackageName() + "play";
        }
    }

    @Test
    @Config(application = PlayStoreApplication.class)
    public void aStoreBuildReadsItsOwnSettingsAndOpensTheStore() {
        // A store build is expected to load a different app key from its own settings.
        assertEquals("bS4fXtremePushPlayKey01", PushConnector.mPushConnector.getAppKey());

        PushConnector.mPushConnector.tapped(message("actionKey", "playstore_package", "actionValue", "com.example.partner",
                "out-of-store-url", "https://partner.example/app.apk"));

        // In a store build the partner package is expected to open as a market details link.
        assertEquals("market://details?id=com.example.partner", nextOpenedUrl());

        // a device with no store app: the out-of-store URL opens in its place
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, only intents with a registered resolver can start; with a
        // browser registered for the out-of-store URL alone, the market link cannot resolve and
        // the URL is expected instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://partner.example/app.apk")), browser);
        PushConnector.mPushConnector.tapped(message("actionKey", "playstore_package", "actionValue", "com.example.partner",
                "out-of-store-url", "https://partner.example/app.apk"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("https://partner.example/app.apk", nextOpenedUrl());
    }

    /** The app with a push settings file that is not JSON, over its own assets. */
    public static class BrokenPushSettingsApplication extends WrapperWhitelabelApplication {
        /**
         * Built on the first call to getAssets and then reused.
         */
        private AssetManager assets;

        @Override
        public AssetManager getAssets() {
            if (assets == null) {
                try {
                    // A temporary zip laid out like an APK, holding only the push settings file
                    // with truncated JSON that cannot be parsed.
                    File apk = File.createTempFile("broken-push", ".apk");
                    apk.deleteOnExit();
                    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                        zip.putNextEntry(new ZipEntry("assets/configuration/xtremepush.json"));
                        zip.write("{\"appKey\": ".getBytes(StandardCharsets.UTF_8));
                    }
                    // The no-argument constructor and addAssetPath of AssetManager are hidden, so
                    // they are reached by reflection; the app's own assets and the temporary file
                    // are both added, and any failure becomes an IllegalStateException.
                    assets = AssetManager.class.getConstructor().newInstance();
                    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, getPackageResourcePath());
                    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return assets;
        }
    }

    @Test
    @Config(application = BrokenPushSettingsApplication.class)
    public void brokenSettingsLeavePushDisabledAndTheAppRunning() {
        // the app's start ran it once; run again, setup must not let the error out
        PushConnector.mPushConnector = null;
        // With the connector cleared, setup run again must neither throw nor create a connector,
        // since the settings cannot be read.
        new XtremePushBootstrap().asyncInit();
        assertNull(PushConnector.mPushConnector);

        // The main activity is still expected to start and stay open with push disabled.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
