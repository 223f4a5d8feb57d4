/*
 * Exercises the chrome client's file-upload and geolocation requests through the
 * runtime-permission flow, and the home-screen widget's path into a directly opened game.
 * answerPermissions plays both the user's choice and the permission screen's result, and the
 * upload chooser's result is fed to the web view fragment under request code 222. Every page
 * callback appends to the shared answers list, so its size and order show how often and with what
 * each request was answered. Each test gets its own activity from the field initializers.
 */
package obg.whitelabel.wrapper.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import com.global.ui.view.PxWebView;

import java.util.ArrayList;
import java.util.List;

import obg.whitelabel.wrapper.R;
import obg.whitelabel.wrapper.widget.LastPlayedGameWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The services the web view hands its requests to: file upload, geolocation, and the widget that
 * opens a game.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewServicesTest {

    /**
     * The permissions the upload flow is expected to request; assertArrayEquals compares their
     * order as well.
     */
    private static final String[] UPLOAD = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    private final WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    private final PxWebView webView = activity.findViewById(R.id.webview);
    private final WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
    /**
     * Every value a page callback receives, appended in call order.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Answers the pending permission request as the system does: the user grants (or not), and the
     * permission screen the activity started returns what the app now holds. Returns what was asked.
     */
    private String[] answerPermissions(boolean grant) {
        // Call only after the code under test has requested permissions; the names are taken from
        // that last request.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (grant) {
            shadowOf(app).grantPermissions(asked);
        }
        // Results come from a real permission check, so a refusal reports PERMISSION_DENIED for
        // each name and a grant PERMISSION_GRANTED; the three upload names give three entries.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = activity.checkSelfPermission(asked[i]);
        }
        // The activity is expected to have started a permission screen for a result; answering
        // that exact intent routes the names and results back as the platform does.
        Intent permissionScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(permissionScreen, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return asked;
    }

    private void chooseFile() {
        // An image-only, single-file request with capture off; whatever the page is answered with
        // lands in answers.
        chrome.onShowFileChooser(webView, (ValueCallback<Uri[]>) answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
    }

    /** The chooser's answer as the fragment receives it for its request code. */
    private void chooserResult(int resultCode, Intent data) {
        // Request code 222 is the one the upload chooser result is delivered under, on the
        // fragment tagged TAG_WEBVIEW.
        fragment().onActivityResult(222, resultCode, data);
    }

    private Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentByTag("TAG_WEBVIEW");
    }

    @Test
    public void uploadAsksForPermissionsOpensTheChooserWithTheCameraAndAnswersThePage() {
        // Gives the package manager a camera app so an image-capture intent can be offered inside
        // the chooser.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        chooseFile();
        // A refusal is expected to answer the page once, with null.
        assertArrayEquals(UPLOAD, answerPermissions(false));
        assertArrayEquals(new Object[]{null}, answers.toArray());
        // a refusal that comes again, as after the activity was recreated, has nobody to tell
        fragment().onRequestPermissionsResult(223, UPLOAD, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Still one answer: the repeated denial under code 223 must not reach the callback that
        // was already answered.
        assertEquals(1, answers.size());

        chooseFile();
        answerPermissions(true);
        // After a grant the chooser is expected to start, its first initial intent being the
        // camera capture, whose output URI must use the app's provider authority.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.obvato.android.betsafe.provider", photo.getAuthority());
        // A picked document is expected to reach the page as a one-element array.
        chooserResult(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/id.png")));
        assertEquals(Uri.parse("content://docs/id.png"), ((Uri[]) answers.get(1))[0]);

        // a cancelled chooser answers the page with nothing; a stray result after it changes nothing
        chooseFile();
        // The permissions are already held from the grant above, so the chooser is expected at
        // once without another prompt.
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        chooserResult(Activity.RESULT_CANCELED, null);
        chooserResult(Activity.RESULT_CANCELED, null);
        // Two cancels give one answer: the second finds no pending callback.
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
    }

    @Test
    public void aPageGetsTheLocationOnceThePermissionsAreGranted() {
        // Records origin, allow and retain joined, e.g. a refused, not-remembered prompt gives the
        // origin followed by falsefalse.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + allow + retain);
        chrome.onGeolocationPermissionsShowPrompt("https://www.site.example/", callback);
        assertArrayEquals(LOCATION, answerPermissions(false));
        assertEquals(List.of("https://www.site.example/falsefalse"), answers);

        // After a grant the prompt is answered true; the third prompt, with the permissions
        // already held, is expected to answer at once without asking.
        chrome.onGeolocationPermissionsShowPrompt("https://www.site.example/", callback);
        answerPermissions(true);
        chrome.onGeolocationPermissionsShowPrompt("https://www.site.example/", callback);
        assertEquals(List.of("https://www.site.example/falsefalse", "https://www.site.example/truefalse", "https://www.site.example/truefalse"), answers);
    }

    @Test
    public void theWidgetOpensTheGameDirectlyAndBackGoesToTheSiteOnce() {
        // Creates the widget through the AppWidgetManager shadow and clicks its view, which is
        // expected to start WebViewActivity flagged to open a game directly on the site's start
        // page.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(LastPlayedGameWidgetProvider.class, R.layout.widget_last_played_game);
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra(WebViewActivity.EXTRA_IS_GAME_OPEN_DIRECTLY, false));
        String url = game.getStringExtra(WebViewActivity.EXTRA_GAME_URL);
        assertEquals("https://www.site.example/en/", url);

        // a game of its own (as push opens one): back leaves it for the site
        url = "https://www.site.example/en/games/starburst";
        // A second activity from the same intent but with a specific game URL, which it is
        // expected to load first.
        WebViewActivity opened = Robolectric.buildActivity(WebViewActivity.class, game.putExtra(WebViewActivity.EXTRA_GAME_URL, url)).setup().get();
        PxWebView gameView = opened.findViewById(R.id.webview);
        assertEquals(url, shadowOf(gameView).getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is expected to load the site's start page without starting anything; the
        // second goes to the home screen, leaving no history to go back through.
        gameView.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(shadowOf(opened).getNextStartedActivity());
        assertEquals("https://www.site.example/en/", shadowOf(gameView).getLastLoadedUrl());
        gameView.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(opened).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(gameView.canGoBack());
    }
}
