/*
 * Connects CouponExchangeDialog's confirm button and two text fields to its fields and attaches
 * click listeners to the confirm and close views; unbind clears the three fields again.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CouponExchangeDialog$$ViewBinder<T extends CouponExchangeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The listener is built from this binder and the target; the close view below gets one too but
    // has no field, so unbind has nothing to clear for it.
    view.setOnClickListener(new CouponExchangeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'etPrimary'");
    target.etPrimary = finder.castView(view, R.id.et_card_no, "field 'etPrimary'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etSecondary'");
    target.etSecondary = finder.castView(view, R.id.et_password, "field 'etSecondary'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new CouponExchangeTapListener(this, target));
  }

  @Override public void unbind(T target) {
    target.btnConfirm = null;
    target.etPrimary = null;
    target.etSecondary = null;
  }
}
