/*
 * A numeric input that accepts up to six digits. A text watcher reports every change and, once all
 * six digits are in, reports the full code. The same watcher resets the digits to the colours they
 * had at creation, so a red or green state from showError or showSuccess lasts only until the code
 * changes. Colouring does not fire the watcher, because the text itself is unchanged.
 */
package obg.common.ui.view.otpview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input of a six-digit one-time code. Its digits turn red on showError and green on
 * showSuccess, and back to their colour when the code changes.
 */
public class OtpTextView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private static final int ERROR_COLOR = 0xFFC62828;
    private static final int SUCCESS_COLOR = 0xFF2E7D32;

    private final ColorStateList defaultColors;
    private OTPListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours are read after the superclass has applied the XML attributes, so this
        // captures the styled colour rather than a hard-coded one.
        defaultColors = getTextColors();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Assigning the filter array replaces any filters already set from XML. Input beyond six
        // characters is cut off, so the code reads as complete only at exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The colour is reset even when no listener is set.
                setTextColor(defaultColors);
                if (otpListener != null) {
                    otpListener.onInteractionListener();
                    // A code typed one digit at a time triggers onInteractionListener on every
                    // keystroke and onOTPComplete once, when the sixth digit arrives. Deleting
                    // back to five digits and typing a digit again reports completion again.
                    if (s.length() == LENGTH) {
                        otpListener.onOTPComplete(s.toString());
                    }
                }
            }
        });
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * Returns an empty string, never null, when there is no text.
     */
    public String getOtp() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * setText runs through the same watcher, so setting six digits here also calls onOTPComplete
     * and resets the colour.
     */
    public void setOTP(String otp) {
        setText(otp);
    }

    public void requestFocusOTP() {
        requestFocus();
    }

    public void showError() {
        setTextColor(ERROR_COLOR);
    }

    public void showSuccess() {
        setTextColor(SUCCESS_COLOR);
    }
}
