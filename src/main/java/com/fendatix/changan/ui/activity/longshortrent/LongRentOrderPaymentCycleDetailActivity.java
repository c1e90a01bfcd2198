/*
 * Shows a long-rent order's instalment breakdown: total, paid and unpaid amounts, the cycle type
 * and count, and a list of instalments whose first row also carries the order's surcharges. The
 * order bean arrives as a Parcelable extra written by createIntent, and init reads it before
 * filling the header and building the list. Selected instalment ids are held as one comma-joined
 * string in separator, read by updatePayButtonText and goPrePay. goPrePay sums the selected
 * amounts and hands the ids, the total, the token and the order id to the payment screen.
 * onRestart rebuilds the list and clears the selection, and an EventBus String equal to TAG closes
 * the screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.changan.longrent.presenter.PayConfirmPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分期明细页面，长租订单所有租金分期的明细展示
 */
public class LongRentOrderPaymentCycleDetailActivity extends DkBaseActivity {
    /**
     * Also the key checked by finishThisActivity: a posted String equal to this value closes the
     * screen.
     */
    public static final String TAG = "LongRentOrderPaymentCycleDetailActivity";
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvLongRentOrderTotalAmount)
    TextView tvLongRentOrderTotalAmount;
    @Bind(R.id.tvLongRentPaidAmount)
    TextView tvLongRentPaidAmount;
    @Bind(R.id.tvLongRentUnpaidAmount)
    TextView tvLongRentUnpaidAmount;
    @Bind(R.id.tvPaymentCycleType)
    TextView tvPaymentCycleType;
    @Bind(R.id.tvPaymentCycleNum)
    TextView tvPaymentCycleNum;
    @Bind(R.id.btnSurePay)
    Button btnSurePay;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private LongRentOrderDetailBean orderDetail;
    private List<LongRentInstalmentDetailBean> instalmentList;
    /**
     * 选中的每期id，以逗号分隔，点击支付时传递给后台
     */
    String separator = ",";
    /**
     * Total of the selected instalments, computed and rounded in goPrePay just before payment
     * starts and reset to zero in onRestart.
     */
    private double prePayMoney = 0.00d;

    /**
     * Chooses the pay button label from the number of ids in separator. Example: ",12,13," trims
     * to "12,13" and splits into two ids, giving the early-pay label; the initial "," trims to ""
     * and still yields a one-element array, giving the plain pay label.
     */
    final void updatePayButtonText() {
        int payLen = splitIds(separator).length;
        if (payLen == 1) {
            btnSurePay.setText("支付");
        } else if (payLen > 1) {
            btnSurePay.setText("提前支付");
        }
    }

    /**
     * 订单状态为8或9时隐藏支付按钮
     */
    private void hidePayButtonIfClosed() {
        // Only ever hides the button, and nothing in this class makes it visible again, so a
        // button hidden earlier in showOrderInfo stays hidden even when this check does not match.
        if (orderDetail.getOrderStatus() == 8 || orderDetail.getOrderStatus() == 9) {
            btnSurePay.setVisibility(View.GONE);
        }
    }

    private void showOrderInfo() {
        // Amounts are concatenated into strings with no money formatting applied.
        tvLongRentOrderTotalAmount.setText(orderDetail.getTotalAmount() + "");
        tvLongRentPaidAmount.setText(orderDetail.getPaidAmount() + "");
        tvLongRentUnpaidAmount.setText(orderDetail.getUnpaidAmount() + "");
        tvPaymentCycleType.setText(orderDetail.getPayCycleStr());
        // With two or more instalments the count label shows, and the button is hidden when the
        // first instalment's pay status is 0 or the last one's is 1. A null list or a single
        // instalment hides both the count label and the button.
        if (orderDetail.getInstalmentList() != null && orderDetail.getInstalmentList().size() > 1) {
            tvPaymentCycleNum.setText("(共" + orderDetail.getInstalmentList().size() + "期)");
            if (orderDetail.getInstalmentList().get(0).getDetailPayStatus() == 0) {
                btnSurePay.setVisibility(View.GONE);
            }
            if (orderDetail.getInstalmentList().get(orderDetail.getInstalmentList().size() - 1).getDetailPayStatus() == 1) {
                btnSurePay.setVisibility(View.GONE);
            }
        } else {
            tvPaymentCycleNum.setVisibility(View.GONE);
            btnSurePay.setVisibility(View.GONE);
        }
        //判断订单是否需要隐藏支付按钮
        hidePayButtonIfClosed();
    }

    /**
     * Reads the enclosing activity's orderDetail for surcharges and keeps its own list reference
     * to check the first instalment's pay status.
     */
    class LongRentInstalmentAdapter extends SuperAdapter<LongRentInstalmentDetailBean> {

        final LongRentOrderPaymentCycleDetailActivity activity = LongRentOrderPaymentCycleDetailActivity.this;
        List<LongRentInstalmentDetailBean> instalments;

        public LongRentInstalmentAdapter(Context context, List<LongRentInstalmentDetailBean> instalments, int layoutResId) {
            super(context, instalments, layoutResId);
            this.instalments = instalments;
        }


        @Override
        public void onBind(SuperViewHolder holder, int viewType, final int position, final LongRentInstalmentDetailBean bean) {
            //显示第几期
            holder.setText(R.id.tvLongRentInstalmentStage, (position + 1) + "");
            // TextUtils.isEmpty is true for null as well as "", so a missing time shows as blank
            // rather than "null".
            String startTime = "";
            String endTime = "";
            if (TextUtils.isEmpty(bean.getInstalmentStartTime())) {
                startTime = "";
            } else {
                startTime = bean.getInstalmentStartTime();
            }
            if (TextUtils.isEmpty(bean.getInstalmentEndTime())) {
                endTime = "";
            } else {
                endTime = bean.getInstalmentEndTime();
            }
            //显示每期的租赁时间
            holder.setText(R.id.tvInstalmentTimeDur, startTime + "～" + endTime);
            //费用明细的值
            //第一期的应付款需要加上各项附加费用
            if (position == 0) {
                // The first row adds each positive surcharge, plus the home-delivery fare only
                // when sendVisit is 1, to its own instalment amount.
                double all = 0.00d;
                if (orderDetail.getDeductibleFare() > 0)
                    all += orderDetail.getDeductibleFare();
                if (orderDetail.getRemoteReturnFare() > 0)
                    all += orderDetail.getRemoteReturnFare();
                if (orderDetail.getLocalReturnFare() > 0)
                    all += orderDetail.getLocalReturnFare();
                if (orderDetail.getBasicRisks() > 0)
                    all += orderDetail.getBasicRisks();
                if (orderDetail.getSendVisit() == 1)
                    all += orderDetail.getHomeDeliveryFare();
                if (orderDetail.getVehiclePrepare() > 0)
                    all += orderDetail.getVehiclePrepare();
                if (orderDetail.getTakeNightService() > 0)
                    all += orderDetail.getTakeNightService();
                if (orderDetail.getReturnNightService() > 0)
                    all += orderDetail.getReturnNightService();
                //加上分期的每期租金
                all += bean.getDetailAmount();
                // Rounds to cents, formats with the money format resource and parses back to a
                // double. Example: 1234.567 times 100 rounds to 123457, times 0.01 gives about
                // 1234.57; since the double is concatenated, a rounded 1234.5 shows as 1234.5 with
                // no trailing zero.
                holder.setText(R.id.tvLongRentDetailAmount, "¥" + Double.parseDouble(String.format(Locale.US, getResources().getString(R.string.order_money_only_double), (double) Math.round(all * 100) * 0.01)));
            } else {
                //直接显示每期的租金
                holder.setText(R.id.tvLongRentDetailAmount, "¥" + bean.getDetailAmount());
            }

            // Unpaid rows get a selection control, but it is wired only while the first
            // instalment's status is 1; otherwise both the control and the paid label are hidden.
            // Any other status shows the paid label.
            if (bean.getDetailPayStatus() == 0) {
                holder.setVisibility(R.id.tvCheckThisCyclePay, View.VISIBLE);
                holder.setVisibility(R.id.tvLongRentInstalmentHasPayed, View.GONE);
                if (instalments.get(0).getDetailPayStatus() == 1) {
                    holder.setOnClickListener(R.id.tvCheckThisCyclePay, new InstalmentCheckClickListener(this, position, bean, holder));
                } else {
                    holder.setVisibility(R.id.tvLongRentInstalmentHasPayed, View.GONE);
                    holder.setVisibility(R.id.tvCheckThisCyclePay, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.tvLongRentInstalmentHasPayed, View.VISIBLE);
                holder.setVisibility(R.id.tvCheckThisCyclePay, View.GONE);
            }
            // Both branches set visibility explicitly because RecyclerView reuses row views, so a
            // label shown for row 0 could otherwise reappear on a recycled later row.
            if (position == 0) {
                //显示提示文本
                holder.setVisibility(R.id.tvFirstCycleTxt, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tvFirstCycleTxt, View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        // A fresh adapter each call, so calling this again, as onRestart does, rebinds every row
        // from instalmentList.
        LongRentInstalmentAdapter adapter = new LongRentInstalmentAdapter(this, instalmentList, R.layout.recycler_item_long_rent_payment_cycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 这个方法用来解析以逗号分割的每一期id，返回一个字符串数组
     **/
    private String[] splitIds(String ids) {
        //去掉开头和结尾的逗号
        if (ids.startsWith(",")) {
            // Strips at most one comma from each end: ",3,5," becomes "3,5" and splits into
            // {"3","5"}, while ",," becomes "," then "" and returns {""}.
            ids = ids.substring(1);
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        //截取之后没有 , 号，说明只有一个id
        if (ids.indexOf(",") == -1) {
            return new String[]{ids};
        } else {
            return ids.split(",");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String activityName) {
        // Delivered on the main thread; empty or non-matching strings are ignored.
        if (!TextUtils.isEmpty(activityName) && activityName.equals(LongRentOrderPaymentCycleDetailActivity.TAG)) {
            finish();
        }
    }

    @OnClick(R.id.tvLongRentOrderTotalAmount)
    public void goMoneyDetail() {
        // The cast requires the expense list to be an ArrayList at runtime, otherwise a
        // ClassCastException is thrown.
        startActivity(LongRentAllFeeDetailActivity.buildIntent((ArrayList) orderDetail.getExpenseDetailList()));
    }

    @OnClick(R.id.tvLongRentPaidAmount)
    public void goHasPayMoneyDetail() {
        startActivity(LongRentPayedDetailActivity.createOrderIntent(orderDetail.getOrderId()));
    }

    @OnClick(R.id.btnSurePay)
    public void goPrePay() {
        //已选择分期时，解析其中的id，用来计算金额总和
        if (!separator.equals(",")) {
            //提前支付金额,支付集合
            prePayMoney = sumInstalmentAmounts(splitIds(separator));
            // Summing above used the untrimmed string, since splitIds trims its own copy; this
            // trim rewrites separator itself, so after a launch it holds e.g. "3,5" until
            // onRestart restores ",".
            if (separator.startsWith(",")) {
                separator = separator.substring(1);
            }
            if (separator.endsWith(",")) {
                separator = separator.substring(0, separator.lastIndexOf(","));
            }
            //保留两位
            prePayMoney = Double.parseDouble(String.format(Locale.US, getResources().getString(R.string.order_money_only_double), (double) Math.round(prePayMoney * 100) * 0.01));
            System.out.println("payCycleIds:" + separator + "---prePayMoney:" + prePayMoney);
            // The payment screen gets the token, order id, trimmed id list and rounded total
            // wrapped in a MyMapBean.
            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            map.put("orderId", orderDetail.getOrderId());
            //这里是传递的多个id组成的集合
            map.put("instalmentIds", separator);
            //每期金额总和，根据id查出来的
            map.put("totalAmount", prePayMoney);
            startActivity(LongRentPayActivity.createIntent(new MyMapBean(map)));
        } else {
            // While separator is still its initial "," no instalment is selected, so only a prompt
            // is shown.
            toastS("请先选择提前付的期数");
        }
    }

    /**
     * 根据id数组，在分期集合中找到对应的每期金额，并累加
     */
    private double sumInstalmentAmounts(String[] ids) {
        // Each id is parsed as a long, and a non-numeric entry throws NumberFormatException. The
        // amount of the first instalment with that detailId is added, unmatched ids add nothing,
        // and a repeated id is added twice. Example: {"3","5"} with amounts 100.5 and 200.25 gives
        // 300.75.
        double sum = 0.00d;
        for (int i = 0; i < ids.length; i++) {
            long id = Long.parseLong(ids[i]);
            for (int j = 0; j < instalmentList.size(); j++) {
                if (id == instalmentList.get(j).getDetailId()) {
                    sum += instalmentList.get(j).getDetailAmount();
                    break;
                }
            }
        }
        return sum;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extra read below must hold the bean createIntent stores; showOrderInfo and
        // initRecyclerView both dereference orderDetail and its list, so they must follow that
        // read.
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new PaymentCycleFinishClickListener(this));
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        mTitle.setTitle("分期明细");
        //得到订单对象
        orderDetail = getIntent().getParcelableExtra("longRentOrderDetailBean");
        //初始化分期集合
        instalmentList = orderDetail.getInstalmentList();
        //初始化详细页面的值
        showOrderInfo();
        //初始化分期明细列表
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_order_payment_cycle_detail;
    }

    @Override
    protected PayConfirmPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //重置当前对象值
        initRecyclerView();
        // Clears the selection and total after the list is rebuilt, so returning to this screen
        // starts with nothing chosen.
        separator = ",";
        prePayMoney = 0.00d;
    }

    public static Intent createIntent(LongRentOrderDetailBean detailBean) {
        // The extra key must match the one init reads.
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentOrderPaymentCycleDetailActivity.class);
        intent.putExtra("longRentOrderDetailBean", detailBean);
        return intent;
    }
}
