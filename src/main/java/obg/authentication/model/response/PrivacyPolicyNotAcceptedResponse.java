package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import obg.authentication.model.error.AuthenticationOBGError;

/** A login refused until the updated privacy policy of the customer's jurisdiction is accepted. */
public class PrivacyPolicyNotAcceptedResponse extends AuthenticationOBGError {

    @SerializedName("latestPrivacyPolicyNotAcceptedLoginResponse")
    private LoginResponse latestPrivacyPolicyNotAcceptedLoginResponse;

    /**
     * Null when the body lacks this object; check it before reading the token or the jurisdiction.
     */
    public LoginResponse getLatestPrivacyPolicyNotAcceptedLoginResponse() {
        return latestPrivacyPolicyNotAcceptedLoginResponse;
    }

    /** The token that authorises the acceptance and the jurisdiction whose policy applies. */
    public static class LoginResponse implements Serializable {

        @SerializedName("privacyPolicyToken")
        private String privacyPolicyToken;

        @SerializedName("latestAcceptedPolicyJurisdiction")
        private String latestAcceptedPolicyJurisdiction;

        /**
         * Null when the server sent no token; then there is nothing to authorise the acceptance
         * with.
         */
        public String getPrivacyPolicyToken() {
            return privacyPolicyToken;
        }

        public String getLatestAcceptedPolicyJurisdiction() {
            return latestAcceptedPolicyJurisdiction;
        }
    }
}
