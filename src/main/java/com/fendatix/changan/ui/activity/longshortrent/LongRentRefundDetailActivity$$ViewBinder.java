/*
 * Copies each view from the layout into the matching package-visible field of
 * LongRentRefundDetailActivity, and clears those fields again on unbind, so the activity can use
 * its title bar, status icons and text rows by field name instead of looking them up. bind must
 * run before any of the fields are read. After unbind every field is null, so code that touches
 * one of these views afterwards would fail.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class LongRentRefundDetailActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.LongRentRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair first finds the view by id and then casts it
    // to the field's declared type, and the quoted field name is carried along for ButterKnife's
    // error message.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // removing or renaming any of these ids in the layout breaks binding for the whole screen.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    // castView converts to the field's declared type, so a widget of a different type under this
    // id fails here.
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.ivRefundOder, "field 'ivRefundOder'");
    target.ivRefundOder = finder.castView(view, R.id.ivRefundOder, "field 'ivRefundOder'");
    view = finder.findRequiredView(source, R.id.tvRefundTime, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tvRefundTime, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.tvRefundMoney, "field 'tvRefundMoney'");
    target.tvRefundMoney = finder.castView(view, R.id.tvRefundMoney, "field 'tvRefundMoney'");
    view = finder.findRequiredView(source, R.id.ivIsReview, "field 'ivIsReview'");
    target.ivIsReview = finder.castView(view, R.id.ivIsReview, "field 'ivIsReview'");
    view = finder.findRequiredView(source, R.id.tvIsReview, "field 'tvIsReview'");
    target.tvIsReview = finder.castView(view, R.id.tvIsReview, "field 'tvIsReview'");
    view = finder.findRequiredView(source, R.id.tvIsReviewTime, "field 'tvIsReviewTime'");
    target.tvIsReviewTime = finder.castView(view, R.id.tvIsReviewTime, "field 'tvIsReviewTime'");
    view = finder.findRequiredView(source, R.id.tvIsPassReview, "field 'tvIsPassReview'");
    target.tvIsPassReview = finder.castView(view, R.id.tvIsPassReview, "field 'tvIsPassReview'");
    view = finder.findRequiredView(source, R.id.ivFinanceReview, "field 'ivFinanceReview'");
    target.ivFinanceReview = finder.castView(view, R.id.ivFinanceReview, "field 'ivFinanceReview'");
    view = finder.findRequiredView(source, R.id.tvFinanceReview, "field 'tvFinanceReview'");
    target.tvFinanceReview = finder.castView(view, R.id.tvFinanceReview, "field 'tvFinanceReview'");
    view = finder.findRequiredView(source, R.id.tvFinanceReviewTime, "field 'tvFinanceReviewTime'");
    target.tvFinanceReviewTime = finder.castView(view, R.id.tvFinanceReviewTime, "field 'tvFinanceReviewTime'");
    view = finder.findRequiredView(source, R.id.tvIsFinanceReview, "field 'tvIsFinanceReview'");
    target.tvIsFinanceReview = finder.castView(view, R.id.tvIsFinanceReview, "field 'tvIsFinanceReview'");
    view = finder.findRequiredView(source, R.id.ivFinishOrder, "field 'ivFinishOrder'");
    target.ivFinishOrder = finder.castView(view, R.id.ivFinishOrder, "field 'ivFinishOrder'");
    view = finder.findRequiredView(source, R.id.tvFinishOrder, "field 'tvFinishOrder'");
    target.tvFinishOrder = finder.castView(view, R.id.tvFinishOrder, "field 'tvFinishOrder'");
    view = finder.findRequiredView(source, R.id.tvRefundOrder, "field 'tvRefundOrder'");
    target.tvRefundOrder = finder.castView(view, R.id.tvRefundOrder, "field 'tvRefundOrder'");
  }

  @Override
  public void unbind(T target) {
    // Drops all fifteen references set in bind. A field added to bind needs a matching line here,
    // or its view stays referenced from the activity.
    target.viewTitle = null;
    target.ivRefundOder = null;
    target.tvRefundTime = null;
    target.tvRefundMoney = null;
    target.ivIsReview = null;
    target.tvIsReview = null;
    target.tvIsReviewTime = null;
    target.tvIsPassReview = null;
    target.ivFinanceReview = null;
    target.tvFinanceReview = null;
    target.tvFinanceReviewTime = null;
    target.tvIsFinanceReview = null;
    target.ivFinishOrder = null;
    target.tvFinishOrder = null;
    target.tvRefundOrder = null;
  }
}
