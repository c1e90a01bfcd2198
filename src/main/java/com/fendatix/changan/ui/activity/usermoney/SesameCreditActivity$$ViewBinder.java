/*
 * ButterKnife binder for SesameCreditActivity. bind looks up the title, the background layout, the
 * image and the state text, and stores each one in its field. It gives the image a debouncing
 * listener that calls goSesameCredit. unbind nulls all four fields.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class SesameCreditActivity$$ViewBinder<T extends SesameCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.linearSesameCreditBg, "field 'linearSesameCreditBg'");
    target.linearSesameCreditBg = finder.castView(view, R.id.linearSesameCreditBg, "field 'linearSesameCreditBg'");
    view = finder.findRequiredView(source, R.id.imgSesameCredit, "field 'imgSesameCredit' and method 'goSesameCredit'");
    target.imgSesameCredit = finder.castView(view, R.id.imgSesameCredit, "field 'imgSesameCredit'");
    // The image is the only clickable view here; the debouncing listener drops taps that arrive
    // before the current click is handled, so a double tap does not start the flow twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goSesameCredit();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSesameCreditState, "field 'tvSesameCreditState'");
    target.tvSesameCreditState = finder.castView(view, R.id.tvSesameCreditState, "field 'tvSesameCreditState'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.linearSesameCreditBg = null;
    target.imgSesameCredit = null;
    target.tvSesameCreditState = null;
  }
}
