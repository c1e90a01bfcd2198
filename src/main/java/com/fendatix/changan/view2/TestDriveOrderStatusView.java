/*
 * Declares one callback for a TestDriveOrderBean and two that each take a CommonResultBean, kept
 * apart by method rather than by argument.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.common.base.RxBaseView;

public interface TestDriveOrderStatusView extends RxBaseView
{
    void showOrderStatus(TestDriveOrderBean testDriveOrderBean);

    void showOrderStatusResult(CommonResultBean commonResultBean);

    void showOrderCancelResult(CommonResultBean commonResultBean);
}
