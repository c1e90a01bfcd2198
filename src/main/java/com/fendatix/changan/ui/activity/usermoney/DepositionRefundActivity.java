/*
 * Lets the user ask for a refund of part of their deposit, checked against the refundable amount
 * in the launching intent and confirmed with a verification code tied to the member's phone.
 * createIntent puts in a UserDepositionBean, which init reads to build the amount hint and
 * submitRefund uses as the upper limit. getCode starts a countdown on the code button and asks
 * RefundPresenter2 to send a code. submitRefund validates both inputs before calling
 * applyDepositRefund. The countdown subscription lives in a static field and is cancelled in
 * onDestroy.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UserDepositionBean;
import com.fendatix.changan.wallet.RefundPresenter2;
import com.fendatix.changan.wallet.view.CouponView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.widget.CustomTitleView;

import rx.Subscription;

import java.util.HashMap;

public class DepositionRefundActivity extends DkBaseActivity<CouponView, RefundPresenter2> implements CouponView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.etCanRefundDepositionMoney)
    EditText etCanRefundDepositionMoney;
    @Bind(R.id.tvTellUserCurrentPhone)
    TextView tvTellUserCurrentPhone;
    @Bind(R.id.etGetCodeForCurrentPhone)
    EditText etGetCodeForCurrentPhone;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.ll_input)
    LinearLayout llInput;
    /**
     * Static, so it is shared by every instance of this screen. startCountDown overwrites it, and
     * cancelCountDown unsubscribes whatever it holds at that moment.
     */
    private static Subscription countDownSubscription;
    /**
     * Set in init from the intent extra. It must be present, because init and submitRefund call
     * getAbleCashDeposit on it without a null check.
     */
    private UserDepositionBean depositionBean;

    public static Intent createIntent(UserDepositionBean depositionBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), DepositionRefundActivity.class);
        // The key must match the one init reads with getParcelableExtra.
        intent.putExtra("userDepositionBean", depositionBean);
        return intent;
    }

    @OnClick(R.id.tvGetCode)
    public void getCode() {
        // The countdown starts before the send request goes out and does not depend on that
        // request's outcome.
        startCountDown(tvGetCode);

        HashMap<String, Object> params = new HashMap<>();
        // The type value is passed to the presenter as given, and access_token comes from
        // GlobalContext.
        params.put("type", 5);
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        presenter.sendVerifyCode(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposition_refund;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new DepositionRefundBackListener(this));
        mTitle.setTitle("退款申请");
        mTitle.setRightButton("退款记录", new DepositionRefundHistoryListener(this));
        mTitle.setRightButtonTextColor(Color.parseColor("#5C646E"));

        // Must be read before the hint is built below, since the hint calls getAbleCashDeposit on
        // it.
        depositionBean = getIntent().getParcelableExtra("userDepositionBean");
        // The refundable amount is formatted with the order_money_only_double string resource
        // before it is placed in the hint text.
        etCanRefundDepositionMoney.setHint("请输入退款金额(可退金额 " + String.format(getResources().getString(R.string.order_money_only_double), depositionBean.getAbleCashDeposit()) + "元)");
        tvTellUserCurrentPhone.setText("验证码将发送到 " + GlobalContext.getInstance().getMemberInfo().getMobile());

        // Mirrors the code field's focus onto llInput's selected state, so the container's
        // appearance follows focus.
        etGetCodeForCurrentPhone.setOnFocusChangeListener((v, hasFocus) -> llInput.setSelected(hasFocus));
    }

    /**
     * Subscribes a CountdownSubscriber for the given TextView to CountdownTimer.countdown(59). The
     * subscription is kept in countDownSubscription so cancelCountDown can stop it.
     */
    private static void startCountDown(TextView tvGetCode) {
        countDownSubscription = CountdownTimer.countdown(59)
                .doOnSubscribe(new EmptyAction())
                .subscribe(new CountdownSubscriber(tvGetCode));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its subscriber no longer updates the button after the screen is
        // destroyed.
        cancelCountDown();
    }

    private void cancelCountDown() {
        // Skips the call when no countdown was ever started or when the current one has already
        // ended.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }


    @OnClick(R.id.btnSure)
    public void submitRefund() {
        String refundMoney = etCanRefundDepositionMoney.getText().toString().trim();
        if (TextUtils.isEmpty(refundMoney)) {
            toastS("请输入退款金额");
            return;
        }

        double refundMoneyNum;
        try {
            // Text that is not a number, such as "abc", gets the same toast as empty input and
            // stops here.
            refundMoneyNum = Double.parseDouble(refundMoney);
        } catch (NumberFormatException e) {
            toastS("请输入退款金额");
            return;
        }
        // The checks run in order and stop at the first failure. With 50 refundable, "0.5" fails
        // here, "60" fails the next check and "20" moves on to the code check.
        if (refundMoneyNum < 1.0) {
            toastS("退款金额至少为1元");
            return;
        }

        // An amount equal to the refundable amount is allowed, and only strictly larger values are
        // rejected.
        if (refundMoneyNum > depositionBean.getAbleCashDeposit()) {
            toastS("退款金额大于可退押金余额");
            return;
        }

        String code = etGetCodeForCurrentPhone.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toastS("请输入验证码");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("code", code);
        // Holds the parsed Double rather than the typed text, so "20" goes out as 20.0.
        params.put("money", refundMoneyNum);
        presenter.applyDepositRefund(params);
    }


    @Override
    protected RefundPresenter2 createPresenter() {
        return new RefundPresenter2();
    }
}
