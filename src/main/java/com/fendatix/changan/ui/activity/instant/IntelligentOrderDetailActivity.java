/*
 * Shows the detail of one intelligent-travel order and sends the user to the screen that matches
 * its status. The order id comes from the "instantOrderId" extra, which init reads. Each onResume
 * asks the presenter to load that order, and the presenter answers through showIntelligentOrder.
 * That method fills the views, builds one row per fee item and sets the main button's label and
 * visibility from the status. A click on the total fee toggles the fee breakdown, while the main
 * button and the evaluate text navigate by the stored order's status. Returning from the rating
 * screen reloads the order.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.IntelligentOrderFeeDetailBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.instant.IntelligentOrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelPayActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelStatusActivity;
import com.fendatix.changan.view.instant.IntelligentOrderView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;

import java.util.List;

public class IntelligentOrderDetailActivity extends DkBaseActivity<IntelligentOrderView, IntelligentOrderPresenter> implements View.OnClickListener, IntelligentOrderView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_order_detail;
    }

    /**
     * Builds the launch intent from the application-wide context, so callers need no Activity. The
     * id travels under the same key that init reads back.
     */
    public static Intent newIntent(long orderId) {
        Intent intent = new Intent(GlobalContext.getInstance(), IntelligentOrderDetailActivity.class);
        intent.putExtra("instantOrderId", orderId);
        return intent;
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.tvNotHandleTip)
    TextView tvNotHandleTip;

    @Bind(R.id.tvInstantOrderStatus)
    TextView tvInstantOrderStatus;

    @Bind(R.id.tvInstantOrderId)
    TextView tvInstantOrderId;

    @Bind(R.id.tvInstantOrderCarNum)
    TextView tvInstantOrderCarNum;

    @Bind(R.id.tvInstantOrderCarType)
    TextView tvInstantOrderCarType;

    @Bind(R.id.tvInstantOrderTakeLetAddress)
    TextView tvInstantOrderTakeLetAddress;

    @Bind(R.id.linearInstantOrderReturnLetAddress)
    LinearLayout linearInstantOrderReturnLetAddress;

    @Bind(R.id.tvInstantOrderReturnLetAddress)
    TextView tvInstantOrderReturnLetAddress;

    @Bind(R.id.linearInstantOrderFee)
    LinearLayout linearInstantOrderFee;

    @Bind(R.id.tvInstantOrderAllFee)
    TextView tvInstantOrderAllFee;

    @Bind(R.id.rgInstantCarFeeDetail)
    FlowRadioGroup rgInstantCarFeeDetail;

    @Bind(R.id.tvInstantOrderHasEvaluate)
    TextView tvInstantOrderHasEvaluate;

    @Bind(R.id.btnSure)
    Button btnSure;
    @Bind(R.id.intelligent_txtStationStart)
    TextView intelligentTxtStationStart;
    @Bind(R.id.intelligent_txtStationEnd)
    TextView intelligentTxtStationEnd;

    /**
     * Zero when the extra is missing, because init reads it with a default of 0.
     */
    private long orderId;
    /**
     * Last order delivered by the presenter. It stays null until the first load arrives, and while
     * it is null jumpByOrderStatus does nothing.
     */
    private IntelligentOrderInfoBean orderInfo;

    /**
     * Picks a screen from the cached order's status. Submitted or confirming goes to the travel
     * status screen with the call id. Confirmed or in use goes there with the order id. Awaiting
     * payment goes to the pay screen, and awaiting rating goes to the order detail screen for a
     * result. Any other status, including COMPLETED and UNKNOWN, starts nothing.
     */
    private void jumpByOrderStatus() {
        if (orderInfo == null) return;
        OrderStatus status = OrderStatus.fromCode(orderInfo.getOrderStatus());
        switch (status) {
            case SUBMITTED:
            case TO_BE_CONFIRM:
                //已提交和确认中状态,跳转订单状态界面
                startActivity(IntelligentTravelStatusActivity.createIntent(2, String.valueOf(orderInfo.getCallId())));
                break;
            case CONFIRMED:
            case USING_NOW://使用中
                startActivity(IntelligentTravelStatusActivity.createIntentWithOrder(3, String.valueOf(orderId), String.valueOf(orderId)));

                break;
            case TO_BE_PAY:
                startActivity(IntelligentTravelPayActivity.newIntent(String.valueOf(orderId), 5));

                break;
            case TO_BE_RATE://待评价
                // Started for a result so that onActivityResult can match request code 101 and
                // reload the order when the user comes back.
                startActivityForResult(InstantOrderDetailActivity.createIntent(orderId, AppConstants.modeOne), 101);
                break;
        }
    }

    private void refreshOrder() {
        // The answer comes back asynchronously through showIntelligentOrder, not as a return
        // value.
        presenter.loadIntelligentOrder(orderId);
    }

    @Override
    public void showIntelligentOrder(IntelligentOrderInfoBean bean) {
        this.orderInfo = bean;
        // An unrecognised or null code becomes UNKNOWN. Its title fills the status text, and the
        // default case below hides both the button and the evaluate text.
        OrderStatus status = OrderStatus.fromCode(bean.getOrderStatus());
        tvInstantOrderStatus.setText(status.getTitle());
        tvInstantOrderId.setText(bean.getOrderCode());
        tvInstantOrderCarNum.setText(bean.getPlateNo());
        tvInstantOrderCarType.setText(bean.getModel());
        // Only the first child order supplies the start and end points. getOrderChilds must return
        // a non-empty list, or get(0) throws.
        intelligentTxtStationStart.setText(bean.getOrderChilds().get(0).getStartPoint());
        intelligentTxtStationEnd.setText(bean.getOrderChilds().get(0).getEndPoint());
        // The amount is joined as returned with a currency suffix. No formatting or rounding is
        // done here, and the fee rows below follow the same rule.
        tvInstantOrderAllFee.setText(bean.getOrderAmount() + "元");
        List<IntelligentOrderFeeDetailBean> feeDetailBeanList = bean.getPriceList();
        if (feeDetailBeanList != null && !feeDetailBeanList.isEmpty()) {
            // Old rows are removed first, so repeated loads on each resume do not stack duplicate
            // fee items.
            rgInstantCarFeeDetail.removeAllViews();
            linearInstantOrderFee.setVisibility(View.VISIBLE);
            for (IntelligentOrderFeeDetailBean feeDetailBean : feeDetailBeanList) {
                // Inflated with the group as parent but not attached, so the row gets layout
                // params suited to the group and addView attaches it exactly once.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_intelligent_fee_detail, rgInstantCarFeeDetail, false);
                TextView tvInstantOrderDetailFeeTitle = (TextView) view.findViewById(R.id.tvInstantOrderDetailFeeTitle);
                TextView tvInstantOrderDetailFeeMoney = (TextView) view.findViewById(R.id.tvInstantOrderDetailFeeMoney);
                tvInstantOrderDetailFeeTitle.setText(feeDetailBean.getName());
                tvInstantOrderDetailFeeMoney.setText(feeDetailBean.getTotalFee() + "元");
                tvInstantOrderDetailFeeMoney.setTextColor(0xfff7941c);
                rgInstantCarFeeDetail.addView(view);
            }
        } else {
            // A null or empty price list hides the whole fee section, but the total amount text
            // above is still set.
            linearInstantOrderFee.setVisibility(View.GONE);
        }

        //根据状态决定哪些条目隐藏
        switch (status) {
            case SUBMITTED:
            case TO_BE_CONFIRM:
            case CONFIRMED:
            case USING_NOW:
                btnSure.setText("进入行程");
                btnSure.setVisibility(View.VISIBLE);
                tvInstantOrderHasEvaluate.setVisibility(View.GONE);
                break;
            case TO_BE_PAY:
                btnSure.setText("去支付");
                btnSure.setVisibility(View.VISIBLE);
                tvInstantOrderHasEvaluate.setVisibility(View.GONE);
                break;
            case TO_BE_RATE:
                btnSure.setText("立即评价");
                btnSure.setVisibility(View.VISIBLE);
                tvInstantOrderHasEvaluate.setVisibility(View.GONE);
                break;
            case COMPLETED:
                btnSure.setVisibility(View.GONE);
                tvInstantOrderHasEvaluate.setVisibility(View.VISIBLE);
                break;
            default:
                tvInstantOrderHasEvaluate.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("订单详情");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra leaves orderId at 0, and that id is then used for every load and
        // navigation.
        orderId = this.getIntent().getLongExtra("instantOrderId", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so leaving the rating screen by any means triggers the
        // reload.
        if (requestCode == 101) {
            //评价完成
            refreshOrder();
        }
    }

    @OnClick({R.id.tvInstantOrderAllFee, R.id.tvInstantOrderHasEvaluate, R.id.btnSure})
    @Override
    public void onClick(View v) {
        // Dispatches by view id, so one method serves the three views wired up by the binder.
        switch (v.getId()) {
            case R.id.tvInstantOrderAllFee:
                // Flips the breakdown's visibility and swaps the arrow icon on the total text to
                // match the new state.
                if (rgInstantCarFeeDetail.getVisibility() == View.VISIBLE) {
                    rgInstantCarFeeDetail.setVisibility(View.GONE);
                    AppUtils.setCompoundDrawable(this, tvInstantOrderAllFee, R.mipmap.icon_instant_order_down, 3);
                } else {
                    rgInstantCarFeeDetail.setVisibility(View.VISIBLE);
                    AppUtils.setCompoundDrawable(this, tvInstantOrderAllFee, R.mipmap.icon_instant_order_up, 3);
                }
                break;
            case R.id.tvInstantOrderHasEvaluate:
            case R.id.btnSure:
                // The evaluate text and the main button navigate the same way. Which of them is
                // visible depends on the status set in showIntelligentOrder.
                jumpByOrderStatus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The required lookups during binding succeed only if super.onCreate has already set the
        // content view.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any screen this activity launched shows the
        // current status.
        refreshOrder();
    }

    @Override
    protected IntelligentOrderPresenter createPresenter() {
        return new IntelligentOrderPresenter();
    }

    /**
     * Maps the status codes in the loaded order to display titles. Each constant pairs a title
     * with the code that fromCode matches.
     */
    public enum OrderStatus {
        SUBMITTED("已提交", "10021001"),
        TO_BE_CONFIRM("确认中", "10021002"),
        CONFIRMED("已确认", "10021003"),
        USING_NOW("使用中", "10021004"),
        TO_BE_PAY("待支付", "10021005"),
        COMPLETED("已完成", "10021006"),
        TO_BE_PROCESS("待处理", "10021007"),
        CANCEL("已取消", "10021008"),
        PAYING("支付确认中", "10021009"),
        TO_BE_RATE("待评价", "10021010"),
        UNKNOWN("未知", "");

        private String title;
        private String code;

        OrderStatus(String title, String code) {
            this.title = title;
            this.code = code;
        }

        /**
         * Compares each constant's code with equals in declaration order and returns the first
         * match. A null argument matches none and gives UNKNOWN.
         */
        public static OrderStatus fromCode(String code) {
            for (OrderStatus status : values()) {
                if (status.code.equals(code)) {
                    return status;
                }
            }
            return UNKNOWN;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

}
