/*
 * Handles the advert response for UserCenterPresenter.loadAdvert by storing the ad in
 * GlobalContext and posting an event so listeners refresh.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PersonAdBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class AdSubscriber extends ApiSubscriber<BaseResult<PersonAdBean>> {

    UserCenterPresenter presenter;
    int type;

    AdSubscriber(UserCenterPresenter presenter, RxBaseView view, int type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(BaseResult<PersonAdBean> result) {
        // type is the same value loadAdvert sent as caStation. A type of 1 stores the startup ad
        // and posts the drawer update event; any other value, such as 0 or 2, stores the home ad
        // and posts HomeDrawerAdPic.
        if (type == 1) {
            GlobalContext.getInstance().setStartupAd(result.getData());
            EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
        } else {
            GlobalContext.getInstance().setHomeAd(result.getData());
            EventBusHelper.post("HomeDrawerAdPic");
        }
    }
}
