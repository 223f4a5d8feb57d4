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

import java.util.Collections;
import java.util.List;

import obg.common.core.parser.ParserProvider;
import obg.common.core.state.GlobalState;
import obg.common.core.tracking.TrackingBroker;
import obg.tracking.gtm.impl.AnalyticsWebInterface;
import obg.tracking.gtm.impl.GtmTrackerImpl;
import obg.tracking.gtm.impl.GtmTrackerImpl_MembersInjector;
import obg.tracking.gtm.ioc.TrackingGtmComponent;
import obg.tracking.gtm.ioc.TrackingGtmDependencyProvider;
import obg.tracking.gtm.ioc.TrackingGtmModule;

/** S8: an app event sent to the broker reaches Firebase as the GTM config (tracking/gtm.json) maps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GtmTrackerTest {

    @Test
    public void brokerEventIsSentAsItsConfigMapsIt() {
        Application app = RuntimeEnvironment.getApplication();
        TrackingGtmModule module = new TrackingGtmModule();
        TrackingBroker broker = module.provideTrackingBroker();
        GlobalState state = module.provideGlobalState(Collections.singletonMap("customerId", "42"));
        TrackingGtmDependencyProvider.set(new TrackingGtmComponent() {
            @Override
            public void inject(GtmTrackerImpl tracker) {
                GtmTrackerImpl_MembersInjector.injectApplication(tracker, app);
                GtmTrackerImpl_MembersInjector.injectParserProvider(tracker, new ParserProvider());
                GtmTrackerImpl_MembersInjector.injectGlobalState(tracker, state);
                GtmTrackerImpl_MembersInjector.injectTrackingBroker(tracker, broker);
            }

            @Override
            public void inject(AnalyticsWebInterface analyticsWebInterface) {
            }
        });
        module.provideGtmTracker().setup();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        int before = events.size();

        broker.track("loginFirst");
        broker.track("notMapped");

        assertEquals(before + 1, events.size());
        Pair<String, Bundle> event = events.get(before);
        assertEquals("login", event.first);
        assertEquals("first", event.second.getString("login_type"));
        assertEquals("android", event.second.getString("platform"));
        assertEquals("42", event.second.getString("customer_id"));
    }
}
