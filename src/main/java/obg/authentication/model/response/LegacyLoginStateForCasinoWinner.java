/*
 * Models a login response like LegacyLoginState but with a numeric LoginStatus, a status text
 * typed by LegacyErrorForCasinoWinner, untyped Data and a CookieConsentValue flag; Lombok
 * generates accessors.
 */
package obg.authentication.model.response;

import lombok.Data;
import obg.authentication.model.error.LegacyErrorForCasinoWinner;

import com.google.gson.annotations.SerializedName;

@Data
public class LegacyLoginStateForCasinoWinner
{
    @SerializedName(value = "Success")
    private boolean success;

    @SerializedName(value = "ErrorMessage")
    private String errorMessage = "";

    @SerializedName(value = "LoginStatus")
    private int loginStatus;

    @SerializedName(value = "LoginStatusText")
    private LegacyErrorForCasinoWinner.LegacyLoginStatusText loginStatusText;

    @SerializedName(value = "Data")
    private Object data;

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

    @SerializedName(value = "CookieConsentValue")
    public boolean CookieConsentValue;

    private String sessionToken;

    /**
     * @return session limit in milliseconds
     */
    public long getSessionLimitMillis()
    {
        // Same int arithmetic as LegacyLoginState; 2 minutes gives 120000.
        return sessionLimitCheckIntervalInMinutes * 60 * 1000;
    }
}
