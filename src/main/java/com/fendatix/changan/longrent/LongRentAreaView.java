package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentAreaBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Describe:区域列表展示界面
 * <p>
 */
public interface LongRentAreaView extends RxBaseView {

    /**
     * 区域列表
     */
    void displayAreas(List<LongRentAreaBean> rentAreaBeans);
}
