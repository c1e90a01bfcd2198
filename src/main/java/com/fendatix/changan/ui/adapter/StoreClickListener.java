/*
 * Handles a tap on a store entry by asking the CarStoreAdapter to show its call dialog for the
 * store captured when this listener was created.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.CarStoreInfoBean;

class StoreClickListener implements View.OnClickListener {
    final CarStoreAdapter adapter;
    final CarStoreInfoBean store;
    StoreClickListener(CarStoreAdapter adapter,CarStoreInfoBean store){
        this.adapter = adapter;
        this.store = store;
    }
    @Override
    public void onClick(View v) {
        adapter.showCallDialog(store);
    }
}
