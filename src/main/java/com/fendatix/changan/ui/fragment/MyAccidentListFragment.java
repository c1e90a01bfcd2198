/*
 * Lists the current user's trouble reports from TroubleReportPresenter and opens
 * MyAccidentDetailActivity1 for the tapped report. Each load sends only the user's access token,
 * with no page number, and load-more is switched off.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.account.TroubleReportPresenter;
import com.fendatix.changan.account2.CarReportTroubleView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.user.MyAccidentDetailActivity1;
import com.fendatix.changan.ui.adapter.AccidentReportAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @fileName MyAccidentListFragment
 * @dsec 我的事故
 */
public class MyAccidentListFragment extends RxLceeListFragment<CarReportTroubleBean, CarReportTroubleView, TroubleReportPresenter> implements CarReportTroubleView {

    private int type = 0;

    /**
     * Stores the type in the arguments bundle so that init can read it back after re-creation.
     */
    public static MyAccidentListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        MyAccidentListFragment fragment = new MyAccidentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SuperAdapter<CarReportTroubleBean> createAdapter(List<CarReportTroubleBean> data) {
        return new AccidentReportAdapter(getActivity(), data, R.layout.recycler_item_my_accident1);
    }

    @Override
    protected void init() {
        super.init();

        type = getArguments().getInt("type");
        reloadData();
        // Because loadData sends no page parameter, further pages are never requested.
        setLoadMoreEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_onlylist;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_my_accident_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无事故";
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The token is read from GlobalContext at each load, so a refresh uses whatever token is
        // current then.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        presenter.loadTroubleReports(isRefresh, map);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        // The tapped report bean itself is handed to the detail intent, not an id.
        startActivity(MyAccidentDetailActivity1.newIntent(adapter.getItem(position)));
    }

    @Override
    protected TroubleReportPresenter createPresenter() {
        return new TroubleReportPresenter();
    }
}
