/*
 * Extends RxBaseView with one callback receiving CarModelTypeBean items as a List.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CarModelTypeBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface CarModelTypeView extends RxBaseView
{
    void showCarModelTypes(List<CarModelTypeBean> datas);
}
