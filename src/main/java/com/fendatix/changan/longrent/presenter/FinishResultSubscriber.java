package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * After a successful renewal, returns a result to the caller screen and closes.
 */
class FinishResultSubscriber extends ApiSubscriber<CommonResultBean> {
    final SubmitFormPresenter presenter;

    FinishResultSubscriber(SubmitFormPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // -1 is Activity.RESULT_OK, which tells the calling screen the form succeeded.
        presenter.getView().getViewContext().setResult(-1);
        presenter.getView().getViewContext().finish();
    }
}
