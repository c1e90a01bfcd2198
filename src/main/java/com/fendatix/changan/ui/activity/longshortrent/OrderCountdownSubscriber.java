/*
 * Subscriber that drives the payment countdown tip on the order detail screen. Each value is the
 * number of seconds left, shown as minutes and seconds in the tip. Completion hides the tip and
 * reloads the order detail with false, and errors are ignored.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.text.Html;
import android.view.View;

import java.text.DecimalFormat;

class OrderCountdownSubscriber extends rx.Subscriber<Integer> {
    final LongRentOrderDetailActivity activity;

    OrderCountdownSubscriber(LongRentOrderDetailActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
        activity.tvLongOrderTip.setVisibility(View.GONE);
        activity.fetchOrderDetail(false);
    }
    @Override
    public void onError(Throwable throwable)
    {
    }
    @Override
    public void onNext(Integer integer)
    {
        // For example, 125 seconds gives 125/60 = 2 and 125%60 = 5, formatted with two digits as
        // 02:05. Minutes above 99 print in full.
        String mInfo = "请在<font color='#935D05'>" + (new DecimalFormat("00")).format(integer.intValue() / 60) + ":" + (new DecimalFormat("00")).format(integer.intValue() % 60) +"</font>内支付，超时将自动取消订单";
        activity.tvLongOrderTip.setText(Html.fromHtml(mInfo));
        activity.tvLongOrderTip.setVisibility(View.VISIBLE);
    }
}
