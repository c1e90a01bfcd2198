/*
 * Handles tapping a store on the map. The chosen LongRentStoreBean is either broadcast over the
 * event bus together with the activity's car type, or handed back to the calling screen as an
 * activity result. In both cases the map screen finishes afterwards.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.event.RentSelection;
import com.fendatix.common.support.EventBusHelper;

class LongRentStoreSelectListener implements View.OnClickListener {

    final LongRentStoreFromMapActivity activity;
    final LongRentStoreBean bean;

    LongRentStoreSelectListener(LongRentStoreFromMapActivity activity, LongRentStoreBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 该值不为空时，传递数据后退出网点列表和车型列表
        if (activity.carTypeDetail != null) {
            RentSelection selection = new RentSelection();
            selection.setCarType(activity.carTypeDetail);
            selection.setStore(bean);
            EventBusHelper.post(selection);
            EventBusHelper.post("FinishLongRentExchangeStoreActivity");
            EventBusHelper.post("FinishLongRentCarTypeListActivity");
        } else {
            Intent intent = new Intent();
            intent.putExtra("selectStore", bean);
            // setResult runs before finish, so the caller receives RESULT_OK with the store under
            // the key selectStore.
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
