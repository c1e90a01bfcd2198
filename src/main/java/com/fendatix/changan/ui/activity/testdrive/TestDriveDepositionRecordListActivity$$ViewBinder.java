/*
 * Binds the title bar for the deposit record list. It delegates first to the list base binder,
 * which handles the views shared by RxLceeListActivity screens.
 */
package com.fendatix.changan.ui.activity.testdrive;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;

public class TestDriveDepositionRecordListActivity$$ViewBinder<T extends TestDriveDepositionRecordListActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so the shared list views are in place, and unbind mirrors this by
    // calling super before clearing mTitle.
    super.bind(finder, target, source);
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTitle = null;
  }
}
