/*
 * Binds the three annotated views of a DkBaseMapActivity subclass. bind finds each required id in
 * the source, casts it to the field's type and assigns it, and ButterKnife fails with the quoted
 * field description if a view is missing or of another type. unbind sets the same three fields
 * back to null.
 */
package com.fendatix.changan.rxapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;

public class DkBaseMapActivity$$ViewBinder<T extends DkBaseMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.notice_bar, "field 'noticeBar'");
    target.noticeBar = (LinearLayout) finder.castView(view, R.id.notice_bar, "field 'noticeBar'");
    view = finder.findRequiredView(source, R.id.notice_bar_text, "field 'txtNoticeContent'");
    target.txtNoticeContent = (TextView) finder.castView(view, R.id.notice_bar_text, "field 'txtNoticeContent'");
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.noticeBar = null;
    target.txtNoticeContent = null;
  }
}
