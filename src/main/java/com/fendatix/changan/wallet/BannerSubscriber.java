/*
 * Takes the banner list returned to WalletPresenter.loadBanners and passes it to the wallet view's
 * showBanners.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class BannerSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {
    final WalletPresenter presenter;

    BannerSubscriber(WalletPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> data) {
        // The base success handling runs before the list is read.
        super.onSuccess(data);

        // The list sits inside the list wrapper of the response data and is passed on as returned,
        // with no filtering.
        List<BannerImageBean> banners = data.getData().getList();
        presenter.getView().showBanners(banners);
    }
}
