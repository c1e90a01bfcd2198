/*
 * Attaches the car type list screen's views to the activity's fields and clears them again on
 * unbind. The parent class binds its own views first. Each view is looked up by id as required, so
 * a layout that lacks one fails with the quoted description. The go-search bar and the confirm
 * text also get click listeners, and each listener takes both this binder and the activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentCarTypeListActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.LongRentCarTypeListActivity> extends com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // The description names the goSearchCarType method. The listener created below is attached to
    // this same view, so the field and the click share one lookup.
    view = finder.findRequiredView(source, R.id.linearGoSearchLongRentCarType, "field 'linearGoSearchLongRentCarType' and method 'goSearchCarType'");
    target.linearGoSearchLongRentCarType = finder.castView(view, R.id.linearGoSearchLongRentCarType, "field 'linearGoSearchLongRentCarType'");
    view.setOnClickListener(new com.fendatix.changan.ui.activity.longshortrent.CarTypeSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linearForSearch, "field 'linearForSearch'");
    target.linearForSearch = finder.castView(view, R.id.linearForSearch, "field 'linearForSearch'");
    view = finder.findRequiredView(source, R.id.btnInSearchGoBack, "field 'btnInSearchGoBack'");
    target.btnInSearchGoBack = finder.castView(view, R.id.btnInSearchGoBack, "field 'btnInSearchGoBack'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // The confirm text follows the same pattern, and its description names goSearch.
    view = finder.findRequiredView(source, R.id.tvOkSearch, "field 'tvOkSearch' and method 'goSearch'");
    target.tvOkSearch = finder.castView(view, R.id.tvOkSearch, "field 'tvOkSearch'");
    view.setOnClickListener(new com.fendatix.changan.ui.activity.longshortrent.CarTypeSearchButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.drawerLayoutFilter, "field 'drawerLayoutFilter'");
    target.drawerLayoutFilter = finder.castView(view, R.id.drawerLayoutFilter, "field 'drawerLayoutFilter'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every field set in bind lets the activity drop its view references; the super call
    // first clears the parent's fields.
    target.mTitle = null;
    target.linearGoSearchLongRentCarType = null;
    target.linearForSearch = null;
    target.btnInSearchGoBack = null;
    target.etSearch = null;
    target.tvOkSearch = null;
    target.drawerLayoutFilter = null;
  }
}
