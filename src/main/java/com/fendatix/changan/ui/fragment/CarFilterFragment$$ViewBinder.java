/*
 * Binds the fragment's views from a view tree: each required view is looked up by id, the
 * more-brands image and the three filter groups are cast into the target's fields, and the
 * more-brands image, reset button and confirm button all send clicks to the target's single
 * onClick. unbind clears the fields that bind filled, so it belongs after a bind.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class CarFilterFragment$$ViewBinder<T extends CarFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in source, so every id
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.imgForMoreBrands, "field 'imgForMoreBrands' and method 'onClick'");
    target.imgForMoreBrands = finder.castView(view, R.id.imgForMoreBrands, "field 'imgForMoreBrands'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.flowRgPingPai, "field 'flowRgPingPai'");
    target.flowRgPingPai = finder.castView(view, R.id.flowRgPingPai, "field 'flowRgPingPai'");
    view = finder.findRequiredView(source, R.id.flowRgDengJi, "field 'flowRgDengJi'");
    target.flowRgDengJi = finder.castView(view, R.id.flowRgDengJi, "field 'flowRgDengJi'");
    view = finder.findRequiredView(source, R.id.flowRgOilType, "field 'flowRgOilType'");
    target.flowRgOilType = finder.castView(view, R.id.flowRgOilType, "field 'flowRgOilType'");
    // Reset and confirm are not stored in fields; only their click listener is set.
    view = finder.findRequiredView(source, R.id.btnReset, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the four stored fields are nulled; the click listeners set in bind stay on the views.
    target.imgForMoreBrands = null;
    target.flowRgPingPai = null;
    target.flowRgDengJi = null;
    target.flowRgOilType = null;
  }
}
