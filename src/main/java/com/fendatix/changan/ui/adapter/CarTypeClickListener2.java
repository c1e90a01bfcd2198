/*
 * Handles a tap on a long-rent car type item by posting its LongRentCarTypeDetailBean through
 * EventBusHelper. Any subscriber for that bean type can then react without holding the adapter.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.common.support.EventBusHelper;

class CarTypeClickListener2 implements View.OnClickListener {
    final LongRentCarTypeAdapter adapter;
    final LongRentCarTypeDetailBean carType;
    CarTypeClickListener2(LongRentCarTypeAdapter adapter, LongRentCarTypeDetailBean carType){
        this.adapter = adapter;
        this.carType = carType;
    }
    @Override
    public void onClick(View v) {
        EventBusHelper.post(carType);
    }
}
