/*
 * Shows the user's pending refund request. init sets up the title bar and asks the presenter for
 * details, and showRefundResult fills in the days left, the amount and the expected duration. The
 * cancel view opens a confirmation dialog, and showRefundStatus reports the cancel outcome. Both
 * the back button and a successful cancel finish the screen with RESULT_OK.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.RefoundBean;
import com.fendatix.changan.wallet.RefundPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.wallet.view.RefundView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.fendatix.common.utils.android.StyleText;

/**
 * 退款申请界面
 */
public class RefundMoneyActivity extends DkBaseActivity<RefundView, RefundPresenter> implements RefundView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvRefundLeftDay)
    TextView tvRefundLeftDay;
    @Bind(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @Bind(R.id.tvRefundNeedTotalDay)
    TextView tvRefundNeedTotalDay;

    /**
     * Builds the intent from the application context held by GlobalContext rather than from a
     * calling activity.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RefundMoneyActivity.class);
    }

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @OnClick(R.id.tvCallWorker)
    public void callWorker() {
        // Opens the dialer prefilled with the number from the app_mobile string resource;
        // ACTION_DIAL shows the number and does not place the call.
        PublicIntentUtils.startActionIntent(getRxContext(), Intent.ACTION_DIAL,
                getResources().getString(R.string.app_mobile));
    }

    @OnClick(R.id.tvCancelRefundMoney)
    public void cancelRefound() {
        showCancelDialog();

    }

    private void showCancelDialog() {
        String message = "取消退款申请后，如需再次提交退款申请，需要重新计算退款周期。" +
                "\n您确认取消退款申请吗？";
        DialogHelper.showAlertDialog(this, "取消申请",
                message,
                "确定", "取消", new RefundMoneyClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refound_money;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                // Back also returns RESULT_OK, so the caller sees the same result here as after a
                // successful cancel.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        mTitle.setTitle("退款申请");
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        presenter.loadRefundDetail();
    }

    @Override
    public void showRefundResult(RefoundBean refundBean) {
        // Only the remaining-day count is drawn in red, through a span placed in the middle of the
        // sentence.
        tvRefundLeftDay.setText(new StyleText().append("退款中：剩余").append(""+refundBean.getRemainDays(),
                new ForegroundColorSpan(Color.parseColor("#F12E3E"))).append("个工作日"));

        // Rounds the share of days left to two places, e.g. 3 left of 10 gives round(30.0) * 0.01
        // = 0.3. With zero total days the double division gives NaN or infinity instead of
        // throwing.
        String moneyStr = String.format(Locale.US, getResources().getString(R.string.order_money_only_double),
                Math.round(refundBean.getRemainDays() * 1.0 / (refundBean.getTotalDays() * 1.0) * 100.0) * 0.01);
        Double.parseDouble(moneyStr);

        tvRefundMoney.setText(new StyleText().append("您申请的退款金额为").append(""+refundBean.getAmount(),
                new ForegroundColorSpan(Color.parseColor("#F12E3E"))).append("元"));
        tvRefundNeedTotalDay.setText("预计"+refundBean.getTotalDays()+"个工作日之内完成。");

    }

    @Override
    public void showRefundStatus(CommonResultBean resultBean) {
        // Only success closes the screen; on failure the user stays here and can cancel again.
        if (resultBean.getSuccess()){
            toastL("您的退款申请已取消成功！");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            toastL("退款申请取消失败，请重试！");
        }
    }
}
