package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout subclass used as the root of the library's list-item and web popup layouts.
 */
public class PxRelativeLayout extends RelativeLayout {
    /**
     * There is no defStyleRes constructor here, so a default style resource cannot be passed.
     */
    public PxRelativeLayout(Context context) {
        super(context);
    }

    public PxRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PxRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
