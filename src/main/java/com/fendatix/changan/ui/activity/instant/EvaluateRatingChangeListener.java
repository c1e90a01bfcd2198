package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.RatingBar;

class EvaluateRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final InstantOrderDetailActivity activity;


    EvaluateRatingChangeListener(InstantOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Rating v selects label group v-1, so the groups are zero-based. A rating of 0 uses group 0
     * and snaps the bar back to 1.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        activity.starLevel = (int) v;
        if (v > 0) {
            activity.labelAdapter.setItems(activity.labelGroups.get((int) (v - 1)));
        } else {
            activity.labelAdapter.setItems(activity.labelGroups.get((int) v));
            ratingBar.setRating(1);
        }
        activity.gvLabel.setVisibility(View.VISIBLE);
        activity.etContent.setVisibility(View.VISIBLE);
        activity.btnSureComment.setVisibility(View.VISIBLE);
    }
}
