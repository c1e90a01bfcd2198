/*
 * Binds the title bar, tab strip and pager of TestDriveOrderActivity through required lookups, so
 * a missing id fails at bind time. unbind clears all three references.
 */
package com.fendatix.changan.ui.activity.testdrive;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * Runs before init, which needs all three fields set to build the tabs and pager.
 */
public class TestDriveOrderActivity$$ViewBinder<T extends TestDriveOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
