package obg.customers.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an acceptance: the token the refused login carried, which names the customer and
 * the text accepted.
 */
public class TermsAndConditionsToken {

    /**
     * Sent as {"token": ...}. Renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("token")
    private final String token;

    public TermsAndConditionsToken(String token) {
        this.token = token;
    }
}
