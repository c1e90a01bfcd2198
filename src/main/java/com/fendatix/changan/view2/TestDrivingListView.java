/*
 * Extends RxLceeView over TestDrivingListBean, adding one callback for an int page.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.TestDrivingListBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface TestDrivingListView extends RxLceeView<TestDrivingListBean>
{
    void showDrivingPage(int page);
}
