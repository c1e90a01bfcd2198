/*
 * Scroll view that forwards every scroll change, after the base handling, to one optional
 * listener, with itself as the source. Setting a listener replaces the previous one, and null
 * stops the calls.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll position change to one listener, for a title bar that fades
 * in as the page scrolls.
 */
public class GradationScrollView extends ScrollView {

    private ScrollChangedListener scrollViewListener;

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // x and y are the new scroll offsets in pixels and oldx and oldy the previous ones, so
            // y - oldy gives the direction and size of the step.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /** Receives the new and the old scroll position. */
    public interface ScrollChangedListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
