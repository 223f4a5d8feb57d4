package obg.customer.login.ui.error;

/**
 * Implemented by the activity that shows ErrorFragment, to bring its content back.
 */
public interface ErrorListener {

    /**
     * Called on each tap of refresh, and only when the host activity implements this interface.
     */
    void onRefreshClicked();
}
