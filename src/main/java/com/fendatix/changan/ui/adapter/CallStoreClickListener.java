/*
 * Click handler for the confirm button of the dialog built in CarStoreAdapter.showCallDialog. It
 * opens the phone dialer with the store's number already filled in, then closes the dialog that
 * DialogHelper is currently showing.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.common.utils.android.PublicIntentUtils;

class CallStoreClickListener implements View.OnClickListener {
    final CarStoreAdapter adapter;
    final CarStoreInfoBean bean;

    CallStoreClickListener(CarStoreAdapter adapter, CarStoreInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PublicIntentUtils.startActionIntent(adapter.mContext, Intent.ACTION_DIAL, "tel:" + bean.getTelphone());
        DialogHelper.dismissCurrentDialog();
    }
}
