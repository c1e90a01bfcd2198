/*
 * Shows one long-rent order fetched by id, totals what the user still owes, and sets up the title
 * actions and pay button that fit the order's status. The order id comes from the launching
 * intent, and fetchOrderDetail asks PayListPresenter for the detail. The view callback setData
 * passes each received detail to showOrderDetail. showOrderDetail resets totalFee, fills the views
 * and rebuilds orderParams from the fee fields. It then calls addOtherFeeItems and
 * refreshFeeAndButtons, which add to the same totalFee and orderParams, so that order of calls
 * must hold. The optional pick-up address and its fee live in takeAddress, takeVisitFeeAdded and
 * the check box, and onActivityResult adjusts them.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarNoBean;
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.changan.bean.LongRentOrderSomeOtherFeeBean;
import com.fendatix.changan.longrent.presenter.PayListPresenter;
import com.fendatix.changan.rxapp.RxLceSwipeRefreshActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.ui.activity.carcondition.CarConditionReportActivity;
import com.fendatix.changan.ui.activity.order.RouteMapEntryActivity;
import com.fendatix.changan.ui.activity.user.ReportAccidentActivity;
import com.fendatix.changan.ui.adapter.CarNumRecordAdapter;
import com.fendatix.changan.longrent.LongRentOrderView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.PublicIntentUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 长租订单详情
 */
public class LongRentOrderDetailActivity
        extends RxLceSwipeRefreshActivity<LongRentOrderDetailBean, LongRentOrderView, PayListPresenter> implements
        LongRentOrderView, View.OnClickListener {
    /**
     * Each view field is package-private and is assigned by
     * LongRentOrderDetailActivity$$ViewBinder from this package. The fields are null until that
     * binder has run, and null again after its unbind.
     */
    @Bind(R.id.tvLongOrderTip)
    TextView tvLongOrderTip;
    @Bind(R.id.tvLongOrderId)
    TextView tvLongOrderId;
    @Bind(R.id.tvLongOrderStatus)
    TextView tvLongOrderStatus;
    @Bind(R.id.tvCarModel)
    TextView tvCarModel;
    @Bind(R.id.tvTakeLongRentStore)
    TextView tvTakeLongRentStore;
    @Bind(R.id.tvReturnLongRentStore)
    TextView tvReturnLongRentStore;
    @Bind(R.id.tvTakeLongRentStorePhone)
    TextView tvTakeLongRentStorePhone;
    @Bind(R.id.tvReturnLongRentStorePhone)
    TextView tvReturnLongRentStorePhone;

    @Bind(R.id.tvLongRentTakeTimeTxt)
    TextView tvLongRentTakeTimeTxt;
    @Bind(R.id.tvLongRentTakeTime)
    TextView tvLongRentTakeTime;
    @Bind(R.id.tvLongRentReturnTimeTxt)
    TextView tvLongRentReturnTimeTxt;
    @Bind(R.id.tvLongRentReturnTime)
    TextView tvLongRentReturnTime;

    @Bind(R.id.linearLongRentActualTakeTime)
    LinearLayout linearLongRentActualTakeTime;
    @Bind(R.id.tvLongRentActualTakeTime)
    TextView tvLongRentActualTakeTime;
    @Bind(R.id.linearLongRentActualReturnTime)
    LinearLayout linearLongRentActualReturnTime;
    @Bind(R.id.tvLongRentActualReturnTime)
    TextView tvLongRentActualReturnTime;

    @Bind(R.id.tvLongRentDays)
    TextView tvLongRentDays;
    @Bind(R.id.linearCarNo)
    LinearLayout linearCarNo;
    @Bind(R.id.tvLongRentCarNo)
    TextView tvLongRentCarNo;
    @Bind(R.id.linearForReport)
    LinearLayout linearForReport;

    @Bind(R.id.tvPaymentCycleType)
    TextView tvPaymentCycleType;
    @Bind(R.id.linearLongRentSendCarToHome)
    LinearLayout linearLongRentSendCarToHome;
    @Bind(R.id.tvLongRentSendCarToHomeMoney)
    TextView tvLongRentSendCarToHomeMoney;
    @Bind(R.id.tvLongRentSendCarToHomeAddress)
    TextView tvLongRentSendCarToHomeAddress;
    @Bind(R.id.linearLongRentGoHomeTakeCar)
    LinearLayout linearLongRentGoHomeTakeCar;
    @Bind(R.id.tvLongRentGoHomeTakeCarMoney)
    TextView tvLongRentGoHomeTakeCarMoney;
    @Bind(R.id.cbLongRentGoHomeTakeCar)
    CheckBox cbLongRentGoHomeTakeCar;
    @Bind(R.id.tvLongRentGoHomeTakeCarAddress)
    TextView tvLongRentGoHomeTakeCarAddress;
    @Bind(R.id.tvLongOrderAllFee)
    TextView tvLongOrderAllFee;
    @Bind(R.id.tvGoPrePay)
    TextView tvGoPrePay;
    @Bind(R.id.linearNeedPay)
    LinearLayout linearNeedPay;
    @Bind(R.id.tvNeedPayTxt)
    TextView tvNeedPayTxt;
    @Bind(R.id.tvNeedPayMoney)
    TextView tvNeedPayMoney;
    @Bind(R.id.tvNeedPayTime)
    TextView tvNeedPayTime;
    @Bind(R.id.linearLongRentTakeVisitFee)
    LinearLayout linearLongRentTakeVisitFee;
    @Bind(R.id.tvLongRentTakeVisitFee)
    TextView tvLongRentTakeVisitFee;
    @Bind(R.id.linearLateFeeAndAll)
    LinearLayout linearLateFeeAndAll;
    @Bind(R.id.tvNeedPayAndLateFeeAll)
    TextView tvNeedPayAndLateFeeAll;
    @Bind(R.id.linearLongRentContinue)
    LinearLayout linearLongRentContinue;
    @Bind(R.id.tvLongRentContinueFee)
    TextView tvLongRentContinueFee;
    @Bind(R.id.tvLongRentContinueTime)
    TextView tvLongRentContinueTime;

    @Bind(R.id.linearLongRentContinueRisks)
    LinearLayout linearLongRentContinueRisks;
    @Bind(R.id.tvLongRentContinueRisksFee)
    TextView tvLongRentContinueRisksFee;
    @Bind(R.id.linearLongRentContinueReletDeductible)
    LinearLayout linearLongRentContinueReletDeductible;
    @Bind(R.id.tvLongRentContinueReletDeductibleFee)
    TextView tvLongRentContinueReletDeductibleFee;
    @Bind(R.id.rgLongRentOrderFee)
    FlowRadioGroup rgLongRentOrderFee;
    @Bind(R.id.tvDepositionCanPay)
    TextView tvDepositionCanPay;
    @Bind(R.id.btnSurePay)
    Button btnSurePay;
    @Bind(R.id.btnRefundDetail)
    Button btnRefundDetail;

    /**
     * 倒计时订阅事件
     */
    private Subscription countdownSubscription;
    /**
     * 订单id
     */
    long orderId;
    /**
     * Set only in showOrderDetail. The tip, action, fee and click code all read it without a null
     * check, so they rely on a detail having arrived first.
     */
    LongRentOrderDetailBean orderDetail;
    /**
     * Event string that finishThisActivity matches exactly. Posting it makes this screen reload
     * its detail; it does not close the screen.
     */
    public static final String FINISH_ACTION = "finishLongRentOrderDetailActivity";

    /**
     * 订单支付参数
     */
    HashMap<String, Object> orderParams;
    /**
     * Request code whose RESULT_OK result may carry the chosen pick-up address in the "address"
     * extra, read in onActivityResult.
     */
    private final static int REQUEST_SELECT_ADDRESS = 101;
    /**
     * 选择续租时间
     */
    private final static int REQUEST_SELECT_CONTINUE_TIME = 102;
    /**
     * 总费用
     */
    double totalFee = 0;
    /**
     * Pick-up address from the last REQUEST_SELECT_ADDRESS result, where null or empty means no
     * address. refreshFeeAndButtons adds the take-visit fee only when this is non-empty and the
     * check box is checked.
     */
    String takeAddress;
    /**
     * 是否回家取车费用已经被添加了
     */
    boolean takeVisitFeeAdded = false;

    /**
     * 车牌选择
     */
    private void showCarNoDialog(List<CarNoBean> carNoBeen) {
        // Bottom-style dialog that lists every plate of the order through CarNumRecordAdapter. Its
        // button gets a DismissDialogListener built with this dialog. onClick calls this only when
        // the list has more than one entry.
        final Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
        View v = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.car_num_list_layout_dialog, null);
        ListView lv = (ListView) v.findViewById(R.id.lvCarNo);

        lv.setAdapter(new CarNumRecordAdapter(this, carNoBeen, R.layout
                .recycler_item_long_rent_car_num_record));
        Button btnOk = (Button) v.findViewById(R.id.btnAgree);

        /**
         * 点击事件
         */
        btnOk.setOnClickListener(new DismissDialogListener(this, dialog));

        dialog.setContentView(v);//将布局设置给Dialog
        dialog.show();//显示对话框
    }

    /**
     * 获取未支付分期提示语
     *
     * @return
     */
    private String getUnpaidInstalmentTip() {
        // Builds a tip only when the instalment list has more than one stage. It scans in list
        // order and returns the text for the first entry whose detailPayStatus is 0. Example:
        // stage 1 paid and stage 2 unpaid gives the stage-2 text with that stage's start time. A
        // null list, a single-stage list or a fully paid list gives the empty string.
        if (orderDetail.getInstalmentList() != null && orderDetail.getInstalmentList().size() > 1) {
            for (int i = 0; i < orderDetail.getInstalmentList().size(); i++) {
                if (orderDetail.getInstalmentList().get(i).getDetailPayStatus() == 0) {
                    return "第" + orderDetail.getInstalmentList().get(i).getInstalmentStage() + "期费用请在" + orderDetail
                            .getInstalmentList().get(i).getInstalmentStartTime() + "前支付，逾期将产生滞纳金";
                }
            }
        }
        return "";
    }

    /**
     * 添加各种点击监听事件
     */
    private void bindClickListeners() {
        //回家还车点击
        cbLongRentGoHomeTakeCar.setOnCheckedChangeListener(new ReturnAddressCheckedListener(this));
        //取车地址点击监听
        tvLongRentGoHomeTakeCarAddress.setOnClickListener(new ReturnAddressClickListener(this));

    }

    /**
     * 盘点费用，add具体的费用项目、修改总费用等
     */
    final void refreshFeeAndButtons() {
        //订单详情重新加载中，等待showOrderDetail重新生成支付参数
        if (orderParams == null) {
            return;
        }
        //已完成的订单和取消的订单不显示所有操作
        if (orderDetail.getOrderStatus() == 8 || orderDetail.getOrderStatus() == 9) {
            // Order statuses 8 and 9 show only the refund-detail button. The early return skips
            // the take-visit fee, rounding and totalAmount entirely for them.
            btnRefundDetail.setVisibility(View.VISIBLE);
            btnSurePay.setVisibility(View.GONE);
            return;
        }
        //显示操作之前，先隐藏退款进度
        btnRefundDetail.setVisibility(View.GONE);

        //回家还车
        //如果用户选择了，回家还车，并且取车地址不为空，并且第一次添加回家还车费用
        if (cbLongRentGoHomeTakeCar.isChecked() && !TextUtils.isEmpty(takeAddress) && !takeVisitFeeAdded) {
            // The flag is set before the fee is added, so repeated calls cannot count the same
            // take-visit fare twice. It is cleared again only by showOrderDetail's checked-box
            // reset and by onActivityResult's no-data case.
            takeVisitFeeAdded = true;
            // Example: a totalFee of 300 plus a takeVisitFare of 50 gives 350.
            totalFee += orderDetail.getTakeVisitFare();

            //格式化小数，取2位
            totalFee = Double.parseDouble(String.format(Locale.US, getResources().getString(R.string.order_money_only_double),
                    Math.round(totalFee * 100) * 0.01));

            //4.1显示回家外送费用
            linearLongRentTakeVisitFee.setVisibility(View.VISIBLE);
            tvLongRentTakeVisitFee.setText(orderDetail.getTakeVisitFare() + "元");

            // This label is set here and again after the shared rounding below, so every path ends
            // with the same text.
            tvNeedPayAndLateFeeAll.setText(totalFee + "元");
            // takeAddr and takeVisitFare go into the payment parameters only while the box is
            // checked and the address is non-empty. In every other case the else branch removes
            // both keys.
            orderParams.put("takeAddr", takeAddress);
            //上门费
            orderParams.put("takeVisitFare", orderDetail.getTakeVisitFare());
        } else if (cbLongRentGoHomeTakeCar.isChecked() && !TextUtils.isEmpty(takeAddress)) {
            //上门费已添加，只更新取车地址
            orderParams.put("takeAddr", takeAddress);
            // Reached on later calls once the fare is already counted. The parameters are
            // rewritten without touching totalFee, so a newly chosen address replaces the old one.
            orderParams.put("takeVisitFare", orderDetail.getTakeVisitFare());
        } else {
            //总之，当不进入上面的判端的时候，就直接删除了回家还车的东西
            if (orderParams.containsKey("takeAddr")) {
                orderParams.remove("takeAddr");
            }
            if (orderParams.containsKey("takeVisitFare")) {
                orderParams.remove("takeVisitFare");
            }
        }

        //4.2格式化小数，取2位
        totalFee = Double.parseDouble(String.format(Locale.US, getResources().getString(R.string.order_money_only_double),
                Math.round(totalFee * 100) * 0.01));
        // totalFee is rounded to cents just above. For 123.456, Math.round(12345.6) is 12346, and
        // 12346 × 0.01 is about 123.46. That value is then formatted with the
        // order_money_only_double resource in Locale.US, so the decimal separator is '.' and
        // parseDouble can read it back. The rounded value is sent as totalAmount.
        orderParams.put("totalAmount", totalFee);
        tvNeedPayAndLateFeeAll.setText(totalFee + "元");
        //04 如果总费用大于0，显示底部所有的操作
        if (totalFee > 0) {
            linearLateFeeAndAll.setVisibility(View.VISIBLE);
        } else {
            linearLateFeeAndAll.setVisibility(View.GONE);
        }

        //支付按钮文字
        btnSurePay.setText("支付费用");

        //如果是待支付第一期账单， 并且押金付款状态未付款，显示框提交申请+押金支付
        if (orderDetail.getOrderStatus() == 1 && orderDetail.getOrderPayStatus() == 0 && orderDetail
                .getDepositStatus() == 0 && orderDetail.getDeposit() > 0 && orderDetail
                .getDepositAvailable() < orderDetail.getDeposit()) {
            //1.显示支付按钮
            btnSurePay.setVisibility(View.VISIBLE);
            //添加支付押金监听事件
            btnSurePay.setOnClickListener(new PayDepositClickListener(this));
            // This branch covers an unpaid first bill whose deposit exceeds the available balance,
            // and the button then pays through PayDepositClickListener. The return skips the
            // checks below. The button therefore stays visible even when totalFee is 0, and
            // tvDepositionCanPay keeps whatever visibility it had before.
            return;
        } else if (orderDetail.getOrderStatus() == 1 && orderDetail.getDepositStatus() == 0 && orderDetail
                .getDeposit() > 0 && orderDetail.getDepositAvailable() >= orderDetail.getDeposit()) {
            // When the balance covers the deposit, the label shows both amounts. The balance goes
            // through %.2f in the default locale, for example 3000 becomes "3000.00".
            tvDepositionCanPay.setText(
                    "押金余额" + String.format("%.2f", orderDetail.getDepositAvailable()) +
                            "元，已抵扣" + orderDetail.getDeposit() + "元");
            tvDepositionCanPay.setVisibility(View.VISIBLE);
        } else {
            tvDepositionCanPay.setVisibility(View.GONE);
        }

        //有待支付费用时显示支付按钮
        if (totalFee > 0) {
            // Any other positive total pays through ViolationPayClickListener. Setting it replaces
            // the listener left by an earlier call, including the deposit one.
            btnSurePay.setVisibility(View.VISIBLE);
            btnSurePay.setOnClickListener(new ViolationPayClickListener(this));
        } else {
            btnSurePay.setVisibility(View.GONE);
        }
    }

    /**
     * 订单操作按钮显隐逻辑
     * 5.1 未支付显示取消订单
     */
    private void showOrderActions() {
        //订单取消按钮
        titleView.clearActions();
        //未支付并押金未付款 ，-- 已取消不在这里处理。
        if (orderDetail.getOrderStatus() == 1 && orderDetail.getDepositStatus() == 0) {
            //添加取消订单
            titleView.addAction("取消订单", new CancelOrderClickListener(this));
        }

        //租赁天数<29天 && 续租费用> 0时不能续租
        if (orderDetail.getOrderStatus() == 3 && orderDetail.getRentDays() < 29 && orderDetail.getContinueFee() > 0) {
            //已提交续租，显示[取消续租]按钮
            titleView.addAction("取消续租", new OrderDetailQueryClickListener(this));
            // An order in status 3 with fewer than 29 rent days and a pending continue fee gets
            // only the 取消续租 action. The method ends here, so 续租 cannot be offered alongside it.
            return;
        } else if (TextUtils.isEmpty(orderDetail.getReturnTime())) {
            // Without a planned return time there is nothing to compare against the clock, so no
            // 续租 action is added.
            return;
        }

        // The formatter is built without an explicit time zone, so the parsed instant uses the
        // device's default zone before it is compared with the current time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String times = orderDetail.getReturnTime();
        try {
            date = formatter.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //还车时间无法解析时不显示续租按钮
        if (date == null) {
            return;
        }

        // Prints the parsed milliseconds to standard output with no newline. Example for the check
        // below: status 3, 20 rent days, a return time one day ahead and timeoutFee 0 get the 續租
        // action. The same order with any timeout fee, or with 29 rent days, does not.
        System.out.print("Format To times:" + date.getTime());
        //租赁天数<29天时，判断预计还车时间是否大于当前时间
        if (orderDetail.getOrderStatus() == 3 && orderDetail.getRentDays() < 29 && date.getTime() > System
                .currentTimeMillis() && orderDetail.getTimeoutFee() == 0) {
            //未还车，预计还车时间大于当前时间，添加续租按钮
            titleView.addAction("续租", new RentPriceQueryClickListener(this));
        }
    }

    /**
     * 添加需要支付的其他费用
     */
    private void addOtherFeeItems() {
        // Must run after showOrderDetail has created orderParams. Each positive fee below is added
        // to totalFee, written to orderParams under its own key, and listed for display. Fees of
        // zero or less are skipped entirely.
        ArrayList<LongRentOrderSomeOtherFeeBean> otherFeeBeen = new ArrayList<>();
        //补租金差价
        if (orderDetail.getRentSupplyFare() > 0) {
            totalFee += orderDetail.getRentSupplyFare();
            orderParams.put("rentSupplyFare", orderDetail.getRentSupplyFare());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("补租金差价", orderDetail.getRentSupplyFare() + ""));
        }

        if (orderDetail.getTimeoutFee() > 0) {
            totalFee += orderDetail.getTimeoutFee();
            orderParams.put("timeoutFee", orderDetail.getTimeoutFee());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("超期租金", orderDetail.getTimeoutFee() + ""));
        }

        //滞纳金
        if (orderDetail.getLateFee() > 0) {
            totalFee += orderDetail.getLateFee();
            orderParams.put("lateFee", orderDetail.getLateFee());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("滞纳金", orderDetail.getLateFee() + ""));
        }

        if (orderDetail.getViolationDeposition() > 0) {
            totalFee += orderDetail.getViolationDeposition();
            orderParams.put("violationDeposition", orderDetail.getViolationDeposition());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("违章押金", orderDetail.getViolationDeposition() + ""));
        }

        //事故赔付
        if (orderDetail.getAccident() > 0) {
            totalFee += orderDetail.getAccident();
            orderParams.put("accident", orderDetail.getAccident());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("事故赔付", orderDetail.getAccident() + ""));
        }
        //差额=追加不计免赔
        if (orderDetail.getExcludingDeductible() > 0) {
            totalFee += orderDetail.getExcludingDeductible();
            orderParams.put("excludingDeductible", orderDetail.getExcludingDeductible());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("追加不计免赔", orderDetail.getExcludingDeductible() + ""));
        }
        //违章赔付
        if (orderDetail.getViolat() > 0) {
            totalFee += orderDetail.getViolat();
            orderParams.put("violat", orderDetail.getViolat());
            otherFeeBeen.add(new LongRentOrderSomeOtherFeeBean("违章赔付", orderDetail.getViolat() + ""));
        }
        //循环往flowRadioGroup中添加各种费用
        rgLongRentOrderFee.removeAllViews();
        // The group is emptied just above, before any rows are added. A reload therefore replaces
        // the rows instead of appending to them, and when no fee is positive the group stays
        // empty.
        if (otherFeeBeen.size() > 0) {
            for (LongRentOrderSomeOtherFeeBean feeBean : otherFeeBeen) {
                //将View添加到ViewGroup中
                View item = LayoutInflater.from(this).inflate(R.layout.layout_long_rent_order_fee_item,
                        rgLongRentOrderFee, false);
                // Each row is inflated with the group as parent but not attached, so the group's
                // layout parameters apply. The row is then added explicitly, and the fee text gets
                // a 元 suffix.
                TextView tvLongRentTitle = (TextView) item.findViewById(R.id.tvLongRentTitle);
                TextView tvLongRentFee = (TextView) item.findViewById(R.id.tvLongRentFee);
                tvLongRentTitle.setText(feeBean.getFeeTitle());
                tvLongRentFee.setText(feeBean.getFee() + "元");
                rgLongRentOrderFee.addView(item);
            }
        }
    }

    /**
     * 更新提示语
     */
    private void updateTipText() {
        //取消掉之前添加的倒计时
        cancelCountdown();

        // At the end, an empty tip hides tvLongOrderTip. Branches that start a countdown return
        // before that step, so it is skipped for them.
        String tip = "";
        //长租按照租期分为更长租和短租；租期：29天进行处理；还需要根据payCycleType支付周期，来确定订单状态
        if (orderDetail.getRentDays() <= 29) {
            // Orders of up to 29 rent days take this branch and longer ones take the else branch.
            // showOrderActions uses fewer than 29 days for its checks, so a 29-day order counts as
            // short here but not there.
            switch (orderDetail.getOrderStatus()) {
                case 1:
                    if (orderDetail.getOrderPayStatus() == 0) {
                        // An unpaid status-1 order shows a countdown instead of a fixed tip.
                        startCountdown();
                        return;
                    } else {
                        tip = "您已支付全部费用，请准时前往门店取车";
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (orderDetail.getContinueFee() > 0) {
                        tip = "您已提交续租申请，请在原还车时间前支付";
                    } else {
                        tip = "您已成功取车，请准时还车";
                    }
                    // This check comes after the continue-fee text, so a timeout fee wins.
                    // Example: continueFee 200 with timeoutFee 80 shows the overtime message.
                    if (orderDetail.getTimeoutFee() > 0) {
                        tip = "您已产生超期租金，请尽快支付并还车";
                    }
                    break;
                case 4:
                    break;
                case 5:
                    //订单已还车，并且押金未付
                    if (orderDetail.getViolationDeposition() > 0) {
                        tip = "您已还车成功，请支付违章押金";
                    }
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                default:
                    break;
            }
        } else {
            //长租
            switch (orderDetail.getOrderStatus()) {
                case 1:
                    // Cycle type 1 and every other cycle type both count down while unpaid. They
                    // differ only in the text shown once paid.
                    if (orderDetail.getPaymentCycleType() == 1) {
                        if (orderDetail.getOrderPayStatus() == 0) {
                            startCountdown();
                            return;
                        } else {
                            tip = "您已支付费用，请准时前往门店取车";
                        }
                    } else {
                        if (orderDetail.getOrderPayStatus() == 0) {
                            startCountdown();
                            return;
                        } else {
                            tip = "您已支付第1期费用，请准时前往门店取车";
                        }
                    }
                    break;
                case 2:
                    break;
                case 3:
                    //优先显示未支付分期提示语
                    tip = getUnpaidInstalmentTip();
                    // The helper is called a second time for this emptiness test. Later checks
                    // override earlier ones, so priority runs from the rent-supply difference,
                    // through timeout fee, late fee and unpaid instalment, down to the all-paid
                    // text. Example: lateFee 30 with timeoutFee 100 shows the timeout text.
                    if (TextUtils.isEmpty(getUnpaidInstalmentTip())) {
                        tip = "您已支付全部费用，请准时还车";
                    }
                    if (orderDetail.getLateFee() > 0) {
                        tip = "您已产生滞纳金，请尽快支付";
                    }
                    if (orderDetail.getTimeoutFee() > 0) {
                        tip = "您已产生超期租金，请尽快支付并还车";
                    }
                    //补租金差价
                    if (orderDetail.getRentSupplyFare() > 0) {
                        tip = "因您提前还车，请补租金差价";
                    }
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(tip)) {
            tvLongOrderTip.setVisibility(View.GONE);
        } else {
            tvLongOrderTip.setVisibility(View.VISIBLE);
            tvLongOrderTip.setText(tip);
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // countDays is a count of seconds: (delayTime − now) / 1000 with the fraction dropped.
        // Example: a delayTime 90,500 ms ahead gives 90. delayTime is compared with
        // System.currentTimeMillis, so it is treated as epoch milliseconds.
        int countDays = (int) ((orderDetail.getDelayTime() - System.currentTimeMillis()) / 1000);
        // At or past the deadline, no countdown starts and the tip is hidden.
        if (countDays <= 0) {
            tvLongOrderTip.setVisibility(View.GONE);
            return;
        }
        // The subscription is kept so cancelCountdown can stop it on the next updateTipText and in
        // onDestroy. EmptyActionListener runs on subscribe, and OrderCountdownSubscriber receives
        // the emitted values.
        countdownSubscription = CountdownTimer.countdown(countDays)
                .doOnSubscribe(new EmptyActionListener(this))
                .subscribe(new OrderCountdownSubscriber(this));
    }

    /**
     * 获取长租订单详情
     */
    final void fetchOrderDetail(boolean pullToRefresh) {
        // Clearing the field marks a reload in progress. refreshFeeAndButtons then returns early
        // until showOrderDetail builds the next map.
        orderParams = null;
        // This local map shadows the field. It holds only the request's access_token and orderId,
        // goes to the presenter, and is never stored in the field.
        HashMap<String, Object> orderParams = new HashMap<>();
        orderParams.put("access_token", GlobalContext.getInstance().getUserToken());
        orderParams.put("orderId", orderId);
        // pullToRefresh is passed straight through. Reloads after events, results and
        // cancellations pass false.
        presenter.loadPayList(orderParams, pullToRefresh);
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Skips when no countdown was started or it has already ended, so it can be called on
        // every tip refresh and again on destroy.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    @Override
    public View getBottomView() {
        // Both view getters inflate a new view with no parent on every call, so the root's layout_
        // attributes take effect only once a container adds the view.
        return getLayoutInflater().inflate(R.layout.layout_long_order_detail_bottom_view, null);
    }

    @Override
    public View getTopView() {
        return getLayoutInflater().inflate(R.layout.activity_long_rent_order_detail, null);
    }

    /**
     * 收到刷新事件时重新加载订单详情
     *
     * @param isFinish
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String isFinish) {

        // EventBus delivers this on the main thread. Any String event reaches the method, but only
        // an exact FINISH_ACTION triggers a reload, and the activity is not finished.
        if (!TextUtils.isEmpty(isFinish) && (isFinish.equals(FINISH_ACTION))) {
            fetchOrderDetail(false);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleView.setTitle("订单详情");
        titleView.setLeftButtonIcon(R.mipmap.icon_newback, new TitleBackListener(this));
        //接受已下单订单id
        orderId = getIntent().getLongExtra("longRentOrderId", 0);
        // orderId must be read before this reload, because fetchOrderDetail sends it. A launch
        // without the "longRentOrderId" extra sends 0.
        reload();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // First load and pull-to-refresh share one request path through fetchOrderDetail.
        fetchOrderDetail(pullToRefresh);
    }

    /**
     * 解决回家还车时，如果用户点击适用新地址按钮返回时，checkBox未被选中
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, so the check box, address and fee
        // keep their current state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_ADDRESS:
                // With no data, the take-visit fare is taken back off if it was counted, for
                // example 350 back to 300 with a fare of 50. The box is then cleared, the address
                // hidden and takeAddress dropped.
                if (data == null) {
                    if (takeVisitFeeAdded) {
                        takeVisitFeeAdded = false;
                        totalFee -= orderDetail.getTakeVisitFare();
                        //隐藏回家外送费用
                        linearLongRentTakeVisitFee.setVisibility(View.GONE);
                        tvNeedPayAndLateFeeAll.setText(totalFee + "元");
                    }
                    // setChecked(false) notifies the ReturnAddressCheckedListener when the state
                    // changes. The refresh below then takes the else branch and removes takeAddr
                    // and takeVisitFare from orderParams.
                    cbLongRentGoHomeTakeCar.setChecked(false);
                    tvLongRentGoHomeTakeCarAddress.setVisibility(View.GONE);
                    takeAddress = null;
                    refreshFeeAndButtons();
                    return;
                }
                // A non-empty address checks the box and refreshes, so the fare is counted once.
                // An empty address unchecks the box and hides the field without a refresh.
                takeAddress = data.getStringExtra("address");
                if (TextUtils.isEmpty(takeAddress)) {
                    cbLongRentGoHomeTakeCar.setChecked(false);
                    tvLongRentGoHomeTakeCarAddress.setVisibility(View.GONE);
                } else {
                    cbLongRentGoHomeTakeCar.setChecked(true);
                    tvLongRentGoHomeTakeCarAddress.setVisibility(View.VISIBLE);
                    tvLongRentGoHomeTakeCarAddress.setText(takeAddress);
                    refreshFeeAndButtons();
                }
                break;
            case REQUEST_SELECT_CONTINUE_TIME:
                // After a continue time is chosen, the order is fetched again so the new fees
                // show.
                fetchOrderDetail(false);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the eleven ids bound for clicks. Every branch except the default reads orderDetail
     * and assumes it is set.
     */
    @OnClick({R.id.tvLongRentCarReport, R.id.tvReturnLongRentStore, R.id.tvLongRentAccidentReport, R.id
            .tvReturnLongRentStorePhone, R.id.tvTakeLongRentStore, R.id.tvTakeLongRentStorePhone, R.id.tvLongOrderAllFee, R.id.tvGoPrePay, R.id
                      .tvLongRentCarNo, R.id.btnSurePay, R.id.btnRefundDetail})
    @Override
    public void onClick(View v) {
        Intent intent;
        long carId = 0;
        switch (v.getId()) {
            case R.id.btnRefundDetail://长租退款详情
                startActivity(LongRentRefundDetailActivity.createIntent(orderDetail.getOrderId()));
                break;
            case R.id.tvGoPrePay://支付周期
            case R.id.tvLongOrderAllFee://费用明细
                startActivity(LongRentOrderPaymentCycleDetailActivity.createIntent(orderDetail));
                break;
            case R.id.tvLongRentCarNo://查看车牌号
                // The plate dialog opens only when there is more than one plate, because a single
                // plate is already shown in tvLongRentCarNo.
                if (orderDetail.getCscCarNoList() != null && orderDetail.getCscCarNoList().size() > 1) {
                    showCarNoDialog(orderDetail.getCscCarNoList());
                }
                break;
            case R.id.tvLongRentAccidentReport:
                if (orderDetail.getCscCarNoList() != null && orderDetail.getCscCarNoList().size() >= 1) {
                    // The last entry of cscCarNoList is used as the current car, the same one
                    // showOrderDetail displays. With no plates, carId stays 0.
                    carId = orderDetail.getCscCarNoList().get(orderDetail.getCscCarNoList().size() - 1).getCscId();
                }
                // Passes AppConstants.modeThree as the mode. The condition report below sends the
                // same value as bizType.
                this.startActivity(ReportAccidentActivity.newIntentWithObjectId(orderId, carId,
                        AppConstants.modeThree, orderDetail.getTakeStore()));

                break;
            case R.id.tvLongRentCarReport://车况上报
                if (orderDetail.getCscCarNoList() != null && orderDetail.getCscCarNoList().size() >= 1) {
                    carId = orderDetail.getCscCarNoList().get(orderDetail.getCscCarNoList().size() - 1).getCscId();
                }
                intent = new Intent(this, CarConditionReportActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("bizType", AppConstants.modeThree);
                intent.putExtra("orderId", orderId);
                intent.putExtra("takeStore", orderDetail.getTakeStore());
                intent.putExtra("form_tag", 1);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tvTakeLongRentStore: // 取车门店
                // 启动地图跳转地址，设置起止点相同，满足导航到的作用
                this.startActivity(RouteMapEntryActivity.newIntent(
                        new PoiItem("1", new LatLonPoint(orderDetail.getTakeStoreLat(), orderDetail.getTakeStoreLon()),
                                orderDetail.getTakeStoreName(), orderDetail.getTakeStoreName())));
                break;
            case R.id.tvTakeLongRentStorePhone: // 拨打电话
                // Uses Intent.ACTION_DIAL with a tel: URI. ACTION_DIAL fills the number into the
                // dialer without placing a call.
                PublicIntentUtils.startActionIntent(getRxContext(), Intent.ACTION_DIAL,
                        "tel:" + orderDetail.getTakeStorePhone());
                break;
            case R.id.tvReturnLongRentStore: // 还车门店
                // 启动地图跳转地址，设置起止点相同，满足导航到的作用
                this.startActivity(RouteMapEntryActivity.newIntent(
                        new PoiItem("1", new LatLonPoint(orderDetail.getReturnStoreLat(), orderDetail.getReturnStoreLon()),
                                orderDetail.getReturnStoreName(), orderDetail.getReturnStoreName())));
                break;
            case R.id.tvReturnLongRentStorePhone: // 拨打电话
                PublicIntentUtils.startActionIntent(getRxContext(), Intent.ACTION_DIAL,
                        "tel:" + orderDetail.getReturnStorePhone());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its subscription is not left running after the activity is
        // destroyed.
        cancelCountdown();
    }

    /**
     * The extra key "longRentOrderId" must stay equal to the one read in init, or the screen loads
     * order 0.
     */
    public static Intent newIntent(long orderId) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentOrderDetailActivity.class);
        intent.putExtra("longRentOrderId", orderId);
        return intent;
    }

    @Override
    protected PayListPresenter createPresenter() {
        return new PayListPresenter();
    }

    @Override
    public void displayNoOrder() {
        // Both cancel callbacks show a toast and then reload with pull-to-refresh off, so the
        // changed status redraws.
        toastS("取消成功");
        fetchOrderDetail(false);
    }

    @Override
    public void setData(LongRentOrderDetailBean d) {
        // Every delivered detail goes through showOrderDetail, which rebuilds totals and
        // parameters from scratch.
        showOrderDetail(d);
    }

    @Override
    public void displayOrderResult(BaseResult res) {
        toastS("订单取消成功");
        fetchOrderDetail(false);
    }


    /**
     * 显示订单详情
     */
    public void showOrderDetail(LongRentOrderDetailBean detailBean) {
        //订单详情
        orderDetail = detailBean;
        //初始化总费用金额为0元
        totalFee = 0;
        //更新提示信息
        updateTipText();
        //显示订单详情操作
        showOrderActions();
        //添加回家取车点击监听
        bindClickListeners();

        // The calls above depend on their order. updateTipText and showOrderActions read the
        // orderDetail just assigned, and bindClickListeners sets the same two listeners again on
        // every load.
        tvLongOrderId.setText("订单号:" + detailBean.getOrderCode());
        tvLongOrderStatus.setText(detailBean.getStatusTxt());
        tvCarModel.setText(detailBean.getCscmName());
        tvTakeLongRentStore.setText(detailBean.getTakeStoreName());
        tvReturnLongRentStore.setText(detailBean.getReturnStoreName());
        tvTakeLongRentStorePhone.setText(detailBean.getTakeStorePhone());
        tvReturnLongRentStorePhone.setText(detailBean.getReturnStorePhone());
        //租赁时间
        if (detailBean.getRentDays() <= 29) {//短租
            //未提车时
            if (detailBean.getOrderStatus() == 1 || detailBean.getOrderStatus() == 2 || detailBean.getOrderStatus() ==
                    10) {
                // A short rent before pick-up (statuses 1, 2 and 10) shows the planned times.
                tvLongRentTakeTimeTxt.setText("预计取车时间");
                tvLongRentTakeTime.setText(detailBean.getTakeTime());

                tvLongRentReturnTimeTxt.setText("预计还车时间");
                tvLongRentReturnTime.setText(detailBean.getReturnTime());
                //已经提车或还车的
            } else if (detailBean.getOrderStatus() == 3 || detailBean.getOrderStatus() == 4) {

                tvLongRentTakeTimeTxt.setText("实际取车时间");
                tvLongRentTakeTime.setText("" + detailBean.getActualTakeTime());

                tvLongRentReturnTimeTxt.setText("预计还车时间");
                tvLongRentReturnTime.setText(detailBean.getActualReturnTime());
            } else {//详情通用
                tvLongRentTakeTimeTxt.setText("实际取车时间");
                tvLongRentTakeTime.setText("" + detailBean.getActualTakeTime());
                tvLongRentReturnTimeTxt.setText("实际还车时间");
                tvLongRentReturnTime.setText("" + detailBean.getActualReturnTime());
            }
        } else {//长租
            // A long rent always shows the planned times in the main rows and uses separate rows
            // for the actual times.
            tvLongRentTakeTime.setText(detailBean.getTakeTime());
            tvLongRentReturnTime.setText(detailBean.getReturnTime());

            if (detailBean.getOrderStatus() == 1 || detailBean.getOrderStatus() == 2 || detailBean
                    .getOrderStatus() == 10) {
                //显示实际取车和实际还车再此处让他隐藏
                linearLongRentActualTakeTime.setVisibility(View.GONE);
                linearLongRentActualReturnTime.setVisibility(View.GONE);
            } else if (detailBean.getOrderStatus() == 3 || detailBean.getOrderStatus() == 4 || detailBean
                    .getOrderStatus() == 7) {
                //显示实际取车
                linearLongRentActualTakeTime.setVisibility(View.VISIBLE);
                // Statuses 3, 4 and 7 reveal only the actual pick-up row. Statuses outside 1, 2
                // and 10 reveal only the actual return row, and neither branch hides the other
                // row.
                tvLongRentActualTakeTime.setText("" + detailBean.getActualTakeTime());
            } else {
                //其他状态显示实际还车
                linearLongRentActualReturnTime.setVisibility(View.VISIBLE);
                tvLongRentActualReturnTime.setText("" + detailBean.getActualReturnTime());
            }
        }

        tvLongRentDays.setText(detailBean.getRentDays() + "天");
        //已提车
        if (detailBean.getOrderStatus() == 3 || detailBean.getOrderStatus() == 4 || detailBean
                .getOrderStatus() == 5 ||
                detailBean.getOrderStatus() == 6 || detailBean.getOrderStatus() == 7) {
            // Statuses 3 to 7 show the plate of the last list entry. With more than one entry, the
            // icon_order_go_right drawable is added to the plate view.
            linearCarNo.setVisibility(View.VISIBLE);
            if (detailBean.getCscCarNoList() != null && detailBean.getCscCarNoList().size() >= 1) {
                tvLongRentCarNo.setText(detailBean.getCscCarNoList().get(detailBean.getCscCarNoList().size() - 1)
                        .getCscCarNo());
                if (detailBean.getCscCarNoList().size() > 1) {
                    AppUtils.setCompoundDrawable(this, tvLongRentCarNo, R.mipmap.icon_order_go_right, 3);
                }
            }
        } else {//未提车
            linearCarNo.setVisibility(View.GONE);
        }

        //订单状态为已取车未还车时显示车况上报
        if (detailBean.getOrderStatus() == 3) {
            linearForReport.setVisibility(View.VISIBLE);
        } else {
            linearForReport.setVisibility(View.GONE);
        }

        //支付周期
        tvPaymentCycleType.setText(detailBean.getPayCycleStr());

        // A fresh map replaces the field here, which ends the reload state set by
        // fetchOrderDetail. Everything from here on adds to this map and to totalFee.
        orderParams = new HashMap<>();
        orderParams.put("access_token", GlobalContext.getInstance().getUserToken());
        //处理订单ID
        orderParams.put("orderId", detailBean.getOrderId());


        //在未提车的时候，显示
        if (detailBean.getOrderStatus() == 1 && detailBean.getOrderPayStatus() == 0) {
            //保险（免赔费）
            if (detailBean.getDeductibleFare() > 0) {
                // Only a status-1 unpaid order counts these pre-pickup fees. Each positive fee
                // adds to totalFee and to orderParams.
                totalFee += detailBean.getDeductibleFare();
                orderParams.put("deductibleFare", detailBean.getDeductibleFare());
            }
            //异地取还车费用
            if (detailBean.getRemoteReturnFare() > 0) {
                totalFee += detailBean.getRemoteReturnFare();
                orderParams.put("remoteReturnFare", detailBean.getRemoteReturnFare());
            }
            //门店还车费用
            if (detailBean.getLocalReturnFare() > 0) {
                totalFee += detailBean.getLocalReturnFare();
                orderParams.put("localReturnFare", detailBean.getLocalReturnFare());
            }
            //基本险
            if (detailBean.getBasicRisks() > 0) {
                totalFee += detailBean.getBasicRisks();
            }
            orderParams.put("basicRisks", detailBean.getBasicRisks());//基本险字段必传
            //整备费
            if (detailBean.getVehiclePrepare() > 0) {
                totalFee += detailBean.getVehiclePrepare();
                orderParams.put("vehiclePrepare", detailBean.getVehiclePrepare());
            }
            //取车夜间服务费
            if (detailBean.getTakeNightService() > 0) {
                totalFee += detailBean.getTakeNightService();
                orderParams.put("takeNightService", detailBean.getTakeNightService());
            }
            //还车夜间服务费
            if (detailBean.getReturnNightService() > 0) {
                totalFee += detailBean.getReturnNightService();
                orderParams.put("returnNightService", detailBean.getReturnNightService());
            }
        }
        // 上门外送费用 sendVisit
        if (detailBean.getSendVisit() == 1) {
            //送车上门未完成状态
            if (detailBean.getOrderStatus() == 1) {
                //待支付时把送车费用加到总费用中
                if (detailBean.getOrderPayStatus() == 0) {
                    // The home delivery fare is counted only while unpaid. A paid status-1 order
                    // still shows the row and price but adds nothing.
                    totalFee += detailBean.getHomeDeliveryFare();
                    orderParams.put("homeDeliveryFare", detailBean.getHomeDeliveryFare());
                }
                linearLongRentSendCarToHome.setVisibility(View.VISIBLE);
                tvLongRentSendCarToHomeMoney.setText("(" + detailBean.getHomeDeliveryFare() + "元/次)");
                tvLongRentSendCarToHomeAddress.setText(detailBean.getSendAddr());
            } else {
                //其他订单状态
                linearLongRentSendCarToHome.setVisibility(View.GONE);
            }
        }
        //回家取车
        linearLongRentTakeVisitFee.setVisibility(View.GONE);
        // A takeVisit of 0 means the take-visit option is offered only for status 3 with store
        // pick-up. Any other value means the service was already chosen, so the row shows the
        // saved address and hides the check box.
        if (detailBean.getTakeVisit() == 0) {
            //提车后未还车的状态显示
            if (detailBean.getOrderStatus() == 3) {
                //如果有门店取车
                if (detailBean.getStoreTakeCar() == 1) {
                    //如果已经选择了回家取车，但刚接口刷新了，那么应该把checkbox置为不选
                    if (cbLongRentGoHomeTakeCar.isChecked()) {
                        //上门费添加标志重置为false
                        takeVisitFeeAdded = false;
                        // Unchecking after a reload matters because showOrderDetail has just
                        // zeroed totalFee. Resetting the flag lets refreshFeeAndButtons count the
                        // fare again if the user selects it again.
                        cbLongRentGoHomeTakeCar.setChecked(false);
                    }
                    //如果支付周期为 单次支付
                    if (detailBean.getPaymentCycleType() == 1) {
                        // Single-payment orders (paymentCycleType 1) offer take-visit right away.
                        // Instalment orders offer it only when the last list entry is paid, which
                        // requires a non-null list to be non-empty.
                        linearLongRentGoHomeTakeCar.setVisibility(View.VISIBLE);
                        tvLongRentGoHomeTakeCarMoney.setText("(" + detailBean.getTakeVisitFare() + "元/次)");
                        tvLongRentGoHomeTakeCarAddress.setVisibility(View.GONE);
                    } else {
                        //如果是分期支付，并且付完了， 需要加上回家取车
                        if (detailBean.getInstalmentList() != null && detailBean.getInstalmentList().get(detailBean
                                .getInstalmentList().size() - 1).getDetailPayStatus() == 1) {
                            linearLongRentGoHomeTakeCar.setVisibility(View.VISIBLE);
                            tvLongRentGoHomeTakeCarMoney.setText("(" + detailBean.getTakeVisitFare() + "元/次)");
                            tvLongRentGoHomeTakeCarAddress.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //没有门店取车
                    linearLongRentGoHomeTakeCar.setVisibility(View.GONE);
                }
            }
        } else { //使用了回家取车
            linearLongRentGoHomeTakeCar.setVisibility(View.VISIBLE);
            tvLongRentGoHomeTakeCarMoney.setText("(" + detailBean.getTakeVisitFare() + "元/次)");
            cbLongRentGoHomeTakeCar.setVisibility(View.GONE);
            tvLongRentGoHomeTakeCarAddress.setVisibility(View.VISIBLE);
            tvLongRentGoHomeTakeCarAddress.setText(detailBean.getTakeAddr());
        }

        // The total label shows the server's totalAmount, not the locally summed totalFee.
        tvLongOrderAllFee.setText(detailBean.getTotalAmount() + "元");

        //长租分期-需要支付
        if (detailBean.getNeedPayInstalment() != null) {
            //根据长租分期列表第一项是否已支付、最后一期是否已支付，显示or隐藏 支付周期
            if (detailBean.getInstalmentList().get(0).getDetailPayStatus() == 0 || detailBean.getInstalmentList().get
                    (detailBean.getInstalmentList().size() - 1).getDetailPayStatus() == 1) {
                // This branch runs only when needPayInstalment is set, and it indexes the first
                // and last entries of instalmentList, so that list must be non-null and non-empty.
                // The pay-cycle link shows only between the two ends. Example: with stages 1 and 2
                // paid and stage 3 unpaid it shows; with stage 1 unpaid or stage 3 paid it hides.
                tvGoPrePay.setVisibility(View.GONE);
            } else {
                tvGoPrePay.setVisibility(View.VISIBLE);
            }
            //显示应支付分期金额
            linearNeedPay.setVisibility(View.VISIBLE);
            //加上应支付分期金额
            totalFee += detailBean.getNeedPayInstalment().getDetailAmount();
            //应支付分期的费用
            orderParams.put("instalmentFare", detailBean.getNeedPayInstalment().getDetailAmount());
            tvNeedPayTxt.setText("第" + detailBean.getNeedPayInstalment().getInstalmentStage() + "期应付租金");
            tvNeedPayMoney.setText(detailBean.getNeedPayInstalment().getDetailAmount() + "元");
            tvNeedPayTime.setText(detailBean.getNeedPayInstalment().getInstalmentStartTime() + "～" + detailBean
                    .getNeedPayInstalment().getInstalmentEndTime());

            //第一期未支付时提交押金
            if (detailBean.getInstalmentList().get(0).getDetailPayStatus() == 0) {
                // The deposit parameter is sent while stage 1 is unpaid, but it is not added to
                // totalFee.
                orderParams.put("deposit", detailBean.getDeposit());
            }
        } else {
            //没有分期支付
            tvGoPrePay.setVisibility(View.GONE);
            //隐藏应支付分期金额
            linearNeedPay.setVisibility(View.GONE);
            //如果是待支付订单，并且订单未支付
            if (detailBean.getOrderStatus() == 1 && detailBean.getOrderPayStatus() == 0) {
                // Without instalments, an unpaid status-1 order pays the full rent fare. Here too
                // the deposit goes only into the parameters.
                totalFee += detailBean.getCarRentFare();
                orderParams.put("carRentFare", detailBean.getCarRentFare());
                //押金
                orderParams.put("deposit", detailBean.getDeposit());
            }
        }
        //续租费用
        if (detailBean.getContinueFee() > 0) {
            // The continue row spans from the current return time to the new continue time.
            linearLongRentContinue.setVisibility(View.VISIBLE);
            totalFee += detailBean.getContinueFee();
            orderParams.put("continueFee", detailBean.getContinueFee());
            tvLongRentContinueFee.setText(detailBean.getContinueFee() + "元");
            tvLongRentContinueTime.setText(detailBean.getReturnTime() + "～" + detailBean.getContinueTime());
        } else {
            linearLongRentContinue.setVisibility(View.GONE);
        }
        //保险信息变更费用
        if (detailBean.getReletBasicRisks() > 0) {
            // The row text comes from reletBasicRisksDesc, not from the numeric fee that is added.
            linearLongRentContinueRisks.setVisibility(View.VISIBLE);
            totalFee += detailBean.getReletBasicRisks();
            orderParams.put("reletBasicRisks", detailBean.getReletBasicRisks());

            tvLongRentContinueRisksFee.setText(detailBean.getReletBasicRisksDesc());
        } else {
            linearLongRentContinueRisks.setVisibility(View.GONE);
        }
        // 续租免赔费-差额=追加不计免赔 字段paramter：deductibleFare
        if (detailBean.getReletDeductible() > 0) {
            linearLongRentContinueReletDeductible.setVisibility(View.VISIBLE);
            totalFee += detailBean.getReletDeductible();
            // This uses the same deductibleFare key as the pre-pickup deductible. If both are
            // positive, this value replaces the earlier one in orderParams, while both stay added
            // to totalFee.
            orderParams.put("deductibleFare", detailBean.getReletDeductible());
            tvLongRentContinueReletDeductibleFee.setText(detailBean.getReletDeductibleDesc());
        } else {
            linearLongRentContinueReletDeductible.setVisibility(View.GONE);
        }
        // Extra fees are added last. refreshFeeAndButtons then adds any take-visit fare, rounds,
        // and stores totalAmount, so it must follow every addition above.
        addOtherFeeItems();
        //04.1 刷新费用，重置按钮的显示
        refreshFeeAndButtons();
    }

    /**
     * Receives a start and end date and opens the continue-time picker for
     * REQUEST_SELECT_CONTINUE_TIME. An OK result then reloads the order in onActivityResult.
     */
    @Override
    public void displayOrderMessage(String startDate, String endDate) {
        // 选择续租时间
        startActivityForResult(SelectContinueTimeFromCalendarActivity.newIntent(orderDetail.getOrderId(),orderDetail
                .getTakeTime(), orderDetail.getReturnTime(), orderDetail.getReturnStoreTradeStartTime(), orderDetail.getReturnStoreTradeEndTime(), startDate, endDate),
                REQUEST_SELECT_CONTINUE_TIME);
    }
}
