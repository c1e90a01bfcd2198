/*
 * Lists vehicle operations in a grid. init sets the title and back button and asks
 * VehicleOperatePresenter to load the operations. showVehicleOperations, the VehicleOperateView
 * callback, receives the list and builds a VehicleOperateAdapter for the grid. Selecting an
 * operation opens BaseWebActivity with that operation's title and content.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.VehicleOperatePresenter;
import com.fendatix.changan.account2.VehicleOperateView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.VehicleOperateBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.adapter.VehicleOperateAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.GridViewForScrollView;

import java.util.List;

public class VehicleOperateActivity
        extends DkBaseActivity<VehicleOperateView, VehicleOperatePresenter>
        implements VehicleOperateView {

    @Bind(R.id.viewTitle)
    CustomTitleView viewTitle;
    @Bind(R.id.glGridLayout)
    GridViewForScrollView glGridLayout;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("车辆操作");
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loading is requested only after the title is set up, and the results are expected
        // through showVehicleOperations.
        presenter.loadVehicleOperates();
    }

    @Override
    protected VehicleOperatePresenter createPresenter() {
        return new VehicleOperatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_operate;
    }

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), VehicleOperateActivity.class);
    }


    @Override
    public void showVehicleOperations(List<VehicleOperateBean> data) {
        // A null list leaves the grid's current adapter unchanged, while an empty list still
        // installs an adapter with no items.
        if (data != null) {
            // Each call creates a new adapter and replaces the previous one instead of updating
            // it.
            VehicleOperateAdapter vehicleOperateAdapter = new VehicleOperateAdapter(this);
            vehicleOperateAdapter.setVehicles(data);
            glGridLayout.setAdapter(vehicleOperateAdapter);
            // The listener is attached after setAdapter. Each selection opens web content from
            // that operation's title and content, with null as the middle argument.
            vehicleOperateAdapter.setOnOperateListener(new VehicleOperateAdapter.OnOperateListener() {
                @Override
                public void onOperateSelected(VehicleOperateBean operate) {
                    startActivity(BaseWebActivity.newContentIntent(operate.getTitle(), null, operate.getContent()));
                }
            });

        }
    }

}
