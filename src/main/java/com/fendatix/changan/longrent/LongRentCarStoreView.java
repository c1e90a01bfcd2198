package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Describe:我要租车一级列表展示界面
 * <p>
 */
public interface LongRentCarStoreView extends RxBaseView {
    /**
     * 车辆列表
     */
    void displayCarTypes(List<LongRentCarTypeDetailBean> carTypeDetailBeans);

    /**
     * 门店列表
     */
    void displayStores(List<LongRentStoreBean> rentStoreBeans);
}
