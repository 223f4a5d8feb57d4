package obg.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shows that its action runs: it turns into a loading state, then either leaves
 * (success) or comes back (failure). The screen acts when the loading state is reached, so the
 * request always follows the button's change.
 */
public class ThemedLoadingButton extends AppCompatButton {

    public interface LoadingButtonStateListener {
        /** The loading state is reached: the screen starts its request. */
        void onLoadingButtonMinimized();

        /** The button has left after a success: the screen moves on. */
        void onLoadingButtonExit();
    }

    private LoadingButtonStateListener stateListener;
    /**
     * Text from before loading, put back on revert; null until the first doLoadingAnimation.
     */
    private CharSequence label;

    public ThemedLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateListener(LoadingButtonStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Saves the label before the ellipsis replaces it, and disables the button so a second tap
     * cannot start a second request.
     */
    public void doLoadingAnimation() {
        label = getText();
        setEnabled(false);
        setText("…");
        if (stateListener != null) {
            stateListener.onLoadingButtonMinimized();
        }
    }

    /**
     * The button stays disabled and shows the ellipsis; only the listener hears of the exit.
     */
    public void doExitAnimation() {
        if (stateListener != null) {
            stateListener.onLoadingButtonExit();
        }
    }

    /**
     * Without an earlier doLoadingAnimation the text stays as it is; the button is enabled either
     * way.
     */
    public void doRevertAnimation() {
        if (label != null) {
            setText(label);
        }
        setEnabled(true);
    }
}
