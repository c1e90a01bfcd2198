/*
 * On a re-apply request from the status view, starts the enterprise application screen and then
 * finishes this activity, whatever status is passed.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.ui.view.ApplyStatuesView;

class EnterpriseApplyStatusListener implements ApplyStatuesView.OnReApplyListener {
    private final EnterpriseUserActivity activity;

    EnterpriseApplyStatusListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onReApply(int status) {
        activity.startActivity(ApplyEnterPriseUser.createIntent());
        activity.finish();
    }
}
