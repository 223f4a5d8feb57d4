package obg.push.xtremepush.ioc;

import obg.push.xtremepush.XtremePushService;
import obg.push.xtremepush.impl.XtremePushServiceImpl;

/**
 * Provides the push service; the root keeps the one it gets, so the listener the app adds and the
 * setup the bootstrap runs meet on the same instance. The service injects itself, so
 * XtremePushDependencyProvider must be set first.
 */
public class XtremePushModule {

    public XtremePushService provideXtremePushService() {
        // Builds a new service on each call. Listener and setup meet only because the root keeps
        // the first one.
        return new XtremePushServiceImpl();
    }
}
