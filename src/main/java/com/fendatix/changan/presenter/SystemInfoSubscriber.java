/*
 * Saves the system-argument response from UserCenterPresenter.loadSystemInfo. The result's data is
 * serialized to JSON with Gson, logged, and stored under the key systeminfo through SpHelper with
 * the view's context.
 */
package com.fendatix.changan.presenter;

import android.util.Log;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.common.base.RxBaseView;
import com.google.gson.Gson;

class SystemInfoSubscriber extends ApiSubscriber<CommonResultBean> {

    UserCenterPresenter presenter;

    SystemInfoSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        // Null data serializes to the text null, which is stored as it is.
        String systemInfoJson = new Gson().toJson(result.getData());
        Log.e("result", systemInfoJson + "");
        SpHelper.put(presenter.getView().getRxContext(), "systeminfo", systemInfoJson);
    }
}
