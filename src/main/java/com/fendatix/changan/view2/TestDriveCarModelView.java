/*
 * Declares two callbacks: one receives a TestDriveCarModelBean, the other a List of
 * CarStoreInfoBean items.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface TestDriveCarModelView extends RxBaseView
{
    void showTestDriveCarModel(TestDriveCarModelBean testDriveCarModelBean);

    void showCarStores(List<CarStoreInfoBean> carStoreInfoBeans);
}
