/*
 * Copies view references from an inflated layout into the fields of a
 * TestDriveDeepOrderDetailActivity, and later clears them. bind walks the layout once: it looks up
 * each id with the finder, casts the view to the field's declared type and stores it on the
 * target. Five of the views also get click listeners, each built with this binder and the target.
 * unbind must follow bind and sets every field that bind filled back to null, but it leaves any
 * listeners on the views. Both methods work only through the target's fields, so the activity and
 * these assignments must keep the same field names and types.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * The bound on T lets one binder serve the activity or a subclass, since bind and unbind only
 * reach fields declared on TestDriveDeepOrderDetailActivity.
 */
public class TestDriveDeepOrderDetailActivity$$ViewBinder<T extends TestDriveDeepOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is passed unchanged to every lookup, and the finder decides how to search it.
   * findRequiredView throws an IllegalStateException that carries the description string when an
   * id is absent. A layout missing any of these ids therefore fails here instead of leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block overwrites it. A listener must be
    // attached before the next findRequiredView call replaces the reference.
    View view;
    // The description string is used only in error messages. It names the field, so a missing view
    // can be traced to its declaration.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    // castView returns the view typed as the field expects, here CustomTitleView. If the layout
    // holds another class under view_title, the error reports this field description instead of a
    // bare ClassCastException.
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderState, "field 'tvTestDriveOrderState'");
    target.tvTestDriveOrderState = finder.castView(view, R.id.tvTestDriveOrderState, "field 'tvTestDriveOrderState'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderId, "field 'tvTestDriveOrderId'");
    target.tvTestDriveOrderId = finder.castView(view, R.id.tvTestDriveOrderId, "field 'tvTestDriveOrderId'");

    view = finder.findRequiredView(source, R.id.tvTestDriveCarType, "field 'tvTestDriveCarType'");
    target.tvTestDriveCarType = finder.castView(view, R.id.tvTestDriveCarType, "field 'tvTestDriveCarType'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderStartTime, "field 'tvTestDriveOrderStartTime'");
    target.tvTestDriveOrderStartTime = finder.castView(view, R.id.tvTestDriveOrderStartTime, "field 'tvTestDriveOrderStartTime'");

    view = finder.findRequiredView(source, R.id.tvTestDriveType, "field 'tvTestDriveType'");
    target.tvTestDriveType = finder.castView(view, R.id.tvTestDriveType, "field 'tvTestDriveType'");

    view = finder.findRequiredView(source, R.id.tvTestDriveDeepDay, "field 'tvTestDriveDeepDay'");
    target.tvTestDriveDeepDay = finder.castView(view, R.id.tvTestDriveDeepDay, "field 'tvTestDriveDeepDay'");

    view = finder.findRequiredView(source, R.id.linearTestDriveCarNo, "field 'linearTestDriveCarNo'");
    target.linearTestDriveCarNo = finder.castView(view, R.id.linearTestDriveCarNo, "field 'linearTestDriveCarNo'");

    view = finder.findRequiredView(source, R.id.tvTestDriveCarNo, "field 'tvTestDriveCarNo'");
    target.tvTestDriveCarNo = finder.castView(view, R.id.tvTestDriveCarNo, "field 'tvTestDriveCarNo'");

    view = finder.findRequiredView(source, R.id.linearTestDriveStoreContactsName, "field 'linearTestDriveStoreContactsName'");
    target.linearTestDriveStoreContactsName = finder.castView(view, R.id.linearTestDriveStoreContactsName, "field 'linearTestDriveStoreContactsName'");

    view = finder.findRequiredView(source, R.id.tvTestDriveStoreContactsName, "field 'tvTestDriveStoreContactsName'");
    target.tvTestDriveStoreContactsName = finder.castView(view, R.id.tvTestDriveStoreContactsName, "field 'tvTestDriveStoreContactsName'");

    view = finder.findRequiredView(source, R.id.linearTestDriveStoreContactsPhone, "field 'linearTestDriveStoreContactsPhone'");
    target.linearTestDriveStoreContactsPhone = finder.castView(view, R.id.linearTestDriveStoreContactsPhone, "field 'linearTestDriveStoreContactsPhone'");

    // This view feeds both a field and a click method, so the description names both. A lookup
    // failure then points at the field and at method 'callPhone'.
    view = finder.findRequiredView(source, R.id.tvTestDriveStoreContactsPhone, "field 'tvTestDriveStoreContactsPhone' and method 'callPhone'");
    target.tvTestDriveStoreContactsPhone = finder.castView(view, R.id.tvTestDriveStoreContactsPhone, "field 'tvTestDriveStoreContactsPhone'");
    // The listener is set on the raw view found above, which is the same object just stored in
    // tvTestDriveStoreContactsPhone. It is constructed with this binder and the target being
    // bound.
    view.setOnClickListener(new DeepOrderCallPhoneClickListener(this, target));

    view = finder.findRequiredView(source, R.id.linearTestDriveTimeTitle, "field 'linearTestDriveTimeTitle'");
    target.linearTestDriveTimeTitle = finder.castView(view, R.id.linearTestDriveTimeTitle, "field 'linearTestDriveTimeTitle'");

    view = finder.findRequiredView(source, R.id.viewDeepTime, "field 'viewDeepTime'");
    // viewDeepTime is declared as a plain View, so the found view is stored without castView.
    // viewDepositionTop and viewDeepDriveEvaluate below follow the same pattern.
    target.viewDeepTime = view;

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTimeDurTxt, "field 'tvTestDriveOrderTimeDurTxt'");
    target.tvTestDriveOrderTimeDurTxt = finder.castView(view, R.id.tvTestDriveOrderTimeDurTxt, "field 'tvTestDriveOrderTimeDurTxt'");

    // The description links this duration header to method 'timeDurVisibleOrNo', and a listener is
    // attached to it just below.
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTimeDur, "field 'tvTestDriveOrderTimeDur' and method 'timeDurVisibleOrNo'");
    target.tvTestDriveOrderTimeDur = finder.castView(view, R.id.tvTestDriveOrderTimeDur, "field 'tvTestDriveOrderTimeDur'");
    view.setOnClickListener(new DeepOrderTimeDurToggleClickListener(this, target));

    view = finder.findRequiredView(source, R.id.linearForOrderDur, "field 'linearForOrderDur'");
    target.linearForOrderDur = finder.castView(view, R.id.linearForOrderDur, "field 'linearForOrderDur'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTakeStartTime, "field 'tvTestDriveOrderTakeStartTime'");
    target.tvTestDriveOrderTakeStartTime = finder.castView(view, R.id.tvTestDriveOrderTakeStartTime, "field 'tvTestDriveOrderTakeStartTime'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderBookEndTime, "field 'tvTestDriveOrderBookEndTime'");
    target.tvTestDriveOrderBookEndTime = finder.castView(view, R.id.tvTestDriveOrderBookEndTime, "field 'tvTestDriveOrderBookEndTime'");

    view = finder.findRequiredView(source, R.id.linearTakeEndTime, "field 'linearTakeEndTime'");
    target.linearTakeEndTime = finder.castView(view, R.id.linearTakeEndTime, "field 'linearTakeEndTime'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTakeEndTime, "field 'tvTestDriveOrderTakeEndTime'");
    target.tvTestDriveOrderTakeEndTime = finder.castView(view, R.id.tvTestDriveOrderTakeEndTime, "field 'tvTestDriveOrderTakeEndTime'");

    view = finder.findRequiredView(source, R.id.linearTestDriveOrderAllFee, "field 'linearTestDriveOrderAllFee'");
    target.linearTestDriveOrderAllFee = finder.castView(view, R.id.linearTestDriveOrderAllFee, "field 'linearTestDriveOrderAllFee'");

    view = finder.findRequiredView(source, R.id.viewDepositionTop, "field 'viewDepositionTop'");
    target.viewDepositionTop = view;

    view = finder.findRequiredView(source, R.id.tvAllFeeTitleTxt, "field 'tvAllFeeTitleTxt'");
    target.tvAllFeeTitleTxt = finder.castView(view, R.id.tvAllFeeTitleTxt, "field 'tvAllFeeTitleTxt'");

    // The fee total text is a clickable header too; its description names
    // 'AllFeeDetailVisibleOrNo'.
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderAllFee, "field 'tvTestDriveOrderAllFee' and method 'AllFeeDetailVisibleOrNo'");
    target.tvTestDriveOrderAllFee = finder.castView(view, R.id.tvTestDriveOrderAllFee, "field 'tvTestDriveOrderAllFee'");
    // As with the duration header, the listener gets this binder and the target and is attached to
    // the same view instance as the field.
    view.setOnClickListener(new DeepOrderFeeToggleClickListener(this, target));

    view = finder.findRequiredView(source, R.id.linearTestDriveOrderFeeVisibleOrNo, "field 'linearTestDriveOrderFeeVisibleOrNo'");
    target.linearTestDriveOrderFeeVisibleOrNo = finder.castView(view, R.id.linearTestDriveOrderFeeVisibleOrNo, "field 'linearTestDriveOrderFeeVisibleOrNo'");

    view = finder.findRequiredView(source, R.id.linearTestDriveDeposition, "field 'linearTestDriveDeposition'");
    target.linearTestDriveDeposition = finder.castView(view, R.id.linearTestDriveDeposition, "field 'linearTestDriveDeposition'");

    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionTitleTxt, "field 'tvTestDriveDepositionTitleTxt'");
    target.tvTestDriveDepositionTitleTxt = finder.castView(view, R.id.tvTestDriveDepositionTitleTxt, "field 'tvTestDriveDepositionTitleTxt'");

    view = finder.findRequiredView(source, R.id.tvTestDriveDeposition, "field 'tvTestDriveDeposition'");
    target.tvTestDriveDeposition = finder.castView(view, R.id.tvTestDriveDeposition, "field 'tvTestDriveDeposition'");

    view = finder.findRequiredView(source, R.id.linearTestDrivePayRentTitle, "field 'linearTestDrivePayRentTitle'");
    target.linearTestDrivePayRentTitle = finder.castView(view, R.id.linearTestDrivePayRentTitle, "field 'linearTestDrivePayRentTitle'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderFeeTxt, "field 'tvTestDriveOrderFeeTxt'");
    target.tvTestDriveOrderFeeTxt = finder.castView(view, R.id.tvTestDriveOrderFeeTxt, "field 'tvTestDriveOrderFeeTxt'");

    view = finder.findRequiredView(source, R.id.tvTestDriveBookFee, "field 'tvTestDriveBookFee'");
    target.tvTestDriveBookFee = finder.castView(view, R.id.tvTestDriveBookFee, "field 'tvTestDriveBookFee'");

    view = finder.findRequiredView(source, R.id.linearTestDriveInsurance, "field 'linearTestDriveInsurance'");
    target.linearTestDriveInsurance = finder.castView(view, R.id.linearTestDriveInsurance, "field 'linearTestDriveInsurance'");

    view = finder.findRequiredView(source, R.id.tvTestDriveInsuranceTitle, "field 'tvTestDriveInsuranceTitle'");
    target.tvTestDriveInsuranceTitle = finder.castView(view, R.id.tvTestDriveInsuranceTitle, "field 'tvTestDriveInsuranceTitle'");

    view = finder.findRequiredView(source, R.id.tvTestDriveInsurance, "field 'tvTestDriveInsurance'");
    target.tvTestDriveInsurance = finder.castView(view, R.id.tvTestDriveInsurance, "field 'tvTestDriveInsurance'");

    view = finder.findRequiredView(source, R.id.linearTestDriveOrderTimeOutFee, "field 'linearTestDriveOrderTimeOutFee'");
    target.linearTestDriveOrderTimeOutFee = finder.castView(view, R.id.linearTestDriveOrderTimeOutFee, "field 'linearTestDriveOrderTimeOutFee'");

    view = finder.findRequiredView(source, R.id.tvTestDriveTimeOutFeeTitle, "field 'tvTestDriveTimeOutFeeTitle'");
    target.tvTestDriveTimeOutFeeTitle = finder.castView(view, R.id.tvTestDriveTimeOutFeeTitle, "field 'tvTestDriveTimeOutFeeTitle'");

    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTimeOutFee, "field 'tvTestDriveOrderTimeOutFee'");
    target.tvTestDriveOrderTimeOutFee = finder.castView(view, R.id.tvTestDriveOrderTimeOutFee, "field 'tvTestDriveOrderTimeOutFee'");

    view = finder.findRequiredView(source, R.id.tvTestDriveStore, "field 'tvTestDriveStore' and method 'goStoreMap'");
    target.tvTestDriveStore = finder.castView(view, R.id.tvTestDriveStore, "field 'tvTestDriveStore'");
    // The store name text also gets a listener; its description names 'goStoreMap'.
    view.setOnClickListener(new StoreMapClickListener(this, target));

    view = finder.findRequiredView(source, R.id.viewDeepDriveEvaluate, "field 'viewDeepDriveEvaluate'");
    target.viewDeepDriveEvaluate = view;

    view = finder.findRequiredView(source, R.id.tvOrderHasEvaluate, "field 'tvOrderHasEvaluate' and method 'goEvaluateDetail'");
    target.tvOrderHasEvaluate = finder.castView(view, R.id.tvOrderHasEvaluate, "field 'tvOrderHasEvaluate'");
    // This is the last of the five clickable views; its description names 'goEvaluateDetail'.
    view.setOnClickListener(new EvaluateDetailClickListener(this, target));

    // The layout id is btnSubmit but the field is btn_submit. Renaming either one means updating
    // the id arguments and the description string together.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btnSubmit, "field 'btn_submit'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. Activity code that reads any of
   * them after this point gets null.
   */
  @Override public void unbind(T target) {
    // Only the field references are dropped. The click listeners set in bind stay on their views,
    // and the views are not detached or changed.
    target.mTitle = null;
    target.tvTestDriveOrderState = null;
    target.tvTestDriveOrderId = null;
    target.tvTestDriveCarType = null;
    target.tvTestDriveOrderStartTime = null;
    target.tvTestDriveType = null;
    target.tvTestDriveDeepDay = null;
    target.linearTestDriveCarNo = null;
    target.tvTestDriveCarNo = null;
    target.linearTestDriveStoreContactsName = null;
    target.tvTestDriveStoreContactsName = null;
    target.linearTestDriveStoreContactsPhone = null;
    target.tvTestDriveStoreContactsPhone = null;
    target.linearTestDriveTimeTitle = null;
    target.viewDeepTime = null;
    target.tvTestDriveOrderTimeDurTxt = null;
    target.tvTestDriveOrderTimeDur = null;
    target.linearForOrderDur = null;
    target.tvTestDriveOrderTakeStartTime = null;
    target.tvTestDriveOrderBookEndTime = null;
    target.linearTakeEndTime = null;
    target.tvTestDriveOrderTakeEndTime = null;
    target.linearTestDriveOrderAllFee = null;
    target.viewDepositionTop = null;
    target.tvAllFeeTitleTxt = null;
    target.tvTestDriveOrderAllFee = null;
    target.linearTestDriveOrderFeeVisibleOrNo = null;
    target.linearTestDriveDeposition = null;
    target.tvTestDriveDepositionTitleTxt = null;
    target.tvTestDriveDeposition = null;
    target.linearTestDrivePayRentTitle = null;
    target.tvTestDriveOrderFeeTxt = null;
    target.tvTestDriveBookFee = null;
    target.linearTestDriveInsurance = null;
    target.tvTestDriveInsuranceTitle = null;
    target.tvTestDriveInsurance = null;
    target.linearTestDriveOrderTimeOutFee = null;
    target.tvTestDriveTimeOutFeeTitle = null;
    target.tvTestDriveOrderTimeOutFee = null;
    target.tvTestDriveStore = null;
    target.viewDeepDriveEvaluate = null;
    target.tvOrderHasEvaluate = null;
    // btn_submit is cleared last, matching its place at the end of bind. The listeners that
    // bindOrderDetail puts on the button are not touched.
    target.btn_submit = null;
  }
}
