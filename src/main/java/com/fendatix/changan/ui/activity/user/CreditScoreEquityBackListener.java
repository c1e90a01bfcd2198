/*
 * Finishes CreditScoreEquityDetailActivity when the left button of its CustomTitleView title bar
 * is clicked, which closes the screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class CreditScoreEquityBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final CreditScoreEquityDetailActivity activity;

    CreditScoreEquityBackListener(CreditScoreEquityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
