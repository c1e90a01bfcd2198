/*
 * Hosts two list pages, violations and accidents, in a ViewPager that a two-button RadioGroup
 * switches, under a title bar with a back button. init builds the pages, wires the pager and tab
 * listeners through this activity, then selects the first tab. Results from activities started by
 * the pages are forwarded to every attached fragment.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.MyAccidentListFragment;
import com.fendatix.changan.ui.fragment.MyViolationListFragment;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--事故/违章
 */
public class MyAccidentAndViolateActivity extends DkBaseFragmentActivity {

    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @Bind(R.id.rbNotCompleteOrder)
    RadioButton rbNotCompleteOrder;
    @Bind(R.id.rbCompletedOrder)
    RadioButton rbCompletedOrder;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.title)
    CustomSmallHeightTitleView title;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MyAccidentAndViolateActivity.class);
    }

    /**
     * Reuses a fragment that the FragmentManager already holds under the class-name tag, such as
     * one restored after recreation; otherwise it creates one with argument 1.
     */
    public MyAccidentListFragment getAccidentFragment() {
        MyAccidentListFragment fragment =
                (MyAccidentListFragment) getSupportFragmentManager()
                        .findFragmentByTag(MyAccidentListFragment.class.getName());
        return fragment == null ? MyAccidentListFragment.newInstance(1) : fragment;
    }

    public MyViolationListFragment getViolationFragment() {
        MyViolationListFragment fragment =
                (MyViolationListFragment) getSupportFragmentManager()
                        .findFragmentByTag(MyViolationListFragment.class.getName());
        return fragment == null ? MyViolationListFragment.newInstance(1) : fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        rbCompletedOrder.setText("事故");
        rbNotCompleteOrder.setText("违章");
        title.setLeftButton(null, R.mipmap.icon_newback, new MyAccidentBackClickListener(this));
        title.setTitle("违章/事故");
        // The violation page is added first, so it sits at pager index 0, and the accident page
        // sits at index 1.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(getViolationFragment());
        fragments.add(getAccidentFragment());
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new OrderPageChangeListener(this));
        // Listeners are attached before the first child is toggled below, so selecting the initial
        // tab goes through the same listener as a user tap.
        rgMainTab.setOnCheckedChangeListener(new OrderTabCheckedListener(this));
        ((RadioButton) rgMainTab.getChildAt(0)).toggle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The violation rows open detail and pay from this activity; the list reloads on their result.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this screen only hosts the pages.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the binder looks up, or binding fails when the
        // activity starts.
        return R.layout.activity_invoice_history1;
    }

}
