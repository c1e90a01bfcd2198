package com.fendatix.changan.ui.activity.testdrive;

import android.view.ViewTreeObserver;

/*
 * Once laid out, records the slide view's height and starts listening to scrolls.
 */
class CarDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TestCarDetailActivity activity;

    CarDetailLayoutListener(TestCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once, so the height is read only on the first layout pass.
        activity.slideView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.scrollRange = activity.slideView.getHeight();
        // The scroll listener is attached only after scrollRange holds the laid-out height, not
        // the 0 reported before layout.
        activity.gradationScrollView.setScrollViewListener(activity);
    }
}
