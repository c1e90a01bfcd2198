/*
 * Shows the project types returned for InstantProjectPresenter, or the empty state when the
 * request fails or returns nothing. Both paths check that a view is still attached before they
 * touch it.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ProjectTypeSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>>> {
    final InstantProjectPresenter presenter;
    /**
     * The isLoadMore value from loadProjectTypes, forwarded to showProjectTypes.
     */
    final boolean append;

    ProjectTypeSubscriber(InstantProjectPresenter presenter, RxBaseView view, boolean append) {
        super(view);
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) presenter.getView().showProjectsEmpty();
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InstantProjectTypeBean>> data) {
        super.onSuccess(data);
        // The list is read before the attach check, so data.getData() must not be null. A null or
        // empty list shows the empty state instead of the types.
        List<InstantProjectTypeBean> list = data.getData().getList();
        if (presenter.isViewAttached()) {
            if (list != null && !list.isEmpty())
                presenter.getView().showProjectTypes(append, list);
            else
                presenter.getView().showProjectsEmpty();
        }
    }
}
