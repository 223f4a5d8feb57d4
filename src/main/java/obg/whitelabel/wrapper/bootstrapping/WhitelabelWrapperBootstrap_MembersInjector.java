/*
 * Static setters that the root component calls to fill a WhitelabelWrapperBootstrap's two
 * package-private fields from outside its package.
 */
package obg.whitelabel.wrapper.bootstrapping;

import obg.push.xtremepush.XtremePushService;
import obg.whitelabel.wrapper.push.WrapperMessageResponseListener;

/**
 * Sets WhitelabelWrapperBootstrap's package-private fields, so the root component in another
 * package can fill them.
 */
public final class WhitelabelWrapperBootstrap_MembersInjector {

    public static void injectXtremePushService(WhitelabelWrapperBootstrap instance, XtremePushService xtremePushService) {
        // This stores the service that init adds the listener to; if it is null, the bootstrap
        // fails only when init runs.
        instance.xtremePushService = xtremePushService;
    }

    public static void injectWrapperMessageResponseListener(WhitelabelWrapperBootstrap instance,
            WrapperMessageResponseListener wrapperMessageResponseListener) {
        instance.wrapperMessageResponseListener = wrapperMessageResponseListener;
    }
}
