/*
 * Opens the violation detail screen when its view is tapped. It passes the violation id as a
 * string and uses request code 101, so the result returns to the activity. That activity is the
 * adapter's mContext, which must be an AppCompatActivity.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.ui.activity.user.MyViolationDetailActivity;

class ViolationDetailClickListener implements View.OnClickListener {
    final ViolationAdapter adapter;
    final ViolationBean violation;

    ViolationDetailClickListener(ViolationAdapter adapter, ViolationBean violation) {
        this.adapter = adapter;
        this.violation = violation;
    }

    @Override
    public void onClick(View v) {
        ((AppCompatActivity) adapter.mContext).startActivityForResult(MyViolationDetailActivity.createIntent(String.valueOf(violation.getViolatId())), 101);
    }
}
