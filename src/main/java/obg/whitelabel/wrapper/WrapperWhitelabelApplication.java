/*
 * Application class that builds the dependency graph, starts each listed feature module's
 * bootstrap and sets up crash reporting when the process starts. onCreate initialises the
 * dependency control, injects the bootstrapper factory, then registers the bootstrap classes and
 * starts them. It then hands itself to AdjustBridge and starts Fabric with Crashlytics. It also
 * builds the intent that opens a game URL in WebViewActivity, and keeps a flag set through
 * setWebActivityAlive that reports whether the web activity is alive.
 */
package obg.whitelabel.wrapper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import obg.appconfiguration.bootstrapping.AppConfigurationBootstrap;
import obg.authentication.bootstrapping.AuthenticationBootstrap;
import obg.common.core.bootstrap.BootstrapperFactory;
import obg.common.core.bootstrap.CommonCoreBootstrap;
import obg.common.ui.bootstrapping.CommonUiBootstrap;
import obg.content.bootstrapping.ContentBootstrap;
import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap;
import obg.customers.bootstrapping.CustomersBootstrap;
import obg.i18n.bootstrapping.I18nBootstrap;
import obg.push.xtremepush.bootstrapping.XtremePushBootstrap;
import obg.tracking.adjust.bootstrapping.TrackingAdjustBootstrap;
import obg.tracking.gtm.bootstrapping.TrackingGtmBootstrap;
import obg.whitelabel.wrapper.bootstrapping.WhitelabelWrapperBootstrap;
import obg.whitelabel.wrapper.bridge.AdjustBridge;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyControl;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.main.WebViewActivity;

public class WrapperWhitelabelApplication extends Application{

    /**
     * Set by injection in onCreate; it is null before that.
     */
    @Inject BootstrapperFactory bootstrapperFactory;

    /**
     * Changed only through setWebActivityAlive; it is false until first set.
     */
    private boolean isWebActivityAlive;

    private void initFabric() {
        // Any exception while building or starting Crashlytics is swallowed, so crash reporting
        // can be missing without onCreate failing.
        try {
            CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
            Crashlytics crashlytics = new Crashlytics.Builder().core(core).build();
            Fabric.with(this, crashlytics);
        } catch (Exception e) {
            // Fail silently
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before onCreate runs, so
        // classes in secondary dex files can load.
        MultiDex.install(this);
    }

    /**
     * Opens the game straight away, without the login check. Callers start it from outside an
     * activity, so it gets a task of its own; a running main screen is replaced, as it keeps the
     * page it shows.
     */
    public Intent getGameLaunchIntent(Context context, String gameUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_GAME_URL, gameUrl);
        intent.putExtra(WebViewActivity.EXTRA_IS_GAME_OPEN_DIRECTLY, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public boolean isWebActivityAlive() {
        return isWebActivityAlive;
    }

    /**
     * Order matters here: the dependency context must exist before inject, and injection must
     * happen before bootstrapperFactory is used below.
     */
    @Override
    public void onCreate() {
        // Construct Dagger context.
        WrapperWhitelabelDependencyControl.initialize(this);

        // Inject dependencies.
        WrapperWhitelabelDependencyProvider.get().inject(this);

        super.onCreate();

        // A new bootstrapper is created, each listed bootstrap class is registered with it, and
        // then it is started.
        bootstrapperFactory
            .createBootstrapper()
            .register(
                    // Common services
                    CommonCoreBootstrap.class,
                    CommonUiBootstrap.class,
                    AppConfigurationBootstrap.class,
                    AuthenticationBootstrap.class,
                    ContentBootstrap.class,
                    CustomersBootstrap.class,
                    I18nBootstrap.class,
                    TrackingAdjustBootstrap.class,
                    TrackingGtmBootstrap.class,
                    XtremePushBootstrap.class,
                    // Access
                    CustomerLoginUiBootstrap.class,
                    // App
                    WhitelabelWrapperBootstrap.class
            )
            .start();

        // AdjustBridge receives the application context only after the modules have started, and
        // Crashlytics is set up last.
        AdjustBridge.setApplicationContext(this);
        initFabric();
    }

    public void setWebActivityAlive(boolean isAlive) {
        isWebActivityAlive = isAlive;
    }
}
