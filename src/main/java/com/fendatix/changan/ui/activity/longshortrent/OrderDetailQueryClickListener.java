/*
 * Title click handler on the order detail screen. It builds a request map from the current user
 * token and the activity's orderId and passes it to the presenter's loadPayInfo.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;

class OrderDetailQueryClickListener implements com.fendatix.changan.widget.CustomSmallHeightTitleView.OnSmallTitleClickListener {
    final LongRentOrderDetailActivity activity;

    OrderDetailQueryClickListener(LongRentOrderDetailActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // A new map is built on each click, so every request carries the token that is current at
        // that moment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        // orderId is read at click time.
        map.put("orderId", activity.orderId);
        activity.presenter.loadPayInfo(map);
    }
}
