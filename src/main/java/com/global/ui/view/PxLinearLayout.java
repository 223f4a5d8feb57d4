package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout subclass used as the root of the library's list-item and web popup layouts.
 */
public class PxLinearLayout extends LinearLayout {
    /**
     * Used when the view is created from code.
     */
    public PxLinearLayout(Context context) {
        super(context);
    }

    /**
     * XML inflation uses this constructor.
     */
    public PxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The LinearLayout constructor with defStyleRes exists only from API 21.
     */
    public PxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
