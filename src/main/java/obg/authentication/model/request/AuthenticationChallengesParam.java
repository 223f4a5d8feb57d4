/*
 * Carries a channel and token that Gson maps to the keys "channel" and "token".
 */
package obg.authentication.model.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthenticationChallengesParam implements Serializable
{

    @SerializedName(value = "channel")

    String channel = "";

    @SerializedName(value = "token")

    String token = "";

    public AuthenticationChallengesParam(String channel, String token)
    {
        // Both empty-string defaults are replaced here, so a null argument leaves that field null.
        this.channel = channel;
        this.token = token;
    }

}
