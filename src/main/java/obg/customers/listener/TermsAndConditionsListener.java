package obg.customers.listener;

/**
 * The outcome of accepting the terms or a privacy policy. Exactly one method is called per request.
 */
public interface TermsAndConditionsListener {

    void onTermsAndConditionsAccepted();

    /**
     * Carries no error; the caller only learns that the acceptance did not go through.
     */
    void onAcceptTermsAndConditionsFailed();
}
