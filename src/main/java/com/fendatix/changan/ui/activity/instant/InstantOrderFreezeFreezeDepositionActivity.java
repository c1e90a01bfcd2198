/*
 * Runs the deposit payment step for a vehicle identified by cstId. init reads the extras and calls
 * loadDeposition, and the presenter answers with showDeposition, which fills in the amounts and
 * starts the expiry countdown. The user then picks UnionPay, a recharge screen opened for result,
 * or a Zhima free-deposit request. Payment outcomes come back through presenter callbacks, the
 * Alipay handler or onActivityResult. Leaving the screen asks for confirmation only for modeOne
 * orders, because the held vehicle is released.
 */
package com.fendatix.changan.ui.activity.instant;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantNeedDepositionBean;
import com.fendatix.changan.instant.InstantOrderPresenter3;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.view.instant.DepositionView;
import com.fendatix.changan.widget.CustomTransparentTitleView;
import com.gyf.barlibrary.ImmersionBar;
import com.unionpay.UPPayAssistEx;

import lib.dialog.loading.LoadingDialog;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstantOrderFreezeFreezeDepositionActivity extends DkBaseActivity<DepositionView, InstantOrderPresenter3> implements DepositionView, View.OnClickListener {

    /**
     * onClick assigns this value when the UnionPay option is chosen, which sends submitDeposit to
     * submitPayment.
     */
    private static final int DEFAULT_PAY_TYPE = 2;
    /**
     * finishThisActivity closes the screen only when it receives this exact string.
     */
    public static final String FINISH_ACTION = "finishInstantOrderFreezeFreezeDepositionActivity";

    @Bind(R.id.view_title)
    CustomTransparentTitleView mTitle;

    @Bind(R.id.linearZhimaFreeDeposition)
    LinearLayout linearZhimaFreeDeposition;
    @Bind(R.id.tvInstantOrderMoneyDepositionTotal)
    TextView tvInstantOrderMoneyDepositionTotal;
    @Bind(R.id.tvInstantOrderDepositionBalance)
    TextView tvInstantOrderDepositionBalance;
    @Bind(R.id.tvInstantOrderDepositionNeed)
    TextView tvInstantOrderDepositionNeed;
    /**
     * state
     */
    private double needRecharge = 0;   //充值金额
    private double totalDeposit = 0;      //押金
    private double balance = 0;        //余额
    /**
     * member
     */
    private Subscription countdownSubscription;
    private LoadingDialog progressDialog;
    /**
     * Stays 1 until the UnionPay option is clicked; while it is 1, submitDeposit calls
     * cancelPayment instead of submitPayment.
     */
    private int payChannel = 1;
    /**
     * Passed as the last argument of UPPayAssistEx.startPay in showDepositionError.
     */
    private final String payMode = "00";
    /**
     * Compared with System.currentTimeMillis, so it is read as milliseconds.
     */
    private long expireTime;          //到期时间
    int subType;
    long cstId;
    private int orderType;

    /**
     * Back presses end up here. Only modeOne shows the two-button warning dialog, and every other
     * type closes at once.
     */
    final void confirmExit() {
        if (orderType == AppConstants.modeOne) {
            DialogHelper.showTwoListenerAlertDialog(this, "提示", "返回后，您当前选中的车辆将不再保留",
                    "继续支付",
                    "返回",
                    new FreezeDepositionClickListener(this),
                    new FreezeDepositionClickListener2(this));
        } else {
            finish();
        }
    }

    private void startCountdown() {
        // modeSix has no expiry, so the right button is hidden and no timer starts.
        if (orderType == AppConstants.modeSix) {
            mTitle.hideRightButton();
        } else {
            // Integer division truncates to whole seconds: 90,500 ms left gives 90, and 999 ms
            // left gives 0.
            int timeInterval = (int) ((expireTime - System.currentTimeMillis()) / 1000);
            // With no time left the screen shows 00:00 and finishes without starting a timer.
            if (timeInterval <= 0) {
                mTitle.setRightButtonTxt("00:00");
                finish();
                return;
            }
            // Both showDeposition and onRestart call this method, so any running timer is stopped
            // first to avoid two ticking at once.
            cancelCountdown();
            countdownSubscription = CountdownTimer.countdown(timeInterval)
                    .doOnSubscribe(new NoOpAction(this))
                    .subscribe(new FreezeCountdownObserver(this));
        }
    }

    private void submitDeposit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("cstId", cstId);
        // The full deposit is sent as the amount, not the recharge shortfall.
        params.put("amount", totalDeposit);
        params.put("orderType", orderType);
        if (payChannel == 1) {
            presenter.cancelPayment(params);
        } else {
            presenter.submitPayment(params);
        }
    }

    /**
     * check alipay installed
     *
     * @return if installed
     */
    private boolean isAlipayInstalled() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }

    /**
     * Runs from init and again after the recharge screen returns RESULT_OK, so the amounts shown
     * are refreshed.
     */
    private void loadDeposition() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("cstId", cstId);
        params.put("orderType", orderType);
        presenter.createRental(params);
    }

    public static Intent buildIntent(long cstId, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderFreezeFreezeDepositionActivity.class);
        intent.putExtra("cstId", cstId);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    public static Intent buildIntentWithSubType(long cstId, int orderType, int subType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderFreezeFreezeDepositionActivity.class);
        intent.putExtra("cstId", cstId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("subType", subType);
        return intent;
    }


    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    private void showCreatingDialog() {
        // The dialog is built once, made non-cancelable and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog.Builder(this)
                    .setMessage("支付成功，正在创建订单").create();
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    final void dismissCreatingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * @param orderInfo payInfo
     */
    private void startPayThread(final String orderInfo) {
        // The payment work runs on a new thread rather than the main thread.
        AuthTaskRunnable authTaskRunnable = new AuthTaskRunnable(this, orderInfo);
        Thread authThread = new Thread(authTaskRunnable);
        authThread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new AuthResultHandler(this);

    private void openAlipay(String alipayUrl) {
        // Without an app for the scheme, the user is offered a download dialog instead of opening
        // the URL.
        if (isAlipayInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(alipayUrl));
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否下载并安装支付宝?")
                    .setPositiveButton("好的", new OpenAlipayDownloadListener(this))
                    .setNegativeButton("算了", new DismissDialogClickListener(this));
            builder.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String msg) {
        // Every String event delivered on the main thread reaches this method, so the comparison
        // filters out unrelated messages.
        if (!TextUtils.isEmpty(msg) && msg.equals(FINISH_ACTION)) {
            finish();
        }
    }

    @Override
    protected void init(Bundle saveInstance) {
        super.init(saveInstance);
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init();
        mTitle.setTitle("支付押金");
        mTitle.setLeftButton(R.mipmap.icon_white_back, new FreezeDepositClickListener(this));
        cstId = getIntent().getLongExtra("cstId", 0);
        // Missing extras default to 0 for all three values before the deposit request is sent.
        orderType = getIntent().getIntExtra("orderType", 0);
        subType = getIntent().getIntExtra("subType", 0);
        loadDeposition();
    }

    @Override
    public void onDepositionPaid() {
        // For modeOne a blocking dialog is shown and the submit runnable runs after 5000 ms; other
        // types simply close.
        if (orderType == AppConstants.modeOne) {
            showCreatingDialog();
            new Handler().postDelayed(new FreezeDepositionSubmitRunnable(this), 5000);
        } else {
            finish();
        }
    }

    @Override
    public void showDepositionTip(String content) {
        // The received text is handed on as the order info for the payment thread.
        startPayThread(content);
    }

    @Override
    public void showDepositionError(String error) {
        // The received string is passed to UnionPay's startPay together with payMode, and UnionPay
        // then reports back through onActivityResult.
        UPPayAssistEx.startPay(this, null, null, error, payMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the recharge screen.
        if (resultCode == RESULT_OK && requestCode == 101) {
            loadDeposition();
        }

        // The UnionPay result arrives as a pay_result extra compared without regard to case. On
        // success, result_data is forwarded to queryPayInfo with bankType 4; fail and cancel only
        // show a toast.
        if (data != null && !TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String jsonResult = data.getExtras().getString("result_data");
                    try {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("access_token", GlobalContext.getInstance().getUserToken());
                        params.put("results", jsonResult);
                        params.put("bankType", 4);
                        params.put("orderType", orderType);
                        presenter.queryPayInfo(params);
                    } catch (Exception ignored) {
                    }
                } else {
                    toastL("未收到支付信息，建议确认是否支付成功");
                }
            } else if (result.equalsIgnoreCase("fail")) {
                toastL("支付失败");
            } else if (result.equalsIgnoreCase("cancel")) {
                toastL("您取消了支付");
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @OnClick({R.id.linearRechargeDeposition, R.id.linearPreUnionDeposition, R.id.linearZhimaFreeDeposition})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearPreUnionDeposition:
                payChannel = DEFAULT_PAY_TYPE;
                submitDeposit();
                break;
            case R.id.linearRechargeDeposition:
                // Opens the recharge screen with the current shortfall, deposit and balance, under
                // request code 101.
                startActivityForResult(InstantOrderDepositionRechargeNeedMoneyActivity
                        .buildRechargeIntent(needRecharge, cstId, totalDeposit, balance, orderType), 101);
                break;
            case R.id.linearZhimaFreeDeposition:
                // The deposit is sent as text: 500 becomes "500.0".
                presenter.submitOrder(cstId, orderType, String.valueOf(totalDeposit));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep running after the screen is gone.
        cancelCountdown();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The remaining time is recomputed from expireTime, so time spent stopped is counted, and
        // the screen finishes if it ran out.
        startCountdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_order_deposition_pay;
    }

    @Override
    public void showDeposition(InstantNeedDepositionBean data) {
        // The deposit and balance arrive as strings and are parsed to doubles before they are
        // used.
        totalDeposit = Double.parseDouble(data.getTotalDeposit());
        balance = Double.parseDouble(data.getBalance());
        expireTime = data.getExpireTime();
        needRecharge = data.getNeedRechargeDeposit();
        startCountdown();

        // The Zhima free-deposit option is visible only when aliPreStatus is 1.
        linearZhimaFreeDeposition.setVisibility(data.getAliPreStatus() == 1 ? View.VISIBLE : View.GONE);
        tvInstantOrderMoneyDepositionTotal.setText(data.getTotalDeposit());
        // The balance is shown from the parsed double, so "12" is displayed as 12.0, while the
        // total keeps the raw string.
        tvInstantOrderDepositionBalance.setText("可用余额:" + balance + "元");
        // The shortfall line appears only when there is something to recharge; zero or less hides
        // it.
        if (data.getNeedRechargeDeposit() > 0) {
            tvInstantOrderDepositionNeed.setText("需充值：" + data.getNeedRechargeDeposit() + "元");
            tvInstantOrderDepositionNeed.setVisibility(View.VISIBLE);
        } else {
            tvInstantOrderDepositionNeed.setVisibility(View.GONE);
        }
    }

    @Override
    protected InstantOrderPresenter3 createPresenter() {
        return new InstantOrderPresenter3();
    }

}
