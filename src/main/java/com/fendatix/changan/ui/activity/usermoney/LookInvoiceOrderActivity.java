/*
 * Shows the orders linked to one invoice in an expandable list whose groups all stay open.
 * newIntent carries the invoice id. init sets up the back button and the list, then asks
 * InvoicePresenter for that invoice. The orders return through showLinkOrders, which either shows
 * the empty view or hands them to showInvoiceContent to pick a title and fill the adapter.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.wallet.InvoicePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.InvoiceExpandableAdapter;
import com.fendatix.changan.wallet.view.InvoiceLinkOrderView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.ArrayList;

public class LookInvoiceOrderActivity extends DkBaseActivity<InvoiceLinkOrderView, InvoicePresenter> implements InvoiceLinkOrderView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.expandListViewForInvoiceOrder)
    ExpandableListView expandListViewForInvoiceOrder;
    @Bind(R.id.viewForInvoiceOrderEmpty)
    View viewForInvoiceOrderEmpty;
    private ArrayList<InvoiceLinkOrderBean> invoiceLinkOrders;
    private InvoiceExpandableAdapter adapter;


    /**
     * The id goes in as a long extra under the same key that init reads back.
     */
    public static Intent newIntent(long invoiceId) {
        Intent intent = new Intent(GlobalContext.getInstance(), LookInvoiceOrderActivity.class);
        intent.putExtra("invoiceId", invoiceId);
        return intent;
    }

    @Override
    public void showLinkOrders(ArrayList<InvoiceLinkOrderBean> datas) {
        // A null list and an empty list both take the empty-state branch.
        if (datas != null && datas.size() > 0) {
            viewForInvoiceOrderEmpty.setVisibility(View.GONE);
            expandListViewForInvoiceOrder.setVisibility(View.VISIBLE);
            invoiceLinkOrders = datas;
            showInvoiceContent();
        } else {
            viewForInvoiceOrderEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        // Returning true consumes every group tap, so the user can't collapse a group that
        // showInvoiceContent expanded.
        expandListViewForInvoiceOrder.setOnGroupClickListener((expandableListView, view, i, l) -> true);
        // When the extra is absent, 0 is sent as the id.
        presenter.requestInvoice(getIntent().getLongExtra("invoiceId", 0));
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_invoice_order;
    }

    private void showInvoiceContent() {
        // The title comes from the first record of the first order. That order needs at least one
        // record, and that record must be an InvoiceOrderTicketBean.
        int groupType = ((InvoiceOrderTicketBean) invoiceLinkOrders.get(0).getRecordList().get(0)).getGroupType();
        // Group type 1 and group type 3 each get their own title. Any other value leaves the title
        // unchanged.
        if (groupType == 1) {
            mTitle.setTitle("安行订单开票内容");
        } else if (groupType == 3) {
            mTitle.setTitle("安行币开票内容");
        }
        adapter = new InvoiceExpandableAdapter(this, invoiceLinkOrders, 2);
        expandListViewForInvoiceOrder.setAdapter(adapter);
        // Opens every group, one per linked order. With the click handler from init, they stay
        // open.
        for (int i = 0; i < invoiceLinkOrders.size(); i++) {
            expandListViewForInvoiceOrder.expandGroup(i);
        }
        expandListViewForInvoiceOrder.setGroupIndicator(null);
    }

}
