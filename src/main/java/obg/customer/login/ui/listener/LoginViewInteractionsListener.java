/*
 * Lists the requests a login fragment can make of whatever implements this interface: block or
 * restore touch, open BankID, the lobby, terms, PIN setup or a tab, refresh the tabs, or start
 * sign-up. The implementer decides how each step is carried out.
 */
package obg.customer.login.ui.listener;

import android.animation.Animator;

import obg.authentication.model.request.Credentials;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.customer.login.ui.model.LoginCredentials;

/**
 * Interface in order to intercept login events from all fragments in {@link obg.customer.login.ui.fragment.LoginBaseFragment}
 */
public interface LoginViewInteractionsListener {
    /**
     * blockView is passed through unchanged, and the implementer decides what blocking means while
     * loading.
     */
    void disableTouchOnLoading(boolean blockView);
    void enableTouch();
    void goToBankIDLogin();
    void goToLobby(Animator animator);
    void goToTermsAndConditions(TermsAndConditionsRequiredError termsAndConditionsRequiredError,
                                Credentials credentials,
                                String customerId);
    void goToEnablePIN(LoginCredentials loginCredentials);
    void goToTab(int position);
    void updateTabs();

    void onSignUpClicked();
}
