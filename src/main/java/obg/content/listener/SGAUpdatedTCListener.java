package obg.content.listener;

import obg.content.model.response.TermsAndConditionsUpdated;

/**
 * The outcome of a request for the text of the terms' SGA update.
 */
public interface SGAUpdatedTCListener {

    void onUpdatedTextReceived(TermsAndConditionsUpdated termsAndConditionsUpdated);

    /**
     * Carries no error detail, so every failure looks the same to the screen.
     */
    void onUpdatedTextRequestFailed();
}
