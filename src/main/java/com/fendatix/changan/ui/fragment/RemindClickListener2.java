/*
 * Click listener that passes one car's remind state to the fragment's handleRemind.
 */
package com.fendatix.changan.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.bean.InstantCarBaseListBean;

class RemindClickListener2 implements View.OnClickListener {
  final CarInfoFragment123 fragment;

  final InstantCarBaseListBean bean;

  RemindClickListener2(CarInfoFragment123 fragment, InstantCarBaseListBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  public void onClick(View view) {
    // The reminder counts as expired when its expiry time in milliseconds is at or before now, and
    // an empty or null duration falls back to "30".
    this.fragment.handleRemind(bean.getPklId(), bean.getRemindExpire() - System.currentTimeMillis() <= 0L, TextUtils.isEmpty(bean.getRemindDuration())?"30":bean.getRemindDuration());
  }
}
