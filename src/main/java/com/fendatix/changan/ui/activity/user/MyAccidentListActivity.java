/*
 * Lists the signed-in user's accident reports, built on the shared list screen. init sets the
 * title and back button, starts the first load and turns paging off. loadData sends only the user
 * token to the presenter. AccidentReportAdapter draws each report, and tapping a row opens the
 * detail screen for that report.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.TroubleReportPresenter;
import com.fendatix.changan.account2.CarReportTroubleView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.AccidentReportAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 我的事故列表
 *
 */
public class MyAccidentListActivity extends RxLceeListActivity<CarReportTroubleBean, CarReportTroubleView, TroubleReportPresenter> implements CarReportTroubleView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MyAccidentListActivity.class);
    }

    @Override
    public SuperAdapter<CarReportTroubleBean> createAdapter(List<CarReportTroubleBean> items) {
        return new AccidentReportAdapter(this, items, R.layout.recycler_item_my_accident);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("我的事故");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new MyAccidentListBackListener(this));

        // reload starts the first load; because loadData sends no page parameter, load-more is
        // turned off and the list comes from a single request.
        reload();
        setLoadMoreEnabled(false);

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        presenter.loadTroubleReports(pullToRefresh, params);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        // The adapter position maps straight to its report, which is handed to the detail screen
        // inside its Intent.
        CarReportTroubleBean report = adapter.getItem(position);
        startActivity(MyAccidentDetailActivity.newIntent(report));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    protected TroubleReportPresenter createPresenter() {
        return new TroubleReportPresenter();
    }

    /**
     * Image and message shown by the base list screen when the request returns no reports.
     */
    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无数据";
    }
}
