/*
 * Binds the store exchange screen's title, car image and three text views to the activity's fields
 * and clears them on unbind. The parent class binds its own views first. Each lookup is required,
 * so a missing view fails with the quoted field description.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentExchangeStoreActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.LongRentExchangeStoreActivity> extends com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.imgCarType, "field 'imgCarType'");
    target.imgCarType = finder.castView(view, R.id.imgCarType, "field 'imgCarType'");
    view = finder.findRequiredView(source, R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
    target.tvLongRentCarType = finder.castView(view, R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
    view = finder.findRequiredView(source, R.id.tvCarTypePriceDur, "field 'tvCarTypePriceDur'");
    target.tvCarTypePriceDur = finder.castView(view, R.id.tvCarTypePriceDur, "field 'tvCarTypePriceDur'");
    view = finder.findRequiredView(source, R.id.tvCarTypeDescribe, "field 'tvCarTypeDescribe'");
    target.tvCarTypeDescribe = finder.castView(view, R.id.tvCarTypeDescribe, "field 'tvCarTypeDescribe'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing each field set in bind drops the activity's view references once the parent has
    // cleared its own.
    target.mTitle = null;
    target.imgCarType = null;
    target.tvLongRentCarType = null;
    target.tvCarTypePriceDur = null;
    target.tvCarTypeDescribe = null;
  }
}
