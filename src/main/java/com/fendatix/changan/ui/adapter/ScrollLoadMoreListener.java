/*
 * Passes each load-more event of the underlying scroll listener on to the footer's
 * OnLoadMoreListener2.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v7.widget.RecyclerView;

 class ScrollLoadMoreListener extends LoadMoreScrollListener {

     final LoadMoreFooter footer;


     ScrollLoadMoreListener(final LoadMoreFooter footer) {
         this.footer = footer;
     }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // The parent handling runs first, and the callback only runs once a listener has been set
        // on the footer.
        super.onLoadMore(recyclerView);
        if (footer.loadMoreListener != null)
            footer.loadMoreListener.onLoadMore();
    }
}
