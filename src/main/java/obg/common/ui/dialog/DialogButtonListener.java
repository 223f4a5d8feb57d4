/*
 * Called with the dialog whose button was clicked; the listener may dismiss it.
 */
package obg.common.ui.dialog;

import android.app.Dialog;

public interface DialogButtonListener {
    void onButtonClick(Dialog dialog);
}
