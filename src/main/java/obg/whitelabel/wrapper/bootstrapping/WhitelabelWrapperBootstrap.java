package obg.whitelabel.wrapper.bootstrapping;

import javax.inject.Inject;

import obg.common.core.bootstrap.Bootstrap;
import obg.push.xtremepush.XtremePushService;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.push.WrapperMessageResponseListener;

/**
 * Start of the wrapper module: hands the app's push click handler to the push service. Its other
 * services are created on first use through the DI graph.
 */
public class WhitelabelWrapperBootstrap implements Bootstrap {

    /**
     * Both fields get the root's single instances; the push service is the one XtremePushBootstrap
     * sets up.
     */
    @Inject
    XtremePushService xtremePushService;

    @Inject
    WrapperMessageResponseListener wrapperMessageResponseListener;

    public WhitelabelWrapperBootstrap() {
        // Needs WrapperWhitelabelDependencyControl.initialize to have run, or get throws
        // NullPointerException.
        WrapperWhitelabelDependencyProvider.get().inject(this);
    }

    /**
     * Runs before every asyncInit, so the listener is there when XtremePushBootstrap's asyncInit
     * sets push up: one added after setup has no effect.
     */
    @Override
    public void init() {
        xtremePushService.addMessageResponseListener(wrapperMessageResponseListener);
    }

    /**
     * Nothing to do off the main start, because the listener has to be added in init.
     */
    @Override
    public void asyncInit() {
    }
}
