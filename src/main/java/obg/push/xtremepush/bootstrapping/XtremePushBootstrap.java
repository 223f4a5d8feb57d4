/*
 * Bootstrap step that starts push messaging in the asynchronous init phase, while init does
 * nothing.
 */
package obg.push.xtremepush.bootstrapping;

import javax.inject.Inject;

import obg.common.core.bootstrap.Bootstrap;
import obg.push.xtremepush.XtremePushService;
import obg.push.xtremepush.ioc.XtremePushDependencyProvider;

public class XtremePushBootstrap implements Bootstrap {

    @Inject
    XtremePushService xtremePushService;

    @Override
    public void init() {

    }

    @Override
    public void asyncInit() {

        // Injection must come before setup, or the service field is still null.
        XtremePushDependencyProvider.get().inject(this);

        xtremePushService.setup();
    }
}
