/*
 * Click handler for the switch-store button on other-store car type rows in
 * LongRentCarTypeAdapter. It posts that row's bean on the event bus, and the subscriber decides
 * what happens next.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.common.support.EventBusHelper;

class ExchangeStoreClickListener implements View.OnClickListener {
    final LongRentCarTypeAdapter adapter;
    final LongRentCarTypeDetailBean bean;

    ExchangeStoreClickListener(LongRentCarTypeAdapter adapter, LongRentCarTypeDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        EventBusHelper.post(bean);
    }
}
