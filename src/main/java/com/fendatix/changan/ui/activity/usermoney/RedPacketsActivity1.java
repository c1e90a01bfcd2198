/*
 * Shows two coupon lists in a ViewPager, with a two-button RadioGroup kept in step as tabs. init
 * sets up the title bar, labels the buttons and builds the pages: first the unexpired fragment,
 * then the expired one. It wires listeners both ways, so a page change checks the matching button
 * and a checked button moves the pager. Both the title's right button and the tvCouponDetail tap
 * open RedPacketsUseDetailActivity.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.ExpiredRedPacketsFragment;
import com.fendatix.changan.ui.fragment.UnexpiredRedPacketsFragment;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RedPacketsActivity1 extends DkBaseFragmentActivity {

    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @Bind(R.id.rbNotCompleteOrder)
    RadioButton rbNotCompleteOrder;
    @Bind(R.id.rbCompletedOrder)
    RadioButton rbCompletedOrder;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.title)
    CustomTitleView title;
    @Bind(R.id.tvCouponDetail)
    TextView tvCouponDetail;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RedPacketsActivity1.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter of its own. It only hosts the two fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history;
    }

    public ExpiredRedPacketsFragment getExpiredFragment() {
        // Reuses a fragment the fragment manager already holds under this class's name as its tag.
        // Only when none is found does it create one with newInstance(2).
        ExpiredRedPacketsFragment fragment = (ExpiredRedPacketsFragment) getSupportFragmentManager().findFragmentByTag(ExpiredRedPacketsFragment.class.getName());
        return fragment == null ? ExpiredRedPacketsFragment.newInstance(2) : fragment;
    }

    public UnexpiredRedPacketsFragment getUnexpiredFragment() {
        // This is the same lookup for the unexpired list. A new fragment gets newInstance(1).
        UnexpiredRedPacketsFragment fragment = (UnexpiredRedPacketsFragment) getSupportFragmentManager().findFragmentByTag(UnexpiredRedPacketsFragment.class.getName());
        return fragment == null ? UnexpiredRedPacketsFragment.newInstance(1) : fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setLeftButton(null, R.mipmap.icon_newback, (v) -> RedPacketsActivity1.this.finish());
        title.setTitle("优惠券");
        // This opens the same screen that onViewClicked opens.
        title.setRightButton("使用明细", (v) -> RedPacketsActivity1.this.startActivity(RedPacketsUseDetailActivity.newIntent()));
        title.setRightButtonTextColor(Color.parseColor("#5C646E"));

        rbNotCompleteOrder.setText("未使用");
        rbCompletedOrder.setText("已失效");
        // The order sets the page indexes: 0 is the unexpired list and 1 the expired list. The two
        // listeners below rely on this when they map pages to rbNotCompleteOrder and
        // rbCompletedOrder.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(getUnexpiredFragment());
        fragments.add(getExpiredFragment());

        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 checks rbNotCompleteOrder, and any other page checks rbCompletedOrder.
                // Checking a button fires the group listener below, which asks for the page
                // already shown.
                rgMainTab.check(position == 0 ? rbNotCompleteOrder.getId() : rbCompletedOrder.getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rgMainTab.setOnCheckedChangeListener((radioGroup1, i) -> {
            // Maps the checked id back to a page. rbNotCompleteOrder gives 0 and any other id
            // gives 1. For example, tapping rbCompletedOrder moves the pager to page 1.
            mViewPager.setCurrentItem(i == rbNotCompleteOrder.getId() ? 0 : 1);
        });
        ((RadioButton) rgMainTab.getChildAt(0)).toggle();

    }

    @OnClick(R.id.tvCouponDetail)
    public void onViewClicked() {
        // @OnClick ties this to taps on tvCouponDetail. It opens the usage detail list.
        startActivity(RedPacketsUseDetailActivity.newIntent());
    }
}
