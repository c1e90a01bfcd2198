/*
 * Lists usage detail records in the list screen shared through RxLceeListActivity. This class
 * supplies what the base asks for: the adapter with its row layout, the empty-state image and
 * message, the layout and the presenter. init sets up the title bar and then calls reload.
 * loadData passes the refresh flag, the user's token and the inherited pageIndex to the presenter,
 * and showPage hands the paging type to updateFooter.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsUseDetailBean;
import com.fendatix.changan.wallet.RedPacketUseDetailPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.RedPacketsUseDetailAdapter;
import com.fendatix.changan.wallet.view.RedPacketsUseDetailView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * Describe: 使用明细
 */

public class RedPacketsUseDetailActivity extends RxLceeListActivity<RedPacketsUseDetailBean, RedPacketsUseDetailView, RedPacketUseDetailPresenter> implements RedPacketsUseDetailView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RedPacketsUseDetailActivity.class);
    }

    @Override
    public SuperAdapter<RedPacketsUseDetailBean> createAdapter(List<RedPacketsUseDetailBean> datas) {
        // The adapter gets the application-wide context from GlobalContext, not this activity.
        return new RedPacketsUseDetailAdapter(GlobalContext.getInstance(), datas, R.layout.recycler_item_money_detail);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_coupon_detail_empty;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无明细";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.showLeftButton();
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        mTitle.setTitle("使用明细");
        // Both right-side controls are hidden, which leaves the back button and the title.
        mTitle.hideRightButton();
        mTitle.hideRightImageButton();
        reload();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The token is read from GlobalContext on every load, so each page request uses the
        // current value.
        presenter.loadUseDetails(pullToRefresh,GlobalContext.getInstance().getUserToken(),pageIndex);
    }

    @Override
    public void showPage(int type) {
        updateFooter(type);
    }

    @Override
    protected RedPacketUseDetailPresenter createPresenter() {
        return new RedPacketUseDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }
}
