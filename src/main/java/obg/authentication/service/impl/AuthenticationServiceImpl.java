/*
 * Authentication service whose login paths (password or SSO login, and the legacy accept-terms
 * login) all end in startSession, and whose logout paths all end in endSession. Session and
 * AuthenticationServiceState are the shared state. The header provider reads the same Session on
 * each request, so the token header appears only between a successful login and the next logout.
 * Each public call builds a Trigger from AuthenticationApi, wraps it with the NetworkFactory into
 * an observer typed by its listener class, and attaches handlers before handing it back.
 * Registered event listeners hear of both kinds of login, of suspicious logins and of logouts that
 * ended a real session.
 */
package obg.authentication.service.impl;

import static obg.common.core.networking.AbstractModelHandler.on;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obg.authentication.api.AuthenticationApi;
import obg.authentication.feature.LogoutInvokeApiFeature;
import obg.authentication.listener.AuthenticationChallengesEventListener;
import obg.authentication.listener.AuthenticationEventListener;
import obg.authentication.listener.ChangePasswordListener;
import obg.authentication.listener.ChangePasswordWithTokenListener;
import obg.authentication.listener.ForgotPasswordListener;
import obg.authentication.listener.LegacyAcceptTermsAndLoginListener;
import obg.authentication.listener.LoginListener;
import obg.authentication.listener.LogoutListener;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.error.SuspiciousLoginError;
import obg.authentication.model.request.AuthenticationChallengesParam;
import obg.authentication.model.request.ChangePassword;
import obg.authentication.model.request.ChangePasswordRequest;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.Email;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.AuthenticationChallengesOTPVerify;
import obg.authentication.model.response.AuthenticationChallengesWrongPinModel;
import obg.authentication.model.response.LegacyLoginStateForCasinoWinner;
import obg.authentication.model.response.LoginState;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.authentication.service.Session;
import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.feature.FeatureRegistry;
import obg.common.core.networking.HttpHeader;
import obg.common.core.networking.HttpHeaderProvider;
import obg.common.core.networking.NetworkFactory;
import obg.common.core.networking.ResponseObserver;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.Blank;
import obg.common.core.networking.model.OBGError;

/**
 * Logs in and out against the operator's API and keeps the one Session. Each call returns an
 * observer whose handlers turn the model the post-processors made into one listener call; the
 * handlers are listed from the most specific model type on, because the first match wins.
 * While logged in, every API request carries the session token in a header.
 */
public class AuthenticationServiceImpl implements AuthenticationService, HttpHeaderProvider {

    /**
     * Used for refused logins and unconfirmed logouts; only error codes and errors are logged,
     * never credentials.
     */
    private static final Logger log = LoggerFactory.getLogger(AuthenticationServiceImpl.class);

    /** The request header the API reads the session from. */
    public static final String HEADER_SESSION_TOKEN = "SessionToken";

    private final AuthenticationApi api;
    private final NetworkFactory networkFactory;
    private final ConfigurationService configurationService;
    private final FeatureRegistry featureRegistry;
    /**
     * Holds the token, the SSO token and the LOGGED_IN/LOGGED_OUT state that isLoggedIn and the
     * header provider read.
     */
    private final Session session;
    /**
     * Holds customer id, username and session limit; filled by state.loggedIn in startSession and
     * reset by state.loggedOut in endSession.
     */
    private final AuthenticationServiceState state;
    /**
     * Supplies the stored e-mail and password used by getLastUsedEmail and usesStoredCredentials.
     */
    private final PINService pinService;
    /**
     * A CopyOnWriteArrayList, so each loop below walks a snapshot and a listener may add or remove
     * listeners while being notified without a ConcurrentModificationException.
     */
    private final List<AuthenticationEventListener> eventListeners = new CopyOnWriteArrayList<>();

    public AuthenticationServiceImpl(AuthenticationApi api, NetworkFactory networkFactory, ConfigurationService configurationService,
                                     FeatureRegistry featureRegistry, Session session, AuthenticationServiceState state, PINService pinService) {
        this.api = api;
        this.networkFactory = networkFactory;
        this.configurationService = configurationService;
        this.featureRegistry = featureRegistry;
        this.session = session;
        this.state = state;
        this.pinService = pinService;
        // Registering here means the factory consults getHttpHeaders for the requests it builds,
        // including those made before any login.
        networkFactory.attachHttpHeaderProviders(this);
    }

    @Override
    public List<HttpHeader> getHttpHeaders() {
        // The token is read once so the null check and the header value use the same value.
        String token = session.getToken();
        // Both conditions must hold: after endSession the state is LOGGED_OUT and the token null,
        // so the list is empty; a LOGGED_IN state with a null token also yields no header.
        return isLoggedIn() && token != null
                ? Collections.singletonList(new HttpHeader(HEADER_SESSION_TOKEN, token))
                : Collections.<HttpHeader>emptyList();
    }

    @Override
    public String getAuthenticatedUserId() {
        // After a legacy login this reflects whatever the state keeps for a null customer id,
        // since startSession is given null there.
        return state.getCustomerId();
    }

    @Override
    public boolean isLoggedIn() {
        return session.getState() == Session.State.LOGGED_IN;
    }

    @Override
    public long getSessionLimitMillis() {
        return state.getSessionLimitMillis();
    }

    /** The e-mail of the last login of this run, else the one stored for the PIN. */
    @Override
    public String getLastUsedEmail() {
        // The username given to startSession wins; with none set, the PIN store's e-mail is
        // returned, which is itself null if nothing was stored.
        return state.getUsername() != null ? state.getUsername() : pinService.getEmail();
    }

    @Override
    public ResponseObserver<LoginListener> login(final Credentials credentials) {
        // The SSO setting is read on every call, so a configuration change applies to the next
        // login; both endpoints are handled by the same LoginState handler.
        Trigger trigger = configurationService.getConfig().isLoginTypeSso() ? api.loginWithSso(credentials) : api.login(credentials);
        final ResponseObserver<LoginListener> observer = networkFactory.createNetworkResponseObserver(trigger, LoginListener.class);
        observer.networkingResponseListeners(
                on(LoginState.class, loginState -> {
                    // The session starts before any listener is told, so code run from onLoggedIn
                    // already sees isLoggedIn() true and its requests carry the token; the
                    // username comes from the credentials, not the response.
                    startSession(loginState.getSessionToken(), loginState.getSsoSessionToken(), loginState.getCustomerId(),
                            credentials.getUsername(), loginState.getSessionLimitMillis());
                    // The screen's listener is told first, then every registered event listener.
                    observer.getListener().onLoggedIn();
                    for (AuthenticationEventListener listener : eventListeners) {
                        listener.onLoggedIn();
                    }
                }),
                on(TermsAndConditionsRequiredError.class, error -> {
                    // Without an acceptance token the account accepts through the legacy endpoint
                    if (error.getResponse() == null || error.getResponse().getToken() == null) {
                        // The original credentials are repackaged as LegacyCredentials so the
                        // screen can retry through legacyAcceptTermsAndLogin.
                        observer.getListener().onLegacyTermsAndConditionsNotAccepted(error.getErrorCode(), new LegacyCredentials(credentials));
                    } else {
                        observer.getListener().onTermsAndConditionsNotAccepted(error, credentials);
                    }
                }),
                on(PrivacyPolicyNotAcceptedResponse.class, error -> observer.getListener().updatePrivacyPolicy(error)),
                on(TwoFactorAuthenticationObgErrorResponse.class, response -> observer.getListener().show2FAOtpScreen(response,
                        response.getErrorCode() == AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED)),
                on(SuspiciousLoginError.class, error -> {
                    // Event listeners receive the raw body before the screen reacts, since the web
                    // side reads it.
                    for (AuthenticationEventListener listener : eventListeners) {
                        listener.onSuspiciousLogin(error.getData());
                    }
                    // Reported as customer-not-allowed; the flag tells the screen whether the
                    // attempt came with the credentials stored for the PIN.
                    observer.getListener().onCustomerNotAllowed(usesStoredCredentials(credentials));
                }),
                on(AuthenticationChallengesWrongPinModel.class, error -> observer.getListener().onInvalidOTPCredential(error.getRemainingAttempts())),
                on(AuthenticationOBGError.class, error -> onLoginError(observer.getListener(), error, credentials)),
                on(OBGError.class, error -> observer.getListener().onLoginFailed(new AuthenticationOBGError(error))));
        return observer;
    }

    private void onLoginError(LoginListener listener, AuthenticationOBGError error, Credentials credentials) {
        // getErrorCode never returns null, so the switch below cannot fail on an unknown server
        // code.
        log.info("Login refused: {}", error.getErrorCode());
        switch (error.getErrorCode()) {
            // Both invalid-credential codes lead to the same callback.
            case E_SESSIONS_LOGIN_INVALIDCREDENTIALS:
            case E_CREDENTIALS_INVALIDCREDENTIALS:
                listener.onInvalidCredentials();
                break;
            case E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED:
                listener.onCustomerSelfExcluded();
                break;
            case E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDEDFROMOTHERBRAND:
                listener.onCustomerSelfExcludedFromOtherBrand();
                break;
            case E_SESSION_LOGIN_SESSIONLIMITEXPIRED:
                listener.onSessionLimitExpired();
                break;
            case E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED:
                listener.onAccountNotVerified();
                break;
            case E_SESSIONS_LOGIN_TYPENOTALLOWED:
                listener.onPasswordLoginNotAllowed();
                break;
            // Reaching this case means a maximum-attempts code arrived as a plain
            // AuthenticationOBGError rather than as one of the more specific types handled above.
            case E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED:
                listener.onMaxAttemptsReached();
                break;
            case E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED:
                listener.onCustomerNotAllowed(usesStoredCredentials(credentials));
                break;
            // Covers UNSPECIFIED and any code without its own case, such as a 2FA-required code
            // that was not parsed as the two-factor type.
            default:
                listener.onLoginFailed(error);
        }
    }

    /** A login with the credentials stored for the PIN came from the PIN or biometric screen. */
    private boolean usesStoredCredentials(Credentials credentials) {
        return pinService.hasPIN() && credentials.getPassword() != null
                && credentials.getPassword().equals(pinService.getPassword(credentials.getUsername()));
    }

    @Override
    public ResponseObserver<LogoutListener> logout() {
        LogoutInvokeApiFeature feature = featureRegistry.getFeature(LogoutInvokeApiFeature.class);
        // A missing feature counts as enabled; only a registered feature in a state other than
        // Enabled skips the API call.
        return logout(feature == null || feature.getState() == LogoutInvokeApiFeature.State.Enabled);
    }

    /**
     * The local session ends when the answer arrives, whatever it is: a server that cannot confirm
     * the logout must not keep the app logged in.
     */
    @Override
    public ResponseObserver<LogoutListener> logout(boolean invokeLogoutApi) {
        String token = session.getToken();
        // With no token or invokeLogoutApi false, an already-completed Blank trigger is used, so
        // the Blank handler still runs and the app logs out locally without a request.
        Trigger trigger = invokeLogoutApi && token != null ? api.logout(token) : Trigger.completed(new Blank());
        final ResponseObserver<LogoutListener> observer = networkFactory.createNetworkResponseObserver(trigger, LogoutListener.class);
        observer.networkingResponseListeners(
                on(Blank.class, blank -> {
                    // The session ends before the listener hears of it, so onLoggedOut sees
                    // isLoggedIn() false.
                    endSession();
                    observer.getListener().onLoggedOut();
                }),
                on(OBGError.class, error -> {
                    log.warn("Logout not confirmed: {}", error);
                    // The local session ends even when the server answer is an error; the listener
                    // still learns of the failure.
                    endSession();
                    observer.getListener().onLogoutFailed(error);
                }));
        return observer;
    }

    @Override
    public ResponseObserver<ForgotPasswordListener> forgotPassword(Email email) {
        final ResponseObserver<ForgotPasswordListener> observer = networkFactory.createNetworkResponseObserver(api.forgotPassword(email), ForgotPasswordListener.class);
        observer.networkingResponseListeners(
                on(Blank.class, blank -> observer.getListener().onForgotPasswordEmailSent()),
                on(AuthenticationOBGError.class, error -> {
                    // Only the invalid-address code gets its own callback; every other code is
                    // passed on as a failure.
                    if (error.getErrorCode() == AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDEMAILADDRESS) {
                        observer.getListener().onInvalidEmailAddressValidation();
                    } else {
                        observer.getListener().onForgotPasswordFailed(error);
                    }
                }),
                on(OBGError.class, error -> observer.getListener().onForgotPasswordFailed(new AuthenticationOBGError(error))));
        return observer;
    }

    /** The customer is the one logged in; logged out, the server refuses it as unauthenticated. */
    @Override
    public ResponseObserver<ChangePasswordListener> changePassword(String oldPassword, String newPassword) {
        // With no logged-in username an empty string is put in the request rather than null.
        String username = state.getUsername() != null ? state.getUsername() : "";
        Trigger trigger = api.changePassword(username, new ChangePassword(oldPassword, newPassword));
        final ResponseObserver<ChangePasswordListener> observer = networkFactory.createNetworkResponseObserver(trigger, ChangePasswordListener.class);
        observer.networkingResponseListeners(
                on(Blank.class, blank -> observer.getListener().onPasswordChanged()),
                on(AuthenticationOBGError.class, error -> {
                    // Checked in this order: a wrong old password first, then a rejected new
                    // password, else a general failure.
                    if (error.getErrorCode() == AuthenticationOBGError.Code.E_CREDENTIALS_INVALIDCREDENTIALS) {
                        observer.getListener().onInvalidCredentials();
                    } else if (error.getErrorCode() == AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD) {
                        observer.getListener().onInvalidNewPassword();
                    } else {
                        observer.getListener().onChangePasswordFailed(error);
                    }
                }),
                on(OBGError.class, error -> observer.getListener().onChangePasswordFailed(new AuthenticationOBGError(error))));
        return observer;
    }

    /**
     * The API maps only a 404 (unknown token) and a recognised 400 code to an
     * AuthenticationOBGError, so one that is not about the new password is the token's.
     */
    @Override
    public ResponseObserver<ChangePasswordWithTokenListener> changePasswordWithToken(String token, String newPassword) {
        Trigger trigger = api.changePasswordWithToken(token, new ChangePasswordRequest(newPassword));
        final ResponseObserver<ChangePasswordWithTokenListener> observer = networkFactory.createNetworkResponseObserver(trigger, ChangePasswordWithTokenListener.class);
        observer.networkingResponseListeners(
                on(Blank.class, blank -> observer.getListener().onPasswordChanged()),
                on(AuthenticationOBGError.class, error -> {
                    if (error.getErrorCode() == AuthenticationOBGError.Code.E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD) {
                        observer.getListener().onInvalidNewPassword();
                    } else {
                        // Any other authentication error, UNSPECIFIED included, is reported as a
                        // bad token.
                        observer.getListener().onInvalidToken();
                    }
                }),
                on(OBGError.class, error -> observer.getListener().onChangePasswordFailed(new AuthenticationOBGError(error))));
        return observer;
    }

    @Override
    public ResponseObserver<LegacyAcceptTermsAndLoginListener> legacyAcceptTermsAndLogin(final LegacyCredentials credentials) {
        Trigger trigger = api.legacyAcceptTermsAndLogin(credentials);
        final ResponseObserver<LegacyAcceptTermsAndLoginListener> observer = networkFactory.createNetworkResponseObserver(trigger, LegacyAcceptTermsAndLoginListener.class);
        observer.networkingResponseListeners(
                on(LegacyLoginStateForCasinoWinner.class, loginState -> {
                    // A legacy answer without a session token counts as a failed login; a generic
                    // OBGError is wrapped so the listener gets the same error type as other
                    // failures.
                    if (loginState.getSessionToken() == null) {
                        observer.getListener().onLoginFailed(new AuthenticationOBGError(OBGError.createOBGError()));
                        return;
                    }
                    // The legacy answer supplies no SSO token or customer id, so null is stored
                    // for both; the username is the e-mail from the legacy credentials.
                    startSession(loginState.getSessionToken(), null, null, credentials.getEmail(), loginState.getSessionLimitMillis());
                    observer.getListener().onLoggedIn();
                    for (AuthenticationEventListener listener : eventListeners) {
                        listener.onLoggedIn();
                    }
                }),
                on(AuthenticationOBGError.class, error -> observer.getListener().onLoginFailed(error)),
                on(OBGError.class, error -> observer.getListener().onLoginFailed(new AuthenticationOBGError(error))));
        return observer;
    }

    @Override
    public ResponseObserver<AuthenticationChallengesEventListener> callAuthenticationChallengesAPI(String channel, String challengeToken) {
        // The channel and challenge token come from the two-factor response the login handler
        // passed to show2FAOtpScreen.
        Trigger trigger = api.authenticationChallenges(new AuthenticationChallengesParam(channel, challengeToken));
        final ResponseObserver<AuthenticationChallengesEventListener> observer = networkFactory.createNetworkResponseObserver(trigger, AuthenticationChallengesEventListener.class);
        observer.networkingResponseListeners(
                on(AuthenticationChallengesOTPVerify.class, verify -> observer.getListener().otpSent(verify)),
                on(AuthenticationOBGError.class, error -> {
                    // Only the maximum-attempts code is told apart; every other error, parsed or
                    // not, ends in onError.
                    if (error.getErrorCode() == AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED) {
                        observer.getListener().maxAttemptsReached();
                    } else {
                        observer.getListener().onError();
                    }
                }),
                on(OBGError.class, error -> observer.getListener().onError()));
        return observer;
    }

    @Override
    public void addAuthenticationEventListener(AuthenticationEventListener listener) {
        // No duplicate check: a listener added twice is notified twice, and one remove call takes
        // out one of them.
        eventListeners.add(listener);
    }

    @Override
    public void removeAuthenticationEventListener(AuthenticationEventListener listener) {
        eventListeners.remove(listener);
    }

    private void startSession(String token, String ssoToken, String customerId, String username, long sessionLimitMillis) {
        // The LOGGED_IN state is set last, so isLoggedIn() turns true only after the tokens and
        // the AuthenticationServiceState are filled.
        session.setToken(token);
        session.setSsoSessionToken(ssoToken);
        state.loggedIn(customerId, username, sessionLimitMillis);
        session.setState(Session.State.LOGGED_IN);
    }

    /** Event listeners hear of a logout only when there was a session to end. */
    private void endSession() {
        // Captured before the state changes; read afterwards it would always be false, so logging
        // out while already logged out notifies no event listener.
        boolean wasLoggedIn = isLoggedIn();
        session.setState(Session.State.LOGGED_OUT);
        // The tokens are cleared along with the state, so getHttpHeaders returns no header even if
        // the state were later set to LOGGED_IN without a new token.
        session.setToken(null);
        session.setSsoSessionToken(null);
        state.loggedOut();
        if (wasLoggedIn) {
            for (AuthenticationEventListener listener : eventListeners) {
                listener.onLoggedOut();
            }
        }
    }
}
