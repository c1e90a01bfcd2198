/*
 * Title click handler that asks the presenter's loadLongRentInfo for long rent information. The
 * request covers the order's take city, take store and car model, together with the current time
 * and account type 1.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.HashMap;

class RentPriceQueryClickListener implements com.fendatix.changan.widget.CustomSmallHeightTitleView.OnSmallTitleClickListener {
    final LongRentOrderDetailActivity activity;

    RentPriceQueryClickListener(LongRentOrderDetailActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        HashMap<String, Object> map = new HashMap<>();
        // orderDetail must already be loaded, because a null orderDetail throws here before any
        // request is made.
        map.put("cityId", activity.orderDetail.getTakeCity());
        map.put("storeId", activity.orderDetail.getTakeStore());
        map.put("modelId", activity.orderDetail.getModelsId());
        // The time is taken at the moment of the click and formatted with a 24-hour clock using
        // the pattern yyyy-MM-dd HH:mm:ss.
        map.put("today", DateTimeUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"));
        map.put("accountType", 1);
        activity.presenter.loadLongRentInfo(map);
    }

}
