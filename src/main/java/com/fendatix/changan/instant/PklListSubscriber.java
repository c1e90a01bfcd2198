/*
 * Receives the string list requested by PklPresenter.queryPklInfo and, after the base handler
 * runs, shows it through the view's showStringList; the data list must be an ArrayList at runtime
 * for the raw cast to succeed.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.StringListView;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class PklListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<String>>> {
    final PklPresenter presenter;

    PklListSubscriber(PklPresenter pklPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = pklPresenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<String>> baseResult) {
        super.onSuccess(baseResult);
        this.presenter.getView().showStringList((ArrayList) baseResult.getData().getList());
    }
}
