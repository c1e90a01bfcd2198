/*
 * Shows test-drive orders in two swipeable tabs: experience test drives first, then deep test
 * drives. Each tab is backed by its own list fragment. init builds the title bar and tabs, fetches
 * each fragment through a helper, hands both to the pager adapter and links the tabs to the pager.
 * The isExperienceTest extra picks the starting tab, and its absence opens the first one.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter2;
import com.fendatix.changan.ui.fragment.TestDriveDeepOrderListFragment;
import com.fendatix.changan.ui.fragment.TestDriveOrderListFragment;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 试驾订单
 */
public class TestDriveOrderActivity extends DkBaseFragmentActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    //标题
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Builds an intent without isExperienceTest, so the screen opens on the experience tab because
     * of the default in init.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(GlobalContext.getContext(), TestDriveOrderActivity.class);
        return intent;
    }

    /**
     * Passing false opens the deep test drive tab, and true behaves like createIntent.
     */
    public static Intent createExperienceIntent(boolean isExperienceTest) {
        Intent intent = new Intent(GlobalContext.getContext(), TestDriveOrderActivity.class);
        intent.putExtra("isExperienceTest", isExperienceTest);
        return intent;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_order;
    }

    /**
     * Reuses a fragment the manager already holds under this class-name tag, or else creates one
     * with the given type. The type only affects a newly created fragment.
     */
    public TestDriveOrderListFragment getDeepTestDriveFragment(int type) {
        TestDriveOrderListFragment deepTestDriveFragment = (TestDriveOrderListFragment) getSupportFragmentManager().findFragmentByTag(TestDriveOrderListFragment.class.getName());
        if (deepTestDriveFragment == null) {
            deepTestDriveFragment = TestDriveOrderListFragment.newInstance(type);
        }
        return deepTestDriveFragment;

    }

    /**
     * Same lookup pattern keyed on TestDriveDeepOrderListFragment's class name. init calls this
     * for the first tab with type 0.
     */
    public TestDriveDeepOrderListFragment getExperienceTestFragment(int type) {
        TestDriveDeepOrderListFragment experienceTestFragment = (TestDriveDeepOrderListFragment) getSupportFragmentManager().findFragmentByTag(TestDriveDeepOrderListFragment.class.getName());
        if (experienceTestFragment == null) {
            experienceTestFragment = TestDriveDeepOrderListFragment.newInstance(type);
        }
        return experienceTestFragment;

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //标题栏
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new OrderBackListener(this));
        mTitle.setTitle("试驾订单");


        // Both the tabs and the pager adapter use this title list, so its order must match
        // fragmentList below: index 0 is experience and index 1 is deep.
        List<String> titleList = new ArrayList<>();
        titleList.add("体验试驾");
        titleList.add("深度试驾");
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(1)));
        List<Fragment> fragmentList = new ArrayList<>();

        // Fragment order defines the page index. Page 0 is filled by getExperienceTestFragment(0)
        // and page 1 by getDeepTestDriveFragment(1), and the setCurrentItem(1) call below depends
        // on this order.
        fragmentList.add(getExperienceTestFragment(0));
        fragmentList.add(getDeepTestDriveFragment(1));
        OrderPagerAdapter2 orderPagerAdapter = new OrderPagerAdapter2(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(orderPagerAdapter);
        // Links the tab strip to the pager, so selecting a tab changes the page and swiping
        // updates the selected tab.
        mTabLayout.setupWithViewPager(mViewPager);
        //给Tabs设置适配器
        mTabLayout.setTabsFromPagerAdapter(orderPagerAdapter);

        // The default of true keeps the pager on page 0. Only an explicit false moves it to the
        // deep test drive page.
        if (!getIntent().getBooleanExtra("isExperienceTest", true)) {
            mViewPager.setCurrentItem(1);
        }

    }
}
