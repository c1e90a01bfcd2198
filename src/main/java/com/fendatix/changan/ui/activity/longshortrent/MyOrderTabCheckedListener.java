/*
 * Counterpart of the page listener: checking the not-complete tab shows pager page 0, checking the
 * completed tab shows page 1, and any other id leaves the pager unchanged.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.widget.RadioGroup;

class MyOrderTabCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final MyOrderActivity activity;

    MyOrderTabCheckedListener(MyOrderActivity activity)
    {

        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if(checkedId == activity.rbNotCompleteOrder.getId())
            activity.mViewPager.setCurrentItem(0);
        else
        if(checkedId == activity.rbCompletedOrder.getId())
            activity.mViewPager.setCurrentItem(1);
    }
}
