package obg.authentication.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * The body of a login. A password login sets username and password; a two-factor login sets the
 * type "tfa", the code as password and the channel's authentication method. Serializable, because
 * screens pass it on in fragment arguments.
 */
@Data
public class Credentials implements Serializable {

    /** The type of a login with a two-factor code. */
    public static final String TYPE_TWO_FACTOR = "tfa";

    @SerializedName("type")
    private String type;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("authenticationMethod")
    private String authenticationMethod;

    /**
     * A primitive, so it is false unless set.
     */
    @SerializedName("rememberMe")
    private boolean rememberMe;

    /**
     * Starts empty, not null, so code reading the field needs no null check.
     */
    @SerializedName("iovationBlackBox")
    private String iovationBlackBox = "";

    public Credentials() {
    }

    /**
     * A password login: type and authenticationMethod stay null, and rememberMe stays false.
     */
    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * The two-factor form, with type TYPE_TWO_FACTOR and the code as password; the arguments come
     * in a different order from the fields.
     */
    public Credentials(String type, String password, String authenticationMethod, String username, boolean rememberMe) {
        this.type = type;
        this.password = password;
        this.authenticationMethod = authenticationMethod;
        this.username = username;
        this.rememberMe = rememberMe;
    }
}
