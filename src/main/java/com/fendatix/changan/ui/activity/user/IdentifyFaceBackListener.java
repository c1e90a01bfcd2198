/*
 * Left-button handler for a CustomTitleView that calls finish() on the IdentifyFaceActivity passed
 * at construction, on every click.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class IdentifyFaceBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final IdentifyFaceActivity activity;

    IdentifyFaceBackListener(IdentifyFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
