/*
 * Handles the save-favourite-address response for AddressFavPresenter.saveAddress. After
 * ApiSubscriber's base handling, it shows a short fixed-text toast through the view's context and
 * does not read the returned data.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SaveAddressSubscriber extends ApiSubscriber<CommonResultBean> {

    final AddressFavPresenter presenter;

    SaveAddressSubscriber(AddressFavPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().getViewContext().toastS("保存成功");
    }
}
