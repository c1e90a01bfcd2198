/*
 * Finishes an InstantOrderPresenter4 photo upload: the loading indicator is closed even before the
 * base handler runs, then loadingType picks which outcome the view shows.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ModalOperationSubscriber extends ApiSubscriber<Object> {
    final InstantOrderPresenter4 presenter;
    final int loadingType;

    ModalOperationSubscriber(InstantOrderPresenter4 instantOrderPresenter4, RxBaseView rxBaseView, int loadingType) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter4;
        this.loadingType = loadingType;
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.getView().closeModalLoading();
        super.onSuccess(result);
        // loadingType holds the presenter's type argument; 1 gives showOrderEnded, while 0, 2 or
        // any other value gives showOrderCanceled.
        if (this.loadingType == 1) {
            this.presenter.getView().showOrderEnded();
        } else {
            this.presenter.getView().showOrderCanceled();
        }
    }
}
