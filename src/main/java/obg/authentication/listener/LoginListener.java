package obg.authentication.listener;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;

/**
 * The outcome of a login. Exactly one method is called per login; each refusal the screens treat
 * differently has its own method, the rest arrive in onLoginFailed.
 */
public interface LoginListener {

    /**
     * Called after the session is stored and before the app-wide event listeners hear of it.
     */
    void onLoggedIn();

    /** A wrong two-factor code; the account locks after attemptsLeft more. */
    void onInvalidOTPCredential(int attemptsLeft);

    /** Too many wrong two-factor codes: the account is locked. */
    void onMaxAttemptsReached();

    /**
     * Codes without their own method, including unknown ones, and errors of other types wrapped as
     * AuthenticationOBGError.
     */
    void onLoginFailed(AuthenticationOBGError error);

    /**
     * A login refused as suspicious. usingStoredCredentials is true when the login used the
     * credentials saved for the PIN (PIN or biometric login).
     */
    void onCustomerNotAllowed(boolean usingStoredCredentials);

    void onCustomerSelfExcluded();

    /**
     * The session limit set for the account has run out; this is a refusal, not a timeout.
     */
    void onSessionLimitExpired();

    void onInvalidCredentials();

    void onAccountNotVerified();

    void onPasswordLoginNotAllowed();

    /**
     * Carries the acceptance token and the credentials of the refused login.
     */
    void onTermsAndConditionsNotAccepted(TermsAndConditionsRequiredError error, Credentials credentials);

    /** Terms not accepted by an account that accepts them through the legacy endpoint. */
    void onLegacyTermsAndConditionsNotAccepted(AuthenticationOBGError.Code error, LegacyCredentials credentials);

    void onCustomerSelfExcludedFromOtherBrand();

    void updatePrivacyPolicy(PrivacyPolicyNotAcceptedResponse error);

    /** A code is needed; suspiciousLogin is true when the login was refused as suspicious. */
    void show2FAOtpScreen(TwoFactorAuthenticationObgErrorResponse response, boolean suspiciousLogin);
}
