/*
 * Connects InstantOrderPayActivity's view fields to the inflated layout, and clears them again.
 * ButterKnife.bind in the activity's onCreate reaches bind here. bind looks up each view id in the
 * source, casts the view to the field's declared type and stores it on the target. unbind later
 * nulls the same fields, so the finished activity no longer holds its views. Four of the views
 * also get a click listener, so both the fields and the activity's click handling depend on these
 * lookups succeeding.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * The bound on T lets this binder serve InstantOrderPayActivity and any subclass of it. Every
 * assignment writes directly to fields declared on the activity, so those fields must stay
 * non-private for this class to compile.
 */
public class InstantOrderPayActivity$$ViewBinder<T extends InstantOrderPayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It must be reassigned before each
        // setOnClickListener call, because the listener goes on whichever view was found last.
        View view;
        view = finder.findRequiredView(source, R.id.scrollInstantPayOrder, "field 'scrollInstantPayOrder'");
        // castView checks the found view against the field's type and fails with the description
        // if it does not match, for example if scrollInstantPayOrder is not a ScrollView in the
        // layout.
        target.scrollInstantPayOrder = finder.castView(view, R.id.scrollInstantPayOrder, "field 'scrollInstantPayOrder'");
        // The description names onClick because this view is both stored in tvInstantOrderAllFee
        // and given a click listener two lines below.
        view = finder.findRequiredView(source, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee' and method 'onClick'");
        target.tvInstantOrderAllFee = finder.castView(view, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee'");
        // A new InstantOrderPayFirstClickListener, built from this binder and the target, is
        // attached to the view just found. The same step repeats for tvPayOrderMoney, right and
        // left, each getting its own listener instance.
        view.setOnClickListener(new InstantOrderPayFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rvInstantPayFeeDetail, "field 'rvInstantPayFeeDetail'");
        target.rvInstantPayFeeDetail = finder.castView(view, R.id.rvInstantPayFeeDetail, "field 'rvInstantPayFeeDetail'");
        view = finder.findRequiredView(source, R.id.linearForHasRebate, "field 'linearForHasRebate'");
        target.linearForHasRebate = finder.castView(view, R.id.linearForHasRebate, "field 'linearForHasRebate'");
        view = finder.findRequiredView(source, R.id.tvRebateTip, "field 'tvRebateTip'");
        target.tvRebateTip = finder.castView(view, R.id.tvRebateTip, "field 'tvRebateTip'");
        view = finder.findRequiredView(source, R.id.rvInstantCarRebatePackage, "field 'rvInstantCarRebatePackage'");
        target.rvInstantCarRebatePackage = finder.castView(view, R.id.rvInstantCarRebatePackage, "field 'rvInstantCarRebatePackage'");
        view = finder.findRequiredView(source, R.id.rvInstantLetOrCarCut, "field 'rvInstantLetOrCarCut'");
        target.rvInstantLetOrCarCut = finder.castView(view, R.id.rvInstantLetOrCarCut, "field 'rvInstantLetOrCarCut'");
        view = finder.findRequiredView(source, R.id.tvSelectRedPacketsForPay, "field 'tvSelectRedPacketsForPay'");
        target.tvSelectRedPacketsForPay = finder.castView(view, R.id.tvSelectRedPacketsForPay, "field 'tvSelectRedPacketsForPay'");
        view = finder.findRequiredView(source, R.id.tvCanUseCouponCount, "field 'tvCanUseCouponCount'");
        target.tvCanUseCouponCount = finder.castView(view, R.id.tvCanUseCouponCount, "field 'tvCanUseCouponCount'");
        view = finder.findRequiredView(source, R.id.cbCheckCouponForPay, "field 'cbCheckCouponForPay'");
        target.cbCheckCouponForPay = finder.castView(view, R.id.cbCheckCouponForPay, "field 'cbCheckCouponForPay'");
        view = finder.findRequiredView(source, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
        target.tvCommissionLeftMoney = finder.castView(view, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
        view = finder.findRequiredView(source, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
        target.cbCheckCommissionLeftMoney = finder.castView(view, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
        view = finder.findRequiredView(source, R.id.tvInstantOrderNeedPayMoney, "field 'tvInstantOrderNeedPayMoney'");
        target.tvInstantOrderNeedPayMoney = finder.castView(view, R.id.tvInstantOrderNeedPayMoney, "field 'tvInstantOrderNeedPayMoney'");
        view = finder.findRequiredView(source, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
        target.tvInstantOrderCutDownMoney = finder.castView(view, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
        view = finder.findRequiredView(source, R.id.tvTimeStartDate, "field 'tvTimeStartDate'");
        target.tvTimeStartDate = finder.castView(view, R.id.tvTimeStartDate, "field 'tvTimeStartDate'");
        view = finder.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart'");
        target.tvTimeStart = finder.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'");
        view = finder.findRequiredView(source, R.id.tvTimeTotal, "field 'tvTimeTotal'");
        target.tvTimeTotal = finder.castView(view, R.id.tvTimeTotal, "field 'tvTimeTotal'");
        view = finder.findRequiredView(source, R.id.tvTimeEndDate, "field 'tvTimeEndDate'");
        target.tvTimeEndDate = finder.castView(view, R.id.tvTimeEndDate, "field 'tvTimeEndDate'");
        view = finder.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd'");
        target.tvTimeEnd = finder.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'");
        view = finder.findRequiredView(source, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
        target.tvInstantOrderTakeLetAddress = finder.castView(view, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
        view = finder.findRequiredView(source, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
        target.tvInstantOrderReturnLetAddress = finder.castView(view, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
        view = finder.findRequiredView(source, R.id.linearCanUseCoin, "field 'linearCanUseCoin'");
        target.linearCanUseCoin = finder.castView(view, R.id.linearCanUseCoin, "field 'linearCanUseCoin'");
        view = finder.findRequiredView(source, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
        target.tvInstantOrderCarType = finder.castView(view, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
        view = finder.findRequiredView(source, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
        target.tvInstantOrderCarNum = finder.castView(view, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
        view = finder.findRequiredView(source, R.id.progressPower, "field 'progressPower'");
        target.progressPower = finder.castView(view, R.id.progressPower, "field 'progressPower'");
        view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.imgCarType, "field 'imgCarType'");
        target.imgCarType = finder.castView(view, R.id.imgCarType, "field 'imgCarType'");
        view = finder.findRequiredView(source, R.id.llCar, "field 'llCar'");
        target.llCar = finder.castView(view, R.id.llCar, "field 'llCar'");
        view = finder.findRequiredView(source, R.id.rgCarAttribute, "field 'rgCarAttribute'");
        target.rgCarAttribute = finder.castView(view, R.id.rgCarAttribute, "field 'rgCarAttribute'");
        // tvPayOrderMoney is both a field and a click source, so its listener must be attached
        // while view still points at it, before the next lookup reassigns the local.
        view = finder.findRequiredView(source, R.id.tvPayOrderMoney, "field 'tvPayOrderMoney' and method 'onClick'");
        target.tvPayOrderMoney = finder.castView(view, R.id.tvPayOrderMoney, "field 'tvPayOrderMoney'");
        view.setOnClickListener(new InstantOrderPayFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ivCoupons, "field 'ivCoupons'");
        target.ivCoupons = finder.castView(view, R.id.ivCoupons, "field 'ivCoupons'");
        view = finder.findRequiredView(source, R.id.layBalance, "field 'layBalance'");
        target.layBalance = finder.castView(view, R.id.layBalance, "field 'layBalance'");
        view = finder.findRequiredView(source, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
        target.tvSomeNeedPayMessageTxt = finder.castView(view, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
        view = finder.findRequiredView(source, R.id.layTime, "field 'layTime'");
        target.layTime = finder.castView(view, R.id.layTime, "field 'layTime'");
        view = finder.findRequiredView(source, R.id.tvRebateAllFee, "field 'tvRebateAllFee'");
        target.tvRebateAllFee = finder.castView(view, R.id.tvRebateAllFee, "field 'tvRebateAllFee'");
        // The layout id tv_right is stored in the field tvRight, so id names and field names need
        // not match; only the id passed to findRequiredView and castView counts.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The id right is used both as a LinearLayout field and as a click source.
        view = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view.setOnClickListener(new InstantOrderPayFirstClickListener(this, target));
        // left is looked up only to receive a click listener. No field keeps it, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
        view.setOnClickListener(new InstantOrderPayFirstClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.scrollInstantPayOrder = null;
        target.tvInstantOrderAllFee = null;
        target.rvInstantPayFeeDetail = null;
        target.linearForHasRebate = null;
        target.tvRebateTip = null;
        target.rvInstantCarRebatePackage = null;
        target.rvInstantLetOrCarCut = null;
        target.tvSelectRedPacketsForPay = null;
        target.tvCanUseCouponCount = null;
        target.cbCheckCouponForPay = null;
        target.tvCommissionLeftMoney = null;
        target.cbCheckCommissionLeftMoney = null;
        target.tvInstantOrderNeedPayMoney = null;
        target.tvInstantOrderCutDownMoney = null;
        target.tvTimeStartDate = null;
        target.tvTimeStart = null;
        target.tvTimeTotal = null;
        target.tvTimeEndDate = null;
        target.tvTimeEnd = null;
        target.tvInstantOrderTakeLetAddress = null;
        target.tvInstantOrderReturnLetAddress = null;
        target.linearCanUseCoin = null;
        target.tvInstantOrderCarType = null;
        target.tvInstantOrderCarNum = null;
        target.progressPower = null;
        target.tvDistance = null;
        target.imgCarType = null;
        target.llCar = null;
        target.rgCarAttribute = null;
        target.tvPayOrderMoney = null;
        target.ivCoupons = null;
        target.layBalance = null;
        target.tvSomeNeedPayMessageTxt = null;
        target.layTime = null;
        target.tvRebateAllFee = null;
        target.tvRight = null;
        target.right = null;
    }
}
