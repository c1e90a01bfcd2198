/*
 * Drives face authentication for a BindPhoneView through SelfDrivingApi, which is fetched in
 * onViewAttached. submitFaceAuth asks for a signature using the user token and an auth flag, and
 * FaceAuthSubscriber hands the signing fields to the view. submitFaceBind then sends a bizId with
 * two flags, and FaceBindSubscriber returns the bound face data to the calling screen.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.BindPhoneView;
import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class FaceAuthPresenter extends RxBasePresenter<BindPhoneView> {

    private SelfDrivingApi authApi;

    public void submitFaceAuth(boolean auth) {
        getView().showModalLoading();
        mSubscriptions.add(authApi.getFaceAuthSign(GlobalContext.getInstance().getUserToken(),auth)
                .compose(new ResponseTransformer<>())
                .subscribe(new FaceAuthSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        authApi = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    public void submitFaceBind(String bizId, boolean front, boolean server) {
        getView().showModalLoading();
        // Neither method checks isViewAttached before calling getView, and authApi stays null
        // until the first attach.
        mSubscriptions.add(authApi.bindFace(GlobalContext.getInstance().getUserToken(),bizId, front, server)
                .compose(new ResponseTransformer<>())
                .subscribe(new FaceBindSubscriber(this, getView())));
    }

}
