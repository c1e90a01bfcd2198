/*
 * Stores a fetched member profile in GlobalContext after base success handling; the view is not
 * touched.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 用户信息回调
 */

class MemberInfoObserver extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final RedPacketPresenter presenter;

    MemberInfoObserver(RedPacketPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> entity) {
        super.onSuccess(entity);
        MemberInfoBean infoBean = entity.getData();
        // The data is stored as returned, so a reply with null data sets the cached member info to
        // null, as ChangeMobileObserver does after a number change.
        GlobalContext.getInstance().setMemberInfo(infoBean);
    }
}
