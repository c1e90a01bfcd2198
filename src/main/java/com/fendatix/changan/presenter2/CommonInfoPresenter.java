/*
 * Presenter for the message-center view. It fetches API managers from ManagerFactory when the view
 * attaches, and then sends the message-module request. The request carries the user token and is
 * handled by MessageCountSubscriber. Each subscription goes into mSubscriptions, which ties it to
 * the presenter's lifecycle.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.api.MessageApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.MessageCenterView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class CommonInfoPresenter extends RxBasePresenter<MessageCenterView> {

    /**
     * The three API fields stay null until onViewAttached runs, so any load method must be called
     * after the view is attached.
     */
    private MemberServiceApi loadUserInfo;
    private MessageApi parkingApi;
    private CarShareApi commonApi;

    public void setCity(String city) {
    }

    /**
     * Despite its name, this sends the stored access_token to MessageApi.getMessageModule and
     * passes the result to MessageCountSubscriber together with this presenter and the view.
     */
    public void loadUserInfo() {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(parkingApi.getMessageModule(map)
                .compose(new ResponseTransformer())
                .subscribe(new MessageCountSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        loadUserInfo = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        parkingApi = ManagerFactory.getFactory().getManager(MessageApi.class);
        commonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    public void reset() {

    }

}
