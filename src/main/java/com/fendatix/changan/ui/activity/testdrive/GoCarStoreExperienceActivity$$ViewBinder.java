/*
 * Binds the three title-bar TextViews of GoCarStoreExperienceActivity after the parent binder has
 * bound the list views, and unbind clears them again. findRequiredView throws with the quoted
 * description if an id is missing from the layout.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;

public class GoCarStoreExperienceActivity$$ViewBinder<T extends GoCarStoreExperienceActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_left_store, "field 'tvLeftStore'");
    target.tvLeftStore = finder.castView(view, R.id.tv_left_store, "field 'tvLeftStore'");
    view = finder.findRequiredView(source, R.id.tv_title_store, "field 'tvTitleStore'");
    target.tvTitleStore = finder.castView(view, R.id.tv_title_store, "field 'tvTitleStore'");
    view = finder.findRequiredView(source, R.id.tv_right_host, "field 'tvRightHost' and method 'selectHost'");
    target.tvRightHost = finder.castView(view, R.id.tv_right_host, "field 'tvRightHost'");
    // Only tv_right_host gets a click listener, a StoreSelectHostClickListener that holds both
    // this binder and the target.
    view.setOnClickListener(new StoreSelectHostClickListener(this,target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvLeftStore = null;
    target.tvTitleStore = null;
    target.tvRightHost = null;
  }
}
