/*
 * Base for paged list screens with load, content, error and empty states, where a
 * SwipeRefreshLayout wraps an RxRecyclerView fed by a subclass-made adapter. pageIndex is the
 * shared cursor: pull refresh, startRefreshing and taps on the empty or error view reset it to 0,
 * and load-more raises it before loading. setData then replaces the list for page 0 and appends
 * for later pages. The subclass reports the page total through updateFooter, which switches
 * load-more on or off and shows a matching footer text. showContent and showError stop both the
 * pull spinner and the footer's loading state, which together are what isLoading checks.
 */
package com.fendatix.changan.rxapp;

import android.graphics.Color;
import android.os.Bundle;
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
import com.fendatix.common.base.lcee.RxLceeActivity;
import com.fendatix.common.base.lcee.RxLceeView;
import com.fendatix.common.widget.loadmore.OnLoadMoreListener;
import com.fendatix.common.widget.loadmore.RxRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class RxLceeListActivity<M, V extends RxLceeView<M>, P extends RxBasePresenter<V>> extends RxLceeActivity<SwipeRefreshLayout, M, V, P> implements RxLceeView<M>, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Created in init with a null list and attached to the recycler view by the first setData call
     * that has data.
     */
    public SuperAdapter<M> adapter;
    @Bind(R.id.recyclerView)
    protected RxRecyclerView recyclerView;
    protected LoadMoreFooterView footerView;
    /**
     * Zero-based index of the page being loaded or last loaded.
     */
    protected int pageIndex = 0;
    /**
     * Total pages as last passed to updateFooter; 0 until then.
     */
    protected int pageCount = 0;

    private void setupListeners() {
        contentView.setOnRefreshListener(this);
        // Item clicks are wired only if createAdapter returned an adapter.
        if (adapter != null) adapter.setOnItemClickListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void setupColorScheme() {
        contentView.setColorSchemeColors(getResources().getColor(R.color.green_main_color));
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(createLayoutManager());
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setEmptyView(emptyView);
    }

    /**
     * Shows the spinner at once, then loads 1000 ms later through the list view's message queue.
     */
    protected void startRefreshing() {
        contentView.setRefreshing(true);
        pageIndex = 0;
        // With pageIndex back at 0, the coming setData replaces the list instead of appending.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        recyclerView.postDelayed(() -> loadData(true), 1000);
    }

    public void reload() {
        loadData(false);
    }

    public abstract SuperAdapter<M> createAdapter(List<M> list);

    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    public boolean isLoading() {
        // True during a pull refresh or a page load, which lets callers avoid starting a second
        // request.
        return contentView.isRefreshing() || footerView.getStatus() == LoadMoreFooterView.Status.LOADING;
    }

    public void updateFooter(int pageCount) {
        this.pageCount = pageCount;
        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in raw pixels, while the text size of 12 is in sp, the default unit of
        // setTextSize.
        layoutParams.setMargins(0, 40, 0, 30);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#99A0AA"));
        textView.setLayoutParams(layoutParams);
        // Example: with pageCount 3, pages 0 and 1 keep load-more on and page 2, which equals 3 -
        // 1, turns it off. A pageCount of 0 or 1 turns it off at once, since pageIndex 0 already
        // reaches the limit.
        if (pageIndex >= this.pageCount - 1) {
            recyclerView.setLoadMoreEnabled(false);
            textView.setText("没有更多了");
        } else {
            recyclerView.setLoadMoreEnabled(true);
            textView.setText("下面还有哦...");
        }
        recyclerView.setLoadMoreFooterView(textView);
    }

    /**
     * Subclasses overriding init must call super. The adapter is made before setupListeners, which
     * wires its click listener.
     */
    @CallSuper
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        adapter = createAdapter(null);
        setupRecyclerView();
        setupColorScheme();
        setupListeners();
    }

    public void setLoadMoreEnabled(boolean value) {
        recyclerView.setLoadMoreEnabled(value);
    }

    /**
     * Restarts from page 0 without the pull indicator.
     */
    @Override
    public void onEmptyViewClicked() {
        pageIndex = 0;
        loadData(false);
    }

    @Override
    public void onErrorViewClicked() {
        pageIndex = 0;
        loadData(false);
    }

    @Override
    public void onItemClick(View view, int viewType, int p) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // pageIndex advances only when the next page is loaded. Loading needs both canLoadMore
        // and at least one item already shown.
        if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
            pageIndex++;
            // LOADING keeps isLoading true until showContent or showError sets the footer back to
            // GONE.
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * A pull goes back to page 0 and hides the footer before loading with the pull indicator.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        loadData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void setData(List<M> data) {
        // Null data or a null adapter leaves the list untouched; with pageIndex 0 the items
        // replace the list, with 1 or more they are appended.
        if (adapter != null && data != null) {
            if (pageIndex == 0) {
                adapter.replaceAll(data);
            } else {
                adapter.addAll(data);
            }
            // Attaching the adapter only here means the recycler view has none until the first
            // data arrives.
            if (recyclerView.getIAdapter() == null) {
                recyclerView.setIAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);
        // Clears the LOADING footer so that isLoading becomes false and the next load-more can
        // start.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        contentView.setRefreshing(false);
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
