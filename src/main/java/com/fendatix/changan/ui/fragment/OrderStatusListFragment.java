/*
 * Paged list of the user's orders of one type, picked from the fragment's arguments. loadData
 * builds the request from the user token, the current page and the type, and hands it to
 * OrderListPresenter. The list base class shows the results through OrderAdapter. Tapping a row
 * opens that order's detail screen, and displayOrderType passes the type to updateFooter.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.OrderBean;
import com.fendatix.changan.home.OrderDetailView;
import com.fendatix.changan.presenter2.OrderListPresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;
import com.fendatix.changan.ui.adapter.OrderAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

public class OrderStatusListFragment extends RxLceeListFragment<OrderBean, OrderDetailView, OrderListPresenter> implements OrderDetailView {
    /**
     * Stays 0 until loadData first reads the type from the arguments.
     */
    private int orderType = 0;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    /**
     * Use this to create the fragment: loadData reads "type" from getArguments(), which is null
     * when no arguments are set. For example, newInstance(2) makes every request send type 2.
     */
    public static OrderStatusListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderStatusListFragment fragment = new OrderStatusListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    protected void init() {
        super.init();
        // Starts the first load as soon as the base setup has run, so the list fills without
        // waiting for the user to pull.
        reloadData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public SuperAdapter<OrderBean> createAdapter(List<OrderBean> items) {
        return new OrderAdapter(getActivity(), items, R.layout.recyclerview_item_order);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The type is read again on every load, including refreshes and later pages, so it always
        // matches the arguments.
        orderType = getArguments().getInt("type");
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // page is kept by the list base class and changes between refreshes and loading more. It
        // is sent together with the token on every call.
        params.put("page", this.page);
        params.put("type", this.orderType);
        // pullToRefresh is passed through unchanged so the presenter can tell a refresh from
        // another load.
        this.presenter.loadOrderList(pullToRefresh, params);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无数据";
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        // position indexes the adapter's current list, so it must be in range for the list as it
        // is at the moment of the tap.
        startActivity(LongRentOrderDetailActivity.newIntent(this.adapter.getList().get(position).getOrderId()));
    }

    @Override
    public void displayOrderType(int type) {
        updateFooter(type);
    }
}
