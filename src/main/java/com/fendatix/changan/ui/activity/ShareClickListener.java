/*
 * Share button handler for CommonWebActivity's title bar. Each tap casts the activity's presenter
 * to ShareMessagePresenter and calls loadShareMessage, so the presenter must be of that type.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import com.fendatix.changan.presenter.ShareMessagePresenter;
import com.fendatix.changan.widget.CustomTitleView;

class ShareClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final CommonWebActivity activity;

    ShareClickListener(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ShareMessagePresenter) activity.presenter).loadShareMessage();
    }
}
