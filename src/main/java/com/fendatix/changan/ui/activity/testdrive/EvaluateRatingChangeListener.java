/*
 * Each time the rating bar's value changes, this listener ignores all three arguments and asks
 * TestDriveOrderEvaluateActivity to recompute its submit state from the current form.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.widget.RatingBar;

class EvaluateRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final TestDriveOrderEvaluateActivity activity;

    EvaluateRatingChangeListener(TestDriveOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar view, float normalRating, boolean smallRating) {
        activity.updateSubmitState();
    }
}
