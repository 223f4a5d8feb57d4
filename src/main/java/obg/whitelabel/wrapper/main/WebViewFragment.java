/*
 * Hosts the app's web site inside a retained fragment and keeps the web view's request headers and
 * cookies in step with the login session. Setup runs in a fixed order: the constructor injects
 * services and reads the config, onCreateView builds and configures the web view, and loadSiteRoot
 * or reloadSite then syncs headers before cookies and only after that loads a page. Callbacks from
 * the web view client, the authentication listener and the host activity all go through the shared
 * fields webView, actualUrl and redirectedMainUrl. When the fragment is opened with a game URL
 * argument, the first page and the first back press behave differently from a normal start.
 */
package obg.whitelabel.wrapper.main;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.model.CustomHeader;

import com.global.ui.view.PxWebView;
import com.global.ui.view.web.WebChromeHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.HttpCookie;
import java.net.URI;

import obg.authentication.listener.AuthenticationEventListener;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.Session;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.model.Config;
import obg.common.core.device.AppInformationFactory;
import obg.common.core.device.model.AppInformation;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;
import obg.common.core.parser.ParserProvider;
import obg.common.core.parser.ParserType;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.listener.LoginViewInteractionsListener;
import obg.tracking.gtm.impl.AnalyticsWebInterface;
import obg.whitelabel.wrapper.R;
import obg.whitelabel.wrapper.bridge.AdjustBridge;
import obg.whitelabel.wrapper.databinding.ActivityWebBinding;
import obg.whitelabel.wrapper.exception.WhiteLabelWrapperException;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.service.DetectConnection;
import obg.whitelabel.wrapper.service.FileChooserExtendedListener;
import obg.whitelabel.wrapper.service.FileChooserIntentCreationListener;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.service.location.WebLocationDetectionService;
import obg.whitelabel.wrapper.util.CookieUtil;
import obg.whitelabel.wrapper.util.WebUrlUtil;
import obg.whitelabel.wrapper.web.WebViewListener;
import obg.whitelabel.wrapper.web.WrapperWebViewClient;
import obg.whitelabel.wrapper.widget.LastPlayedGameWidgetProvider;
import obg.whitelabel.wrapper.widget.WidgetContent;

/**
 * This class is responsible for the UI component of the web browser
 */
public class WebViewFragment extends Fragment implements WebViewListener, WidgetContent {

    /**
     * Argument key read by getWidgetGameUrl; when it holds a value, loadSiteRoot opens that URL in
     * place of the site root.
     */
    public static final String ARG_GAME_URL = "ARG_GAME_URL";

    /**
     * Header name for the single sign-on token, added only for the configured domain while logged
     * in.
     */
    private static final String HEADER_SSO_SESSION_TOKEN = "sessionToken";
    private static final String COOKIE_SESSION = "NativeSessionToken";
    private static final String ILLEGAL_URI_CHARACTERS = "[^A-Za-z0-9-_.~:/?#@!$&'()*+,;=\\[\\]]+";
    private static final Logger log = LoggerFactory.getLogger(WebViewFragment.class);

    /**
     * Package-private so the members injector can assign it; these fields are filled inside the
     * constructor, before any lifecycle callback.
     */
    ConfigurationService configurationService;
    AppInformationFactory appInformationFactory;
    private Config config;

    CookieManager cookieManager;
    Session session;
    ParserProvider parserProvider;
    LocaleService localeService;
    ExpressionFactory expressionFactory;
    AuthenticationService authenticationService;
    WebFileUploadService webFileUploadService;
    WebLocationDetectionService webLocationDetectionService;

    /**
     * Host activity, cast and stored in onAttach; error pages and app exit are delegated to it.
     */
    private WebViewActivityListener callback;
    /**
     * First valid location reported through onCookieNeedsReload; it is never cleared, and from
     * then on isURLHasValidHost accepts only URLs on the same digit-stripped domain.
     */
    private String redirectedMainUrl;
    /**
     * Flips to true once, on the first back press that has no history in a game opened from a
     * widget; after that isOpenedFromWidget returns false for good.
     */
    private boolean isBackPressedOnWidgetOpenedGame;

    private ActivityWebBinding binding;
    private PxWebView webView;
    /**
     * Location that syncCookies writes the session cookie for; set to the site root by
     * loadSiteRoot and replaced by each accepted onCookieNeedsReload location.
     */
    private String actualUrl;

    /**
     * Injection must come first because config is read from the injected configuration service;
     * this happens at construction, before the fragment is attached.
     */
    public WebViewFragment() {
        WrapperWhitelabelDependencyProvider.get().inject(this);
        config = configurationService.getConfig();
    }

    /**
     * No-op when the session has no token, so a logged-in session without a token sends no header.
     */
    private void addSsoSessionToken() {
        if (session.getSsoSessionToken() != null) {
            webView.addHeaders(config.getDomain(),
                    new CustomHeader(HEADER_SSO_SESSION_TOKEN, session.getSsoSessionToken()));
        }
    }

    /**
     * SSO logins use the cookie name from the config; every other login type uses
     * NativeSessionToken.
     */
    private String getCookieName() {
        if (config.isLoginTypeSso()) {
            return config.getSSOCookieName();
        }
        return COOKIE_SESSION;
    }

    /**
     * The JSON form of the app information is used twice: as the device-detection header and as
     * the cookie of the same name.
     */
    private String getSerialisedHeaderWrapper() {
        AppInformation appInformation = appInformationFactory.createAppInformation();
        return parserProvider.provide(ParserType.Json).toString(appInformation);
    }

    private String getWebUrl() {
        return WebUrlUtil.getWebUrlWithLanguageCode(expressionFactory, localeService.getLanguage(), config.getWebEndpoint());
    }

    /**
     * Also clears the fullscreen flag, so the status bar reappears once the first page has loaded.
     */
    private void hideSplashScreen() {
        binding.splash.setVisibility(View.GONE);
        binding.splash.invalidate();
        toggleStatusBarVisibility(true);
    }

    /**
     * Strips illegal characters, then, once a redirected main URL is known, compares both cookie
     * domains with digits removed. For example, with redirected domain "site2.example.com" and
     * requested domain "site.example.com", both reduce to "site.example.com" and the check goes
     * on. Any mismatch, or a domain that cannot be extracted, returns false.
     */
    private boolean isURLHasValidHost(String url) {
        url = url.replaceAll(ILLEGAL_URI_CHARACTERS, "");
        if (this.redirectedMainUrl != null) {

            String redirectedDomainRootPart = CookieUtil.getCookieDomain(URI.create(this.redirectedMainUrl));
            String requestedDomain = CookieUtil.getCookieDomain(URI.create(url));

            redirectedDomainRootPart = removeDigitsFromDomain(redirectedDomainRootPart);
            requestedDomain = removeDigitsFromDomain(requestedDomain);

            // a domain that could not be extracted never matches
            if (redirectedDomainRootPart == null || requestedDomain == null) {
                return false;
            }
            if (!requestedDomain.equals(redirectedDomainRootPart)) {
                return false;
            }
        }
        // A URL must still have a host to pass; an opaque URI such as "about:blank" yields a null
        // host and is rejected.
        return URI.create(url).getHost() != null;
    }

    /**
     * actualUrl is set to the site root even when a widget game is loaded, so the session cookie
     * targets the root domain. Headers and cookies are synced before loadUrl so that the first
     * request carries them.
     */
    private void loadSiteRoot() {
        actualUrl = getWebUrl();
        syncHeaders();
        syncCookies();
        if (isOpenedFromWidget()) {
            webView.loadUrl(getWidgetGameUrl());
        } else {
            webView.loadUrl(getWebUrl());
            // Fullscreen hides the status bar while the splash shows; hideSplashScreen restores
            // it.
            toggleStatusBarVisibility(false);
        }
    }

    /**
     * Re-syncs headers and cookies for the current session, then reloads the page the web view is
     * on and shows the loading screen, which onPageLoaded hides.
     */
    private void reloadSite() {
        syncHeaders();
        syncCookies();
        webView.loadUrl(webView.getUrl());
        binding.loadingScreen.toggleVisibility(getActivity(), true);
    }

    /**
     * Returns null for null, so callers can test the result in one place.
     */
    private String removeDigitsFromDomain(String domain) {
        return domain != null ? domain.replaceAll("[0-9]", "") : null;
    }

    /**
     * Checked first so the header is removed only if it was added.
     */
    private void removeSsoSessionTokenIfNecessary() {
        if (webView.hasHeader(config.getDomain(), HEADER_SSO_SESSION_TOKEN)) {
            webView.removeHeaders(config.getDomain(), new String[]{HEADER_SSO_SESSION_TOKEN});
        }
    }

    /**
     * Sets cookies with specified values in the webview.
     *
     * @param name  the name of the cookie.
     * @param value the value of the cookie.
     * @param url   the url which its host, and domain will be used to set the cookie url and its domain.
     */
    private void setCookie(String name, String value, String url) {
        // Any URL rejected by isURLHasValidHost is silently skipped, so no cookie is written for a
        // foreign or hostless URL.
        if (!isURLHasValidHost(url)) {
            return;
        }
        HttpCookie cookie = new HttpCookie(name, value);
        // Version 0 gives the Netscape-style string form accepted by CookieManager.setCookie.
        cookie.setVersion(0);
        cookie.setDomain(CookieUtil.getCookieDomain(URI.create(url)));
        cookie.setPath("/");
        cookieManager.setCookie(CookieUtil.getCookieUrl(URI.create(url)), cookie.toString());
        // Flush pushes the cookie to persistent storage straight away instead of waiting for the
        // manager's own sync.
        cookieManager.flush();
    }

    /**
     * This method configures the web view: its clients, cookies, the device detection
     * header and the back navigation
     *
     * @param deeplinkScheme the prefix of the deeplinks handled by the web view client
     * @param webView        the web view to configure
     */
    private void setupWebView(String deeplinkScheme, PxWebView webView) {
        // Assigned before any other step because later steps and callbacks use the field;
        // onRenderProcessGone also calls this method again with a replacement view.
        AdjustBridge.setWebView(webView);
        this.webView = webView;

        cookieManager.setAcceptThirdPartyCookies(webView, true);
        WrapperWebViewClient wrapperWebViewClient = new WrapperWebViewClient(getContext());
        // File chooser intents and permission requests are started from the fragment, so their
        // results come back through onActivityResult and onRequestPermissionsResult, which forward
        // them to the same services.
        WebChromeHandler chromeClient = new WebChromeHandler(webFileUploadService.getFileChooserOpeningListener(new FileChooserExtendedListener() {
            @Override
            public void onFileChooserIntentAssembled(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onPermissionsRequired(String[] permission, int requestCode) {
                requestPermissions(permission, requestCode);
            }
        }), webLocationDetectionService.getLocationAccessListener(this::requestPermissions));
        wrapperWebViewClient.allowGameAspectRatioCorrection();
        // Registers this fragment as the client's listener for page, deeplink and cookie events;
        // URLs with the configured scheme are treated as deeplinks.
        wrapperWebViewClient.addCallback(this).addDeeplinkPrefix(deeplinkScheme);
        cookieManager.setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(wrapperWebViewClient);
        webView.addJavascriptInterface(new AnalyticsWebInterface(getContext()), "AnalyticsWebInterface");

        String serialisedData = getSerialisedHeaderWrapper();
        CustomHeader customHeader = new CustomHeader(config.getDeviceDetectionCookieName(), serialisedData);
        webView.addHeaders(config.getDomain(), customHeader);
        // The device-detection cookie targets the redirected main URL once one is known, otherwise
        // the localized site root.
        setCookie(config.getDeviceDetectionCookieName(), serialisedData, redirectedMainUrl == null ? getWebUrl() : redirectedMainUrl);

        webView.setDebug(config.isWebDebuggable());
        webView.requestFocus();

        webView.setBackPressedListener(new PxWebView.OnBackPressedListener() {
            @Override
            public void onBackPressed(PxWebView browser) {
                // Back press order: web history first, then one jump to the site root for a game
                // opened from a widget, and only then app exit.
                if (browser.canGoBack()) {
                    browser.goBack();
                } else if (!isBackPressedOnWidgetOpenedGame && isOpenedFromWidget()) {
                    isBackPressedOnWidgetOpenedGame = true;
                    loadSiteRoot();
                } else if (callback != null) {
                    callback.exitApplication();
                }
            }
        });
    }

    /**
     * Writes the session token only while logged in; logging out does not remove the cookie here.
     * When a redirect has moved the site to another URL, the token is written for both locations.
     */
    private void syncCookies() {
        if (Session.State.LOGGED_IN.equals(session.getState())) {
            setCookie(getCookieName(), session.getToken(), actualUrl);
            if (redirectedMainUrl != null && !actualUrl.equals(redirectedMainUrl)) {
                setCookie(getCookieName(), session.getToken(), redirectedMainUrl);
            }
        }
    }

    /**
     * Logged in adds the SSO header; any other state removes it.
     */
    private void syncHeaders() {
        if (Session.State.LOGGED_IN.equals(session.getState())) {
            addSsoSessionToken();
        } else {
            removeSsoSessionTokenIfNecessary();
        }
    }

    /**
     * true shows the status bar by clearing the fullscreen flag and false hides it; does nothing
     * when the fragment is detached.
     */
    private void toggleStatusBarVisibility(boolean visibility) {
        if (UICheckUtil.isFragmentAttached(this)) {
            if (visibility) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Sends an explicit update broadcast to the last-played-game widget provider with every widget
     * id it owns, so each placed widget refreshes.
     */
    private void triggerWidgetUpdate() {
        Intent intent = new Intent(getActivity(), LastPlayedGameWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(getActivity()).getAppWidgetIds(new ComponentName(getActivity(), LastPlayedGameWidgetProvider.class)));
        getActivity().sendBroadcast(intent);
    }

    @Override
    public String getWidgetGameUrl() {
        return getArguments() != null ? getArguments().getString(ARG_GAME_URL) : null;
    }

    @Override
    public boolean isOpenedFromWidget() {
        // True only while a game URL argument exists and back has not yet been pressed past it.
        return getWidgetGameUrl() != null && !isBackPressedOnWidgetOpenedGame;
    }

    /**
     * Registered in onCreate and removed in onDestroy; login and logout reload the site so headers
     * and cookies match the new state, then refresh the widgets.
     */
    AuthenticationEventListener authenticationEventListener = new AuthenticationEventListener() {
        @Override
        public void onLoggedIn() {
            reloadSite();
            triggerWidgetUpdate();
        }

        @Override
        public void onLoggedOut() {
            reloadSite();
            triggerWidgetUpdate();
        }

        @Override
        public void onSuspiciousLogin(final String data) {
            // Posted to the web view's thread and skipped once the activity is no longer alive,
            // since the event can arrive at any time.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (UICheckUtil.isActivityAlive(getActivity())) {
                        webView.loadUrl(WebUrlUtil.getSuspiciousLoginJSCommand(data));
                    }
                }
            });
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance survives configuration changes, so the constructor injection and the
        // onCreate/onDestroy listener registration run once for its lifetime.
        this.setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webFileUploadService.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement WebViewActivityListener; otherwise attaching fails
            // with a wrapper exception.
            this.callback = (WebViewActivityListener) context;
        } catch (ClassCastException ex) {
            throw new WhiteLabelWrapperException(WhiteLabelWrapperException.WhiteLabelWrapperErrorCode.LISTENER_NOT_IMPLEMENTED,
                    context.getPackageName() + " must implement " + LoginViewInteractionsListener.class.getSimpleName());
        }
    }

    @Override
    public void onBankIDLoginDetected() {
        // Evaluates the web endpoint with the language fixed to "sv" and appends "logga-in";
        // ignored until the view exists.
        if (binding != null && webView != null) {
            String bankIdUrl = expressionFactory.create()
                    .with("language", "sv").evaluate(config.getWebEndpoint()) + "logga-in";
            webView.loadUrl(bankIdUrl);
        }
    }

    @Override
    public void onCookieNeedsReload(String location) {
        // Stripped as isURLHasValidHost strips it, so that the cookie code and the later host
        // checks, which read this location, do not throw on a space or another illegal character.
        location = location.replaceAll(ILLEGAL_URI_CHARACTERS, "");
        // A rejected location leaves redirectedMainUrl and actualUrl unchanged.
        if (!isURLHasValidHost(location)) {
            return;
        }
        // Only the first accepted location is kept as the redirect anchor; later ones update
        // actualUrl alone.
        if (this.redirectedMainUrl == null) {
            this.redirectedMainUrl = location;
        }
        actualUrl = location;
        // Re-sends the device-detection cookie for the new location, then the session cookie
        // through syncCookies.
        setCookie(config.getDeviceDetectionCookieName(), getSerialisedHeaderWrapper(), location);
        syncCookies();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationService.addAuthenticationEventListener(authenticationEventListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String deeplinkScheme = config.getDeeplinkScheme();
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_web, container, false);
        setupWebView(deeplinkScheme, binding.webview);
        // The root is loaded only on a fresh start; on re-creation the page history comes back
        // through onViewStateRestored.
        if (savedInstanceState == null) {
            loadSiteRoot();
        }
        return binding.getRoot();
    }

    @Override
    public void onDeeplinkReceived(Intent intent) {
        // Opens the deeplink only when the fragment is attached and a connection is available;
        // otherwise the intent is dropped.
        if (UICheckUtil.isFragmentAttached(this)
                && DetectConnection.checkInternetConnection(getActivity())) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onDepositClicked() {
        if (binding != null && webView != null) {
            // The language and the deposit path resource fill the configured deposit link
            // template.
            String depositUrl = expressionFactory.create()
                    .with("language", localeService.getLanguage())
                    .with("deposit_path", getString(R.string.casinowebwrapper_deposit_path))
                    .evaluate(config.getDepositLink());
            webView.loadUrl(depositUrl);
        }
    }

    @Override
    public void onDestroy() {
        authenticationService.removeAuthenticationEventListener(authenticationEventListener);
        super.onDestroy();
    }

    @Override
    public void onForgotPasswordClicked() {
        if (binding != null && webView != null) {
            // Same template pattern as the deposit link, with the forgot-password path.
            String forgotPassUrl = expressionFactory.create()
                    .with("language", localeService.getLanguage())
                    .with("forgot_password_path", getString(R.string.casinowebwrapper_forgot_password_path))
                    .evaluate(config.getForgotPasswordLink());
            webView.loadUrl(forgotPassUrl);
        }
    }

    @Override
    public void onPageLoadError() {
        callback.displayErrorPage();
    }

    @Override
    public void onPageLoadError(String failingUrl) {
        callback.displayErrorPage(failingUrl);
    }

    @Override
    public void onPageLoaded() {
        // Called on each page load, so splash hiding and status-bar restoring repeat harmlessly
        // after the first.
        this.hideSplashScreen();
        binding.loadingScreen.toggleVisibility(getActivity(), false);
    }

    @Override
    public void onPause() {
        // Refreshes the widgets each time the fragment pauses, so they show the latest state when
        // the user leaves.
        triggerWidgetUpdate();
        super.onPause();
    }

    @Override
    public String onRedirectedURLRequested() {
        // Null until onCookieNeedsReload accepts a first location.
        return this.redirectedMainUrl;
    }

    /**
     * Reloads the site once the view has been created.
     */
    public void onRefresh() {
        // Ignored before the view is created.
        if (binding != null && webView != null) {
            reloadSite();
        }
    }

    @Override
    public void onRenderProcessGone() {
        // After a renderer crash, the dead view is removed and destroyed, and a new one is added
        // and configured only if the activity is still usable. No page is loaded into the new view
        // here.
        if (webView != null) {
            ViewGroup webViewParent = binding.webviewHolder;
            webViewParent.removeView(webView);
            webView.destroy();
            webView = null;
            if (getActivity() != null && !getActivity().isFinishing() && getContext() != null) {
                webView = new PxWebView(getContext());
                webViewParent.addView(webView);
                setupWebView(config.getDeeplinkScheme(), webView);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result goes to both the location and the file-upload service; a granted file
        // permission can lead straight to a file chooser intent.
        webLocationDetectionService.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        webFileUploadService.handleRequestPermissionsResult(requestCode, permissions, grantResults, new FileChooserIntentCreationListener() {
            @Override
            public void onFileChooserIntentAssembled(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the web view's history so onViewStateRestored can bring it back.
        webView.saveState(outState);
    }

    @Override
    public void onSignUpClicked() {
        if (binding != null && webView != null) {
            // Same template pattern, with the register path.
            String signupUrl = expressionFactory.create()
                    .with("language", localeService.getLanguage())
                    .with("register_path", getString(R.string.casinowebwrapper_register_path))
                    .evaluate(config.getSignupLink());
            webView.loadUrl(signupUrl);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
