package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.CarBrandsView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

/**
 * 车型列表Presenter
 *
 */
public class CarBrandsPresenter extends RxBasePresenter<CarBrandsView> {

    /**
     * Null until onViewAttached runs, so loadCarBrands must only be called after the view is
     * attached.
     */
    private TestDriveApi apiService;

    /**
     * 请求车型列表数据
     */
    public void loadCarBrands(boolean showProgress) {
        // The same showProgress flag goes to the callback, so showError receives the value given
        // to showLoading.
        getView().showLoading(showProgress);
        mSubscriptions.add(
                apiService.getBrands(GlobalContext.getInstance().getUserToken())
                        .compose(new ResponseTransformer())
                        .subscribe(new CarBrandsCallback(this, getView(), showProgress)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }

}
