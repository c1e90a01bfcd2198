/*
 * Shows each emitted count of remaining seconds as mm:ss in the pop view's remind-time text, and
 * resets the remind view when the stream completes; errors are ignored.
 */
package com.fendatix.changan.ui.view;

import rx.Subscriber;

import java.text.DecimalFormat;

class InstantCarCountdownSubscriber extends Subscriber<Integer>
{
    final InstantCarPopView popView;

    InstantCarCountdownSubscriber(InstantCarPopView view)
    {
        this.popView = view;
    }

    @Override
    public void onError(Throwable e)
    {
    }

    @Override
    public void onNext(Integer integer)
    {
        // Example: 125 gives minute 2 and second 5, shown as 02:05; the "00" pattern only sets a
        // minimum of two digits, so 6000 seconds shows as 100:00.
        int minute = integer / 60;
        int second = integer % 60;
        popView.tvLeftRemindTime.setText(new DecimalFormat("00").format(minute) + ":" + new DecimalFormat("00").format(second));
    }

    @Override
    public void onCompleted()
    {
        //倒计时结束，重置提醒控件
        popView.resetRemindView();
    }
}
