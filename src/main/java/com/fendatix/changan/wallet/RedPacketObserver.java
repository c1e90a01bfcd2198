/*
 * Hands the whole red-packet response, not only its list, to AccountPresenter's view through
 * showRedPackets after base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 查询所有红包回调
 */

class RedPacketObserver extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<RedPacketsBean>>> {

    final AccountPresenter presenter;

    RedPacketObserver(AccountPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<RedPacketsBean>> entity) {
        super.onSuccess(entity);
        presenter.getView().showRedPackets(entity);
    }
}
