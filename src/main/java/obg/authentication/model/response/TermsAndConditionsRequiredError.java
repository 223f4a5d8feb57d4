package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import obg.authentication.model.error.AuthenticationOBGError;

/**
 * A login refused until the terms are accepted. The token in the response authorises the
 * acceptance; a body without it comes from a legacy account, which accepts through the legacy
 * endpoint instead.
 */
public class TermsAndConditionsRequiredError extends AuthenticationOBGError {

    @SerializedName("response")
    private TermsResponse response;

    /**
     * Null for a legacy account's body; the service then calls
     * onLegacyTermsAndConditionsNotAccepted instead.
     */
    public TermsResponse getResponse() {
        return response;
    }

    /** The part of the body that carries the acceptance token. */
    public static class TermsResponse implements Serializable {

        @SerializedName("token")
        private String token;

        /** The part of the terms that changed; "Sga" when the update is the Swedish licence's. */
        @SerializedName("field")
        private String field;

        /**
         * A null token also sends the login down the legacy path, even when the response object is
         * present.
         */
        public String getToken() {
            return token;
        }

        public String getField() {
            return field;
        }
    }
}
