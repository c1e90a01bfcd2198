/*
 * View contract for unit types: the list, an error string, and a flag that turns a refreshing
 * indicator on or off.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantUnitTypeBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface UnitTypeView extends RxBaseView {
    void showUnitTypes(List<InstantUnitTypeBean> unitTypeBeanList);

    void showUnitError(String error);

    void showRefreshing(boolean refreshing);
}
