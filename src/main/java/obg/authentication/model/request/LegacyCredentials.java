/*
 * Packs login credentials for Gson under the keys "iovationBlackBox", "Email" and "Password",
 * built either from a plain email and password or copied from a Credentials object.
 */
package obg.authentication.model.request;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class LegacyCredentials implements Serializable
{

    @SerializedName(value = "iovationBlackBox")
    private String iovationBlackBox = "";

    @SerializedName(value = "Email")
    private String email = "";

    @SerializedName(value = "Password")
    private String password = "";

    /**
     * The black-box value keeps its empty-string default on this path.
     */
    public LegacyCredentials(String email, String password)
    {
        this.email = email;
        this.password = password;
    }

    public LegacyCredentials(Credentials credentials)
    {
        this.iovationBlackBox = credentials.getIovationBlackBox();
        // The username from Credentials is stored as the email.
        this.email = credentials.getUsername();
        this.password = credentials.getPassword();
    }

}
