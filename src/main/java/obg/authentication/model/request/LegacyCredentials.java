package obg.authentication.model.request;

import java.io.Serializable;

import lombok.Data;
import r4.c_2;

@Data
public class LegacyCredentials implements Serializable
{

    @c_2(value = "iovationBlackBox")
    private String iovationBlackBox = "";

    @c_2(value = "Email")
    private String email = "";

    @c_2(value = "Password")
    private String password = "";

    /**
     * With this constructor iovationBlackBox keeps its empty-string default.
     */
    public LegacyCredentials(String email, String password)
    {
        this.email = email;
        this.password = password;
    }

    /**
     * The username from credentials is stored as email. A null credentials argument throws
     * NullPointerException.
     */
    public LegacyCredentials(Credentials credentials)
    {
        this.iovationBlackBox = credentials.getIovationBlackBox();
        this.email = credentials.getUsername();
        this.password = credentials.getPassword();
    }

}
