/*
 * Opens a web page titled with the billing and activity rules label. The page shows the text
 * returned for HomePresenter.loadFeeRules.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class RulesWebSubscriber extends ApiSubscriber<BaseResult<String>> {

    HomePresenter presenter;

    RulesWebSubscriber(HomePresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<String> baseResult) {
        super.onSuccess(baseResult);

        // The second argument is null, so only the returned text is given to the page, as its
        // content.
        presenter.getView().getViewContext().startActivity(
                BaseWebActivity.newContentIntent(
                        "查看计费及活动规则",
                        null,
                        baseResult.getData().toString()));
    }
}
