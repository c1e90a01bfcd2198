/*
 * Handles a tap on a car in CarInfoFragmentNew's car list. It checks that the user is logged in,
 * requires a booking time when useCarType is 3, collects each car's promotion list, and opens
 * PlaceOrderActivity with the fragment's current booking, outlet, marker and filter state. It
 * reads the fragment's fields at tap time, so the fragment must have set them before the list can
 * be tapped.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.instant.PlaceOrderActivity;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.utils.android.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PlaceOrderItemClickListener implements OnItemClickListener {
    final CarInfoFragmentNew fragment;

    PlaceOrderItemClickListener(CarInfoFragmentNew carInfoFragmentNew) {
        this.fragment = carInfoFragmentNew;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // Logs the tapped position at error level before any checks are made.
        LogUtils.e("onClick", "PlaceOrderActivity start item :" + position);
        // When checkLogin returns false the tap does nothing more here.
        if (RentalGuard.checkLogin(this.fragment.getActivity())) {
            // While a refresh is pending, a booking time must be picked first.
            if (this.fragment.useCarType == 3 && this.fragment.returnAddress == null) {
                Toast.makeText(this.fragment.getActivity(), "请选择用车时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // This is the adapter's current list. Both the promotions and the carId lookup read
            // from it, so position must be valid for it.
            List<InstantCarDetailBean> list = this.fragment.carAdapter.getList();
            ArrayList<Object> listPro = new ArrayList<>();
            // Promotions are added in the same order as the cars, so listPro index i belongs to
            // car i and the same position finds both.
            for (int i = 0; i < list.size(); i++) {
                listPro.add(list.get(i).getPromotionList());
            }
            LogUtils.e("onClick", "instantCarAdapter carId :" + this.fragment.carAdapter.getList().get(position).getCarId());
            // Several extra keys differ from the field names: payType gets pageIndex, pageIndex
            // gets queryType, and bookingTime gets returnAddress. The list is cast to
            // Serializable, so at runtime it must be a serializable list, otherwise the cast
            // throws ClassCastException.
            this.fragment.startActivity(new Intent(this.fragment.getContext(), PlaceOrderActivity.class).putExtra("estiRetAddrStr", this.fragment.returnOutletName).putExtra("estiRetAddr", this.fragment.returnOutletId).putExtra("bookingTime", this.fragment.returnAddress).putExtra("position", position).putExtra("payType", this.fragment.pageIndex).putExtra("rentType", this.fragment.useCarType).putExtra("pageIndex", this.fragment.queryType).putExtra("takeId", this.fragment.takeOutletId).putExtra("carId", this.fragment.carAdapter.getList().get(position).getCarId()).putExtra("pkDetail", this.fragment.selectedMarkerBean).putExtra("isArRe", this.fragment.carMarkerSelected).putExtra("carListBean", (Serializable) list).putExtra("listPromotion", listPro).putExtra("ScreenType", this.fragment.filterState).putExtra("cscmId", this.fragment.filterExtra).putExtra("cscmPower", this.fragment.filterTypes).putExtra("cscmSeatS", this.fragment.filterModels).putExtra("cssEndurance", this.fragment.filterLevel));
        }
    }
}
