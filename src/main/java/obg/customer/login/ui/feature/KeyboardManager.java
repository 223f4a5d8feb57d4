package obg.customer.login.ui.feature;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard before a login screen changes, so it does not stay over the next one.
 */
public class KeyboardManager {

    public void hideKeyboard(Activity activity) {
        // A null activity or no focused view leaves no keyboard to hide, and nothing is done.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            // The field no longer holds focus once the keyboard is hidden.
            focus.clearFocus();
        }
    }
}
