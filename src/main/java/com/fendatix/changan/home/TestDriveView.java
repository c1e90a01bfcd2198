/*
 * Single-callback view for delivering a test drive result.
 */
package com.fendatix.changan.home;

import com.fendatix.changan.bean.TestDriveMainResultBean;
import com.fendatix.common.base.RxBaseView;

/**
 * One bean decides between the home and detail screens.
 */
public interface TestDriveView extends RxBaseView {
    /**
     * 显示主页还是详情界面
     */
    void displayTestDriveResult(TestDriveMainResultBean resultBean);
}
