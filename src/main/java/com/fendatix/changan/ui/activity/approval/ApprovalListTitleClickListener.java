/*
 * Handles a click on the right button of the transparent title bar by asking the approval unit
 * list activity to show its unbind dialog.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import com.fendatix.changan.widget.CustomTransparentTitleView;

class ApprovalListTitleClickListener implements CustomTransparentTitleView.TransparentRightClickListener
{
    final ApprovalUnitListActivity activity;

    ApprovalListTitleClickListener(ApprovalUnitListActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v)
    {
        activity.showUnbindDialog();
    }
}
