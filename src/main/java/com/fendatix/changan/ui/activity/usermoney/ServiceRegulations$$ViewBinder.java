/*
 * Binds the usage-rules screen's twelve views to the fields of ServiceRegulations, then clears
 * them again, following ButterKnife's ViewBinder contract. bind must run before the activity
 * touches any of these fields. unbind runs once the screen is finished with them. Each field is
 * filled by a lookup followed by a typed cast.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ServiceRegulations$$ViewBinder<T extends com.fendatix.changan.ui.activity.usermoney.ServiceRegulations> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches. findRequiredView fails at once, naming the quoted field,
   * when the layout lacks an id. This surfaces a missing view here rather than as a null field
   * later in init.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. castView checks the found view against the field's
    // declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tvUdName, "field 'tvUdName'");
    target.tvUdName = finder.castView(view, R.id.tvUdName, "field 'tvUdName'");
    view = finder.findRequiredView(source, R.id.tvUseDurTime, "field 'tvUseDurTime'");
    target.tvUseDurTime = finder.castView(view, R.id.tvUseDurTime, "field 'tvUseDurTime'");
    view = finder.findRequiredView(source, R.id.tvRedPacketsCount, "field 'tvRedPacketsCount'");
    target.tvRedPacketsCount = finder.castView(view, R.id.tvRedPacketsCount, "field 'tvRedPacketsCount'");
    view = finder.findRequiredView(source, R.id.tvStartFee, "field 'tvStartFee'");
    target.tvStartFee = finder.castView(view, R.id.tvStartFee, "field 'tvStartFee'");
    view = finder.findRequiredView(source, R.id.tvCanUseCity, "field 'tvCanUseCity'");
    target.tvCanUseCity = finder.castView(view, R.id.tvCanUseCity, "field 'tvCanUseCity'");
    view = finder.findRequiredView(source, R.id.tvRedPacketsBizTypeTxt, "field 'tvRedPacketsBizTypeTxt'");
    target.tvRedPacketsBizTypeTxt = finder.castView(view, R.id.tvRedPacketsBizTypeTxt, "field 'tvRedPacketsBizTypeTxt'");
    view = finder.findRequiredView(source, R.id.tvUseDurTim, "field 'tvUseDurTim'");
    target.tvUseDurTim = finder.castView(view, R.id.tvUseDurTim, "field 'tvUseDurTim'");
    view = finder.findRequiredView(source, R.id.tvCanUseCity1, "field 'tvCanUseCity1'");
    target.tvCanUseCity1 = finder.castView(view, R.id.tvCanUseCity1, "field 'tvCanUseCity1'");
    view = finder.findRequiredView(source, R.id.tvUseTrem, "field 'tvUseTrem'");
    target.tvUseTrem = finder.castView(view, R.id.tvUseTrem, "field 'tvUseTrem'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    // The cast target comes from the field, so viewTitle becomes a CustomTitleView and btnSubmit a
    // Button. A layout element of another type fails here.
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  /**
   * Nulls every field set in bind so the activity stops referencing the views. Any field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvUdName = null;
    target.tvUseDurTime = null;
    target.tvRedPacketsCount = null;
    target.tvStartFee = null;
    target.tvCanUseCity = null;
    target.tvRedPacketsBizTypeTxt = null;
    target.tvUseDurTim = null;
    target.tvCanUseCity1 = null;
    target.tvUseTrem = null;
    target.tvCount = null;
    target.viewTitle = null;
    target.btnSubmit = null;
  }
}
