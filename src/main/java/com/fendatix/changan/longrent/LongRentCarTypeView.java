package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentCarTypeAttributeBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:长租车型界面视图
 * <p>
 */
public interface LongRentCarTypeView extends RxLceeView<LongRentCarTypeDetailBean> {

    /**
     * 显示车型轮播图数据
     *
     * @param index 轮播图下标
     */
    void displayCarTypeIndex(int index);

    /**
     * 显示当前选择的车型属性信息
     *
     * @param carTypeAttributeBean 车型对应的属性公告
     */
    void displayCarTypeAttribute(LongRentCarTypeAttributeBean carTypeAttributeBean);

}
