/*
 * Handles picks in PlaceOrderFragment's day-discount list. The chosen entry becomes the only
 * selected one, its time becomes the rental days, and the day fee is recomputed from the daily
 * prices using the last discount rate the rental reaches. The old price is shown when the fee
 * changed, the estimated total only when rentMode is 1, and then the day buttons refresh. onReset
 * asks the presenter to query the pay mode again.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.ui.adapter.PlaceOrderDayAdapter;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.common.utils.java.FloatUtils;

class PriceCalendarListener implements PlaceOrderDayAdapter.OnDayClickListener {
  final PlaceOrderFragment fragment;

  PriceCalendarListener (PlaceOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDaySelected(int position) {
    for (int i = 0; i < fragment.discountList.size(); i++) {
      fragment.discountList.get(i).setSelect(false);
    }
    fragment.discountList.get(position).setSelect(true);
    fragment.discountAdapter.setDiscounts(fragment.discountList);

    fragment.rentDays = fragment.discountList.get(position).getTime();
    fragment.dayNumberInput.setText(fragment.rentDays + "");
    fragment.dayTotalPrice = 0;
    // Without daily price data, the selection and day input are already updated, but the fee, the
    // total and the buttons keep their previous values.
    if (fragment.dailyPrice.getData() == null) return;
    for (int i = 0; i < fragment.rentDays; i++) {
      fragment.dayTotalPrice += fragment.dailyPrice.getData().get(i).getCdpcdDayPrice();
    }
    // 计算折扣
    double discount = 0;
    // The last entry whose time the rental reaches wins; with times 3 and 7 and 7 rental days, the
    // rate for 7 is used. A rate of 0 leaves the price undiscounted.
    for (int i = 0; i < fragment.discountList.size(); i++) {
      if (fragment.rentDays >= fragment.discountList.get(i).getTime()) {
        discount = fragment.discountList.get(i).getRate();
      }
    }
    double after = fragment.dayTotalPrice;
    if (discount > 0) {
      after = FloatUtils.mul(fragment.dayTotalPrice, discount);
    }
    fragment.dayPrice = FloatUtils.mul(after, 1.0, 2, 4);
    fragment.dayFeeText.setText(FormatUtils.doubleToString(fragment.dayPrice) + "元");

    // When the discounted fee equals the plain sum, the old-price text is hidden.
    if (fragment.dayPrice == fragment.dayTotalPrice) {
      fragment.dayFeeOld.setVisibility(View.GONE);
    } else {
      fragment.dayFeeOld.setVisibility(View.VISIBLE);
      fragment.dayFeeOld.setText("(" + FormatUtils.doubleToString(FloatUtils.mul(fragment.dayTotalPrice, 1.0)) + "元)");
    }

    if (fragment.rentMode == 1) {
      fragment.estimatedFeeLayout.setVisibility(View.VISIBLE);
      TextView textView = fragment.estimatedFee;

      // Total is the day price, plus daily insurance times days, plus the dispatch and take fees;
      // for example, 300 + 20×3 + 10 + 0 = 370.
      double total = fragment.dayPrice + fragment.insureDayFee * fragment.rentDays
              + fragment.dispatchFee + fragment.takeFee;

      textView.setText(FormatUtils.formatTwoDecimals(total) + "元");

    } else {
      fragment.estimatedFeeLayout.setVisibility(View.GONE);
    }

    // Moves the cursor to the end of the new day count.
    fragment.dayNumberInput.setSelection(fragment.dayNumberInput.getText().toString().length());

    fragment.updateDayButtons();
  }

  @Override public void onReset() {
    fragment.presenter.queryPayMode(5);

  }
}
