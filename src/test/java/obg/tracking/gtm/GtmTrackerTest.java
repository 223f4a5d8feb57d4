/*
 * Sends names through the tracking broker of the app's dependency graph and reads back what
 * Firebase logged. The first test checks that a mapped name becomes its configured event, carrying
 * fixed and placeholder parameters, while an unmapped name sends nothing. The second test logs in
 * against the ApiStubServer, so the customer_id parameter can be seen to follow the session in and
 * out.
 */
package obg.tracking.gtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

import obg.authentication.listener.LoginListener;
import obg.authentication.listener.LogoutListener;
import obg.authentication.model.request.Credentials;
import obg.authentication.service.AuthenticationService;
import obg.stub.server.ApiStubServer;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/** After the app's start, an event sent to the broker reaches Firebase as the GTM config maps it. */
@RunWith(RobolectricTestRunner.class)
public class GtmTrackerTest {

    @Test
    public void brokerEventIsSentAsItsConfigMapsIt() {
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        int before = events.size();

        root.trackingBroker().track("loginFirst");
        // No mapping exists for this name, so it is dropped and only one event is added.
        root.trackingBroker().track("notMapped");

        assertEquals(before + 1, events.size());
        Pair<String, Bundle> event = events.get(before);
        assertEquals("login", event.first);
        assertEquals("first", event.second.getString("login_type"));
        assertEquals("android", event.second.getString("platform"));
        // With no one logged in, the placeholder falls back to anonymous.
        assertEquals("anonymous", event.second.getString("customer_id"));
    }

    /** The customer_id placeholder reads the logged-in customer's id, and falls back once logged out. */
    @Test
    public void eventsCarryTheLoggedInCustomersId() throws Exception {
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        // The login needs this server on port 8089; it is stopped in the finally block so the port
        // is free for other tests.
        ApiStubServer server = new ApiStubServer().addDemoAccounts().start(8089);
        try {
            AuthenticationService service = root.authenticationService();
            service.login(new Credentials("player@example.com", "Secret123")).listener(ignore(LoginListener.class)).run();
            // The login completes through the main looper, so the loop idles it until the customer
            // is logged in or 10 s pass.
            for (long end = System.currentTimeMillis() + 10_000; !service.isLoggedIn() && System.currentTimeMillis() < end; Thread.sleep(5)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            String customerId = root.authenticationServiceState().getCustomerId();
            assertNotNull(customerId);
            root.trackingBroker().track("loginExisting");
            // The newest event carries the id that was read from the session state just before it.
            assertEquals(customerId, events.get(events.size() - 1).second.getString("customer_id"));

            service.logout(false).listener(ignore(LogoutListener.class)).run();
            // One idle lets the logout take effect before the next event is tracked.
            shadowOf(Looper.getMainLooper()).idle();
            root.trackingBroker().track("forgotPassword");
            assertEquals("anonymous", events.get(events.size() - 1).second.getString("customer_id"));
        } finally {
            server.stop();
        }
    }

    private static <L> L ignore(Class<L> type) {
        // The proxy answers every call with null, which suits listener methods that return
        // nothing; the test observes login and logout through the services instead.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }
}
