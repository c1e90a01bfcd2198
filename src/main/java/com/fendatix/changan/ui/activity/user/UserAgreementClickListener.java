/*
 * Opens the rules and privacy screen titled "用户协议" (user agreement) from customer service when
 * tapped.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class UserAgreementClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    UserAgreementClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(AllRuleAndSecretActivity.newTitledIntent("用户协议"));
    }
}
