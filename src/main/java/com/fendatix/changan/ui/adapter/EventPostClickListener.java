/*
 * Click handler that posts the bound car bean on the app's event bus, so handling happens in
 * whichever subscriber receives that bean type.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.common.support.EventBusHelper;

class EventPostClickListener implements View.OnClickListener {
    final InstantCarSlideAdapter owner;
    final InstantCarDetailBean bean;

    EventPostClickListener(InstantCarSlideAdapter owner, InstantCarDetailBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean object itself is the event, so subscribers get the same instance the adapter
        // holds.
        EventBusHelper.post(bean);
    }
}
