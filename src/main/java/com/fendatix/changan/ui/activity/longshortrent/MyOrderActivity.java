/*
 * Shows the user's orders on two swipeable pages, not completed and completed, switched by a radio
 * group tab bar. init creates both list fragments, gives them to a pager adapter, and links the
 * pager and the tab bar through two listeners that receive this activity; the back button only
 * finishes the screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.OrderStatusListFragment;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends DkBaseFragmentActivity {

    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @Bind(R.id.rbNotCompleteOrder)
    RadioButton rbNotCompleteOrder;
    @Bind(R.id.rbCompletedOrder)
    RadioButton rbCompletedOrder;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MyOrderActivity.class);
    }

    /**
     * Reuses a fragment already registered under the OrderStatusListFragment class-name tag;
     * otherwise creates one with status 2.
     */
    public OrderStatusListFragment getCompletedOrderFragment() {
        OrderStatusListFragment fragment =
                (OrderStatusListFragment) getSupportFragmentManager().findFragmentByTag(OrderStatusListFragment.class.getName());
        if (fragment == null) {
            fragment = OrderStatusListFragment.newInstance(2);
        }
        return fragment;
    }

    /**
     * Same tag lookup as the completed getter; a newly created fragment gets status 1 instead.
     */
    public OrderStatusListFragment getNotCompleteOrderFragment() {

        OrderStatusListFragment fragment =
                (OrderStatusListFragment) getSupportFragmentManager().findFragmentByTag(OrderStatusListFragment.class.getName());
        if (fragment == null) {
            fragment = OrderStatusListFragment.newInstance(1);
        }
        return fragment;
    }

    @OnClick(R.id.btnLeftBack)
    public void goBack() {
        finish();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Page order comes from the add order: page 0 is the not-completed list and page 1 the
        // completed list.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(getNotCompleteOrderFragment());
        fragmentList.add(getCompletedOrderFragment());
        OrderPagerAdapter mAdapter = new OrderPagerAdapter(getSupportFragmentManager(),
                fragmentList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new MyOrderPageChangeListener(this));
        // Set before the first radio child is toggled below, so that initial check already fires
        // this listener.
        rgMainTab.setOnCheckedChangeListener(new MyOrderTabCheckedListener(this));
        ((RadioButton) rgMainTab.getChildAt(0)).toggle();
    }
}
