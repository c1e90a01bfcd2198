/*
 * Handles InstantOrderPresenter's return-car request. On success it hands remoteId to the view's
 * showCountdownMillis; business code 269 calls showNoCar, and any other code shows a dialog
 * listing the server's reasons.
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

class ReturnCarSubscriber2 extends ApiSubscriber<CommonResultBean> {

    final InstantOrderPresenter presenter;

    ReturnCarSubscriber2(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean returnCarApply) {
        super.onSuccess(returnCarApply);
        String s = returnCarApply.getData().get("remoteId").toString();
        // BigDecimal accepts decimal text such as "1234.0", which longValue truncates to 1234.
        long remoteId = new BigDecimal(s).longValue();
        presenter.getView().showCountdownMillis(remoteId);
    }

    @Override
    public void onBusinessError(CommonResultBean dataBean, String code, String message) {
        if (code.equals("269")) {
            presenter.getView().showNoCar();
        } else {
            // 后台自定义错误,弹出Dialog
            String text = message.replaceAll(",", "\n\n").replaceAll("，", "\n\n");
            final View layout = LayoutInflater.from(presenter.getView().getViewContext()).inflate(R.layout.layout_dialog_return_car_false_reson, null);
            TextView tvReason = (TextView) layout.findViewById(R.id.tvReturnFalseReason);
            // text has each ASCII or full-width comma replaced by a blank line, so "A,B，C" shows
            // as three separated lines.
            tvReason.setText(text);
            // The title asks the user to complete the listed steps before returning the car; the
            // button reads Got it.
            DialogHelper.showCustomViewDialog(presenter.getView().getViewContext(),
                    "请完成以下操作再还车",
                    layout, "知道了");
        }
    }
}
