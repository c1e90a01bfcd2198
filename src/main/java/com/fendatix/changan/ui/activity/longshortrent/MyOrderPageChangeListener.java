/*
 * Keeps the order tabs in step with the pager: selecting page 0 checks the not-complete tab, and
 * any other page checks the completed tab. Scroll events are ignored.
 */
package com.fendatix.changan.ui.activity.longshortrent;

class MyOrderPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Every position other than 0 counts as the completed page, so a third page would also
        // check that tab.
        if(position == 0)
            activity.rbNotCompleteOrder.setChecked(true);
        else
            activity.rbCompletedOrder.setChecked(true);
    }
}
