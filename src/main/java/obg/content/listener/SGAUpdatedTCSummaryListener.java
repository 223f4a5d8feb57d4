package obg.content.listener;

import obg.content.model.response.TermsAndConditionsSummaryUpdated;

/**
 * The outcome of a request for the summary of the terms' SGA update.
 */
public interface SGAUpdatedTCSummaryListener {

    /**
     * The summary arrives as one string, not as content items.
     */
    void onUpdatedSummaryTextReceived(TermsAndConditionsSummaryUpdated termsAndConditionsSummaryUpdated);

    void onUpdatedSummaryTextRequestFailed();
}
