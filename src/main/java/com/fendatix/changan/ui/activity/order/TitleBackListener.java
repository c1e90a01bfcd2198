/*
 * Title-bar left-button handler that finishes PayedItemActivity, closing the screen; the clicked
 * view is ignored.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class TitleBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final PayedItemActivity activity;

    TitleBackListener(PayedItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
