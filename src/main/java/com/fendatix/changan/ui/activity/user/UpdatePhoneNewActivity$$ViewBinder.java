/*
 * Binds the phone-change screen's views into UpdatePhoneNewActivity's fields and attaches its
 * click handlers. bind looks up each view by resource id through the Finder and casts it into the
 * matching field. For tvGetCode, btnSure and tvGetNewCode, it also installs a listener object
 * built from this binder and the target. unbind clears the same thirteen fields, so bind must have
 * run before the activity reads any of them.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UpdatePhoneNewActivity$$ViewBinder<T extends UpdatePhoneNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // in the inflated layout. castView then converts the view to the field's declared type, so a
    // layout whose view type does not match the field fails here rather than later.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvTellUserOldPhone, "field 'tvTellUserOldPhone'");
    target.tvTellUserOldPhone = finder.castView(view, R.id.tvTellUserOldPhone, "field 'tvTellUserOldPhone'");
    view = finder.findRequiredView(source, R.id.etGetCodeForOldPhone, "field 'etGetCodeForOldPhone'");
    target.etGetCodeForOldPhone = finder.castView(view, R.id.etGetCodeForOldPhone, "field 'etGetCodeForOldPhone'");
    // The lookup description names getMsmCode as the handler for this view. The listener goes on
    // the raw View returned by the lookup, not on the cast field.
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'getMsmCode'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view.setOnClickListener(new UpdatePhoneGetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_old_phone, "field 'llOldPhone'");
    target.llOldPhone = finder.castView(view, R.id.ll_old_phone, "field 'llOldPhone'");
    view = finder.findRequiredView(source, R.id.etNewPhone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.etNewPhone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.etCodeForNewPhone, "field 'etCodeForNewPhone'");
    target.etCodeForNewPhone = finder.castView(view, R.id.etCodeForNewPhone, "field 'etCodeForNewPhone'");
    view = finder.findRequiredView(source, R.id.ll_new_phone, "field 'llNewPhone'");
    target.llNewPhone = finder.castView(view, R.id.ll_new_phone, "field 'llNewPhone'");
    // The description ties btnSure to goNextForPhone, and the next lookup ties tvGetNewCode to
    // onViewClicked. Each gets its own listener instance holding the target.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'goNextForPhone'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(new UpdatePhoneNextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvGetNewCode, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = finder.castView(view, R.id.tvGetNewCode, "field 'tvGetNewCode'");
    view.setOnClickListener(new UpdatePhoneViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.iv_quan, "field 'ivQuan'");
    target.ivQuan = finder.castView(view, R.id.iv_quan, "field 'ivQuan'");
    view = finder.findRequiredView(source, R.id.tv_new_phone, "field 'tvNewPhone'");
    target.tvNewPhone = finder.castView(view, R.id.tv_new_phone, "field 'tvNewPhone'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to their views.
    target.mTitle = null;
    target.tvTellUserOldPhone = null;
    target.etGetCodeForOldPhone = null;
    target.tvGetCode = null;
    target.llOldPhone = null;
    target.etNewPhone = null;
    target.etCodeForNewPhone = null;
    target.llNewPhone = null;
    target.btnSure = null;
    target.tvGetNewCode = null;
    target.tvBack = null;
    target.ivQuan = null;
    target.tvNewPhone = null;
  }
}
