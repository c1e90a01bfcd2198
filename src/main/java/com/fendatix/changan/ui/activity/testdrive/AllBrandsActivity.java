/*
 * Shows every car brand as one list under a title bar with a back button, and opens the model
 * picker for the tapped brand. The list base class owns loading, the empty state and the adapter.
 * This class supplies the layout, the row adapter, the presenter and the empty texts, and routes
 * each load request to CarBrandsPresenter.loadCarBrands. init sets up the title, starts the first
 * load through reload and then turns off loading more, so the brands are fetched without further
 * pages.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.changan.presenter3.CarBrandsPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.CarBrandAdapter;
import com.fendatix.changan.view2.CarBrandsView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

/**
 * 选择全部品牌
 */
public class AllBrandsActivity extends RxLceeListActivity<CarBrandsBean,CarBrandsView,CarBrandsPresenter> implements CarBrandsView {


    @Bind(R.id.view_title)
    CustomTitleView mTitle;


    /**
     * Built on the application context from GlobalContext, so no activity is needed to create it.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), AllBrandsActivity.class);
    }

    @Override
    public SuperAdapter<CarBrandsBean> createAdapter(List<CarBrandsBean> mItems) {
        return new CarBrandAdapter(this, mItems, R.layout.recycel_item_all_brands);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setTitle("全部品牌");

        reload();

        setLoadMoreEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadCarBrands(pullToRefresh);
    }

    @Override public void onItemClick(View v, int viewType, int position) {
        super.onItemClick(v, viewType, position);
        // The tapped CarBrandsBean becomes the carBrandsBean extra that CarModelBrandsActivity
        // reads in its init.
        startActivity(CarModelBrandsActivity.createIntent(adapter.getItem(position)));
    }

    @Override
    protected CarBrandsPresenter createPresenter() {
        return new CarBrandsPresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无品牌";
    }
}
