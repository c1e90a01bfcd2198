/*
 * Loads the share message. After the view is attached it holds a CarShareApi manager, and
 * loadShareMessage shows a modal loading state, sends the user token to shareActivity and lets
 * ShareMessageSubscriber deliver the result.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.ShareMessageView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ShareMessagePresenter extends RxBasePresenter<ShareMessageView> {

    private CarShareApi shareApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        //获取Api Manager
        shareApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    /**
     * Requires onViewAttached to have run, since shareApi is only assigned there.
     */
    public void loadShareMessage() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(shareApi.shareActivity(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ShareMessageSubscriber(this, getView())));
    }
}
