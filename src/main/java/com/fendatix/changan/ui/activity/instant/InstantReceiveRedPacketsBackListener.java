/*
 * Title-bar left button handler that calls the activity's onBackPressed, so the title's back
 * button takes the same path as the system back key.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InstantReceiveRedPacketsBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final InstantReceiveRedPacketsActivity activity;

    InstantReceiveRedPacketsBackListener(InstantReceiveRedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
