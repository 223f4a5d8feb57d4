package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The answer to a sent code: until when it can be entered (UTC, yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
@Data
public class AuthenticationChallengesOTPVerify {

    /**
     * Kept as text; parse it with the UTC pattern above before comparing it with a time.
     */
    @SerializedName("tokenValidUntil")
    private String tokenValidUntil;
}
