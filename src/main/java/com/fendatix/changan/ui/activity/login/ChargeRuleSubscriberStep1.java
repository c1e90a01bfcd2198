/*
 * Handles the user-protocol response requested by LoginStep1Presenter.fetchChargeRules. It scans
 * the returned rule list and opens the first rule whose title contains 隐私 in BaseWebActivity,
 * passing the title and content, started from the stored Context. Failures go to the ApiSubscriber
 * base handling with the view.
 */
package com.fendatix.changan.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ChargeRuleSubscriberStep1 extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<ChargeRuleBean>>> {
    final LoginStep1Presenter presenter;
    final Context context;

    ChargeRuleSubscriberStep1(LoginStep1Presenter presenter, RxBaseView view, Context context) {
        super(view);
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<ChargeRuleBean>> result) {
        // With no data wrapper there is nothing to show, so the call returns without opening a
        // page.
        if (result.getData() == null||result.getData()==null) {
            return;
        }
       List<ChargeRuleBean>  data=result.getData().getList();
        if (data==null){
            return;
        }
        for (int i = 0; i <data.size() ; i++) {
            // Rules with a null or empty title are passed over. The break means only the first
            // matching rule is opened, even if later titles also match.
            if(!TextUtils.isEmpty(data.get(i).getTitle())&&data.get(i).getTitle().contains("隐私")){
                context.startActivity(BaseWebActivity.newContentIntent(data.get(i).getTitle(), "", data.get(i).getContent()));
            break;
            }
        }
    }
}
