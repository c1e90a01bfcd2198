/*
 * On a click, asks the approval unit list activity's presenter to load the project books again,
 * and dismisses whatever dialog DialogHelper is currently showing.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class ApprovalListRefreshListener implements View.OnClickListener
{
    final ApprovalUnitListActivity activity;

    ApprovalListRefreshListener(ApprovalUnitListActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v)
    {
        activity.presenter.loadProjectBooks();
        // The reload is started before the current dialog is dismissed.
        DialogHelper.dismissCurrentDialog();
    }
}
