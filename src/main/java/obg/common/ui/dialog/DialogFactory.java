package obg.common.ui.dialog;

import android.app.Activity;

/**
 * Creates the app's dialogs, so screens get one look without building them themselves.
 */
public class DialogFactory {

    public CustomDialog createCustomDialog(Activity activity) {
        // A new builder on each call, so dialogs share no state.
        return new CustomDialog(activity);
    }
}
