/*
 * Turns an order-state reply into navigation from the TakeCarPresenter's context. The state and
 * target values come back in a map and are parsed through Double, with an empty string read as 0.
 * State 0 shows an order-failed toast. State 1 opens the advance pay screen when subType is 1 and
 * the wait-car screen otherwise. State 2 opens the freeze-deposit screen with subType. In both of
 * these cases the current screen is then closed.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;
import android.util.Log;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantOrderFreezeFreezeDepositionActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.OrderAdvancePayActivity;
import com.fendatix.common.base.RxBaseView;

class OrderStateAdvancePaySubscriber extends ApiSubscriber<CommonResultBean> {
    final TakeCarPresenter presenter;
    final int subType;

    OrderStateAdvancePaySubscriber(TakeCarPresenter presenter, RxBaseView view, int subType) {
        super(view);
        this.presenter = presenter;
        this.subType = subType;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // Parsing through Double accepts both "1" and "1.0"; for example "2.0" gives 2.0 and then
        // the int 2. A missing state key throws a NullPointerException from toString.
        String stateString=TextUtils.isEmpty(commonResultBean.getData().get("state").toString())?"0":
                commonResultBean.getData().get("state").toString();
        int state= (int) Double.parseDouble(stateString);
        Log.e("subType","subType="+subType+"\nstate="+state);
        if(state==0){
            presenter.getView().getRxContext().toastL("下单失败，请重新下单");
        }else{
            String targetString=TextUtils.isEmpty(commonResultBean.getData().get("target").toString()) ?
                    "0":commonResultBean.getData().get("target").toString();
            // The target takes the same Double route before the cast to long, so "1024.0" becomes
            // 1024; ids above 2^53 can lose precision in the double.
            long traget= (long) Double.parseDouble(targetString);
            // States other than 0, 1 and 2 do nothing after parsing.
            if(state==1) {
                if(subType==1) {
                    presenter.getView().getRxContext().startActivity(OrderAdvancePayActivity.newIntent(traget, AppConstants.modeOne, subType,-2));
                }else{
                    presenter.getView().getRxContext().startActivity(InstantWaitCarActivity.newIntent(traget, AppConstants.modeOne));
                }
                presenter.getView().getRxContext().finish();
            }else if(state==2){
                presenter.getView().getRxContext().startActivity(InstantOrderFreezeFreezeDepositionActivity.buildIntentWithSubType(traget,AppConstants.modeOne,subType));
                presenter.getView().getRxContext().finish();
            }
        }
    }
}
