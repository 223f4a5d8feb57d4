/*
 * Plain TextView subclass whose four constructors each call the matching super constructor and
 * then init, which has an empty body, passing null attrs from the one-argument form.
 */
package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PxTextView extends TextView {
    public PxTextView(Context context) {
        super(context);
        init(context, null);
    }

    public PxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PxTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }
}
