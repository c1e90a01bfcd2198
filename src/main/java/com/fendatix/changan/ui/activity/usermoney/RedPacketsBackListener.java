/*
 * Finishes RedPacketsActivity1 when the title bar's left button is tapped. No result is set, so a
 * waiting caller sees RESULT_CANCELED.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RedPacketsBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final RedPacketsActivity1 activity;

    RedPacketsBackListener(RedPacketsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
