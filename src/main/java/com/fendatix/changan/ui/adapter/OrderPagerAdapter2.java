/*
 * Reads pages and their titles from two caller lists by the same index.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment, each titled by the title at the same position (the tabs
 * a TabLayout builds from the pager read these titles).
 */
public class OrderPagerAdapter2 extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public OrderPagerAdapter2(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        // Both lists are kept as passed, not copied.
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments only, so titles needs at least as many entries, or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
