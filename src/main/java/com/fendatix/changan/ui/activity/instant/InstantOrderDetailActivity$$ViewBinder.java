/*
 * Wires every view field of InstantOrderDetailActivity to its layout view and sends click events
 * back into the activity, using ButterKnife's Finder so the same code serves any source it can
 * search. bind looks up each id in turn, casts the view to the field's declared type and stores it
 * on the target. For ids that carry a handler, bind then attaches a debouncing click listener that
 * forwards to onClick or onViewClicked. unbind clears the same fields again but leaves listeners
 * on the views, so bind must run once the activity's layout exists.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

/**
 * Binder keyed to the activity type; the generic bound lets it also serve subclasses, whose fields
 * are reached through the T reference.
 */
public class InstantOrderDetailActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no early exit. The first id missing from source aborts the whole bind,
   * so fields assigned before it stay set and later ones remain null. finder and target are final
   * because the anonymous listeners below capture them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; after each field is cast, view still holds
    // the raw View so a listener can be attached to it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent and puts the description
    // string into the message, so a view id renamed in the layout but not here fails loudly at
    // this point.
    view = finder.findRequiredView(source, R.id.linearForOrderNotComplete, "field 'linearForOrderNotComplete'");
    // castView casts to the field's type; a layout view of another class, for example a TextView
    // where a LinearLayout is declared, throws here rather than later at first use.
    target.linearForOrderNotComplete = finder.castView(view, R.id.linearForOrderNotComplete, "field 'linearForOrderNotComplete'");
    view = finder.findRequiredView(source, R.id.tvNotHandleTip, "field 'tvNotHandleTip'");
    target.tvNotHandleTip = finder.castView(view, R.id.tvNotHandleTip, "field 'tvNotHandleTip'");
    // This description names both the field and the handler because the same view feeds
    // tvCallWorker and the click routing to onClick.
    view = finder.findRequiredView(source, R.id.tvCallWorker, "field 'tvCallWorker' and method 'onClick'");
    target.tvCallWorker = finder.castView(view, R.id.tvCallWorker, "field 'tvCallWorker'");
    // DebouncingOnClickListener drops clicks that arrive before its reset has been posted back to
    // the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view itself, so onClick must tell sources apart by view id; a view
          // routed here needs a matching case there or its click does nothing.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvInstantOrderId, "field 'tvInstantOrderId'");
    target.tvInstantOrderId = finder.castView(view, R.id.tvInstantOrderId, "field 'tvInstantOrderId'");
    view = finder.findRequiredView(source, R.id.imgCarType, "field 'imgCarType'");
    target.imgCarType = finder.castView(view, R.id.imgCarType, "field 'imgCarType'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    target.tvInstantOrderCarNum = finder.castView(view, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
    target.tvInstantOrderCarType = finder.castView(view, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
    target.tvInstantOrderTakeLetAddress = finder.castView(view, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
    target.tvInstantOrderReturnLetAddress = finder.castView(view, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
    view = finder.findRequiredView(source, R.id.linearInstantOrderFee, "field 'linearInstantOrderFee'");
    target.linearInstantOrderFee = finder.castView(view, R.id.linearInstantOrderFee, "field 'linearInstantOrderFee'");
    view = finder.findRequiredView(source, R.id.rvInstantDetailFeeDetail, "field 'rvInstantDetailFeeDetail'");
    target.rvInstantDetailFeeDetail = finder.castView(view, R.id.rvInstantDetailFeeDetail, "field 'rvInstantDetailFeeDetail'");
    // The total-fee text gets a listener because onClick uses it to collapse or expand the fee
    // detail list.
    view = finder.findRequiredView(source, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee' and method 'onClick'");
    target.tvInstantOrderAllFee = finder.castView(view, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The discount detail list and the third-party pay row are bound here; showOrderInfoDetail
    // hides both when the order status is 7.
    view = finder.findRequiredView(source, R.id.rvInstantDetailFeeDiscountDetail, "field 'rvInstantDetailFeeDiscountDetail'");
    target.rvInstantDetailFeeDiscountDetail = finder.castView(view, R.id.rvInstantDetailFeeDiscountDetail, "field 'rvInstantDetailFeeDiscountDetail'");
    view = finder.findRequiredView(source, R.id.linearOrderThirdPay, "field 'linearOrderThirdPay'");
    target.linearOrderThirdPay = finder.castView(view, R.id.linearOrderThirdPay, "field 'linearOrderThirdPay'");
    view = finder.findRequiredView(source, R.id.tvThirdPayMoney, "field 'tvThirdPayMoney'");
    target.tvThirdPayMoney = finder.castView(view, R.id.tvThirdPayMoney, "field 'tvThirdPayMoney'");
    // castView only requires the layout view to be a TextView or a subclass of it, since the
    // activity field is typed TextView.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart'");
    target.tvTimeStart = finder.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'");
    view = finder.findRequiredView(source, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    target.tvTimeTotal = finder.castView(view, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    view = finder.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd'");
    target.tvTimeEnd = finder.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderDetailFeeTitle, "field 'tvInstantOrderDetailFeeTitle'");
    target.tvInstantOrderDetailFeeTitle = finder.castView(view, R.id.tvInstantOrderDetailFeeTitle, "field 'tvInstantOrderDetailFeeTitle'");
    // From here on, clickable views forward to onViewClicked instead of onClick; which method a
    // view uses follows the @OnClick lists in the activity and must stay in step with them.
    view = finder.findRequiredView(source, R.id.tvOrderMore, "field 'tvOrderMore' and method 'onViewClicked'");
    target.tvOrderMore = finder.castView(view, R.id.tvOrderMore, "field 'tvOrderMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tvTimeStartDate, "field 'tvTimeStartDate'");
    target.tvTimeStartDate = finder.castView(view, R.id.tvTimeStartDate, "field 'tvTimeStartDate'");
    view = finder.findRequiredView(source, R.id.tvTimeEndDate, "field 'tvTimeEndDate'");
    target.tvTimeEndDate = finder.castView(view, R.id.tvTimeEndDate, "field 'tvTimeEndDate'");
    view = finder.findRequiredView(source, R.id.rgCarAttribute, "field 'rgCarAttribute'");
    target.rgCarAttribute = finder.castView(view, R.id.rgCarAttribute, "field 'rgCarAttribute'");
    // The five star checkboxes share one handler; onViewClicked maps each id to a level from 1 to
    // 5.
    view = finder.findRequiredView(source, R.id.rvStar1, "field 'rvStar1' and method 'onViewClicked'");
    target.rvStar1 = finder.castView(view, R.id.rvStar1, "field 'rvStar1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvStar2, "field 'rvStar2' and method 'onViewClicked'");
    target.rvStar2 = finder.castView(view, R.id.rvStar2, "field 'rvStar2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvStar3, "field 'rvStar3' and method 'onViewClicked'");
    target.rvStar3 = finder.castView(view, R.id.rvStar3, "field 'rvStar3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvStar4, "field 'rvStar4' and method 'onViewClicked'");
    target.rvStar4 = finder.castView(view, R.id.rvStar4, "field 'rvStar4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvStar5, "field 'rvStar5' and method 'onViewClicked'");
    target.rvStar5 = finder.castView(view, R.id.rvStar5, "field 'rvStar5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The layout id is lowercase ratingbar while the field is ratingBar; lookup goes by the id, so
    // only the R constant has to match the XML.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.gv_label, "field 'gvLabel'");
    target.gvLabel = finder.castView(view, R.id.gv_label, "field 'gvLabel'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // Submitting a comment goes through onViewClicked, which reads etContent and the selected
    // labels bound just above.
    view = finder.findRequiredView(source, R.id.btnSureComment, "field 'btnSureComment' and method 'onViewClicked'");
    target.btnSureComment = finder.castView(view, R.id.btnSureComment, "field 'btnSureComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Bound without a click listener, like most views in this method; only ids that appear in an
    // @OnClick list get one.
    view = finder.findRequiredView(source, R.id.cover_group, "field 'coverGroup'");
    target.coverGroup = finder.castView(view, R.id.cover_group, "field 'coverGroup'");
    view = finder.findRequiredView(source, R.id.llCommont, "field 'llCommont'");
    target.llCommont = finder.castView(view, R.id.llCommont, "field 'llCommont'");
    view = finder.findRequiredView(source, R.id.progressPower, "field 'progressPower'");
    target.progressPower = finder.castView(view, R.id.progressPower, "field 'progressPower'");
    // tvPay is routed to onViewClicked like the star and comment views.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llCar, "field 'llCar'");
    target.llCar = finder.castView(view, R.id.llCar, "field 'llCar'");
    view = finder.findRequiredView(source, R.id.tvRebateTip, "field 'tvRebateTip'");
    target.tvRebateTip = finder.castView(view, R.id.tvRebateTip, "field 'tvRebateTip'");
    view = finder.findRequiredView(source, R.id.rvInstantCarRebatePackage, "field 'rvInstantCarRebatePackage'");
    target.rvInstantCarRebatePackage = finder.castView(view, R.id.rvInstantCarRebatePackage, "field 'rvInstantCarRebatePackage'");
    view = finder.findRequiredView(source, R.id.linearForHasRebate, "field 'linearForHasRebate'");
    target.linearForHasRebate = finder.castView(view, R.id.linearForHasRebate, "field 'linearForHasRebate'");
    view = finder.findRequiredView(source, R.id.rvInstantLetOrCarCut, "field 'rvInstantLetOrCarCut'");
    target.rvInstantLetOrCarCut = finder.castView(view, R.id.rvInstantLetOrCarCut, "field 'rvInstantLetOrCarCut'");
    view = finder.findRequiredView(source, R.id.recl_discountprice, "field 'reclDiscountPrice'");
    target.reclDiscountPrice = finder.castView(view, R.id.recl_discountprice, "field 'reclDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tvSelectRedPacketsForPay, "field 'tvSelectRedPacketsForPay'");
    target.tvSelectRedPacketsForPay = finder.castView(view, R.id.tvSelectRedPacketsForPay, "field 'tvSelectRedPacketsForPay'");
    view = finder.findRequiredView(source, R.id.linearCanUseCoin, "field 'linearCanUseCoin'");
    target.linearCanUseCoin = finder.castView(view, R.id.linearCanUseCoin, "field 'linearCanUseCoin'");
    view = finder.findRequiredView(source, R.id.tvCanUseCouponCount, "field 'tvCanUseCouponCount'");
    target.tvCanUseCouponCount = finder.castView(view, R.id.tvCanUseCouponCount, "field 'tvCanUseCouponCount'");
    view = finder.findRequiredView(source, R.id.cbCheckCouponForPay, "field 'cbCheckCouponForPay'");
    target.cbCheckCouponForPay = finder.castView(view, R.id.cbCheckCouponForPay, "field 'cbCheckCouponForPay'");
    view = finder.findRequiredView(source, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
    target.tvCommissionLeftMoney = finder.castView(view, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
    view = finder.findRequiredView(source, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
    target.cbCheckCommissionLeftMoney = finder.castView(view, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
    // The title bar views use ids such as title_text and left_btn that differ from their field
    // names; their click listeners are set by the activity's init, not here.
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'left'");
    target.left = finder.castView(view, R.id.left_btn, "field 'left'");
    view = finder.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'");
  }

  /**
   * Clears every field assigned in bind, in the same order, so the target no longer holds these
   * views; listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Any target field read after this point is null, so code that runs after unbind must check a
    // view before using it.
    target.linearForOrderNotComplete = null;
    target.tvNotHandleTip = null;
    target.tvCallWorker = null;
    target.tvInstantOrderId = null;
    target.imgCarType = null;
    target.tvInstantOrderCarNum = null;
    target.tvInstantOrderCarType = null;
    target.tvInstantOrderTakeLetAddress = null;
    target.tvInstantOrderReturnLetAddress = null;
    target.linearInstantOrderFee = null;
    target.rvInstantDetailFeeDetail = null;
    target.tvInstantOrderAllFee = null;
    target.rvInstantDetailFeeDiscountDetail = null;
    target.linearOrderThirdPay = null;
    target.tvThirdPayMoney = null;
    target.btnSure = null;
    target.tvTimeStart = null;
    target.tvTimeTotal = null;
    target.tvTimeEnd = null;
    target.tvInstantOrderDetailFeeTitle = null;
    target.tvOrderMore = null;
    target.tvDistance = null;
    target.tvTimeStartDate = null;
    target.tvTimeEndDate = null;
    target.rgCarAttribute = null;
    target.rvStar1 = null;
    target.rvStar2 = null;
    target.rvStar3 = null;
    target.rvStar4 = null;
    target.rvStar5 = null;
    target.ratingBar = null;
    target.gvLabel = null;
    target.etContent = null;
    target.btnSureComment = null;
    target.coverGroup = null;
    target.llCommont = null;
    target.progressPower = null;
    target.tvPay = null;
    target.llCar = null;
    target.tvRebateTip = null;
    target.rvInstantCarRebatePackage = null;
    target.linearForHasRebate = null;
    target.rvInstantLetOrCarCut = null;
    target.reclDiscountPrice = null;
    target.tvSelectRedPacketsForPay = null;
    target.linearCanUseCoin = null;
    target.tvCanUseCouponCount = null;
    target.cbCheckCouponForPay = null;
    target.tvCommissionLeftMoney = null;
    target.cbCheckCommissionLeftMoney = null;
    target.tvTitle = null;
    target.left = null;
    // A field added to bind needs a matching line here, or the target keeps a reference to its
    // view after unbind.
    target.tvTitleRight = null;
  }
}
