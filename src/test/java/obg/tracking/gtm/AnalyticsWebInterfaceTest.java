/*
 * Builds WebViewActivity, takes the object registered on its web view as the AnalyticsWebInterface
 * JavaScript bridge, and calls it the way page script would. It then checks what Firebase logged.
 */
package obg.tracking.gtm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import obg.tracking.gtm.impl.AnalyticsWebInterface;
import obg.whitelabel.wrapper.R;
import obg.whitelabel.wrapper.main.WebViewActivity;

/** An event the site sends through the web view's AnalyticsWebInterface reaches the trackers. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsWebInterfaceTest {

    @Test
    public void pageEventReachesTheTrackers() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        AnalyticsWebInterface bridge = (AnalyticsWebInterface) shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview))
                .getJavascriptInterface("AnalyticsWebInterface");
        List<Pair<String, Bundle>> firebaseEvents = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        // Only events added after this index belong to this test.
        int before = firebaseEvents.size();

        bridge.logEvent("FirstDeposit", "{\"currency\":\"EUR\",\"valueDeposit\":25.5,\"count\":1}");
        // Malformed JSON adds no event, so the count grows by one only.
        bridge.logEvent("Broken", "{not json");

        assertEquals(before + 1, firebaseEvents.size());
        Bundle sent = firebaseEvents.get(before).second;
        assertEquals("FirstDeposit", firebaseEvents.get(before).first);
        assertEquals("EUR", sent.getString("currency"));
        // Numbers keep their kind: a decimal arrives as a double and a whole number as a long.
        assertEquals(25.5, sent.getDouble("valueDeposit"), 0);
        assertEquals(1L, sent.getLong("count"));
    }
}
