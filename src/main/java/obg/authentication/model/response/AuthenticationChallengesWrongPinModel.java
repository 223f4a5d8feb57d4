package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import obg.authentication.model.error.AuthenticationOBGError;

/** A wrong two-factor code: the body says how many tries are left before the account locks. */
public class AuthenticationChallengesWrongPinModel extends AuthenticationOBGError {

    /**
     * Stays 0 when the body leaves it out, which reads as no tries left.
     */
    @SerializedName("remainingAttempts")
    private int remainingAttempts;

    public int getRemainingAttempts() {
        return remainingAttempts;
    }
}
