/*
 * Shows a paged list of the user's orders and sends a tapped order to the screen that matches its
 * type and status. init reads the type argument, loads the first page, reads the intelligent
 * switch to decide whether orders of type AppConstants.modeFive are shown, and registers for
 * switch changes until onDestroy. loadData sends the user token, page and type (0 becomes 1) to
 * OrderListPresenter, and results pass through setData, which drops modeFive orders when they are
 * hidden. Any result from a screen started for a result reloads the list, and any switch change
 * closes the host activity.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.bean.OrderBean;
import com.fendatix.changan.home.OrderDetailView;
import com.fendatix.changan.presenter2.OrderListPresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.ui.activity.instant.CheckCarActivity;
import com.fendatix.changan.ui.activity.instant.InstantBookingWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarUsingActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderBookingPayActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderPayActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.IntelligentOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.OrderAdvancePayActivity;
import com.fendatix.changan.ui.activity.instant.RelayCarCancelOrderActivity;
import com.fendatix.changan.ui.activity.instant.ShootCarInteriorActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelPayActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelStatusActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;
import com.fendatix.changan.ui.activity.testdrive.TestDriveDeepOrderDetailActivity;
import com.fendatix.changan.ui.activity.testdrive.TestDriveOrderDetailActivity;
import com.fendatix.changan.ui.adapter.OrderAdapter;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends RxLceeListFragment<OrderBean, OrderDetailView, OrderListPresenter> implements OrderDetailView, IntelligentSwitchManager.SwitchListener<IntelligentSwitchBean> {


    /**
     * init reads the "type" key back.
     */
    public static OrderListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 0 means no type was given; loadData then sends type 1.
     */
    private int orderType = 0;
    /**
     * Set once in init from the switch bean; a later switch change closes the activity instead of
     * updating this flag.
     */
    private boolean selfDrivingShow;//默认决定隐藏自驾订单


    @Override
    public SuperAdapter<OrderBean> createAdapter(List<OrderBean> mDatas) {
        return new OrderAdapter(getActivity(), mDatas, R.layout.recyclerview_item_order);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    protected void init() {
        super.init();
        orderType = getArguments().getInt("type");
        reloadData();
        IntelligentSwitchBean switchBean = IntelligentSwitchManager.getInstance().getSwitchBean();
        // A null bean and any isSelfDrivingShow other than 1 both hide modeFive orders.
        selfDrivingShow = switchBean != null && switchBean.isSelfDrivingShow == 1;
        // After this, any switch change until onDestroy finishes the host activity (see
        // onSwitchChanged).
        IntelligentSwitchManager.getInstance().addListener(this);
    }


    @Override
    public void displayOrderType(int orderType) {
        updateFooter(orderType);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void loadData(boolean isPullUp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("page", page);
        // Example: newInstance(0) and newInstance(1) both request type 1, and newInstance(3)
        // requests type 3.
        params.put("type", orderType == 0 ? 1 : orderType);
        presenter.loadPagedOrders(isPullUp, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result code, cancel included, whereas ApprovalListFragment reloads
        // only on RESULT_OK.
        loadData(true);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无订单记录";
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        super.onItemClick(v, viewType, position);
        // position indexes the adapter's data after any filtering done in setData.
        OrderBean orderBean = adapter.getItem(position);


        LogUtils.e("onItemClick", "onItemClick : " + orderBean.getOrderId());

        // An order type with no case here does nothing beyond the base class click handling.
        switch (orderBean.getType()) {
            case 1://即时订单

                // Status checks run in order and the first match wins: status 3 or 13 opens
                // InstantOrderPayActivity, 11 or 12 the booking wait-car screen, 14 booking
                // payment, and any status not listed ends in InstantOrderDetailActivity.
                if (orderBean.getStatus() == -1) {//拍车内
                    startActivityForResult(ShootCarInteriorActivity.createIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                } else if (orderBean.getStatus() == 0) {//待用车
                    // Within status 0, shortRentType 1 goes to advance payment with an extra
                    // argument of -2; any other value opens the wait-car screen.
                    if (orderBean.getShortRentType() == 1) {
                        //进支付
                        startActivityForResult(OrderAdvancePayActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne, orderBean.getShortRentType(), -2), 101);
                    } else {
                        startActivityForResult(InstantWaitCarActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                    }
                } else if (orderBean.getStatus() == 1) {//用车中
                    startActivityForResult(InstantCarUsingActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                } else if (orderBean.getStatus() == 10) {//待用车
                    startActivityForResult(InstantWaitCarActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                } else if (orderBean.getStatus() == 11 || orderBean.getStatus() == 12) {//预定待用车

                    startActivityForResult(InstantBookingWaitCarActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);

                } else if (orderBean.getStatus() == 13) {
                    startActivityForResult(InstantOrderPayActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);

                } else if (orderBean.getStatus() == 14) {//费用预定待支付
                    startActivityForResult(InstantOrderBookingPayActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                } else if (orderBean.getStatus() == 3) {//进支付
                    startActivityForResult(InstantOrderPayActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                } else if (orderBean.getStatus() == -1) {//拍车内
                    startActivity(ShootCarInteriorActivity.createIntent(orderBean.getOrderId(), AppConstants.modeOne));
                } else if (15 == orderBean.getStatus()) {//待验车
                    // Statuses 15 and 17 use startActivity, so no result reaches onActivityResult
                    // and the list is not reloaded when those screens close.
                    startActivity(CheckCarActivity.newIntent(orderBean.getOrderId(), AppConstants.modeOne));
                } else if (17 == orderBean.getStatus()) {
                    startActivity(RelayCarCancelOrderActivity.createCheckConditionIntent(orderBean.getOrderId(), 3));
                } else {
                    startActivityForResult(InstantOrderDetailActivity.createIntent(orderBean.getOrderId(), AppConstants.modeOne), 101);
                }

                break;
            case 2://试驾订单


                // subType 0 opens the simple test-drive detail; every other subType opens the
                // deep-order detail.
                if (orderBean.getSubType() == 0) {//简易 普通订单
                    startActivityForResult(TestDriveOrderDetailActivity.createIntentForId(adapter.getItem(position).getOrderId()), 101);
                } else {//深度订单
                    startActivityForResult(TestDriveDeepOrderDetailActivity.newIntentWithId(adapter.getItem(position).getOrderId()), 101);
                }

                break;
            case 3://长短租

                startActivityForResult(LongRentOrderDetailActivity.newIntent(orderBean.getOrderId()), 101);

                break;
            case 5://智能请驾订单
                // All three screens for this type use startActivity, so closing them does not
                // reload the list; the order id goes in as a string, twice for the status screen.
                if (orderBean.getStatus() == 1) {//进行中跳进行中
                    startActivity(IntelligentTravelStatusActivity.createIntentWithOrder(3, String.valueOf(orderBean.getOrderId()), String.valueOf(orderBean.getOrderId())));
                } else if (orderBean.getStatus() == 3) {//待支付跳支付
                    startActivity(IntelligentTravelPayActivity.newIntent(String.valueOf(orderBean.getOrderId()), orderBean.getType()));
                } else {
                    startActivity(IntelligentOrderDetailActivity.newIntent(orderBean.getOrderId()));
                }

                break;
            case 6://即时小助手

                // Type 6 passes modeSix instead of modeOne, and statuses 0 and 20 both open the
                // wait-car screen.
                if (orderBean.getStatus() == 0 || orderBean.getStatus() == 20) {//待用车
                    startActivityForResult(InstantWaitCarActivity.newIntent(orderBean.getOrderId(), AppConstants.modeSix), 101);
                } else if (orderBean.getStatus() == 1) {//用车中
                    startActivityForResult(InstantCarUsingActivity.newIntent(orderBean.getOrderId(), AppConstants.modeSix), 101);
                } else if (orderBean.getStatus() == 3) {//订单待支付
                    // Only subType 1 goes straight to payment; other orders waiting for payment,
                    // and any unlisted status, open the detail screen.
                    if (orderBean.getSubType() == 1) {
                        startActivityForResult(InstantOrderPayActivity.newIntent(orderBean.getOrderId(), AppConstants.modeSix), 101);
                    } else {
                        startActivityForResult(InstantOrderDetailActivity.createIntent(orderBean.getOrderId(), AppConstants.modeSix), 101);
                    }
                } else {
                    startActivityForResult(InstantOrderDetailActivity.createIntent(orderBean.getOrderId(), AppConstants.modeSix), 101);
                }
                break;
        }

    }

    @Override
    public void setData(List<OrderBean> data) {
        // Filtering happens before super.setData, so hidden orders never reach the adapter; a page
        // of three orders with one modeFive order shows two when selfDrivingShow is false.
        if (!selfDrivingShow) {
            data = CollectionUtils.filter(data, object -> object.getType() != AppConstants.modeFive);
        }
        super.setData(data);
    }

    @Override
    public void onSwitchChanged(IntelligentSwitchBean oldBean, IntelligentSwitchBean newBean) {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps switch changes from reaching this fragment
        // once it is destroyed, when getActivity could return null.
        IntelligentSwitchManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
