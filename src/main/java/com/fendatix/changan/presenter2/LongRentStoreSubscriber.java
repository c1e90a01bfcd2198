/*
 * Picks one store out of a store list reply for LongRentPresenter's view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LongRentStoreSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>>{

  final LongRentPresenter presenter;

  LongRentStoreSubscriber(LongRentPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(BaseResult<BaseDataForBaseListBean<LongRentStoreBean>> longRentStoreBeanBaseResult) {
    super.onSuccess(longRentStoreBeanBaseResult);
    // Only the first store is shown, and a null or empty list calls displayRentStore(null), so the
    // view must accept null. For example, three stores show the first one, and zero stores show
    // null.
    if (longRentStoreBeanBaseResult.getData().getList() != null
        && longRentStoreBeanBaseResult.getData().getList().size() > 0) {
      presenter.getView().displayRentStore(longRentStoreBeanBaseResult.getData().getList().get(0));
    } else {
      presenter.getView().displayRentStore(null);
    }
  }
}
