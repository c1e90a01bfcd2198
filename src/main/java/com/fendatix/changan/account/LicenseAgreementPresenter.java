/*
 * Fetches the license agreement identified by a constant string and passes it to
 * LicenseAgreementSubscriber, which shows it on a MemberOptionsView. The CarShareApi client is set
 * in onViewAttached. loadLicenseAgreement shows modal loading without an attach check, so a view
 * must be attached first.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.MemberOptionsView;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class LicenseAgreementPresenter extends RxBasePresenter<MemberOptionsView> {

    private CarShareApi accountApi;

    public void loadLicenseAgreement(String constant) {
        getView().showModalLoading();
        mSubscriptions.add(accountApi.getLicenseAgreement(constant)
                .compose(new ResponseTransformer<>())
                .subscribe(new LicenseAgreementSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        accountApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
