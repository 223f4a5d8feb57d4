package obg.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog built step by step; each button hands the dialog to its listener, which
 * decides whether it closes.
 */
public class CustomDialog {

    private final AlertDialog.Builder builder;
    /**
     * False by default, so a button leaves closing to its listener.
     */
    private boolean autoClose;

    public CustomDialog(Activity activity) {
        this.builder = new AlertDialog.Builder(activity);
    }

    public CustomDialog addTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CustomDialog addMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CustomDialog addPrimaryButton(String text, final DialogButtonListener listener) {
        // The cast holds because AlertDialog passes its own dialog to its click listeners.
        builder.setPositiveButton(text, (dialog, which) -> onButtonClick((Dialog) dialog, listener));
        return this;
    }

    public CustomDialog addSecondaryButton(String text, final DialogButtonListener listener) {
        builder.setNegativeButton(text, (dialog, which) -> onButtonClick((Dialog) dialog, listener));
        return this;
    }

    /**
     * A mandatory dialog closes only through its buttons: neither back nor a tap outside cancels it.
     */
    public CustomDialog setMandatory(boolean mandatory) {
        builder.setCancelable(!mandatory);
        return this;
    }

    /** The dialog closes after any button's listener has run, whatever the listener does. */
    public CustomDialog setAutoCloseAfterSelection(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    private void onButtonClick(Dialog dialog, DialogButtonListener listener) {
        // The listener runs first, so it still sees the dialog open even with auto close on.
        listener.onButtonClick(dialog);
        if (autoClose) {
            dialog.dismiss();
        }
    }

    public Dialog show() {
        // Builds and shows a new dialog on each call; the activity must still be alive when this
        // is called.
        return builder.show();
    }
}
