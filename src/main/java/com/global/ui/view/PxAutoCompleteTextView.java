/*
 * Autocomplete text view subclass whose constructors each call the matching AppCompat super
 * constructor, then init with the attribute set, or null from the one-argument form; init has an
 * empty body.
 */
package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class PxAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public PxAutoCompleteTextView(Context context) {
        super(context);
        init(context, null);
    }

    public PxAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PxAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Gets null attrs from the single-argument constructor, so any code added here must allow for
     * that.
     */
    private void init(Context context, AttributeSet attrs) {

    }
}
