package obg.authentication.service;

import obg.authentication.listener.AuthenticationChallengesEventListener;
import obg.authentication.listener.AuthenticationEventListener;
import obg.authentication.listener.ChangePasswordListener;
import obg.authentication.listener.ChangePasswordWithTokenListener;
import obg.authentication.listener.ForgotPasswordListener;
import obg.authentication.listener.LegacyAcceptTermsAndLoginListener;
import obg.authentication.listener.LoginListener;
import obg.authentication.listener.LogoutListener;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.Email;
import obg.authentication.model.request.LegacyCredentials;
import obg.common.core.networking.ResponseObserver;

/**
 * This interface provides methods which are used by implementors of the
 * authentication flows.
 */
public interface AuthenticationService {
    /**
     * Get authenticated user id.
     * @return authenticated user id
     */
    String getAuthenticatedUserId();

    /**
     * Check if the user is logged in.
     * @return true if user is logged in.
     */
    boolean isLoggedIn();

    /**
     * Get authentication session limit.
     * @return authentication session limit
     */
    long getSessionLimitMillis();

    /**
     * Get last used email.
     * @return last used email
     */
    String getLastUsedEmail();

    /**
     * Perform login.
     * @param credentials user provided credentials
     * @return login listener wrapped in observer
     */
    ResponseObserver<LoginListener> login(Credentials credentials);

    /**
     * Perform logout.
     * @return logout listener wrapped in observer
     */
    ResponseObserver<LogoutListener> logout();

    /**
     * Execute logout network call or not.
     * @param invokeLogoutApi - flag, which determines whether the logout API is invoked
     * @return logout listener wrapped in observer
     */
    ResponseObserver<LogoutListener> logout(boolean invokeLogoutApi);

    /**
     * Send password change email.
     * @param email to send email to
     * @return forgot password listener wrapped in observer
     */
    ResponseObserver<ForgotPasswordListener> forgotPassword(Email email);

    /**
     * Change password.
     * @param oldPassword user old password
     * @param newPassword user new password
     * @return change password listener wrapped in observer
     */
    ResponseObserver<ChangePasswordListener> changePassword(String oldPassword, String newPassword);

    /**
     * Change password using token.
     * @param token change password token
     * @param newPassword new password
     * @return change password listener wrapped in observer
     */
    ResponseObserver<ChangePasswordWithTokenListener> changePasswordWithToken(String token,
                                                                              String newPassword);

    /**
     * Add authentication event listener.
     * @param listener authentication event listener
     */
    void addAuthenticationEventListener(AuthenticationEventListener listener);

    /**
     * Remove authentication event listener.
     * @param listener authentication event listener
     */
    void removeAuthenticationEventListener(AuthenticationEventListener listener);

    /**
     * Accept the terms through the legacy endpoint and log in with the same call.
     * @param credentials legacy credentials of the account
     * @return legacy accept listener wrapped in observer
     */
    ResponseObserver<LegacyAcceptTermsAndLoginListener> legacyAcceptTermsAndLogin(LegacyCredentials credentials);

    /**
     * Send a two-factor code for a login challenge.
     * @param channel channel the code goes to (e-mail or SMS)
     * @param challengeToken token of the challenge the login answered with
     * @return challenge listener wrapped in observer
     */
    ResponseObserver<AuthenticationChallengesEventListener> callAuthenticationChallengesAPI(String channel, String challengeToken);
}
