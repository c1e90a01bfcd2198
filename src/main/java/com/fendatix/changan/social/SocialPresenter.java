/*
 * Manages third-party account links: querying bind statuses, binding with an authorization code,
 * and unbinding. Every method shows a loading dialog and sends the user's access token with an
 * AccountApi request, which it obtains from ManagerFactory on each call. It then subscribes a
 * callback that closes the dialog and updates the view on success. Because the API is looked up
 * per call, these methods do not depend on onViewAttached having run.
 */
package com.fendatix.changan.social;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.social2.SocialStatusView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 第三方绑定的P
 */
public class SocialPresenter extends RxBasePresenter<SocialStatusView> {
    /**
     * 查询第三方平台绑定状态
     */
    public void loadSocialStatus() {
        getView().showModalLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(ManagerFactory.getFactory().getManager(AccountApi.class)
                .thirdQueryBind(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new SocialStatusCallback(this, getView())));
    }

    /**
     * 解绑社交账号
     */
    public void unbindPlatform(int type) {
        getView().showModalLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The same type is also passed to UnbindCallback, so the view is told which platform was
        // unlinked.
        params.put("type", type);
        mSubscriptions.add(ManagerFactory.getFactory().getManager(AccountApi.class)
                .thirdUnBind(params)
                .compose(new ResponseTransformer<>()).subscribe(new UnbindCallback(this, getView(), type)));
    }

    /**
     * 第三方授权绑定
     */
    public void bindPlatform(String code, final int platform) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // The platform id is sent with the authorization code and is also kept in BindCallback for
        // the success message.
        params.put("platform", platform);
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        getView().showModalLoading();
        mSubscriptions.add(ManagerFactory.getFactory().getManager(AccountApi.class).thirdAuth(params)
                .compose(new ResponseTransformer<>()).subscribe(new BindCallback(this, getView(), platform)));
    }
}
