/*
 * Connects the preview screen's layout views to its fields and clears them again. bind looks up
 * each view by resource id through the given finder, casts it to the field's type and assigns it.
 * unbind sets the same eight fields back to null so the activity keeps no view references. The
 * remake binder extends this class and calls both methods through super.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarConditionPicPreviewActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.carcondition.CarConditionPicPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is required: a missing id, or a view of the wrong type, makes bind fail with a
    // message naming the field from the description string.
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.llDot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dot, "field 'llDot'"), R.id.ll_dot, "field 'llDot'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.ivTake = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_take, "field 'ivTake'"), R.id.iv_take, "field 'ivTake'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.layoutReamke = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_remake_item, "field 'layoutReamke'"), R.id.layout_remake_item, "field 'layoutReamke'");
    target.layoutPreview = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_preview_item, "field 'layoutPreview'"), R.id.layout_preview_item, "field 'layoutPreview'");
  }

  @Override public void unbind(T target) {
    // Every field bound above must be nulled here too, or its view stays referenced after unbind.
    target.viewPager = null;
    target.llDot = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivTake = null;
    target.tvCancel = null;
    target.layoutReamke = null;
    target.layoutPreview = null;
  }
}
