/*
 * Keeps track of which card in a sliding car list is current and shows it as an "n/total" counter.
 * A drag sets the pop view's slideReady flag; when scrolling then settles to idle, the visible
 * range decides currentIndex: the only item, the fully visible one of two, or the middle of three.
 * Idle callbacks before any drag are skipped.
 */
package com.fendatix.changan.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class InstantSlideScrollListener extends RecyclerView.OnScrollListener
{
    final InstantSlideCarPopView popView;

    InstantSlideScrollListener(InstantSlideCarPopView view)
    {
        this.popView = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager =
                recyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager))
        {
            return;
        }

        // Nothing is computed while settling; only idle reads positions and only dragging arms the
        // flag.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            //还没有开始拖动时不处理
            if (!popView.slideReady)
            {
                return;
            }

            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = lm.findFirstVisibleItemPosition();
            int lastVisibleItem = lm.findLastVisibleItemPosition();

            // Switch on the visible count minus one; four or more visible items leave currentIndex
            // unchanged.
            switch (lastVisibleItem - firstVisibleItem)
            {

                // An empty list also lands here: both positions are -1, so currentIndex becomes -1
                // and the counter below is skipped.
                case 0:
                {
                    //只有一个条目在显示区域，取它为当前View
                    popView.currentIndex = firstVisibleItem;
                    break;
                }

                // If neither item is fully visible the completely-visible lookup returns -1, so
                // e.g. items 3 and 4 partly shown pick 4.
                case 1:
                {
                    //如果有一个View完全显示，就取完全显示View为当前View
                    int completelyVisible = lm.findFirstCompletelyVisibleItemPosition();
                    if (completelyVisible == firstVisibleItem)
                    {
                        popView.currentIndex = firstVisibleItem;
                    }
                    else
                    {
                        popView.currentIndex = firstVisibleItem + 1;
                    }
                    break;
                }
                case 2:
                {
                    //三个条目可见时，取中间的为当前View
                    popView.currentIndex = firstVisibleItem + 1;
                    break;
                }
            }

            // Skips the counter while currentIndex is negative; otherwise shows it one-based, e.g.
            // index 2 of 5 items reads 3/5.
            if (popView.currentIndex + 1 > 0)
                popView.tvSliceIndex.setText((popView.currentIndex + 1) + "/" + popView.adapter.getItemCount());

        }
        else if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
        {
            //开始拖动，标记可以更新当前位置，过滤掉一开始的空闲回调
            popView.slideReady = true;
        }

    }
}
