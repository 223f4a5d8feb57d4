/*
 * Animates the layout height of a view that lives in a parent container, between zero and the
 * content height measured once in the constructor. The constructor prepares an expanding view;
 * applyTransformation then sets the height on each frame and asks for a new layout pass. Any type
 * other than 0 is treated as a close.
 */
package obg.common.ui.anim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens (type 0) or closes (type 1) a view by animating its height between zero and the height
 * its content needs.
 */
public class ExpandCollapseAnimation extends Animation {

    private static final int EXPAND = 0;

    private final View view;
    private final int type;
    private final int fullHeight;

    public ExpandCollapseAnimation(Context context, View view, int duration, int type) {
        this.view = view;
        this.type = type;
        // The view is measured at the parent's width, or left unbounded when there is no parent or
        // its width is still 0. The height is left unspecified, so the measured height is
        // everything the content needs at that width.
        View parent = (View) view.getParent();
        int width = parent == null ? 0 : parent.getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, width == 0 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.fullHeight = view.getMeasuredHeight();
        setDuration(duration);
        // Starting an expand at height 0 and then making the view visible keeps it from flashing
        // at full size before the first frame.
        if (type == EXPAND) {
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, with fullHeight 200 at time 0.25, an expand sets 50 and a close sets 150.
        float shown = type == EXPAND ? interpolatedTime : 1f - interpolatedTime;
        // At the end of an expand the height becomes WRAP_CONTENT, not the measured 200, so the
        // view can still resize when its content changes later.
        params.height = interpolatedTime >= 1f && type == EXPAND
                ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (fullHeight * shown);
        // A finished close leaves height 0 and also hides the view, so it takes no space.
        if (interpolatedTime >= 1f && type != EXPAND) {
            view.setVisibility(View.GONE);
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
