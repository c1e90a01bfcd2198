/*
 * Shows one SpecialsOrderBean on a detail screen and lets the user cancel it. init takes the order
 * from saved state or from the launching intent, requests the cancellation fee from the presenter,
 * then fills the text views in showOrder. showMessage stores the fee text in cancelFee, and the
 * button's confirmation dialog displays that text. showCancelResult closes the screen with
 * RESULT_OK on success or shows the result text on failure.
 */
package com.fendatix.changan.ui.activity.yue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.order.presenter.OrderPricePresenter;
import com.fendatix.changan.order.view.OrderCancelView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.FloatUtils;

import java.util.Date;

public class YueDetailActivity extends DkBaseActivity<OrderCancelView, OrderPricePresenter> implements OrderCancelView, View.OnClickListener{
    @Bind(R.id.view_title)
    CustomTitleView mTitle;//自定义标题
    @Bind(R.id.layout_common)
    LinearLayout layout;

    /**
     * Stays null until init finds an order; if neither source holds one, init returns early and no
     * view is filled.
     */
    SpecialsOrderBean order;
    /**
     * Fee text shown in the cancel dialog; showMessage sets it to "0" when the message is null or
     * empty.
     */
    private String cancelFee;

    @Bind(R.id.order_id)
    TextView orderId;//订单号

    @Bind(R.id.order_state)
    TextView order_state;//订单状态

    @Bind(R.id.order_mobile)
    TextView orderMobile;//手机号

    @Bind(R.id.order_startTime)
    TextView orderStartTime;//出发时间

    @Bind(R.id.order_startAdd)
    TextView orderStartAdd;//起点位置

    @Bind(R.id.order_toAdd)
    TextView orderToAdd;//目的地

    @Bind(R.id.order_miles)
    TextView orderMiles;//里程

    @Bind(R.id.order_toal)
    TextView orderToal;//金额

    @Bind(R.id.order_share)
    TextView orderShare;//共享

    @Bind(R.id.order_habit)
    TextView orderHabit;//用车习惯

    @Bind(R.id.button)
    Button button;

    private Dialog cancelDialog;

    /**
     * The order travels as a Parcelable extra under "orderBean", the same key init reads back from
     * the intent and from saved state.
     */
    public static Intent newIntent(SpecialsOrderBean bean){
        Intent intent = new Intent(GlobalContext.getInstance(),YueDetailActivity.class);
        intent.putExtra("orderBean",bean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yue_order_detail;
    }

    @Override
    protected OrderPricePresenter createPresenter() {
        return new OrderPricePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        button.setOnClickListener(this);

        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_OK, so YueOrderlistActivity, which starts this screen with
                // REQUEST_CODE_ONWAY, resets to page 0 and refreshes when it gets the result.
                setResult(RESULT_OK,new Intent());
                finish();
            }
        });
        mTitle.setTitle("订单详情");
        // A restored instance takes the order from saved state when it holds one. Otherwise it
        // comes from the launching intent.
        if(savedInstanceState != null){
            order = savedInstanceState.getParcelable("orderBean");
        }
        if(order == null){
            order = getIntent().getParcelableExtra("orderBean");
        }

        if(order == null){
            return;
        }

        // The order id is sent as text, so a specialId of 1024 goes out as "1024".
        presenter.loadPayFee(GlobalContext.getInstance().getUserToken(), order.getSpecialId()+"");//获取取消行程需要的手续费
        showOrder();
    }

    private void showOrder(){
        layout.setVisibility(View.VISIBLE);
        orderId.setText(order.getSpecialId()+"");
        order_state.setText(DisplayFormatter.getSpecialsOrderStageText(order));
        orderMobile.setText(order.getMobile());
        // startTime is read as epoch milliseconds by Date and displayed as month, day and 24-hour
        // time.
        orderStartTime.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "MM月dd日 HH:mm"));
        orderStartAdd.setText(order.getFromAddr());
        orderToAdd.setText(order.getToAddr());
        orderMiles.setText(FloatUtils.formatFloat(order.getMileage()) + "公里");
        // The resource format string is filled with the formatted payNeed, and the yuan unit is
        // appended after formatting.
        orderToal.setText(String.format(getString(R.string.cab_total_fee_detail), FloatUtils.formatFloat(order.getPayNeed())) + "元");
        // Only a share value of exactly 1 shows yes; any other value shows no.
        orderShare.setText(order.getShare()==1?"是":"否");
        // Comma-separated profile entries are shown with the Chinese enumeration comma, so "a,b"
        // displays as "a、b".
        orderHabit.setText(order.getProfile().replace(",","、"));
    }

    @Override
    public void showMessage(String message) {
        if(!TextUtils.isEmpty(message)) {
            cancelFee = message;
        } else {
            cancelFee = "0";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled; any other id falls through to the empty default.
        switch (v.getId()){
            case R.id.button:
                confirmCancel();
                break;
            default:
                break;
        }
    }

    /**
     * 确认取消订单
     */
    private void confirmCancel() {
            DialogHelper.showAlertDialog(
                YueDetailActivity.this,
                "提示",
                "您确定要取消行程吗？" + Html.fromHtml("当前取消订单需要手续费<font color=#b6312f>" + cancelFee + "</font>元"),
                "确认取消",
                "不取消",
                new DetailConfirmListener(this)
        );
    }

    @Override
    public void showCancelResult(CommonResultBean result) {
        // On success the screen closes with RESULT_OK so the list reloads; on failure it stays
        // open and shows the result's text.
        if(result.getSuccess()){
            toastL("取消行程成功");
            setResult(RESULT_OK);
            finish();
        }else{
            toastL(result.getText());
        }
    }
}
