/*
 * Click handler for a violation row's detail button. It builds the detail intent from the
 * violation id as a string and starts it for a result with request code 101. The adapter's
 * mContext must be an AppCompatActivity, or the cast throws a ClassCastException.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.ui.activity.user.MyViolationDetailActivity;

class ViolationDetailButtonClickListener implements View.OnClickListener {
    final ViolationAdapter adapter;
    final ViolationBean violation;

    ViolationDetailButtonClickListener(ViolationAdapter adapter, ViolationBean violation) {
        this.adapter = adapter;
        this.violation = violation;
    }

    @Override
    public void onClick(View v) {
        ((AppCompatActivity) adapter.mContext).startActivityForResult(MyViolationDetailActivity.createIntent(String.valueOf(violation.getViolatId())), 101);
    }
}
