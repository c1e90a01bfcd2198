/*
 * Closes the form screen once SubmitFormPresenter's renewOrder request succeeds and the base
 * onSuccess has run, reporting success back to the screen that opened it.
 */
package com.fendatix.changan.longrent.presenter;

import android.app.Activity;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class FinishResultSubscriber extends ApiSubscriber<CommonResultBean> {
    final SubmitFormPresenter presenter;

    FinishResultSubscriber(SubmitFormPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // RESULT_OK tells the calling screen the form succeeded.
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        // Comes after setResult, because Android only delivers a result to the caller if it was
        // set before finish.
        presenter.getView().getViewContext().finish();
    }
}
