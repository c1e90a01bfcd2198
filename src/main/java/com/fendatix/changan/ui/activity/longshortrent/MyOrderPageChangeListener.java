package com.fendatix.changan.ui.activity.longshortrent;

class MyOrderPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // Page 0 maps to the not-complete tab. Every other index checks the completed tab.
        if(i == 0)
            activity.rbNotCompleteOrder.setChecked(true);
        else
            activity.rbCompletedOrder.setChecked(true);
    }
}
