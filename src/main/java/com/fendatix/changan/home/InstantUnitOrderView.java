package com.fendatix.changan.home;

import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:订单详情界面类型
 * <p>
 */
public interface InstantUnitOrderView extends RxLceeView<InstantUnitOrderBean> {
    /**
     * 显示相应的订单详情界面
     *
     * @param orderType 订单界面类型
     */
    void displayInstantUnitOrderType(int orderType);
}
