package obg.whitelabel.wrapper.web;

import android.content.Intent;

/**
 * Page events that WrapperWebViewClient reports to the screen that owns the web view.
 */
public interface WebViewListener {

    void onPageLoaded();

    void onPageLoadError();

    /**
     * WrapperWebViewClient calls only this overload, with the main frame's URL.
     */
    void onPageLoadError(String failingUrl);

    void onRenderProcessGone();

    void onDeeplinkReceived(Intent intent);

    /**
     * location is the full redirect URL, not just its host.
     */
    void onCookieNeedsReload(String location);

    /**
     * The first host the main site redirected to, or null while there was none.
     */
    String onRedirectedURLRequested();

    void onBankIDLoginDetected();

    void onDepositClicked();

    void onForgotPasswordClicked();

    void onSignUpClicked();
}
