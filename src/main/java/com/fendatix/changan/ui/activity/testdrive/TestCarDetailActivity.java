/*
 * Shows one test-drive car model: a banner of its images, its name, price, level, consumption and
 * gearbox, user review tags, and a list of stores where it can be tested. init starts two
 * presenter loads keyed by the model id taken from the launching intent. The results come back
 * through showTestDriveCarModel and showCarStores, the TestDriveCarModelView callbacks. As the
 * page scrolls, onScrollChanged fades the title bar in over scrollRange pixels. The buttons open
 * the booking, all-reviews and more-stores screens, and each passes the same model id along.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.bean.TestCarDetailImgs;
import com.fendatix.changan.bean.TestCarEvaluateReviewsBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.adapter.CarStoreAdapter;
import com.fendatix.changan.view2.TestDriveCarModelView;
import com.fendatix.changan.presenter3.TestDriveDetailPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GradationScrollView;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.common.adapter.internal.BaseSuperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 试乘试驾车型详情
 */

public class TestCarDetailActivity extends DkBaseActivity<TestDriveCarModelView, TestDriveDetailPresenter> implements TestDriveCarModelView, GradationScrollView.ScrollChangedListener {
    @Bind(R.id.linearTitle)
    LinearLayout linearTitle;//标题
    @Bind(R.id.tvCarTitle)
    TextView tvCarTitle;//车型
    @Bind(R.id.gradationScrollView)
    GradationScrollView gradationScrollView;//自定义的ScrollView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;//可用门店
    @Bind(R.id.slide)
    SlideShowView slideView;//车图
    @Bind(R.id.tv_car_type)
    TextView tvCarType;//车型
    @Bind(R.id.tv_test_car_price)
    TextView tvTestCarPrice;//试驾价格
    @Bind(R.id.tv_carlevel)
    TextView tvCarLevel;//级别
    @Bind(R.id.tvCarPowerType)
    TextView tvCarPowerType;//动力
    @Bind(R.id.tv_car_consume)
    TextView tvCarConsume;//能耗
    @Bind(R.id.tv_car_geartype)
    TextView tvCarGeartype;//变速箱
    @Bind(R.id.flow_evaluate)
    FlowRadioGroup flowEvaluate;//用户评价
    /**
     * The scroll distance in pixels over which the title bar goes from clear to opaque, used as
     * the divisor in onScrollChanged. While it is 0, any positive y falls through to the fully
     * opaque branch.
     */
    int scrollRange;

    /**
     * Stays null until showTestDriveCarModel runs, and is passed unchanged to the booking screen.
     */
    private TestDriveCarModelBean carModel;

    /**
     * Called from showCarStores, so the slide's layout listener is only registered once the store
     * list has arrived.
     */
    private void addSlideLayoutListener() {
        slideView.getViewTreeObserver().addOnGlobalLayoutListener(new CarDetailLayoutListener(this));
    }

    /**
     * 返回试驾车型的intent
     */
    public static Intent newIntentForCarId(long testDriveCarModelId) {
        Intent intent = new Intent(GlobalContext.getContext(), TestCarDetailActivity.class);
        intent.putExtra("testDriveCarModelId", testDriveCarModelId);
        return intent;
    }

    @Override
    public void showCarStores(List<CarStoreInfoBean> stores) {
        // The store list uses a custom layout manager built with this activity as both arguments.
        mRecyclerView.setLayoutManager(new CarDetailNoScrollLayoutManager(this,this));
        BaseSuperAdapter<CarStoreInfoBean> adapter = new CarStoreAdapter(this, stores, R.layout.recycler_item_test_drive_hotcar, 1);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, vh, position) -> {
        });
        addSlideLayoutListener();
    }

    @OnClick(R.id.btnSure)
    protected void goAppointTestCar() {
        // Opens the booking screen only when RentalGuard.checkLogin returns true. It passes the
        // model, its id and the name currently shown in tvCarType.
        if (RentalGuard.checkLogin(this)) {
            startActivity(SubmitTestDriveActivity.newIntent(carModel, getIntent().getLongExtra("testDriveCarModelId", 0), tvCarType.getText().toString()));
        }
    }

    @OnClick(R.id.btnBack)
    protected void goBack() {
        finish();
    }

    @OnClick(R.id.tv_go_look_all_evaluate)
    protected void goLookAllEvaluate() {
        startActivity(AllTestCarEvaluateActivity.createIntent(getIntent().getLongExtra("testDriveCarModelId", 0)));
    }

    @OnClick(R.id.tv_go_look_more_shop)
    protected void goLookMoreShop() {
        startActivity(GoCarStoreExperienceActivity.newIntentForModel(getIntent().getLongExtra("testDriveCarModelId", 0)));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This placeholder title stays until showTestDriveCarModel replaces it with the model
        // name.
        tvCarTitle.setText("试驾");
        //获取传递过来的car id
        presenter.loadCarModel(getIntent().getLongExtra("testDriveCarModelId", 0));
        presenter.loadStoreList(getIntent().getLongExtra("testDriveCarModelId", 0));
    }


    /**
     * ScrollChanged
     *
     * @param gradationScrollView GradationScrollView
     * @param x                   moved to x
     * @param y                   moved to y
     * @param oldx                old x
     * @param oldy                old y
     */
    @Override
    public void onScrollChanged(GradationScrollView gradationScrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the text and the background both get alpha 0, which makes the title
        // bar fully transparent.
        if (y <= 0) {
            tvCarTitle.setTextColor(Color.argb((int) 0, 250, 250, 250));
            linearTitle.setBackgroundColor(Color.argb((int) 0, 144, 151, 166));
        } else if (y > 0 && y <= scrollRange) {
            // The alpha grows linearly with the scroll. For example, scrollRange 400 and y 100
            // give scale 0.25 and alpha 63.75, which the cast truncates to 63.
            float scale = (float) y / scrollRange;
            float alpha = (255 * scale);
            tvCarTitle.setTextColor(Color.argb((int) alpha, 28, 28, 25));
            linearTitle.setBackgroundColor(Color.argb((int) alpha, 144, 151, 166));
        } else {
            // Past the range only the background changes, so the title text keeps the colour last
            // set by the middle branch.
            linearTitle.setBackgroundColor(Color.argb((int) 255, 255, 250, 250));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_car_detail;
    }

    @Override
    protected TestDriveDetailPresenter createPresenter() {
        return new TestDriveDetailPresenter();
    }


    /**
     * 加载试驾车型
     *
     * @param data 车型数据
     */
    @Override
    public void showTestDriveCarModel(TestDriveCarModelBean data) {
        carModel = data;

        List<TestCarDetailImgs> imagsBeans = data.getImages();

        List<BannerImageBean> list = new ArrayList<>();

        // Each image URL from the model is wrapped as a BannerImageBean for the slide show, in the
        // order the model lists them.
        for (TestCarDetailImgs bean : imagsBeans) {
            list.add(new BannerImageBean(bean.getImage()));
        }

        slideView.setBanners(getViewContext(), list, true, false);//轮播加载全部车图

        tvCarType.setText(data.getName());//车型
        tvCarTitle.setText(data.getName());//标题车型
        tvTestCarPrice.setText(data.getPrice());//试驾价格
        tvCarLevel.setText(data.getCarlevel());//车级别

        // Power type 0 gets the electric-consumption label and 1 the fuel label, and any other
        // value leaves the label as it was.
        if (data.getPowertype() == 0) {
            tvCarPowerType.setText("电耗");//电车
        } else if (data.getPowertype() == 1) {
            tvCarPowerType.setText("油耗");//油车
        }
        tvCarConsume.setText(data.getConsume());
        tvCarGeartype.setText(data.getGeartype());
        //用户评价
        List<TestCarEvaluateReviewsBean> evluateList = data.getReviews();
        // The review group is made visible only when reviews exist, and a null or empty list
        // leaves its visibility as it was.
        if (evluateList != null && evluateList.size() > 0) {
            flowEvaluate.setVisibility(View.VISIBLE);
            for (int i = 0; i < evluateList.size(); i++) {
                final TestCarEvaluateReviewsBean bean = evluateList.get(i);
                // The view is inflated with attachToRoot false so it takes the group's layout
                // params, and it is then added explicitly by addView below.
                TextView textView2 = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_car_bad_tex, flowEvaluate, false);
                textView2.setText(bean.getNameAndCount());
                // The review's id is cast to int, so ids beyond the int range are truncated.
                textView2.setId((int) bean.getId());
                textView2.setOnClickListener(new CarDetailNoOpClickListener(this));
                flowEvaluate.addView(textView2);
            }
        }

    }

}
