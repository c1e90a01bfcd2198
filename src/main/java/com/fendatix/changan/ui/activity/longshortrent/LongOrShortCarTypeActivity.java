/*
 * Lets the user pick a car for a long-rent store and rental term, then returns the choice to the
 * caller. buildIntent puts the store and term beans under two extra keys. init reads them back,
 * sets up the title, list and adapter, and requests cars only when both beans are present. Results
 * arrive in displayLongRentCars, which refills the list and toggles the no-data text.
 * returnSelectedCar hands the chosen car back as a RESULT_OK result.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.presenter2.LongRentCarPresenter;
import com.fendatix.changan.ui.adapter.LongRentCarListAdapter;
import com.fendatix.changan.home.LongRentCarListView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.RxBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 长租包月,选择车辆界面
 */
public class LongOrShortCarTypeActivity extends RxBaseActivity<LongRentCarListView, LongRentCarPresenter> implements LongRentCarListView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.recl_carlist)
    RecyclerView reclCarlist;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    private LongRentCarListAdapter carTypeAdapter;
    private LongRentStoreBean storeBean;
    private LongOrShortHostBean hostBean;
    /**
     * Shared with the adapter: init creates it and passes it to LongRentCarListAdapter, and
     * displayLongRentCars refills it in place, so it must stay the same instance.
     */
    List<LongRentHomeCarListBean> carList;
    private LongRentHomeCarListBean selectedCarType;

    /**
     * A null result only shows the no-data text and leaves the current rows as they are. A
     * non-null one replaces the whole list, so an empty list clears the rows and also shows the
     * text.
     */
    @Override public void displayLongRentCars(List<LongRentHomeCarListBean> resultBean) {
        Log.e(">>>", "onGetCarList  resultBean = " + resultBean);
        if (resultBean == null) {
            tvNodata.setVisibility(View.VISIBLE);
            return;
        }
        carList.clear();
        carList.addAll(resultBean);
        carTypeAdapter.setData(carList);

        if (carList.size() > 0) {
            tvNodata.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化页面
     */
    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // These keys must match the ones buildIntent writes. A missing extra gives null here, and
        // the car request below is then skipped.
        storeBean = this.getIntent().getParcelableExtra("longRentStoreBean");
        hostBean = this.getIntent().getParcelableExtra("longOrShortHostBean");
        mTitle.setTitle("选择车辆");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongOrShortCarTypeBackListener(this));//点击后退按钮
        // 列表布局
        reclCarlist.setLayoutManager(new LinearLayoutManager(this));
        // 列表数据
        carList = new ArrayList<>();
        carTypeAdapter = new LongRentCarListAdapter(this, carList);
        reclCarlist.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(new LongOrShortCarTypeItemListener(this));
        Log.e(">>>>>", "longOrShortHostBean = " + hostBean);
        Log.e(">>>>>", "longRentStoreBean = " + storeBean);
        if (hostBean != null && storeBean != null) {
            // Requests the cars for this store and rental term; the results come back through
            // displayLongRentCars.
            presenter.loadLongRentCars(1, storeBean.getStoreId(), 0, 999, hostBean.getShId());
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override protected LongRentCarPresenter createPresenter() {
        return new LongRentCarPresenter();
    }

    /**
     * 创建当前页面的intent
     *
     * @param storeBean 门店数据
     * @param hostBean  租期数据
     * @return 意图
     */
    public static Intent buildIntent(LongRentStoreBean storeBean, LongOrShortHostBean hostBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongOrShortCarTypeActivity.class);
        intent.putExtra("longRentStoreBean", storeBean);
        intent.putExtra("longOrShortHostBean", hostBean);
        return intent;
    }

    /**
     * 返回选择的车辆
     *
     * @param carListBean 选择的车辆
     */
    final void returnSelectedCar(LongRentHomeCarListBean carListBean) {
        Intent backIntent = new Intent();
        // The caller reads the chosen car from this extra key together with RESULT_OK, and finish
        // follows so the result is delivered as the screen closes.
        backIntent.putExtra("longRentHomeCarListBean", carListBean);
        this.setResult(Activity.RESULT_OK, backIntent);
        this.finish();
    }
}
