/*
 * After a deposit refund request succeeds, shows a short confirmation toast, opens
 * RefundMoneyActivity and closes the current screen.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.usermoney.RefundMoneyActivity;
import com.fendatix.common.base.RxBaseView;

class RefundSubscriber extends ApiSubscriber<CommonResultBean> {
    final RefundPresenter2 presenter;

    RefundSubscriber(RefundPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);

        presenter.getView().getViewContext().toastS("押金退款申请提交成功");
        presenter.getView().getViewContext().startActivity(RefundMoneyActivity.newIntent());
        // Finishing after startActivity leaves RefundMoneyActivity in place of the form, so Back
        // does not reopen the form.
        presenter.getView().getViewContext().finish();
    }
}
