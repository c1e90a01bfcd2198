/*
 * On every scroll state change of the car list, enables or disables the left and right indicator
 * arrows and shows compensation data for the first visible car. Only lists using a
 * LinearLayoutManager are handled.
 */
package com.fendatix.changan.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fendatix.changan.bean.InstantCarDetailBean;

class InstantCarScrollListener extends RecyclerView.OnScrollListener
{
    final InstantCarPopView popView;

    InstantCarScrollListener(InstantCarPopView view)
    {
        this.popView = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager))
        {
            return;
        }

        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int firstVisibleItem = lm.findFirstVisibleItemPosition();
        int lastVisibleItem = lm.findLastVisibleItemPosition();

        // The count comes from the RecyclerView's adapter, while the bean below comes from
        // carAdapter's list.
        int totalCount = recyclerView.getAdapter().getItemCount();

        // Left arrow is usable whenever position 0 is not the first visible item.
        popView.imgIndicatorLeft.setEnabled(firstVisibleItem > 0);

        //后面还有未显示的车，或者还可以加载更多车时，右侧指示可用
        popView.imgIndicatorRight.setEnabled(
                lastVisibleItem < totalCount - 2 ||
                        popView.loadMoreHelper.hasMore());

        // Runs for dragging and settling too, not only idle, so compensation data follows the
        // first visible car. Example for the right arrow: with 10 items it is enabled while the
        // last visible index is below 8, or whenever loadMoreHelper says more exist.
        InstantCarDetailBean detailBean = (InstantCarDetailBean) popView.carAdapter.getList().get(firstVisibleItem);
        popView.setCompensationData(detailBean);
    }
}
