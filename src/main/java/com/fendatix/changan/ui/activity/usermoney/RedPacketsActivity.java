/*
 * Red packet list screen built on the shared list activity, with a presenter that fetches the
 * packets. init sets up the title bar, prepares the list and starts the first load. loadData asks
 * the presenter for packets, and createAdapter renders each one with the packet row layout. The
 * exchange button opens the exchange screen for a result. A RESULT_OK return shows the loading
 * view and reloads the list with the current access token.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.presenter.usermoney.RedPacketsPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.RedPacketAdapter;
import com.fendatix.changan.view.usermoney.RedPacketsView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * 红包页面
 */
public class RedPacketsActivity extends RxLceeListActivity
        implements View.OnClickListener , RedPacketsView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.tvBeyondRedPacketsBottom)
    TextView mTvBeyondRedPacketsBottom;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RedPacketsActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packets;
    }


    @Override
    protected RedPacketsPresenter createPresenter() {
        return new RedPacketsPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_back, view -> closePage(view));
        mTitle.setTitle("红包");
        mTitle.setRightButton("兑换", view -> startExchange(view));
        initRecyclerView();
        startLoading(false);
    }

    /**
     * 关闭页面
     */
    final void closePage(View view) {
        finish();
    }

    /**
     * 兑换红包
     */
    private void startExchange(View view) {
        // Request code 101 is not checked in onActivityResult, which reacts to any RESULT_OK.
        startActivityForResult(ExchangeRedPacketsActivity.newIntent(),101);
    }


    /**
     * The presenter field comes from the parent and is cast here because createPresenter returns a
     * RedPacketsPresenter; the second argument is a fixed string.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((RedPacketsPresenter) presenter).loadRedPackets(pullToRefresh, "1");
    }

    @Override
    public SuperAdapter createAdapter(List list) {
        return new RedPacketAdapter(GlobalContext.getInstance(), list, R.layout.recyclerview_item_redpackets);
    }

    @Override
    public String getEmptyMessage() {
        return "暂无可用红包";
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_redpackets;
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
    }

    @OnClick({R.id.tvBeyondRedPacketsBottom, R.id.tvRedPacketsDetail})
    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through with no effect.
        switch (v.getId()) {
            case R.id.tvBeyondRedPacketsBottom:
                startActivity(BeyondRedPacketsActivity.newIntent());
                break;
            case R.id.tvRedPacketsDetail:
                //红包使用详情
                startActivity(RedPacketsUseDetailActivity.newIntent());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; any other result leaves the current list as it is.
        if(resultCode == Activity.RESULT_OK){
            showLoadingView();
            ((RedPacketsPresenter) presenter).reloadRedPackets(GlobalContext.getInstance().getAccessToken());
        }
    }
}
