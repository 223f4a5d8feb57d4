package obg.content.listener;

import obg.content.model.response.BaseTermsAndConditions;

/**
 * The outcome of a request for a legal text (terms, legacy terms, privacy policy). Exactly one
 * method is called per request.
 *
 * @param <T> the text's model
 */
public interface PageTypeListener<T extends BaseTermsAndConditions> {

    /**
     * T follows the endpoint's model, for example TermsAndConditions for the legacy terms.
     */
    void onTermsAndConditionsReceived(T termsAndConditions);

    void onTermsAndConditionsRequestFailed();
}
