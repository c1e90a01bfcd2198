/*
 * When the status view asks to re-apply, opens the enterprise application screen and finishes the
 * current one; the status argument is not used.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.ui.view.ApplyStatuesView;

class EnterpriseApplyFinishListener implements ApplyStatuesView.OnReApplyListener {
    private final EnterpriseUserActivity activity;

    EnterpriseApplyFinishListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onReApply(int status) {
        activity.startActivity(ApplyEnterPriseUser.createIntent());
        activity.finish();
    }
}
