package obg.authentication.model.response;

import lombok.Data;
import r4.c_2;

@Data
public class LegacyLoginState
{
    @c_2(value = "Success")
    private boolean success;

    @c_2(value = "ErrorMessage")
    private String errorMessage = "";

    @c_2(value = "LoginStatusText")
    private LoginStatusTextEnum loginStatusText;

    @c_2(value = "Data")
    private ExtraData data;

    /**
     * The field holds -1 until another value is set, and getSessionLimitMillis then returns
     * -60000.
     */
    @c_2(value = "SessionLimitCheckIntervalInMinutes")
    private int sessionLimitCheckIntervalInMinutes = -1;

    @c_2(value = "SessionLimitSetBy")
    private String sessionLimitSetBy = "";

    @c_2(value = "LoginSessionCreationDate")
    private String LoginSessionCreationDate;

    @c_2(value = "CurrencyCode")
    private String currencyCode;

    @c_2(value = "IsFirstLogin")
    public boolean isFirstLogin;

    private String sessionToken;

    /**
     * @return session limit in milliseconds
     */
    public long getSessionLimitMillis()
    {
        // Minutes times 60000. For example, 5 gives 300000 and the default -1 gives -60000.
        return sessionLimitCheckIntervalInMinutes * 60 * 1000;
    }
}
