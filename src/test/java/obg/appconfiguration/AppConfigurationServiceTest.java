/*
 * The service comes from the app's root component and runs against an ApiStubServer on port 8089,
 * so the graph's real API client and version comparison are exercised. Each listener is a dynamic
 * proxy that appends its method name and arguments to one shared list. call idles the main looper
 * until exactly one new entry appears and returns it. Each assertion therefore compares a single
 * string, for example onOptionalUpdateAvailable with its link in brackets.
 */
package obg.appconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obg.appconfiguration.listener.OnRouteListener;
import obg.appconfiguration.listener.UpdateListener;
import obg.appconfiguration.service.AppConfigurationService;
import obg.stub.server.ApiStubServer;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/**
 * The update check and the routes through the app's own DI graph against the stand-in
 * server. The installed version is the manifest's 1.0.0.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigurationServiceTest {

    /** The app's package with the platform prefix the API knows apps by. */
    static String appId() {
        return "android." + RuntimeEnvironment.getApplication().getPackageName();
    }
    static final String LINK = "https://www.site.example/app/wrapper.apk";

    private ApiStubServer server;
    private AppConfigurationService service;
    /**
     * Copy-on-write, because proxies may append from a different thread than the one polling its
     * size.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // tearDown stops the server so that the next test can bind the same fixed port again.
        server = new ApiStubServer().start(8089);
        WrapperWhitelabelRootComponent root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        service = root.appConfigurationService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A listener that records each call as its method name with its arguments. */
    private <L> L record(Class<L> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A method with no arguments gets null args, so just its name is recorded, for example
            // onNoUpdateAvailable.
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /** Runs the call and returns the one listener call it leads to. */
    private String call(Runnable action) throws InterruptedException {
        int count = calls.size();
        action.run();
        // Idles the main looper every 5 ms until a new entry arrives or 10 seconds pass; a timeout
        // then fails the count check below.
        for (long end = System.currentTimeMillis() + 10_000; calls.size() == count && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("one listener call", count + 1, calls.size());
        return calls.get(count);
    }

    private String check() throws InterruptedException {
        return call(() -> service.checkForUpdates().listener(record(UpdateListener.class)).run());
    }

    private String routes() throws InterruptedException {
        return call(() -> service.routeValue(record(OnRouteListener.class)));
    }

    @Test
    public void s4_aNewerVersionIsAMandatoryOrAnOptionalUpdateWithItsLink() throws Exception {
        // 1.1.0 is newer than the installed 1.0.0, so the server's mandatory flag selects the
        // mandatory callback; 2.0.0 with the flag off gives the optional one.
        server.setLatestVersion(appId(), "1.1.0", true, LINK);
        assertEquals("onMandatoryUpdateAvailable[" + LINK + "]", check());
        server.setLatestVersion(appId(), "2.0.0", false, LINK);
        assertEquals("onOptionalUpdateAvailable[" + LINK + "]", check());
    }

    @Test
    public void theSameOrAnOlderVersionIsNoUpdateAndAnUnknownAppIsNotFound() throws Exception {
        // Before any version is set, the server has no entry for this app.
        assertEquals("onVersionNotFound", check());
        server.setLatestVersion(appId(), "1.0.0", true, LINK);
        assertEquals("onNoUpdateAvailable", check());
        // 0.9.12 counts as older than 1.0.0, so an older server version is no update either, even
        // when flagged mandatory.
        server.setLatestVersion(appId(), "0.9.12", true, LINK);
        assertEquals("onNoUpdateAvailable", check());
    }

    @Test
    public void s4_routesAreFetchedOnceThenServedFromMemory() throws Exception {
        server.setRoute("messages", "/inbox");
        // Nothing is held in memory before the first fetch, so getRoutesValue is null.
        assertNull(service.getRoutesValue());
        assertEquals("onRouteValueSuccess[{messages=/inbox}]", routes());
        assertEquals("/inbox", service.getRoutesValue().get("messages"));
        assertEquals("onRouteValueSuccess[{messages=/inbox}]", routes());
        // The second routeValue is answered from memory, so the server sees only one route
        // request.
        assertEquals(1, server.routeRequests());
    }

    @Test
    public void withTheServerDownTheCheckFailsAndTheRoutesFail() throws Exception {
        // With the server stopped, the connection fails and reaches both failure callbacks, and
        // the route cache stays empty.
        server.stop();
        assertEquals("onUpdateCheckingFailed", check());
        assertEquals("onRouteValueFail", routes());
        assertNull(service.getRoutesValue());
    }
}
