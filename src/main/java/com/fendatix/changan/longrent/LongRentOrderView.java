package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.common.base.lce.RxLceView;

/**
 * 长租订单界面类型
 */
public interface LongRentOrderView extends RxLceView<LongRentOrderDetailBean> {

    /**
     * 显示车辆价格信息
     *
     * @param orderDetailBean 订单详情
     */
    void displayOrderMessage(String orderDetailBean, String userCouponSize);

    /**
     * 显示车辆操作的结果
     *
     * @param orderResultBean 操作的结果类型
     */
    void displayOrderResult(BaseResult orderResultBean);

    /**
     * 当前订单为空
     */
    void displayNoOrder();
}
