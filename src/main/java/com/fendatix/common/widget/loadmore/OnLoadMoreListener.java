/*
 * Called by RxRecyclerView each time scrolling stops at its last row while load more is enabled.
 */
package com.fendatix.common.widget.loadmore;

import android.view.View;

/**
 * Called when an RxRecyclerView is scrolled to its end; loadMoreView is its footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
