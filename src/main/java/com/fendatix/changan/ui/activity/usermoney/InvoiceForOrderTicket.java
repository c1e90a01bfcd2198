/*
 * Lets the user pick paid orders to invoice together. The presenter loads the orders in init and
 * again in onRestart, and showOrderTickets shows either the list with its bottom summary or the
 * empty state. updateSummary rebuilds the checked list, count and two-decimal total from each
 * bean's check flag and enables the next button only when at least one order is checked. The next
 * button hands those checked orders and the total to the invoice-details screen, so any code that
 * changes the beans' check flags must call updateSummary afterwards to keep them in step.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.wallet.InvoiceTicketPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.InvoiceTicketAdapter;
import com.fendatix.changan.wallet.view.InvoiceOrderTicketView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.FloatUtils;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.ArrayList;

/**
 * 功能：电子发票开票 关联订单
 */

public class InvoiceForOrderTicket extends DkBaseActivity<InvoiceOrderTicketView, InvoiceTicketPresenter> implements InvoiceOrderTicketView {


    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    @Bind(R.id.expandListViewForInvoiceOrder)
    ListView listView;
    @Bind(R.id.cbCheckAllOrderForInvoice)
    CheckBox cbCheckAllOrderForInvoice;
    @Bind(R.id.tvInstantOrderCutDownMoney)
    TextView tvInstantOrderCutDownMoney;
    @Bind(R.id.tvGoNextInputInvoiceDetail)
    TextView tvGoNextInputInvoiceDetail;
    @Bind(R.id.linearBottomForInvoiceMessage)
    LinearLayout linearBottomForInvoiceMessage;
    @Bind(R.id.viewForInvoiceOrderEmpty)
    View viewForInvoiceOrderEmpty;
    @Bind(R.id.empty_img)
    ImageView emptyImg;
    @Bind(R.id.empty_text)
    TextView emptyText;

    //订单集合
    ArrayList<InvoiceOrderTicketBean> orderTickets;
    /**
     * Built over the same list object held in orderTickets, so the adapter and this activity see
     * the same beans and flags.
     */
    InvoiceTicketAdapter adapter;
    //勾选的订单
    private ArrayList<InvoiceOrderTicketBean> checkedOrders;
    //已选的订单个数
    private int checkedCount;
    //勾选总费用：
    private double checkedAmount;


    //更新已选订单的个数和金额
    final void updateSummary() {

        //勾选的订单
        checkedCount = 0;
        // Count and total restart from zero and a new list is made on each call, so
        // goNextInputInvoiceDetail passes on what the last call computed.
        checkedAmount = 0;
        checkedOrders = new ArrayList<>();
        for (InvoiceOrderTicketBean bean : orderTickets) {
            if (bean.isOrderCheck()) {
                checkedOrders.add(bean);
                // For example, two checked orders of 10.25 and 4.5 give a sum of 14.75 before the
                // two-decimal rounding.
                checkedAmount += bean.getInvoiceAmount();
            }
        }
        checkedCount = checkedOrders.size();
        //保留两位小数
        checkedAmount = FloatUtils.getTwoDouble(this, checkedAmount);
        // The amount sits inside a font tag so Html.fromHtml shows it in the highlight colour, for
        // example "已选中2个，共14.75元" with 14.75 coloured.
        String data = "已选中" + checkedCount + "个，共<font color='#F7941C'>" + checkedAmount + "</font>元";
        tvInstantOrderCutDownMoney.setText(Html.fromHtml(data));
        // With a count of zero the button is greyed and disabled, so the next step cannot start
        // with an empty selection.
        if (checkedCount > 0) {
            tvGoNextInputInvoiceDetail.setBackgroundResource(R.color.green_main_color);
            tvGoNextInputInvoiceDetail.setEnabled(true);
        } else {
            tvGoNextInputInvoiceDetail.setBackgroundColor(Color.parseColor("#c2c2c2"));
            tvGoNextInputInvoiceDetail.setEnabled(false);
        }
    }

    /**
     * A fresh adapter is created on each successful load, so a reload from onRestart replaces the
     * previous adapter, and the item click listener is set again.
     */
    private void setupListView() {

        adapter = new InvoiceTicketAdapter(this, orderTickets);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new InvoiceOrderItemClickListener(this));

    }

    /**
     * 判断checkbox的状态
     * 1,全为选中
     * 其他：非全选
     */
    public int getCheckAllStatus() {
        // Counts checked beans and returns 1 only when that count equals the list size, otherwise
        // 2; with 3 of 4 checked it returns 2, and an empty list gives 0 equal to 0, hence 1.
        int checkStatus = 0;
        for (InvoiceOrderTicketBean bean : orderTickets) {
            if (bean.isOrderCheck()) {
                checkStatus++;
            }
        }
        return checkStatus == orderTickets.size() ? 1 : 2;
    }

    /**
     * 弹框提示说明
     */
    public void showAmountNote() {
        // Built and shown anew on each call; no reference to the dialog is kept here.
        new AlertDialogBuilder(this)
                .setTitle("开票金额说明")
                .setMessage("安行币仅支持实付金额开票，活动赠送的优惠券不支持开票")
                .setPositiveButton("我知道了", new DismissDialogListener(this))
                .create().show();
    }

    @Override
    public void showOrderTickets(ArrayList<InvoiceOrderTicketBean> orderTickets) {
        //判断是否有数据，把视图列表进行显示隐藏
        if (orderTickets != null && orderTickets.size() > 0) {
            viewForInvoiceOrderEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            linearBottomForInvoiceMessage.setVisibility(View.VISIBLE);
            // Stored before setupListView and updateSummary, because both read this field.
            this.orderTickets = orderTickets;
            setupListView();
            updateSummary();
        } else {
            //空布局图片处理
            emptyImg.setImageResource(R.mipmap.bg_eletctric_ticket_empty_view);
            // In this branch the orderTickets field is left as it was.
            emptyText.setText("暂无开票记录~");
            listView.setVisibility(View.GONE);
            viewForInvoiceOrderEmpty.setVisibility(View.VISIBLE);
            linearBottomForInvoiceMessage.setVisibility(View.GONE);
        }

        //默认checkbox不选，并允许点击
        cbCheckAllOrderForInvoice.setEnabled(true);
        // Each load resets the box to unchecked and enabled, whatever the beans' own flags are.
        cbCheckAllOrderForInvoice.setChecked(false);

        //选中全部订单操作
        cbCheckAllOrderForInvoice.setOnClickListener(new SelectAllOrderClickListener(this, orderTickets));
    }

    /**
     * Sends the list and total from the last updateSummary, with 3 as the third argument of the
     * next screen's createIntent.
     */
    @OnClick(R.id.tvGoNextInputInvoiceDetail)
    protected void goNextInputInvoiceDetail() {
        //下一步填写开票信息
        startActivity(InputInvoiceDetailActivity.createIntent(checkedOrders, checkedAmount, 3));
    }

    //###################Ui.Create###################
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("安行币开票");
        //右侧按钮
        viewTitle.setRightButtonTextColor(Color.parseColor("#5C646E"));
        viewTitle.setRightButton("开票历史", new InvoiceForOrderHistoryClickListener(this));
        viewTitle.setViewLineTitleBottomVisibility(View.GONE);
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new InvoiceForOrderBackClickListener(this));
        // The orders arrive later through showOrderTickets.
        presenter.loadInvoiceTickets();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back from being stopped, for example after
        // returning from a screen started here, so the list and summary show fresh data.
        presenter.loadInvoiceTickets();
    }

    @Override
    protected InvoiceTicketPresenter createPresenter() {
        return new InvoiceTicketPresenter();
    }


    public static Intent createIntent(Context context) {
        return new Intent(context, InvoiceForOrderTicket.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_order_ticket;
    }
}
