/*
 * Extends RxLceeView over CarStoreInfoBean and adds one callback for a LongShortRentCityBean.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface CarStoreView extends RxLceeView<CarStoreInfoBean>
{
    void showLongShortRentCity(LongShortRentCityBean longShortRentCityBean);
}
