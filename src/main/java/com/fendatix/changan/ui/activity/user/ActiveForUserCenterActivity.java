/*
 * Shows a list of banner items under a header that holds three message-count badges, with paging
 * handled by the inherited list screen. MessagePresenter fills pages requested through loadData
 * and reports back through showBannerPage, which rebuilds the load-more footer, and
 * showBannerMessageCount, which sizes and shows the badges. Counts are requested at start and on
 * restart only for logged-in users, and also after an OK result for request 101. Header taps, item
 * taps and scrolling are handled by listener objects that receive this activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.MessagePresenter;
import com.fendatix.changan.account2.BannerMessageView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.BannerAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * 活动与消息中心
 */
public class ActiveForUserCenterActivity extends RxLceeListActivity<BannerImageBean, BannerMessageView, MessagePresenter> implements BannerMessageView {
    /**
     * Reset to 0 in init before the scroll listener is attached; package-private, so classes in
     * this package can read it.
     */
    int scrollOffsetY = 0;
    @Bind(R.id.viewTitle)
    CustomTitleView viewTitle;
    /**
     * Last count object received by showBannerMessageCount; it becomes null if the presenter
     * delivers null.
     */
    MessageCountBean messageCount;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), ActiveForUserCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_active_center;
    }

    @Override
    public SuperAdapter<BannerImageBean> createAdapter(List<BannerImageBean> banners) {
        BannerAdapter bannerAdapter = new BannerAdapter(this, banners, R.layout.recycler_item_user_active);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layou_active_center_header, null, false);
        bannerAdapter.addHeaderView(headerView);
        headerView.findViewById(R.id.flOrderInfo).setOnClickListener(new ActiveForUserCenterMessageCountClickListenerOne(this));
        headerView.findViewById(R.id.flAccident).setOnClickListener(new ActiveForUserCenterMessageCountClickListenerTwo(this));
        headerView.findViewById(R.id.flCustomMess).setOnClickListener(new ActiveForUserCenterMessageCountClickListenerThree(this));
        return bannerAdapter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new ActiveForUserCenterBackClickListener(this));
        scrollOffsetY = 0;
        // Guests get no count request, so nothing from here triggers showBannerMessageCount.
        if (GlobalContext.getInstance().isLoggedIn()) {
            presenter.loadMessageCount();
        }
        // reload fetches the first page; load-more starts off and is only switched back on by
        // updateFooter when more pages remain.
        reload();
        setLoadMoreEnabled(false);
        recyclerView.addOnScrollListener(new TitleScrollListener(this));
        adapter.setOnItemClickListener(new BannerItemClickListener(this));
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Asks for the current pageIndex and passes isRefresh through unchanged.
        presenter.loadPagedMessages(isRefresh, 3, pageIndex);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results count; request code 101 refreshes the badge counts and every other code
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    presenter.loadMessageCount();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onRestart() {
        // Counts are refreshed each time the screen returns from the stopped state, but only for
        // logged-in users.
        super.onRestart();
        if (GlobalContext.getInstance().isLoggedIn()) {
            presenter.loadMessageCount();
        }
    }

    @Override
    public void updateFooter(int pageCount2) {
        pageCount = pageCount2;
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        lp.setMargins(0, 40, 0, 30);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#99A0AA"));
        textView.setLayoutParams(lp);
        if (pageIndex >= pageCount - 1) {
            recyclerView.setLoadMoreEnabled(false);
            textView.setText("没有更多了");
        } else {
            textView.setText("下面还有哦...");
            recyclerView.setLoadMoreEnabled(true);
        }
        recyclerView.setLoadMoreFooterView(textView);
    }

    @Override
    public void showBannerMessageCount(MessageCountBean messageCount) {
        this.messageCount = messageCount;
        View head = adapter.getHeaderView();
        TextView tvOrderInfo = (TextView) head.findViewById(R.id.tvOrderInfo);
        TextView tvAccident = (TextView) head.findViewById(R.id.tvAccident);
        TextView tvCustomMess = (TextView) head.findViewById(R.id.tvCustomMess);
        if (messageCount != null) {
            if (messageCount.getOrderCount() >= 10) {
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) tvOrderInfo.getLayoutParams());
                lp.width = dpToPx(this, 21f);
                lp.height = dpToPx(this, 15f);
                tvOrderInfo.setLayoutParams(lp);
                tvOrderInfo.setVisibility(View.VISIBLE);
                tvOrderInfo.setBackgroundResource(R.mipmap.icon_more_message_count);
            } else if (messageCount.getOrderCount() > 0 && messageCount.getOrderCount() < 10) {
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) tvOrderInfo.getLayoutParams());
                lp.width = dpToPx(this, 15f);
                lp.height = dpToPx(this, 15f);
                tvOrderInfo.setLayoutParams(lp);
                tvOrderInfo.setVisibility(View.VISIBLE);
                tvOrderInfo.setBackgroundResource(R.mipmap.icon_message_count);
            } else {
                tvOrderInfo.setVisibility(View.GONE);
            }
            if (messageCount.getViolatCount() >= 10) {
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) tvAccident.getLayoutParams());
                lp.width = dpToPx(this, 21f);
                lp.height = dpToPx(this, 15f);
                tvAccident.setLayoutParams(lp);
                tvAccident.setVisibility(View.VISIBLE);
                tvAccident.setBackgroundResource(R.mipmap.icon_more_message_count);
            } else if (messageCount.getViolatCount() > 0 && messageCount.getViolatCount() < 10) {
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) tvAccident.getLayoutParams());
                lp.width = dpToPx(this, 15f);
                lp.height = dpToPx(this, 15f);
                tvAccident.setLayoutParams(lp);
                tvAccident.setVisibility(View.VISIBLE);
                tvAccident.setBackgroundResource(R.mipmap.icon_message_count);
            } else {
                tvAccident.setVisibility(View.GONE);
            }
            if (messageCount.getSysCount() >= 10) {
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) tvCustomMess.getLayoutParams());
                lp.width = dpToPx(this, 21f);
                lp.height = dpToPx(this, 15f);
                tvCustomMess.setLayoutParams(lp);
                tvCustomMess.setVisibility(View.VISIBLE);
                tvCustomMess.setBackgroundResource(R.mipmap.icon_more_message_count);
            } else if (messageCount.getSysCount() > 0 && messageCount.getSysCount() < 10) {
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) tvCustomMess.getLayoutParams());
                lp.width = dpToPx(this, 15f);
                lp.height = dpToPx(this, 15f);
                tvCustomMess.setLayoutParams(lp);
                tvCustomMess.setVisibility(View.VISIBLE);
                tvCustomMess.setBackgroundResource(R.mipmap.icon_message_count);
            } else {
                tvCustomMess.setVisibility(View.GONE);
            }
            // Number text is written to all three badges, including hidden ones, so the wide badge
            // shows the full value, such as 12.
            tvOrderInfo.setText(String.valueOf(messageCount.getOrderCount()));
            tvAccident.setText(String.valueOf(messageCount.getViolatCount()));
            tvCustomMess.setText(String.valueOf(messageCount.getSysCount()));
        }
    }

    @Override
    public void showBannerPage(int pageCount) {
        // The page count reported by the presenter goes straight into updateFooter, which also
        // records it.
        updateFooter(pageCount);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.0, 21 dp gives
     * 42.5, which truncates to 42; at density 1.5, 15 dp gives 22.5 + 0.5, which gives 23.
     */
    public int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
