package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import obg.authentication.model.error.AuthenticationOBGError;

/**
 * A login that needs a two-factor code: the challenge token the code is sent for and the channels
 * it can go to. Screens narrow the channels (a suspicious login uses e-mail only), hence setters.
 */
public class TwoFactorAuthenticationObgErrorResponse extends AuthenticationOBGError {

    @SerializedName("challengeToken")
    private String challengeToken;

    @SerializedName("communicationMethods")
    private CommunicationMethods[] communicationMethods;

    @SerializedName("primaryCommunicationMethod")
    private CommunicationMethods primaryCommunicationMethod;

    /**
     * Not read from the body; it is set only through setIsSuspiciousLogin, while the service
     * passes suspicion to show2FAOtpScreen on its own.
     */
    private boolean suspiciousLogin;

    public String getChallengeToken() {
        return challengeToken;
    }

    public CommunicationMethods[] getCommunicationMethods() {
        // Never null, so callers can loop without a check; the empty array is a new one on each
        // call, so writing into it stores nothing.
        return communicationMethods != null ? communicationMethods : new CommunicationMethods[0];
    }

    public void setCommunicationMethods(CommunicationMethods[] communicationMethods) {
        this.communicationMethods = communicationMethods;
    }

    /** The primary channel, else the first one; never null, so callers can read its channel. */
    public CommunicationMethods getPrimaryCommunicationMethod() {
        if (primaryCommunicationMethod != null) {
            return primaryCommunicationMethod;
        }
        CommunicationMethods[] methods = getCommunicationMethods();
        // A null first element also falls back to an empty method, whose channel is null.
        return methods.length > 0 && methods[0] != null ? methods[0] : new CommunicationMethods();
    }

    /**
     * Overrides the body's primary channel; setting null brings back the first-channel fallback.
     */
    public void setPrimaryMethod(CommunicationMethods primaryMethod) {
        this.primaryCommunicationMethod = primaryMethod;
    }

    public String getPrimaryChannel() {
        return getPrimaryCommunicationMethod().getChannel();
    }

    public boolean isSuspiciousLogin() {
        return suspiciousLogin;
    }

    public void setIsSuspiciousLogin(boolean suspiciousLogin) {
        this.suspiciousLogin = suspiciousLogin;
    }
}
