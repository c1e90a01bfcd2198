/*
 * On click, asks the pop view's noCarRemindListener to set a reminder for the bean's pklId,
 * passing whether the earlier reminder has expired and which duration to use.
 */
package com.fendatix.changan.ui.view;

import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.bean.InstantCarBaseListBean;

class InstantCarRemindClickListener implements View.OnClickListener
{
    final InstantCarPopView popView;
    final InstantCarBaseListBean bean;

    InstantCarRemindClickListener(InstantCarPopView view, InstantCarBaseListBean bean)
    {
        this.popView = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v)
    {
        // Nothing happens when no listener is registered.
        if (popView.noCarRemindListener != null)
        {
            //提醒时间是否已过期
            boolean flag = (bean.getRemindExpire() - System.currentTimeMillis()) <= 0;
            // remindExpire is compared against epoch milliseconds, so the flag is true once it is
            // now or past, e.g. 0 always counts as expired; a null or empty remindDuration falls
            // back to "30".
            popView.noCarRemindListener.onRemind(bean.getPklId(), flag, TextUtils.isEmpty(bean.getRemindDuration()) ? "30" : bean.getRemindDuration());
        }
    }
}
