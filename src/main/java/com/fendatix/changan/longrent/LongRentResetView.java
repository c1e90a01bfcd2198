package com.fendatix.changan.longrent;

import com.fendatix.common.base.RxBaseView;

/**
 * Describe:重新初始化租赁信息
 * <p>
 */
public interface LongRentResetView extends RxBaseView {
    /**
     * 清除租赁信息
     */
    void clearRentData();
}
