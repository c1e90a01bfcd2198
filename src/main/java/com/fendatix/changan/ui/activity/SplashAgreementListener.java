/*
 * Handles links tapped in the splash agreement dialog: text containing "用户协议" opens the rules
 * screen, and any other link asks the presenter to load the charge rules.
 */
package com.fendatix.changan.ui.activity;

import com.fendatix.changan.presenter.HomePagePresenter;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.changan.ui.activity.user.AllRuleAndSecretActivity2;

/**
 * Listener. 相关协议点击监听
 */
class SplashAgreementListener implements HintDialog.OnLinkClickListener {

    final SplashActivity activity;

    SplashAgreementListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String value) {
        // The test uses contains, so any link text holding that phrase opens the rules screen; the
        // presenter must be a HomePagePresenter or the cast below fails.
        if (value.contains("用户协议")) {
            activity.startActivity(AllRuleAndSecretActivity2.newIntent());
        } else {
            ((HomePagePresenter) activity.presenter).loadChargeRules();
        }
    }
}
