package obg.whitelabel.wrapper.ioc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import obg.authentication.ioc.AuthenticationModule;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.authentication.service.Session;
import obg.common.core.bootstrap.BootstrapperFactory;
import obg.common.core.bootstrap.CommonCoreBootstrap;
import obg.common.core.bootstrap.CommonCoreBootstrap_MembersInjector;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.device.AppInformationFactory;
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
import obg.common.ui.activity.BaseActivity_MembersInjector;
import obg.common.ui.theme.ThemeFactory;
import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap;
import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap_MembersInjector;
import obg.customer.login.ui.error.ErrorFragment;
import obg.customer.login.ui.error.ErrorFragment_MembersInjector;
import obg.customer.login.ui.ioc.CustomerLoginUiComponent;
import obg.customer.login.ui.viewmodel.ErrorViewModel;
import obg.customer.login.ui.viewmodel.ErrorViewModel_MembersInjector;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication_MembersInjector;
import obg.whitelabel.wrapper.main.WebViewActivity;
import obg.whitelabel.wrapper.main.WebViewActivity_MembersInjector;
import obg.whitelabel.wrapper.main.WebViewFragment;
import obg.whitelabel.wrapper.main.WebViewFragment_MembersInjector;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl_MembersInjector;

/**
 * The app's one DI graph: it implements every module's component by calling the modules' checked-in
 * MembersInjector methods, and keeps one instance of each service, made on first use so that a
 * service that injects itself finds the providers already set.
 */
public class WrapperWhitelabelRootComponent implements WrapperWhitelabelComponent, CommonCoreComponent,
        CustomerLoginUiComponent {

    private static final String PREFERENCES = "obg_preferences";

    private final Application application;
    private final CommonCoreModule commonCoreModule = new CommonCoreModule();
    private final AuthenticationModule authenticationModule = new AuthenticationModule();
    private final WrapperWhitelabelModule wrapperWhitelabelModule = new WrapperWhitelabelModule();

    private ConfigurationService configurationService;
    private FeatureRegistry featureRegistry;
    private ParserProvider parserProvider;
    private ExpressionFactory expressionFactory;
    private AppInformationFactory appInformationFactory;
    private NetworkFactory networkFactory;
    private LocaleService localeService;
    private ActivityLifecycleService activityLifecycleService;
    private BootstrapperFactory bootstrapperFactory;
    private ThemeFactory themeFactory;
    private Session session;
    private AuthenticationService authenticationService;
    private PINService pinService;
    private WebFileUploadService webFileUploadService;

    public WrapperWhitelabelRootComponent(Application application) {
        this.application = application;
    }

    public synchronized ConfigurationService configurationService() {
        if (configurationService == null) configurationService = commonCoreModule.provideConfigurationService(application);
        return configurationService;
    }

    public synchronized FeatureRegistry featureRegistry() {
        if (featureRegistry == null) featureRegistry = commonCoreModule.provideFeatureRegistry(configurationService());
        return featureRegistry;
    }

    public synchronized ParserProvider parserProvider() {
        if (parserProvider == null) parserProvider = commonCoreModule.provideParserProvider();
        return parserProvider;
    }

    public synchronized ExpressionFactory expressionFactory() {
        if (expressionFactory == null) expressionFactory = commonCoreModule.provideExpressionFactory();
        return expressionFactory;
    }

    public synchronized AppInformationFactory appInformationFactory() {
        if (appInformationFactory == null) appInformationFactory = commonCoreModule.provideAppInformationFactory(application);
        return appInformationFactory;
    }

    public synchronized NetworkFactory networkFactory() {
        if (networkFactory == null) networkFactory = commonCoreModule.provideNetworkFactory();
        return networkFactory;
    }

    public synchronized LocaleService localeService() {
        if (localeService == null) localeService = commonCoreModule.provideLocaleService();
        return localeService;
    }

    public synchronized ActivityLifecycleService activityLifecycleService() {
        if (activityLifecycleService == null) activityLifecycleService = commonCoreModule.provideActivityLifecycleService();
        return activityLifecycleService;
    }

    public synchronized BootstrapperFactory bootstrapperFactory() {
        if (bootstrapperFactory == null) bootstrapperFactory = commonCoreModule.provideBootstrapperFactory();
        return bootstrapperFactory;
    }

    public synchronized ThemeFactory themeFactory() {
        if (themeFactory == null) themeFactory = new ThemeFactory();
        return themeFactory;
    }

    public SharedPreferences sharedPreferences() {
        return application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public synchronized Session session() {
        if (session == null) session = authenticationModule.provideSession();
        return session;
    }

    public synchronized AuthenticationService authenticationService() {
        if (authenticationService == null) authenticationService = authenticationModule.provideAuthenticationService(session(), networkFactory());
        return authenticationService;
    }

    public synchronized PINService pinService() {
        if (pinService == null) pinService = authenticationModule.providePINService(sharedPreferences());
        return pinService;
    }

    public synchronized WebFileUploadService webFileUploadService() {
        if (webFileUploadService == null) webFileUploadService = wrapperWhitelabelModule.provideWebFileUploadService();
        return webFileUploadService;
    }

    public CookieManager cookieManager() {
        return wrapperWhitelabelModule.provideCookieManager();
    }

    // CommonCoreComponent

    @Override
    public void inject(LocaleServiceImpl instance) {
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
        CommonCoreBootstrap_MembersInjector.injectLocaleService(instance, localeService());
        CommonCoreBootstrap_MembersInjector.injectActivityLifecycleService(instance, activityLifecycleService());
    }

    // CustomerLoginUiComponent

    @Override
    public void inject(CustomerLoginUiBootstrap instance) {
        CustomerLoginUiBootstrap_MembersInjector.injectFeatureRegistry(instance, featureRegistry());
    }

    @Override
    public void inject(ErrorViewModel instance) {
        ErrorViewModel_MembersInjector.injectApplication(instance, application);
    }

    @Override
    public void inject(ErrorFragment instance) {
        ErrorFragment_MembersInjector.injectConfigurationService(instance, configurationService());
    }

    // WrapperWhitelabelComponent

    @Override
    public void inject(WrapperWhitelabelApplication instance) {
        WrapperWhitelabelApplication_MembersInjector.injectBootstrapperFactory(instance, bootstrapperFactory());
    }

    @Override
    public void inject(WebViewActivity instance) {
        BaseActivity_MembersInjector.injectThemeFactory(instance, themeFactory());
        WebViewActivity_MembersInjector.injectConfigurationService(instance, configurationService());
        WebViewActivity_MembersInjector.injectFeatureRegistry(instance, featureRegistry());
        WebViewActivity_MembersInjector.injectPinService(instance, pinService());
    }

    @Override
    public void inject(WebViewFragment instance) {
        WebViewFragment_MembersInjector.injectCookieManager(instance, cookieManager());
        WebViewFragment_MembersInjector.injectConfigurationService(instance, configurationService());
        WebViewFragment_MembersInjector.injectSession(instance, session());
        WebViewFragment_MembersInjector.injectAppInformationFactory(instance, appInformationFactory());
        WebViewFragment_MembersInjector.injectParserProvider(instance, parserProvider());
        WebViewFragment_MembersInjector.injectLocaleService(instance, localeService());
        WebViewFragment_MembersInjector.injectExpressionFactory(instance, expressionFactory());
        WebViewFragment_MembersInjector.injectAuthenticationService(instance, authenticationService());
        WebViewFragment_MembersInjector.injectWebFileUploadService(instance, webFileUploadService());
    }

    @Override
    public void inject(WebFileUploadServiceImpl instance) {
        WebFileUploadServiceImpl_MembersInjector.injectApplication(instance, application);
    }
}
