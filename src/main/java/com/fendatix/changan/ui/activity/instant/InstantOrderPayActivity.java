/*
 * Shows what an instant rental order costs and what the user still owes, lets them stack several
 * discounts, and hands any remainder to a payment channel. init reads the order from the intent
 * and asks the presenter for it. showPayOrder fills the car, place and time views and then
 * requests the price breakdown, which showPayDetail renders; showPayDetail reads orderDetail, so
 * showPayOrder must have run first. Five money fields form one ledger: totalFee minus
 * rebateAmount, redPacketAmount, couponAmount and balanceAmount gives needPayAmount, each
 * deduction capped at what the earlier ones leave, and refreshPayAmount must run after any of them
 * changes. Paying either submits directly when nothing is owed or first picks a channel
 * (bankType); onPayCreated then launches that channel, and its result returns through
 * onActivityResult or a broadcast receiver.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.event.InstantPayState;
import com.fendatix.changan.instant.InstantOrderDetailPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.order.PayedItemPayActivity;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.adapter.FeeDetailAdapter;
import com.fendatix.changan.ui.adapter.InstantOrderFeeAdapter;
import com.fendatix.changan.ui.adapter.InstantPayPackageAdapter;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.StyleText;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import rx.Subscription;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widget.dialog.alert.AlertDialogBuilder;

public class InstantOrderPayActivity extends DkBaseActivity<PayView, InstantOrderDetailPresenter2> implements PayView, View.OnClickListener {
    private static final int MESSAGE_PAY = 1;
    private static final int MESSAGE_CHECK = 2;
    /**
     * Request code for the pay-channel picker; a RESULT_OK answer sets bankType and immediately
     * calls submitPay.
     */
    private static final int REQUEST_CODE_PAY_TYPE = 2000;
    /**
     * Label an InstantPayState event must carry before updateRebateAdapter acts on it.
     */
    public static final String UPDATE_REBATE_TAG = "updateInstantOrderPayRebate";
    @Bind(R.id.scrollInstantPayOrder)
    ScrollView scrollInstantPayOrder;
    @Bind(R.id.tvInstantOrderAllFee)
    TextView tvInstantOrderAllFee;
    @Bind(R.id.rvInstantPayFeeDetail)
    RecyclerView rvInstantPayFeeDetail;
    @Bind(R.id.linearForHasRebate)
    LinearLayout linearForHasRebate;
    @Bind(R.id.tvRebateTip)
    TextView tvRebateTip;
    @Bind(R.id.rvInstantCarRebatePackage)
    RecyclerView rvInstantCarRebatePackage;
    @Bind(R.id.rvInstantLetOrCarCut)
    RecyclerView rvInstantLetOrCarCut;
    @Bind(R.id.tvSelectRedPacketsForPay)
    TextView tvSelectRedPacketsForPay;
    @Bind(R.id.tvCanUseCouponCount)
    TextView tvCanUseCouponCount;
    @Bind(R.id.cbCheckCouponForPay)
    CheckBox cbCheckCouponForPay;
    @Bind(R.id.tvCommissionLeftMoney)
    TextView tvCommissionLeftMoney;
    @Bind(R.id.cbCheckCommissionLeftMoney)
    CheckBox cbCheckCommissionLeftMoney;
    @Bind(R.id.tvInstantOrderNeedPayMoney)
    TextView tvInstantOrderNeedPayMoney;
    @Bind(R.id.tvInstantOrderCutDownMoney)
    TextView tvInstantOrderCutDownMoney;
    @Bind(R.id.tvTimeStartDate)
    TextView tvTimeStartDate;
    @Bind(R.id.tvTimeStart)
    TextView tvTimeStart;
    @Bind(R.id.tvTimeTotal)
    TextView tvTimeTotal;
    @Bind(R.id.tvTimeEndDate)
    TextView tvTimeEndDate;
    @Bind(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    @Bind(R.id.tvInstantOrderTakeLetAddress)
    TextView tvInstantOrderTakeLetAddress;
    @Bind(R.id.tvInstantOrderReturnLetAddress)
    TextView tvInstantOrderReturnLetAddress;
    @Bind(R.id.linearCanUseCoin)
    LinearLayout linearCanUseCoin;
    /**
     * Pick-up deadline in epoch milliseconds, copied from the order only when its status is 100
     * and turned into whole seconds by startCountdown.
     */
    private long deadlineMillis;
    /**
     * Status of the loaded order; 13 sends finished payments to the wait-for-car screen instead of
     * the order detail screen.
     */
    private int orderStatus;
    @Bind(R.id.tvInstantOrderCarType)
    TextView tvInstantOrderCarType;
    @Bind(R.id.tvInstantOrderCarNum)
    TextView tvInstantOrderCarNum;
    @Bind(R.id.progressPower)
    ProgressBar progressPower;
    @Bind(R.id.tvDistance)
    TextView tvDistance;
    @Bind(R.id.imgCarType)
    ImageView imgCarType;
    @Bind(R.id.llCar)
    LinearLayout llCar;
    @Bind(R.id.rgCarAttribute)
    FlowRadioGroup rgCarAttribute;
    @Bind(R.id.tvPayOrderMoney)
    TextView tvPayOrderMoney;
    @Bind(R.id.ivCoupons)
    ImageView ivCoupons;
    @Bind(R.id.tvRebateAllFee)
    TextView tvRebateAllFee;
    @Bind(R.id.layBalance)
    LinearLayout layBalance;
    @Bind(R.id.tvSomeNeedPayMessageTxt)
    TextView tvSomeNeedPayMessageTxt;
    @Bind(R.id.layTime)
    LinearLayout layTime;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.right)
    LinearLayout right;
    /**
     * From the "instantOrderId" extra, 0 if absent; sent with every presenter request and payment
     * report.
     */
    long orderId;
    private InstantOrderDetailBean orderDetail;
    /**
     * Live countdown, kept so that a restart can stop the previous one first.
     */
    private Subscription countdownSubscription;
    /**
     * Order mode; AppConstants.modeOne also enables timeout closing and selects tradeType 3 in
     * payment reports, and any other mode selects 5.
     */
    int orderType;
    private boolean needEvaluate = true;
    /**
     * Order total, rounded to cents, that every deduction below is capped against.
     */
    double totalFee = 0.0;
    /**
     * Deduction from the checked promotion package, limited to the order total by
     * updateRebateSelection.
     */
    double rebateAmount = 0.0;
    /**
     * Sum of the red packets picked on the request-101 screen, capped at totalFee minus
     * rebateAmount.
     */
    double redPacketAmount = 0.0;
    /**
     * Ids of the picked red packets, sent as "useCoins"; set back to null whenever redPacketAmount
     * returns to 0.
     */
    long[] coinIds = null;
    /**
     * Part of the coin balance applied, capped at what rebate and red packets leave; only the flag
     * "useCoupon" is sent, not the amount.
     */
    double couponAmount = 0.0;
    /**
     * Part of the account balance applied, capped by updateBalanceCheck at what the other three
     * deductions leave.
     */
    private double balanceAmount = 0.0;
    /**
     * totalFee minus all four deductions, recomputed only by refreshPayAmount; above 0 it sends
     * the user through the channel picker.
     */
    private double needPayAmount = 0.0;
    private final String unionPayMode;
    /**
     * Channel switches start true in the constructor, are replaced by the server's flags in
     * showPayDetail and are passed to the channel picker.
     */
    private boolean aliPayEnabled;
    private boolean wechatPayEnabled;
    private boolean unionPayEnabled;
    /**
     * Chosen channel: 0 until the picker answers, which defaults to 1 if it omits the extra; 1, 2
     * and 3 pick the launch path in onPayCreated.
     */
    int bankType = 0;
    /**
     * Starts from the intent and is replaced by the order's own value in showPayOrder; 1 selects
     * confirmOrder and fetchOrders and allows the zero-total shortcut.
     */
    private int subType;
    /**
     * From the intent; together with subType 1, the value -2 shows the cancel button and routes
     * payment results to the wait-for-car screen.
     */
    private int type;
    /**
     * Promotion packages of the current breakdown; the checked one drives rebateAmount and
     * packageId.
     */
    private List<InstantPayDetailBean.InstantPayPackageBean> packageList;
    private InstantPayPackageAdapter packageAdapter;
    private IWXAPI wxApi;
    /**
     * Id of the checked package, sent with "usePromotion" when rebateAmount is positive; empty
     * when none is checked.
     */
    private String packageId;
    /**
     * Created lazily by registerPayReceiver; non-null means it is registered, which onDestroy
     * relies on.
     */
    private PayResultReceiver payResultReceiver;
    private PayBean payBean;
    /**
     * Latest price breakdown; null until showPayDetail, yet onActivityResult and
     * updateBalanceCheck read its coupon and balance figures.
     */
    InstantPayDetailBean payDetail;
    Handler mHandler;

    /**
     * Payment switches start enabled so the picker has options even before a breakdown arrives;
     * the handler is bound to this activity.
     */
    public InstantOrderPayActivity() {
        unionPayMode = "00";
        aliPayEnabled = true;
        wechatPayEnabled = true;
        unionPayEnabled = true;
        mHandler = new InstantOrderPayResultHandler(this);
    }

    /**
     * Delivered on the main thread because it touches views. A non-empty package list replaces
     * packageList, and updateRebateSelection recomputes the rebate and clears the other
     * deductions. packageAdapter exists only if setupRebatePackages saw packages, so this path
     * expects an earlier non-empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRebateAdapter(InstantPayState rebateState) {
        if (rebateState.getLabel().equals(UPDATE_REBATE_TAG)) {
            List<InstantPayDetailBean.InstantPayPackageBean> packages = rebateState.getPackages();
            if (packages != null && packages.size() > 0) {
                packageList = packages;
                updateRebateSelection();
                packageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected InstantOrderDetailPresenter2 createPresenter() {
        return new InstantOrderDetailPresenter2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base activity is set up; every view field stays null
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_order_pay;
    }

    /**
     * Missing extras fall back to order id 0, needEvaluate true, subType 0, mode modeOne and type
     * 0. Loading starts at once; the views fill in as the presenter answers.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        orderId = getIntent().getLongExtra("instantOrderId", 0);
        needEvaluate = getIntent().getBooleanExtra("needEvaluate", true);
        subType = getIntent().getIntExtra("subType", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        type = getIntent().getIntExtra("type", 0);
        LogUtils.e("callBackResult", "是否是日租：" + subType);
        requestPayDetail();
        // A negative offset scrolls toward the top of the page.
        scrollInstantPayOrder.smoothScrollBy(0, -100);
    }

    /**
     * Returns early when a receiver exists, so repeated WeChat attempts register only once.
     */
    private void registerPayReceiver() {
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.activityDeadAction);
        // From Android 13 RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    /**
     * Unregisters only if startWxPay registered a receiver; calling unregisterReceiver without one
     * would throw.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * Handles three kinds of result in turn: red packet selection (request 101), the channel
     * picker, and a "pay_result" extra as the UnionPay plugin returns it. Every result passes
     * through all three checks, and the last one returns early when "pay_result" is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data means the selection was cleared: red packets drop to 0 and the coin and
        // balance deductions are recomputed against the freed room.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                redPacketAmount = 0;
                coinIds = null;
                tvSelectRedPacketsForPay.setText(new StyleText().append("有优惠券可用", new ForegroundColorSpan(Color.parseColor("#FF5253"))));
                if (payDetail.getCoupon() > 0) {
                    cbCheckCouponForPay.setEnabled(true);
                    if (cbCheckCouponForPay.isChecked()) {
                        // Coin deduction takes whatever room is left. Example: totalFee 50, rebate
                        // 10, no red packets and a coin balance of 60 give couponAmount 40; a coin
                        // balance of 25 gives 25.
                        if (payDetail.getCoupon() >= totalFee - redPacketAmount - rebateAmount) {
                            couponAmount = roundMoney(totalFee - redPacketAmount - rebateAmount);
                            cbCheckCouponForPay.setText("-¥" + formatMoney(couponAmount));
                            updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                            refreshPayAmount();
                        } else {
                            couponAmount = roundMoney(payDetail.getCoupon());
                            cbCheckCouponForPay.setText("-¥" + formatMoney(couponAmount));
                            updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                            refreshPayAmount();
                        }
                    } else {
                        couponAmount = 0;
                        cbCheckCouponForPay.setText("");
                        updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                        refreshPayAmount();
                    }
                } else {
                    couponAmount = 0;
                    cbCheckCouponForPay.setText("");
                    cbCheckCouponForPay.setEnabled(false);
                    updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                    refreshPayAmount();
                }
            } else {
                // The returned sum is capped at what the rebate leaves. Example: totalFee 50,
                // rebateAmount 10 and a returned 45 give redPacketAmount 40.
                redPacketAmount = roundMoney(data.getDoubleExtra("redPacketsPay", 0));
                if (redPacketAmount >= totalFee - rebateAmount) {
                    redPacketAmount = roundMoney(totalFee - rebateAmount);
                }
                tvSelectRedPacketsForPay.setText("-¥" + formatMoney(redPacketAmount));
                if (redPacketAmount > 0) {
                    coinIds = data.getLongArrayExtra("redPacketsPayIdArray");
                    // Red packets cover the full remainder, so the coin box is unchecked and
                    // disabled, and updateBalanceCheck disables the balance box as well.
                    if (redPacketAmount >= totalFee - rebateAmount) {
                        couponAmount = 0;
                        cbCheckCouponForPay.setText("");
                        cbCheckCouponForPay.setChecked(false);
                        cbCheckCouponForPay.setEnabled(false);
                        updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                        refreshPayAmount();
                    } else {
                        if (payDetail.getCoupon() > 0) {
                            cbCheckCouponForPay.setEnabled(true);
                            if (cbCheckCouponForPay.isChecked()) {
                                if (payDetail.getCoupon() >= totalFee - redPacketAmount - rebateAmount) {
                                    couponAmount = roundMoney(totalFee - redPacketAmount - rebateAmount);
                                    cbCheckCouponForPay.setText("-¥" + formatMoney(couponAmount));
                                    updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                                    refreshPayAmount();
                                } else {
                                    couponAmount = payDetail.getCoupon();
                                    cbCheckCouponForPay.setText("-¥" + formatMoney(couponAmount));
                                    updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                                    refreshPayAmount();
                                }
                            } else {
                                couponAmount = 0;
                                cbCheckCouponForPay.setText("");
                                updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                                refreshPayAmount();
                            }
                        } else {
                            couponAmount = 0;
                            cbCheckCouponForPay.setEnabled(false);
                            cbCheckCouponForPay.setText("");
                            updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                            refreshPayAmount();
                        }
                    }
                } else {
                    // A zero sum is handled like a cleared selection: ids dropped, label reset,
                    // coin deduction recomputed.
                    redPacketAmount = 0;
                    coinIds = null;
                    tvSelectRedPacketsForPay.setText(new StyleText().append("有优惠券可用", new ForegroundColorSpan(Color.parseColor("#FF5253"))));
                    if (payDetail.getCoupon() > 0) {
                        cbCheckCouponForPay.setEnabled(true);
                        if (cbCheckCouponForPay.isChecked()) {
                            if (payDetail.getCoupon() >= totalFee - redPacketAmount - rebateAmount) {
                                couponAmount = roundMoney(totalFee - redPacketAmount - rebateAmount);
                                cbCheckCouponForPay.setText("-¥" + formatMoney(couponAmount));
                                updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                                refreshPayAmount();
                            } else {
                                couponAmount = payDetail.getCoupon();
                                cbCheckCouponForPay.setText("-¥" + formatMoney(couponAmount));
                                updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                                refreshPayAmount();
                            }
                        } else {
                            couponAmount = 0;
                            cbCheckCouponForPay.setText("");
                            updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                            refreshPayAmount();
                        }
                    } else {
                        couponAmount = 0;
                        cbCheckCouponForPay.setText("");
                        cbCheckCouponForPay.setEnabled(false);
                        updateBalanceCheck(cbCheckCommissionLeftMoney.isChecked());
                        refreshPayAmount();
                    }
                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY_TYPE && data != null) {
            // The channel choice is kept for onPayCreated, which runs after the submitPay request
            // returns.
            bankType = data.getIntExtra("bankType", 1);
            submitPay();
        }

        // getExtras is called on any non-null data, including results from the red packet and
        // channel screens, which stop here when they lack "pay_result".
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        // Success with "result_data" is reported to the server as the payment result; success
        // without it reloads the breakdown and asks the user to confirm the payment.
        if (payResult.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", result);
                    params.put("bankType", bankType);
                    params.put("orderId", orderId);
                    // Trade type 3 marks modeOne orders and 5 any other mode; the same mapping is
                    // used by the broadcast receiver.
                    params.put("tradeType", orderType == AppConstants.modeOne ? 3 : 5);
                    presenter.fetchRefundInfo(params);
                } catch (Exception e) {
                }
            } else {
                toastS("未收到支付信息，建议确认是否支付成功");
                requestPayDetail();
            }
        } else if (payResult.equalsIgnoreCase("fail")) {
            requestPayDetail();
            toastS("支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            requestPayDetail();
            toastS("您取消了支付");
        }
    }

    /**
     * Renders a fresh breakdown and resets every deduction to 0 before rebuilding them. Reads
     * orderDetail at the end, so showPayOrder must have set it.
     */
    @Override
    public void showPayDetail(InstantPayDetailBean payDetailBean) {
        payDetail = payDetailBean;
        // A day-rental order (subType 1) with nothing to pay skips this screen and goes straight
        // to the order detail screen.
        if (payDetailBean.getTotal() <= 0 && subType == 1) {
            startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            finish();
            return;
        }
        rebateAmount = 0;
        coinIds = null;
        redPacketAmount = 0;
        couponAmount = 0;
        cbCheckCouponForPay.setText(" ");
        cbCheckCouponForPay.setChecked(false);
        balanceAmount = 0;
        // Must be set before setupRebatePackages and the refresh calls, which cap their amounts
        // against it.
        totalFee = roundMoney(payDetailBean.getTotal());
        tvInstantOrderAllFee.setText("¥" + formatMoney(payDetailBean.getTotal()));
        refreshPayAmount();
        // The order matters: the rebate is fixed first, red packet availability depends on it, and
        // the coin and balance boxes are set up last.
        setupFeeDetailList();
        setupRebatePackages(payDetailBean);
        setupDiscountList();
        refreshRedPacketState();
        refreshCouponState();
        refreshBalanceState();
        aliPayEnabled = payDetailBean.isAliPay();
        wechatPayEnabled = payDetailBean.isWechatPay();
        unionPayEnabled = payDetailBean.isUnionPay();
        // Coin and balance boxes stay usable only while rebate and red packets leave something to
        // pay; otherwise both are disabled.
        if (rebateAmount + redPacketAmount < totalFee) {
            if (payDetailBean.getCoupon() > 0) {
                cbCheckCouponForPay.setEnabled(true);
            }
            if (payDetailBean.getBalance() > 0) {
                cbCheckCommissionLeftMoney.setEnabled(true);
            }
        } else {
            cbCheckCouponForPay.setEnabled(false);
            cbCheckCommissionLeftMoney.setEnabled(false);
        }

        // Repeats the return address from the order so it is current after every reload of the
        // breakdown.
        String backTxt = TextUtils.isEmpty(orderDetail.getRetParkinglot()) ? "未知" : orderDetail.getRetParkinglot();
        tvInstantOrderReturnLetAddress.setText(backTxt);
    }

    /**
     * Pre-checks the first package so a rebate applies by default, then builds the horizontal list
     * and recomputes the rebate. With no packages the rebate section and its icon are hidden and
     * rebateAmount stays 0.
     */
    private void setupRebatePackages(InstantPayDetailBean payDetailBean) {
        packageList = payDetailBean.getPackageList();
        if (packageList != null && packageList.size() > 0) {
            linearForHasRebate.setVisibility(View.VISIBLE);
            ivCoupons.setVisibility(View.VISIBLE);
            InstantPayDetailBean.InstantPayPackageBean bean = packageList.get(0);
            bean.setChecked(true);
            packageList.set(0, bean);
            packageAdapter = new InstantPayPackageAdapter(this, packageList, R.layout.layout_instant_pay_package_detail);
            rvInstantCarRebatePackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvInstantCarRebatePackage.setAdapter(packageAdapter);
            updateRebateSelection();
            tvRebateTip.setOnClickListener(new InstantOrderPayClickListener(this));
        } else {
            linearForHasRebate.setVisibility(View.GONE);
            ivCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the breakdown's discount entries; the adapter receives the list as returned, null or
     * not.
     */
    private void setupDiscountList() {
        FeeDetailAdapter feeDetailAdapter = new FeeDetailAdapter(this, payDetail.getDiscountList(), R.layout.layout_instant_discount_let_car);
        rvInstantLetOrCarCut.setLayoutManager(new LinearLayoutManager(this));
        rvInstantLetOrCarCut.setAdapter(feeDetailAdapter);
    }

    /**
     * Lists the price items; the adapter also receives order id and mode.
     */
    private void setupFeeDetailList() {
        InstantOrderFeeAdapter instantOrderFeeAdapter = new InstantOrderFeeAdapter(this, payDetail.getPriceList(), orderId, orderType, R.layout.recycler_instant_order_fee_detail);
        rvInstantPayFeeDetail.setLayoutManager(new LinearLayoutManager(this));
        rvInstantPayFeeDetail.setAdapter(instantOrderFeeAdapter);
    }

    /**
     * Shows the balance label; a positive balance enables the box and attaches its listener, but
     * it is left unchecked, so balanceAmount stays 0 until the user checks it.
     */
    private void refreshBalanceState() {
        tvCommissionLeftMoney.setText("余额¥" + formatMoney(roundMoney(payDetail.getBalance())));
        if (payDetail.getBalance() > 0) {
            cbCheckCommissionLeftMoney.setEnabled(true);
            cbCheckCommissionLeftMoney.setOnCheckedChangeListener(new InstantOrderPayCheckedListener(this));
        } else {
            cbCheckCommissionLeftMoney.setEnabled(false);
            cbCheckCommissionLeftMoney.setText("");
        }
    }

    /**
     * The coin label appears only for a non-zero coin balance, and the section only for a positive
     * one.
     */
    private void refreshCouponState() {
        if (payDetail.getCoupon() != 0) {
            tvCanUseCouponCount.setText("安行币（余额¥" + formatMoney(roundMoney(payDetail.getCoupon())) + "）");
        }
        if (payDetail.getCoupon() > 0) {
            layBalance.setVisibility(View.VISIBLE);
            cbCheckCouponForPay.setEnabled(true);
            cbCheckCouponForPay.setOnCheckedChangeListener(new OrderPayCouponListener(this));
            // The listener is attached before checking, and showPayDetail has just unchecked the
            // box, so this change reaches the listener and applies coins by default.
            cbCheckCouponForPay.setChecked(true);
        } else {
            cbCheckCouponForPay.setEnabled(false);
            cbCheckCouponForPay.setText("");
            layBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: coin payment off for the order, usable red packets present, or none usable.
     * Only the middle case attaches the picker listener.
     */
    private void refreshRedPacketState() {
        if (!payDetail.isCoinPay()) {
            tvSelectRedPacketsForPay.setText("暂无可用优惠券");
            tvSelectRedPacketsForPay.setEnabled(false);
        } else if (payDetail.getUsableCoins() != null && payDetail.getUsableCoins().size() > 0) {
            tvSelectRedPacketsForPay.setText(
                    new StyleText().append("有优惠券可用", new ForegroundColorSpan(Color.parseColor("#FF5253"))));
            // Picking stays disabled when the total, or what the rebate leaves of it, is not
            // positive, and any red packet amount is then cleared.
            if (payDetail.getTotal() > 0 && payDetail.getTotal() - rebateAmount > 0) {
                tvSelectRedPacketsForPay.setEnabled(true);
            } else {
                redPacketAmount = 0;
                tvSelectRedPacketsForPay.setEnabled(false);
            }
            tvSelectRedPacketsForPay.setOnClickListener(new RedPacketClickListener(this));
            refreshPayAmount();
        } else {
            tvSelectRedPacketsForPay.setText(
                    new StyleText().append("暂无可用优惠券", new ForegroundColorSpan(Color.parseColor("#99A0AA"))));
            tvSelectRedPacketsForPay.setEnabled(false);
        }
    }

    /**
     * Reloads the order, which leads through showPayOrder to a new breakdown and so resets all
     * deductions.
     */
    final void requestPayDetail() {
        presenter.loadOrderDetail(orderId, orderType);
    }

    /**
     * Builds the launch intent on the application context; subType and type are left out, so init
     * falls back to 0 for both.
     */
    public static Intent newIntent(long orderId, boolean needEvaluate, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderPayActivity.class);
        intent.putExtra("instantOrderId", orderId);
        intent.putExtra("needEvaluate", needEvaluate);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    public static Intent newIntent(long orderId, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderPayActivity.class);
        intent.putExtra("instantOrderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * The only factory that passes subType and type, which control the day-rental paths and the
     * cancel button.
     */
    public static Intent newIntent(long orderId, int orderType, int subType, int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderPayActivity.class);
        intent.putExtra("instantOrderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("subType", subType);
        intent.putExtra("type", type);
        return intent;
    }

    @OnClick({R.id.left, R.id.right, R.id.tvInstantOrderAllFee, R.id.tvPayOrderMoney})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            // Customer service opens only after the login check returns true.
            case R.id.right:
                if (RentalGuard.checkLogin(this))
                    startActivity(MyCustomerServiceActivity.createIntent());
                break;
            // Toggles the price detail list and swaps the arrow icon on the total to match.
            case R.id.tvInstantOrderAllFee:
                if (rvInstantPayFeeDetail.getVisibility() == View.VISIBLE) {
                    rvInstantPayFeeDetail.setVisibility(View.GONE);
                    AppUtils.setCompoundDrawable(this, tvInstantOrderAllFee, R.mipmap.icon_instant_order_down, 3);
                } else {
                    rvInstantPayFeeDetail.setVisibility(View.VISIBLE);
                    AppUtils.setCompoundDrawable(this, tvInstantOrderAllFee, R.mipmap.icon_instant_order_up, 3);
                }
                break;
            case R.id.tvPayOrderMoney:
                goToPay();
                break;
        }
    }

    /**
     * With nothing owed there is no channel to choose, so the order is submitted directly;
     * otherwise the picker offers only the channels enabled for this order.
     */
    private void goToPay() {
        if (needPayAmount > 0) {
            startActivityForResult(PayedItemPayActivity.newIntentWithPayOptions(aliPayEnabled, wechatPayEnabled, unionPayEnabled), REQUEST_CODE_PAY_TYPE);
        } else {
            submitPay();
        }
    }

    /**
     * Sends only flags and ids for the deductions; no amounts are sent. Day-rental orders (subType
     * 1) go through fetchOrders, all others through checkOrderStatus.
     */
    private void submitPay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderType", orderType);

        // The channel is sent only when money is still owed, matching the check in onPayCreated.
        if (needPayAmount > 0 && bankType > 0) {
            params.put("bankType", bankType);
        }

        // A rebate with no package checked is impossible here because updateRebateSelection sets
        // both together.
        if (rebateAmount > 0) {
            params.put("usePromotion", true);
            params.put("packageId", packageId);
        }

        // coinIds is sent only alongside a positive red packet sum, so a null array is not sent.
        if (redPacketAmount > 0) {
            params.put("useCoins", coinIds);
        }

        if (couponAmount > 0) {
            params.put("useCoupon", true);
        } else {
            params.put("useCoupon", false);
        }

        if (balanceAmount > 0) {
            params.put("useBalance", true);
        } else {
            params.put("useBalance", false);
        }

        if (subType == 1) {
            presenter.fetchOrders(params);
        } else {
            presenter.checkOrderStatus(params);
        }
    }

    /**
     * Receives the loaded order, fills the car, address and time views, and requests the price
     * breakdown that showPayDetail renders.
     */
    @Override
    public void showPayOrder(InstantOrderDetailBean orderDetailNew) {
        orderDetail = orderDetailNew;
        orderStatus = orderDetailNew.getStatus();
        Picasso.with(GlobalContext.getInstance()).load(orderDetailNew.getPreviewImg())
                .placeholder(R.mipmap.icon_car_for_car_info_item)
                .error(R.mipmap.icon_car_for_car_info_item)
                .into(imgCarType);
        // The order's subType replaces the intent value and decides below whether confirmOrder or
        // submitOrder is used.
        subType = orderDetailNew.getSubType();
        // Only a day-rental order opened with type -2 shows the text cancel button, whose listener
        // receives this order.
        if (subType == 1 && type == -2) {
            tvRight.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            tvRight.setOnClickListener(new InstantOrderPayCancelClickListener(this, orderDetailNew));
        } else {
            right.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        LogUtils.e("getInstantOrderDetail", "orderId : " + orderId);
        LogUtils.e("getInstantOrderDetail", "subType : " + subType);
        LogUtils.e("getInstantOrderDetail", "orderType : " + orderType);
        LogUtils.e("getInstantOrderDetail", "url : https://api.example/order/day/prepay?appVersion=android5.5.1");
        if (subType == 1)
            presenter.confirmOrder(params);
        else
            presenter.submitOrder(params);
        // The interval text is shown only when the order has price items.
        if (orderDetailNew.getProjectPriceList() != null && orderDetailNew.getProjectPriceList().size() != 0)
            tvTimeTotal.setText(orderDetailNew.getIntervalTime());
        // Missing endurance shows as zero; otherwise trailing zeros are trimmed before the
        // kilometre unit.
        StringBuilder distanceString = new StringBuilder();
        if (!TextUtils.isEmpty(orderDetailNew.getEndurance()))
            distanceString.append("约")
                    .append(FormatUtils.trimTrailingZeros(orderDetailNew.getEndurance()))
                    .append(getString(R.string.kilometre_txt));
        else
            distanceString.append("约0").append(getString(R.string.kilometre_txt));
        tvDistance.setText(distanceString.toString());
        // Tags are rebuilt from scratch each time, so reloads do not duplicate them; with no tags
        // the group is hidden.
        if (orderDetailNew.getTagMap() != null && orderDetailNew.getTagMap().size() > 0) {
            rgCarAttribute.removeAllViews();
            for (String tag : orderDetailNew.getTagMap()) {
                TextView tvTag = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_let_car_attribute_tag,
                        rgCarAttribute, false);
                tvTag.setText(tag);
                rgCarAttribute.addView(tvTag);
            }
        } else {
            rgCarAttribute.setVisibility(View.GONE);
        }
        // Status 100 shows the time area and starts the pick-up countdown from the order's
        // deadline.
        if (orderDetailNew.getStatus() == 100) {
            layTime.setVisibility(View.VISIBLE);
            deadlineMillis = orderDetailNew.getTakeTimetl();
            startCountdown();
        }
        tvInstantOrderCarNum.setText("" + orderDetailNew.getCarNo());
        // Power types 1 and 2 get their own plate background; other values keep the current one.
        switch (orderDetailNew.getPowerType()) {
            case 1:
                tvInstantOrderCarNum.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
                break;
            case 2:
                tvInstantOrderCarNum.setBackgroundResource(R.mipmap.icon_home_carlist_green);
                break;
        }
        // Loads the image again at high priority, only when a URL is present.
        if (!TextUtils.isEmpty(orderDetailNew.getPreviewImg())) {
            Picasso.with(GlobalContext.getInstance()).load(orderDetailNew.getPreviewImg()).placeholder(R.mipmap.icon_car_for_car_info_item).error(R.mipmap.icon_car_for_car_info_item).priority(Picasso.Priority.HIGH).into(imgCarType);
        }
        tvInstantOrderCarType.setText("" + orderDetailNew.getCarModelName());
        String takeTxt = TextUtils.isEmpty(orderDetailNew.getTakeParkinglot()) ? "未知" : orderDetailNew.getTakeParkinglot();
        tvInstantOrderTakeLetAddress.setText(takeTxt);
        String backTxt = TextUtils.isEmpty(orderDetailNew.getRetParkinglot()) ? "未知" : orderDetailNew.getRetParkinglot();
        tvInstantOrderReturnLetAddress.setText(backTxt);
        // Splits the time text just after its first "日": the part up to and including it is the
        // date, the rest the time. Without that character indexOf gives -1, so the date is empty
        // and the whole text becomes the time.
        tvTimeStartDate.setText(orderDetailNew.getTakeTime().substring(0, orderDetailNew.getTakeTime().indexOf("日") + 1));
        tvTimeStart.setText(orderDetailNew.getTakeTime().substring(orderDetailNew.getTakeTime().indexOf("日") + 1, orderDetailNew.getTakeTime().length()));
        // An empty return time shows as unknown and leaves the end time view untouched.
        if (orderDetailNew.getRettime().equals("")) {
            tvTimeEndDate.setText("未知");
        } else {
            tvTimeEndDate.setText(orderDetailNew.getRettime().substring(0, orderDetailNew.getRettime().indexOf("日") + 1));
            tvTimeEnd.setText(orderDetailNew.getRettime().substring(orderDetailNew.getRettime().indexOf("日") + 1, orderDetailNew.getRettime().length()));
        }
    }

    /**
     * With money owed and a channel chosen, the matching SDK is launched: bankType 1 and 3 use a
     * payment string, 2 the WeChat fields. Otherwise the server has already settled the order and
     * the user moves on.
     */
    @Override
    public void onPayCreated(BaseResult<PayBean> baseResult) {
        if (needPayAmount > 0 && bankType > 0) {
            PayBean payBean = baseResult.getData();
            switch (bankType) {
                case 1:
                    invokeThirdPartyPay(payBean.getUrlData());
                    break;
                case 2:
                    startWxPay(payBean);
                    break;
                case 3:
                    invokeThirdPartyPay(payBean.getTn());
                    break;
            }
        } else {
            if (subType == 1 && type == -2) {
                startActivity(InstantWaitCarActivity.newIntent(orderId, orderType, subType));
            } else if (orderStatus == 13) {
                startActivity(InstantWaitCarActivity.newIntent(orderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            }
            finish();
        }
    }

    /**
     * Example: totalFee 50, rebate 10, red packets 15, coins 20, balance 0 give needPayAmount 5
     * and a deducted label of 45.
     */
    final void refreshPayAmount() {
        needPayAmount = roundMoney(totalFee - couponAmount - redPacketAmount - rebateAmount - balanceAmount);
        tvInstantOrderNeedPayMoney.setText("¥" + formatMoney(needPayAmount));
        tvInstantOrderCutDownMoney.setText("已抵扣¥" + formatMoney(roundMoney(totalFee - needPayAmount)));
    }

    /**
     * Explains the promotion package rules in a dialog opened from the rebate tip.
     */
    final void showRebateTip() {
        DialogHelper.showFrameDialogWithListener(this, "说明",
                "促销包包含抵扣里程及抵扣时长（抵扣时长优先抵扣非闲时时间段），超出促销包产生的时长费及里程费按照标准时长费及里程费计价，可与其他活动叠加使用。",
                "我知道了", new InstantOrderPayClickListener2(this));
    }

    /**
     * Called after a successful cancellation: shows the cancel toast, returns to the home screen
     * with CLEAR_TOP so screens above it close, and finishes.
     */
    @Override
    public void onPayStarted() {
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Routes on the order state in the callback data and the same subType, type and status rules,
     * then closes this screen.
     */
    @Override
    public void onPayCallback(BaseResult<PayCallBackBean> baseResult) {
        PayCallBackBean payCallBackBean = baseResult.getData();
        if (payCallBackBean != null && payCallBackBean.getOrderState() == 7) {
            if (subType == 1 && type == -2) {
                startActivity(InstantWaitCarActivity.newIntent(orderId, orderType));
            } else if (orderStatus == 13) {
                startActivity(InstantWaitCarActivity.newIntent(orderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            }
        } else {
            if (subType == 1 && type == -2) {
                startActivity(InstantWaitCarActivity.newIntent(orderId, orderType));
            } else if (orderStatus == 13) {
                startActivity(InstantWaitCarActivity.newIntent(orderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            }
        }
        finish();
    }

    /**
     * Reads payError as the penalty amount and shows it in red inside a cancellation warning;
     * confirming sends the cancel request with the order number. A null value shows nothing.
     */
    @Override
    public void showPayError(String payError) {
        if (payError != null) {
            StyleText text;
            // Orders of type 1 name one account as the penalty source, all others a different one.
            if (orderDetail.getType() == 1) {
                text = new StyleText().append(
                        "你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除")
                        .append(payError + "元", new ForegroundColorSpan(0xffff0000))
                        .append("作为罚金");
            } else {
                text = new StyleText().append(
                        "你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从单位账户中扣除")
                        .append(payError + "元", new ForegroundColorSpan(0xffff0000))
                        .append("作为罚金");
            }

            new AlertDialogBuilder(this).setTitle("温馨提示").setMessage(text).setNegativeButton("继续使用", (di, i) -> di.dismiss()).setPositiveButton("确认取消", (di, i) -> {
                di.dismiss();
                presenter.submitCancelRequest(null, "", null, orderDetail.getOrderNo(), orderId, orderType);
            }).show();
        }
    }

    /**
     * Formats an amount with two decimal places.
     */
    String formatMoney(double amount) {
        // DecimalFormat uses half-even rounding and always keeps two decimals, so 3 becomes
        // "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(amount);
    }

    /**
     * Example: a deadline 90,500 ms ahead gives 90 seconds, since integer division drops the rest.
     * A deadline already past closes the order at once instead of counting.
     */
    private void startCountdown() {
        int left = (int) ((deadlineMillis - System.currentTimeMillis()) / 1000);
        if (left <= 0) {
            handleOrderTimeout();
        } else {
            // Stops any earlier countdown so two timers never update the screen at once.
            cancelCountdown();
            countdownSubscription = CountdownTimer.countdown(left)
                    .doOnSubscribe(new InstantOrderPayEmptyAction(this))
                    .subscribe(new InstantOrderPayCountdownObserver(this));
        }
    }

    /**
     * Does nothing when no countdown was started or it has already ended.
     */
    private void cancelCountdown() {
        if ((countdownSubscription != null) && (!countdownSubscription.isUnsubscribed())) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * Only modeOne orders time out here; other modes ignore an expired deadline.
     */
    final void handleOrderTimeout() {
        if (orderType == AppConstants.modeOne) {
            tvSomeNeedPayMessageTxt.setText("00:00");
            toastS("车辆规定时间内未取车，系统已取消");
            finish();
        }
    }

    /**
     * Rounds to cents, then formats with the order_money_only_double pattern and parses back.
     * Example: 12.345 gives Math.round(1234.5) = 1235, so 12.35.
     */
    final double roundMoney(double money) {
        return Double.parseDouble(
                String.format(getResources().getString(R.string.order_money_only_double), 0.01d * Math.round(100 * money)));
    }

    /**
     * Applies the balance to what rebate, red packets and coins leave and keeps the box state in
     * line. Callers must call refreshPayAmount afterwards, except in the fully covered case, which
     * refreshes itself.
     */
    final void updateBalanceCheck(boolean isChecked) {
        double deducted = roundMoney(rebateAmount + redPacketAmount + couponAmount);
        // Exact equality after rounding; when the other deductions cover the total, the balance is
        // cleared and its box disabled.
        if (deducted == totalFee) {
            balanceAmount = 0;
            cbCheckCommissionLeftMoney.setChecked(false);
            cbCheckCommissionLeftMoney.setText("");
            cbCheckCommissionLeftMoney.setEnabled(false);
            refreshPayAmount();
            return;
        }
        if (payDetail.getBalance() > 0) {
            cbCheckCommissionLeftMoney.setEnabled(true);
            if (isChecked) {
                // Example: totalFee 50 with 35 deducted and a balance of 40 gives balanceAmount
                // 15; a balance of 10 gives 10 and leaves 5 to pay.
                if (payDetail.getBalance() >= totalFee - deducted) {
                    balanceAmount = roundMoney(totalFee - deducted);
                    cbCheckCommissionLeftMoney.setText("-¥" + formatMoney(balanceAmount));
                } else {
                    balanceAmount = payDetail.getBalance();
                    cbCheckCommissionLeftMoney.setText("-¥" + formatMoney(balanceAmount));
                }
            } else {
                balanceAmount = 0;
                cbCheckCommissionLeftMoney.setText("");
            }
        } else {
            balanceAmount = 0;
            cbCheckCommissionLeftMoney.setChecked(false);
            cbCheckCommissionLeftMoney.setText("");
            cbCheckCommissionLeftMoney.setEnabled(false);
        }
    }

    /**
     * Recomputes the rebate from the checked package and then clears red packets, coins and
     * balance, because their caps were based on the old rebate. With several checked packages the
     * last one wins.
     */
    private void updateRebateSelection() {
        packageId = "";
        rebateAmount = 0;
        if (packageList != null && packageList.size() > 0) {
            for (InstantPayDetailBean.InstantPayPackageBean bean : packageList) {
                if (bean.isChecked()) {
                    packageId = bean.getPackageId();
                    // The package's rebate text is parsed as a number. Example: a rebate of 80 on
                    // a total of 60 gives rebateAmount 60.
                    if (Double.parseDouble(bean.getRebateAmount()) < payDetail.getTotal()) {
                        rebateAmount = Double.parseDouble(bean.getRebateAmount());
                    } else        //如果返的钱比费用总和多，则直接返总的费用
                    {
                        rebateAmount = payDetail.getTotal();
                    }
                }
            }
            // With packages present but none checked, red packet picking is enabled again.
            if (TextUtils.isEmpty(packageId)) {
                tvSelectRedPacketsForPay.setEnabled(true);
            }
        }
        if (rebateAmount == 0) {
            tvRebateAllFee.setVisibility(View.GONE);
        } else {
            tvRebateAllFee.setVisibility(View.VISIBLE);
            tvRebateAllFee.setText("-¥" + String.format("%.2f", rebateAmount));
        }
        // Zeroing these first means the check below measures room against the new rebate alone.
        if (redPacketAmount > 0) {
            redPacketAmount = 0;
            coinIds = null;
            tvSelectRedPacketsForPay.setText(new StyleText().append("有优惠券可用", new ForegroundColorSpan(Color.parseColor("#FF5253"))));
        }
        if (couponAmount > 0) {
            couponAmount = 0;
            cbCheckCouponForPay.setText(" ");
            cbCheckCouponForPay.setChecked(false);
        }
        if (balanceAmount > 0) {
            balanceAmount = 0;
            cbCheckCommissionLeftMoney.setText(" ");
            cbCheckCommissionLeftMoney.setChecked(false);
        }
        if (rebateAmount + redPacketAmount < totalFee) {
            if (payDetail.getCoupon() > 0) {
                cbCheckCouponForPay.setEnabled(true);
            }
            if (payDetail.getBalance() > 0) {
                cbCheckCommissionLeftMoney.setEnabled(true);
            }
        } else {
            cbCheckCouponForPay.setEnabled(false);
            cbCheckCommissionLeftMoney.setEnabled(false);
        }
        refreshPayAmount();
    }

    /**
     * Registers the app with the WeChat API and the result receiver before sending, so the result
     * broadcast is not missed. Every PayReq field comes from the server's PayBean; a null bean
     * stops with an error toast.
     */
    public void startWxPay(PayBean payBean) {
        if (payBean == null) {
            toastL("支付参数获取异常");
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        registerPayReceiver();
        this.payBean = payBean;
        PayReq request = new PayReq();
        request.appId = this.payBean.getAppid();
        request.partnerId = this.payBean.getPartnerid();
        request.prepayId = this.payBean.getPrepayid();
        request.nonceStr = this.payBean.getNoncestr();
        request.timeStamp = this.payBean.getTimestamp();
        request.packageValue = this.payBean.getPackageStr();
        request.sign = this.payBean.getSign();
        String wxpayNotice = "正在调起微信支付...";
        toastS(wxpayNotice);
        wxApi.sendReq(request);
    }

    /**
     * An empty payment string stops with an error toast. bankType 1 runs its payment on a new
     * thread so the call does not block the UI; bankType 3 starts the UnionPay plugin, whose
     * result returns in onActivityResult.
     */
    private void invokeThirdPartyPay(String info) {
        if (TextUtils.isEmpty(info)) {
            toastL("支付参数获取异常");
        } else if (bankType == 1) {
            InstantOrderAlipayRunnable alipayRunnable = new InstantOrderAlipayRunnable(this, info);
            new Thread(alipayRunnable).start();
        } else if (bankType == 3) {
            UPPayAssistEx.startPay(this, null, null, info, "00");
        }
    }

    /**
     * Receives the WeChat payment result broadcast registered in startWxPay.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Code "0" is reported as success with results true; any other or missing code
                // reloads the breakdown.
                if (!TextUtils.isEmpty(intent.getStringExtra("code")) && intent.getStringExtra("code").equals("0")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", true);
                    params.put("bankType", bankType);
                    params.put("orderId", orderId);
                    params.put("tradeType", orderType == AppConstants.modeOne ? 3 : 5);
                    presenter.fetchRefundInfo(params);
                } else {
                    requestPayDetail();
                }
            }
        }
    }
}
