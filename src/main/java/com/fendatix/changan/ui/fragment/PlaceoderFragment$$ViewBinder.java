/*
 * Wires PlaceoderFragment's view fields and click handling to an inflated layout, and releases the
 * fields afterwards. bind looks up each resource id inside source through the ButterKnife Finder,
 * casts the found view to the field's declared type and assigns it to the target. For each
 * clickable id it also attaches a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. unbind assigns null to every field that bind filled. bind must run once
 * the layout is inflated and before the fragment reads any of these fields; after unbind those
 * fields read as null.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

/**
 * The fields it writes have package access in PlaceoderFragment, which is why this binder lives in
 * the same package; T lets it serve PlaceoderFragment or any subclass.
 */
public class PlaceoderFragment$$ViewBinder<T extends PlaceoderFragment> implements ViewBinder<T> {
    /**
     * source is the root passed to ButterKnife.bind and every lookup searches inside it. The first
     * id that cannot be found makes findRequiredView throw, so a layout lacking any id listed here
     * fails the whole bind rather than leaving one field null.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The quoted description goes into the exception message when the id is absent or the view
        // has the wrong type, naming the field that failed.
        target.progressCarElectric = finder.castView((View) finder.findRequiredView(source, R.id.progressCarElectric, "field 'progressCarElectric'"), R.id.progressCarElectric, "field 'progressCarElectric'");
        target.tvCarRunDistance = finder.castView((View) finder.findRequiredView(source, R.id.tvCarRunDistance, "field 'tvCarRunDistance'"), R.id.tvCarRunDistance, "field 'tvCarRunDistance'");
        // The id and the field name differ here (id_img_car against idImgCar); the id alone
        // decides which view is found, and the field name appears only in messages.
        target.idImgCar = finder.castView((View) finder.findRequiredView(source, R.id.id_img_car, "field 'idImgCar'"), R.id.id_img_car, "field 'idImgCar'");
        target.rgCarAttribute = finder.castView((View) finder.findRequiredView(source, R.id.rgCarAttribute, "field 'rgCarAttribute'"), R.id.rgCarAttribute, "field 'rgCarAttribute'");
        target.tvCartitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_cartitle, "field 'tvCartitle'"), R.id.tv_cartitle, "field 'tvCartitle'");
        target.tvCarno = finder.castView((View) finder.findRequiredView(source, R.id.tv_carno, "field 'tvCarno'"), R.id.tv_carno, "field 'tvCarno'");
        target.ivCarActiveTxt = finder.castView((View) finder.findRequiredView(source, R.id.ivCarActiveTxt, "field 'ivCarActiveTxt'"), R.id.ivCarActiveTxt, "field 'ivCarActiveTxt'");
        // One local is reused for every id that also gets a listener, so each block has to store
        // its field before the next lookup overwrites the variable.
        View view;
        // For ids that carry both a field and a handler, the description names both, so a failure
        // message tells which binding broke.
        view = (View) finder.findRequiredView(source, R.id.lay_tab1, "field 'layTab1' and method 'onViewClicked'");
        target.layTab1 = finder.castView(view, R.id.lay_tab1, "field 'layTab1'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its re-enable post, so a fast double tap runs onViewClicked once; for
        // btn_commit this keeps one tap from sending two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener calls the same method with the clicked view, and onViewClicked
                // chooses the action from the view's id.
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_tab2, "field 'layTab2' and method 'onViewClicked'");
        target.layTab2 = finder.castView(view, R.id.lay_tab2, "field 'layTab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tab label and icon views get no listener; only the enclosing lay_tab1 and lay_tab2
        // layouts react to taps.
        target.tvTab1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'"), R.id.tv_tab1, "field 'tvTab1'");
        target.ivTab1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_tab1, "field 'ivTab1'"), R.id.iv_tab1, "field 'ivTab1'");
        target.tvTab2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'"), R.id.tv_tab2, "field 'tvTab2'");
        target.ivTab2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_tab2, "field 'ivTab2'"), R.id.iv_tab2, "field 'ivTab2'");
        // The layout id is spelled lay_minhpour_rent; renaming the field alone keeps this binding
        // working, while renaming the id needs the layout and this line to change together.
        target.layMinHourrent = finder.castView((View) finder.findRequiredView(source, R.id.lay_minhpour_rent, "field 'layMinHourrent'"), R.id.lay_minhpour_rent, "field 'layMinHourrent'");
        target.layDayrent = finder.castView((View) finder.findRequiredView(source, R.id.lay_day_rent, "field 'layDayrent'"), R.id.lay_day_rent, "field 'layDayrent'");
        target.reclMinhour = finder.castView((View) finder.findRequiredView(source, R.id.recl_minhour, "field 'reclMinhour'"), R.id.recl_minhour, "field 'reclMinhour'");
        target.reclDay = finder.castView((View) finder.findRequiredView(source, R.id.recl_day, "field 'reclDay'"), R.id.recl_day, "field 'reclDay'");
        view = (View) finder.findRequiredView(source, R.id.rl_isSelect, "field 'rlIsSelect' and method 'onViewClicked'");
        target.rlIsSelect = finder.castView(view, R.id.rl_isSelect, "field 'rlIsSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
        // Only the reference is stored; the fragment drives the map view's onCreate, onResume,
        // onPause, onSaveInstanceState and onDestroy calls itself.
        target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        target.tvMinHourAmout = finder.castView((View) finder.findRequiredView(source, R.id.tv_minhouramout, "field 'tvMinHourAmout'"), R.id.tv_minhouramout, "field 'tvMinHourAmout'");
        target.tvMinHlourTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_minhourtilte, "field 'tvMinHlourTitle'"), R.id.tv_minhourtilte, "field 'tvMinHlourTitle'");
        target.tvGetCarDot = finder.castView((View) finder.findRequiredView(source, R.id.tv_geuCarDot, "field 'tvGetCarDot'"), R.id.tv_geuCarDot, "field 'tvGetCarDot'");
        target.tvAvServiceFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_axservicefee, "field 'tvAvServiceFee'"), R.id.tv_axservicefee, "field 'tvAvServiceFee'");
        target.tvDdServiceFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_ddservicefee, "field 'tvDdServiceFee'"), R.id.tv_ddservicefee, "field 'tvDdServiceFee'");
        target.tvGetCarServicefee = finder.castView((View) finder.findRequiredView(source, R.id.tv_getcarservicefee, "field 'tvGetCarServicefee'"), R.id.tv_getcarservicefee, "field 'tvGetCarServicefee'");
        target.tvReturnServiceFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_returnservicefee, "field 'tvReturnServiceFee'"), R.id.tv_returnservicefee, "field 'tvReturnServiceFee'");
        // The payment radio group gets no click listener here; the fragment attaches its
        // checked-change listener itself in initViews.
        target.radioGroupPaytype = finder.castView((View) finder.findRequiredView(source, R.id.radiogroup_paytype, "field 'radioGroupPaytype'"), R.id.radiogroup_paytype, "field 'radioGroupPaytype'");
        view = (View) finder.findRequiredView(source, R.id.tv_returncardot, "field 'tvReturnDot' and method 'onViewClicked'");
        target.tvReturnDot = finder.castView(view, R.id.tv_returncardot, "field 'tvReturnDot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAgreement = finder.castView((View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'"), R.id.tv_agreement, "field 'tvAgreement'");
        view = (View) finder.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
        target.ivAgreement = finder.castView(view, R.id.iv_agreement, "field 'ivAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDayFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_dayfee, "field 'tvDayFee'"), R.id.tv_dayfee, "field 'tvDayFee'");
        target.tvDayFeeOld = finder.castView((View) finder.findRequiredView(source, R.id.tv_dayfee_old, "field 'tvDayFeeOld'"), R.id.tv_dayfee_old, "field 'tvDayFeeOld'");
        // castView casts to the field's declared type, and tvNumber is declared as an EditText, so
        // the view with id tv_daynumber must be an EditText or binding fails with a message naming
        // 'tvNumber'.
        target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_daynumber, "field 'tvNumber'"), R.id.tv_daynumber, "field 'tvNumber'");
        // rootView is bound like the rest; the fragment later attaches a global layout listener to
        // it.
        target.rootView = finder.castView((View) finder.findRequiredView(source, R.id.rootview, "field 'rootView'"), R.id.rootview, "field 'rootView'");
        target.layGetCarServicefee = finder.castView((View) finder.findRequiredView(source, R.id.lay_getcarservicefee, "field 'layGetCarServicefee'"), R.id.lay_getcarservicefee, "field 'layGetCarServicefee'");
        target.layReturnservicefee = finder.castView((View) finder.findRequiredView(source, R.id.lay_returnservicefee, "field 'layReturnservicefee'"), R.id.lay_returnservicefee, "field 'layReturnservicefee'");
        target.layDdservicefee = finder.castView((View) finder.findRequiredView(source, R.id.lay_ddservicefee, "field 'layDdservicefee'"), R.id.lay_ddservicefee, "field 'layDdservicefee'");
        target.layOilPay = finder.castView((View) finder.findRequiredView(source, R.id.lay_oil_pay, "field 'layOilPay'"), R.id.lay_oil_pay, "field 'layOilPay'");
        target.layAxservicefee = finder.castView((View) finder.findRequiredView(source, R.id.lay_axservicefee, "field 'layAxservicefee'"), R.id.lay_axservicefee, "field 'layAxservicefee'");
        target.tvAxRate = finder.castView((View) finder.findRequiredView(source, R.id.tv_anrate, "field 'tvAxRate'"), R.id.tv_anrate, "field 'tvAxRate'");
        target.ivAxReate = finder.castView((View) finder.findRequiredView(source, R.id.iv_anrate, "field 'ivAxReate'"), R.id.iv_anrate, "field 'ivAxReate'");
        target.tvAxRateKh = finder.castView((View) finder.findRequiredView(source, R.id.tv_anratekh, "field 'tvAxRateKh'"), R.id.tv_anratekh, "field 'tvAxRateKh'");
        // The day-count buttons forward to onViewClicked like every other clickable view; the 1 to
        // 29 limits are checked there, not in this binder.
        view = (View) finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The booking-time views are bound for every rent type; the fragment decides when they
        // become visible.
        target.tvBookingTime = finder.castView((View) finder.findRequiredView(source, R.id.tvBookingTime, "field 'tvBookingTime'"), R.id.tvBookingTime, "field 'tvBookingTime'");
        target.llBookingTime = finder.castView((View) finder.findRequiredView(source, R.id.llBookingTime, "field 'llBookingTime'"), R.id.llBookingTime, "field 'llBookingTime'");
        target.layTab = finder.castView((View) finder.findRequiredView(source, R.id.layTab, "field 'layTab'"), R.id.layTab, "field 'layTab'");
        view = (View) finder.findRequiredView(source, R.id.iv_booking_fee, "field 'ivBookingFee' and method 'onViewClicked'");
        target.ivBookingFee = finder.castView(view, R.id.iv_booking_fee, "field 'ivBookingFee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBookingFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_booking_fee, "field 'tvBookingFee'"), R.id.tv_booking_fee, "field 'tvBookingFee'");
        target.layBookingFee = finder.castView((View) finder.findRequiredView(source, R.id.lay_booking_fee, "field 'layBookingFee'"), R.id.lay_booking_fee, "field 'layBookingFee'");
        target.tvDec = finder.castView((View) finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'"), R.id.tv_dec, "field 'tvDec'");
        target.layYhFee = finder.castView((View) finder.findRequiredView(source, R.id.lay_ygfee, "field 'layYhFee'"), R.id.lay_ygfee, "field 'layYhFee'");
        target.tvYgfee = finder.castView((View) finder.findRequiredView(source, R.id.tv_ygfee, "field 'tvYgfee'"), R.id.tv_ygfee, "field 'tvYgfee'");
        // From btn_commit onward the ids have a handler but no field, so each lookup result is
        // used only to attach the listener and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_pricecalendar, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_axservicefee, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_getcarservicefee, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_returnservicefee, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_ddservicefee, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last lookup; once bind returns, every field and listener is in place, so no click can
        // reach onViewClicked with fields still unassigned.
        view = (View) finder.findRequiredView(source, R.id.iv_oil_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    /**
     * Clearing the fields stops the fragment from holding the views after its view hierarchy is
     * gone; the click listeners set in bind are not removed and stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them; a field added to bind needs a
        // matching line here, or it keeps referring to its view.
        target.progressCarElectric = null;
        target.tvCarRunDistance = null;
        target.idImgCar = null;
        target.rgCarAttribute = null;
        target.tvCartitle = null;
        target.tvCarno = null;
        target.ivCarActiveTxt = null;
        target.layTab1 = null;
        target.layTab2 = null;
        target.tvTab1 = null;
        target.ivTab1 = null;
        target.tvTab2 = null;
        target.ivTab2 = null;
        target.layMinHourrent = null;
        target.layDayrent = null;
        target.reclMinhour = null;
        target.reclDay = null;
        target.rlIsSelect = null;
        target.ivSelect = null;
        // onDestroyView destroys the map view before this clears it.
        target.mapView = null;
        target.tvMinHourAmout = null;
        target.tvMinHlourTitle = null;
        target.tvGetCarDot = null;
        target.tvAvServiceFee = null;
        target.tvDdServiceFee = null;
        target.tvGetCarServicefee = null;
        target.tvReturnServiceFee = null;
        target.radioGroupPaytype = null;
        target.tvReturnDot = null;
        target.tvAgreement = null;
        target.ivAgreement = null;
        target.tvDayFee = null;
        target.tvDayFeeOld = null;
        target.tvNumber = null;
        target.rootView = null;
        target.layGetCarServicefee = null;
        target.layReturnservicefee = null;
        target.layDdservicefee = null;
        target.layOilPay = null;
        target.layAxservicefee = null;
        target.tvAxRate = null;
        target.ivAxReate = null;
        target.tvAxRateKh = null;
        target.tvDel = null;
        target.tvAdd = null;
        target.tvBookingTime = null;
        target.llBookingTime = null;
        target.layTab = null;
        target.ivBookingFee = null;
        target.tvBookingFee = null;
        target.layBookingFee = null;
        target.tvDec = null;
        target.layYhFee = null;
        target.tvYgfee = null;
    }
}
