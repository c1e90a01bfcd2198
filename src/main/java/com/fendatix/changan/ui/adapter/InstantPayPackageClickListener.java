/*
 * Toggles one pay package in InstantPayPackageAdapter's shared packages list. Checking a package
 * first clears every other checked one. After each click it posts an InstantPayState with the
 * whole list and the tag "updateInstantOrderPayRebate".
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.event.InstantPayState;
import com.fendatix.common.support.EventBusHelper;

class InstantPayPackageClickListener implements View.OnClickListener {
    final InstantPayPackageAdapter adapter;
    final InstantPayDetailBean.InstantPayPackageBean packageBean;
    final int position;
    InstantPayPackageClickListener(InstantPayPackageAdapter adapter, InstantPayDetailBean.InstantPayPackageBean packageBean, int position) {
        this.adapter = adapter;
        this.packageBean = packageBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicking a package that is already checked only unchecks it, which leaves none selected.
        if (packageBean.isChecked()) {
            packageBean.setChecked(false);
            adapter.packages.set(position,packageBean);
        } else {
            InstantPayDetailBean.InstantPayPackageBean bean;
            // Clears every checked entry before checking this one. Example: with B checked,
            // clicking A leaves only A checked.
            for (int i = 0; i < adapter.packages.size(); i++) {
                if (adapter.packages.get(i).isChecked()) {
                    bean = adapter.packages.get(i);
                    bean.setChecked(false);
                    adapter.packages.set(i,bean);
                }
            }
            packageBean.setChecked(true);
            adapter.packages.set(position,packageBean);
        }
        EventBusHelper.post(new InstantPayState(adapter.packages, "updateInstantOrderPayRebate"));
    }
}
