/*
 * Shows an optional notice for InstantOrderPresenter: on success it reads the informText entry of
 * the response map and passes it to the view's showTip.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;
import android.util.Log;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class InformTextSubscriber extends ApiSubscriber<BaseResult<HashMap<String, Object>>> {
    final InstantOrderPresenter presenter;

    InformTextSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HashMap<String, Object>> response) {
        super.onSuccess(response);
        // A missing entry gives null from the map, and TextUtils.isEmpty is true for both null and
        // "", so no tip is shown then.
        String s = (String) response.getData().get("informText");
        try {
            if (!TextUtils.isEmpty(s)) {
                presenter.getView().showTip(s);
            }
        } catch (Exception e) {
            // Exceptions thrown inside showTip are logged under the JP tag instead of propagating.
            Log.e("JP", "adapter exeption:" + e);
        }
    }
}
