/*
 * Starts a new activity from RedPacketsActivity1 when the title bar's right button is tapped. The
 * red packets screen stays below it on the back stack, and no data from this screen goes into the
 * intent.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RedPacketsDetailListener implements CustomTitleView.CustomTitleRightClickListener {
    final RedPacketsActivity1 activity;

    RedPacketsDetailListener(RedPacketsActivity1 activity) {
        this.activity = activity;
    }

    /**
     * The right title button opens the intent returned by
     * RedPacketsUseDetailActivity.newIntent().
     */
    @Override
    public void onClick(View v) {
        this.activity.startActivity(RedPacketsUseDetailActivity.newIntent());
    }
}
