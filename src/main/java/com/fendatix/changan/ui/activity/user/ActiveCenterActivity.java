/*
 * Shows activity banners in a paged list, with an empty-state image and message. init sets the
 * title and back button, starts the first load with reload and wires item clicks. loadData asks
 * the presenter for the page at pageIndex. When showBannerPage reports the page count,
 * updateFooter stores it, turns load-more on or off, and installs a footer text saying whether
 * more pages follow.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.MessagePresenter;
import com.fendatix.changan.account2.BannerMessageView;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.BannerAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * classparam: ActiveCenterActivity
 * Description  活动中心页面
 */

public class ActiveCenterActivity extends RxLceeListActivity<BannerImageBean, BannerMessageView, MessagePresenter> implements BannerMessageView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActiveCenterActivity.class));
    }

    @Bind(R.id.viewTitle)
    CustomTitleView viewTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_active_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("活动中心");
        //标题栏监听
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new ActiveCenterBackClickListener(this));

        // Load-more starts disabled here; updateFooter turns it on again on the recycler view when
        // more pages remain.
        reload();
        setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new ActiveBannerItemClickListener(this));
    }


    @Override
    public void showBannerMessageCount(MessageCountBean model) {

    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_message_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无信息";
    }


    @Override
    public void loadData(boolean pullRefresh) {
        // Passes the refresh flag, 3 and the current pageIndex; pageIndex is not advanced here.
        presenter.loadPagedMessages(pullRefresh, 3, pageIndex);
    }


    @Override
    public SuperAdapter<BannerImageBean> createAdapter(List<BannerImageBean> datas) {
        return new BannerAdapter(this, datas, R.layout.recycler_item_user_active);
    }

    @Override
    public void showBannerPage(int totalPageCount) {
        updateFooter(totalPageCount);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void updateFooter(int pageCount) {
        this.pageCount = pageCount;
        TextView tv = new TextView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are in raw pixels, not dp.
        params.setMargins(0, 40, 0, 30);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#99A0AA"));
        tv.setLayoutParams(params);
        // pageIndex counts from zero: with pageCount 3, index 2 is the last page, so load-more is
        // turned off and the footer says there is no more, while index 1 keeps it on.
        if (pageIndex >= (this.pageCount - 1)) {
            recyclerView.setLoadMoreEnabled(false);
            tv.setText("没有更多了");
        } else {
            tv.setText("下面还有哦...");
            recyclerView.setLoadMoreEnabled(true);
        }
        // A new TextView is built on every call and set as the footer.
        recyclerView.setLoadMoreFooterView(tv);
    }
}
