/*
 * Title-bar left button handler that finishes the activity directly instead of calling
 * onBackPressed, so onBackPressed is not invoked by this button.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InstantReturnCarPointBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final InstantReturnCarPointActivity activity;

    InstantReturnCarPointBackListener(InstantReturnCarPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
