/*
 * Completes face binding: on success it shows a short toast, returns the face URL and user id to
 * the calling screen, and closes the current one.
 */
package com.fendatix.changan.account;

import android.content.Intent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentBoundFaceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class FaceBindSubscriber extends ApiSubscriber<BaseResult<IntelligentBoundFaceBean>> {

    final FaceAuthPresenter presenter;

    FaceBindSubscriber(FaceAuthPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentBoundFaceBean> callback) {
        super.onSuccess(callback);
        presenter.getView().getViewContext().toastS("认证成功");
        // The extras are sent with result code 203, so the starting screen must check for that
        // code in its result handler before it can read faceUrl and userId.
        Intent intent = new Intent();
        intent.putExtra("faceUrl", callback.getData().getFaceUrl());
        intent.putExtra("userId", callback.getData().getUserId());
        presenter.getView().getViewContext().setResult(203, intent);
        presenter.getView().getViewContext().finish();
    }

}
