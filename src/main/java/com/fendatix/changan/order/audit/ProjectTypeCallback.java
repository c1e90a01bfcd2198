/*
 * Handles the project type list from ProjectTypePresenter.loadProjectTypes. It switches the view's
 * loading indicator on or off depending on whether any types came back.
 */
package com.fendatix.changan.order.audit;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ProjectTypeCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>>> {
    final ProjectTypePresenter presenter;

    ProjectTypeCallback(ProjectTypePresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>> resultBean) {
        super.onSuccess(resultBean);

        List<InstantProjectTypeBean> instantProjectTypeBeanList = resultBean.getData().getList();
        // A null or empty list gives false: 0 items hides the indicator and 3 items shows it.
        // getData() itself must not be null, or this line throws.
        boolean showLoading = instantProjectTypeBeanList != null && instantProjectTypeBeanList.size() > 0;

        presenter.getView().setLoadingVisible(showLoading);
    }
}
