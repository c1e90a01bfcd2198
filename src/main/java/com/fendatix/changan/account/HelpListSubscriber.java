/*
 * Shows the help item list from the help list reply and, when present, the service time text.
 */
package com.fendatix.changan.account;

import android.text.TextUtils;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.DataListServiceBean;
import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class HelpListSubscriber extends ApiSubscriber<BaseResult<DataListServiceBean<HelpForUserBean>>> {

    final HelpPresenter presenter;

    HelpListSubscriber(HelpPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<DataListServiceBean<HelpForUserBean>> callback) {
        super.onSuccess(callback);
        List<HelpForUserBean> listHelp = callback.getData().getList();
        // The list is always passed to the view, even when null or empty. serviceTime is shown
        // only when it is non-null and non-empty; otherwise showHelpText is not called.
        String serviceTime = callback.getData().getServiceTime();
        presenter.getView().showHelpItems(listHelp);
        if (!TextUtils.isEmpty(serviceTime)) presenter.getView().showHelpText(serviceTime);
    }

}
