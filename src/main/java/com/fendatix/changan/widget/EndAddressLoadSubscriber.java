/*
 * Rx subscriber that, for each result, copies every entry of the result's data map into the view's
 * group labels and per-group child lists, then has the view build itself with the stored context.
 * Completion and errors do nothing, so a failed load leaves the view unbuilt.
 */
package com.fendatix.changan.widget;

import android.content.Context;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.YueAddressBean;

import rx.Subscriber;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fills the end-address picker from the backend's destinations, one group per area (the data's
 * keys), then builds its two lists.
 */
class EndAddressLoadSubscriber extends Subscriber<CommonResultBean<List<YueAddressBean>>> {
    final ExpandForEndAddressView view;
    final Context context;

    EndAddressLoadSubscriber(ExpandForEndAddressView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onNext(CommonResultBean<List<YueAddressBean>> result) {
        if (result.getData() != null) {
            for (Map.Entry<String, List<YueAddressBean>> area : result.getData().entrySet()) {
                // The group index is the label count before the add, so label n and the list
                // stored under n stay paired; swapping these two lines would shift every list by
                // one group.
                view.childItemsByGroup.put(view.groupLabels.size(), new LinkedList<>(area.getValue()));
                view.groupLabels.add(area.getKey());
            }
        }
        // Runs even when the data map is null, so the view is built with no groups.
        view.initViews(context);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
