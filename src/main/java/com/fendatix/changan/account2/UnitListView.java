/*
 * Extends RxBaseView with one callback receiving UnitBean items as a List.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.UnitBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface UnitListView extends RxBaseView
{
    void showUnitList(List<UnitBean> datas);
}
