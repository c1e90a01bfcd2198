/*
 * Passes the coupon list loaded by WalletPresenter.loadCoupons to the wallet view.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CouponItemBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CouponListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<CouponItemBean>>> {
    final WalletPresenter presenter;

    CouponListSubscriber(WalletPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<CouponItemBean>> data) {
        // The list comes from the response's list wrapper and reaches showCoupons unchanged.
        presenter.getView().showCoupons(data.getData().getList());
    }
}
