/*
 * On click, builds a request from the user's access token and the activity's cstId, submits it
 * through the presenter's approval call, then closes the current dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

import java.util.HashMap;

class FreezeDepositionClickListener2 implements View.OnClickListener {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    FreezeDepositionClickListener2(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // cstId is read at click time, so the request carries whatever value the activity holds
        // then.
        params.put("cstId", activity.cstId);

        activity.presenter.submitApprovalRequest(params);
        DialogHelper.dismissCurrentDialog();
    }
}
