package obg.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-screen layer with a spinner, shown while a page loads.
 */
public class LoadingScreenView extends FrameLayout {

    /**
     * Every constructor ends in init, so a layer inflated from XML also gets the spinner and takes
     * touches.
     */
    public LoadingScreenView(Context context) {
        super(context);
        init(context);
    }

    public LoadingScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Takes the touches while shown, so the page below is not used half-loaded.
        setClickable(true);
        // The spinner keeps its own size and sits in the middle of the layer.
        addView(new ProgressBar(context),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows or hides the layer on the activity's UI thread, since web view callbacks may come from
     * other threads. A null activity (the fragment already detached) leaves it as it is.
     */
    public void toggleVisibility(Activity activity, final boolean visible) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE rather than INVISIBLE, so the hidden layer drops out of layout entirely.
                setVisibility(visible ? VISIBLE : GONE);
            }
        });
    }
}
