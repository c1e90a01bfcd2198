/*
 * Turns the order-state reply for a booking order into navigation from the TakeCarPresenter's
 * context. State and target are read from the reply map as text, an empty string counts as 0, and
 * each is parsed through Double. State 0 shows an order-failed toast, state 1 opens the booking
 * pay screen and closes the current one, and state 2 opens the freeze-deposit screen. subType is
 * only written to the log.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;
import android.util.Log;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantOrderBookingPayActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderFreezeFreezeDepositionActivity;
import com.fendatix.common.base.RxBaseView;

class OrderStateBookingPaySubscriber extends ApiSubscriber<CommonResultBean> {
    final TakeCarPresenter presenter;
    final int subType;

    OrderStateBookingPaySubscriber(TakeCarPresenter presenter, RxBaseView view, int subType) {
        super(view);
        this.presenter = presenter;
        this.subType = subType;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        String stateString=TextUtils.isEmpty(commonResultBean.getData().get("state").toString())?"0":
                commonResultBean.getData().get("state").toString();
        // For example "1.0" parses to 1.0 and casts to state 1; any state other than 0, 1 or 2
        // leads to no action.
        int state= (int) Double.parseDouble(stateString);
        Log.e("subType","subType="+subType+"\nstate="+state);
        if(state==0){
            presenter.getView().getRxContext().toastL("下单失败，请重新下单");
        }else{
            String targetString=TextUtils.isEmpty(commonResultBean.getData().get("target").toString()) ?
                    "0":commonResultBean.getData().get("target").toString();
            long traget= (long) Double.parseDouble(targetString);
            if(state==1){
                presenter.getView().getRxContext().startActivity(InstantOrderBookingPayActivity.newIntent(traget,AppConstants.modeOne));
                presenter.getView().getRxContext().finish();
            }else if(state==2){
                // Unlike state 1, the current screen stays open here, and subType is not passed to
                // the freeze-deposit screen.
                presenter.getView().getRxContext().startActivity(InstantOrderFreezeFreezeDepositionActivity.buildIntent(traget,AppConstants.modeOne));
            }
        }
    }
}
