/*
 * Adds one callback to RxBaseView that receives ChargeStationBean items as a java.util.List.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface ChargeStationListView extends RxBaseView
{
    void showChargeStations(List<ChargeStationBean> datas);
}
