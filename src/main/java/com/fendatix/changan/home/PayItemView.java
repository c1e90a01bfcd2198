/*
 * View contract for a pay item screen with loading states.
 */
package com.fendatix.changan.home;

import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.common.base.lcee.RxLceeView;

/**
 * Typed by PayItemBean; an int type selects which screen to show.
 */
public interface PayItemView extends RxLceeView<PayItemBean> {
    /**
     * 显示相应的界面
     *
     * @param orderType 订单界面类型
     */
    void displayPayItemType(int orderType);
}
