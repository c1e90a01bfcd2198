/*
 * Button click handler that dismisses whatever dialog DialogHelper currently tracks, no matter
 * which view was clicked.
 */
package com.fendatix.changan.rxapp;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

/**
 * 点击后关闭当前对话框
 *
 */
class ExchangeButtonClickListener implements View.OnClickListener {

    /**
     * Activity the listener was built for; onClick does not read it.
     */
    final DkBaseActivity activity;

    ExchangeButtonClickListener(DkBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();


    }

}
