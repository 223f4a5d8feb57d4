/*
 * Models a login response that Gson reads through capitalised keys, with Lombok generating
 * accessors; getSessionLimitMillis turns the minute interval into milliseconds.
 */
package obg.authentication.model.response;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class LegacyLoginState
{
    @SerializedName(value = "Success")
    private boolean success;

    @SerializedName(value = "ErrorMessage")
    private String errorMessage = "";

    @SerializedName(value = "LoginStatusText")
    private LoginStatusTextEnum loginStatusText;

    @SerializedName(value = "Data")
    private ExtraData data;

    @SerializedName(value = "SessionLimitCheckIntervalInMinutes")
    private int sessionLimitCheckIntervalInMinutes = -1;

    @SerializedName(value = "SessionLimitSetBy")
    private String sessionLimitSetBy = "";

    @SerializedName(value = "LoginSessionCreationDate")
    private String LoginSessionCreationDate;

    @SerializedName(value = "CurrencyCode")
    private String currencyCode;

    @SerializedName(value = "IsFirstLogin")
    public boolean isFirstLogin;

    /**
     * Has no SerializedName, so unlike its neighbours it is not tied to a capitalised key.
     */
    private String sessionToken;

    /**
     * @return session limit in milliseconds
     */
    public long getSessionLimitMillis()
    {
        // Multiplies in int before widening to long; for example 5 gives 300000, and the -1
        // default gives -60000.
        return sessionLimitCheckIntervalInMinutes * 60 * 1000;
    }
}
