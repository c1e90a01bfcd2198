package com.fendatix.changan.view.intelligent;

import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.OrderForSureBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Callbacks for an order screen: order detail, an order confirmation bean, the car list and an
 * error message string.
 */
public interface IntelligentOrderView extends RxBaseView {
    void showOrderDetail(IntelligentOrderInfoBean intelligentOrderInfoBean);

    void showOrderForSure(OrderForSureBean orderForSureBean);

    void showCarList(List<IntelligentCarInfoBean> carInfoBeanList);

    void showErrorMessage(String errorMessage);
}
