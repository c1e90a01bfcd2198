/*
 * Screen for paying a reservation fee for the car identified by cstId. On start it asks
 * ReservationPresenter to complete the reservation; showSubscriptionInfo then fills in the
 * countdown view, the balance and the amount due, and preselects a pay channel. Confirm submits
 * payment for the chosen channel. The presenter's JSON reply either starts an Alipay thread or
 * launches PayAssistActivity for UnionPay or WeChat, and a successful result from
 * PayAssistActivity triggers startPayment and a reservation refresh. Timer expiry, the start and
 * end callbacks, or a countdown reply all finish this screen.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RelayCarSubscriptionInfoBean;
import com.fendatix.changan.payment.ReservationPresenter;
import com.fendatix.changan.payment2.RelayCarSubscriptionView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.view.PayChannelView;
import com.fendatix.changan.ui.view.SubscriptionInfoView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.GsonHolder;
import com.fendatix.module.pay.PayAssistActivity;
import com.fendatix.module.pay.WXPayBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import widget.dialog.alert.AlertDialogBuilder;
import lib.dialog.loading.LoadingDialog;

import java.util.Locale;

/**
 * 支付租车预约金
 */

public class PaySubscriptionActivity extends DkBaseActivity<RelayCarSubscriptionView, ReservationPresenter>
        implements RelayCarSubscriptionView, SubscriptionInfoView.OnTimerEndListener {
    @Bind(R.id.titleBar)
    CustomTitleView titleBar;

    @Bind(R.id.subscription_info)
    SubscriptionInfoView subscriptionInfoView;

    @Bind(R.id.pay_channel)
    PayChannelView<CheckedTextView> payChannelView;

    @Bind(R.id.tv_pay_amount)
    TextView tvPayAmount;

    @Bind(R.id.btn_confirm)
    Button btnConfirmPay;

    @Bind(R.id.tv_available_amount)
    TextView tvAvailableAmount;

    /**
     * Read from the launch intent (0 when absent). It is passed to completeReservation,
     * payReservation, refreshReservation and cancelReservation.
     */
    long cstId;

    /**
     * Null until showSubscriptionInfo runs. onPayClick ignores taps until then because
     * submitPayment reads both fees from it.
     */
    private RelayCarSubscriptionInfoBean subscriptionInfo;

    private LoadingDialog payDialog;

    /**
     * Taken from the recordId of the latest payment JSON. It is sent with startPayment once
     * PayAssistActivity reports success.
     */
    long recordId;

    private void submitPayment() {
        // channelTypeOf maps the selected view id to a channel type. -1 means there is no usable
        // selection, so nothing is sent.
        int channelId = payChannelView.getPayChannel();
        int channelType = PayChannelView.channelTypeOf(channelId);
        if (channelType == -1) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reservation fee and the amount still due are both sent, together with the channel
        // type and cstId.
        getPresenter().payReservation(channelType, subscriptionInfo.getReservationFee(), subscriptionInfo.getNeedPayFee(), cstId);
    }

    public static Intent getStartIntent(long cstId) {
        Intent intent = new Intent(GlobalContext.getInstance(), PaySubscriptionActivity.class);
        intent.putExtra("cstId", cstId);
        return intent;
    }

    private void showPayingDialog() {
        // The dialog is built once and reused. setCancelable(false) stops the user from dismissing
        // it while the order is being created.
        if (payDialog == null) {
            payDialog = new LoadingDialog.Builder(this).setMessage("支付成功，正在创建订单").create();
            payDialog.setCancelable(false);
        }
        payDialog.show();
    }

    private void dismissPayingDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    private void startPayUrl(String payUrl) {
        AlipayPayThread alipay = new AlipayPayThread(this, payUrl);
        alipay.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_subscription;
    }

    @Override
    public void onSubscriptionStart() {
        finish();
    }

    @Override
    public void onSubscriptionEnd() {
        finish();
    }

    /**
     * true shows the non-cancellable progress dialog and false hides it. The null check in
     * dismissPayingDialog makes false harmless before any true.
     */
    @Override
    public void showSubscriptionEnabled(boolean enabled) {
        if (enabled) {
            showPayingDialog();
        } else {
            dismissPayingDialog();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleBar.setTitle(R.string.pay_subscription_title);
        // The back arrow goes through onBackPressed, so it shows the same confirmation dialog as
        // the system back key.
        titleBar.setLeftButton("", R.mipmap.icon_newback, (v) -> onBackPressed());
        cstId = getIntent().getLongExtra("cstId", 0L);
        subscriptionInfoView.setOnTimerEndListener(this);
        getPresenter().completeReservation(cstId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by both PayAssistActivity launches in
        // showSubscriptionJson. Other codes and results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // 0 means success, -1 failure and -2 cancel. A missing extra defaults to 0 and takes
            // the success branch.
            final int payResult = data.getIntExtra("_pay_result_extra_pay_result", 0);
            final int payChannel = data.getIntExtra("_pay_result_extra_pay_channel", 0);
            if (payResult == 0) {
                toastS("支付成功");
                // recordId and the channel reported by PayAssistActivity are sent first, and the
                // reservation is refreshed after that.
                getPresenter().startPayment(recordId,payChannel);
                getPresenter().refreshReservation(cstId);
            } else if (payResult == -1) {
                toastS("支付失败");
            } else if (payResult == -2) {
                toastS("支付取消");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Only the "返回" button cancels the reservation, and
        // neither button calls finish here.
        new AlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("返回后，您当前选中的车辆将不再保留")
                .setPositiveButton("返回", (dialog, which) -> {
                    getPresenter().cancelReservation(cstId);
                    dialog.dismiss();
                })
                .setNegativeButton("继续支付", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @OnClick(R.id.btn_confirm)
    public void onPayClick(View view) {
        if (subscriptionInfo == null) {
            return;
        }
        submitPayment();
    }

    @Override
    protected ReservationPresenter createPresenter() {
        return new ReservationPresenter();
    }

    @Override
    public void showSubscriptionInfo(RelayCarSubscriptionInfoBean infoBean) {
        this.subscriptionInfo = infoBean;
        subscriptionInfoView.setData(infoBean);

        tvAvailableAmount.setText(new StyleText()
                .append("可用余额:")
                .append("¥ ", new ForegroundColorSpan(0xff666666), new AbsoluteSizeSpan(10, true))
                .append(String.format(Locale.US, "%.02f", infoBean.getAbleDeposit()),
                        new ForegroundColorSpan(0xff666666),
                        new StyleSpan(Typeface.BOLD)
                )
        );


        tvPayAmount.setText(
                new StyleText()
                        .append("还需支付:")
                        .append(
                                "¥ ",
                                new ForegroundColorSpan(0xff26b7bc),
                                new AbsoluteSizeSpan(12, true)
                        ).append(
                        String.format(Locale.US, "%.02f", infoBean.getNeedPayFee()),
                        new ForegroundColorSpan(0xff26b7bc),
                        new AbsoluteSizeSpan(30, true)
                )
        );

        tvPayAmount.setVisibility(View.VISIBLE);
        payChannelView.setVisibility(View.VISIBLE);
        // Three channels are offered and the above_arror one is preselected, so confirm can submit
        // without the user choosing.
        payChannelView.setChannels(R.id.above_arror, R.id.wechatpay, R.id.unionpay);
        payChannelView.setSelectedChannel(R.id.above_arror);
    }

    @Override
    public void showSubscriptionCountdown(long seconds) {
        // A countdown from the presenter hands over to the wait-car screen in modeSix and closes
        // this payment screen.
        startActivity(InstantWaitCarActivity.newIntent(seconds, AppConstants.modeSix));
        finish();
    }

    @Override
    public void showSubscriptionJson(int payChannel, JsonElement json) {
        // Replies that are not JSON objects are ignored. recordId is read before branching, so
        // every object reply must contain it.
        if (!(json instanceof JsonObject)) {
            return;
        }
        JsonObject result = json.getAsJsonObject();
        recordId = result.get("recordId").getAsLong();
        // Channel 1 hands urlData to a background Alipay thread. Channel 3 passes urlData as the
        // UnionPay transaction number, and channel 2 maps the whole object to WXPayBean. Any other
        // value only updates recordId.
        if (payChannel == 1) {
            String paymentUrl = result.get("urlData").getAsString();
            startPayUrl(paymentUrl);
        } else if (payChannel == 3) { // 银联支付
            String urlData = result.get("urlData").getAsString();
            Intent payIntent = new Intent(this, PayAssistActivity.class);
            payIntent.putExtra("pay_channel", payChannel);
            payIntent.putExtra("union_pay_tn", urlData);
            startActivityForResult(payIntent, 1);

        } else if (payChannel == 2) { // 微信
            WXPayBean wxPayBean = GsonHolder.get().fromJson(json, WXPayBean.class);
            Intent intent = new Intent(PaySubscriptionActivity.this, PayAssistActivity.class);
            intent.putExtra("wx_pay_bean", wxPayBean);
            intent.putExtra("pay_channel", payChannel);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onTimerEnd() {
        // When the countdown runs out, the user sees a timeout toast and the screen closes.
        Toast.makeText(PaySubscriptionActivity.this, "订单支付超时", Toast.LENGTH_SHORT).show();
        finish();
    }

}
