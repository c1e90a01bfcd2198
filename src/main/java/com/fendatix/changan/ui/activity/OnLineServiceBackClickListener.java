/*
 * Closes the online service web screen when the title bar's left button is clicked.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

/**
 * Back Click Listener 处理返回按钮点击
 */
class OnLineServiceBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {

    final OnLineServiceWebActivity activity;

    OnLineServiceBackClickListener(OnLineServiceWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
