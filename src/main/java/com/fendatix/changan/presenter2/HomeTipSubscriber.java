/*
 * Handles home-tip responses for InstantCarPresenter2.loadHomeTip. It shows the tips, stores them
 * in TravelCache, and then hands any remind entries back to the presenter so it can show a dialog.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.HomeTipListBean;
import com.fendatix.changan.bean.InstantLetCarRemindBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.utils.android.LogUtils;

import java.util.ArrayList;
import java.util.List;

class HomeTipSubscriber extends ApiSubscriber<BaseResult<HomeTipListBean<HomeTipBean>>> {
    final InstantCarPresenter2 presenter;

    HomeTipSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<HomeTipListBean<HomeTipBean>> result) {
        super.onSuccess(result);
        List<HomeTipBean> tips = result.getData().getList();
        LogUtils.e("getHomeTip", "getHomeTip" + tips.size());
        // The cast needs the parsed list to really be an ArrayList; any other List type throws
        // ClassCastException.
        presenter.getView().displayHomeTips((ArrayList<HomeTipBean>) tips);
        // loadHomeTip reads this cache when the device is offline, so this write is what lets the
        // last online tips appear offline.
        TravelCache.putHomeTips(tips);
        //记录首页提示
        List<InstantLetCarRemindBean> remindList = result.getData().getRemindList();
        // A null or empty remind list is allowed; showRemindDialog returns early for it.
        presenter.showRemindDialog(remindList);


    }

}
