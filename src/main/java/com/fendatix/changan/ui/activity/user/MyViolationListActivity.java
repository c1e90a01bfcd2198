/*
 * Lists the user's current or historical traffic violations. The history flag from
 * createHistoryIntent sets listType to 2, and any other launch sets it to 1. loadData sends
 * listType and the user token to the presenter. showViolationList shows the summary header only
 * when rows are present.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ViolationAndSummaryResultBean;
import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.bean.ViolationSummaryBean;
import com.fendatix.changan.account.ChargeTypePresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.ViolationAdapter;
import com.fendatix.changan.account2.ViolationListView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * @desc 我的违章列表界面
 */
public class MyViolationListActivity extends
        RxLceeListActivity<ViolationBean, ViolationListView, ChargeTypePresenter>
        implements ViolationListView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.linear_violation_top)
    LinearLayout mLinearViolationTop;

    @Bind(R.id.tv_violation_count)
    TextView mTvViolationCount;

    @Bind(R.id.tvViolationScore)
    TextView mTvViolationScore;

    @Bind(R.id.tvViolationMoney)
    TextView mTvViolationMoney;

    /**
     * init always replaces this with 1 or 2 before it calls reload.
     */
    private int listType = 4;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MyViolationListActivity.class);
    }

    /**
     * newIntent carries no extra, so getBooleanExtra falls back to false and the screen shows
     * current violations with listType 1.
     */
    public static Intent createHistoryIntent(boolean isHistoryViolation) {
        Intent intent = new Intent(GlobalContext.getInstance(), MyViolationListActivity.class);
        intent.putExtra("isHistoryViolation", isHistoryViolation);
        return intent;
    }

    @Override public SuperAdapter<ViolationBean> createAdapter(List<ViolationBean> list) {
        return new ViolationAdapter(this, list, R.layout.recyclerview_item_violation);
    }


    @Override public void showViolationSummaryResult(ViolationAndSummaryResultBean violation) {
    }

    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());

        if (getIntent().getBooleanExtra("isHistoryViolation", false)) {
            listType = 2;
            mTitle.setTitle("历史违章");
        } else {
            listType = 1;
            mTitle.setTitle("我的违章");
            // Only the current list gets the 历史违章 button, so the history screen offers no further
            // jump.
            mTitle.setRightButton("历史违章", new MyViolationListRightClickListener(this));
        }
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        // Paging is switched off, so each load returns the whole list in one request.
        reload();
        setLoadMoreEnabled(false);
    }

    @Override public void loadData(boolean pullToRefresh) {
        presenter.loadByType(pullToRefresh, GlobalContext.getInstance().getUserToken(), listType);
    }

    @Override public int getEmptyImage() {
        return R.mipmap.bg_my_voilte_empty_view;
    }

    @Override public String getEmptyMessage() {
        return "暂无违章记录";
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_violation_list;
    }

    @Override protected ChargeTypePresenter createPresenter() {
        return new ChargeTypePresenter();
    }

    @Override
    public void showViolationList(List<ViolationBean> data, ViolationSummaryBean summary) {
        // Count, score and money come from summary, which is read without a null check whenever
        // data has at least one row. An empty or null list hides the header instead.
        if (null != data && data.size() > 0) {
            mLinearViolationTop.setVisibility(View.VISIBLE);
            mTvViolationCount.setText(summary.getCount() + "");
            mTvViolationScore.setText(summary.getScore() + "");
            mTvViolationMoney.setText(summary.getMoney() + "");
        } else {
            mLinearViolationTop.setVisibility(View.GONE);
        }
    }
}
