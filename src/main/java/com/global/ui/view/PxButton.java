/*
 * Button subclass based on AppCompatButton; each constructor forwards to the matching super
 * constructor, then calls init, whose body is empty, with the attributes or null.
 */
package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class PxButton extends AppCompatButton {
    public PxButton(Context context) {
        super(context);
        init(context, null);
    }

    public PxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }
}
