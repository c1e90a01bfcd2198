/*
 * Connects the eight @Bind fields of LongRentCarTypeDetailActivity to their views. bind looks up
 * each id in the source as a required view and casts it to the field's type, and unbind sets every
 * one of those fields back to null.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentCarTypeDetailActivity$$ViewBinder<T extends LongRentCarTypeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView fails the same way when the view is not of the field's type.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.svLongRentCarTypeDetail = finder.castView(finder.findRequiredView(source, R.id.svLongRentCarTypeDetail, "field 'svLongRentCarTypeDetail'"), R.id.svLongRentCarTypeDetail, "field 'svLongRentCarTypeDetail'");
    target.slide = finder.castView(finder.findRequiredView(source, R.id.slide, "field 'slide'"), R.id.slide, "field 'slide'");
    target.tvLongRentCarType = finder.castView(finder.findRequiredView(source, R.id.tvLongRentCarType, "field 'tvLongRentCarType'"), R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
    target.tvCarTypePriceDur = finder.castView(finder.findRequiredView(source, R.id.tvCarTypePriceDur, "field 'tvCarTypePriceDur'"), R.id.tvCarTypePriceDur, "field 'tvCarTypePriceDur'");
    target.tvCarTypeDescribe = finder.castView(finder.findRequiredView(source, R.id.tvCarTypeDescribe, "field 'tvCarTypeDescribe'"), R.id.tvCarTypeDescribe, "field 'tvCarTypeDescribe'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.btnSubmit = finder.castView(finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so a field added to bind also needs a matching line
    // here.
    target.mTitle = null;
    target.svLongRentCarTypeDetail = null;
    target.slide = null;
    target.tvLongRentCarType = null;
    target.tvCarTypePriceDur = null;
    target.tvCarTypeDescribe = null;
    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
