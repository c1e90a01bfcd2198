/*
 * Returns the tapped department to whoever started ChooseEnterPriseSecond. The adapter item at the
 * tapped position goes into the result Intent under "departmentBean", the result is set to
 * RESULT_OK, and the screen closes.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.fendatix.common.adapter.OnItemClickListener;

class DepartmentSelectListener implements OnItemClickListener {
    final ChooseEnterPriseSecond activity;

    DepartmentSelectListener(ChooseEnterPriseSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The adapter item must be Parcelable, or the cast fails before any result is set.
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("departmentBean", (Parcelable) activity.departmentAdapter.getItem(position));
        //设置返回数据
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
