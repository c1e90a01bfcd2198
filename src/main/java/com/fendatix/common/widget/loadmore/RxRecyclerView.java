/*
 * Wraps the caller's adapter in FooterAdapter, which adds one footer row after the caller's items.
 * A scroll listener waits for scrolling to stop, checks through a LinearLayoutManager whether the
 * footer row is visible, and then hands the footer to the listener. An observer on the caller's
 * adapter swaps this list for the empty view while it has no items. The footer and empty view work
 * only when the adapter is set through setIAdapter.
 */
package com.fendatix.common.widget.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fendatix.common.R;

/**
 * RecyclerView that shows its adapter (set with setIAdapter) followed by a load-more footer, asks
 * its OnLoadMoreListener for more when scrolled to the end while load more is enabled, and shows
 * an empty view in its place while the adapter has no items.
 */
public class RxRecyclerView extends RecyclerView {

    /**
     * Only getItemViewType returns this type, and only for the footer position; it lies far from
     * the small ids adapters usually use.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * One container for the view's whole life, so setLoadMoreFooterView can swap the content
     * without a new footer holder.
     */
    private final FrameLayout footerContainer;
    private View loadMoreFooterView;
    private boolean loadMoreEnabled = true;
    private OnLoadMoreListener onLoadMoreListener;
    private View emptyView;
    private Adapter iAdapter;

    /**
     * Only changes, inserts and removes refresh the empty view, since item changes and moves leave
     * the count the same.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RxRecyclerView(Context context) {
        this(context, null);
    }

    public RxRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerContainer = new FrameLayout(context);
        footerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container serves as parent here only for layout params (attach is false);
        // setLoadMoreFooterView then adds the footer to it.
        setLoadMoreFooterView(LayoutInflater.from(context).inflate(R.layout.common_load_more_footer, footerContainer, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling settles, so a fling to the end asks once instead of
                // on every frame; a list that never scrolls never asks.
                if (newState == SCROLL_STATE_IDLE && atEnd()) {
                    requestLoadMore();
                }
            }
        });
    }

    private boolean atEnd() {
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it passes too. getAdapter is the
        // FooterAdapter, so count - 1 is the footer: with 20 items it is position 20.
        return layoutManager instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1;
    }

    private void requestLoadMore() {
        // Every stop at the end calls again; only setLoadMoreEnabled(false) stops the calls.
        if (loadMoreEnabled && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(loadMoreFooterView);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    /**
     * Replaces the footer shown after the last item.
     */
    public void setLoadMoreFooterView(View footer) {
        footerContainer.removeAllViews();
        loadMoreFooterView = footer;
        footerContainer.addView(footer);
    }

    /**
     * The view shown instead of the list while the adapter is empty.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    public Adapter getIAdapter() {
        return iAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setIAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so the old adapter no longer
        // toggles the empty view.
        if (iAdapter != null) {
            iAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        iAdapter = adapter;
        adapter.registerAdapterDataObserver(emptyObserver);
        setAdapter(new FooterAdapter(adapter));
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null && iAdapter != null) {
            boolean empty = iAdapter.getItemCount() == 0;
            // The empty view has to sit outside this list, because hiding the list also hides what
            // it contains.
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    /**
     * The caller's adapter with the footer row after it.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        FooterAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            // Passes the inner adapter's notices through at the same positions, which still hold
            // because the footer comes after every inner item; a move is sent as a full refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the inner count, so an empty inner adapter still gives the footer at
            // position 0.
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The single container can have only one parent, so it is detached from any
                // earlier holder before the new holder takes it.
                if (footerContainer.getParent() != null) {
                    ((ViewGroup) footerContainer.getParent()).removeView(footerContainer);
                }
                return new ViewHolder(footerContainer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Nothing is bound at the footer position; it shows whatever setLoadMoreFooterView put
            // in the container.
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
