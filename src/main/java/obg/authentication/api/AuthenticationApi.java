/*
 * Declares the authentication endpoints as Retrofit calls, each returning a Trigger that carries
 * the request. Each method's HttpStatusMapping says which model the body is read into for which
 * status, and which post-processors then run on it, in the order listed. The entry with no status
 * covers the other statuses and sends them through OBGErrorHandler. The endpoints cover password
 * change by reset token or by username, password reset requests, plain and single-sign-on login,
 * logout, two-factor challenges and the legacy terms-and-login call.
 */
package obg.authentication.api;

import java.net.HttpURLConnection;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.ChangePassword;
import obg.authentication.model.request.ChangePasswordRequest;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.AuthenticationChallengesParam;
import obg.authentication.model.request.Email;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.AuthenticationChallengesOTPVerify;
import obg.authentication.model.response.LegacyLoginStateForCasinoWinner;
import obg.authentication.model.response.LoginState;
import obg.common.core.networking.HttpStatusHandle;
import obg.common.core.networking.HttpStatusMapping;
import obg.common.core.networking.OBGErrorHandler;
import obg.common.core.networking.OBGValidationPostProcessor;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.Blank;
import obg.common.core.networking.model.OBGError;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthenticationApi {

    /**
     * The path carries the reset token. A 404 is read as the authentication error with no
     * processor, while a 400 runs the validation processor first and the authentication one
     * second.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Blank.class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_NOT_FOUND, model = AuthenticationOBGError.class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_BAD_REQUEST, model = OBGError.class, processes = {OBGValidationPostProcessor.class, AuthenticationErrorPostProcessor.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @PATCH("v1/forgottenpasswords/{forgotPasswordToken}/")
    Trigger changePasswordWithToken(@Path("forgotPasswordToken") String forgotPasswordToken, @Body ChangePasswordRequest changePasswordRequest);

    /**
     * Same mapping as the token variant minus the 404 entry, so a 404 here falls to the catch-all
     * OBGErrorHandler.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Blank.class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_BAD_REQUEST, model = OBGError.class, processes = {OBGValidationPostProcessor.class, AuthenticationErrorPostProcessor.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @PATCH("v1/credentials/up/{username}/")
    Trigger changePassword(@Path("username") String username, @Body ChangePassword changePassword);

    /**
     * Posts the email address to start a reset; a 200 is read as the empty body model.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Blank.class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_BAD_REQUEST, model = OBGError.class, processes = {OBGValidationPostProcessor.class, AuthenticationErrorPostProcessor.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("v1/forgottenpasswords")
    Trigger forgotPassword(@Body Email email);

    /**
     * Success is 201, not 200. The five listed failure statuses, 400, 401, 403, 404 and 500, all
     * read the authentication error and pass through AuthenticationErrorPostProcessor.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_CREATED, model = LoginState.class),
                    @HttpStatusHandle(httpStatus = {
                            HttpURLConnection.HTTP_INTERNAL_ERROR,
                            HttpURLConnection.HTTP_NOT_FOUND,
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED}, model = AuthenticationOBGError.class, processes = {AuthenticationErrorPostProcessor.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("v1/sessions")
    Trigger login(@Body Credentials credentials);

    /**
     * Differs from login only in the 201 entry: the LoginState goes through
     * SSOAuthenticationPostProcessor. That processor moves the token from the Set-Cookie header
     * into the session token and keeps the body's token as the SSO session token.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_CREATED, model = LoginState.class, processes = {SSOAuthenticationPostProcessor.class}),
                    @HttpStatusHandle(httpStatus = {
                            HttpURLConnection.HTTP_INTERNAL_ERROR,
                            HttpURLConnection.HTTP_NOT_FOUND,
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED}, model = AuthenticationOBGError.class, processes = {AuthenticationErrorPostProcessor.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("v1/single-sign-on-sessions")
    Trigger loginWithSso(@Body Credentials credentials);

    /**
     * Both 200 and 404 read an empty body and run two processors in turn.
     * InvalidLogoutPostProcessor returns null for 200 and a generic error for 404.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = {HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NOT_FOUND}, model = Blank.class, processes = {InvalidLogoutPostProcessor.class, SuccessfulLogoutPostProcessor.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @DELETE("v1/sessions/{sessionToken}/")
    Trigger logout(@Path("sessionToken") String sessionToken);

    /**
     * Sends a two-factor code for a challenge token to one of its channels. A 500 carries the
     * locked-account code; anything else unmapped is a plain failure.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_CREATED, model = AuthenticationChallengesOTPVerify.class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_INTERNAL_ERROR, model = AuthenticationOBGError.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("v1/authentication-challenges")
    Trigger authenticationChallenges(@Body AuthenticationChallengesParam param);

    /**
     * The legacy endpoint accepts the terms and logs in at once. It answers 200 either way: the
     * first processor takes the token from the cookie of a success, the second turns a failure
     * into an error.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = LegacyLoginStateForCasinoWinner.class,
                            processes = {LegacyAuthenticationPostProcessorForCasinoWinner.class, LegacyAuthenticationErrorPostProcessorForCasinoWinner.class}),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("Login/AcceptTermsAndConditionsAndLogin")
    Trigger legacyAcceptTermsAndLogin(@Body LegacyCredentials credentials);
}
