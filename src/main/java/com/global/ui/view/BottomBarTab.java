/*
 * Bottom-bar tab view: an icon above a title that switches colour, padding and text size when its
 * selected state changes. init must be called once after construction, because the constructor
 * leaves the child views, colours and sizes unset and setSelected dereferences them. PxBottomBar
 * adds tabs and drives setSelected.
 */
package com.global.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.common.ui.R;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;

import obg.global.core.utils.UiHelper;

public class BottomBarTab extends PxLinearLayout {
    /**
     * Found by child position rather than id, so bottom_bar_tab must put the icon first and the
     * title second.
     */
    private ImageView imgIcon;
    private TextView txtTitle;
    /**
     * Android's darker gray, used for both icon and title when the tab is not selected.
     */
    private int defaultColor;
    private int selectedColor;
    private TransitionSet transition;
    /**
     * Both sizes are pixels converted from 12 dp and 14 dp in init.
     */
    private float originalTextSize;
    private float enlargedTextSize;

    public BottomBarTab(Context context) {
        super(context);
    }

    // Method to animate the text size
    private void animateTitleSize(float finalSize) {
        // Starts from the current pixel size, not originalTextSize, so a tab toggled mid-animation
        // continues from where it is.
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(txtTitle.getTextSize(), finalSize);
        sizeAnimator.setDuration(150);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float animatedValue = (float) animator.getAnimatedValue();
                // getTextSize returns pixels, so the unit must be PX here; the default sp unit
                // would rescale an already converted value.
                txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
            }
        });
        sizeAnimator.start();
    }

    protected void init(Context context, String title, Icon icon, int selectedColor) {
        // Zero width with weight 1 makes all tabs in the horizontal bar share its width equally.
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        setOrientation(VERTICAL);

        setPadding(
            (int) UiHelper.dp2px(context, 12),
            (int) UiHelper.dp2px(context, 8),
            (int) UiHelper.dp2px(context, 12),
            (int) UiHelper.dp2px(context, 10)
        );

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated views directly to this layout, which is why getChildAt(0) and
        // getChildAt(1) find them.
        inflater.inflate(R.layout.bottom_bar_tab, this, true);

        this.defaultColor = ContextCompat.getColor(context, android.R.color.darker_gray);
        this.selectedColor = selectedColor;

        imgIcon = (ImageView) getChildAt(0); // If layout changes, change this index
        imgIcon.setImageDrawable(new IconDrawable(context, icon));
        imgIcon.setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP); // Default icon color

        txtTitle = (TextView) getChildAt(1); // If layout changes, change this index
        txtTitle.setText(title);
        originalTextSize = UiHelper.dp2px(context, 12);
        enlargedTextSize = UiHelper.dp2px(context, 14);

        // A 150 ms bounds transition, the same length as the text-size animation, so the layout
        // shift and size change end together.
        transition = new TransitionSet();
        transition.addTransition(new ChangeBounds());
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        transition.setDuration(150);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        float targetSize;
        if(selected) {
            // Top padding drops from 8 dp to 6 dp, lifting the icon and title by 2 dp while
            // selected.
            setPadding(
                (int) UiHelper.dp2px(getContext(), 12),
                (int) UiHelper.dp2px(getContext(), 6),
                (int) UiHelper.dp2px(getContext(), 12),
                (int) UiHelper.dp2px(getContext(), 10)
            );
            imgIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
            txtTitle.setTextColor(selectedColor);
            targetSize = enlargedTextSize;
        }
        else {
            setPadding(
                (int) UiHelper.dp2px(getContext(), 12),
                (int) UiHelper.dp2px(getContext(), 8),
                (int) UiHelper.dp2px(getContext(), 12),
                (int) UiHelper.dp2px(getContext(), 10)
            );
            imgIcon.setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP); // Default icon color
            txtTitle.setTextColor(defaultColor);
            targetSize = originalTextSize;
        }

        animateTitleSize(targetSize); // Animate the text size
        // Children are not re-laid out until the next layout pass, so the transition records their
        // old bounds and animates to those produced by the new padding and text size.
        TransitionManager.beginDelayedTransition(this, transition);
    }
}
