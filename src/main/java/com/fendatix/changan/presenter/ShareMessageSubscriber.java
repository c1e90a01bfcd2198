/*
 * Passes the share message from ShareMessagePresenter.loadShareMessage to the view's
 * showShareMessage after super.onSuccess runs.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ShareMessageSubscriber extends ApiSubscriber<BaseResult<ShareMessageBean>> {

    ShareMessagePresenter presenter;

    ShareMessageSubscriber(ShareMessagePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ShareMessageBean> result) {
        super.onSuccess(result);
        presenter.getView().showShareMessage(result.getData());
    }
}
