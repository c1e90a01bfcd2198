package com.fendatix.changan.home;

import com.fendatix.changan.bean.OrderBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Describe:订单详情界面类型
 * <p>
 */
public interface OrderDetailView extends RxLceeView<OrderBean> {
    /**
     * 显示相应的订单详情界面
     *
     * @param orderType 订单界面类型
     */
    void displayOrderType(int orderType);
}
