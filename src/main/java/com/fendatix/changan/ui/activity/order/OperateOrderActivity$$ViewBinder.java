/*
 * Wires the operate-order layout into the activity: each view is looked up by id in source through
 * the Finder, cast to the field's type and stored in the target, and click listeners are attached
 * to the control views. unbind later clears the stored fields. The description strings only label
 * the field or method in the error the Finder raises when a required view is absent.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class OperateOrderActivity$$ViewBinder<T extends OperateOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each view must be cast or given its listener
        // before the next findRequiredView overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.id_order_operating_cb, "field 'mCbBle'");
        target.mCbBle = finder.castView(view, R.id.id_order_operating_cb, "field 'mCbBle'");
        // mImgAsk is both a stored field and a click target, so its description names both, and
        // the listener goes on the same view that was just cast.
        view = finder.findRequiredView(source, R.id.id_order_operating_ask, "field 'mImgAsk' and method " +
                "'onClick'");
        target.mImgAsk = finder.castView(view, R.id.id_order_operating_ask, "field 'mImgAsk'");
        // Each listener class is constructed with this binder and the target activity.
        view.setOnClickListener(new OperateOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.id_order_operating_custom_arc, "field 'mCustomArcView'");
        target.mCustomArcView = finder.castView(view, R.id.id_order_operating_custom_arc, "field 'mCustomArcView'");
        view = finder.findRequiredView(source, R.id.tv_operate_order_car_model, "field 'mTvOperateOrderCarModel'");
        target.mTvOperateOrderCarModel = finder.castView(view, R.id.tv_operate_order_car_model, "field " +
                "'mTvOperateOrderCarModel'");
        view = finder.findRequiredView(source, R.id.tv_operate_order_car_carno, "field 'mTvOperateOrderCarCarNo'");
        target.mTvOperateOrderCarCarNo = finder.castView(view, R.id.tv_operate_order_car_carno, "field " +
                "'mTvOperateOrderCarCarNo'");
        view = finder.findRequiredView(source, R.id.tv_operate_car_endurance, "field 'mTvOperateCarEndurance'");
        target.mTvOperateCarEndurance = finder.castView(view, R.id.tv_operate_car_endurance, "field " +
                "'mTvOperateCarEndurance'");
        view = finder.findRequiredView(source, R.id.linear_operate_rentcar, "field 'mLinearOperateRentCar'");
        target.mLinearOperateRentCar = finder.castView(view, R.id.linear_operate_rentcar, "field " +
                "'mLinearOperateRentCar'");
        view = finder.findRequiredView(source, R.id.tv_goright_text, "field 'mTvGoRight'");
        target.mTvGoRight = finder.castView(view, R.id.tv_goright_text, "field 'mTvGoRight'");
        view = finder.findRequiredView(source, R.id.relative_operate_returncar, "field " +
                "'mRelativeOperateReturnCar'");
        target.mRelativeOperateReturnCar = finder.castView(view, R.id.relative_operate_returncar, "field " +
                "'mRelativeOperateReturnCar'");
        view = finder.findRequiredView(source, R.id.tv_returncar_success, "field 'mTvReturnOk'");
        target.mTvReturnOk = finder.castView(view, R.id.tv_returncar_success, "field 'mTvReturnOk'");
        view = finder.findRequiredView(source, R.id.btn_operate_returncar, "field 'mBtnReturnCar'");
        target.mBtnReturnCar = finder.castView(view, R.id.btn_operate_returncar, "field 'mBtnReturnCar'");
        // The five controls from here on are bound for clicks only and get no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_operate_car_open, "method 'onClick'");
        view.setOnClickListener(new OperateOrderClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.tv_operate_car_close, "method 'onClick'");
        view.setOnClickListener(new OperateOrderClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.tv_operate_car_whitle, "method 'onClick'");
        view.setOnClickListener(new OperateOrderClickListener4(this, target));
        view = finder.findRequiredView(source, R.id.tv_operate_car_search, "method 'onClick'");
        view.setOnClickListener(new OperateOrderClickListener5(this, target));
        view = finder.findRequiredView(source, R.id.id_order_operating_back, "method 'onClick'");
        view.setOnClickListener(new OperateOrderClickListener6(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled here; the listeners attached in bind are not
        // removed from their views.
        target.mCbBle = null;
        target.mImgAsk = null;
        target.mCustomArcView = null;
        target.mTvOperateOrderCarModel = null;
        target.mTvOperateOrderCarCarNo = null;
        target.mTvOperateCarEndurance = null;
        target.mLinearOperateRentCar = null;
        target.mTvGoRight = null;
        target.mRelativeOperateReturnCar = null;
        target.mTvReturnOk = null;
        target.mBtnReturnCar = null;
    }
}
