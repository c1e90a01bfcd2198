/*
 * Receives the call-detail reply for a CarSearchPresenter view and either displays it or reports
 * the server's message.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentCallDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.utils.android.ToastUtils;

class CallDetailSubscriber extends ApiSubscriber<BaseResult<IntelligentCallDetailBean>> {

    final CarSearchPresenter presenter;

    CallDetailSubscriber(CarSearchPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentCallDetailBean> result) {
        super.onSuccess(result);
        // On success the data goes to showCallDetail; otherwise the result text is shown in a
        // toast built on the application-wide GlobalContext, so the failure case needs no view.
        if (result.getSuccess()) {
            presenter.getView().showCallDetail(result.getData());
        } else
            ToastUtils.showToast(GlobalContext.getInstance(), result.getText(), 200);
    }
}
