package obg.customer.login.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.UUID;

import com.global.ui.fragment.BaseFragment;

import obg.authentication.listener.AuthenticationChallengesEventListener;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.AuthenticationChallengesOTPVerify;
import obg.authentication.model.response.CommunicationMethods;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;
import obg.authentication.service.AuthenticationConstants;
import obg.authentication.service.AuthenticationService;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.listener.LoginViewInteractionsListener;
import obg.customer.login.ui.tracking.TrackedLoginListener;

/**
 * Base of the login screens: they tell the container that holds them (a LoginViewInteractionsListener)
 * what happened, and show an error only while they are still on screen.
 */
public abstract class LoginBaseFragment extends BaseFragment {

    NavigationController navigationController;

    protected LoginViewInteractionsListener loginViewInteractionsListener;

    /** The device-profiling session a login sends (as its iovationBlackBox) when Dalsalio is on. */
    protected String sessionID;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a parent fragment counts. A screen added straight to an activity keeps a null
        // listener.
        if (getParentFragment() instanceof LoginViewInteractionsListener) {
            loginViewInteractionsListener = (LoginViewInteractionsListener) getParentFragment();
        }
    }

    /**
     * Starts device profiling for the organisation. The profiling library (Dalsalio) is not part
     * of this build, so the session is a fresh id that names this screen's logins.
     */
    protected void initDalsalio(String orgId) {
        // Each call makes a new id, so calling it again starts a new session for later logins.
        sessionID = UUID.randomUUID().toString();
    }

    /**
     * Login answers can arrive after the screen has gone; the error is shown only while it is
     * attached.
     */
    protected void handleError(AuthenticationOBGError.Code errorCode) {
        // Answers that come after the screen is detached are dropped, not kept for later.
        if (UICheckUtil.isFragmentAttached(this)) {
            onErrorCanBeHandled(errorCode);
        }
    }

    protected abstract void onErrorCanBeHandled(AuthenticationOBGError.Code errorCode);

    /**
     * A login refused until the updated privacy policy is accepted: its screen takes this one's
     * place, with what it needs to accept and log in again, and back returns here.
     */
    protected void showPrivacyPolicyScreen(PrivacyPolicyNotAcceptedResponse error, Credentials credentials) {
        Bundle bundle = new Bundle();
        bundle.putString("username", credentials.getUsername());
        bundle.putString("password", credentials.getPassword());
        // The privacy policy token goes under the TERMS_AND_CONDITIONS_TOKEN key.
        bundle.putString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN, error.getLatestPrivacyPolicyNotAcceptedLoginResponse().getPrivacyPolicyToken());
        bundle.putString(AuthenticationConstants.JURISDICTION, error.getLatestPrivacyPolicyNotAcceptedLoginResponse().getLatestAcceptedPolicyJurisdiction());
        UpdatePrivacyPolicyFragment fragment = new UpdatePrivacyPolicyFragment();
        fragment.setArguments(bundle);
        navigationController.setMainContent(new NavigationTransaction(fragment).addToBackStack(true));
    }

    /**
     * A login that needs a two-factor code: the first code is sent to the primary channel (e-mail
     * only for a suspicious login), then the code screen takes this one's place with the channels,
     * the challenge and the code's expiry, and back returns here.
     */
    protected void showCodeScreen(AuthenticationService authenticationService, final TwoFactorAuthenticationObgErrorResponse response,
                                  boolean suspiciousLogin, final Credentials credentials) {
        // Each e-mail method found replaces the whole list with itself and becomes primary. With
        // several, the last wins; with none, the list and primary stay as they were.
        if (suspiciousLogin) {
            for (CommunicationMethods method : response.getCommunicationMethods()) {
                if ("email".equalsIgnoreCase(method.getChannel())) {
                    response.setCommunicationMethods(new CommunicationMethods[]{method});
                    response.setPrimaryMethod(method);
                }
            }
        }
        // Set whether or not an e-mail method was found.
        response.setIsSuspiciousLogin(suspiciousLogin);
        // Without a primary channel no code can be sent. The two-factor-required message is shown,
        // and the code screen is not opened.
        if (response.getPrimaryChannel() == null) {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FAREQUIRED);
            return;
        }
        // The challenge token of the refused login ties the sent code to that login.
        authenticationService.callAuthenticationChallengesAPI(response.getPrimaryChannel(), response.getChallengeToken())
                .listener(new AuthenticationChallengesEventListener() {
                    @Override
                    public void otpSent(AuthenticationChallengesOTPVerify verify) {
                        // The code's expiry from the send answer goes to the code screen.
                        navigationController.setMainContent(new NavigationTransaction(TwoFactorAuthenticationOTPFragment.newInstance(
                                response, credentials, null, verify.getTokenValidUntil())).addToBackStack(true));
                    }

                    @Override
                    public void onError() {
                        // Any other send failure shows the general message.
                        handleError(AuthenticationOBGError.Code.UNSPECIFIED);
                    }

                    @Override
                    public void maxAttemptsReached() {
                        // The send limit shows the same account-locked text as a login that
                        // reached it.
                        handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED);
                    }
                }).run();
    }

    /**
     * A consent or code screen is about to take this one's place; a screen that shows its login in
     * progress leaves itself ready for another try here.
     */
    protected void leaveForConsent() {
    }

    /**
     * The outcome of a login started on a login screen: an updated privacy policy or a two-factor
     * code leads to its screen, which logs in again with the same credentials; each other refusal
     * shows the message of its code. The screen says what a login does, and overrides the outcomes
     * it leads elsewhere (terms).
     */
    protected abstract class ScreenLoginListener extends TrackedLoginListener {

        private final AuthenticationService authenticationService;
        private final Credentials credentials;

        /**
         * The credentials of the refused login, passed on to the privacy policy and code screens
         * so they can log in again.
         */
        protected ScreenLoginListener(AuthenticationService authenticationService, Credentials credentials) {
            this.authenticationService = authenticationService;
            this.credentials = credentials;
        }

        @Override
        public void onInvalidOTPCredential(int attemptsLeft) {
            // A wrong code from a login screen shows the two-factor-required message.
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FAREQUIRED);
        }

        @Override
        public void onMaxAttemptsReached() {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED);
        }

        @Override
        public void onLoginFailed(AuthenticationOBGError error) {
            handleError(error.getErrorCode());
        }

        @Override
        public void onCustomerNotAllowed(boolean usingStoredCredentials) {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED);
        }

        @Override
        public void onCustomerSelfExcluded() {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED);
        }

        @Override
        public void onSessionLimitExpired() {
            handleError(AuthenticationOBGError.Code.E_SESSION_LOGIN_SESSIONLIMITEXPIRED);
        }

        @Override
        public void onInvalidCredentials() {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_INVALIDCREDENTIALS);
        }

        @Override
        public void onAccountNotVerified() {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED);
        }

        @Override
        public void onPasswordLoginNotAllowed() {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TYPENOTALLOWED);
        }

        @Override
        public void onTermsAndConditionsNotAccepted(TermsAndConditionsRequiredError error, Credentials credentials) {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED);
        }

        @Override
        public void onLegacyTermsAndConditionsNotAccepted(AuthenticationOBGError.Code error, LegacyCredentials credentials) {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED);
        }

        @Override
        public void onCustomerSelfExcludedFromOtherBrand() {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDEDFROMOTHERBRAND);
        }

        @Override
        public void updatePrivacyPolicy(PrivacyPolicyNotAcceptedResponse error) {
            // Called before the screen is replaced, so it leaves its in-progress state before
            // navigation.
            leaveForConsent();
            showPrivacyPolicyScreen(error, credentials);
        }

        @Override
        public void show2FAOtpScreen(TwoFactorAuthenticationObgErrorResponse response, boolean suspiciousLogin) {
            leaveForConsent();
            // Called after leaveForConsent, so the screen is reset even when no channel can be
            // used and only an error is shown.
            showCodeScreen(authenticationService, response, suspiciousLogin, credentials);
        }
    }
}
