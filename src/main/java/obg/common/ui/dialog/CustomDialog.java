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
        builder.setPositiveButton(text, (dialog, which) -> listener.onButtonClick((Dialog) dialog));
        return this;
    }

    public CustomDialog addSecondaryButton(String text, final DialogButtonListener listener) {
        builder.setNegativeButton(text, (dialog, which) -> listener.onButtonClick((Dialog) dialog));
        return this;
    }

    /**
     * A mandatory dialog closes only through its buttons: neither back nor a tap outside cancels it.
     */
    public CustomDialog setMandatory(boolean mandatory) {
        builder.setCancelable(!mandatory);
        return this;
    }

    public Dialog show() {
        return builder.show();
    }
}
