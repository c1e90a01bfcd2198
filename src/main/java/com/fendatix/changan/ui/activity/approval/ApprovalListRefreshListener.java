package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import com.fendatix.changan.order.audit.ProjectTypePresenter;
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
        ((ProjectTypePresenter)activity.presenter).loadProjectBooks();
        // The reload is started before the current dialog is dismissed. The cast fails if the
        // presenter is not a ProjectTypePresenter.
        DialogHelper.dismissCurrentDialog();
    }
}
