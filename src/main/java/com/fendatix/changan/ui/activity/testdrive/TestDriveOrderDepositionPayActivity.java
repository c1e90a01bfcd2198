/*
 * Shows the deposit needed for a test-drive order and lets the user pay it from the account
 * balance or through UnionPay. init reads the order id and amount from the intent and asks the
 * presenter for deposit info. showSubmitParams then sets the usable balance and the default
 * method, and shows or hides recharge. Submit either pays from the balance or asks for a UnionPay
 * transaction number. showSubmitError hands its string to UnionPay, and results from recharge and
 * from UnionPay both come back through onActivityResult.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.presenter3.DepositPayPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view2.TestDriveSubmitView;
import com.fendatix.changan.widget.CustomTitleView;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 试驾订单押金支付页面
 */
public class TestDriveOrderDepositionPayActivity extends DkBaseActivity<TestDriveSubmitView, DepositPayPresenter>
        implements TestDriveSubmitView, View.OnClickListener {
    //0 -- 余额支付
    //1-- 银联支付
    private int payMethod = 0;
    /**
     * Read from the intent in init; it stays 0 if the extra is missing, and it is unboxed when
     * submitting.
     */
    private Long testDriveOrderId;
    private double amount;
    /**
     * Usable balance from the last showSubmitParams call; it is 0 until then, so a recharge tapped
     * earlier asks for the full amount.
     */
    private double depositAble;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvOrderFreezeNeed)
    TextView tvOrderFreezeNeed;
    @Bind(R.id.tvUserLeftMoney)
    TextView tvUserLeftMoney;
    @Bind(R.id.tvForReCharge)
    TextView tvForReCharge;

    @Bind(R.id.cbLeftMoney)
    CheckBox cbLeftMoney;
    @Bind(R.id.cbUnion)
    CheckBox cbUnion;

    /**
     * Passed to UnionPay as the server mode.
     */
    private final String defaultCode = "00";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_order_deposition_pay;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new DepositionPayBackClickListener(this));
        mTitle.setTitle("支付押金");
        testDriveOrderId = getIntent().getLongExtra("testDriveOrderBeanId", 0);
        amount = getIntent().getDoubleExtra("amount", 0);
        tvOrderFreezeNeed.setText(amount + "");
        presenter.loadDepositInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //充值成功
        if (resultCode == RESULT_OK) {
            presenter.loadDepositInfo();
        }
        // The recharge screen (request 101) and UnionPay both land here, and requestCode is not
        // checked, so any RESULT_OK reloads deposit info before pay_result is read.
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        // Matching ignores case; any other value is ignored with no message, and a success whose
        // submission throws is silently dropped.
        if (payResult.equalsIgnoreCase("success")) {
            //支付成功 继续判断支付结果
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    presenter.submitResults(GlobalContext.getInstance().getUserToken(),result);
                } catch (Exception ignore) {
                }

            } else {
                toastS("未收到支付信息，建议确认是否支付成功");
            }
        } else if (payResult.equalsIgnoreCase("fail")) {
            toastS("支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            toastS("您取消了支付");
        }
    }

    @OnClick({R.id.btnSubmit, R.id.cbLeftMoney, R.id.cbUnion, R.id.tvForReCharge})
    @Override
    public void onClick(View view) {
        // The two check boxes act as a radio pair: each tap forces its own box on and the other
        // off, so payMethod matches what is shown.
        switch (view.getId()) {
            case R.id.btnSubmit:
                submitPayment();
                break;
            case R.id.cbLeftMoney:
                cbLeftMoney.setChecked(true);
                cbUnion.setChecked(false);
                payMethod = 0;
                break;
            case R.id.cbUnion:
                cbLeftMoney.setChecked(false);
                cbUnion.setChecked(true);
                payMethod = 1;
                break;
            case R.id.tvForReCharge:
                //充值
                double recharge = amount - depositAble;
                // The shortfall is rounded half-up to two decimals; for example, amount 500 and
                // depositAble 120.456 give 379.544, which is sent as 379.54.
                recharge = (new BigDecimal(recharge))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                Intent intent = TestDriveRechargeOrOrderPayActivity
                        .newPayIntent(testDriveOrderId, recharge, 2);
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }

    @Override
    protected DepositPayPresenter createPresenter() {
        return new DepositPayPresenter();
    }


    @Override
    public void showSubmitParams(final HashMap<String, Object> params) {

        depositAble = (Double) params.get("deposit_able");
        tvUserLeftMoney.setText("(账户余额可用" +
                String.format(getResources().getString(R.string.order_money_only_double), depositAble)
                + "元)");

        // A short balance, such as 100 against 300, hides the balance option, shows recharge and
        // forces UnionPay. Otherwise, including an exact match, balance payment is the default.
        if (depositAble < amount) {
            //显示充值
            cbLeftMoney.setVisibility(View.GONE);
            tvForReCharge.setVisibility(View.VISIBLE);
            cbUnion.setChecked(true);
            cbLeftMoney.setChecked(false);
            payMethod = 1;
        } else {
            //显示支付
            cbLeftMoney.setVisibility(View.VISIBLE);
            cbLeftMoney.setChecked(true);
            cbUnion.setChecked(false);

            tvForReCharge.setVisibility(View.GONE);
            payMethod = 0;
        }

    }


    private void submitPayment() {
        // payMethod 0 pays from the balance with the order id; any other value asks the presenter
        // for a UnionPay transaction number.
        if (payMethod == 0) {
            presenter.payDeposit(testDriveOrderId);
        } else {
            //银联支付
            presenter.loadPaymentTn(testDriveOrderId.longValue());
        }

    }

    @Override
    public void showSubmitError(String msg) {
        // The string received is used as the UnionPay transaction number, with defaultCode as the
        // server mode.
        startUnionPay(this, msg, defaultCode);
    }


    /**
     * The extra keys written here are the ones init reads back.
     */
    public static Intent createIntent(Long testDriveOrderId, double amount) {
        Intent intent = new Intent(GlobalContext.getInstance(),
                TestDriveOrderDepositionPayActivity.class);
        intent.putExtra("testDriveOrderBeanId", testDriveOrderId);
        intent.putExtra("amount", amount);
        return intent;
    }


    /**
     * 拉起银联支付控件
     *
     * @param activity   上下文，如Activity.this
     * @param orderInfo  交易流水号(tn)
     * @param serverMode 银联环境模式
     */

    public void startUnionPay(Activity activity, String orderInfo, String serverMode) {
        // Only the transaction number and mode are supplied; the outcome is handled in
        // onActivityResult through the pay_result extra.
        UPPayAssistEx.startPay(activity, null, null, orderInfo, serverMode);
    }


}
