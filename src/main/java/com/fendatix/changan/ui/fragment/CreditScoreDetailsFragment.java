/*
 * Shows a paged list of credit-score records of one kind, chosen by the int argument given to
 * newInstance, through the Rx list base class and a CreditScorePresenter. init reads the kind and
 * starts the first load, and loadData builds the request that the presenter runs; the presenter
 * reports the loaded page back through displayCreditScorePage, which updates the list footer. The
 * fragment also records the self-driving switch flag and listens for switch changes from the
 * shared IntelligentSwitchManager until onDestroy removes it.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CreditScoreDetailsBean.DataBeanX.DataBean;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.presenter2.CreditScorePresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.ui.adapter.CreditScoreAdapter;
import com.fendatix.changan.home.CreditScoreView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

public class CreditScoreDetailsFragment 
    extends RxLceeListFragment<DataBean, CreditScoreView, CreditScorePresenter>
    implements CreditScoreView, IntelligentSwitchManager.SwitchListener<IntelligentSwitchBean> {

    private int type;
    private boolean selfDrivingShow;

    public static CreditScoreDetailsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);  // 0 for 减分项 1 for 加分项
        CreditScoreDetailsFragment fragment = new CreditScoreDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    protected void init() {
        super.init();
        // Relies on the fragment having been made by newInstance, because getArguments() is
        // otherwise null here; the type must be set before reloadData, since loadData sends it.
        type = getArguments().getInt("type");
        reloadData();
        IntelligentSwitchBean bean = IntelligentSwitchManager.getInstance().getSwitchBean();
        // A missing switch bean counts as hidden, and only the value 1 counts as shown.
        selfDrivingShow = bean != null && bean.isSelfDrivingShow == 1;
        // Once registered, any later switch change until onDestroy finishes the hosting activity
        // through onSwitchChanged.
        IntelligentSwitchManager.getInstance().addListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无记录";
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // page is kept by the list base class, so refresh and load-more requests differ only in
        // this value.
        params.put("page", page);
        params.put("count", 10);
        // Type 0 sends 减分项 and every other value, not just 1, sends 加分项.
        params.put("type", type == 0 ? "减分项" : "加分项");
        presenter.loadCreditScoreDetails(pullToRefresh, params);
    }

    @Override
    protected CreditScorePresenter createPresenter() {
        return new CreditScorePresenter();
    }

    @Override
    public SuperAdapter<DataBean> createAdapter(List<DataBean> items) {
        return new CreditScoreAdapter(getActivity(), items, R.layout.recyclerview_item_credit_score_details);
    }

    @Override
    public void displayCreditScorePage(int page) {
        updateFooter(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads as a refresh after any returning activity, whatever the request or result code.
        loadData(true);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        DataBean item = adapter.getItem(position);
    }

    @Override
    public void setData(List<DataBean> items) {
        super.setData(items);
    }

    @Override
    public void onSwitchChanged(IntelligentSwitchBean oldValue, IntelligentSwitchBean newValue) {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later switch changes from calling
        // onSwitchChanged on a destroyed fragment.
        IntelligentSwitchManager.getInstance().removeListener(this);
        super.onDestroy();
    }

}
