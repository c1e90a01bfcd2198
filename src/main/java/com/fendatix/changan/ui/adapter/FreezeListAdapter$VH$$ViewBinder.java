/*
 * Connects FreezeListAdapter.VH fields to the views of one freeze card by resource id, and wires
 * both detail text views to click listeners. Each field stays null until bind assigns it, so bind
 * must run before the holder reads any of them; unbind nulls all seven. Every lookup goes through
 * findRequiredView, so a layout lacking any of these ids fails at bind time and no field is left
 * silently null.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class FreezeListAdapter$VH$$ViewBinder<T extends FreezeListAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_card, "field 'linearCard'");
        target.linearCard = finder.castView(view, R.id.linear_card, "field 'linearCard'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_freeze_cash, "field 'tvFreezeCash'");
        target.tvFreezeCash = finder.castView(view, R.id.tv_freeze_cash, "field 'tvFreezeCash'");
        view = finder.findRequiredView(source, R.id.tv_pre_authorization, "field 'tvFreezePreAuth'");
        target.tvFreezePreAuth = finder.castView(view, R.id.tv_pre_authorization, "field 'tvFreezePreAuth'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = finder.findRequiredView(source, R.id.tv_detail_left, "field 'tvDetailLeft' and method 'onDetailClick'");
        target.tvDetailLeft = finder.castView(view, R.id.tv_detail_left, "field 'tvDetailLeft'");
        // The left and right detail views get two different listener classes, each built from this
        // binder and the target; the description strings name onDetailClick as the handler for
        // both views.
        view.setOnClickListener(new FreezeDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_detail_right, "field 'tvDetailRight' and method 'onDetailClick'");
        target.tvDetailRight = finder.castView(view, R.id.tv_detail_right, "field 'tvDetailRight'");
        view.setOnClickListener(new FreezeDetailOnClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.linearCard = null;
        target.tvType = null;
        target.tvFreezeCash = null;
        target.tvFreezePreAuth = null;
        target.tvTips = null;
        target.tvDetailLeft = null;
        target.tvDetailRight = null;
    }
}
