/*
 * PagerAdapter over a fixed list of prebuilt views. Each page is the view at its position, added
 * to the ViewPager when instantiated and removed when destroyed, and the view itself serves as the
 * page's key object.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pager类===数据适配器
 * 不使用Fragment的适配器
 * 注意：所有的View返回给ViewPager
 */
public class ViewPagerAdapter extends PagerAdapter {
    List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * Removes the same list entry that instantiateItem added, so positions must still map to the
     * same views when pages are destroyed.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * Returns the page view itself as the key; a view can have only one parent, so each list entry
     * must be a distinct view that is not attached elsewhere.
     */
    @Override
    public Object instantiateItem(View container, int pos) {
        ((ViewPager) container).addView(views.get(pos), 0);
        return views.get(pos);
    }

    @Override
    public boolean isViewFromObject(View container, Object viewObj) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key object.
        return container == viewObj;
    }
}
