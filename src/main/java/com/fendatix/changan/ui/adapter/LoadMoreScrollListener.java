/*
 * Calls onLoadMore when the user stops scrolling at the end of a RecyclerView list. onScrolled
 * records the last visible adapter position, and onScrollStateChanged compares it with the item
 * count once the list goes idle. Subclasses override onLoadMore to fetch the next page.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public enum LayoutType {LinearLayout, StaggeredGridLayout, GridLayout}

    protected LayoutType layoutType;
    /**
     * Written only in onScrolled, so a state change that comes before any scroll compares against
     * 0.
     */
    private int lastVisiblePosition;
    /**
     * Sized to the span count on first staggered use and then reused, with one slot per span.
     */
    private int[] lastPositions;

    /**
     * For example, spans reporting {17, 19} give 19, the furthest item shown in any column.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int visibleItemCount = manager.getChildCount();
        int totalItemCount = manager.getItemCount();
        // Example: 20 items with position 19 last visible and the list idle satisfy 19 >= 19, so
        // onLoadMore runs. A layout with no children never triggers it.
        if (visibleItemCount > 0
            && scrollState == RecyclerView.SCROLL_STATE_IDLE
            && lastVisiblePosition >= totalItemCount - 1) {
            onLoadMore(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // The manager type is detected once and cached. GridLayoutManager is a subclass of
        // LinearLayoutManager, so a grid matches the first test and is read as LinearLayout; both
        // use the same findLastVisibleItemPosition.
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutType.StaggeredGridLayout;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. " +
                                           "Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
            case LinearLayout:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null)
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;
        }
    }

    /**
     * Has no default action. It may run again on each later idle state while the end stays
     * visible, so overrides must tolerate repeated calls.
     */
    public void onLoadMore(RecyclerView view) {
    }
}
