/*
 * Connects a LongOrShortRentFragment to the views of its inflated layout through ButterKnife. bind
 * looks up each view by its resource id, casts it to the type of the matching fragment field and
 * stores it there. For the nine clickable ids it also attaches a click listener built from this
 * binder and the target. unbind later clears every field that bind filled. So bind must run before
 * the fragment touches any of those fields, and unbind only after the fragment stops using them.
 */
package com.fendatix.changan.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.SlideShowView;

/**
 * Typed on T, so the same binder accepts any subclass of the fragment. It writes the fragment's
 * fields directly, which is why the fragment leaves its bound view fields package-visible rather
 * than private.
 */
public class LongOrShortRentFragment$$ViewBinder<T extends LongOrShortRentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. findRequiredView throws as soon as an id is missing from
   * source, and its message includes the description string. A layout lacking one of these views
   * therefore stops binding part way, with the fields before it already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first finds the View, then castView converts it to the field's declared
    // type. A view of the wrong class in the layout fails here, at bind time, rather than later
    // inside the fragment.
    view = finder.findRequiredView(source, R.id.linearAppointOrderMessage, "field 'linearAppointOrderMessage'");
    target.linearAppointOrderMessage = finder.castView(view, R.id.linearAppointOrderMessage, "field 'linearAppointOrderMessage'");
    view = finder.findRequiredView(source, R.id.tvAppointOrderMessageTxt, "field 'tvAppointOrderMessageTxt'");
    target.tvAppointOrderMessageTxt = finder.castView(view, R.id.tvAppointOrderMessageTxt, "field 'tvAppointOrderMessageTxt'");
    view = finder.findRequiredView(source, R.id.tvAppointOrderGoDoSomeThingIcon, "field 'tvAppointOrderGoDoSomeThingIcon'");
    target.tvAppointOrderGoDoSomeThingIcon = finder.castView(view, R.id.tvAppointOrderGoDoSomeThingIcon, "field 'tvAppointOrderGoDoSomeThingIcon'");
    // The layout id is recyclerView while the field is recyclerViewForTip. The description uses
    // the field name, so a failure message points at the fragment member rather than at the id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewForTip'");
    target.recyclerViewForTip = finder.castView(view, R.id.recyclerView, "field 'recyclerViewForTip'");
    // For clickable views the description names both the field and the onClick method. One error
    // message then covers both bindings when the id is absent.
    view = finder.findRequiredView(source, R.id.linearSelectTakeCarStore, "field 'linearSelectTakeCarStore' and method 'onClick'");
    target.linearSelectTakeCarStore = finder.castView(view, R.id.linearSelectTakeCarStore, "field 'linearSelectTakeCarStore'");
    // The listener goes onto the same View that was just stored in the field. Each clickable id
    // gets its own listener instance, constructed from this binder and the target.
    view.setOnClickListener(new LongOrShortRentClick1(this,target));
    view = finder.findRequiredView(source, R.id.tvTakeLongRentCity, "field 'tvTakeLongRentCity'");
    target.tvTakeLongRentCity = finder.castView(view, R.id.tvTakeLongRentCity, "field 'tvTakeLongRentCity'");
    view = finder.findRequiredView(source, R.id.tvTakeLongRentStore, "field 'tvTakeLongRentStore'");
    target.tvTakeLongRentStore = finder.castView(view, R.id.tvTakeLongRentStore, "field 'tvTakeLongRentStore'");
    view = finder.findRequiredView(source, R.id.linearSelectReturnCarStore, "field 'linearSelectReturnCarStore' and method 'onClick'");
    target.linearSelectReturnCarStore = finder.castView(view, R.id.linearSelectReturnCarStore, "field 'linearSelectReturnCarStore'");
    view.setOnClickListener(new LongOrShortRentClick2(this,target));
    view = finder.findRequiredView(source, R.id.tvReturnLongRentCity, "field 'tvReturnLongRentCity'");
    target.tvReturnLongRentCity = finder.castView(view, R.id.tvReturnLongRentCity, "field 'tvReturnLongRentCity'");
    view = finder.findRequiredView(source, R.id.tvReturnLongRentStore, "field 'tvReturnLongRentStore'");
    target.tvReturnLongRentStore = finder.castView(view, R.id.tvReturnLongRentStore, "field 'tvReturnLongRentStore'");
    view = finder.findRequiredView(source, R.id.linearLongRentCarType, "field 'linearLongRentCarType' and method 'onClick'");
    target.linearLongRentCarType = finder.castView(view, R.id.linearLongRentCarType, "field 'linearLongRentCarType'");
    // The car type row gets its own listener class, separate from those of the two store rows. All
    // nine listener classes used in bind are constructed with the same two arguments.
    view.setOnClickListener(new LongOrShortRentClick12(this,target));
    view = finder.findRequiredView(source, R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
    target.tvLongRentCarType = finder.castView(view, R.id.tvLongRentCarType, "field 'tvLongRentCarType'");
    view = finder.findRequiredView(source, R.id.tvTakeLongCarDay, "field 'tvTakeLongCarDay'");
    target.tvTakeLongCarDay = finder.castView(view, R.id.tvTakeLongCarDay, "field 'tvTakeLongCarDay'");
    view = finder.findRequiredView(source, R.id.tvLongRentDayCount, "field 'tvLongRentDayCount'");
    target.tvLongRentDayCount = finder.castView(view, R.id.tvLongRentDayCount, "field 'tvLongRentDayCount'");
    view = finder.findRequiredView(source, R.id.tvReturnLongCarDay, "field 'tvReturnLongCarDay'");
    target.tvReturnLongCarDay = finder.castView(view, R.id.tvReturnLongCarDay, "field 'tvReturnLongCarDay'");
    view = finder.findRequiredView(source, R.id.linearUserMoney, "field 'linearUserMoney'");
    target.linearUserMoney = finder.castView(view, R.id.linearUserMoney, "field 'linearUserMoney'");
    // This text view is bound both as a field and for clicks; tvDayForGetMoreMoney and
    // tvLongRentCall below are bound the same way.
    view = finder.findRequiredView(source, R.id.tvLongDayMoneyTip, "field 'tvLongDayMoneyTip' and method 'onClick'");
    target.tvLongDayMoneyTip = finder.castView(view, R.id.tvLongDayMoneyTip, "field 'tvLongDayMoneyTip'");
    view.setOnClickListener(new LongOrShortRentClick22(this,target));
    view = finder.findRequiredView(source, R.id.tvAbortShortFee, "field 'tvAbortShortFee'");
    target.tvAbortShortFee = finder.castView(view, R.id.tvAbortShortFee, "field 'tvAbortShortFee'");
    view = finder.findRequiredView(source, R.id.tvLongRentDayMoney, "field 'tvLongRentDayMoney'");
    target.tvLongRentDayMoney = finder.castView(view, R.id.tvLongRentDayMoney, "field 'tvLongRentDayMoney'");
    view = finder.findRequiredView(source, R.id.tvDayForGetMoreMoney, "field 'tvDayForGetMoreMoney' and method 'onClick'");
    target.tvDayForGetMoreMoney = finder.castView(view, R.id.tvDayForGetMoreMoney, "field 'tvDayForGetMoreMoney'");
    view.setOnClickListener(new LongOrShortRentClick3(this,target));
    view = finder.findRequiredView(source, R.id.linearDayMoreMoney, "field 'linearDayMoreMoney'");
    target.linearDayMoreMoney = finder.castView(view, R.id.linearDayMoreMoney, "field 'linearDayMoreMoney'");
    view = finder.findRequiredView(source, R.id.linearDayMoneyForOneMonth, "field 'linearDayMoneyForOneMonth'");
    target.linearDayMoneyForOneMonth = finder.castView(view, R.id.linearDayMoneyForOneMonth, "field 'linearDayMoneyForOneMonth'");
    view = finder.findRequiredView(source, R.id.tvDayMoneyForOneMonth, "field 'tvDayMoneyForOneMonth'");
    target.tvDayMoneyForOneMonth = finder.castView(view, R.id.tvDayMoneyForOneMonth, "field 'tvDayMoneyForOneMonth'");
    view = finder.findRequiredView(source, R.id.linearDayMoneyForThreeMonth, "field 'linearDayMoneyForThreeMonth'");
    target.linearDayMoneyForThreeMonth = finder.castView(view, R.id.linearDayMoneyForThreeMonth, "field 'linearDayMoneyForThreeMonth'");
    view = finder.findRequiredView(source, R.id.tvDayMoneyForThreeMonth, "field 'tvDayMoneyForThreeMonth'");
    target.tvDayMoneyForThreeMonth = finder.castView(view, R.id.tvDayMoneyForThreeMonth, "field 'tvDayMoneyForThreeMonth'");
    view = finder.findRequiredView(source, R.id.linearDayMoneyForSixMonth, "field 'linearDayMoneyForSixMonth'");
    target.linearDayMoneyForSixMonth = finder.castView(view, R.id.linearDayMoneyForSixMonth, "field 'linearDayMoneyForSixMonth'");
    view = finder.findRequiredView(source, R.id.tvDayMoneyForSixMonth, "field 'tvDayMoneyForSixMonth'");
    target.tvDayMoneyForSixMonth = finder.castView(view, R.id.tvDayMoneyForSixMonth, "field 'tvDayMoneyForSixMonth'");
    view = finder.findRequiredView(source, R.id.linearDayMoneyForTwelveMonth, "field 'linearDayMoneyForTwelveMonth'");
    target.linearDayMoneyForTwelveMonth = finder.castView(view, R.id.linearDayMoneyForTwelveMonth, "field 'linearDayMoneyForTwelveMonth'");
    view = finder.findRequiredView(source, R.id.tvDayMoneyForTwelveMonth, "field 'tvDayMoneyForTwelveMonth'");
    target.tvDayMoneyForTwelveMonth = finder.castView(view, R.id.tvDayMoneyForTwelveMonth, "field 'tvDayMoneyForTwelveMonth'");
    view = finder.findRequiredView(source, R.id.linearDayMoneyForMoreYear, "field 'linearDayMoneyForMoreYear'");
    target.linearDayMoneyForMoreYear = finder.castView(view, R.id.linearDayMoneyForMoreYear, "field 'linearDayMoneyForMoreYear'");
    view = finder.findRequiredView(source, R.id.tvDayMoneyForMoreYear, "field 'tvDayMoneyForMoreYear'");
    target.tvDayMoneyForMoreYear = finder.castView(view, R.id.tvDayMoneyForMoreYear, "field 'tvDayMoneyForMoreYear'");
    // These three controls each get a field and a listener, so the fragment can both change their
    // visibility and react to taps on them.
    view = finder.findRequiredView(source, R.id.tvLongRentCall, "field 'tvLongRentCall' and method 'onClick'");
    target.tvLongRentCall = finder.castView(view, R.id.tvLongRentCall, "field 'tvLongRentCall'");
    view.setOnClickListener(new LongOrShortRentClick4(this,target));
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new LongOrShortRentClick5(this,target));
    view = finder.findRequiredView(source, R.id.btnUseLongShortRentCar, "field 'btnUseLongShortRentCar' and method 'onClick'");
    target.btnUseLongShortRentCar = finder.castView(view, R.id.btnUseLongShortRentCar, "field 'btnUseLongShortRentCar'");
    view.setOnClickListener(new LongOrShortRentClick6(this,target));
    // The slideshow is found under the slide id but stored in slideShowView.
    view = finder.findRequiredView(source, R.id.slide, "field 'slideShowView'");
    target.slideShowView = finder.castView(view, R.id.slide, "field 'slideShowView'");
    // linearLongRentSelectTime is the only id bound purely for a click listener. No field receives
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.linearLongRentSelectTime, "method 'onClick'");
    view.setOnClickListener(new LongOrShortRentClickListener(this,target));
  }

  /**
   * Clears the fields in the same order bind set them, dropping the fragment's references to its
   * views. The click listeners attached in bind stay on the views themselves. Calling bind again
   * afterwards fills every field once more.
   */
  @Override public void unbind(T target) {
    target.linearAppointOrderMessage = null;
    target.tvAppointOrderMessageTxt = null;
    target.tvAppointOrderGoDoSomeThingIcon = null;
    target.recyclerViewForTip = null;
    target.linearSelectTakeCarStore = null;
    target.tvTakeLongRentCity = null;
    target.tvTakeLongRentStore = null;
    target.linearSelectReturnCarStore = null;
    target.tvReturnLongRentCity = null;
    target.tvReturnLongRentStore = null;
    target.linearLongRentCarType = null;
    target.tvLongRentCarType = null;
    target.tvTakeLongCarDay = null;
    target.tvLongRentDayCount = null;
    target.tvReturnLongCarDay = null;
    target.linearUserMoney = null;
    target.tvLongDayMoneyTip = null;
    target.tvAbortShortFee = null;
    target.tvLongRentDayMoney = null;
    target.tvDayForGetMoreMoney = null;
    target.linearDayMoreMoney = null;
    target.linearDayMoneyForOneMonth = null;
    target.tvDayMoneyForOneMonth = null;
    target.linearDayMoneyForThreeMonth = null;
    target.tvDayMoneyForThreeMonth = null;
    target.linearDayMoneyForSixMonth = null;
    target.tvDayMoneyForSixMonth = null;
    target.linearDayMoneyForTwelveMonth = null;
    target.tvDayMoneyForTwelveMonth = null;
    target.linearDayMoneyForMoreYear = null;
    target.tvDayMoneyForMoreYear = null;
    target.tvLongRentCall = null;
    target.btnSubmit = null;
    target.btnUseLongShortRentCar = null;
    target.slideShowView = null;
  }
}
