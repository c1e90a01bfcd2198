/*
 * Shows the user's orders on two swipeable pages, not completed and completed, under a title bar
 * with a back button and an invoicing action. init builds both OrderListFragment pages and hands
 * them to OrderPagerAdapter on the ViewPager. It then wires the tab RadioGroup and the pager to
 * listeners that each hold this activity. The screen creates no presenter of its own.
 */
package com.fendatix.changan.ui.activity.order;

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
import com.fendatix.changan.ui.fragment.OrderListFragment;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 activity
 */
public class AllOrderActivity extends DkBaseFragmentActivity {

  @Bind(R.id.view_title)
  CustomTitleView title;
  @Bind(R.id.rgMainTab)
  RadioGroup rgMainTab;
  @Bind(R.id.rbNotCompleteOrder)
  RadioButton rbNotCompleteOrder;
  @Bind(R.id.rbCompletedOrder)
  RadioButton rbCompletedOrder;
  @Bind(R.id.view_pager)
  ViewPager mViewPager;

  public static Intent getStartIntent() {
    return new Intent(GlobalContext.getInstance(), AllOrderActivity.class);
  }

  /**
   * Reuses a fragment already registered under the OrderListFragment class name; otherwise it
   * creates a new one with argument 3.
   */
  public OrderListFragment getCompletedFragment() {
    OrderListFragment fragment = (OrderListFragment) getSupportFragmentManager()
         .findFragmentByTag(OrderListFragment.class.getName());
    return fragment == null ? OrderListFragment.newInstance(3) : fragment;
  }

  /**
   * Uses the same class-name tag lookup; when no fragment is found it creates a new one with
   * argument 1.
   */
  public OrderListFragment getNotCompletedFragment() {
    OrderListFragment fragment = (OrderListFragment) getSupportFragmentManager()
         .findFragmentByTag(OrderListFragment.class.getName());
    return fragment == null ? OrderListFragment.newInstance(1) : fragment;
  }

  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);

    title.setLeftButtonIcon(R.mipmap.icon_newback, new AllOrderBackListener(this));
    title.setTitle("我的订单");

    title.setRightButtonTextColor(getResources().getColor(R.color.txt_info_40));
    title.setRightButton("订单开票", new InvoiceTitleClickListener(AllOrderActivity.this));
    List<Fragment> fragmentList = new ArrayList<>();

    // The list order fixes the page positions: the not-completed list is page 0 and the completed
    // list is page 1.
    fragmentList.add(getNotCompletedFragment());
    fragmentList.add(getCompletedFragment());

    OrderPagerAdapter pagerAdapter =
         new OrderPagerAdapter(getSupportFragmentManager(), fragmentList);

    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new OrderPageChangeListener(AllOrderActivity.this));

    rgMainTab.setOnCheckedChangeListener(new AllOrderCheckedChangeListener(AllOrderActivity.this));
    // The first radio button is toggled only after the group listener is attached, so that
    // listener handles the initial selection as well.
    RadioButton radioButton = (RadioButton) rgMainTab.getChildAt(0);
    radioButton.toggle();
  }

  /**
   * Returning null means this screen works without any presenter.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_all_order;
  }
}
