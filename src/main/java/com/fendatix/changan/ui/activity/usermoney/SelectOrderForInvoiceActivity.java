/*
 * Lets the user pick orders to invoice from a grouped, expandable list. init sets up the title bar
 * and asks the presenter for the groups. showLinkOrders then either shows the empty state or
 * stores the groups and builds the adapter, and updateAdapter, a main-thread EventBus subscriber,
 * swaps in a new list. Both paths end in refreshSelection, which recounts the checked tickets,
 * totals them and enables the next button, whose click passes that selection on.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.wallet.InvoiceLinkOrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.InvoiceOrderExpandableAdapter;
import com.fendatix.changan.wallet.view.InvoiceLinkOrderListView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.FloatUtils;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择订单开票界面
 */
public class SelectOrderForInvoiceActivity extends DkBaseActivity<InvoiceLinkOrderListView, InvoiceLinkOrderPresenter> implements InvoiceLinkOrderListView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.expandListViewForInvoiceOrder)
    ExpandableListView expandListViewForInvoiceOrder;
    @Bind(R.id.viewForInvoiceOrderEmpty)
    View viewForInvoiceOrderEmpty;
    @Bind(R.id.linearBottomForInvoiceMessage)
    LinearLayout linearBottomForInvoiceMessage;
    @Bind(R.id.cbCheckAllOrderForInvoice)
    CheckBox cbCheckAllOrderForInvoice;
    @Bind(R.id.tvInstantOrderCutDownMoney)
    TextView tvInstantOrderCutDownMoney;
    @Bind(R.id.tvGoNextInputInvoiceDetail)
    TextView tvGoNextInputInvoiceDetail;
    @Bind(R.id.empty_img)
    ImageView emptyImg;
    @Bind(R.id.empty_text)
    TextView emptyText;

    InvoiceOrderExpandableAdapter adapter;
    /**
     * Groups as last received; this stays null until showLinkOrders gets a non-empty list, so the
     * methods that read it depend on that call.
     */
    ArrayList<InvoiceLinkOrderBean> linkOrders;
    /**
     * selectedCount, totalAmount and selectedTickets are assigned only in refreshSelection, which
     * rebuilds all three from linkOrders each time.
     */
    private int selectedCount;
    private double totalAmount;
    private ArrayList<InvoiceOrderTicketBean> selectedTickets;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), SelectOrderForInvoiceActivity.class);
    }

    final void refreshSelection() {
        // A fresh list is made instead of clearing the old one, so a reference taken earlier keeps
        // its contents. Tickets unchecked since the last pass drop out.
        selectedCount = 0;
        totalAmount = 0;
        selectedTickets = new ArrayList<>();
        for (InvoiceLinkOrderBean linkBean : linkOrders) {
            // 分组可能没有订单记录
            if (linkBean.getRecordList() == null) {
                continue;
            }
            for (InvoiceOrderTicketBean orderBean : linkBean.getRecordList()) {
                if (orderBean.isOrderCheck()) {
                    selectedTickets.add(orderBean);
                    totalAmount+=orderBean.getInvoiceAmount();
                }
            }
        }
        selectedCount = selectedTickets.size();
        // The raw double sum can carry float noise; e.g. 10.1 + 20.2 gives 30.299999999999997. The
        // value returned here is what both the summary text and the next screen see.
        totalAmount = FloatUtils.getTwoDouble(this,totalAmount);
        String money = "已选中" + selectedCount + "个，共<font color='#F7941C'>"+totalAmount+"</font>元";
        tvInstantOrderCutDownMoney.setText(Html.fromHtml(money));

        // With nothing selected the button is greyed and disabled, so the next screen cannot open
        // with an empty selection.
        if (selectedCount>0){
            tvGoNextInputInvoiceDetail.setBackgroundResource(R.color.green_main_color);
            tvGoNextInputInvoiceDetail.setEnabled(true);
        }else{
            tvGoNextInputInvoiceDetail.setBackgroundColor(Color.parseColor("#c2c2c2"));
            tvGoNextInputInvoiceDetail.setEnabled(false);
        }


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new SelectOrderBackListener(this));
        mTitle.setTitle("短租订单开票");
        mTitle.setRightButtonTextColor(Color.parseColor("#5C646E"));
        mTitle.setRightButton("开票历史",new SelectOrderHistoryListener(this));
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        presenter.loadInvoiceLinkOrders();
        expandListViewForInvoiceOrder.setOnGroupClickListener(new SelectOrderGroupClickListener(this));
    }

    private void setupAdapter() {
        adapter = new InvoiceOrderExpandableAdapter(this, linkOrders,1);
        expandListViewForInvoiceOrder.setAdapter(adapter);
        // Groups with at least one record are expanded and enable the check-all box. Null or empty
        // groups stay collapsed, and if every group is empty the box keeps its prior enabled
        // state.
        for (int i = 0; i < linkOrders.size(); i++) {
            if (linkOrders.get(i).getRecordList()!=null && linkOrders.get(i).getRecordList().size()>0){
                expandListViewForInvoiceOrder.expandGroup(i);
                cbCheckAllOrderForInvoice.setEnabled(true);
            }
        }
        expandGroups();
        cbCheckAllOrderForInvoice.setChecked(false);
        expandListViewForInvoiceOrder.setGroupIndicator(null);
        cbCheckAllOrderForInvoice.setOnClickListener(new SelectAllInvoiceClickListener(this));
        // Computes the summary and button state once so they match the freshly bound list.
        refreshSelection();
    }

    final void expandGroups() {
        for (int i = 0; i < linkOrders.size(); i++) {
            if (linkOrders.get(i).getRecordList()!=null && linkOrders.get(i).getRecordList().size()>0){
                expandListViewForInvoiceOrder.expandGroup(i);
                cbCheckAllOrderForInvoice.setEnabled(true);
            }
        }
    }

    /**
     * Looks only at the first group: it returns 1 when every ticket there is checked, which
     * includes an empty list (0 == 0), and 2 otherwise. updateAdapter calls it only when there is
     * exactly one group.
     */
    public int getCheckAllState(){
        int checkedCount = 0;
        for (InvoiceOrderTicketBean orderBean : linkOrders.get(0).getRecordList()) {
            if (orderBean.isOrderCheck()) {
                checkedCount+=1;
            }
        }
        if (checkedCount==linkOrders.get(0).getRecordList().size()){
            return  1;
        }else{
            return  2;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdapter(ArrayList<InvoiceLinkOrderBean> linkOrderBeans) {
        // Null or empty updates are ignored, keeping the current list and summary.
        if (linkOrderBeans != null && linkOrderBeans.size() > 0) {
            linkOrders = linkOrderBeans;
            // Check-all is synced only for a single group; with several groups the box is left as
            // it is.
            if (linkOrders.size()==1){
                if (getCheckAllState()==1){
                    cbCheckAllOrderForInvoice.setChecked(true);
                }else{
                    cbCheckAllOrderForInvoice.setChecked(false);
                }
            }
            // Recounts before notifying so the summary matches what the adapter redraws. The
            // adapter must already exist, which needs an earlier non-empty showLinkOrders.
            refreshSelection();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected InvoiceLinkOrderPresenter createPresenter() {
        return new InvoiceLinkOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sele_order_for_invoice;
    }

    @Override
    public void showLinkOrders(ArrayList<InvoiceLinkOrderBean> linkOrderBeans) {
        // An empty or null result shows the empty-state view and hides both the list and the
        // bottom bar, leaving linkOrders unchanged.
        if (linkOrderBeans != null && linkOrderBeans.size()>0) {
            viewForInvoiceOrderEmpty.setVisibility(View.GONE);
            expandListViewForInvoiceOrder.setVisibility(View.VISIBLE);
            linearBottomForInvoiceMessage.setVisibility(View.VISIBLE);
            linkOrders = linkOrderBeans;
            setupAdapter();
        } else {
            emptyImg.setImageResource(R.mipmap.bg_eletctric_ticket_empty_view);
            emptyText.setText("暂无开票记录~");
            viewForInvoiceOrderEmpty.setVisibility(View.VISIBLE);
            expandListViewForInvoiceOrder.setVisibility(View.GONE);
            linearBottomForInvoiceMessage.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tvGoNextInputInvoiceDetail)
    protected void goNextInputInvoiceDetail(){
        // Sends the tickets and total from the last refreshSelection; the button is enabled only
        // when that count is above zero.
        startActivity(InputInvoiceDetailActivity.createIntent(selectedTickets,totalAmount,1));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A non-empty reload goes through setupAdapter again, so each restart rebuilds the adapter
        // and unchecks check-all.
        presenter.loadInvoiceLinkOrders();
    }

    /**
     * Shows a one-button notice that orders with different tax rates cannot be invoiced together;
     * the button's listener is given this activity.
     */
    public void showTaxWarningDialog() {
        new AlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("税率不同的订单不能一起开票")
                .setPositiveButton("确定", new DismissDialogClickListener(this))
                .create().show();
    }


}
