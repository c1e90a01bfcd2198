/*
 * Shows one electronic invoice. init reads the invoice id from the launching intent and asks the
 * presenter to load it, and the presenter later calls showInvoiceDetail, which fills the status
 * text, the issue time and a list of key/value rows. The loaded bean is kept so a tap on the
 * status can open its image URL, while the id alone is enough to open the linked orders. Intents
 * should be built with createIntent so the id extra is present.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceDetailBean;
import com.fendatix.changan.wallet.InvoiceDetailPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.wallet.view.InvoiceDetailView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;

import java.util.Map;

/**
 * 功能：发票详情
 */

public class InvoiceDetailActivity extends DkBaseActivity<InvoiceDetailView, InvoiceDetailPresenter> implements InvoiceDetailView {


    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvInvoiceTime)
    TextView tvInvoiceTime;
    @Bind(R.id.tvInvoiceStatusTxt)
    TextView tvInvoiceStatusTxt;
    @Bind(R.id.rgInstantCarFeeDetail)
    FlowRadioGroup rgInstantCarFeeDetail;

    private long invoiceId;
    private InvoiceDetailBean invoiceDetail;

    /**
     * Puts the id under the "invoiceId" key that init reads back; only the application context
     * from GlobalContext is needed to build the intent.
     */
    public static Intent createIntent(long invoiceId) {
        Intent intent = new Intent(GlobalContext.getInstance(), InvoiceDetailActivity.class);
        intent.putExtra("invoiceId", invoiceId);
        return intent;
    }


    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetail) {
        // Kept for goLookInvoice, which reads the invoice image URL from it when the status text
        // is tapped.
        this.invoiceDetail = invoiceDetail;

        //开票状态
        tvInvoiceStatusTxt.setText(invoiceDetail.getInvoiceStatusTxt());
        //开票状态为2时才显示开票时间和小箭头
        if (invoiceDetail.getInvoiceStatus() == 2) {
            //开票时间
            tvInvoiceTime.setVisibility(View.VISIBLE);
            // Reached only for status 2, so the issue time is visible only then.
            tvInvoiceTime.setText("开票时间：" + invoiceDetail.getInvoiceTime());
            //点击电子发票查看详情
            tvInvoiceStatusTxt.setEnabled(true);
            //显示小箭头
            AppUtils.setCompoundDrawable(this, tvInvoiceStatusTxt, R.mipmap.icon_order_go_right, 3);
        } else {
            // Any status other than 2 hides the time and disables the status text, so its click
            // cannot open the invoice image.
            tvInvoiceTime.setVisibility(View.GONE);
            tvInvoiceStatusTxt.setEnabled(false);
        }

        //删除flowlayout在添加内容，防止数据重复添加
        if (rgInstantCarFeeDetail.getChildCount() > 0) {
            rgInstantCarFeeDetail.removeAllViews();
        }
        //添加数据
        for (Map.Entry<String, String> map : invoiceDetail.getMessageMap().entrySet()) {
            System.out.println("key= " + map.getKey() + " and value= " + map.getValue());
            //文本设置
            View view = LayoutInflater.from(InvoiceDetailActivity.this).inflate(R.layout.layout_invoice_item_text, rgInstantCarFeeDetail, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvInvoiceTitle);
            TextView tvValue = (TextView) view.findViewById(R.id.tvInvoiceValue);
            tvTitle.setText(map.getKey());
            tvValue.setText(map.getValue());
            // A value equal to the placeholder "未填写" gets the grey colour, any other value the
            // darker text colour; equals is called on the value, so each map value must be
            // non-null.
            if (map.getValue().equals("未填写")) {
                tvValue.setTextColor(Color.parseColor("#9DA7AB"));
            } else {
                tvValue.setTextColor(Color.parseColor("#243B48"));
            }
            // Rows appear in the iteration order of the map returned by getMessageMap.
            rgInstantCarFeeDetail.addView(view);
        }
    }

    //查看电子发票
    @OnClick(R.id.tvInvoiceStatusTxt)
    protected void goLookInvoice() {
        // Needs invoiceDetail from showInvoiceDetail; the status text is only enabled there, when
        // the status is 2.
        startActivity(ElectronicInvoiceActivity.createIntent(invoiceDetail.getInvoiceImageURL()));
    }

    //查看关联订单
    @OnClick(R.id.tvGoLookLinkOrder)
    protected void goLookInvoiceLinkOrder() {
        // Uses the id from the intent, so it does not depend on the detail having loaded.
        startActivity(LookInvoiceOrderActivity.newIntent(invoiceId));
    }

    //###################Ui.Create###################
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("电子发票详情");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new InvoiceDetailBackClickListener(this));
        // A missing extra yields 0, which is still sent to the presenter.
        invoiceId = getIntent().getLongExtra("invoiceId", 0);
        // The result comes back later through showInvoiceDetail.
        presenter.loadInvoiceDetail(invoiceId);
    }

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }
}
