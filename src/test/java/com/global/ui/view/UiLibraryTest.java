/*
 * Robolectric tests that drive the UI library from outside: each test inflates a library layout or
 * builds a library view, then checks what it shows or what it requested. A local HttpServer bound
 * to a free loopback port answers every path with the same 8 by 8 PNG. It also pushes each
 * requested path onto a queue, so image tests can wait for Glide's fetch and assert on its path.
 * The server starts before each test. Afterwards Glide.tearDown resets Glide's shared instance
 * before the server closes, so image loads from one test do not reach the next.
 */
package com.global.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.BR;
import app.binding.LayoutIds;
import app.binding.ViewIds;
import app.databinding.ImageTextBinding;
import app.databinding.TextBinding;
import app.databinding.WebViewBinding;
import app.item.IconItem;

/**
 * The UI library as another program uses it: list items bound through DataBindingUtil and the
 * binding mappers, the web popup layout, PxImageView loading through Glide, the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiLibraryTest {

    /** Serves a small PNG for any path and keeps the paths asked for. */
    private HttpServer imageServer;
    /**
     * The server's handler thread fills this queue and the test thread reads it, so poll with a
     * timeout can wait for a request to arrive.
     */
    private final BlockingQueue<String> requested = new LinkedBlockingQueue<>();
    private Context context;

    @Before
    public void startImageServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port; imageUrl reads back the one chosen.
        imageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        imageServer.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The PNG is fully written before the server starts, so png.size() is the exact body
            // length declared here.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        imageServer.start();
    }

    @After
    public void stop() {
        Glide.tearDown();
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        imageServer.stop(0);
    }

    private String imageUrl(String path) {
        return "http://127.0.0.1:" + imageServer.getAddress().getPort() + path;
    }

    /** A list item as a program implements it: its getters are bindable, its setters notify. */
    public static class Item extends BaseObservable implements IconItem<Item> {
        private String title;
        private final String icon;

        Item(String title, String icon) {
            this.title = title;
            this.icon = icon;
        }

        @Override
        public String getTitle() {
            return title;
        }

        void setTitle(String title) {
            this.title = title;
            // Without this notification the bound text would keep the old title; the first test's
            // second assertion depends on it.
            notifyPropertyChanged(BR.title);
        }

        @Override
        public String getIcon() {
            return icon;
        }
    }

    @Test
    public void titledItemShowsItsTitleAndFollowsItsChanges() {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.single_line_list_item, null, false);
        Item item = new Item("Deposit", null);

        binding.setVariable(BR.item, item);
        assertEquals("Deposit", binding.text.getText().toString());

        // The new title appears with no explicit rebind, through the property change that setTitle
        // notifies.
        item.setTitle("Withdraw");
        assertEquals("Withdraw", binding.text.getText().toString());
    }

    @Test
    public void iconItemShowsItsTitleAndLoadsItsIcon() throws Exception {
        ImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.single_line_list_item_with_image, null, false);

        binding.setVariable(BR.item, new Item("Casino", imageUrl("/icons/casino.png")));

        assertEquals("Casino", binding.text.getText().toString());
        // The icon load is observed on the server side; poll waits up to 10 seconds and returns
        // null on timeout, which then fails the comparison.
        assertEquals("/icons/casino.png", requested.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void webPopupBindingHoldsTheWebView() {
        WebViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.web_popup_activity, null, false);

        // The popup layout's view with this id is a PxWebView, so the popup uses the library's own
        // web view.
        PxWebView webView = binding.getRoot().findViewById(ViewIds.webview);
        webView.loadUrl("https://site.example/popup");
        assertEquals("https://site.example/popup", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void imageViewLoadsItsUrlThroughGlideAndAnEmptyUrlClearsIt() throws Exception {
        PxImageView image = new PxImageView(context);
        // Fixed 40 by 40 layout params give Glide a size to load at, since the view is never laid
        // out here.
        image.setLayoutParams(new ViewGroup.LayoutParams(40, 40));

        image.setImageUrl(imageUrl("/banner.png"));
        assertEquals("/banner.png", requested.poll(10, TimeUnit.SECONDS));
        // Glide delivers the drawable on the main looper, which Robolectric runs only when idled.
        // The loop idles it every 20 ms, for up to 10 seconds, until a drawable is set.
        for (long end = System.currentTimeMillis() + 10_000; image.getDrawable() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());

        // An empty URL clears the drawable at once, with no idling needed.
        image.setImageUrl("");
        assertNull(image.getDrawable());
    }

    @Test
    public void bottomBarTabSelectionReachesTheListenerAndMarksOneTab() {
        // the program registers the icon font its tabs use
        Iconify.with(new FontAwesomeModule());
        PxBottomBar bar = new PxBottomBar(context);
        // init is protected: a program calls it from a BottomBarTab subclass
        BottomBarTab home = new BottomBarTab(context);
        home.init(context, "Home", FontAwesomeIcons.fa_home, Color.RED);
        BottomBarTab games = new BottomBarTab(context);
        games.init(context, "Games", FontAwesomeIcons.fa_gamepad, Color.RED);
        bar.addTab(home);
        bar.addTab(games);
        List<Integer> selected = new ArrayList<>();
        // The listener is given the tab index, so the list records each click's index in order.
        bar.setOnBottomTabSelectedListener(selected::add);

        bar.getTab(1).performClick();
        bar.getTab(0).performClick();
        bar.getTab(1).performClick();

        assertEquals(List.of(1, 0, 1), selected);
        // Only the last clicked tab stays selected. The label of the selected tab, its second
        // child, takes the tab's color, while the other tab's label does not.
        assertTrue(games.isSelected());
        assertFalse(home.isSelected());
        assertEquals(Color.RED, ((TextView) games.getChildAt(1)).getCurrentTextColor());
        assertEquals("Home", ((TextView) home.getChildAt(1)).getText().toString());
        assertNotEquals(Color.RED, ((TextView) home.getChildAt(1)).getCurrentTextColor());
    }

    /** An activity of a program, on the library's base activity. */
    public static class PortraitActivity extends app.base.BaseActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate, the usual point at which setTheme takes
            // effect.
            setTheme(com.obvato.android.betsafe.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theBaseActivityLocksItsActivitiesToPortrait() {
        // setup drives the activity through create, start and resume, so the orientation the base
        // activity requests is in place by the time it is read.
        PortraitActivity activity = Robolectric.buildActivity(PortraitActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
