/*
 * Forwards a unit choice from an ExpandView to the activity it was built with: each onSelect
 * passes the area string and the UnitBean unchanged to openDepartmentList.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.widget.ExpandView;

class SelectAreaUnitListener implements ExpandView.OnUnitSelectListener {
    final SelectAreaAndUnitForUserActivity activity;

    SelectAreaUnitListener(SelectAreaAndUnitForUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String area, UnitBean nuit) {
        activity.openDepartmentList(area, nuit);
    }
}
