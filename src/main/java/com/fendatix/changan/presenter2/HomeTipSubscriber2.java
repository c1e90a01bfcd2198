/*
 * Splits the long/short rent tip reply for LongRentPresenter's view. It shows any in-use car
 * order, pulls out one delay tip while a delay is still pending, and passes the remaining tips on
 * as a list.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.LongOrShortTipBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

class HomeTipSubscriber2 extends ApiSubscriber<BaseResult<LongOrShortTipBean>> {
  final LongRentPresenter presenter;

  HomeTipSubscriber2(LongRentPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;



  }

  @Override public void onSuccess(BaseResult<LongOrShortTipBean> rentOrderCompleteBeanBaseResult) {
    super.onSuccess(rentOrderCompleteBeanBaseResult);
    List<HomeTipBean>homeTipBeanList=rentOrderCompleteBeanBaseResult.getData().getList();
    if(rentOrderCompleteBeanBaseResult.getData().getCarInfo() != null){
      presenter.getView().displayUsingOrder(rentOrderCompleteBeanBaseResult.getData().getCarInfo());
    }
    // A delay counts only if its time is more than 1000 ms after now. For example, delayTime = now
    // + 5000 shows the delay tip, while now + 500 hides it with displayHomeTip(false, null).
    if (rentOrderCompleteBeanBaseResult.getData().getDelayTime() - System.currentTimeMillis() > 1000) {
      HomeTipBean homeTipBean = new HomeTipBean();
      int delayIndex = -1;
      // Takes the first tip of type 21, stamps it with the reply's delay time and remembers its
      // index. If no tip matches, a new empty HomeTipBean is shown instead.
      for (int i = 0; i < homeTipBeanList.size(); i++) {
        HomeTipBean tip = homeTipBeanList.get(i);
        if (tip.getType() == 21) {
          delayIndex = i;
          homeTipBean = tip;
          homeTipBean.setDelayTime(rentOrderCompleteBeanBaseResult.getData().getDelayTime());
          break;
        }
      }
      // Removing the matched tip keeps the delay tip from also appearing in the list passed to
      // displayHomeTips.
      if(delayIndex >= 0)
        homeTipBeanList.remove(delayIndex);
      presenter.getView().displayHomeTip(true, homeTipBean);
    } else {
      presenter.getView().displayHomeTip(false, null);
    }
    presenter.getView().displayHomeTips((ArrayList)homeTipBeanList);
  }
}
