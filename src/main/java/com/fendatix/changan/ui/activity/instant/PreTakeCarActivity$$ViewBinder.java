/*
 * Copies PreTakeCarActivity's title bar, content container, countdown label and the two photo-grid
 * sections into its fields. It also attaches a PreTakeCarClickListener to the submit button,
 * passing both this binder and the activity. It has no base binder, so it binds every field
 * itself. unbind nulls the seven view fields; the submit button is never stored in a field, so
 * there is nothing of it to clear.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * Binds PreTakeCarActivity's views and routes btn_submit clicks through
 * PreTakeCarClickListener. Every view here is required.
 */
public class PreTakeCarActivity$$ViewBinder<T extends PreTakeCarActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (CustomTitleView) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // The content container is kept as a plain View, so no cast is needed.
    view = (View) finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = view;
    view = (View) finder.findRequiredView(source, R.id.tv_remain_time, "field 'tvRemainTime'");
    target.tvRemainTime = (TextView) finder.castView(view, R.id.tv_remain_time, "field 'tvRemainTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_preview_title_normal, "field 'tvTitleNormal'");
    target.tvTitleNormal = (TextView) finder.castView(view, R.id.tv_preview_title_normal, "field 'tvTitleNormal'");
    view = (View) finder.findRequiredView(source, R.id.preview_normal, "field 'previewNormal'");
    target.previewNormal = (GridView) finder.castView(view, R.id.preview_normal, "field 'previewNormal'");
    view = (View) finder.findRequiredView(source, R.id.tv_preview_title_special, "field 'tvTitleSpecial'");
    target.tvTitleSpecial = (TextView) finder.castView(view, R.id.tv_preview_title_special, "field 'tvTitleSpecial'");
    view = (View) finder.findRequiredView(source, R.id.preview_special, "field 'previewSpecial'");
    target.previewSpecial = (GridView) finder.castView(view, R.id.preview_special, "field 'previewSpecial'");
    // Looked up only to attach the listener; the description text is what appears in the error if
    // the id is missing.
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new PreTakeCarClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.contentView = null;
    target.tvRemainTime = null;
    target.tvTitleNormal = null;
    target.previewNormal = null;
    target.tvTitleSpecial = null;
    target.previewSpecial = null;
  }
}
