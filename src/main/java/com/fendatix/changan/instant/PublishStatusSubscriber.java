/*
 * Closes the modal loading opened by RelayPublishPresenter.cancelPublishDeduction and shows the
 * returned publish status and fines on the view.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PublishStatusAndFinesBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PublishStatusSubscriber extends ApiSubscriber<BaseResult<PublishStatusAndFinesBean>> {
    final RelayPublishPresenter presenter;

    PublishStatusSubscriber(RelayPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PublishStatusAndFinesBean> data) {
        super.onSuccess(data);
        presenter.getView().closeModalLoading();
        // data.getData() is passed as it is, so the view may receive null.
        presenter.getView().showPublishStatus(data.getData());
    }
}
