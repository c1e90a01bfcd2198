/*
 * Looks up the views that SubmitLongRentOrderActivity's fields need, by resource id, inside
 * whatever source object the ButterKnife finder is given. It casts each view to its field's type,
 * stores it on the target, and attaches a separate click listener object to sixteen views. bind
 * does every lookup in one top-to-bottom pass and reuses one local variable for views that also
 * get a listener. unbind later sets each field that bind filled back to null, in the same order.
 * The binder keeps no state of its own; all state lives on the target activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * The bound on T lets this binder serve SubmitLongRentOrderActivity or any subclass. Every field
 * it writes is reached directly on target, so those fields must stay visible from this package,
 * that is, not private.
 */
public class SubmitLongRentOrderActivity$$ViewBinder<T extends SubmitLongRentOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched. Each findRequiredView call throws when the id is
   * absent, which stops bind partway: fields before the failing line are already set, and fields
   * after it stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for each view that needs both a field and a listener, so each
    // listener goes onto the exact object just stored in the field. Moving a listener line away
    // from its lookup would hook it onto a different view.
    View view;
    // Each lookup passes a description string, which ButterKnife puts into the exception it raises
    // when the id is missing or the cast fails. For example, a layout without R.id.view_title
    // fails here before any other field is set.
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    // When a view also gets a listener, the lookup description names both the field and 'onClick',
    // while the castView call on the next line names only the field. A missing view and a wrongly
    // typed view therefore produce different messages.
    view = (View) finder.findRequiredView(source, R.id.tvSelectRentPayCycle, "field 'tvSelectRentPayCycle' and method 'onClick'");
    target.tvSelectRentPayCycle = finder.castView(view, R.id.tvSelectRentPayCycle, "field 'tvSelectRentPayCycle'");
    // A new listener object is built for each clickable view from this binder and the target, so
    // no two views in bind share a listener instance.
    view.setOnClickListener(new SubmitOrderClickOne(this, target));
    target.linearPayAllForOnce = finder.castView((View) finder.findRequiredView(source, R.id.linearPayAllForOnce, "field 'linearPayAllForOnce'"), R.id.linearPayAllForOnce, "field 'linearPayAllForOnce'");
    // cbPayAllForOnce through cbPayAllForOnce4 all follow the find, cast, listen pattern, each
    // with its own listener class. If the layout lacks cbPayAllForOnce2, the exception text
    // contains "field 'cbPayAllForOnce2' and method 'onClick'". By then cbPayAllForOnce and
    // cbPayAllForOnce1 are already set, and cbPayAllForOnce2 onward stay unassigned.
    view = (View) finder.findRequiredView(source, R.id.cbPayAllForOnce, "field 'cbPayAllForOnce' and method 'onClick'");
    target.cbPayAllForOnce = finder.castView(view, R.id.cbPayAllForOnce, "field 'cbPayAllForOnce'");
    view.setOnClickListener(new SubmitOrderClickTwo(this, target));
    view = (View) finder.findRequiredView(source, R.id.cbPayAllForOnce1, "field 'cbPayAllForOnce1' and method 'onClick'");
    target.cbPayAllForOnce1 = finder.castView(view, R.id.cbPayAllForOnce1, "field 'cbPayAllForOnce1'");
    view.setOnClickListener(new SubmitOrderClickThree(this, target));
    view = (View) finder.findRequiredView(source, R.id.cbPayAllForOnce2, "field 'cbPayAllForOnce2' and method 'onClick'");
    target.cbPayAllForOnce2 = finder.castView(view, R.id.cbPayAllForOnce2, "field 'cbPayAllForOnce2'");
    view.setOnClickListener(new SubmitOrderClickFour(this, target));
    view = (View) finder.findRequiredView(source, R.id.cbPayAllForOnce3, "field 'cbPayAllForOnce3' and method 'onClick'");
    target.cbPayAllForOnce3 = finder.castView(view, R.id.cbPayAllForOnce3, "field 'cbPayAllForOnce3'");
    view.setOnClickListener(new SubmitOrderClickListener1(this, target));
    view = (View) finder.findRequiredView(source, R.id.cbPayAllForOnce4, "field 'cbPayAllForOnce4' and method 'onClick'");
    target.cbPayAllForOnce4 = finder.castView(view, R.id.cbPayAllForOnce4, "field 'cbPayAllForOnce4'");
    view.setOnClickListener(new SubmitOrderClickListener2(this, target));
    // The tvPayAllForOnceDiscount group, and the BeforeMoney and DiscountMoney groups after it,
    // get no listeners. Each group runs unsuffixed, then 1 to 4, matching the ids one for one.
    // Adding another member needs a new id, field, bind line and unbind line.
    target.tvPayAllForOnceDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscount, "field 'tvPayAllForOnceDiscount'"), R.id.tvPayAllForOnceDiscount, "field 'tvPayAllForOnceDiscount'");
    target.tvPayAllForOnceDiscount1 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscount1, "field 'tvPayAllForOnceDiscount1'"), R.id.tvPayAllForOnceDiscount1, "field 'tvPayAllForOnceDiscount1'");
    target.tvPayAllForOnceDiscount2 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscount2, "field 'tvPayAllForOnceDiscount2'"), R.id.tvPayAllForOnceDiscount2, "field 'tvPayAllForOnceDiscount2'");
    target.tvPayAllForOnceDiscount3 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscount3, "field 'tvPayAllForOnceDiscount3'"), R.id.tvPayAllForOnceDiscount3, "field 'tvPayAllForOnceDiscount3'");
    target.tvPayAllForOnceDiscount4 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscount4, "field 'tvPayAllForOnceDiscount4'"), R.id.tvPayAllForOnceDiscount4, "field 'tvPayAllForOnceDiscount4'");
    target.tvPayAllForOnceBeforeMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceBeforeMoney, "field 'tvPayAllForOnceBeforeMoney'"), R.id.tvPayAllForOnceBeforeMoney, "field 'tvPayAllForOnceBeforeMoney'");
    target.tvPayAllForOnceBeforeMoney1 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceBeforeMoney1, "field 'tvPayAllForOnceBeforeMoney1'"), R.id.tvPayAllForOnceBeforeMoney1, "field 'tvPayAllForOnceBeforeMoney1'");
    target.tvPayAllForOnceBeforeMoney2 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceBeforeMoney2, "field 'tvPayAllForOnceBeforeMoney2'"), R.id.tvPayAllForOnceBeforeMoney2, "field 'tvPayAllForOnceBeforeMoney2'");
    target.tvPayAllForOnceBeforeMoney3 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceBeforeMoney3, "field 'tvPayAllForOnceBeforeMoney3'"), R.id.tvPayAllForOnceBeforeMoney3, "field 'tvPayAllForOnceBeforeMoney3'");
    target.tvPayAllForOnceBeforeMoney4 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceBeforeMoney4, "field 'tvPayAllForOnceBeforeMoney4'"), R.id.tvPayAllForOnceBeforeMoney4, "field 'tvPayAllForOnceBeforeMoney4'");
    target.tvPayAllForOnceDiscountMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscountMoney, "field 'tvPayAllForOnceDiscountMoney'"), R.id.tvPayAllForOnceDiscountMoney, "field 'tvPayAllForOnceDiscountMoney'");
    target.tvPayAllForOnceDiscountMoney1 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscountMoney1, "field 'tvPayAllForOnceDiscountMoney1'"), R.id.tvPayAllForOnceDiscountMoney1, "field 'tvPayAllForOnceDiscountMoney1'");
    target.tvPayAllForOnceDiscountMoney2 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscountMoney2, "field 'tvPayAllForOnceDiscountMoney2'"), R.id.tvPayAllForOnceDiscountMoney2, "field 'tvPayAllForOnceDiscountMoney2'");
    target.tvPayAllForOnceDiscountMoney3 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscountMoney3, "field 'tvPayAllForOnceDiscountMoney3'"), R.id.tvPayAllForOnceDiscountMoney3, "field 'tvPayAllForOnceDiscountMoney3'");
    target.tvPayAllForOnceDiscountMoney4 = finder.castView((View) finder.findRequiredView(source, R.id.tvPayAllForOnceDiscountMoney4, "field 'tvPayAllForOnceDiscountMoney4'"), R.id.tvPayAllForOnceDiscountMoney4, "field 'tvPayAllForOnceDiscountMoney4'");
    target.linearPayAllForOnceDetail = finder.castView((View) finder.findRequiredView(source, R.id.linearPayAllForOnceDetail, "field 'linearPayAllForOnceDetail'"), R.id.linearPayAllForOnceDetail, "field 'linearPayAllForOnceDetail'");
    target.tvAllPayForOnceMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvAllPayForOnceMoney, "field 'tvAllPayForOnceMoney'"), R.id.tvAllPayForOnceMoney, "field 'tvAllPayForOnceMoney'");
    // tvMoneyName sits between tvAllPayForOnceMoney and tvAllPayForOnceMoney1, and its id uses the
    // underscore form tv_money_name. Field names and id names are not always identical, so each
    // pairing must be read from the line itself.
    target.tvMoneyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_name, "field 'tvMoneyName'"), R.id.tv_money_name, "field 'tvMoneyName'");
    target.tvAllPayForOnceMoney1 = finder.castView((View) finder.findRequiredView(source, R.id.tvAllPayForOnceMoney1, "field 'tvAllPayForOnceMoney1'"), R.id.tvAllPayForOnceMoney1, "field 'tvAllPayForOnceMoney1'");
    target.tvAllPayForOnceMoney2 = finder.castView((View) finder.findRequiredView(source, R.id.tvAllPayForOnceMoney2, "field 'tvAllPayForOnceMoney2'"), R.id.tvAllPayForOnceMoney2, "field 'tvAllPayForOnceMoney2'");
    target.tvAllPayForOnceMoney3 = finder.castView((View) finder.findRequiredView(source, R.id.tvAllPayForOnceMoney3, "field 'tvAllPayForOnceMoney3'"), R.id.tvAllPayForOnceMoney3, "field 'tvAllPayForOnceMoney3'");
    target.tvAllPayForOnceMoney4 = finder.castView((View) finder.findRequiredView(source, R.id.tvAllPayForOnceMoney4, "field 'tvAllPayForOnceMoney4'"), R.id.tvAllPayForOnceMoney4, "field 'tvAllPayForOnceMoney4'");
    target.tvOncePayDay = finder.castView((View) finder.findRequiredView(source, R.id.tvOncePayDay, "field 'tvOncePayDay'"), R.id.tvOncePayDay, "field 'tvOncePayDay'");
    target.linearForAllFeeDetailPay = finder.castView((View) finder.findRequiredView(source, R.id.linearForAllFeeDetailPay, "field 'linearForAllFeeDetailPay'"), R.id.linearForAllFeeDetailPay, "field 'linearForAllFeeDetailPay'");
    target.linearForAllFeeOncePay = finder.castView((View) finder.findRequiredView(source, R.id.linearForAllFeeOncePay, "field 'linearForAllFeeOncePay'"), R.id.linearForAllFeeOncePay, "field 'linearForAllFeeOncePay'");
    target.tvLongRentDeposition = finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentDeposition, "field 'tvLongRentDeposition'"), R.id.tvLongRentDeposition, "field 'tvLongRentDeposition'");
    // castView checks the view against whatever type rgShortRentDetail and rootView were declared
    // with. A layout view of an incompatible class fails here, with the field's description,
    // rather than later when the activity uses it.
    target.rgShortRentDetail = finder.castView((View) finder.findRequiredView(source, R.id.rgShortRentDetail, "field 'rgShortRentDetail'"), R.id.rgShortRentDetail, "field 'rgShortRentDetail'");
    target.rootView = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
    // In this middle block, only tvLongRentInsurance and tvLongRentWithNotWrong get listeners. The
    // fields from tvLongRentWithNotWrongMoneyAndDay through tvReturnNightServiceMoney, including
    // cbLongRentWithNotWrong and cbLongRentSendCarToHome, are stored without one, so clicks on
    // them are not handled by anything this binder attaches.
    view = (View) finder.findRequiredView(source, R.id.tvLongRentInsurance, "field 'tvLongRentInsurance' and method 'onClick'");
    target.tvLongRentInsurance = finder.castView(view, R.id.tvLongRentInsurance, "field 'tvLongRentInsurance'");
    view.setOnClickListener(new SubmitOrderClickListener3(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvLongRentWithNotWrong, "field 'tvLongRentWithNotWrong' and method 'onClick'");
    target.tvLongRentWithNotWrong = finder.castView(view, R.id.tvLongRentWithNotWrong, "field 'tvLongRentWithNotWrong'");
    view.setOnClickListener(new SubmitOrderClickListener4(this, target));
    target.tvLongRentWithNotWrongMoneyAndDay = finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentWithNotWrongMoneyAndDay, "field 'tvLongRentWithNotWrongMoneyAndDay'"), R.id.tvLongRentWithNotWrongMoneyAndDay, "field 'tvLongRentWithNotWrongMoneyAndDay'");
    target.cbLongRentWithNotWrong = finder.castView((View) finder.findRequiredView(source, R.id.cbLongRentWithNotWrong, "field 'cbLongRentWithNotWrong'"), R.id.cbLongRentWithNotWrong, "field 'cbLongRentWithNotWrong'");
    target.linearLongRentSendCarToHome = finder.castView((View) finder.findRequiredView(source, R.id.linearLongRentSendCarToHome, "field 'linearLongRentSendCarToHome'"), R.id.linearLongRentSendCarToHome, "field 'linearLongRentSendCarToHome'");
    target.tvLongRentSendCarToHomeMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentSendCarToHomeMoney, "field 'tvLongRentSendCarToHomeMoney'"), R.id.tvLongRentSendCarToHomeMoney, "field 'tvLongRentSendCarToHomeMoney'");
    target.cbLongRentSendCarToHome = finder.castView((View) finder.findRequiredView(source, R.id.cbLongRentSendCarToHome, "field 'cbLongRentSendCarToHome'"), R.id.cbLongRentSendCarToHome, "field 'cbLongRentSendCarToHome'");
    target.tvLongRentSendCarToHomeAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentSendCarToHomeAddress, "field 'tvLongRentSendCarToHomeAddress'"), R.id.tvLongRentSendCarToHomeAddress, "field 'tvLongRentSendCarToHomeAddress'");
    target.linearAnotherReturnStoreMoney = finder.castView((View) finder.findRequiredView(source, R.id.linearAnotherReturnStoreMoney, "field 'linearAnotherReturnStoreMoney'"), R.id.linearAnotherReturnStoreMoney, "field 'linearAnotherReturnStoreMoney'");
    target.linearAnotherReturnStore = finder.castView((View) finder.findRequiredView(source, R.id.linearAnotherReturnStore, "field 'linearAnotherReturnStore'"), R.id.linearAnotherReturnStore, "field 'linearAnotherReturnStore'");
    target.tvAnotherReturnStoreTxt = finder.castView((View) finder.findRequiredView(source, R.id.tvAnotherReturnStoreTxt, "field 'tvAnotherReturnStoreTxt'"), R.id.tvAnotherReturnStoreTxt, "field 'tvAnotherReturnStoreTxt'");
    target.tvLongRentReturnCarAnotherMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvLongRentReturnCarAnotherMoney, "field 'tvLongRentReturnCarAnotherMoney'"), R.id.tvLongRentReturnCarAnotherMoney, "field 'tvLongRentReturnCarAnotherMoney'");
    // cbUserAgreement is stored without a listener. The separate tvUserAgreement view further down
    // gets a listener but no field.
    target.cbUserAgreement = finder.castView((View) finder.findRequiredView(source, R.id.cbUserAgreement, "field 'cbUserAgreement'"), R.id.cbUserAgreement, "field 'cbUserAgreement'");
    target.tvBasicRisks = finder.castView((View) finder.findRequiredView(source, R.id.tvBasicRisks, "field 'tvBasicRisks'"), R.id.tvBasicRisks, "field 'tvBasicRisks'");
    target.linearVehiclePrepare = finder.castView((View) finder.findRequiredView(source, R.id.linearVehiclePrepare, "field 'linearVehiclePrepare'"), R.id.linearVehiclePrepare, "field 'linearVehiclePrepare'");
    target.tvVehiclePrepareMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvVehiclePrepareMoney, "field 'tvVehiclePrepareMoney'"), R.id.tvVehiclePrepareMoney, "field 'tvVehiclePrepareMoney'");
    target.linearTakeNightService = finder.castView((View) finder.findRequiredView(source, R.id.linearTakeNightService, "field 'linearTakeNightService'"), R.id.linearTakeNightService, "field 'linearTakeNightService'");
    target.tvTakeNightServiceMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvTakeNightServiceMoney, "field 'tvTakeNightServiceMoney'"), R.id.tvTakeNightServiceMoney, "field 'tvTakeNightServiceMoney'");
    target.linearReturnNightService = finder.castView((View) finder.findRequiredView(source, R.id.linearReturnNightService, "field 'linearReturnNightService'"), R.id.linearReturnNightService, "field 'linearReturnNightService'");
    target.tvReturnNightServiceMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvReturnNightServiceMoney, "field 'tvReturnNightServiceMoney'"), R.id.tvReturnNightServiceMoney, "field 'tvReturnNightServiceMoney'");
    // The listener classes in this method use two naming schemes, SubmitOrderClick and
    // SubmitLongRentOrderClick, each with several suffixes. The class attached to a given view has
    // to be read off its line rather than inferred from a sequence.
    view = (View) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new SubmitLongRentOrderClickListener(this, target));
    // Ids in this block use underscores (iv_carimg, tv_carname) while fields use camel case. The
    // R.id constant appears twice per line and is independent of the description. Renaming an id
    // means changing both id arguments, but the description's field name only changes if the field
    // itself is renamed.
    target.ivCarimg = finder.castView((View) finder.findRequiredView(source, R.id.iv_carimg, "field 'ivCarimg'"), R.id.iv_carimg, "field 'ivCarimg'");
    target.tvCarname = finder.castView((View) finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'"), R.id.tv_carname, "field 'tvCarname'");
    target.tvSeatnumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_seatnumber, "field 'tvSeatnumber'"), R.id.tv_seatnumber, "field 'tvSeatnumber'");
    target.tvCartype = finder.castView((View) finder.findRequiredView(source, R.id.tv_cartype, "field 'tvCartype'"), R.id.tv_cartype, "field 'tvCartype'");
    // tvDel and tvAdd sit on either side of tvDaynumber and each gets its own listener,
    // SubmitLongRentOrderClickOne and SubmitLongRentOrderClickTwo. tvDaynumber itself is only
    // stored.
    view = (View) finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    view.setOnClickListener(new SubmitLongRentOrderClickOne(this, target));
    target.tvDaynumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_daynumber, "field 'tvDaynumber'"), R.id.tv_daynumber, "field 'tvDaynumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new SubmitLongRentOrderClickTwo(this, target));
    // reclInstallmentprice1 to 4 and layInstallmentprice1 to 4 are bound in two runs of four, with
    // no listeners. Unlike the PayAllForOnce groups, their numbering starts at 1, so there is no
    // unsuffixed member.
    target.reclInstallmentprice1 = finder.castView((View) finder.findRequiredView(source, R.id.recl_installmentprice1, "field 'reclInstallmentprice1'"), R.id.recl_installmentprice1, "field 'reclInstallmentprice1'");
    target.reclInstallmentprice2 = finder.castView((View) finder.findRequiredView(source, R.id.recl_installmentprice2, "field 'reclInstallmentprice2'"), R.id.recl_installmentprice2, "field 'reclInstallmentprice2'");
    target.reclInstallmentprice3 = finder.castView((View) finder.findRequiredView(source, R.id.recl_installmentprice3, "field 'reclInstallmentprice3'"), R.id.recl_installmentprice3, "field 'reclInstallmentprice3'");
    target.reclInstallmentprice4 = finder.castView((View) finder.findRequiredView(source, R.id.recl_installmentprice4, "field 'reclInstallmentprice4'"), R.id.recl_installmentprice4, "field 'reclInstallmentprice4'");
    target.layInstallmentprice1 = finder.castView((View) finder.findRequiredView(source, R.id.lay_installmentprice1, "field 'layInstallmentprice1'"), R.id.lay_installmentprice1, "field 'layInstallmentprice1'");
    target.layInstallmentprice2 = finder.castView((View) finder.findRequiredView(source, R.id.lay_installmentprice2, "field 'layInstallmentprice2'"), R.id.lay_installmentprice2, "field 'layInstallmentprice2'");
    target.layInstallmentprice3 = finder.castView((View) finder.findRequiredView(source, R.id.lay_installmentprice3, "field 'layInstallmentprice3'"), R.id.lay_installmentprice3, "field 'layInstallmentprice3'");
    target.layInstallmentprice4 = finder.castView((View) finder.findRequiredView(source, R.id.lay_installmentprice4, "field 'layInstallmentprice4'"), R.id.lay_installmentprice4, "field 'layInstallmentprice4'");
    // These four fields map to ids lay_month, lay_quarter, lay_halfayear and lay_year. The field
    // layHalfAyear keeps its capital A even though the id has none, so search by the exact
    // spelling when tracing one to the other.
    target.layMonth = finder.castView((View) finder.findRequiredView(source, R.id.lay_month, "field 'layMonth'"), R.id.lay_month, "field 'layMonth'");
    target.layQuarter = finder.castView((View) finder.findRequiredView(source, R.id.lay_quarter, "field 'layQuarter'"), R.id.lay_quarter, "field 'layQuarter'");
    target.layHalfAyear = finder.castView((View) finder.findRequiredView(source, R.id.lay_halfayear, "field 'layHalfAyear'"), R.id.lay_halfayear, "field 'layHalfAyear'");
    target.layYear = finder.castView((View) finder.findRequiredView(source, R.id.lay_year, "field 'layYear'"), R.id.lay_year, "field 'layYear'");
    // findRequiredView's result goes straight into viewOncePayLine with no castView, which
    // compiles only because the field's type accepts a plain View. Its description is therefore
    // used only in the not-found case. Narrowing the field's type would require a castView call
    // like the other lines.
    target.viewOncePayLine = (View) finder.findRequiredView(source, R.id.viewOncePayLine, "field 'viewOncePayLine'");
    // llFastCheck is the last field bind sets. Every field assigned up to here has a matching null
    // assignment in unbind, so a field added here needs a line there too.
    target.llFastCheck = finder.castView((View) finder.findRequiredView(source, R.id.ll_fast_check, "field 'llFastCheck'"), R.id.ll_fast_check, "field 'llFastCheck'");
    // The last five lookups name only 'onClick' in their description and keep no field.
    // linearForOncePayTitle, tvUserAgreement, tv_90day, tv_180day and tv_360day are reachable only
    // through the listener each one receives.
    view = (View) finder.findRequiredView(source, R.id.linearForOncePayTitle, "method 'onClick'");
    view.setOnClickListener(new SubmitLongRentOrderClickThree(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    view.setOnClickListener(new SubmitOrderClickFive(this, target));
    // tv_90day, tv_180day and tv_360day each get a distinct listener class (SubmitOrderClickSix,
    // SubmitOrderClickSeven, SubmitOrderClickEight) rather than one shared listener. Which of
    // these views triggers which listener is decided only by the class chosen on each line.
    view = (View) finder.findRequiredView(source, R.id.tv_90day, "method 'onClick'");
    view.setOnClickListener(new SubmitOrderClickSix(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_180day, "method 'onClick'");
    view.setOnClickListener(new SubmitOrderClickSeven(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_360day, "method 'onClick'");
    view.setOnClickListener(new SubmitOrderClickEight(this, target));
  }

  /**
   * unbind writes null into each field that bind assigned, so any target code reading one of these
   * fields afterwards sees null. It does not look up views again and does not touch the click
   * listeners set in bind, which stay on their views.
   */
  @Override
  public void unbind(T target) {
    // The order here mirrors bind exactly, from mTitle to llFastCheck, so a field missing from one
    // method shows up when the two are compared side by side.
    target.mTitle = null;
    target.tvSelectRentPayCycle = null;
    target.linearPayAllForOnce = null;
    target.cbPayAllForOnce = null;
    target.cbPayAllForOnce1 = null;
    target.cbPayAllForOnce2 = null;
    target.cbPayAllForOnce3 = null;
    target.cbPayAllForOnce4 = null;
    target.tvPayAllForOnceDiscount = null;
    target.tvPayAllForOnceDiscount1 = null;
    target.tvPayAllForOnceDiscount2 = null;
    target.tvPayAllForOnceDiscount3 = null;
    target.tvPayAllForOnceDiscount4 = null;
    target.tvPayAllForOnceBeforeMoney = null;
    target.tvPayAllForOnceBeforeMoney1 = null;
    target.tvPayAllForOnceBeforeMoney2 = null;
    target.tvPayAllForOnceBeforeMoney3 = null;
    target.tvPayAllForOnceBeforeMoney4 = null;
    target.tvPayAllForOnceDiscountMoney = null;
    target.tvPayAllForOnceDiscountMoney1 = null;
    target.tvPayAllForOnceDiscountMoney2 = null;
    target.tvPayAllForOnceDiscountMoney3 = null;
    target.tvPayAllForOnceDiscountMoney4 = null;
    target.linearPayAllForOnceDetail = null;
    target.tvAllPayForOnceMoney = null;
    target.tvMoneyName = null;
    target.tvAllPayForOnceMoney1 = null;
    target.tvAllPayForOnceMoney2 = null;
    target.tvAllPayForOnceMoney3 = null;
    target.tvAllPayForOnceMoney4 = null;
    target.tvOncePayDay = null;
    target.linearForAllFeeDetailPay = null;
    target.linearForAllFeeOncePay = null;
    target.tvLongRentDeposition = null;
    target.rgShortRentDetail = null;
    target.rootView = null;
    // tvLongRentInsurance and tvLongRentWithNotWrong lose their field references here, but their
    // views keep the listeners attached in bind, because unbind never calls setOnClickListener.
    target.tvLongRentInsurance = null;
    target.tvLongRentWithNotWrong = null;
    target.tvLongRentWithNotWrongMoneyAndDay = null;
    target.cbLongRentWithNotWrong = null;
    target.linearLongRentSendCarToHome = null;
    target.tvLongRentSendCarToHomeMoney = null;
    target.cbLongRentSendCarToHome = null;
    target.tvLongRentSendCarToHomeAddress = null;
    target.linearAnotherReturnStoreMoney = null;
    target.linearAnotherReturnStore = null;
    target.tvAnotherReturnStoreTxt = null;
    target.tvLongRentReturnCarAnotherMoney = null;
    target.cbUserAgreement = null;
    target.tvBasicRisks = null;
    target.linearVehiclePrepare = null;
    target.tvVehiclePrepareMoney = null;
    target.linearTakeNightService = null;
    target.tvTakeNightServiceMoney = null;
    target.linearReturnNightService = null;
    target.tvReturnNightServiceMoney = null;
    // Only the btnSubmit field is cleared; the same holds for tvDel and tvAdd below. The listener
    // objects set in bind are left on those views.
    target.btnSubmit = null;
    target.ivCarimg = null;
    target.tvCarname = null;
    target.tvSeatnumber = null;
    target.tvCartype = null;
    target.tvDel = null;
    target.tvDaynumber = null;
    target.tvAdd = null;
    target.reclInstallmentprice1 = null;
    target.reclInstallmentprice2 = null;
    target.reclInstallmentprice3 = null;
    target.reclInstallmentprice4 = null;
    target.layInstallmentprice1 = null;
    target.layInstallmentprice2 = null;
    target.layInstallmentprice3 = null;
    target.layInstallmentprice4 = null;
    target.layMonth = null;
    target.layQuarter = null;
    target.layHalfAyear = null;
    target.layYear = null;
    // viewOncePayLine is cleared like every cast field, even though bind assigned it without
    // castView. The five listener-only views in bind have no field, so there is nothing here to
    // clear for them.
    target.viewOncePayLine = null;
    target.llFastCheck = null;
  }
}
