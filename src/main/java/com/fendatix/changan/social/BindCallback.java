/*
 * Completes a third-party account binding for SocialPresenter by closing the loading dialog and
 * telling the view which platform was bound.
 */
package com.fendatix.changan.social;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ThirdAuthBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class BindCallback extends ApiSubscriber<BaseResult<ThirdAuthBean>> {

    final SocialPresenter presenter;
    /**
     * Holds the platform id from bindPlatform, so the success message names the same platform that
     * was requested.
     */
    final int platform;

    BindCallback(SocialPresenter presenter, RxBaseView rxBaseView, int platform) {
        super(rxBaseView);
        this.presenter = presenter;
        this.platform = platform;
    }

    @Override
    public void onSuccess(BaseResult<ThirdAuthBean> thirdAuthBeanBaseResult) {
        super.onSuccess(thirdAuthBeanBaseResult);
        presenter.getView().closeModalLoading();
        presenter.getView().showBindSuccess(platform);
    }
}
