package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * 门店列表展示界面
 * 
 */
public interface LongRentStoreListView extends RxBaseView {
    /**
     * 展示门店列表
     */
    void displayStoreList(List<LongRentStoreBean> rentStoreBeans);
}
