/*
 * A LinearLayout card showing a relay booking's car picture, fee, order time and deposit tip, with
 * a countdown to the final payment time. setData fills the views and restarts a timer that ticks
 * every 500 ms. Tapping the question icon fetches protocol text from the server once, caches the
 * result and opens it in a web activity; later taps reuse the cache. Detaching from the window
 * cancels both the timer and any pending request. An OnTimerEndListener can be set through
 * setOnTimerEndListener.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.RelayCarSubscriptionInfoBean;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.StyleText;

import com.bumptech.glide.Glide;

import rx.Subscription;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SubscriptionInfoView extends LinearLayout {
    @Bind(R.id.iv_car) ImageView ivCar;
    @Bind(R.id.tv_amount) TextView tvAmount;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_time_limit_tip) TextView tvTimeLimitTip;
    @Bind(R.id.tv_time_limit) TextView tvTimeLimit;
    @Bind(R.id.tv_deposit_tip) TextView tvDepositTip;

    private CountDownTimer countDownTimer;

    private Subscription subscription;
    /**
     * Null until the first successful fetch. A failed fetch leaves it null, so the next tap tries
     * again.
     */
    private CommonResultBean cachedResult;

    OnTimerEndListener timerEndListener;

    public SubscriptionInfoView(Context context) {
        this(context, null);
    }

    public SubscriptionInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @OnClick(R.id.iv_questions)
    public void onQuestionClick(View v) {
        if (cachedResult != null) {
            showDetailWeb(cachedResult);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The access token is added only for a logged-in user. type is always sent as 12.
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("type", 12);
        // Any earlier request still in flight is dropped first, so only the latest one can open
        // the page.
        RxHelper.unsubscribeIfNotNull(subscription);
        subscription = ManagerFactory.getFactory().getManager(CarShareApi.class)
                .getProtocol(params)
                .compose(new ResponseTransformer<>())
                .subscribe(result -> {
                    this.cachedResult = result;
                    showDetailWeb(this.cachedResult);
                }, rx.functions.Actions.empty());
    }

    /**
     * Expects the result's data map to hold both title and content.
     */
    private void showDetailWeb(CommonResultBean result) {
        getContext().startActivity(
                BaseWebActivity.newContentIntent(
                        result.getData().get("title").toString(),
                        null,
                        result.getData().get("content").toString()));
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_subscription_info, this);
        ButterKnife.bind(this);
    }

    public void setData(RelayCarSubscriptionInfoBean bean) {
        Glide.with(getContext())
                .load(bean.getCarModelPic())
                .into(ivCar);
        // The currency sign is drawn at 14 dp (AbsoluteSizeSpan with dip true). The fee is
        // formatted with Locale.US and two decimals, so 5.5 becomes 5.50.
        tvAmount.setText(new StyleText().append("¥", new AbsoluteSizeSpan(14, true))
                .append(String.format(Locale.US, "%.02f", bean.getReservationFee())));
        tvTime.setText(bean.getRelayOrderTime());
        tvDepositTip.setText(getContext().getString(R.string.pay_subscription_deposit_tip,
                bean.getMarginFee()));
        // The time left is the deadline minus now, in milliseconds. If the deadline has passed,
        // the value is zero or negative, and CountDownTimer.start then calls onFinish at once.
        startCountDown(bean.getFinalPayTime() - System.currentTimeMillis());
    }

    private void startCountDown(long timeLimit) {
        // Cancelling the old timer first means repeated setData calls never leave two timers
        // running.
        cancelCountDown();
        countDownTimer = new SubscriptionCountDownTimer(this, timeLimit, 500);
        countDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 界面销毁时候解绑
     */
    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer and the request, so neither calls back into a detached view.
        super.onDetachedFromWindow();

        cancelCountDown();
        RxHelper.unsubscribeIfNotNull(subscription);
    }

    public void setOnTimerEndListener(OnTimerEndListener timerEndListener) {
        this.timerEndListener = timerEndListener;
    }

    /**
     * Callback type stored by setOnTimerEndListener in a package-visible field.
     */
    public interface OnTimerEndListener {
        void onTimerEnd();
    }
}
