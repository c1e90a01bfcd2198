/*
 * Shows the models of one car brand as an expandable list grouped by model type, with every group
 * opened. The brand arrives as the carBrandsBean parcelable extra set by createIntent. init titles
 * the screen with its name and asks CarModelTypePresenter for its model types by brand id.
 * showCarModelTypes then either reveals the empty placeholder or builds parallel group-name and
 * model lists for CarModelExpandableAdapter, and routes child taps to CarModelChildClickListener.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.changan.bean.CarModelTypeBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.changan.presenter3.CarModelTypePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.CarModelExpandableAdapter;
import com.fendatix.changan.view2.CarModelTypeView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型
 */
public class CarModelBrandsActivity extends DkBaseActivity<CarModelTypeView, CarModelTypePresenter> implements CarModelTypeView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.elist_car_model)
    ExpandableListView mElistCarModel;
    @Bind(R.id.emptyView)
    View mEmptyView;

    //父类名称
    private ArrayList<String> groups;
    //子类
    ArrayList<ArrayList<TestDriveCarModelBean>> groupCarModelTypeBean;
    CarBrandsBean carBrand;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Read without a null check, so the activity must be started with an intent from
        // createIntent; otherwise getName below throws.
        carBrand = getIntent().getParcelableExtra("carBrandsBean");


        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setTitle(carBrand.getName());

        presenter.loadCarModelTypes(carBrand.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_model_brands;
    }

    @Override
    public void showCarModelTypes(List<CarModelTypeBean> carDatas) {
        // An empty list only shows the placeholder and leaves the list without an adapter;
        // carDatas itself must not be null.
        if(carDatas.size() <= 0){
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        //父类子类
        groups = new ArrayList<>();
        groupCarModelTypeBean = new ArrayList<ArrayList<TestDriveCarModelBean>>();

        //加载子类数据
        for (CarModelTypeBean brand : carDatas) {
            groups.add(brand.getName());
            // Index i of groups and groupCarModelTypeBean always describes the same type, e.g.
            // types A and B give groups [A, B] and model lists [models of A, models of B].
            groupCarModelTypeBean.add(brand.getModels());
        }
        CarModelExpandableAdapter adapter = new CarModelExpandableAdapter(this, groups, groupCarModelTypeBean);

        mElistCarModel.setAdapter(adapter);
        mElistCarModel.setOnChildClickListener(new CarModelChildClickListener(this));
        for (int i = 0; i < groups.size(); i++) {
            mElistCarModel.expandGroup(i);
        }
        // A null indicator removes the default expand arrow from the group rows.
        mElistCarModel.setGroupIndicator(null);
    }

    public static Intent createIntent(CarBrandsBean carBien) {
        Intent intent = new Intent(GlobalContext.getInstance(), CarModelBrandsActivity.class);
        intent.putExtra("carBrandsBean", carBien);
        return intent;
    }

    @Override
    protected CarModelTypePresenter createPresenter() {
        return new CarModelTypePresenter();
    }
}
