/*
 * Opens a "支持服务" dialog when a store's service text is tapped. It inflates the send/take layout
 * with the adapter's mContext and no parent, then shows it through DialogHelper with a "确定"
 * button.
 */
package com.fendatix.changan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.support.DialogHelper;

class ServiceClickListener implements View.OnClickListener {

    final LongRentStoreAdapter2 adapter;

    ServiceClickListener(LongRentStoreAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        View inflate = LayoutInflater.from(adapter.mContext).inflate(R.layout.layout_dialog_store_send_take, null);

        DialogHelper.showCustomViewDialog(adapter.context, "支持服务", inflate, "确定");

    }
}
