/*
 * Routes an evaluation-list response to one of two views. Each constructor sets exactly one
 * presenter field and sets the other to null, and onSuccess checks cancelPresenter first to pick
 * the target.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;
import java.util.HashMap;

/**
 * 获取评价列表
 */
class EvaluateListSubscriber extends ApiSubscriber<CommonResultBean<List<EvaluateBean>>> {

    final InstantPayPresenter presenter;
    final InstantOrderCancelPresenter cancelPresenter;

    EvaluateListSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.cancelPresenter = null;
    }

    EvaluateListSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.cancelPresenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<List<EvaluateBean>> result) {
        // cancelPresenter is non-null only when the InstantOrderCancelPresenter constructor was
        // used. That branch returns early, so the presenter field, which is null in that case, is
        // never dereferenced.
        if (cancelPresenter != null) {
            super.onSuccess(result);
            // The attached view must implement EvaluateView, or ClassCastException is thrown.
            HashMap<String, List<EvaluateBean>> data = result.getData();
            cancelPresenter.getView().showEvaluateList(data);
            return;
        }
        // On the InstantPayPresenter path, the same string-keyed map from getData is passed to
        // showEvaluates unchanged.
        super.onSuccess(result);
        // The presenter's view must implement CarDetailView, or a ClassCastException follows.
        presenter.getView().showEvaluates(result.getData());
    }
}
