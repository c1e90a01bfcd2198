/*
 * Receives the list of car-use project types for ApprovalPresenter and reduces it to a yes-or-no
 * signal. The view's showRefreshing gets true when the list is non-empty and false when it is null
 * or empty; the list items are not passed on.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * use:获取用车项目类型
 */

class InstantProjectTypeSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>>> {
    final ApprovalPresenter presenter;

    InstantProjectTypeSubscriber(ApprovalPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>> result) {
        super.onSuccess(result);
        // getData itself must be non-null; only the inner list is checked for null.
        List<InstantProjectTypeBean> datas=result.getData().getList();
        if(datas!=null&&datas.size()>0){
            presenter.getView().showRefreshing(true);
        }else{
            presenter.getView().showRefreshing(false);
        }

    }
}
