/*
 * Uploads an identity image form to the violation API and lets CertificateUpdateSubscriber close
 * the screen on success.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.account2.FeedbackView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class CertificatePresenter extends RxBasePresenter<FeedbackView> {
    private CarViolationApi certificateApi;

    /**
     * formDataMap goes to the API unchanged, so the caller must supply every field, including any
     * token, because none is added here.
     */
    public void updateCertificate(Map<String, Object> formDataMap) {
        getView().showModalLoading();
        mSubscriptions.add(certificateApi.updateIdentifyImage(formDataMap)
                .compose(new ResponseTransformer<>())
                .subscribe(new CertificateUpdateSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // updateCertificate depends on this client, so it must not be called before the view
        // attaches.
        certificateApi = ManagerFactory.getFactory().getManager(CarViolationApi.class);
    }
}
