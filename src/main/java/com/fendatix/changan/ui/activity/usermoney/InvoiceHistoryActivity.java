/*
 * Shows past invoices on two pages of a ViewPager, switched by a radio-button tab group. init
 * builds the two fragments, sets the pager adapter, connects pager and tabs through a listener on
 * each side, then checks the first tab. No presenter is created; each page is an
 * InvoiceRecordFragment made with a numeric type argument.
 */
package com.fendatix.changan.ui.activity.usermoney;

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
import com.fendatix.changan.ui.fragment.InvoiceRecordFragment;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryActivity extends DkBaseFragmentActivity {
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


    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), InvoiceHistoryActivity.class);
    }

    /**
     * 返回不完整发票
     *
     * @return {@link InvoiceRecordFragment}
     */
    public InvoiceRecordFragment getNotCompleteFragment() {
        // Looks up a fragment under the class-name tag and creates one with newInstance(2) only
        // when none is found; this backs the not-complete page.
        InvoiceRecordFragment fragment = (InvoiceRecordFragment) getSupportFragmentManager()
                .findFragmentByTag(InvoiceRecordFragment.class.getName());
        return fragment == null ? InvoiceRecordFragment.newInstance(2) : fragment;
    }

    /**
     * 返回已完成
     *
     * @return {@link InvoiceRecordFragment}
     */
    public InvoiceRecordFragment getCompletedFragment() {
        InvoiceRecordFragment fragment = (InvoiceRecordFragment) getSupportFragmentManager()
                .findFragmentByTag(InvoiceRecordFragment.class.getName());
        // Same lookup by the class-name tag, falling back to newInstance(1) for the completed
        // page.
        return fragment == null ? InvoiceRecordFragment.newInstance(1) : fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setLeftButton(null, R.mipmap.icon_newback, new InvoiceHistoryBackListener(this));
        title.setTitle("开票历史");

        List<Fragment> fragments = new ArrayList<>();
        // List order sets page order: index 0 is the completed page and index 1 the not-complete
        // page.
        fragments.add(getCompletedFragment());
        fragments.add(getNotCompleteFragment());
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new InvoiceHistoryPageChangeListener(this));

        // Attached before the toggle below, so checking the first button also runs the tab-change
        // handling; if that button is already checked, toggle does nothing.
        rgMainTab.setOnCheckedChangeListener(new InvoiceHistoryTabCheckListener(this));
        ((RadioButton) rgMainTab.getChildAt(0)).toggle();
    }
}
