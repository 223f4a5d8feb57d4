/*
 * CoordinatorLayout whose touch interception is an on/off switch set from outside, defaulting to
 * off.
 */
package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class PxCoordinatorLayout extends CoordinatorLayout {
    private boolean intercepting = false;

    public PxCoordinatorLayout(Context context) {
        super(context);
        setup(context, null);
    }

    public PxCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public PxCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Replaces CoordinatorLayout's own interception logic entirely: false lets every event
        // through to the children, true takes the gesture into this layout's onTouchEvent.
        return intercepting;
    }

    public void setInterceptTouchEvents(boolean intercept) {
        intercepting = intercept;
    }
}
