/*
 * Handles the return-car reply for InstantOrderDetailPresenter.queryReturnFee. Success reads
 * remoteId from the reply map, converts it through BigDecimal to a long and shows it with
 * showTimeLeft. A business error lists the server's reasons in a custom dialog.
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

class ReturnCarFalseReasonSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderDetailPresenter presenter;

    ReturnCarFalseReasonSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        String remoteIdString = commonResultBean.getData().get("remoteId").toString();
        // BigDecimal accepts forms such as "57.0", and longValue drops any fraction, so "57.0"
        // gives 57; text that is not a number throws NumberFormatException.
        long l = (new BigDecimal(remoteIdString)).longValue();
        presenter.getView().showTimeLeft(l);
    }

    @Override
    public void onBusinessError(CommonResultBean model, String errorCode, String errorDesc) {
        // Each ASCII or full-width comma becomes a blank line, so "a,b，c" shows as three separate
        // lines. super.onBusinessError is not called here.
        String msg=errorDesc.replaceAll(",","\n\n").replaceAll("，","\n\n");
        View dialogViewFalseReason= LayoutInflater.from(presenter.getView().getViewContext()).inflate(R.layout.layout_dialog_return_car_false_reson,null);
        TextView tvReturnFalseReason= (TextView) dialogViewFalseReason.findViewById(R.id.tvReturnFalseReason);

        tvReturnFalseReason.setText(msg);
        DialogHelper.showCustomViewDialog(presenter.getView().getViewContext(), "请完成以下操作再还车", dialogViewFalseReason, "知道了");
    }
}
