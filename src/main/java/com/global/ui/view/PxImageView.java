/*
 * ImageView subclass that can show an image from a URL through Glide; its constructors all forward
 * to super and an empty init.
 */
package com.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PxImageView extends ImageView {
    public PxImageView(Context context) {
        super(context);
        init(context, null);
    }

    public PxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PxImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    public void setImageUrl(String url) {
        // Null or empty URLs clear the image at once; any other URL starts an asynchronous Glide
        // load tied to the view's context.
        if(url == null || url.isEmpty())
            setImageDrawable(null);
        else Glide.with(getContext()).load(url).into(this);
    }
}
