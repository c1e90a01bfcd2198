/*
 * Binds the face-identify screen's title bar, number, name, phone, confirm button and face image
 * views to the activity's fields, looking each up by id and casting it, and nulls every field on
 * unbind. The confirm button is the only view that also gets a click listener.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IntelligentFaceIdentifyActivity$$ViewBinder<T extends IntelligentFaceIdentifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    // The description names both the field and the onClick method because this view feeds both; it
    // appears only in the error raised when btnSure is missing from the layout.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(new FaceIdentifyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivFaceUrl, "field 'ivFaceUrl'");
    target.ivFaceUrl = finder.castView(view, R.id.ivFaceUrl, "field 'ivFaceUrl'");
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.btnSure = null;
    target.ivFaceUrl = null;
  }
}
