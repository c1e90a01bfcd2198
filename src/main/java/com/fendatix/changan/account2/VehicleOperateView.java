/*
 * Extends RxBaseView with one callback that receives VehicleOperateBean items as a java.util.List.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.VehicleOperateBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface VehicleOperateView extends RxBaseView
{
    void showVehicleOperations(List<VehicleOperateBean> datas);
}
