/*
 * ViewPager that sets its height to the tallest of its first five pages, measured once and then
 * reused, so the pager keeps one fixed height as pages change.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ContentViewPager extends ViewPager {

    private int maxChildHeight = 0;


    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is cached after the first pass that finds a non-zero height; with no children
        // or only zero-height ones, the scan repeats on the next measure.
        if (maxChildHeight == 0) {
            int count = getChildCount();
            if (count > 5) {
                count = 5;
            } else {
                count = getChildCount();
            }
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                // Measure with an unspecified height to find the tallest of the first children
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = childView.getMeasuredHeight();
                // Example: pages measuring 200, 350 and 300 px leave maxChildHeight at 350, which
                // then becomes the exact height spec.
                if (height > maxChildHeight) {
                    maxChildHeight = height;
                }
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
