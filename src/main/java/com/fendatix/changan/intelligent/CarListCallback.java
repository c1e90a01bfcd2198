/*
 * Delivers the vehicle list fetched by RouteCarPresenter.fetchRoutes to the order view. On success
 * the list goes to showCarList; on a business error the view is shown the result's own text.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentOrderView;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class CarListCallback extends ApiSubscriber<BaseResult<List<IntelligentCarInfoBean>>> {

    final RouteCarPresenter presenter;

    CarListCallback(RouteCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The presenter's view must be an IntelligentOrderView.
     */
    @Override public void onSuccess(BaseResult<List<IntelligentCarInfoBean>> result) {
        super.onSuccess(result);
        presenter.getView().showCarList(result.getData());
    }

    @Override public void onBusinessError(BaseResult<List<IntelligentCarInfoBean>> result,
        String statusCode, String msg) {
        super.onBusinessError(result, statusCode, msg);
        // The message shown comes from result.getText(), not from the msg argument passed to this
        // method.
        String shour=result.getText();
        presenter.getView().showErrorMessage(shour);
    }
}
