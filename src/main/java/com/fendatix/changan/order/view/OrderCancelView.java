/*
 * Callbacks for cancelling an order, receiving either the cancel result bean or a plain text
 * message.
 */
package com.fendatix.changan.order.view;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.common.base.RxBaseView;

public interface OrderCancelView extends RxBaseView {

    void showCancelResult(CommonResultBean commonResultBean);

    void showMessage(String msg);
}
