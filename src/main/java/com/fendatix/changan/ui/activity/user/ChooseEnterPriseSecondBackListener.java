/*
 * Closes the ChooseEnterPriseSecond screen when the back button of its small title bar is tapped,
 * by finishing the activity passed in; this listener sets no result.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class ChooseEnterPriseSecondBackListener implements CustomSmallHeightTitleView.OnBackClickListener {
    final ChooseEnterPriseSecond activity;

    ChooseEnterPriseSecondBackListener(ChooseEnterPriseSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
