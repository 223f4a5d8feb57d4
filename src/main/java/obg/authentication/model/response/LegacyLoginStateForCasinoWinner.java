package obg.authentication.model.response;

import lombok.Data;
import obg.authentication.model.error.LegacyErrorForCasinoWinner;

import r4.c_2;

@Data
public class LegacyLoginStateForCasinoWinner
{
    @c_2(value = "Success")
    private boolean success;

    @c_2(value = "ErrorMessage")
    private String errorMessage = "";

    /**
     * This is a numeric status kept alongside loginStatusText, which uses the enum in
     * LegacyErrorForCasinoWinner.
     */
    @c_2(value = "LoginStatus")
    private int loginStatus;

    @c_2(value = "LoginStatusText")
    private LegacyErrorForCasinoWinner.LegacyLoginStatusText loginStatusText;

    @c_2(value = "Data")
    private Object data;

    /**
     * The field holds -1 until another value is set, so getSessionLimitMillis returns -60000.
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

    @c_2(value = "CookieConsentValue")
    public boolean CookieConsentValue;

    private String sessionToken;

    /**
     * @return session limit in milliseconds
     */
    public long getSessionLimitMillis()
    {
        // The product is computed in int and then widened to long. For example, 10 minutes gives
        // 600000.
        return sessionLimitCheckIntervalInMinutes * 60 * 1000;
    }
}
