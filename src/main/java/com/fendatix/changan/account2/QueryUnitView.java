/*
 * Declares two list callbacks, one for QueryUnitBean items and one for UnitBean items, on top of
 * RxBaseView.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.QueryUnitBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface QueryUnitView extends RxBaseView
{
    void showQueryUnits(List<QueryUnitBean> datas);

    void showUnits(List<UnitBean> datas);
}
