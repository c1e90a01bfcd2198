/*
 * Picks a single rental store from a list response: the first store is shown when the list is
 * non-empty, otherwise the view receives null.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RentStoreSubscriber
    extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> {

  final CarListPresenter presenter;

  RentStoreSubscriber(CarListPresenter presenter, RxBaseView rxBaseView) {
    super(rxBaseView);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<BaseDataForBaseListBean<LongRentStoreBean>> result) {
    super.onSuccess(result);
    // A list with several stores still shows only the element at index 0.
    if (result.getData()
        .getList() != null && result.getData()
        .getList()
        .size() > 0) {
      presenter.getView()
          .displayRentStore(result.getData()
              .getList()
              .get(0));
    } else {
      // The cast gives the null argument the LongRentStoreBean type when the displayRentStore call
      // is resolved.
      presenter.getView()
          .displayRentStore((LongRentStoreBean) null);
    }
  }
}
