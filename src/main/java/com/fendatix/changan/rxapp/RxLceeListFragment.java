/*
 * Abstract fragment that shows a paged list with pull-to-refresh and load-more. init builds the
 * adapter, the vertical layout, the footer, the refresh colour and the listeners. The page field
 * drives paging: refresh, empty-view and error-view clicks reset it to 0, and onLoadMore
 * increments it. setData then replaces the list on page 0 and appends on later pages. updateFooter
 * compares page with the reported pageCount to switch load-more off, and showContent and showError
 * stop both loading indicators once a request finishes.
 */
package com.fendatix.changan.rxapp;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.view.footer.LoadMoreFooterView;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.base.lcee.RxLceeFragment;
import com.fendatix.common.base.lcee.RxLceeView;
import com.fendatix.common.widget.loadmore.OnLoadMoreListener;
import com.fendatix.common.widget.loadmore.RxRecyclerView;

import java.util.List;

public abstract class RxLceeListFragment<M, V extends RxLceeView<M>, P extends RxBasePresenter<V>>
        extends RxLceeFragment<SwipeRefreshLayout, M, V, P>
        implements RxLceeView<M>, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener {


    @Bind(R.id.recyclerView)
    protected RxRecyclerView recyclerView;
    protected LoadMoreFooterView footerView;
    protected SuperAdapter<M> adapter;

    /**
     * Zero-based index of the page last requested; setData treats 0 as "replace everything" and
     * any other value as "append".
     */
    protected int page = 0;
    /**
     * Total page count, set only through updateFooter.
     */
    protected int pageCount = 0;

    private void bindListeners() {
        contentView.setOnRefreshListener(this);

        // Guarded because createAdapter is supplied by a subclass and may return null.
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }

        recyclerView.setOnLoadMoreListener(this);
    }


    private void setColorScheme() {
        contentView.setColorSchemeColors(getResources().getColor(R.color.green_main_color));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(createLayoutManager());
        // The cast assumes the view's default footer is a LoadMoreFooterView; this reference is
        // kept even after updateFooter installs a TextView.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setEmptyView(emptyView);
    }


    public abstract SuperAdapter<M> createAdapter(List<M> pies);


    protected void startRefresh() {
        contentView.setRefreshing(true);
        page = 0;
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        // The one-second delay lets the refresh spinner appear before loadData(true) runs.
        recyclerView.postDelayed(() -> loadData(true), 1000);
    }


    public void reloadData() {
        loadData(false);
    }


    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getRxContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }


    public boolean isLoading() {
        // Either the pull spinner or a load-more in progress counts as busy.
        return contentView.isRefreshing() || footerView.getStatus() == LoadMoreFooterView.Status.LOADING;
    }

    public void updateFooter(int count) {
        this.pageCount = count;

        TextView tv = new TextView(getActivity());
        FrameLayout.LayoutParams paramsTv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTv.setMargins(0, 40, 0, 30);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#99A0AA"));
        tv.setLayoutParams(paramsTv);

        // With pageCount 3, page 2 gives 2 >= 2, so load-more is disabled, while page 1 keeps it
        // on; a pageCount of 0 gives 0 >= -1 and also disables it.
        if (page >= pageCount - 1) {
            recyclerView.setLoadMoreEnabled(false);
            tv.setText("没有更多了");
        } else {
            tv.setText("下面还有哦...");
            recyclerView.setLoadMoreEnabled(true);
        }

        recyclerView.setLoadMoreFooterView(tv);
    }

    @Override
    @CallSuper
    protected void init() {
        super.init();

        // Starts with no list; rows arrive later through setData.
        adapter = createAdapter(null);

        initRecyclerView();

        setColorScheme();

        bindListeners();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        recyclerView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onEmptyViewClicked() {
        page = 0;
        loadData(false);
    }


    @Override
    public void onErrorViewClicked() {
        page = 0;
        loadData(false);
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        // Does nothing on an empty list, so page is not advanced past data that was never loaded.
        if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
            page += 1;
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData(true);
        }
    }


    @Override
    public void onRefresh() {
        page = 0;
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        loadData(true);
    }


    @Override
    public void onItemClick(View view, int viewType, int position) {

    }


    @Override
    public void setData(List<M> data) {
        if (adapter != null && data != null) {
            // A refresh has reset page to 0, so stale rows are dropped instead of kept.
            if (page == 0) {
                adapter.replaceAll(data);
            } else {
                adapter.addAll(data);
            }

            // The adapter is attached only on the first non-null delivery.
            if (recyclerView.getIAdapter() == null) {
                recyclerView.setIAdapter(adapter);
            }

            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showContent() {
        super.showContent();
        // Clearing both indicators here makes isLoading return false again.
        contentView.setRefreshing(false);
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // On failure the indicators are cleared the same way, but page is left as it was.
        contentView.setRefreshing(false);
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
