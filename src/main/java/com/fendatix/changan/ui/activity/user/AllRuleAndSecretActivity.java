/*
 * Lists ChargeRuleBean entries under a title passed in the intent, and opens an entry's content in
 * a web page when it is tapped. It plugs into RxLceeListActivity by overriding hooks. loadData
 * forwards the refresh flag to ChargeRuleDataPresenter, createAdapter wraps a list of items in a
 * ChargeRuleAdapter, and getEmptyImage and getEmptyMessage supply the empty state. init sets the
 * title, calls reload, and then disables load-more.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.ChargeRuleDataPresenter;
import com.fendatix.changan.account2.ChargeRuleView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.adapter.ChargeRuleAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class AllRuleAndSecretActivity extends RxLceeListActivity<ChargeRuleBean, ChargeRuleView, ChargeRuleDataPresenter> implements ChargeRuleView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.recyclerView)
    RecyclerView    mRecyclerView;
    @Bind(R.id.emptyView)
    View            mEmptyView;

    public static Intent newTitledIntent(String title) {
        Intent intent = new Intent(GlobalContext.getInstance(), AllRuleAndSecretActivity.class);
        // The key "title" must match the one init reads. Without it, getStringExtra returns null
        // and the title is set to null.
        intent.putExtra("title", title);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        mTitle.setTitle(getIntent().getStringExtra("title"));
        reload();
        // With load-more disabled, the list gets no next-page loading, only the reload above and
        // any refreshes.
        setLoadMoreEnabled(false);
    }

    @Override
    public SuperAdapter<ChargeRuleBean> createAdapter(List<ChargeRuleBean> list) {
        return new ChargeRuleAdapter(this, list, R.layout.recycler_item_car_report_part);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is passed through unchanged, so the presenter can tell a user refresh from
        // another load.
        presenter.loadChargeRuleList(pullToRefresh);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        // position indexes the adapter's current list, so it must lie within that list's bounds.
        // super runs first so the base class's click handling still happens.
        ChargeRuleBean data = adapter.getList().get(position);
        // Only the entry's title and content string are passed to
        // BaseWebActivity.newContentIntent; no other field of the bean is used.
        startActivity(BaseWebActivity.newContentIntent(data.getTitle(), "", data.getContent()));
    }

    @Override
    protected ChargeRuleDataPresenter createPresenter() {
        return new ChargeRuleDataPresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无数据";
    }
}
