/*
 * Handles the reply to ReturnCarPresenter2.submitReturnCarCheck: success hands the returned
 * remoteId to the view's showReturnCountdown, while a business error shows the server message, one
 * reason per paragraph, in a custom dialog.
 */
package com.fendatix.changan.instant;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.common.base.RxBaseView;

import java.math.BigDecimal;

class RemoteIdSubscriber2 extends ApiSubscriber<CommonResultBean> {
    final ReturnCarPresenter2 presenter;

    RemoteIdSubscriber2(ReturnCarPresenter2 returnCarPresenter2, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = returnCarPresenter2;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // BigDecimal accepts decimal and exponent forms, so "1234", "1234.0" and "1.234E3" all
        // give 1234; longValue drops any fraction.
        this.presenter.getView().showReturnCountdown(new BigDecimal(commonResultBean.getData().get("remoteId").toString()).longValue());
    }

    /**
     * The base handler is not called; the message reaches the user through this dialog.
     */
    @Override
    public void onBusinessError(CommonResultBean commonResultBean, String code, String message) {
        // Both the ASCII and the full-width comma become a blank line, so "a,b，c" shows a, b and c
        // as separate paragraphs.
        String replaceAll = message.replaceAll(",", "\n\n").replaceAll("，", "\n\n");
        View inflate = LayoutInflater.from(this.presenter.getView().getViewContext()).inflate(R.layout.layout_dialog_return_car_false_reson, null);
        ((TextView) inflate.findViewById(R.id.tvReturnFalseReason)).setText(replaceAll);
        DialogHelper.showCustomViewDialog(this.presenter.getView().getViewContext(), "请完成以下操作再还车", inflate, "知道了");
    }
}
