/*
 * Shows one status of red packets as a paged list, leaving loading, paging and the empty state to
 * the shared list activity. init sets up the title bar and then calls reload. loadData passes the
 * refresh flag and the inherited pageIndex to RedPacketPresenter. showPage hands the page number
 * back to updateFooter.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.wallet.RedPacketPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.RedPacketsAdapter;
import com.fendatix.changan.wallet.view.RedPacketsView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * 已过期红包
 */
public class BeyondRedPacketsActivity extends RxLceeListActivity<RedPacketsBean, RedPacketsView, RedPacketPresenter>
        implements RedPacketsView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Built on the global application context, so no calling activity is needed to create the
     * intent.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), BeyondRedPacketsActivity.class);
    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    public SuperAdapter<RedPacketsBean> createAdapter(List<RedPacketsBean> models) {
        // Each row is inflated from the expired-packet item layout, over the model list that the
        // superclass passes in.
        return new RedPacketsAdapter(GlobalContext.getInstance(), models,
                R.layout.recyclerview_item_beyond_redpackets);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.showLeftButton();
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        mTitle.setTitle("已过期");
        mTitle.hideRightButton();
        mTitle.hideRightImageButton();
        // Called last, so the first load starts only after super.init and the title setup are
        // done.
        reload();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The literal "2" is the status filter sent on every request, whether it is a first page,
        // a refresh or a later page.
        presenter.loadRedPackets(pullToRefresh, "2", pageIndex);
    }

    @Override
    public void showPage(int pageIndex) {
        updateFooter(pageIndex);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Icon and message shown by the inherited empty state when the loaded list has no items.
     */
    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无过期优惠券";
    }
}
