/*
 * Click handler that starts PlaceOrderActivity with the fragment's current selection as extras,
 * but only after two gates: the user must pass RentalGuard.checkLogin, and in booking mode
 * pendingCarNo must be set.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.instant.PlaceOrderActivity;

class CarInfoOrderListener implements View.OnClickListener {
    final CarInfoFragment123 fragment;

    CarInfoOrderListener(CarInfoFragment123 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!RentalGuard.checkLogin(fragment.getActivity()))
            return;
        // In booking mode a null pendingCarNo means no time was chosen, so a short toast asks for
        // one and no order screen opens.
        if(fragment.bookingMode&&fragment.pendingCarNo ==null){
            Toast.makeText(fragment.getActivity(),"请选择用车时间",Toast.LENGTH_SHORT).show();
            return;
        }
        // Every extra is read from the fragment at click time; position is the literal 0, and
        // pendingCarNo travels under the bookingTime key.
        fragment.startActivity(
                new Intent(fragment.getContext(), PlaceOrderActivity.class)
                        .putExtra("estiRetAddrStr", fragment.selectedOutletName)
                        .putExtra("estiRetAddr", fragment.carPklId)
                        .putExtra("bookingTime", fragment.pendingCarNo)
                        .putExtra("position", 0)
                        .putExtra("payType", fragment.pageNo)
                        .putExtra("pageIndex", fragment.carQueryIndex)
                        .putExtra("pkDetail", fragment.currentMarkerBean)

        );
    }

}
