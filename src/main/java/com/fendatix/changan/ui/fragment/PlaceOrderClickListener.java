/*
 * Opens PlaceOrderActivity for a tapped entry in CarInfoFragment123's list once
 * RentalGuard.checkLogin passes. In booking mode with no chosen time (pendingCarNo is null), it
 * shows a toast asking for a time instead. Otherwise the intent carries selectedOutletName,
 * carPklId, pendingCarNo, the tapped position, pageNo, carQueryIndex and currentMarkerBean as
 * extras.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.instant.PlaceOrderActivity;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.utils.android.LogUtils;

class PlaceOrderClickListener implements OnItemClickListener {
  final CarInfoFragment123 fragment;

  PlaceOrderClickListener (CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View view, int viewType, int position) {
    LogUtils.e("onClick", "PlaceOrderActivity start item :" + position);
    if (RentalGuard.checkLogin(fragment.getActivity())) {
      // Outside booking mode, a null pendingCarNo does not block the order and goes out as a null
      // bookingTime.
      if (fragment.bookingMode && fragment.pendingCarNo == null) {
        Toast.makeText(fragment.getActivity(), "请选择用车时间", Toast.LENGTH_SHORT).show();
      } else {
        Intent intent = new Intent(fragment.getContext(), PlaceOrderActivity.class)
                .putExtra("estiRetAddrStr", fragment.selectedOutletName)
                .putExtra("estiRetAddr", fragment.carPklId)
                .putExtra("bookingTime", fragment.pendingCarNo)
                .putExtra("position", position)
                .putExtra("payType", fragment.pageNo)
                .putExtra("pageIndex", fragment.carQueryIndex)
                .putExtra("pkDetail", fragment.currentMarkerBean);
        fragment.startActivity(intent);
      }
    }
  }
}
