/*
 * Stands behind every module's component interface at once. Each inject method fills an instance
 * by calling that type's static MembersInjector setters, taking each value from a getter below.
 * Most getters are synchronized on this component, build their value on the first call and return
 * the cached one afterwards. They call other getters for what they need, so a dependency is built
 * before the service that takes it. The application is the only state given at construction, and
 * which service is built first depends on which getter or inject call comes first.
 */
package obg.whitelabel.wrapper.ioc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import obg.appconfiguration.ioc.AppConfigurationComponent;
import obg.appconfiguration.ioc.AppConfigurationModule;
import obg.appconfiguration.service.AppConfigurationService;
import obg.appconfiguration.service.impl.AppConfigurationServiceImpl;
import obg.appconfiguration.service.impl.AppConfigurationServiceImpl_MembersInjector;
import obg.appconfiguration.service.impl.VersionHandler;
import obg.appconfiguration.service.impl.VersionHandler_MembersInjector;
import obg.appconfiguration.service.update.AppUpdateWorker;
import obg.appconfiguration.service.update.AppUpdateWorker_MembersInjector;
import obg.appconfiguration.service.update.BackgroundUpdateService;
import obg.appconfiguration.service.update.BackgroundUpdateService_MembersInjector;
import obg.appconfiguration.service.update.BootCompletedIntentReceiver;
import obg.appconfiguration.service.update.BootCompletedIntentReceiver_MembersInjector;
import obg.appconfiguration.service.update.UpdateScheduledJob;
import obg.appconfiguration.service.update.UpdateScheduledJob_MembersInjector;
import obg.authentication.api.AuthenticationErrorPostProcessor;
import obg.authentication.api.AuthenticationErrorPostProcessor_MembersInjector;
import obg.authentication.api.AuthenticationPostProcessor;
import obg.authentication.api.AuthenticationPostProcessor_MembersInjector;
import obg.authentication.api.InvalidLogoutPostProcessor;
import obg.authentication.api.InvalidLogoutPostProcessor_MembersInjector;
import obg.authentication.api.SSOAuthenticationPostProcessor;
import obg.authentication.api.SSOAuthenticationPostProcessor_MembersInjector;
import obg.authentication.api.SSOBasePostProcessor;
import obg.authentication.api.SSOBasePostProcessor_MembersInjector;
import obg.authentication.bootstrapping.AuthenticationBootstrap;
import obg.authentication.bootstrapping.AuthenticationBootstrap_MembersInjector;
import obg.authentication.ioc.AuthenticationComponent;
import obg.authentication.ioc.AuthenticationModule;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.authentication.service.Session;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.bootstrap.BootstrapperFactory;
import obg.common.core.bootstrap.CommonCoreBootstrap;
import obg.common.core.bootstrap.CommonCoreBootstrap_MembersInjector;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.device.AppInformationFactory;
import obg.common.core.download.AppDownloader;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.feature.FeatureRegistry;
import obg.common.core.ioc.CommonCoreComponent;
import obg.common.core.ioc.CommonCoreModule;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.lifecycle.impl.ActivityLifecycleServiceImpl;
import obg.common.core.lifecycle.impl.ActivityLifecycleServiceImpl_MembersInjector;
import obg.common.core.locale.LocaleService;
import obg.common.core.locale.LocaleServiceImpl;
import obg.common.core.locale.LocaleServiceImpl_MembersInjector;
import obg.common.core.networking.NetworkFactory;
import obg.common.core.parser.ParserProvider;
import obg.common.core.scheduler.ScheduledJobSubscription;
import obg.common.core.scheduler.ScheduledJobSubscription_MembersInjector;
import obg.common.core.scheduler.Scheduler;
import obg.common.core.scheduler.impl.SchedulerImpl;
import obg.common.core.scheduler.impl.SchedulerImpl_MembersInjector;
import obg.common.core.state.GlobalState;
import obg.common.core.tracking.TrackingBroker;
import obg.common.ui.activity.BaseActivity_MembersInjector;
import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.theme.ThemeFactory;
import obg.content.ioc.ContentComponent;
import obg.content.ioc.ContentModule;
import obg.content.service.ContentService;
import obg.content.service.impl.ContentServiceImpl;
import obg.content.service.impl.ContentServiceImpl_MembersInjector;
import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap;
import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap_MembersInjector;
import obg.customer.login.ui.error.ErrorFragment;
import obg.customer.login.ui.error.ErrorFragment_MembersInjector;
import obg.customer.login.ui.feature.BiometricAuthManager;
import obg.customer.login.ui.feature.BiometricAuthManager_MembersInjector;
import obg.customer.login.ui.feature.KeyboardManager;
import obg.customer.login.ui.fragment.LegacyTACFragment;
import obg.customer.login.ui.fragment.LegacyTACFragment_MembersInjector;
import obg.customer.login.ui.fragment.EnablePINFragment;
import obg.customer.login.ui.fragment.EnablePINFragment_MembersInjector;
import obg.customer.login.ui.fragment.LoginBaseFragment_MembersInjector;
import obg.customer.login.ui.fragment.LoginContainerFragment;
import obg.customer.login.ui.fragment.LoginContainerFragment_MembersInjector;
import obg.customer.login.ui.fragment.LoginPINFragment;
import obg.customer.login.ui.fragment.LoginPINFragment_MembersInjector;
import obg.customer.login.ui.fragment.LoginPasswordFragment;
import obg.customer.login.ui.fragment.LoginPasswordFragment_MembersInjector;
import obg.customer.login.ui.fragment.PINCreatedFragment;
import obg.customer.login.ui.fragment.PINCreatedFragment_MembersInjector;
import obg.customer.login.ui.fragment.ResetPasswordEmailSentFragment;
import obg.customer.login.ui.fragment.ResetPasswordEmailSentFragment_MembersInjector;
import obg.customer.login.ui.fragment.ResetPasswordFragment;
import obg.customer.login.ui.fragment.ResetPasswordFragment_MembersInjector;
import obg.customer.login.ui.fragment.TermsAndConditionsFragment;
import obg.customer.login.ui.fragment.TermsAndConditionsFragment_MembersInjector;
import obg.customer.login.ui.fragment.TwoFactorAuthenticationOTPFragment;
import obg.customer.login.ui.fragment.TwoFactorAuthenticationOTPFragment_MembersInjector;
import obg.customer.login.ui.fragment.UpdatePrivacyPolicyFragment;
import obg.customer.login.ui.fragment.UpdatePrivacyPolicyFragment_MembersInjector;
import obg.customer.login.ui.ioc.CustomerLoginUiComponent;
import obg.customer.login.ui.ioc.CustomerLoginUiModule;
import obg.customer.login.ui.tracking.TrackedLoginListener;
import obg.customer.login.ui.tracking.TrackedLoginListener_MembersInjector;
import obg.customer.login.ui.viewmodel.ErrorViewModel;
import obg.customer.login.ui.viewmodel.ErrorViewModel_MembersInjector;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel_MembersInjector;
import obg.customers.ioc.CustomersModule;
import obg.customers.service.CustomersService;
import obg.games.helper.GamesHelper;
import obg.games.helper.impl.GamesHelperImpl;
import obg.games.helper.impl.GamesHelperImpl_MembersInjector;
import obg.games.ioc.GamesComponent;
import obg.games.ioc.GamesModule;
import obg.games.ioc.GamesModule_ProvideGamesHelperFactory;
import obg.games.service.GamesService;
import obg.push.xtremepush.XtremePushService;
import obg.push.xtremepush.bootstrapping.XtremePushBootstrap;
import obg.push.xtremepush.bootstrapping.XtremePushBootstrap_MembersInjector;
import obg.push.xtremepush.impl.XtremePushServiceImpl;
import obg.push.xtremepush.impl.XtremePushServiceImpl_MembersInjector;
import obg.push.xtremepush.ioc.XtremePushComponent;
import obg.push.xtremepush.ioc.XtremePushModule;
import obg.push.xtremepush.ioc.XtremePushModule_ProvideXtremePushServiceFactory;
import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.appsflyer.impl.AppsflyerTrackerImpl;
import obg.tracking.appsflyer.impl.AppsflyerTrackerImpl_MembersInjector;
import obg.tracking.appsflyer.ioc.TrackingAppsflyerComponent;
import obg.tracking.appsflyer.ioc.TrackingAppsflyerModule;
import obg.tracking.gtm.GtmTracker;
import obg.tracking.gtm.bootstrapping.TrackingGtmBootstrap;
import obg.tracking.gtm.bootstrapping.TrackingGtmBootstrap_MembersInjector;
import obg.tracking.gtm.impl.AnalyticsWebInterface;
import obg.tracking.gtm.impl.AnalyticsWebInterface_MembersInjector;
import obg.tracking.gtm.impl.GtmTrackerImpl;
import obg.tracking.gtm.impl.GtmTrackerImpl_MembersInjector;
import obg.tracking.gtm.ioc.TrackingGtmComponent;
import obg.tracking.gtm.ioc.TrackingGtmModule;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication_MembersInjector;
import obg.whitelabel.wrapper.bootstrapping.WhitelabelWrapperBootstrap;
import obg.whitelabel.wrapper.bootstrapping.WhitelabelWrapperBootstrap_MembersInjector;
import obg.whitelabel.wrapper.login.LoginActivity;
import obg.whitelabel.wrapper.login.LoginActivity_MembersInjector;
import obg.whitelabel.wrapper.main.WebViewActivity;
import obg.whitelabel.wrapper.main.WebViewActivity_MembersInjector;
import obg.whitelabel.wrapper.main.WebViewFragment;
import obg.whitelabel.wrapper.main.WebViewFragment_MembersInjector;
import obg.whitelabel.wrapper.push.WrapperMessageResponseListener;
import obg.whitelabel.wrapper.push.WrapperMessageResponseListener_MembersInjector;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl_MembersInjector;
import obg.whitelabel.wrapper.service.location.WebLocationDetectionService;
import obg.whitelabel.wrapper.service.location.impl.WebLocationDetectionServiceImpl;
import obg.whitelabel.wrapper.service.location.impl.WebLocationDetectionServiceImpl_MembersInjector;
import obg.whitelabel.wrapper.widget.LastPlayedGameWidgetProvider;
import obg.whitelabel.wrapper.widget.LastPlayedGameWidgetProvider_MembersInjector;

/**
 * The app's one DI graph: it implements every module's component by calling the modules' checked-in
 * MembersInjector methods, and keeps one instance of each service, made on first use so that a
 * service that injects itself finds the providers already set.
 */
public class WrapperWhitelabelRootComponent implements WrapperWhitelabelComponent, CommonCoreComponent,
        CustomerLoginUiComponent, AuthenticationComponent, TrackingGtmComponent, TrackingAppsflyerComponent,
        AppConfigurationComponent, ContentComponent, GamesComponent, XtremePushComponent {

    /**
     * Name of the one private preferences file. The PIN service, GamesHelperImpl,
     * BiometricAuthManager and the push listener all get it through sharedPreferences(), so
     * renaming it leaves their stored values behind in the old file.
     */
    private static final String PREFERENCES = "obg_preferences";

    /**
     * The Application that every context-needing provider and injection receives. It is set once
     * in the constructor and never replaced.
     */
    private final Application application;
    /**
     * Each module is made once with the component, and its provide methods are reached only
     * through the getters below. Those getters keep the result, except cookieManager().
     */
    private final CommonCoreModule commonCoreModule = new CommonCoreModule();
    private final AuthenticationModule authenticationModule = new AuthenticationModule();
    private final WrapperWhitelabelModule wrapperWhitelabelModule = new WrapperWhitelabelModule();
    private final TrackingGtmModule trackingGtmModule = new TrackingGtmModule();
    private final TrackingAppsflyerModule trackingAppsflyerModule = new TrackingAppsflyerModule();
    private final CustomerLoginUiModule customerLoginUiModule = new CustomerLoginUiModule();
    /**
     * Unlike the other modules, this one has no component interface here; only customersService()
     * uses it.
     */
    private final CustomersModule customersModule = new CustomersModule();
    private final GamesModule gamesModule = new GamesModule();
    private final XtremePushModule xtremePushModule = new XtremePushModule();
    private final AppConfigurationModule appConfigurationModule = new AppConfigurationModule();
    private final ContentModule contentModule = new ContentModule();

    /**
     * Each cache field stays null until its getter's first call and is never reassigned after
     * that. Read it only through the getter, since a direct read can still see null.
     */
    private ConfigurationService configurationService;
    private FeatureRegistry featureRegistry;
    private ParserProvider parserProvider;
    private ExpressionFactory expressionFactory;
    private AppInformationFactory appInformationFactory;
    private NetworkFactory networkFactory;
    private LocaleService localeService;
    private ActivityLifecycleService activityLifecycleService;
    private BootstrapperFactory bootstrapperFactory;
    private Scheduler scheduler;
    private AppDownloader appDownloader;
    private ThemeFactory themeFactory;
    private Session session;
    private AuthenticationServiceState authenticationServiceState;
    private TrackingBroker trackingBroker;
    private GlobalState globalState;
    private GtmTracker gtmTracker;
    private AppsflyerTracker appsflyerTracker;
    private AuthenticationService authenticationService;
    private PINService pinService;
    private CustomersService customersService;
    private AppConfigurationService appConfigurationService;
    private ContentService contentService;
    private WebFileUploadService webFileUploadService;
    private WebLocationDetectionService webLocationDetectionService;
    private NavigationController navigationController;
    private DialogFactory dialogFactory;
    private AnimationFactory animationFactory;
    private KeyboardManager keyboardManager;
    private GamesHelper gamesHelper;
    private GamesService gamesService;
    private XtremePushService xtremePushService;
    private WrapperMessageResponseListener wrapperMessageResponseListener;

    /**
     * Stores the application and builds nothing, so no module code runs until the first getter or
     * inject call.
     */
    public WrapperWhitelabelRootComponent(Application application) {
        this.application = application;
    }

    public synchronized ConfigurationService configurationService() {
        // Built from the application alone. featureRegistry(), networkFactory() and most
        // injections go through this getter, so whichever of them runs first creates it.
        if (configurationService == null) configurationService = commonCoreModule.provideConfigurationService(application);
        return configurationService;
    }

    public synchronized FeatureRegistry featureRegistry() {
        // Calls configurationService() while already holding this component's lock; Java monitors
        // are reentrant for the same thread, so this does not block.
        if (featureRegistry == null) featureRegistry = commonCoreModule.provideFeatureRegistry(configurationService());
        return featureRegistry;
    }

    public synchronized ParserProvider parserProvider() {
        // Takes nothing from the graph. One parser provider is shared by the authentication
        // post-processors, both trackers, push and the web fragment.
        if (parserProvider == null) parserProvider = commonCoreModule.provideParserProvider();
        return parserProvider;
    }

    public synchronized ExpressionFactory expressionFactory() {
        // Shared by the web fragment, the last-played widget and the push listener.
        if (expressionFactory == null) expressionFactory = commonCoreModule.provideExpressionFactory();
        return expressionFactory;
    }

    public synchronized AppInformationFactory appInformationFactory() {
        // Built from the application; only WebViewFragment is handed it here.
        if (appInformationFactory == null) appInformationFactory = commonCoreModule.provideAppInformationFactory(application);
        return appInformationFactory;
    }

    public synchronized NetworkFactory networkFactory() {
        // Built from the configuration service. The authentication and customers APIs and the
        // locale, content and app configuration services all share this one network factory.
        if (networkFactory == null) networkFactory = commonCoreModule.provideNetworkFactory(configurationService());
        return networkFactory;
    }

    public synchronized LocaleService localeService() {
        // Provided with no arguments. A LocaleServiceImpl gets its configuration, application and
        // network factory only through inject(LocaleServiceImpl).
        if (localeService == null) localeService = commonCoreModule.provideLocaleService();
        return localeService;
    }

    public synchronized ActivityLifecycleService activityLifecycleService() {
        // CommonCoreBootstrap, SchedulerImpl and XtremePushServiceImpl are all handed this same
        // lifecycle service instance.
        if (activityLifecycleService == null) activityLifecycleService = commonCoreModule.provideActivityLifecycleService();
        return activityLifecycleService;
    }

    public synchronized BootstrapperFactory bootstrapperFactory() {
        // The application receives this factory through inject(WrapperWhitelabelApplication).
        if (bootstrapperFactory == null) bootstrapperFactory = commonCoreModule.provideBootstrapperFactory();
        return bootstrapperFactory;
    }

    public synchronized Scheduler scheduler() {
        // ScheduledJobSubscription and BackgroundUpdateService are both given this instance, so
        // both work with one scheduler.
        if (scheduler == null) scheduler = commonCoreModule.provideScheduler();
        return scheduler;
    }

    public synchronized AppDownloader appDownloader() {
        // Given to AppUpdateWorker and UpdateScheduledJob alike.
        if (appDownloader == null) appDownloader = commonCoreModule.provideAppDownloader();
        return appDownloader;
    }

    public synchronized ThemeFactory themeFactory() {
        // Built directly rather than through a module; both activities and PINCreatedFragment
        // receive it.
        if (themeFactory == null) themeFactory = new ThemeFactory(application);
        return themeFactory;
    }

    public SharedPreferences sharedPreferences() {
        // Neither cached nor synchronized. Context.getSharedPreferences returns the same object
        // for the same name within a process, so every caller still shares one set of preferences.
        return application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public synchronized Session session() {
        // WebViewFragment and the authentication service receive this same session, so both hold
        // the same object.
        if (session == null) session = authenticationModule.provideSession();
        return session;
    }

    public synchronized AuthenticationServiceState authenticationServiceState() {
        // Read by the globalState customerId lookup, AppsflyerTrackerImpl and the push listener,
        // and passed into the authentication service, so all of them share one state object.
        if (authenticationServiceState == null) authenticationServiceState = authenticationModule.provideAuthenticationServiceState();
        return authenticationServiceState;
    }

    public synchronized AuthenticationService authenticationService() {
        if (authenticationService == null) {
            // Arguments run left to right. networkFactory() creates configuration if needed and
            // feeds the API, which is built only here, once. Then come featureRegistry, session,
            // state and pinService, which opens the preferences. The second networkFactory() call
            // returns the same cached instance.
            authenticationService = authenticationModule.provideAuthenticationService(
                    authenticationModule.provideAuthenticationApi(networkFactory()), networkFactory(), configurationService(),
                    featureRegistry(), session(), authenticationServiceState(), pinService());
        }
        return authenticationService;
    }

    public synchronized CustomersService customersService() {
        if (customersService == null) {
            // The customers API is made once here from the cached network factory and is kept only
            // inside the returned service; no getter hands it out.
            customersService = customersModule.provideCustomersService(customersModule.provideCustomersApi(networkFactory()), networkFactory());
        }
        return customersService;
    }

    public synchronized AppConfigurationService appConfigurationService() {
        // Takes no arguments; an AppConfigurationServiceImpl gets its network factory and
        // application through inject(AppConfigurationServiceImpl).
        if (appConfigurationService == null) appConfigurationService = appConfigurationModule.provideAppConfigurationService();
        return appConfigurationService;
    }

    public synchronized ContentService contentService() {
        // Also takes no arguments; a ContentServiceImpl gets its network factory and configuration
        // through inject(ContentServiceImpl).
        if (contentService == null) contentService = contentModule.provideContentService();
        return contentService;
    }

    public synchronized TrackingBroker trackingBroker() {
        // Comes from the GTM module but is shared with AppsflyerTrackerImpl, TrackedLoginListener
        // and ResetPasswordFragment, so all of them use one broker.
        if (trackingBroker == null) trackingBroker = trackingGtmModule.provideTrackingBroker();
        return trackingBroker;
    }

    /**
     * The values the tracker configuration's placeholders read. customerId is read from the
     * authentication state on each lookup, so it is there from the login on, the login's own
     * tracking included, and gone after a logout.
     */
    public synchronized GlobalState globalState() {
        // Only get is overridden, so containsKey, iteration and getOrDefault see just the entries
        // put into the map. Example: get("customerId") returns the state's id even after
        // put("customerId", "x"), while get("other") returns whatever was put under "other", or
        // null.
        if (globalState == null) globalState = trackingGtmModule.provideGlobalState(new java.util.HashMap<String, String>() {
            @Override
            public String get(Object key) {
                // Each customerId lookup calls authenticationServiceState(), which takes this
                // component's lock. A lookup on one thread therefore waits while another thread is
                // inside any synchronized getter. Other keys fall through to the map.
                return "customerId".equals(key) ? authenticationServiceState().getCustomerId() : super.get(key);
            }
        });
        return globalState;
    }

    public synchronized GtmTracker gtmTracker() {
        // Takes no arguments; a GtmTrackerImpl gets its parser provider, application, global state
        // and broker through inject(GtmTrackerImpl).
        if (gtmTracker == null) gtmTracker = trackingGtmModule.provideGtmTracker();
        return gtmTracker;
    }

    public synchronized AppsflyerTracker appsflyerTracker() {
        // Given to both the GTM bootstrap and AnalyticsWebInterface, which therefore hold one
        // Appsflyer tracker.
        if (appsflyerTracker == null) appsflyerTracker = trackingAppsflyerModule.provideAppsflyerService();
        return appsflyerTracker;
    }

    public synchronized PINService pinService() {
        // Built from the shared preferences. The authentication service, WebViewActivity,
        // BiometricAuthManager and many login screens hold this same PIN service.
        if (pinService == null) pinService = authenticationModule.providePINService(sharedPreferences());
        return pinService;
    }

    public synchronized WebFileUploadService webFileUploadService() {
        // The module makes a new WebFileUploadServiceImpl on each call; caching it here gives
        // every WebViewFragment the same one. The component's inject(WebFileUploadServiceImpl)
        // sets its application.
        if (webFileUploadService == null) webFileUploadService = wrapperWhitelabelModule.provideWebFileUploadService();
        return webFileUploadService;
    }

    public synchronized WebLocationDetectionService webLocationDetectionService() {
        if (webLocationDetectionService == null) {
            // Made once, through the factory class with the wrapper module, and every
            // WebViewFragment receives this one instance.
            webLocationDetectionService = WrapperWhitelabelModule_ProvideWebLocationDetectionServiceFactory.provideWebLocationDetectionService(wrapperWhitelabelModule);
        }
        return webLocationDetectionService;
    }

    /**
     * One for the app: the login activity attaches itself and its screens change its content.
     */
    public synchronized NavigationController navigationController() {
        if (navigationController == null) navigationController = customerLoginUiModule.provideNavigationController();
        return navigationController;
    }

    public synchronized DialogFactory dialogFactory() {
        // Shared by the login fragments and BiometricAuthManager.
        if (dialogFactory == null) dialogFactory = customerLoginUiModule.provideDialogFactory();
        return dialogFactory;
    }

    public synchronized AnimationFactory animationFactory() {
        // Used by the password, two-factor and PIN login screens.
        if (animationFactory == null) animationFactory = customerLoginUiModule.provideAnimationFactory();
        return animationFactory;
    }

    public synchronized KeyboardManager keyboardManager() {
        // Only LoginPasswordFragment is handed the keyboard manager.
        if (keyboardManager == null) keyboardManager = customerLoginUiModule.provideKeyboardManager();
        return keyboardManager;
    }

    public synchronized GamesHelper gamesHelper() {
        // Made through the factory class with the games module; GamesHelperImpl's preferences and
        // configuration come through inject(GamesHelperImpl).
        if (gamesHelper == null) gamesHelper = GamesModule_ProvideGamesHelperFactory.provideGamesHelper(gamesModule);
        return gamesHelper;
    }

    public synchronized GamesService gamesService() {
        // Only the push listener receives the games service.
        if (gamesService == null) gamesService = gamesModule.provideGamesService();
        return gamesService;
    }

    /**
     * One for the app: the listener is added to the instance whose setup the bootstrap runs.
     */
    public synchronized XtremePushService xtremePushService() {
        // Built through the push module's factory class. XtremePushServiceImpl's configuration,
        // lifecycle service, parser provider and application come through
        // inject(XtremePushServiceImpl).
        if (xtremePushService == null) xtremePushService = XtremePushModule_ProvideXtremePushServiceFactory.provideXtremePushService(xtremePushModule);
        return xtremePushService;
    }

    /**
     * One for the app, as push keeps the one it is handed at setup.
     */
    public synchronized WrapperMessageResponseListener wrapperMessageResponseListener() {
        if (wrapperMessageResponseListener == null) {
            // Built through the wrapper module's factory class; the listener's nine fields are
            // filled by inject(WrapperMessageResponseListener), not here.
            wrapperMessageResponseListener = WrapperWhitelabelModule_ProvideWrapperMessageResponseListenerFactory.provideWrapperMessageResponseListener(wrapperWhitelabelModule);
        }
        return wrapperMessageResponseListener;
    }

    public InputMethodManager inputMethodManager() {
        // Looked up on each call rather than cached; the cast is needed because getSystemService
        // returns Object.
        return (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public CookieManager cookieManager() {
        // Not cached. The module returns CookieManager.getInstance(), the process-wide cookie
        // store, so each call yields the same manager.
        return wrapperWhitelabelModule.provideCookieManager();
    }

    // CommonCoreComponent

    @Override
    public void inject(LocaleServiceImpl instance) {
        // networkFactory() runs after configurationService(), so it finds configuration already
        // cached. The application is passed from the raw field, not through a getter.
        LocaleServiceImpl_MembersInjector.injectConfigurationService(instance, configurationService());
        LocaleServiceImpl_MembersInjector.injectApplication(instance, application);
        LocaleServiceImpl_MembersInjector.injectNetworkFactory(instance, networkFactory());
    }

    @Override
    public void inject(ActivityLifecycleServiceImpl instance) {
        ActivityLifecycleServiceImpl_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(CommonCoreBootstrap instance) {
        // CommonCoreBootstrap holds the same locale service as the web fragment and widget, and
        // the same lifecycle service that SchedulerImpl gets.
        CommonCoreBootstrap_MembersInjector.injectLocaleService(instance, localeService());
        CommonCoreBootstrap_MembersInjector.injectActivityLifecycleService(instance, activityLifecycleService());
    }

    @Override
    public void inject(SchedulerImpl instance) {
        // The scheduler implementation gets the same lifecycle service as CommonCoreBootstrap and
        // push.
        SchedulerImpl_MembersInjector.injectApplication(instance, application);
        SchedulerImpl_MembersInjector.injectActivityLifecycleService(instance, activityLifecycleService());
    }

    @Override
    public void inject(ScheduledJobSubscription instance) {
        // Subscriptions get the cached scheduler, never a new one.
        ScheduledJobSubscription_MembersInjector.injectScheduler(instance, scheduler());
    }

    // AuthenticationComponent

    @Override
    public void inject(AuthenticationErrorPostProcessor instance) {
        // Only this post-processor needs both the parser provider and the configuration; the
        // others below take one of the two.
        AuthenticationErrorPostProcessor_MembersInjector.injectParserProvider(instance, parserProvider());
        AuthenticationErrorPostProcessor_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(AuthenticationPostProcessor instance) {
        AuthenticationPostProcessor_MembersInjector.injectParserProvider(instance, parserProvider());
    }

    @Override
    public void inject(InvalidLogoutPostProcessor instance) {
        InvalidLogoutPostProcessor_MembersInjector.injectParserProvider(instance, parserProvider());
    }

    @Override
    public void inject(SSOAuthenticationPostProcessor instance) {
        // The two SSO post-processors take only the configuration service.
        SSOAuthenticationPostProcessor_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(SSOBasePostProcessor instance) {
        SSOBasePostProcessor_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(AuthenticationBootstrap instance) {
        // authenticationService() may be called for the first time here. That builds the whole
        // chain traced in its getter before the bootstrap has its fields.
        AuthenticationBootstrap_MembersInjector.injectFeatureRegistry(instance, featureRegistry());
        AuthenticationBootstrap_MembersInjector.injectAuthenticationService(instance, authenticationService());
    }

    // ContentComponent

    @Override
    public void inject(ContentServiceImpl instance) {
        // The content service needs the network factory and configuration; asking for the factory
        // first also creates configuration.
        ContentServiceImpl_MembersInjector.injectNetworkFactory(instance, networkFactory());
        ContentServiceImpl_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    // TrackingGtmComponent and TrackingAppsflyerComponent

    @Override
    public void inject(GtmTrackerImpl instance) {
        // The global state handed in here is the map whose customerId lookup reads the
        // authentication state.
        GtmTrackerImpl_MembersInjector.injectParserProvider(instance, parserProvider());
        GtmTrackerImpl_MembersInjector.injectApplication(instance, application);
        GtmTrackerImpl_MembersInjector.injectGlobalState(instance, globalState());
        GtmTrackerImpl_MembersInjector.injectTrackingBroker(instance, trackingBroker());
    }

    @Override
    public void inject(AnalyticsWebInterface instance) {
        // Gives the page's analytics interface the same Appsflyer tracker that the GTM bootstrap
        // receives.
        AnalyticsWebInterface_MembersInjector.injectAppsflyerTracker(instance, appsflyerTracker());
        AnalyticsWebInterface_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(TrackingGtmBootstrap instance) {
        // The bootstrap gets both cached trackers, the same instances injected elsewhere.
        TrackingGtmBootstrap_MembersInjector.injectGtmTracker(instance, gtmTracker());
        TrackingGtmBootstrap_MembersInjector.injectAppsflyerTracker(instance, appsflyerTracker());
    }

    @Override
    public void inject(AppsflyerTrackerImpl instance) {
        AppsflyerTrackerImpl_MembersInjector.injectApplication(instance, application);
        // The Appsflyer tracker reads the authentication state directly rather than through
        // globalState.
        AppsflyerTrackerImpl_MembersInjector.injectAuthenticationServiceState(instance, authenticationServiceState());
        AppsflyerTrackerImpl_MembersInjector.injectParserProvider(instance, parserProvider());
        // Shares the broker with GtmTrackerImpl.
        AppsflyerTrackerImpl_MembersInjector.injectTrackingBroker(instance, trackingBroker());
    }

    // GamesComponent and XtremePushComponent

    @Override
    public void inject(GamesHelperImpl instance) {
        // The games helper uses the same preferences file as the PIN service and the push
        // listener.
        GamesHelperImpl_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        GamesHelperImpl_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(XtremePushServiceImpl instance) {
        // Push gets the configuration, the shared lifecycle service, the parser provider and the
        // application.
        XtremePushServiceImpl_MembersInjector.injectConfigurationService(instance, configurationService());
        XtremePushServiceImpl_MembersInjector.injectActivityLifecycleService(instance, activityLifecycleService());
        XtremePushServiceImpl_MembersInjector.injectParserProvider(instance, parserProvider());
        XtremePushServiceImpl_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(XtremePushBootstrap instance) {
        // This is the same cached service that WhitelabelWrapperBootstrap is given.
        XtremePushBootstrap_MembersInjector.injectXtremePushService(instance, xtremePushService());
    }

    // AppConfigurationComponent

    @Override
    public void inject(AppConfigurationServiceImpl instance) {
        // The app configuration service shares the network factory built from configuration.
        AppConfigurationServiceImpl_MembersInjector.injectNetworkFactory(instance, networkFactory());
        AppConfigurationServiceImpl_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(VersionHandler instance) {
        VersionHandler_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(AppUpdateWorker instance) {
        // AppUpdateWorker and UpdateScheduledJob receive identical values in the same order.
        AppUpdateWorker_MembersInjector.injectApplication(instance, application);
        AppUpdateWorker_MembersInjector.injectConfigurationService(instance, configurationService());
        AppUpdateWorker_MembersInjector.injectAppConfigurationService(instance, appConfigurationService());
        AppUpdateWorker_MembersInjector.injectAppDownloader(instance, appDownloader());
    }

    @Override
    public void inject(UpdateScheduledJob instance) {
        UpdateScheduledJob_MembersInjector.injectApplication(instance, application);
        UpdateScheduledJob_MembersInjector.injectConfigurationService(instance, configurationService());
        UpdateScheduledJob_MembersInjector.injectAppConfigurationService(instance, appConfigurationService());
        UpdateScheduledJob_MembersInjector.injectAppDownloader(instance, appDownloader());
    }

    @Override
    public void inject(BackgroundUpdateService instance) {
        // The background update service uses the same scheduler that subscriptions use.
        BackgroundUpdateService_MembersInjector.injectScheduler(instance, scheduler());
    }

    @Override
    public void inject(BootCompletedIntentReceiver instance) {
        // The boot receiver needs only the configuration service.
        BootCompletedIntentReceiver_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    // CustomerLoginUiComponent

    @Override
    public void inject(CustomerLoginUiBootstrap instance) {
        // The login UI bootstrap reads the same feature registry as the web activity and
        // authentication.
        CustomerLoginUiBootstrap_MembersInjector.injectFeatureRegistry(instance, featureRegistry());
    }

    @Override
    public void inject(ErrorViewModel instance) {
        // The error view model receives the application only.
        ErrorViewModel_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(ErrorFragment instance) {
        ErrorFragment_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(TrackedLoginListener instance) {
        // customersService() may be created for the first time here, building the customers API
        // from the network factory.
        TrackedLoginListener_MembersInjector.injectTrackingBroker(instance, trackingBroker());
        TrackedLoginListener_MembersInjector.injectCustomersService(instance, customersService());
    }

    @Override
    public void inject(LoginPasswordFragment instance) {
        // navigationController is set twice, first through LoginBaseFragment's setter and then
        // through the subclass's own; both receive the same cached controller.
        LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationController());
        LoginPasswordFragment_MembersInjector.injectPinService(instance, pinService());
        LoginPasswordFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        LoginPasswordFragment_MembersInjector.injectInputMethodManager(instance, inputMethodManager());
        LoginPasswordFragment_MembersInjector.injectDialogFactory(instance, dialogFactory());
        LoginPasswordFragment_MembersInjector.injectNavigationController(instance, navigationController());
        LoginPasswordFragment_MembersInjector.injectAnimationFactory(instance, animationFactory());
        LoginPasswordFragment_MembersInjector.injectConfigurationService(instance, configurationService());
        LoginPasswordFragment_MembersInjector.injectKeyboardManager(instance, keyboardManager());
    }

    @Override
    public void inject(ResetPasswordFragment instance) {
        // Gets the shared tracking broker along with authentication and navigation.
        ResetPasswordFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        ResetPasswordFragment_MembersInjector.injectNavigationController(instance, navigationController());
        ResetPasswordFragment_MembersInjector.injectTrackingBroker(instance, trackingBroker());
    }

    @Override
    public void inject(ResetPasswordEmailSentFragment instance) {
        ResetPasswordEmailSentFragment_MembersInjector.injectNavigationController(instance, navigationController());
    }

    @Override
    public void inject(LegacyTACFragment instance) {
        // The legacy terms screen takes content, authentication, navigation and dialogs, with no
        // LoginBaseFragment setter.
        LegacyTACFragment_MembersInjector.injectContentService(instance, contentService());
        LegacyTACFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        LegacyTACFragment_MembersInjector.injectNavigationController(instance, navigationController());
        LegacyTACFragment_MembersInjector.injectDialogFactory(instance, dialogFactory());
    }

    @Override
    public void inject(TermsAndConditionsViewModel instance) {
        TermsAndConditionsViewModel_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    @Override
    public void inject(TermsAndConditionsFragment instance) {
        // Here LoginBaseFragment's navigation setter runs between the subclass's own setters, and
        // the subclass has no navigation setter of its own.
        TermsAndConditionsFragment_MembersInjector.injectContentService(instance, contentService());
        TermsAndConditionsFragment_MembersInjector.injectCustomersService(instance, customersService());
        TermsAndConditionsFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationController());
        TermsAndConditionsFragment_MembersInjector.injectDialogFactory(instance, dialogFactory());
    }

    @Override
    public void inject(TwoFactorAuthenticationOTPFragment instance) {
        // The input method manager is looked up fresh for this screen, as inputMethodManager()
        // caches nothing.
        LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationController());
        TwoFactorAuthenticationOTPFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        TwoFactorAuthenticationOTPFragment_MembersInjector.injectConfigurationService(instance, configurationService());
        TwoFactorAuthenticationOTPFragment_MembersInjector.injectInputMethodManager(instance, inputMethodManager());
        TwoFactorAuthenticationOTPFragment_MembersInjector.injectPinService(instance, pinService());
        TwoFactorAuthenticationOTPFragment_MembersInjector.injectAnimationFactory(instance, animationFactory());
        TwoFactorAuthenticationOTPFragment_MembersInjector.injectDialogFactory(instance, dialogFactory());
    }

    @Override
    public void inject(UpdatePrivacyPolicyFragment instance) {
        // The privacy-policy screen uses only its own navigation setter, like the legacy terms
        // screen.
        UpdatePrivacyPolicyFragment_MembersInjector.injectContentService(instance, contentService());
        UpdatePrivacyPolicyFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        UpdatePrivacyPolicyFragment_MembersInjector.injectCustomersService(instance, customersService());
        UpdatePrivacyPolicyFragment_MembersInjector.injectNavigationController(instance, navigationController());
        UpdatePrivacyPolicyFragment_MembersInjector.injectConfigurationService(instance, configurationService());
        UpdatePrivacyPolicyFragment_MembersInjector.injectDialogFactory(instance, dialogFactory());
        UpdatePrivacyPolicyFragment_MembersInjector.injectPinService(instance, pinService());
    }

    @Override
    public void inject(EnablePINFragment instance) {
        EnablePINFragment_MembersInjector.injectPinService(instance, pinService());
        EnablePINFragment_MembersInjector.injectNavigationController(instance, navigationController());
    }

    @Override
    public void inject(LoginContainerFragment instance) {
        // The container fragment shares the navigation controller and PIN service with the login
        // screens.
        LoginContainerFragment_MembersInjector.injectNavigationController(instance, navigationController());
        LoginContainerFragment_MembersInjector.injectPinService(instance, pinService());
    }

    @Override
    public void inject(LoginPINFragment instance) {
        LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationController());
        LoginPINFragment_MembersInjector.injectPinService(instance, pinService());
        LoginPINFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        LoginPINFragment_MembersInjector.injectAnimationFactory(instance, animationFactory());
    }

    @Override
    public void inject(PINCreatedFragment instance) {
        // PINCreatedFragment is the only fragment given the theme factory.
        PINCreatedFragment_MembersInjector.injectConfigurationService(instance, configurationService());
        PINCreatedFragment_MembersInjector.injectThemeFactory(instance, themeFactory());
        PINCreatedFragment_MembersInjector.injectNavigationController(instance, navigationController());
    }

    @Override
    public void inject(BiometricAuthManager instance) {
        // The biometric manager shares the PIN service and reads the same preferences file the PIN
        // service was built from.
        BiometricAuthManager_MembersInjector.injectPinService(instance, pinService());
        BiometricAuthManager_MembersInjector.injectDialogFactory(instance, dialogFactory());
        BiometricAuthManager_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        BiometricAuthManager_MembersInjector.injectApplication(instance, application);
    }

    // WrapperWhitelabelComponent

    @Override
    public void inject(LoginActivity instance) {
        // LoginActivity gets BaseActivity's theme factory first, then the same navigation
        // controller every login fragment receives.
        BaseActivity_MembersInjector.injectThemeFactory(instance, themeFactory());
        LoginActivity_MembersInjector.injectNavigationController(instance, navigationController());
    }

    @Override
    public void inject(WrapperWhitelabelApplication instance) {
        // The application receives only the bootstrapper factory; every service it needs comes
        // from the getters as modules ask for them.
        WrapperWhitelabelApplication_MembersInjector.injectBootstrapperFactory(instance, bootstrapperFactory());
    }

    @Override
    public void inject(WebViewActivity instance) {
        // WebViewActivity shares the PIN service with authentication and the login screens.
        BaseActivity_MembersInjector.injectThemeFactory(instance, themeFactory());
        WebViewActivity_MembersInjector.injectConfigurationService(instance, configurationService());
        WebViewActivity_MembersInjector.injectFeatureRegistry(instance, featureRegistry());
        WebViewActivity_MembersInjector.injectPinService(instance, pinService());
    }

    @Override
    public void inject(WebViewFragment instance) {
        // The web fragment pulls ten values, and authenticationService() or
        // webLocationDetectionService() may be built here on first use. The cookie manager is
        // fetched anew each time but is always the same process-wide instance.
        WebViewFragment_MembersInjector.injectCookieManager(instance, cookieManager());
        WebViewFragment_MembersInjector.injectConfigurationService(instance, configurationService());
        WebViewFragment_MembersInjector.injectSession(instance, session());
        WebViewFragment_MembersInjector.injectAppInformationFactory(instance, appInformationFactory());
        WebViewFragment_MembersInjector.injectParserProvider(instance, parserProvider());
        WebViewFragment_MembersInjector.injectLocaleService(instance, localeService());
        WebViewFragment_MembersInjector.injectExpressionFactory(instance, expressionFactory());
        WebViewFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        WebViewFragment_MembersInjector.injectWebFileUploadService(instance, webFileUploadService());
        WebViewFragment_MembersInjector.injectWebLocationDetectionService(instance, webLocationDetectionService());
    }

    @Override
    public void inject(WebFileUploadServiceImpl instance) {
        // The upload service implementation needs only the application.
        WebFileUploadServiceImpl_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(WebLocationDetectionServiceImpl instance) {
        // The location service implementation likewise needs only the application.
        WebLocationDetectionServiceImpl_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(LastPlayedGameWidgetProvider instance) {
        // The widget provider gets the configuration, locale service and expression factory, the
        // same instances the web fragment holds.
        LastPlayedGameWidgetProvider_MembersInjector.injectConfigurationService(instance, configurationService());
        LastPlayedGameWidgetProvider_MembersInjector.injectLocaleService(instance, localeService());
        LastPlayedGameWidgetProvider_MembersInjector.injectExpressionFactory(instance, expressionFactory());
    }

    @Override
    public void inject(WrapperMessageResponseListener instance) {
        // The push listener takes nine values. gamesService(), gamesHelper() and
        // appConfigurationService() may first be built here, and sharedPreferences() hands over
        // the common preferences file.
        WrapperMessageResponseListener_MembersInjector.injectConfigurationService(instance, configurationService());
        WrapperMessageResponseListener_MembersInjector.injectExpressionFactory(instance, expressionFactory());
        WrapperMessageResponseListener_MembersInjector.injectGamesService(instance, gamesService());
        WrapperMessageResponseListener_MembersInjector.injectGamesHelper(instance, gamesHelper());
        WrapperMessageResponseListener_MembersInjector.injectLocaleService(instance, localeService());
        WrapperMessageResponseListener_MembersInjector.injectApplication(instance, application);
        WrapperMessageResponseListener_MembersInjector.injectAppConfigurationService(instance, appConfigurationService());
        WrapperMessageResponseListener_MembersInjector.injectAuthenticationServiceState(instance, authenticationServiceState());
        WrapperMessageResponseListener_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    }

    @Override
    public void inject(WhitelabelWrapperBootstrap instance) {
        // Called from WhitelabelWrapperBootstrap's constructor. The push service is requested
        // before the listener, and both are the cached single instances.
        WhitelabelWrapperBootstrap_MembersInjector.injectXtremePushService(instance, xtremePushService());
        WhitelabelWrapperBootstrap_MembersInjector.injectWrapperMessageResponseListener(instance, wrapperMessageResponseListener());
    }
}
