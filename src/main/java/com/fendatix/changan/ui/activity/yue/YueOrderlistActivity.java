/*
 * Lists special orders in a paged list and opens a screen for each order that depends on its
 * status. loadData asks the presenter for page pageIndex, passing the user token. Every detail
 * screen is started for a result, and a RESULT_OK from any of them resets pageIndex to 0 and
 * refreshes the list. A broadcast on the changan.specialsorder action that carries a non-empty
 * order_extra does the same, as long as the receiver is registered.
 */
package com.fendatix.changan.ui.activity.yue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.order.presenter.OrderBusinessListPresenter;
import com.fendatix.changan.order.view.SpecialsOrderView;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.SpecialsOrderAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class YueOrderlistActivity extends RxLceeListActivity<SpecialsOrderBean, SpecialsOrderView, OrderBusinessListPresenter> implements SpecialsOrderView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;//自定义标题

    /**
     * 跳转
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), YueOrderlistActivity.class);
    }

    /**
     * Both request codes lead to the same reset and refresh in onActivityResult; any other request
     * code is ignored there.
     */
    private static final int REQUEST_CODE_ONWAY = 1000;
    private static final int REQUEST_CODE_DETAIL = 1001;

    @Override
    public SuperAdapter createAdapter(List<SpecialsOrderBean> items) {
        SuperAdapter adapter = new SpecialsOrderAdapter(
                GlobalContext.getInstance(),
                items,
                R.layout.recycler_yue_order_cab_list_item
        );
        return adapter;
    }

    @Override
    protected OrderBusinessListPresenter createPresenter() {
        return new OrderBusinessListPresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无约车订单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new TitleBackClickListener(this));
        mTitle.setTitle("约车订单");
        GlobalContext.getInstance().registerReceiver(statusReceiver,new IntentFilter("changan.specialsorder"));
        reload();
    }

    @Override
    public void showPage(int totalPages) {
        updateFooter(totalPages);
    }

    @Override
    public void loadData(boolean isReload) {
        // pageIndex is sent as text, so page 0 goes out as "0"; isReload is passed through
        // unchanged.
        presenter.loadOrderList(isReload,GlobalContext.getInstance().getUserToken(), String.valueOf(pageIndex));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_ONWAY || requestCode == REQUEST_CODE_DETAIL)) {
            // Resetting to 0 before refreshing makes the reload start again from the first page
            // rather than from the last page loaded.
            pageIndex = 0;
            startRefreshing();
        }
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        SpecialsOrderBean bean = adapter.getItem(position);

        // Status 2 opens YueDetailActivity, 4 opens OrderCabDetailActivity, 7 opens
        // OrderCabNotHandleActivity, and 3, 8 and 9 open OrderCabOnwayActivity; any other status
        // opens nothing.
        switch (bean.getStatus()) {
            case 2:
                startActivityForResult(YueDetailActivity.newIntent(bean), REQUEST_CODE_ONWAY);
                break;
            case 4:
                startActivityForResult(OrderCabDetailActivity.newIntent(bean), REQUEST_CODE_DETAIL);
                break;
            case 7:
                startActivityForResult(OrderCabNotHandleActivity.newIntent(bean), REQUEST_CODE_DETAIL);
                break;
            case 3:
            case 8:
            case 9:
                startActivityForResult(OrderCabOnwayActivity.newIntent(bean), REQUEST_CODE_ONWAY);
                break;
        }
    }

    /**
     * 约车订单状态的转变，刷新列表
     */
    private class CabOrderStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only whether order_extra is non-empty matters; its value is never inspected.
            String orderFlag = intent.getStringExtra("order_extra");
            if (!TextUtils.isEmpty(orderFlag)) {
                pageIndex = 0;
                startRefreshing();
            }
        }
    }

    private CabOrderStatusReceiver statusReceiver = new CabOrderStatusReceiver();

    @Override
    public void onPause() {
        super.onPause();
        // Any broadcast sent while the screen is paused is missed; onResume registers the receiver
        // again on the application context.
        GlobalContext.getInstance().unregisterReceiver(statusReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalContext.getInstance().registerReceiver(statusReceiver,new IntentFilter("changan.specialsorder"));
    }
}
