/*
 * Creates one root component and sets it into ten module providers, so the get() of every one of
 * them returns the same graph.
 */
package obg.whitelabel.wrapper.ioc;

import android.app.Application;

import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;
import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.common.core.ioc.CommonCoreDependencyProvider;
import obg.content.ioc.ContentDependencyProvider;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.games.ioc.GamesDependencyProvider;
import obg.push.xtremepush.ioc.XtremePushDependencyProvider;
import obg.tracking.appsflyer.ioc.TrackingAppsflyerDependencyProvider;
import obg.tracking.gtm.ioc.TrackingGtmDependencyProvider;

/**
 * Builds the app's DI graph: one root component that every module's DependencyProvider hands out.
 */
public class WrapperWhitelabelDependencyControl {

    public static void initialize(Application application) {
        // The root builds nothing in its constructor, so setting every provider here comes before
        // any service exists to look one up.
        WrapperWhitelabelRootComponent root = new WrapperWhitelabelRootComponent(application);
        // A provider read before this point fails; WrapperWhitelabelDependencyProvider throws with
        // a message naming this method.
        CommonCoreDependencyProvider.set(root);
        AuthenticationDependencyProvider.set(root);
        TrackingGtmDependencyProvider.set(root);
        TrackingAppsflyerDependencyProvider.set(root);
        CustomerLoginUiDependencyProvider.set(root);
        GamesDependencyProvider.set(root);
        XtremePushDependencyProvider.set(root);
        AppConfigurationDependencyProvider.set(root);
        ContentDependencyProvider.set(root);
        // Running initialize again makes a new root. Objects already injected keep the old
        // services, and later injections get new instances.
        WrapperWhitelabelDependencyProvider.set(root);
    }
}
