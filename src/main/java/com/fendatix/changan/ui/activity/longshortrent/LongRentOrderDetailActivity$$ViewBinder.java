/*
 * Connects each view field of LongRentOrderDetailActivity to its view in the layout, attaches
 * click listeners, and later clears those fields again. bind looks up each id in the source
 * through the ButterKnife Finder, casts the view to the field's declared type and stores it on the
 * target. For the eleven clickable ids it also sets a listener object built from this binder and
 * the target. unbind sets the same 49 fields back to null and leaves the listeners on the views.
 * The text passed with each lookup is what the Finder shows when it reports a missing view or a
 * wrong type.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.FlowRadioGroup;

/**
 * T is bounded by the activity, so one binder serves the activity and any subclass of it. The
 * target's fields are written directly, so they must be visible from this package.
 */
public class LongRentOrderDetailActivity$$ViewBinder<T extends LongRentOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the fixed order below. The first id that is missing from the source, or that
     * has the wrong class, throws at that point. Fields assigned before it stay set and all later
     * ones stay unset. The two report ids at the end get only listeners and are never stored on
     * the target, so unbind has nothing to clear for them.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The pattern for plain fields has two checks. findRequiredView fails when the id is
        // absent from the source, and castView fails when the view is not a TextView. The
        // description string names the field in either error.
        target.tvLongOrderTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongOrderTip, "field 'tvLongOrderTip'"), R.id.tvLongOrderTip, "field 'tvLongOrderTip'");
        target.tvLongOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongOrderId, "field 'tvLongOrderId'"), R.id.tvLongOrderId, "field 'tvLongOrderId'");
        target.tvLongOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongOrderStatus, "field 'tvLongOrderStatus'"), R.id.tvLongOrderStatus, "field 'tvLongOrderStatus'");
        target.tvCarModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarModel, "field 'tvCarModel'"), R.id.tvCarModel, "field 'tvCarModel'");
        // A field that also takes clicks is looked up once into the local view. That single
        // instance becomes both the stored field and the view that gets the listener. Its
        // description names both the field and method 'onClick', so a missing view reports both.
        View view = (View) finder.findRequiredView(source, R.id.tvTakeLongRentStore, "field 'tvTakeLongRentStore' and method 'onClick'");
        target.tvTakeLongRentStore = (TextView) finder.castView(view, R.id.tvTakeLongRentStore, "field 'tvTakeLongRentStore'");
        // The listener is handed this binder and the target. The view keeps the listener after
        // unbind, because unbind only clears fields.
        view.setOnClickListener(new LongRentDetailClickListener(this, target));
        // The local view is reassigned for each clickable id. Each listener is set before the next
        // reassignment, so every listener lands on its own view.
        view = (View) finder.findRequiredView(source, R.id.tvReturnLongRentStore, "field 'tvReturnLongRentStore' and method 'onClick'");
        target.tvReturnLongRentStore = (TextView) finder.castView(view, R.id.tvReturnLongRentStore, "field 'tvReturnLongRentStore'");
        view.setOnClickListener(new LongRentDetailClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.tvTakeLongRentStorePhone, "field 'tvTakeLongRentStorePhone' and method 'onClick'");
        target.tvTakeLongRentStorePhone = (TextView) finder.castView(view, R.id.tvTakeLongRentStorePhone, "field 'tvTakeLongRentStorePhone'");
        view.setOnClickListener(new LongRentDetailClickListener3(this, target));
        view = (View) finder.findRequiredView(source, R.id.tvReturnLongRentStorePhone, "field 'tvReturnLongRentStorePhone' and method 'onClick'");
        target.tvReturnLongRentStorePhone = (TextView) finder.castView(view, R.id.tvReturnLongRentStorePhone, "field 'tvReturnLongRentStorePhone'");
        view.setOnClickListener(new LongRentDetailClickListener4(this, target));
        // Label and value views for the pick-up and return times are separate TextViews. The
        // activity rewrites the label text depending on the order state.
        target.tvLongRentTakeTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentTakeTimeTxt, "field 'tvLongRentTakeTimeTxt'"), R.id.tvLongRentTakeTimeTxt, "field 'tvLongRentTakeTimeTxt'");
        target.tvLongRentTakeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentTakeTime, "field 'tvLongRentTakeTime'"), R.id.tvLongRentTakeTime, "field 'tvLongRentTakeTime'");
        target.tvLongRentReturnTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentReturnTimeTxt, "field 'tvLongRentReturnTimeTxt'"), R.id.tvLongRentReturnTimeTxt, "field 'tvLongRentReturnTimeTxt'");
        target.tvLongRentReturnTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentReturnTime, "field 'tvLongRentReturnTime'"), R.id.tvLongRentReturnTime, "field 'tvLongRentReturnTime'");
        // Container rows are cast to LinearLayout. If the XML uses another layout class for one of
        // these ids, castView fails here and binding stops.
        target.linearLongRentActualTakeTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentActualTakeTime, "field 'linearLongRentActualTakeTime'"), R.id.linearLongRentActualTakeTime, "field 'linearLongRentActualTakeTime'");
        target.tvLongRentActualTakeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentActualTakeTime, "field 'tvLongRentActualTakeTime'"), R.id.tvLongRentActualTakeTime, "field 'tvLongRentActualTakeTime'");
        target.linearLongRentActualReturnTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentActualReturnTime, "field 'linearLongRentActualReturnTime'"), R.id.linearLongRentActualReturnTime, "field 'linearLongRentActualReturnTime'");
        target.tvLongRentActualReturnTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentActualReturnTime, "field 'tvLongRentActualReturnTime'"), R.id.tvLongRentActualReturnTime, "field 'tvLongRentActualReturnTime'");
        target.tvLongRentDays = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentDays, "field 'tvLongRentDays'"), R.id.tvLongRentDays, "field 'tvLongRentDays'");
        target.linearCarNo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearCarNo, "field 'linearCarNo'"), R.id.linearCarNo, "field 'linearCarNo'");
        // The plate number view is both stored and clickable. The activity uses the click to open
        // a plate list when more than one plate exists.
        view = (View) finder.findRequiredView(source, R.id.tvLongRentCarNo, "field 'tvLongRentCarNo' and method 'onClick'");
        target.tvLongRentCarNo = (TextView) finder.castView(view, R.id.tvLongRentCarNo, "field 'tvLongRentCarNo'");
        view.setOnClickListener(new LongRentOrderDetailButtonListener(this, target));
        target.linearForReport = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearForReport, "field 'linearForReport'"), R.id.linearForReport, "field 'linearForReport'");
        target.tvPaymentCycleType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPaymentCycleType, "field 'tvPaymentCycleType'"), R.id.tvPaymentCycleType, "field 'tvPaymentCycleType'");
        target.linearLongRentSendCarToHome = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentSendCarToHome, "field 'linearLongRentSendCarToHome'"), R.id.linearLongRentSendCarToHome, "field 'linearLongRentSendCarToHome'");
        target.tvLongRentSendCarToHomeMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentSendCarToHomeMoney, "field 'tvLongRentSendCarToHomeMoney'"), R.id.tvLongRentSendCarToHomeMoney, "field 'tvLongRentSendCarToHomeMoney'");
        target.tvLongRentSendCarToHomeAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentSendCarToHomeAddress, "field 'tvLongRentSendCarToHomeAddress'"), R.id.tvLongRentSendCarToHomeAddress, "field 'tvLongRentSendCarToHomeAddress'");
        target.linearLongRentGoHomeTakeCar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentGoHomeTakeCar, "field 'linearLongRentGoHomeTakeCar'"), R.id.linearLongRentGoHomeTakeCar, "field 'linearLongRentGoHomeTakeCar'");
        target.tvLongRentGoHomeTakeCarMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentGoHomeTakeCarMoney, "field 'tvLongRentGoHomeTakeCarMoney'"), R.id.tvLongRentGoHomeTakeCarMoney, "field 'tvLongRentGoHomeTakeCarMoney'");
        // The pick-up option is cast to CheckBox. The activity later reads its checked state and
        // sets a checked-change listener on it.
        target.cbLongRentGoHomeTakeCar = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbLongRentGoHomeTakeCar, "field 'cbLongRentGoHomeTakeCar'"), R.id.cbLongRentGoHomeTakeCar, "field 'cbLongRentGoHomeTakeCar'");
        target.tvLongRentGoHomeTakeCarAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentGoHomeTakeCarAddress, "field 'tvLongRentGoHomeTakeCarAddress'"), R.id.tvLongRentGoHomeTakeCarAddress, "field 'tvLongRentGoHomeTakeCarAddress'");
        // The total-fee view and the pre-pay link below are both stored and clickable. Each gets
        // its own listener instance.
        view = (View) finder.findRequiredView(source, R.id.tvLongOrderAllFee, "field 'tvLongOrderAllFee' and method 'onClick'");
        target.tvLongOrderAllFee = (TextView) finder.castView(view, R.id.tvLongOrderAllFee, "field 'tvLongOrderAllFee'");
        view.setOnClickListener(new LongRentOrderDetailClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tvGoPrePay, "field 'tvGoPrePay' and method 'onClick'");
        target.tvGoPrePay = (TextView) finder.castView(view, R.id.tvGoPrePay, "field 'tvGoPrePay'");
        view.setOnClickListener(new LongRentOrderDetailLinkListener(this, target));
        target.linearNeedPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearNeedPay, "field 'linearNeedPay'"), R.id.linearNeedPay, "field 'linearNeedPay'");
        target.tvNeedPayTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNeedPayTxt, "field 'tvNeedPayTxt'"), R.id.tvNeedPayTxt, "field 'tvNeedPayTxt'");
        target.tvNeedPayMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNeedPayMoney, "field 'tvNeedPayMoney'"), R.id.tvNeedPayMoney, "field 'tvNeedPayMoney'");
        target.tvNeedPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNeedPayTime, "field 'tvNeedPayTime'"), R.id.tvNeedPayTime, "field 'tvNeedPayTime'");
        target.linearLongRentTakeVisitFee = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentTakeVisitFee, "field 'linearLongRentTakeVisitFee'"), R.id.linearLongRentTakeVisitFee, "field 'linearLongRentTakeVisitFee'");
        target.tvLongRentTakeVisitFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentTakeVisitFee, "field 'tvLongRentTakeVisitFee'"), R.id.tvLongRentTakeVisitFee, "field 'tvLongRentTakeVisitFee'");
        target.linearLateFeeAndAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLateFeeAndAll, "field 'linearLateFeeAndAll'"), R.id.linearLateFeeAndAll, "field 'linearLateFeeAndAll'");
        target.tvNeedPayAndLateFeeAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNeedPayAndLateFeeAll, "field 'tvNeedPayAndLateFeeAll'"), R.id.tvNeedPayAndLateFeeAll, "field 'tvNeedPayAndLateFeeAll'");
        target.linearLongRentContinue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentContinue, "field 'linearLongRentContinue'"), R.id.linearLongRentContinue, "field 'linearLongRentContinue'");
        target.tvLongRentContinueFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentContinueFee, "field 'tvLongRentContinueFee'"), R.id.tvLongRentContinueFee, "field 'tvLongRentContinueFee'");
        target.tvLongRentContinueTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentContinueTime, "field 'tvLongRentContinueTime'"), R.id.tvLongRentContinueTime, "field 'tvLongRentContinueTime'");
        target.linearLongRentContinueRisks = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentContinueRisks, "field 'linearLongRentContinueRisks'"), R.id.linearLongRentContinueRisks, "field 'linearLongRentContinueRisks'");
        target.tvLongRentContinueRisksFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentContinueRisksFee, "field 'tvLongRentContinueRisksFee'"), R.id.tvLongRentContinueRisksFee, "field 'tvLongRentContinueRisksFee'");
        target.linearLongRentContinueReletDeductible = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentContinueReletDeductible, "field 'linearLongRentContinueReletDeductible'"), R.id.linearLongRentContinueReletDeductible, "field 'linearLongRentContinueReletDeductible'");
        target.tvLongRentContinueReletDeductibleFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentContinueReletDeductibleFee, "field 'tvLongRentContinueReletDeductibleFee'"), R.id.tvLongRentContinueReletDeductibleFee, "field 'tvLongRentContinueReletDeductibleFee'");
        // The fee list container must be the app's FlowRadioGroup widget in the layout, or the
        // cast fails. The activity clears it and fills it with fee rows.
        target.rgLongRentOrderFee = (FlowRadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgLongRentOrderFee, "field 'rgLongRentOrderFee'"), R.id.rgLongRentOrderFee, "field 'rgLongRentOrderFee'");
        target.tvDepositionCanPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDepositionCanPay, "field 'tvDepositionCanPay'"), R.id.tvDepositionCanPay, "field 'tvDepositionCanPay'");
        // Both buttons are cast to Button, so the layout must declare Button or a subclass for
        // these ids.
        view = (View) finder.findRequiredView(source, R.id.btnSurePay, "field 'btnSurePay' and method 'onClick'");
        target.btnSurePay = (Button) finder.castView(view, R.id.btnSurePay, "field 'btnSurePay'");
        view.setOnClickListener(new LongRentOrderDetailPressListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btnRefundDetail, "field 'btnRefundDetail' and method 'onClick'");
        target.btnRefundDetail = (Button) finder.castView(view, R.id.btnRefundDetail, "field 'btnRefundDetail'");
        // This is the last stored clickable field. Of the eleven clickable ids, only the two
        // report views looked up after it are left unstored.
        view.setOnClickListener(new LongRentOrderDetailTapListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tvLongRentAccidentReport, "method 'onClick'")).setOnClickListener(new RentDetailClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tvLongRentCarReport, "method 'onClick'")).setOnClickListener(new RentDetailClickListener2(this, target));
    }

    /**
     * Clears all 49 fields that bind assigned, in the same order, so the target stops holding the
     * views. Target code that reads these fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {
        // Clearing does not touch visibility, text or listeners on the views themselves. Only the
        // references held by the target are dropped.
        target.tvLongOrderTip = null;
        target.tvLongOrderId = null;
        target.tvLongOrderStatus = null;
        target.tvCarModel = null;
        // Clickable fields are cleared like the others. Their views still hold the listener
        // objects that were created with this binder and the target.
        target.tvTakeLongRentStore = null;
        target.tvReturnLongRentStore = null;
        target.tvTakeLongRentStorePhone = null;
        target.tvReturnLongRentStorePhone = null;
        target.tvLongRentTakeTimeTxt = null;
        target.tvLongRentTakeTime = null;
        target.tvLongRentReturnTimeTxt = null;
        target.tvLongRentReturnTime = null;
        target.linearLongRentActualTakeTime = null;
        target.tvLongRentActualTakeTime = null;
        target.linearLongRentActualReturnTime = null;
        target.tvLongRentActualReturnTime = null;
        target.tvLongRentDays = null;
        target.linearCarNo = null;
        target.tvLongRentCarNo = null;
        target.linearForReport = null;
        target.tvPaymentCycleType = null;
        target.linearLongRentSendCarToHome = null;
        target.tvLongRentSendCarToHomeMoney = null;
        target.tvLongRentSendCarToHomeAddress = null;
        target.linearLongRentGoHomeTakeCar = null;
        target.tvLongRentGoHomeTakeCarMoney = null;
        target.cbLongRentGoHomeTakeCar = null;
        target.tvLongRentGoHomeTakeCarAddress = null;
        target.tvLongOrderAllFee = null;
        target.tvGoPrePay = null;
        target.linearNeedPay = null;
        target.tvNeedPayTxt = null;
        target.tvNeedPayMoney = null;
        target.tvNeedPayTime = null;
        target.linearLongRentTakeVisitFee = null;
        target.tvLongRentTakeVisitFee = null;
        target.linearLateFeeAndAll = null;
        target.tvNeedPayAndLateFeeAll = null;
        target.linearLongRentContinue = null;
        target.tvLongRentContinueFee = null;
        target.tvLongRentContinueTime = null;
        target.linearLongRentContinueRisks = null;
        target.tvLongRentContinueRisksFee = null;
        target.linearLongRentContinueReletDeductible = null;
        target.tvLongRentContinueReletDeductibleFee = null;
        target.rgLongRentOrderFee = null;
        target.tvDepositionCanPay = null;
        target.btnSurePay = null;
        target.btnRefundDetail = null;
    }
}
