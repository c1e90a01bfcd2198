package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * 选择门店的视图界面
 *
 */
public interface LongRentStoreView extends RxLceeView<LongRentStoreBean> {

    /**
     * 门店的轮播世界展示
     */
    void displayStoreIndex(int index);
}
