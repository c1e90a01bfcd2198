/*
 * Shows an instalment list that the caller already holds. showInstalments makes no request; it
 * switches the view to its content state and then hands the list over.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentInstalmentView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.base.RxBasePresenter;

import java.util.ArrayList;

public class InstalmentPresenter extends
        RxBasePresenter<LongRentInstalmentView> {

    private RentOrderApi service;

    /**
     * Goes straight to getView(), so it must be called while the view is attached.
     */
    public void showInstalments(boolean showLoading, ArrayList<LongRentInstalmentDetailBean> instalmentDetailBeans) {
        getView().showContent();
        getView().setData(instalmentDetailBeans);
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
