/*
 * Extends RxLceeView over TestDriveOrderBean, adding one callback for an int page.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface TestDriveOrderListView extends RxLceeView<TestDriveOrderBean>
{
    void showOrderPage(int page);
}
