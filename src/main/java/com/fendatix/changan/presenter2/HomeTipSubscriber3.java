/*
 * Splits the home-tip response for the car-list screen into an in-use order card, a floating
 * countdown tip and the remaining tip list. When the delay time lies more than one second ahead,
 * the first type-21 tip is taken out of the list to drive the countdown; otherwise the floating
 * tip is hidden.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.LongOrShortTipBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

class HomeTipSubscriber3 extends ApiSubscriber<BaseResult<LongOrShortTipBean>> {

    final CarListPresenter presenter;

    HomeTipSubscriber3(CarListPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override public void onSuccess(BaseResult<LongOrShortTipBean> result) {
        super.onSuccess(result);
        List<HomeTipBean> list = result.getData().getList();
        // The in-use order is shown only when car info is present; otherwise nothing is sent for
        // it.
        if (result.getData().getCarInfo() != null) {
            presenter.getView().displayUsingOrder(result.getData().getCarInfo());
        }
        //这里判断首页浮动的提示信息
        long current = System.currentTimeMillis();
        // Example: delayTime 1000005000 and now 1000000000 give 5000 > 1000, so the countdown
        // shows; a gap of exactly 1000 hides it.
        if ((result.getData().getDelayTime() - current) > 1000) {
            //延时时间在当前之后，开始展示倒计时
            HomeTipBean delayBean = new HomeTipBean();
            // If no type-21 tip exists, index stays -1, nothing is removed, and the view still
            // receives true with a new, empty HomeTipBean.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                HomeTipBean orgBean = list.get(i);
                if (orgBean.getType() == 21) {
                    delayBean = orgBean;
                    index = i;
                    // This writes the delay time into the bean taken from the list itself, not
                    // into a copy.
                    delayBean.setDelayTime(result.getData().getDelayTime());
                    break;
                }
            }
            if (index >= 0) {
                //如果找到倒计时类型，从列表中移除
                list.remove(index);
            }
            presenter.getView().displayHomeTip(true, delayBean);
        } else {
            presenter.getView().displayHomeTip(false, null);
        }
        //更新首页数据
        presenter.getView().displayHomeTips((ArrayList<HomeTipBean>) list);
    }
}
