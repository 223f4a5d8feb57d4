package obg.tracking.gtm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/** S8: after the app's start, an event sent to the broker reaches Firebase as the GTM config maps it. */
@RunWith(RobolectricTestRunner.class)
public class GtmTrackerTest {

    @Test
    public void brokerEventIsSentAsItsConfigMapsIt() {
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        int before = events.size();

        root.trackingBroker().track("loginFirst");
        root.trackingBroker().track("notMapped");

        assertEquals(before + 1, events.size());
        Pair<String, Bundle> event = events.get(before);
        assertEquals("login", event.first);
        assertEquals("first", event.second.getString("login_type"));
        assertEquals("android", event.second.getString("platform"));
        assertEquals("anonymous", event.second.getString("customer_id"));
    }
}
