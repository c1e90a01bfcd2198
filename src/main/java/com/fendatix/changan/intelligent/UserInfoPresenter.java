/*
 * Serves the confirm screen with three requests. fetchUserFace calls placeAnOrder and shows the
 * reply as face data, submitConfirm sends orderNo, storeId, holderid and vid, and fetchInstantData
 * calls cancelCreateCallOrder and then starts the face check. Every request uses the GlobalContext
 * access token and needs onViewAttached to have set apiService.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.intelligent.IntelligentConfirmView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class UserInfoPresenter extends RxBasePresenter<IntelligentConfirmView> {

    private SelfDrivingApi apiService;

    public void fetchUserFace() {
        getView().showModalLoading();
        mSubscriptions.add(apiService.placeAnOrder(GlobalContext.getInstance().getAccessToken())
                .compose(new ResponseTransformer())
                .subscribe(new FaceInfoCallback(this, getView())));
    }

    @Override protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    public void submitConfirm(String orderNo, String storeId, String holderid, String vid) {
        getView().showModalLoading();
        mSubscriptions.add(apiService.confirmCallOrder(GlobalContext.getInstance().getAccessToken(), orderNo, storeId, holderid, vid)
                .compose(new ResponseTransformer())
                .subscribe(new ConfirmDataCallback(this, getView())));
    }

    /**
     * Unlike the other two requests here, this one opens no modal loading before sending.
     */
    public void fetchInstantData(String orderId) {
        mSubscriptions.add(apiService.cancelCreateCallOrder(GlobalContext.getInstance().getAccessToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new CloseOrderCallback(this, getView())));
    }
}
