/*
 * Shows how far a long-rent refund request has got through two review steps, a first review and
 * then a finance review. The caller builds the Intent with createIntent, and init reads the order
 * id back out and passes it to the presenter's cancelOrder. The screen is filled by
 * displayRefundDetail, the LongRentRefundView callback, which sets the amount and time rows and
 * then the two review rows from the status codes in the bean. Fields marked @Bind are assigned by
 * the matching ViewBinder, so they are usable only after binding.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrderRefundDetailBean;
import com.fendatix.changan.longrent.presenter.CancelOrderPresenter;
import com.fendatix.changan.longrent.LongRentRefundView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.RxBaseActivity;

/**
 * 一审或者二审退款的申请的进度
 */

public class LongRentRefundDetailActivity extends RxBaseActivity<LongRentRefundView, CancelOrderPresenter> implements LongRentRefundView {
    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    @Bind(R.id.ivRefundOder)
    ImageView ivRefundOder;
    @Bind(R.id.tvRefundTime)
    TextView tvRefundTime;
    @Bind(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @Bind(R.id.ivIsReview)
    ImageView ivIsReview;
    @Bind(R.id.tvIsReview)
    TextView tvIsReview;
    @Bind(R.id.tvIsReviewTime)
    TextView tvIsReviewTime;
    @Bind(R.id.tvIsPassReview)
    TextView tvIsPassReview;
    @Bind(R.id.ivFinanceReview)
    ImageView ivFinanceReview;
    @Bind(R.id.tvFinanceReview)
    TextView tvFinanceReview;
    @Bind(R.id.tvFinanceReviewTime)
    TextView tvFinanceReviewTime;
    @Bind(R.id.tvIsFinanceReview)
    TextView tvIsFinanceReview;
    @Bind(R.id.ivFinishOrder)
    ImageView ivFinishOrder;
    @Bind(R.id.tvFinishOrder)
    TextView tvFinishOrder;
    @Bind(R.id.tvRefundOrder)
    TextView tvRefundOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_longshort_refundl;
    }

    //携带订单id的intent
    public static Intent createIntent(long longRentOrderId) {
        // The extra key must match the one init reads back. The Intent is built on the context
        // returned by GlobalContext.getInstance().
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentRefundDetailActivity.class);
        intent.putExtra("longRentOrderId", longRentOrderId);
        return intent;
    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The back icon only closes this screen. The right-hand 联系客服 button hands its clicks to
        // RefundDetailDialListener together with this activity.
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> {
                finish();
        });

        viewTitle.setTitle("退款申请");
        viewTitle.setRightButton("联系客服", new RefundDetailDialListener(this));
        viewTitle.setRightButtonTextColor(Color.parseColor("#26B7BC"));

        // Falls back to 0 when the extra is missing, and that 0 is still passed to cancelOrder.
        // The screen must therefore be started through createIntent to load a real order.
        long longRentOrderId = getIntent().getLongExtra("longRentOrderId", 0L);
        presenter.cancelOrder(longRentOrderId);
    }


    /**
     * Status codes as handled here are 0 in review, 1 passed and 2 rejected. Example: lsRentAudit
     * 1 with financeAudit 2 marks the first row passed with its time and cause, then goes on to
     * show the finance row as rejected. lsRentAudit 0 or 2 returns before the finance row is
     * touched, so that row keeps its layout defaults. Any other code in either field matches none
     * of the branches for that step.
     */
    @Override
    public void displayRefundDetail(LongOrderRefundDetailBean bean) {
        // Amount and time are set before any early return, so they appear whatever the review
        // state is.
        tvRefundMoney.setText("您退款金额为" + bean.getCreate().getRefundAmount() + "元");
        tvRefundTime.setText(bean.getCreate().getRefundTime());
        //一审的状态是0（处于审核中）的情况下，直接返回，当前处于一审的状态
        if (bean.getLsRent().getLsRentAudit() == 0) {
            // Nothing below runs, so both review rows stay as the layout defines them.
            return;
        }
        //一审的状态是2(审核不通过)
        if (bean.getLsRent().getLsRentAudit() == 2) {
            // Rejection returns at the end of this block, so the finance row is never filled. An
            // empty cause is replaced by a single space rather than hidden.
            tvIsReviewTime.setVisibility(View.VISIBLE);
            tvIsPassReview.setVisibility(View.VISIBLE);
            ivIsReview.setImageResource(R.mipmap.icon_accident_delete_person);
            tvIsReview.setText("审核不通过");
            tvIsReviewTime.setText(bean.getLsRent().getLsRentAuditTime());
            tvIsPassReview.setText(TextUtils.isEmpty(bean.getLsRent().getLsRentAuditCause()) ? " " : bean.getLsRent().getLsRentAuditCause());
            return;
        }
        //一审通过
        if (bean.getLsRent().getLsRentAudit() == 1) {
            // A pass does not return, so control continues to the finance checks. An empty cause
            // shows the default text 同意退款.
            tvIsReviewTime.setVisibility(View.VISIBLE);
            tvIsPassReview.setVisibility(View.VISIBLE);
            ivIsReview.setImageResource(R.mipmap.icon_refund_submit_succeed);
            tvIsReview.setText("审核通过");
            tvIsReviewTime.setText(bean.getLsRent().getLsRentAuditTime());
            tvIsPassReview.setText(TextUtils.isEmpty(bean.getLsRent().getLsRentAuditCause()) ? "同意退款" : bean.getLsRent().getLsRentAuditCause());
        }

        //二审处于等待中，显示还是在等待中的状态
        if (bean.getFinance().getFinanceAudit() == 0) {
            // While finance review is pending only the icon changes; the time and cause rows keep
            // their layout visibility.
            ivFinanceReview.setImageResource(R.mipmap.icon_refund_time);
        }
        //二审的状态为审核不通过
        else if (bean.getFinance().getFinanceAudit() == 2) {
            // Mirrors the first-review rejection, including a single space for an empty cause.
            tvIsFinanceReview.setVisibility(View.VISIBLE);
            tvFinanceReviewTime.setVisibility(View.VISIBLE);
            ivFinanceReview.setImageResource(R.mipmap.icon_accident_delete_person);
            tvFinanceReview.setText("财务审核不通过");
            tvIsFinanceReview.setText(TextUtils.isEmpty(bean.getFinance().getFinanceAuditCause()) ? " " : bean.getFinance().getFinanceAuditCause());
            tvFinanceReviewTime.setText(bean.getFinance().getFinanceAutitTime());
        }
        //二审的状态为审核通过,继续显示二审通过
        else if (bean.getFinance().getFinanceAudit() == 1) {
            // Mirrors the first-review pass, with 同意退款 shown when the finance cause is empty.
            tvIsFinanceReview.setVisibility(View.VISIBLE);
            tvFinanceReviewTime.setVisibility(View.VISIBLE);
            ivFinanceReview.setImageResource(R.mipmap.icon_refund_submit_succeed);
            tvFinanceReview.setText("财务审核通过");
            tvIsFinanceReview.setText(TextUtils.isEmpty(bean.getFinance().getFinanceAuditCause()) ? "同意退款" : bean.getFinance().getFinanceAuditCause());
            tvFinanceReviewTime.setText(bean.getFinance().getFinanceAutitTime());
        }
    }
}
