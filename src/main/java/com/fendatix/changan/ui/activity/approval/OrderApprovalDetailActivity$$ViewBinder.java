/*
 * Binds OrderApprovalDetailActivity's views in the ButterKnife style. bind looks up each view by
 * resource id in the source and casts it into the matching target field. It also attaches
 * debounced click listeners to the phone number, cancel button, disagree and agree views, and
 * passes the binder instance to each listener along with the target. unbind clears the same fields
 * afterward, and bind must run before the activity touches any bound field.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * Generic over subclasses of the activity, so the same binder serves them, since every field is
 * reached through T.
 */
public class OrderApprovalDetailActivity$$ViewBinder<T extends OrderApprovalDetailActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * The source is what Finder searches, such as the activity or a view. findRequiredView throws
     * when an id is absent and puts the quoted text in its message, and castView likewise reports
     * a view of the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // One local is reused for every lookup, so each listener must be attached before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tvUnitCarModel, "field 'tvUnitCarModel'");
        target.tvUnitCarModel = finder.castView(view, R.id.tvUnitCarModel, "field 'tvUnitCarModel'");
        view = finder.findRequiredView(source, R.id.tvApprovalStatus, "field 'tvApprovalStatus'");
        target.tvApprovalStatus = finder.castView(view, R.id.tvApprovalStatus, "field 'tvApprovalStatus'");
        view = finder.findRequiredView(source, R.id.tvUnitCarNo, "field 'tvUnitCarNo'");
        target.tvUnitCarNo = finder.castView(view, R.id.tvUnitCarNo, "field 'tvUnitCarNo'");
        view = finder.findRequiredView(source, R.id.tvUnitOrderDetailUserName, "field 'tvUnitOrderDetailUserName'");
        target.tvUnitOrderDetailUserName = finder.castView(view, R.id.tvUnitOrderDetailUserName, "field 'tvUnitOrderDetailUserName'");
        view = finder.findRequiredView(source, R.id.tvUnitOrderTakeTime, "field 'tvUnitOrderTakeTime'");
        target.tvUnitOrderTakeTime = finder.castView(view, R.id.tvUnitOrderTakeTime, "field 'tvUnitOrderTakeTime'");
        view = finder.findRequiredView(source, R.id.tvApprovalOrderReturnTime, "field 'tvApprovalOrderReturnTime'");
        target.tvApprovalOrderReturnTime = finder.castView(view, R.id.tvApprovalOrderReturnTime, "field 'tvApprovalOrderReturnTime'");
        view = finder.findRequiredView(source, R.id.tvUnitOrderUseTime, "field 'tvUnitOrderUseTime'");
        target.tvUnitOrderUseTime = finder.castView(view, R.id.tvUnitOrderUseTime, "field 'tvUnitOrderUseTime'");
        view = finder.findRequiredView(source, R.id.tvTakeLetsName, "field 'tvTakeLetsName'");
        target.tvTakeLetsName = finder.castView(view, R.id.tvTakeLetsName, "field 'tvTakeLetsName'");
        view = finder.findRequiredView(source, R.id.tvRetLetsName, "field 'tvRetLetsName'");
        target.tvRetLetsName = finder.castView(view, R.id.tvRetLetsName, "field 'tvRetLetsName'");
        view = finder.findRequiredView(source, R.id.tvProfileName, "field 'tvProfileName'");
        target.tvProfileName = finder.castView(view, R.id.tvProfileName, "field 'tvProfileName'");
        view = finder.findRequiredView(source, R.id.tvApprovalType, "field 'tvApprovalType'");
        target.tvApprovalType = finder.castView(view, R.id.tvApprovalType, "field 'tvApprovalType'");
        view = finder.findRequiredView(source, R.id.layoutProjectName, "field 'layoutProjectName'");
        target.layoutProjectName = finder.castView(view, R.id.layoutProjectName, "field 'layoutProjectName'");
        view = finder.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tvProjectName, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.linearForUsageDetail, "field 'linearForUsageDetail'");
        target.linearForUsageDetail = finder.castView(view, R.id.linearForUsageDetail, "field 'linearForUsageDetail'");
        view = finder.findRequiredView(source, R.id.tvProfileDetail, "field 'tvProfileDetail'");
        target.tvProfileDetail = finder.castView(view, R.id.tvProfileDetail, "field 'tvProfileDetail'");
        view = finder.findRequiredView(source, R.id.linearMoneyMaybe, "field 'linearMoneyMaybe'");
        target.linearMoneyMaybe = finder.castView(view, R.id.linearMoneyMaybe, "field 'linearMoneyMaybe'");
        view = finder.findRequiredView(source, R.id.tvMoneyMaybe, "field 'tvMoneyMaybe'");
        target.tvMoneyMaybe = finder.castView(view, R.id.tvMoneyMaybe, "field 'tvMoneyMaybe'");
        view = finder.findRequiredView(source, R.id.linearApprovalPerson, "field 'linearApprovalPerson'");
        target.linearApprovalPerson = finder.castView(view, R.id.linearApprovalPerson, "field 'linearApprovalPerson'");
        view = finder.findRequiredView(source, R.id.linearApprovalPersonPhone, "field 'linearApprovalPersonPhone'");
        target.linearApprovalPersonPhone = finder.castView(view, R.id.linearApprovalPersonPhone, "field 'linearApprovalPersonPhone'");
        view = finder.findRequiredView(source, R.id.tvApprovalPerson, "field 'tvApprovalPerson'");
        target.tvApprovalPerson = finder.castView(view, R.id.tvApprovalPerson, "field 'tvApprovalPerson'");
        // The text names both the field and onClick because this view also gets a listener, so a
        // failure message mentions both.
        view = finder.findRequiredView(source, R.id.tvApprovalPersonPhone, "field 'tvApprovalPersonPhone' and method 'onClick'");
        target.tvApprovalPersonPhone = finder.castView(view, R.id.tvApprovalPersonPhone, "field 'tvApprovalPersonPhone'");
        // The listener receives this binder and the target; its doClick forwards to
        // target.onClick, which dials the auditor's number.
        view.setOnClickListener(new PhoneDialClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btnCancelUnitOrder, "field 'btnCancelUnitOrder' and method 'onClick'");
        target.btnCancelUnitOrder = finder.castView(view, R.id.btnCancelUnitOrder, "field 'btnCancelUnitOrder'");
        // Same forwarding as above; onClick answers this id with the cancel confirmation dialog.
        view.setOnClickListener(new CancelOrderClickListener(this,target));
        // Holds the agree and disagree controls, which the activity shows only for pending orders
        // with check flag 1.
        view = finder.findRequiredView(source, R.id.linearBottomAgreeOrNo, "field 'linearBottomAgreeOrNo'");
        target.linearBottomAgreeOrNo = finder.castView(view, R.id.linearBottomAgreeOrNo, "field 'linearBottomAgreeOrNo'");
        // These two views are looked up only to attach listeners; no field holds them, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_order_dissagree, "method 'onClick'");
        // onClick answers this id with the audit dialog at index 3, which disagrees.
        view.setOnClickListener(new DisagreeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_order_agree, "method 'onClick'");
        // The agree view gets its own listener class; onClick maps this id to the audit dialog at
        // index 2.
        view.setOnClickListener(new ApprovalDebouncingClickListener(this,target));
    }

    /**
     * Nulls the 24 fields that bind set, so the activity stops referencing the views; the click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target)
    {
        target.mTitle = null;
        target.tvUnitCarModel = null;
        target.tvApprovalStatus = null;
        target.tvUnitCarNo = null;
        target.tvUnitOrderDetailUserName = null;
        target.tvUnitOrderTakeTime = null;
        target.tvApprovalOrderReturnTime = null;
        target.tvUnitOrderUseTime = null;
        target.tvTakeLetsName = null;
        target.tvRetLetsName = null;
        target.tvProfileName = null;
        target.tvApprovalType = null;
        target.layoutProjectName = null;
        target.tvProjectName = null;
        target.linearForUsageDetail = null;
        target.tvProfileDetail = null;
        target.linearMoneyMaybe = null;
        target.tvMoneyMaybe = null;
        target.linearApprovalPerson = null;
        target.linearApprovalPersonPhone = null;
        target.tvApprovalPerson = null;
        target.tvApprovalPersonPhone = null;
        target.btnCancelUnitOrder = null;
        target.linearBottomAgreeOrNo = null;
    }
}
