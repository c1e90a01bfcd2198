/*
 * Receives the string list requested by PklPresenter.queryRemoteCarInfo and, after the base
 * handler runs, passes the list from the result's data to showStringList, the same view method
 * PklListSubscriber feeds.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class CarImageListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<String>>> {
    final PklPresenter presenter;

    CarImageListSubscriber(PklPresenter pklPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = pklPresenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<String>> baseResult) {
        super.onSuccess(baseResult);
        // The raw cast needs the list to be an ArrayList at runtime.
        this.presenter.getView().showStringList((ArrayList) baseResult.getData().getList());
    }
}
