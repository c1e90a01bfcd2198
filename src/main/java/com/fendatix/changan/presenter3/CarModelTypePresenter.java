package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.CarModelTypeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

/**
 * 车型列表Presenter
 *
 */
public class CarModelTypePresenter extends RxBasePresenter<CarModelTypeView> {

    /**
     * Null until onViewAttached, so loadCarModelTypes must run after the view is attached.
     */
    private TestDriveApi apiService;

    /**
     * 请求车型列表数据
     */
    public void loadCarModelTypes(
            long brandId) {
        // Uses modal loading rather than showLoading; the callback carries no showProgress flag.
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.getModels(GlobalContext.getInstance().getUserToken(), brandId)
                        .compose(new ResponseTransformer())
                        .subscribe(new CarModelTypeCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }
}
