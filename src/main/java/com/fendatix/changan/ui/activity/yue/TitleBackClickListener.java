/*
 * Title-bar back-button listener that closes the YueOrderlistActivity passed to its constructor by
 * calling finish on it when clicked.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class TitleBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final YueOrderlistActivity activity;

    TitleBackClickListener(YueOrderlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
