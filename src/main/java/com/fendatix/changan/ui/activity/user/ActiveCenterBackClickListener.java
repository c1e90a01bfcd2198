/*
 * Closes the activity center screen when the title bar's left button is tapped, by finishing the
 * activity it was built with.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class ActiveCenterBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    private final ActiveCenterActivity activity;

    ActiveCenterBackClickListener(ActiveCenterActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
