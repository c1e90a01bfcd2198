/*
 * Connects the three @Bind fields of LongOrShortCarTypeActivity to their views: bind finds each id
 * in the source as a required view and casts it to the field's type, and unbind sets the same
 * three fields back to null.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongOrShortCarTypeActivity$$ViewBinder<T extends LongOrShortCarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.reclCarlist = finder.castView(finder.findRequiredView(source, R.id.recl_carlist, "field 'reclCarlist'"), R.id.recl_carlist, "field 'reclCarlist'");
    target.tvNodata = finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.reclCarlist = null;
    target.tvNodata = null;
  }
}
