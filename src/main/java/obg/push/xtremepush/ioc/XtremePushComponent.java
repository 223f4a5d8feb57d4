package obg.push.xtremepush.ioc;

import obg.push.xtremepush.bootstrapping.XtremePushBootstrap;
import obg.push.xtremepush.impl.XtremePushServiceImpl;

/**
 * What the push module injects; the root component implements it with the checked-in members
 * injectors.
 */
public interface XtremePushComponent {

    /**
     * The service calls this on itself, so XtremePushDependencyProvider must hold the component
     * before the service is built.
     */
    void inject(XtremePushServiceImpl xtremePushService);

    void inject(XtremePushBootstrap xtremePushBootstrap);
}
