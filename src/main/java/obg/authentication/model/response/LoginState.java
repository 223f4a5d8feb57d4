package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A created session. For SSO the post-processor moves the token from the cookie into
 * sessionToken and keeps the body's token as ssoSessionToken.
 */
@Data
public class LoginState {

    @SerializedName("sessionToken")
    private String sessionToken;

    private String ssoSessionToken;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("sessionLimitMillis")
    private long sessionLimitMillis;
}
