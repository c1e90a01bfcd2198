/*
 * Connects the views of the take/return location map screen to the activity's fields and click
 * handling. bind looks up each view id in the source, casts it to the field's declared type and
 * stores it on the target. For clickable views it also attaches a listener built from this binder
 * and the target. unbind later nulls the same fields. bind must run after the layout is inflated,
 * because every lookup is required. unbind only clears references and leaves the listeners on the
 * views.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;

/**
 * The binder is generic over the activity type so the field assignments compile against the
 * target's package-private fields. It keeps no state of its own and works only with the finder,
 * target and source passed into bind.
 */
public class SelectReturnCarLetFromMapActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.instant
        .SelectReturnCarLetFromMapActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * This runs once per inflation. Each required lookup fails through ButterKnife with the quoted
     * description when the id is missing. A layout change that drops any of these ids therefore
     * breaks the screen at bind time, not later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener must stay directly
        // after the lookup of its own view. Reordering a three-line group would attach a listener
        // to the wrong view.
        View view;
        // findRequiredView returns the raw view, and castView checks it against the field's
        // declared type using the same description. Binding a view of a different class under this
        // id fails here.
        view = (View) finder.findRequiredView(source, R.id.linearAddressForLet, "field 'linearAddressForLet'");
        target.linearAddressForLet = finder.castView(view, R.id.linearAddressForLet, "field 'linearAddressForLet'");
        view = (View) finder.findRequiredView(source, R.id.tvReturnLetName, "field 'tvReturnLetName'");
        target.tvReturnLetName = finder.castView(view, R.id.tvReturnLetName, "field 'tvReturnLetName'");
        view = (View) finder.findRequiredView(source, R.id.tvReturnLetAddress, "field 'tvReturnLetAddress'");
        target.tvReturnLetAddress = finder.castView(view, R.id.tvReturnLetAddress, "field 'tvReturnLetAddress'");
        view = (View) finder.findRequiredView(source, R.id.tvInstantLongClickTip, "field 'tvInstantLongClickTip'");
        target.tvInstantLongClickTip = finder.castView(view, R.id.tvInstantLongClickTip, "field 'tvInstantLongClickTip'");
        // The description names both the field and the onClick method because this view is stored
        // and also gets a click listener below.
        view = (View) finder.findRequiredView(source, R.id.tvSearchLocation, "field 'tvSearchLocation' and method 'onClick'");
        target.tvSearchLocation = finder.castView(view, R.id.tvSearchLocation, "field 'tvSearchLocation'");
        // The listener is given the binder and the target rather than the view, so the click is
        // routed back to the activity. Which numbered listener class goes with which id is fixed
        // only here.
        view.setOnClickListener(new SelectReturnCarLetFromMapClickListener6(this, target));
        // The map view is only stored here. The activity makes its lifecycle calls (onCreate,
        // onResume, onPause, onSaveInstanceState, onDestroy) itself.
        view = (View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = (View) finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
        view.setOnClickListener(new SelectReturnCarLetFromMapClickListener7(this, target));
        view = (View) finder.findRequiredView(source, R.id.tvThirdary, "field 'tvThirdary'");
        target.tvThirdary = finder.castView(view, R.id.tvThirdary, "field 'tvThirdary'");
        view = (View) finder.findRequiredView(source, R.id.returnCarFeeLayout, "field 'returnCarFeeLayout'");
        target.returnCarFeeLayout = finder.castView(view, R.id.returnCarFeeLayout, "field 'returnCarFeeLayout'");
        view = (View) finder.findRequiredView(source, R.id.tvReturnCarFeeDesc, "field 'tvReturnCarFeeDesc'");
        target.tvReturnCarFeeDesc = finder.castView(view, R.id.tvReturnCarFeeDesc, "field 'tvReturnCarFeeDesc'");
        view = (View) finder.findRequiredView(source, R.id.tvReturnCarFee, "field 'tvReturnCarFee'");
        target.tvReturnCarFee = finder.castView(view, R.id.tvReturnCarFee, "field 'tvReturnCarFee'");
        view = (View) finder.findRequiredView(source, R.id.ivNavigation, "field 'ivNavigation' and method 'onClick'");
        target.ivNavigation = finder.castView(view, R.id.ivNavigation, "field 'ivNavigation'");
        view.setOnClickListener(new SelectReturnCarLetFromMapClickListener8(this, target));
        view = (View) finder.findRequiredView(source, R.id.llNetworkTag, "field 'llNetworkTag'");
        target.llNetworkTag = finder.castView(view, R.id.llNetworkTag, "field 'llNetworkTag'");
        view = (View) finder.findRequiredView(source, R.id.networkTag, "field 'networkTag'");
        target.networkTag = finder.castView(view, R.id.networkTag, "field 'networkTag'");
        view = (View) finder.findRequiredView(source, R.id.llWarnInfo, "field 'llWarnInfo'");
        target.llWarnInfo = finder.castView(view, R.id.llWarnInfo, "field 'llWarnInfo'");
        // The layout id warnInfo is stored in the field tvWarnInfo. The description carries the
        // field name, so a failed lookup reports the field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.warnInfo, "field 'tvWarnInfo'");
        target.tvWarnInfo = finder.castView(view, R.id.warnInfo, "field 'tvWarnInfo'");
        view = (View) finder.findRequiredView(source, R.id.llTakePay, "field 'llTakePay'");
        target.llTakePay = finder.castView(view, R.id.llTakePay, "field 'llTakePay'");
        // This first radio group holds the seven take-fee day buttons bound next. The second
        // group, rgWeek2, holds the seven return-fee day buttons.
        view = (View) finder.findRequiredView(source, R.id.rgWeek, "field 'rgWeek'");
        target.rgWeek = finder.castView(view, R.id.rgWeek, "field 'rgWeek'");
        view = (View) finder.findRequiredView(source, R.id.rbMondayTake, "field 'rbMondayTake' and method 'onClick'");
        target.rbMondayTake = finder.castView(view, R.id.rbMondayTake, "field 'rbMondayTake'");
        // The take-day buttons use listener classes separate from those of the return-day buttons
        // bound further down, so the two rows react independently.
        view.setOnClickListener(new SelectReturnCarFirstClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbTuesdayTake, "field 'rbTuesdayTake' and method 'onClick'");
        target.rbTuesdayTake = finder.castView(view, R.id.rbTuesdayTake, "field 'rbTuesdayTake'");
        view.setOnClickListener(new SelectReturnCarSecondClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbWednesdayTake, "field 'rbWednesdayTake' and method 'onClick'");
        target.rbWednesdayTake = finder.castView(view, R.id.rbWednesdayTake, "field 'rbWednesdayTake'");
        view.setOnClickListener(new SelectReturnCarThirdClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbThursdayTake, "field 'rbThursdayTake' and method 'onClick'");
        target.rbThursdayTake = finder.castView(view, R.id.rbThursdayTake, "field 'rbThursdayTake'");
        view.setOnClickListener(new SelectReturnCarFourthClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbFridayTake, "field 'rbFridayTake' and method 'onClick'");
        target.rbFridayTake = finder.castView(view, R.id.rbFridayTake, "field 'rbFridayTake'");
        view.setOnClickListener(new SelectReturnCarFifthClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbSaturdayTake, "field 'rbSaturdayTake' and method 'onClick'");
        target.rbSaturdayTake = finder.castView(view, R.id.rbSaturdayTake, "field 'rbSaturdayTake'");
        view.setOnClickListener(new SelectReturnCarSixthClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbSundayTake, "field 'rbSundayTake' and method 'onClick'");
        target.rbSundayTake = finder.castView(view, R.id.rbSundayTake, "field 'rbSundayTake'");
        view.setOnClickListener(new SelectReturnCarLetClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.llTakeFee, "field 'llTakeFee'");
        target.llTakeFee = finder.castView(view, R.id.llTakeFee, "field 'llTakeFee'");
        view = (View) finder.findRequiredView(source, R.id.llReturnPay, "field 'llReturnPay'");
        target.llReturnPay = finder.castView(view, R.id.llReturnPay, "field 'llReturnPay'");
        view = (View) finder.findRequiredView(source, R.id.rgWeek2, "field 'rgWeek2'");
        target.rgWeek2 = finder.castView(view, R.id.rgWeek2, "field 'rgWeek2'");
        view = (View) finder.findRequiredView(source, R.id.rbMonday, "field 'rbMonday' and method 'onClick'");
        target.rbMonday = finder.castView(view, R.id.rbMonday, "field 'rbMonday'");
        view.setOnClickListener(new SelectReturnCarLetClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbTuesday, "field 'rbTuesday' and method 'onClick'");
        target.rbTuesday = finder.castView(view, R.id.rbTuesday, "field 'rbTuesday'");
        view.setOnClickListener(new SelectReturnCarLetClickListener3(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbWednesday, "field 'rbWednesday' and method 'onClick'");
        target.rbWednesday = finder.castView(view, R.id.rbWednesday, "field 'rbWednesday'");
        view.setOnClickListener(new SelectReturnCarLetClickListener4(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbThursday, "field 'rbThursday' and method 'onClick'");
        target.rbThursday = finder.castView(view, R.id.rbThursday, "field 'rbThursday'");
        view.setOnClickListener(new SelectReturnCarLetClickListener5(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbFriday, "field 'rbFriday' and method 'onClick'");
        target.rbFriday = finder.castView(view, R.id.rbFriday, "field 'rbFriday'");
        view.setOnClickListener(new SelectReturnCarLetFromMapClickListener1(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbSaturday, "field 'rbSaturday' and method 'onClick'");
        target.rbSaturday = finder.castView(view, R.id.rbSaturday, "field 'rbSaturday'");
        view.setOnClickListener(new SelectReturnCarLetFromMapClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.rbSunday, "field 'rbSunday' and method 'onClick'");
        target.rbSunday = finder.castView(view, R.id.rbSunday, "field 'rbSunday'");
        view.setOnClickListener(new SelectReturnCarLetFromMapClickListener3(this, target));
        view = (View) finder.findRequiredView(source, R.id.llReturnFee, "field 'llReturnFee'");
        // The back button and the locate button below are looked up only to attach listeners. No
        // field keeps them, so unbind has nothing to clear for them.
        target.llReturnFee = finder.castView(view, R.id.llReturnFee, "field 'llReturnFee'");
        ((View) finder.findRequiredView(source, R.id.btnGoBack, "method 'onClick'")).setOnClickListener(new SelectReturnCarLetFromMapClickListener4(this, target));
        ((View) finder.findRequiredView(source, R.id.imgLocation, "method 'onClick'")).setOnClickListener(new SelectReturnCarLetFromMapClickListener5(this, target));
    }

    /**
     * Clears every field that bind assigned, so the target holds no view references once the
     * hierarchy goes away. Listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind. A field added to bind needs a matching null here, or the target
        // keeps a stale view after unbinding.
        target.linearAddressForLet = null;
        target.tvReturnLetName = null;
        target.tvReturnLetAddress = null;
        target.tvInstantLongClickTip = null;
        target.tvSearchLocation = null;
        target.mapView = null;
        target.tvSure = null;
        target.tvThirdary = null;
        target.returnCarFeeLayout = null;
        target.tvReturnCarFeeDesc = null;
        target.tvReturnCarFee = null;
        target.ivNavigation = null;
        target.llNetworkTag = null;
        target.networkTag = null;
        target.llWarnInfo = null;
        target.tvWarnInfo = null;
        target.llTakePay = null;
        target.rgWeek = null;
        target.rbMondayTake = null;
        target.rbTuesdayTake = null;
        target.rbWednesdayTake = null;
        target.rbThursdayTake = null;
        target.rbFridayTake = null;
        target.rbSaturdayTake = null;
        target.rbSundayTake = null;
        target.llTakeFee = null;
        target.llReturnPay = null;
        target.rgWeek2 = null;
        target.rbMonday = null;
        target.rbTuesday = null;
        target.rbWednesday = null;
        target.rbThursday = null;
        target.rbFriday = null;
        target.rbSaturday = null;
        target.rbSunday = null;
        target.llReturnFee = null;
    }
}
