/*
 * Toggles the reminder for the car bean it was built with.
 */
package com.fendatix.changan.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.common.utils.android.LogUtils;

class CarInfoRemindClick implements View.OnClickListener {
    final CarInfoFragmentNew fragment;
    final InstantCarBaseListBean bean;

    CarInfoRemindClick(CarInfoFragmentNew fragment, InstantCarBaseListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        LogUtils.e("onClick", "12345");
        // The flag is true when remindExpire is at or before now, e.g. expire equal to now gives
        // true; a null or empty duration defaults to "30".
        this.fragment.toggleRemind(this.bean.getPklId(), this.bean.getRemindExpire() - System.currentTimeMillis() <= 0L, TextUtils.isEmpty(this.bean.getRemindDuration()) ? "30" : this.bean.getRemindDuration());
    }
}
