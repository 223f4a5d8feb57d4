package obg.authentication.model.request;

import java.io.Serializable;

import r4.c_2;

public class AuthenticationChallengesParam implements Serializable
{

    @c_2(value = "channel")

    String channel = "";

    @c_2(value = "token")

    String token = "";

    /**
     * Both fields take the arguments as given, so a null argument replaces the empty-string
     * default.
     */
    public AuthenticationChallengesParam(String channel, String token)
    {
        this.channel = channel;
        this.token = token;
    }

}
