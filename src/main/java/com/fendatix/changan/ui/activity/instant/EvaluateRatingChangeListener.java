package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.RatingBar;

class EvaluateRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final InstantOrderDetailActivity activity;


    EvaluateRatingChangeListener(InstantOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Rating r selects label group r-1, so the groups are zero-based. A rating of 0 uses group 0
     * and snaps the bar back to 1.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.starLevel = (int) rating;
        if (rating > 0) {
            activity.labelAdapter.setItems(activity.labelGroups.get((int) (rating - 1)));
        } else {
            activity.labelAdapter.setItems(activity.labelGroups.get((int) rating));
            ratingBar.setRating(1);
        }
        activity.gvLabel.setVisibility(View.VISIBLE);
        activity.etContent.setVisibility(View.VISIBLE);
        activity.btnSureComment.setVisibility(View.VISIBLE);
    }
}
