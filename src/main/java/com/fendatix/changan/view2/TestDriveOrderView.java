/*
 * Takes a TestDriveOrderBean through one callback; result and cancel outcomes share the
 * CommonResultBean type, so the method called tells them apart.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.common.base.RxBaseView;

public interface TestDriveOrderView extends RxBaseView
{
    void showTestDriveOrder(TestDriveOrderBean testDriveOrderBean);

    void showTestDriveResult(CommonResultBean commonResultBean);

    void showTestDriveCancelResult(CommonResultBean commonResultBean);
}
