/*
 * Horizontal, white-backed bar that holds BottomBarTab children and keeps exactly one of them
 * selected after a click. addTab attaches a click listener that clears selection on every child,
 * selects the clicked tab and reports its child index to one optional listener.
 */
package com.global.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class PxBottomBar extends PxLinearLayout {
    /**
     * Single listener; setting a new one replaces the old, and null turns off reporting.
     */
    private OnBottomTabSelectedListener tabSelectedListener;

    public PxBottomBar(Context context) {
        super(context);
        init(context, null);
    }

    public PxBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PxBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PxBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setBackground(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
    }

    /**
     * Casts whatever child sits at that index, so only BottomBarTab children may be added to this
     * bar.
     */
    public BottomBarTab getTab(int index) {
        return (BottomBarTab)getChildAt(index);
    }

    public void addTab(BottomBarTab bottomBarTab) {
        addView(bottomBarTab);

        bottomBarTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselects every child first so the clicked tab ends up as the only selected one.
                for(int i = 0; i < getChildCount(); i++)
                    getChildAt(i).setSelected(false);

                v.setSelected(true);
                // The reported position is the tab's current child index; for three tabs, clicking
                // the last reports 2.
                if(tabSelectedListener != null)
                    tabSelectedListener.onBottomTabSelected(indexOfChild(v));
            }
        });
    }

    public void setOnBottomTabSelectedListener(OnBottomTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public interface OnBottomTabSelectedListener {
        void onBottomTabSelected(int position);
    }
}
