package obg.whitelabel.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.global.ui.view.PxWebView;

import obg.stub.server.ApiStubServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command (README): starts the app as Android does, the manifest's Application first,
 * then its launcher activity, lets the web view report the first page as loaded, and writes what
 * the screen shows to target/app-start.png and target/app-start.txt with what the web view was
 * asked to load, with the stand-in of the operator's API running on the port the settings name. Run it with `mvn -B test -Dtest=AppStart`; the name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    /**
     * Starts the API server on port 8089, the port the settings' apiEndpoint names, before
     * anything in the app can call it.
     */
    @Test
    public void start() throws Exception {
        // the operator's API as the settings name it (apiEndpoint)
        ApiStubServer server = new ApiStubServer().addDemoAccounts().start(8089);
        try {
            startLauncher();
        } finally {
            // Stopping in finally frees the port even when the launch throws, so the next run can
            // bind 8089 again.
            server.stop();
        }
    }

    /**
     * The launcher activity comes from the package manager, not a class named here, so the
     * manifest decides what starts. get(0) takes the first match and throws when the manifest
     * declares none.
     */
    private void startLauncher() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() drives the activity through create, start and resume until it is visible.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        PxWebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        // The shadow web view loads nothing, so the activity's client is told by hand that the
        // last URL it was asked for has finished.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());

        Path out = Paths.get("target");
        Files.createDirectories(out);
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out. The qualifiers give 360 x 640 dp at xxhdpi's factor of 3, which is 1080 x 1920 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes draw() produce real pixels here.
        screen.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(out.resolve("app-start.png").toFile())) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(Files.newBufferedWriter(out.resolve("app-start.txt"), StandardCharsets.UTF_8))) {
            text.println("activity: " + activity.getClass().getName());
            text.println("url: " + shadow.getLastLoadedUrl());
            text.println("headers: " + shadow.getLastAdditionalHttpHeaders());
            // getUrl() can be null under the shadow, so the cookie lookup falls back to the URL
            // last asked for.
            text.println("cookies: " + CookieManager.getInstance().getCookie(webView.getUrl() == null
                    ? shadow.getLastLoadedUrl() : webView.getUrl()));
            text.println("view tree:");
            dump(text, screen, "  ");
        }
    }

    /**
     * Writes one line per view, depth first, with each level indented two spaces more than its
     * parent.
     */
    private static void dump(PrintWriter text, View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Only hidden views get a suffix; VISIBLE adds nothing.
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        // Buttons and edit fields are TextViews too, so they show their text.
        String label = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        text.println(indent + view.getClass().getSimpleName() + id + visibility + label);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(text, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
