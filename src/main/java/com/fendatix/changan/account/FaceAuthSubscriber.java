/*
 * Turns the face-auth signature reply into the four values the view needs to continue binding.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class FaceAuthSubscriber extends ApiSubscriber<BaseResult<HashMap<String, String>>> {

    final FaceAuthPresenter presenter;

    FaceAuthSubscriber(FaceAuthPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HashMap<String, String>> callback) {
        super.onSuccess(callback);
        // Each value is read by key from the data map, so a missing key passes null for that
        // argument instead of failing.
        presenter.getView().onBindPhoneSubmit(callback.getData().get("agreementNo"), callback.getData().get("openApiSign"), callback.getData().get("userid"), callback.getData().get("nonce"));
    }

    @Override
    public void onBusinessError(BaseResult<HashMap<String, String>> result, String errCode, String errMsg) {
        super.onBusinessError(result, errCode, errMsg);
        // On a business error the base error handling runs first, then the current screen is
        // finished.
        presenter.getView().getViewContext().finish();
    }
}
