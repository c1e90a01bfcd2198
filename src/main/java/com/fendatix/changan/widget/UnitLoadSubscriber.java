/*
 * Rx subscriber that reads the "list" entry of the result's data map. It adds each area's name as
 * a group label and a copy of its unit list under the same index, then has the view build itself.
 * On error it still builds the view, with whatever groups it already holds.
 */
package com.fendatix.changan.widget;

import android.content.Context;

import com.fendatix.changan.bean.AreaBean;
import com.fendatix.changan.bean.CommonResultBean;

import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

/**
 * Fills an ExpandView with the areas the server returned (left list) and each area's units (right
 * list), then lays the view out once.
 */
class UnitLoadSubscriber extends Subscriber<CommonResultBean<List<AreaBean>>> {

    final ExpandView view;
    final Context context;

    UnitLoadSubscriber(ExpandView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onNext(CommonResultBean<List<AreaBean>> result) {
        List<AreaBean> areas = result.getData() == null ? null : result.getData().get("list");
        if (areas != null) {
            for (int i = 0; i < areas.size(); i++) {
                view.groupLabels.add(areas.get(i).getAreaName());
                // Keys count up from 0 with the loop, so they line up with label positions only
                // while groupLabels starts empty.
                view.childItemsByGroup.put(i, new LinkedList<>(areas.get(i).getUnitList()));
            }
        }
        view.initViews(context);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        view.initViews(context);
    }
}
