/*
 * Lists the user's refund records in the list screen shared through RxLceeListActivity. This class
 * supplies the adapter and row layout, the empty-state image and message, the layout and the
 * presenter. init sets the title and back button and then calls reload. loadData sends the refresh
 * flag and the inherited pageIndex to the presenter.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RefundHistoryBean;
import com.fendatix.changan.wallet.RefundHistoryPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.RefundHistoryAdapter;
import com.fendatix.changan.wallet.view.RefundHistoryView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class RefundHistoryActivity extends RxLceeListActivity<RefundHistoryBean, RefundHistoryView, RefundHistoryPresenter> implements RefundHistoryView {
    @Bind(R.id.view_title)
    CustomTitleView viewTitle;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RefundHistoryActivity.class);
    }

    @Override
    public SuperAdapter<RefundHistoryBean> createAdapter(List<RefundHistoryBean> datas) {
        // This adapter is given the activity itself as its context.
        return new RefundHistoryAdapter(this, datas, R.layout.item_refund_history);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_message_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无退款信息";
    }

    @Override
    public void showPage(int type) {
        // Passes the paging type straight to the base class's updateFooter.
        updateFooter(type);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("退款记录");
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, (view) -> RefundHistoryActivity.this.finish());
        reload();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only the refresh flag and the page index go to the presenter. No token is passed from
        // here.
        presenter.loadRefundHistory(pullToRefresh,pageIndex);
    }

    @Override
    protected RefundHistoryPresenter createPresenter() {
        return new RefundHistoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }
}
