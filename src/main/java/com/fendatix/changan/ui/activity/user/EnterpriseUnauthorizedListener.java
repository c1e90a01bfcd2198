/*
 * Handles the unauthorized view's apply choices. Choice 1 checks the member info held by the
 * global context, choice 2 starts the enterprise application screen, and other values are ignored.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.account.MemberInfoPresenter;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.ui.view.UnauthorizedView;

class EnterpriseUnauthorizedListener implements UnauthorizedView.OnApplyClickListener {
    private final EnterpriseUserActivity activity;

    EnterpriseUnauthorizedListener(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onApply(int item) {
        switch (item) {
            case 1:
                MemberInfoBean infoBean = GlobalContext.getInstance().getMemberInfo();
                //判断是否实名认证
                if (infoBean.getVreal() != null && infoBean.getVreal() != 0 && infoBean.getVreal() != 3) {
                    // Reached only when the real-name flag is set and is neither 0 nor 3. A drive
                    // flag of null, 0, 2 or 3 reloads member info via the presenter cast to
                    // MemberInfoPresenter, and any other drive flag does nothing.
                    if (infoBean.getVdrive() != null && infoBean.getVdrive() != 0 && infoBean.getVdrive() != 2 && infoBean.getVdrive() != 3) {

                    } else {
                        ((MemberInfoPresenter) activity.presenter).loadMemberInfo();
                    }

                } else {
                    // A null, 0 or 3 real-name flag leads to the activity's camera permission
                    // check.
                    activity.ensureCameraPermission();
                }
                break;
            case 2:
                activity.startActivity(ApplyEnterPriseUser.createIntent());
                break;
            default:
                break;
        }
    }
}
