/*
 * Handles the home-tip response for the home presenter: the tip list is shown on the view and then
 * written to TravelCache, and the separate remind list goes last to the presenter's
 * showParkingAvailableDialog.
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

class HomeTipListSubscriber extends ApiSubscriber<BaseResult<HomeTipListBean<HomeTipBean>>> {

    final HomePresenter presenter;

    HomeTipListSubscriber(HomePresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter=presenter;
    }

    @Override public void onSuccess(BaseResult<HomeTipListBean<HomeTipBean>> result) {
        super.onSuccess(result);
        // The list is later cast to ArrayList for the view, so the parsed list must be an
        // ArrayList or a ClassCastException follows.
        List<HomeTipBean> list = result.getData().getList();
        // list.size() is evaluated here, so a null tip list throws before anything is displayed or
        // cached.
        LogUtils.e("getHomeTip","getHomeTip"+list.size());
        //更新首页数据
        presenter.getView().displayHomeTips((ArrayList<HomeTipBean>) list);
        //更新缓存数据
        TravelCache.putHomeTips(list);
        // Read only after the tips are displayed and cached, so the dialog decision is the final
        // step.
        List<InstantLetCarRemindBean> remindList = result.getData().getRemindList();
        presenter.showParkingAvailableDialog(remindList);
    }
}
