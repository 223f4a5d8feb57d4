package obg.tracking.gtm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.gtm.impl.AnalyticsWebInterface;
import obg.tracking.gtm.impl.AnalyticsWebInterface_MembersInjector;
import obg.tracking.gtm.impl.GtmTrackerImpl;
import obg.tracking.gtm.ioc.TrackingGtmComponent;
import obg.tracking.gtm.ioc.TrackingGtmDependencyProvider;

/** W13: an event the web page sends through AnalyticsWebInterface reaches Firebase and Appsflyer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsWebInterfaceTest {

    private final List<Pair<String, Bundle>> appsflyerEvents = new ArrayList<>();

    @Test
    public void pageEventReachesTheTrackers() {
        Application app = RuntimeEnvironment.getApplication();
        AppsflyerTracker appsflyer = new AppsflyerTracker() {
            @Override
            public void setup() {
            }

            @Override
            public void sendEvent(String eventName, Bundle eventData) {
                appsflyerEvents.add(Pair.create(eventName, eventData));
            }

            @Override
            public void trackCustomerUserId(Object customerUdId) {
            }
        };
        TrackingGtmDependencyProvider.set(new TrackingGtmComponent() {
            @Override
            public void inject(GtmTrackerImpl gtmTracker) {
            }

            @Override
            public void inject(AnalyticsWebInterface analyticsWebInterface) {
                AnalyticsWebInterface_MembersInjector.injectAppsflyerTracker(analyticsWebInterface, appsflyer);
            }
        });
        List<Pair<String, Bundle>> firebaseEvents = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        int before = firebaseEvents.size();

        AnalyticsWebInterface bridge = new AnalyticsWebInterface(app);
        bridge.logEvent("FirstDeposit", "{\"currency\":\"EUR\",\"valueDeposit\":25.5,\"count\":1}");
        bridge.logEvent("Broken", "{not json");

        assertEquals(before + 1, firebaseEvents.size());
        Bundle sent = firebaseEvents.get(before).second;
        assertEquals("FirstDeposit", firebaseEvents.get(before).first);
        assertEquals("EUR", sent.getString("currency"));
        assertEquals(25.5, sent.getDouble("valueDeposit"), 0);
        assertEquals(1L, sent.getLong("count"));
        assertEquals(1, appsflyerEvents.size());
        assertEquals("FirstDeposit", appsflyerEvents.get(0).first);
    }
}
