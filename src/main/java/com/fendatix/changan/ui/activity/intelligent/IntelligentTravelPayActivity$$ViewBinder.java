/*
 * Connects the activity's fields to the views of the inflated layout and attaches click listeners
 * to the seven views that route taps to the activity's onClick. bind runs once per layout. It
 * reuses one local View for each lookup: it finds the view by id, then casts it to the field's
 * declared type and stores it. unbind clears the same fields afterwards. The description string
 * passed with each lookup names the field, and for clickable views also the onClick method, so a
 * failed lookup reports which binding broke.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;

/**
 * The type parameter is bounded by the activity class, so the binder can also fill the same fields
 * on any subclass of it.
 */
public class IntelligentTravelPayActivity$$ViewBinder<T extends IntelligentTravelPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, which is the root object the binding was started from.
   * Every field assigned here is later cleared in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent. A layout without
    // any of these ids therefore fails at bind time instead of leaving a null field to crash
    // later.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    // contentView is declared as a plain View, so the found view is stored without a castView
    // call.
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView' and method 'onClick'");
    target.errorView = view;
    // errorView is the only field stored without a cast that also gets a listener. Each listener
    // object is built with both this binder and the target activity.
    view.setOnClickListener(new PayActivityClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
    target.intelligentTxtStationStart = finder.castView(view, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
    // The total-fee label is both kept as a field and made clickable; the activity uses taps on it
    // to show or hide the fee breakdown.
    view = finder.findRequiredView(source, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee' and method 'onClick'");
    target.tvInstantOrderAllFee = finder.castView(view, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee'");
    view.setOnClickListener(new PayActivityClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    target.rgInstantCarFeeDetail = finder.castView(view, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    view = finder.findRequiredView(source, R.id.tvSelectRedPacketsForPay, "field 'tvSelectRedPacketsForPay'");
    target.tvSelectRedPacketsForPay = finder.castView(view, R.id.tvSelectRedPacketsForPay, "field 'tvSelectRedPacketsForPay'");
    view = finder.findRequiredView(source, R.id.linearCanUseCoin, "field 'linearCanUseCoin'");
    target.linearCanUseCoin = finder.castView(view, R.id.linearCanUseCoin, "field 'linearCanUseCoin'");
    view = finder.findRequiredView(source, R.id.tvCanUseCouponCount, "field 'tvCanUseCouponCount'");
    target.tvCanUseCouponCount = finder.castView(view, R.id.tvCanUseCouponCount, "field 'tvCanUseCouponCount'");
    view = finder.findRequiredView(source, R.id.cbCheckCouponForPay, "field 'cbCheckCouponForPay'");
    target.cbCheckCouponForPay = finder.castView(view, R.id.cbCheckCouponForPay, "field 'cbCheckCouponForPay'");
    // The three channel checkboxes get click listeners, so a tap also reaches the activity's
    // onClick. There payType is set and the other two boxes are unchecked.
    view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
    target.cbAliPay = finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
    view.setOnClickListener(new PayActivityClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay' and method 'onClick'");
    target.cbWeChatPay = finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
    view.setOnClickListener(new PayActivityClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay' and method 'onClick'");
    target.cbUnionPay = finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
    view.setOnClickListener(new PayActivityClickListener5(this, target));
    // cbUnionPrePay, its tip text and its container are bound without listeners; only their fields
    // are filled.
    view = finder.findRequiredView(source, R.id.cbUnionPrePay, "field 'cbUnionPrePay'");
    target.cbUnionPrePay = finder.castView(view, R.id.cbUnionPrePay, "field 'cbUnionPrePay'");
    view = finder.findRequiredView(source, R.id.tvLongRentPreUnionTip, "field 'tvLongRentPreUnionTip'");
    target.tvLongRentPreUnionTip = finder.castView(view, R.id.tvLongRentPreUnionTip, "field 'tvLongRentPreUnionTip'");
    view = finder.findRequiredView(source, R.id.linearUnionPrePay, "field 'linearUnionPrePay'");
    target.linearUnionPrePay = finder.castView(view, R.id.linearUnionPrePay, "field 'linearUnionPrePay'");
    // viewThirdPay is clickable, but the activity's onClick has no case for its id, so a tap on it
    // has no effect.
    view = finder.findRequiredView(source, R.id.viewThirdPay, "field 'viewThirdPay' and method 'onClick'");
    target.viewThirdPay = finder.castView(view, R.id.viewThirdPay, "field 'viewThirdPay'");
    view.setOnClickListener(new PayActivityClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.planNo, "field 'planNo'");
    target.planNo = finder.castView(view, R.id.planNo, "field 'planNo'");
    view = finder.findRequiredView(source, R.id.carNo, "field 'carNo'");
    target.carNo = finder.castView(view, R.id.carNo, "field 'carNo'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'");
    target.intelligentTxtStationEnd = finder.castView(view, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'");
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    // paySubmit is the tap that starts a payment request in the activity.
    view = finder.findRequiredView(source, R.id.paySubmit, "field 'paySubmit' and method 'onClick'");
    target.paySubmit = finder.castView(view, R.id.paySubmit, "field 'paySubmit'");
    view.setOnClickListener(new PayActivityClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.payForInfact, "field 'payForInfact'");
    target.payForInfact = finder.castView(view, R.id.payForInfact, "field 'payForInfact'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    target.tvInstantOrderCutDownMoney = finder.castView(view, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
  }

  /**
   * Clears all 25 bound fields so the activity no longer holds its views. The click listeners set
   * in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.contentView = null;
    target.errorView = null;
    target.intelligentTxtStationStart = null;
    target.tvInstantOrderAllFee = null;
    target.rgInstantCarFeeDetail = null;
    target.tvSelectRedPacketsForPay = null;
    target.linearCanUseCoin = null;
    target.tvCanUseCouponCount = null;
    target.cbCheckCouponForPay = null;
    target.cbAliPay = null;
    target.cbWeChatPay = null;
    target.cbUnionPay = null;
    target.cbUnionPrePay = null;
    target.tvLongRentPreUnionTip = null;
    target.linearUnionPrePay = null;
    target.viewThirdPay = null;
    target.planNo = null;
    target.carNo = null;
    target.createTime = null;
    target.intelligentTxtStationEnd = null;
    target.orderAmount = null;
    target.paySubmit = null;
    target.payForInfact = null;
    target.tvInstantOrderCutDownMoney = null;
  }
}
