/*
 * Passes a tapped car-list row to the activity: the position indexes activity.carList, and that
 * entry, cast to LongRentHomeCarListBean, goes to returnSelectedCar, so the position must be
 * within carList.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.ui.adapter.LongRentCarListAdapter;

class LongOrShortCarTypeItemListener implements LongRentCarListAdapter.OnItemClickListener2 {
    final LongOrShortCarTypeActivity activity;

    LongOrShortCarTypeItemListener(LongOrShortCarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.returnSelectedCar((LongRentHomeCarListBean) activity.carList.get(position));
    }
}
