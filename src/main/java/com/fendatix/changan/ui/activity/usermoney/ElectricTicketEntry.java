/*
 * Entry screen for electronic invoices. init asks InvoiceGroupPresenter for the invoice groups,
 * and when showTicketGroups delivers them, one styled, clickable row per group is appended to
 * llOrderType. The title bar's right button shows an explanatory dialog about invoice amounts, and
 * the history text opens InvoiceHistoryActivity. Each row's view id is its group type, and every
 * row gets an ElectricTicketEntryClickListener bound to this activity.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceTicketGroupBean;
import com.fendatix.changan.wallet.InvoiceGroupPresenter;
import com.fendatix.changan.wallet.view.InvoiceTicketGroupView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;

import android.support.v7.app.AlertDialog;

import java.util.List;

public class ElectricTicketEntry extends DkBaseActivity<InvoiceTicketGroupView, InvoiceGroupPresenter> implements InvoiceTicketGroupView, View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    @Bind(R.id.llOrderType)
    LinearLayout llOrderType;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), ElectricTicketEntry.class);
    }

    /**
     * Builds and shows a new dialog on each call, and the positive button's listener receives this
     * activity.
     */
    public void showInvoiceNotice() {
        new AlertDialog.Builder(this).setTitle("开票金额说明")
                .setMessage("短租订单仅实际支付的金额支持开票，立减、促销包、优惠券和安行币部分等优惠金额不支持开票。因国家税率会有调整，所以订单根据实际支付时的税率开票，税率不同的订单不能一起开票。")
                .setPositiveButton("我知道了", new ElectricTicketDismissListener(this)).create().show();
    }

    /**
     * Scales by display density and adds 0.5 before truncating, so the result rounds to the
     * nearest pixel. For example, 10dp at density 3.0 gives (int)30.5 = 30, and 0.7dp at 1.5 gives
     * (int)1.55 = 1.
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("电子发票");
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new ElectricTicketEntryBackListener(this));
        viewTitle.setRightButtonTextColor(Color.parseColor("#5C646E"));
        viewTitle.setRightButton("开票金额说明", new InvoiceNoticeClickListener(this));

        //展示订单类型列表
        presenter.loadInvoiceGroups();
    }


    @OnClick(R.id.tvTicketHistory)
    @Override
    public void onClick(View view) {
        // Only the history view is acted on, and any other view passed here is ignored.
        if (view.getId() == R.id.tvTicketHistory)
            startActivity(InvoiceHistoryActivity.createIntent());
    }


    @Override
    public void showTicketGroups(List<InvoiceTicketGroupBean.InvoiceTicketGroupChildBean> groups) {
        // An empty list leaves the container untouched, and a null list would throw a
        // NullPointerException on size().
        if(groups.size()==0)return;
        // Rows are appended to whatever llOrderType already holds, so a second delivery adds
        // another full set after the first.
        for (InvoiceTicketGroupBean.InvoiceTicketGroupChildBean child : groups) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.weight = ViewGroup.LayoutParams.MATCH_PARENT;
            // This height replaces the WRAP_CONTENT passed to the constructor and fixes each row
            // at 80dp.
            llp.height = dpToPx(this, 80);
            llp.gravity = Gravity.CENTER;
            llp.setMargins(dpToPx(this, 10), dpToPx(this, 4), dpToPx(this, 10), dpToPx(this, 4));
            textView.setLayoutParams(llp);
            textView.setBackgroundResource(R.drawable.bg_white_10);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // setElevation exists only from Lollipop on, so older devices draw the row without
            // elevation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setElevation(10f);
            }
            textView.setTextColor(Color.parseColor("#0D131E"));
            textView.setTextSize(17f);
            textView.setText(child.getGroupName());
            // The group type becomes the view id, so a handler that receives the row view can
            // recover which group was tapped.
            textView.setId(child.getGroupType());
            textView.setCompoundDrawablePadding(dpToPx(this, 7));
            // Runs after the colour and size calls above, so any text colour or size defined in
            // base_wrap_wrap replaces them.
            textView.setTextAppearance(this, R.style.base_wrap_wrap);
            textView.setPadding(dpToPx(this, 20f), 0, dpToPx(this, 20f), dpToPx(this, 3));
            // Group type 1 gets the icon_order_instant left icon and every other type gets
            // icon_instant_coin. Both get the right arrow.
            if (child.getGroupType() == 1) {
                Drawable drawableInstant = this.getResources().getDrawable(R.mipmap.icon_order_instant);
                Drawable drawableRight = this.getResources().getDrawable(R.mipmap.icon_arrow_right);
                // setCompoundDrawables draws nothing without bounds, so each drawable is first
                // sized to its minimum width and height.
                drawableInstant.setBounds(0, 0, drawableInstant.getMinimumWidth(), drawableInstant.getMinimumHeight());
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                textView.setCompoundDrawables(drawableInstant,null,drawableRight,null);
            } else {
                Drawable drawableLeft = this.getResources().getDrawable(R.mipmap.icon_instant_coin);
                Drawable drawableRight = this.getResources().getDrawable(R.mipmap.icon_arrow_right);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableLeft.setBounds(0,0,drawableLeft.getMinimumWidth(),drawableLeft.getMinimumHeight());
                textView.setCompoundDrawables(drawableLeft, null, drawableRight, null);
            }
            textView.setOnClickListener(new ElectricTicketEntryClickListener(this));
            llOrderType.addView(textView);
        }
    }

    @Override
    protected InvoiceGroupPresenter createPresenter() {
        return new InvoiceGroupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_ticket_entry;
    }
}
