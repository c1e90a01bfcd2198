/*
 * Right-button handler for the title bar of IdentifyIdCardDetailActivity: a tap starts
 * TransparentIdCardIdentifyActivity for a result, which comes back to the detail activity tagged
 * with request code 102.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class IdCardIdentifyClickListener implements CustomTitleView.CustomTitleRightClickListener {

    final IdentifyIdCardDetailActivity activity;

    IdCardIdentifyClickListener(IdentifyIdCardDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(TransparentIdCardIdentifyActivity.createIntent(), 102);
    }
}
