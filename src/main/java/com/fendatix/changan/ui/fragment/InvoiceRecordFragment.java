/*
 * List fragment showing invoice records of one kind, chosen by the type argument. init copies that
 * argument into pageType and requests a reload, and loadData passes pageType to
 * OrderTypePresenter.loadOrders. InvoiceOrderAdapter draws the rows, and tapping a row opens
 * InvoiceDetailActivity for that row's invoice id.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.home.InvoiceTicketView;
import com.fendatix.changan.presenter2.OrderTypePresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.usermoney.InvoiceDetailActivity;
import com.fendatix.changan.ui.adapter.InvoiceOrderAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class InvoiceRecordFragment extends RxLceeListFragment<InvoiceOrderTicketBean,
        InvoiceTicketView, OrderTypePresenter> implements InvoiceTicketView {
    /**
     * Starts at 1 but is overwritten from the type argument in init and again in getEmptyMessage.
     */
    private int pageType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected OrderTypePresenter createPresenter() {
        return new OrderTypePresenter();
    }

    /**
     * The only place the type argument is set. init and getEmptyMessage read the arguments without
     * a null check, so the fragment needs to be created here.
     */
    public static InvoiceRecordFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        InvoiceRecordFragment fragment = new InvoiceRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        pageType = getArguments().getInt("type");
        reloadData();

        // Load-more is switched off after the first load is requested.
        setLoadMoreEnabled(false);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_eletctric_ticket_empty_view;
    }

    @Override
    public String getEmptyMessage() {
         // Reading the argument again keeps the message right even when it is asked for before
         // init. Type 1 gives the no-pending text, 2 gives the no-processed text, and any other
         // value, such as 0, gives the general no-records text.
         pageType = getArguments().getInt("type");
        if (pageType == 1) {
            return "暂无待处理开票记录";
        } else if(pageType == 2){
            return "暂无已处理开票记录";
        }else{
            return "暂无开票记录";
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadOrders(isRefresh, pageType);
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        super.onItemClick(v, viewType, position);
        // position indexes the adapter's current list, so the invoice id is taken from the tapped
        // row; super runs first so the base click handling still happens.
        startActivity(InvoiceDetailActivity.createIntent(adapter.getList().get(position).getInvoiceId()));
    }

    @Override
    public SuperAdapter<InvoiceOrderTicketBean> createAdapter(List<InvoiceOrderTicketBean> list) {
        return new InvoiceOrderAdapter(getActivity(), list, R.layout.recycler_item_my_invoice_record);
    }
}
