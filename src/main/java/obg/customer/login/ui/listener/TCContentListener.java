package obg.customer.login.ui.listener;

/**
 * Hears from TermsAndConditionsViewModel about a legal text it shows: the text is in place, or a
 * link in it was tapped (relative links already resolved against the site).
 */
public interface TCContentListener {

    void onContentLoaded();

    /**
     * The URL is already absolute, so it can be opened as given.
     */
    void onURLClicked(String url);
}
