/*
 * Closes the approval unit list screen when the left button of its transparent title bar is
 * clicked, by calling finish on the held activity.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import com.fendatix.changan.widget.CustomTransparentTitleView;

class ApprovalListBackListener implements CustomTransparentTitleView.TransparentLeftClickListener
{
    final ApprovalUnitListActivity activity;

    ApprovalListBackListener(ApprovalUnitListActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
