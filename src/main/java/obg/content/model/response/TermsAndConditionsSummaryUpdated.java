package obg.content.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The summary of the terms' SGA update, shown above the terms.
 */
public class TermsAndConditionsSummaryUpdated {
    @SerializedName("sga-terms-and-conditions.updated-summary")
    public String text;

    /**
     * Null when the answer lacks the summary key.
     */
    public String getText() {
        return text;
    }
}
