package obg.common.ui.view.otpview;

/**
 * Hears what is typed into an OtpTextView.
 */
public interface OTPListener {

    /** The code was changed. */
    void onInteractionListener();

    /** Every digit of the code is in. */
    void onOTPComplete(String otp);
}
