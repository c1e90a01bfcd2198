/*
 * Handles the startup-config response from UserCenterPresenter.checkAppVersion. It shows an update
 * prompt when an update is present, then stores the upload URL and app channel from the image
 * config in GlobalContext.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AppVersionBean;
import com.fendatix.changan.bean.AppVersonAndImgUrlResultBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AppVersionSubscriber extends ApiSubscriber<BaseResult<AppVersonAndImgUrlResultBean>> {

    UserCenterPresenter presenter;

    AppVersionSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<AppVersonAndImgUrlResultBean> result) {
        super.onSuccess(result);
        //设置版本信息
        AppVersionBean version = result.getData().getUpdate();
        // A null update means there is no newer version, and the view is left untouched.
        if (version != null) {
            //新版本存在
            presenter.getView().showAppVersion(version);
        }
        //设置动态配置信息
        GlobalContext.getInstance().setUploadUrl(result.getData().getImageConfig().get("uploadUrl").toString());
        // Like uploadUrl above, the app entry must be non-null, because toString is called on
        // whatever get returns.
        GlobalContext.getInstance().setAppChannel(result.getData().getImageConfig().get("app").toString());
    }

}
