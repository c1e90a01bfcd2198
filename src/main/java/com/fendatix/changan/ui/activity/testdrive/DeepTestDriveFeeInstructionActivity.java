/*
 * Shows the fee terms for a deep test drive of one car model at one store. createIntent packs the
 * store name, the car type text, and the model and store ids. init shows the two texts at once and
 * sends the ids with the user token to PriceCostPresenter.loadPriceCost. When the prices arrive,
 * showDeepPriceCost writes each amount into its text view with a unit suffix, so the fee rows are
 * only filled after the presenter answers.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DeepTestDrivePriceCostBean;
import com.fendatix.changan.presenter3.PriceCostPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view2.DeepTestDrivePriceView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

/**
 * 试驾费用明细
 */

public class DeepTestDriveFeeInstructionActivity extends DkBaseActivity<DeepTestDrivePriceView, PriceCostPresenter> implements DeepTestDrivePriceView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvTestDriveStore)
    TextView tvTestDriveStore;
    @Bind(R.id.tvTestDriveCarType)
    TextView tvTestDriveCarType;
    @Bind(R.id.tvTestDriveHourFee)
    TextView tvTestDriveHourFee;
    @Bind(R.id.tvTestDriveDayFee)
    TextView tvTestDriveDayFee;
    @Bind(R.id.tvTestDriveTimeOutFee)
    TextView tvTestDriveTimeOutFee;
    @Bind(R.id.tvTestDriveDeposition)
    TextView tvTestDriveDeposition;
    @Bind(R.id.tvTestDriveInsurance)
    TextView tvTestDriveInsurance;

    /**
     * The store name and car type are display text only; the two ids are what the price request
     * uses.
     */
    public static Intent createIntent(String mStore, String mCarType, long testCarModelId, long mCarStoreId) {
        Intent intent = new Intent(GlobalContext.getInstance(), DeepTestDriveFeeInstructionActivity.class);
        intent.putExtra("store", mStore);
        intent.putExtra("carType", mCarType);
        intent.putExtra("testDriveCarModelId", testCarModelId);
        intent.putExtra("mCarStoreId", mCarStoreId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("费用说明");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 试驾门店的名称
        tvTestDriveStore.setText(getIntent().getStringExtra("store"));
        // 试驾汽车的型号
        tvTestDriveCarType.setText(getIntent().getStringExtra("carType"));


        // The request map uses access_token, model and store as keys; a missing id extra is sent
        // as 0 through the getLongExtra default.
        HashMap<String, Object> testDriveModelStoreMap = new HashMap<>();
        testDriveModelStoreMap.put("access_token", GlobalContext.getInstance().getUserToken());
        testDriveModelStoreMap.put("model", getIntent().getLongExtra("testDriveCarModelId", 0));
        //根据门店和车的类型加载价格费用
        testDriveModelStoreMap.put("store", getIntent().getLongExtra("mCarStoreId", 0));
        //加载费用说明的数据
        presenter.loadPriceCost(testDriveModelStoreMap);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deep_test_drive_fee_instruction;
    }

    @Override
    protected PriceCostPresenter createPresenter() {
        return new PriceCostPresenter();
    }

    @Override
    public void showDeepPriceCost(DeepTestDrivePriceCostBean deepPriceCost) {
        // Each value is joined with its unit text, e.g. an hourly price of 50 shows as 50元/小时;
        // deepPriceCost must not be null.
        tvTestDriveHourFee.setText(deepPriceCost.getHourPrice()+"元/小时");
        tvTestDriveDayFee.setText(deepPriceCost.getDayPrice()+"元/天");
        tvTestDriveTimeOutFee.setText(deepPriceCost.getTimeoutPrice()+"元/小时");
        tvTestDriveDeposition.setText(deepPriceCost.getDeposit()+"元");
        // The deductible is shown with the /单 suffix and no 元 unit, unlike the other rows.
        tvTestDriveInsurance.setText(deepPriceCost.getDeductible()+"/单");
    }
}
