/*
 * Extracts the agreement map from the license agreement reply and shows it on the view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class LicenseAgreementSubscriber extends ApiSubscriber<CommonResultBean<HashMap<String, String>>> {

    final LicenseAgreementPresenter presenter;

    LicenseAgreementSubscriber(LicenseAgreementPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<HashMap<String, String>> callback) {
        super.onSuccess(callback);
        // The licenagmt entry must be a HashMap or ClassCastException is thrown, and a missing key
        // passes null to showMemberFilters.
        HashMap<String, String> reAgreement = (HashMap) callback.getData().get("licenagmt");
        presenter.getView().showMemberFilters(reAgreement);
    }
}
