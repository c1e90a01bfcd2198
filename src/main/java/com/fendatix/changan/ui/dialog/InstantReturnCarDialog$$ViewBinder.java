/*
 * Connects the return-car dialog to its inflated layout. bind looks up each view by resource id,
 * casts it into the dialog's matching field, and gives each of the nine tappable views (seven
 * weekday buttons, cancel and return) its own click listener. unbind later clears the same
 * thirteen fields. bind must run after the layout is set, because every lookup is required.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class InstantReturnCarDialog$$ViewBinder<T extends InstantReturnCarDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It holds the raw view only long enough to cast it
        // and, where needed, attach a listener.
        View view;
        // findRequiredView stops binding with the quoted description if the id is absent from
        // source, so every view below must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.tvDotName, "field 'tvDotName'");
        target.tvDotName = finder.castView(view, R.id.tvDotName, "field 'tvDotName'");
        view = (View) finder.findRequiredView(source, R.id.tvDotAddress, "field 'tvDotAddress'");
        target.tvDotAddress = finder.castView(view, R.id.tvDotAddress, "field 'tvDotAddress'");
        // For clickable views the description names onViewClicked as well as the field, so a
        // missing weekday button is reported against both.
        view = (View) finder.findRequiredView(source, R.id.rbMonday, "field 'rbMonday' and method 'onViewClicked'");
        target.rbMonday = finder.castView(view, R.id.rbMonday, "field 'rbMonday'");
        // The listener is attached to the raw view after the cast. Each click view gets a separate
        // listener instance built from this binder and the target.
        view.setOnClickListener(new InstantReturnCarClickListener(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rbTuesday, "field 'rbTuesday' and method 'onViewClicked'");
        target.rbTuesday = finder.castView(view, R.id.rbTuesday, "field 'rbTuesday'");
        view.setOnClickListener(new InstantReturnCarSecondClickListener2(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rbWednesday, "field 'rbWednesday' and method 'onViewClicked'");
        target.rbWednesday = finder.castView(view, R.id.rbWednesday, "field 'rbWednesday'");
        view.setOnClickListener(new InstantReturnCarThirdClickListener(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rbThursday, "field 'rbThursday' and method 'onViewClicked'");
        target.rbThursday = finder.castView(view, R.id.rbThursday, "field 'rbThursday'");
        view.setOnClickListener(new InstantReturnCarFourthClickListener(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rbFriday, "field 'rbFriday' and method 'onViewClicked'");
        target.rbFriday = finder.castView(view, R.id.rbFriday, "field 'rbFriday'");
        view.setOnClickListener(new ReturnCarClickListener1(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rbSaturday, "field 'rbSaturday' and method 'onViewClicked'");
        target.rbSaturday = finder.castView(view, R.id.rbSaturday, "field 'rbSaturday'");
        view.setOnClickListener(new ReturnCarClickListener2(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rbSunday, "field 'rbSunday' and method 'onViewClicked'");
        target.rbSunday = finder.castView(view, R.id.rbSunday, "field 'rbSunday'");
        view.setOnClickListener(new ReturnCarClickListener3(this, target)) ;
        // The list and, at the end, the week group get fields only; no listener is set on them
        // here.
        view = (View) finder.findRequiredView(source, R.id.rvBusinessHours, "field 'rvBusinessHours'");
        target.rvBusinessHours = finder.castView(view, R.id.rvBusinessHours, "field 'rvBusinessHours'");
        view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view.setOnClickListener(new InstantReturnCarFirstClickListener(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.tvReturnCar, "field 'tvReturnCar' and method 'onViewClicked'");
        target.tvReturnCar = finder.castView(view, R.id.tvReturnCar, "field 'tvReturnCar'");
        view.setOnClickListener(new InstantReturnCarSecondClickListener(this, target)) ;
        view = (View) finder.findRequiredView(source, R.id.rgWeek, "field 'rgWeek'");
        target.rgWeek = finder.castView(view, R.id.rgWeek, "field 'rgWeek'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order, so the dialog stops holding the
        // views. Click listeners already on the views are left in place.
        target.tvDotName = null;
        target.tvDotAddress = null;
        target.rbMonday = null;
        target.rbTuesday = null;
        target.rbWednesday = null;
        target.rbThursday = null;
        target.rbFriday = null;
        target.rbSaturday = null;
        target.rbSunday = null;
        target.rvBusinessHours = null;
        target.tvCancel = null;
        target.tvReturnCar = null;
        target.rgWeek = null;
    }
}
