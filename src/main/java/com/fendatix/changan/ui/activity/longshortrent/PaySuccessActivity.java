/*
 * Shows a payment-success screen with optional custom text and a countdown label. When the
 * countdown ends, or the back icon is tapped, finishOrderFlow stops the countdown, posts two
 * string events on the event bus and closes the screen. Callers build the launch intent with
 * createIntent or createIntentWithText; init reads the extra key that createIntentWithText writes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.support.EventBusHelper;

import rx.Subscription;

/**
 * 支付成功
 */
public class PaySuccessActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvPaySuccessTxt)
    TextView tvPaySuccessTxt;
    @Bind(R.id.tvPayCutDownTime)
    TextView tvPayCutDownTime;

    /**
     * The countdown subscription is unsubscribed both in onDestroy and in finishOrderFlow, so a
     * pending tick does not touch the label or call finishOrderFlow after the screen closes.
     */
    private Subscription        subscription;
    private String              successText;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), PaySuccessActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("支付");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finishOrderFlow());
        successText = getIntent().getStringExtra("successTxtStr");
        // An empty or missing extra leaves the layout's default text in place.
        if(!TextUtils.isEmpty(successText)){
            tvPaySuccessTxt.setText(successText);
        }
        // Each emitted number is written into the label. last() waits for the stream to complete,
        // so finishOrderFlow runs once, on the final value.
        subscription = CountdownTimer.countdown(3)
                .doOnNext(num -> tvPayCutDownTime.setText(num + "秒后自动返回"))
                .last().subscribe(count -> finishOrderFlow());
    }

    public static Intent createIntentWithText(String successTxtStr) {
        Intent intent = new Intent(GlobalContext.getInstance(), PaySuccessActivity.class);
        intent.putExtra("successTxtStr",successTxtStr);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 支付完成后，关闭租期结算和订单详情
     */
    final void finishOrderFlow() {
        // Unsubscribing first keeps the countdown from starting a second finish when the user
        // leaves early through the back icon.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBusHelper.post("finishLongRentOrderDetailActivity");
        EventBusHelper.post("LongRentOrderPaymentCycleDetailActivity");
        finish();
    }
}
