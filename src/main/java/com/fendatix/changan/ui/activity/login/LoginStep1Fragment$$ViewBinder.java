/*
 * Wires LoginStep1Fragment's eleven annotated fields to views in the inflated layout and attaches
 * click listeners. Each lookup uses findRequiredView, which fails with the given description if
 * the id is missing. Typed fields go through castView, while View-typed fields take the result
 * directly. unbind nulls every field, so the fragment holds no views after its view is gone.
 */
package com.fendatix.changan.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LoginStep1Fragment$$ViewBinder<T extends LoginStep1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleView'");
    target.tvTitleView = finder.castView(view, R.id.tv_title, "field 'tvTitleView'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubTitleView'");
    target.tvSubTitleView = finder.castView(view, R.id.tv_subtitle, "field 'tvSubTitleView'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.action_next, "field 'actionNext' and method 'onClick'");
    target.actionNext = view;
    // The Next, WeChat, Alipay and both rule-text views each get their own listener built from
    // this binder and the target; their descriptions name onClick as the handler.
    view.setOnClickListener(new LoginStep1ClickListener1(this, target));
    // The third-party container is bound without a click listener; the fragment only changes its
    // visibility, in bind mode.
    view = finder.findRequiredView(source, R.id.action_third, "field 'actionThird'");
    target.actionThird = view;
    view = finder.findRequiredView(source, R.id.action_weixin, "field 'actionWeixin' and method 'onClick'");
    target.actionWeixin = view;
    view.setOnClickListener(new LoginStep1ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.action_alipay, "field 'actionAlipay' and method 'onClick'");
    target.actionAlipay = view;
    view.setOnClickListener(new LoginStep1ClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.tvAllRuleAndSecret, "field 'tvAllRuleAndSecret' and method 'onClick'");
    target.tvAllRuleAndSecret = finder.castView(view, R.id.tvAllRuleAndSecret, "field 'tvAllRuleAndSecret'");
    view.setOnClickListener(new LoginStep1ClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.tvPrivacyRule, "field 'tvPrivacyRule' and method 'onClick'");
    target.tvPrivacyRule = finder.castView(view, R.id.tvPrivacyRule, "field 'tvPrivacyRule'");
    view.setOnClickListener(new LoginStep1ClickListener5(this, target));
    // The checkbox is the last lookup; the fragment attaches its checked-change listener in
    // initViews, not here.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.llInput = null;
    target.tvTitleView = null;
    target.tvSubTitleView = null;
    target.etMobile = null;
    target.actionNext = null;
    target.actionThird = null;
    target.actionWeixin = null;
    target.actionAlipay = null;
    target.tvAllRuleAndSecret = null;
    target.tvPrivacyRule = null;
    target.checkBox = null;
  }
}
