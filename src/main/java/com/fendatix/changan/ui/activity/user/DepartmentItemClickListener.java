/*
 * Handles a tap on a department row: it builds a UnitNameAndDepart from the tapped department and
 * the activity's current unit and posts it on the event bus. It then posts two activity tags so
 * the unit and area screens close themselves, and finishes the department screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.bean.UnitNameAndDepart;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.support.EventBusHelper;

class DepartmentItemClickListener implements OnItemClickListener {
    final SelectDepartmentActivity activity;

    DepartmentItemClickListener(SelectDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        UnitNameAndDepart unitNameAndDepart = new UnitNameAndDepart();

        unitNameAndDepart.setDepartmentBean(activity.departments.get(position));
        unitNameAndDepart.setUnitName(activity.unitBean.getUnitName());
        unitNameAndDepart.setThirdKey(activity.unitBean.getThirdKey());
        unitNameAndDepart.setAutoReview(activity.unitBean.getAutoReview());


        EventBusHelper.post(unitNameAndDepart);
        // Each tag is compared in that screen's finishThisActivity, which finishes only on an
        // equal string.
        EventBusHelper.post(SelectUnitActivity.activityTag);
        EventBusHelper.post(SelectAreaAndUnitForUserActivity.activityTag);
        activity.finish();
    }
}
