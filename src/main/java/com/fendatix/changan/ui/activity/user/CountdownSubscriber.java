/*
 * Drives the code-button countdown on the phone-update screen. Each emitted second count becomes
 * the button text and keeps the button disabled, and completion restores the label and enables it
 * again. The activity's type field picks the button: 1 selects tvGetCode, and any other value
 * selects tvGetNewCode.
 */
package com.fendatix.changan.ui.activity.user;

import android.graphics.Color;
import android.text.TextUtils;

import rx.Subscriber;

class CountdownSubscriber extends Subscriber<Integer> {
    private final UpdatePhoneNewActivity activity;

    CountdownSubscriber(UpdatePhoneNewActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Integer seconds) {
        if (activity.type == 1) {
            // For example, an emission of 59 shows "59s".
            activity.tvGetCode.setText(TextUtils.concat(seconds + "s"));
            activity.tvGetCode.setEnabled(false);
            activity.tvGetCode.setTextColor(Color.parseColor("#9DA7AB"));
        } else {
            activity.tvGetNewCode.setText(TextUtils.concat(seconds + "s"));
            activity.tvGetNewCode.setEnabled(false);
            activity.tvGetNewCode.setTextColor(Color.parseColor("#9DA7AB"));
        }
    }

    @Override
    public void onCompleted() {
        if (activity.type == 1) {
            // The label text means "get verification code", and the button takes a different fixed
            // color from the countdown one.
            activity.tvGetCode.setText("获取验证码");
            activity.tvGetCode.setTextColor(Color.parseColor("#999999"));
            activity.tvGetCode.setEnabled(true);
        } else {
            activity.tvGetNewCode.setText("获取验证码");
            activity.tvGetNewCode.setTextColor(Color.parseColor("#999999"));
            activity.tvGetNewCode.setEnabled(true);
        }
    }

    /**
     * An error leaves the button in whatever state the last onNext set.
     */
    @Override
    public void onError(Throwable e) {
    }
}
