/*
 * Callbacks for an order action: one receives the action's result, one its status, and one a plain
 * text message.
 */
package com.fendatix.changan.order.view;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.common.base.RxBaseView;

public interface OrderActionView extends RxBaseView {

    void showActionResult(CommonResultBean commonResultBean);

    void showStatus(CommonResultBean commonResultBean);

    void showMessage(String message);
}
