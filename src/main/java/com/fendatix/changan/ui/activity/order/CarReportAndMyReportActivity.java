/*
 * Shows the condition report of one car. init reads the car, order and business type from the
 * intent and asks CarReportPresenter for the reports, which come back through showCarReports.
 * Existing problems appear as a single expanded group in an expandable list; when there are none,
 * a separate container is shown instead. Tapping the feedback row opens MyNewReportActivity to
 * register a new problem for the same order and car.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarReportBean;
import com.fendatix.changan.payment.CarReportPresenter;
import com.fendatix.changan.payment2.CarReportView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.CarReportExpandableAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ExpandableListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CarReportAndMyReportActivity extends DkBaseActivity<CarReportView, CarReportPresenter>
     implements CarReportView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.linearReportOther)
    LinearLayout linearReportOther;

    @Bind(R.id.elvfsCarReport)
    ExpandableListViewForScrollView elvfsCarReport;

    private CarReportExpandableAdapter adapter;
    private ArrayList<String[]> groupTitles;
    private ArrayList<ArrayList<CarReportBean>> groupItems;
    private long carId;
    private long orderId;
    private int bizType;
    private int orderType;
    private long objectId;

    /**
     * Carries no extras, so init falls back to carId 0, orderId 0, bizType 1 and objectId 0.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CarReportAndMyReportActivity.class);
    }

    public static Intent createIntent(long carId, long orderId, int bizType) {
        Intent intent = new Intent(GlobalContext.getInstance(), CarReportAndMyReportActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("bizType", bizType);
        return intent;
    }

    @OnClick(R.id.linearGoFeedBack)
    protected void goFeedBackCarBad() {
        // Passes -1 as the first argument along with the ids read in init. objectId stays 0 unless
        // the screen was opened with createIntentWithObject.
        startActivity(MyNewReportActivity.getStartIntent(-1, orderId, carId, bizType,
                "登记新问题", objectId));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle.setTitle("车况报告");

        carId = getIntent().getLongExtra("carId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        bizType = getIntent().getIntExtra("bizType", 1);
        objectId = getIntent().getLongExtra("objectId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        presenter.loadCarReport(carId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the report for the carId kept from init.
        super.onNewIntent(intent);
        presenter.loadCarReport(carId);
    }

    @Override
    protected CarReportPresenter createPresenter() {
        return new CarReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_report_and_my_report;
    }

    /**
     * Sets the same extras as createIntent plus objectId, which init reads and goFeedBackCarBad
     * passes on to the new-report screen.
     */
    public static Intent createIntentWithObject(long carId, long orderId, int bizType, long
            objectId) {
        Intent intent = new Intent(GlobalContext.getInstance(), CarReportAndMyReportActivity
                .class);
        intent.putExtra("carId", carId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("objectId", objectId);
        return intent;
    }

    @Override
    public void showCarReports(List<CarReportBean> carReport, List<CarReportBean>
            otherCarReport) {
        // Both lists are rebuilt on every call, so a repeated load replaces the groups instead of
        // adding to them.
        groupTitles = new ArrayList<>();
        groupItems = new ArrayList<>();

        // A non-empty carReport becomes the only group, with its title pair. It is cast to
        // ArrayList, so the presenter must deliver an ArrayList or the cast throws
        // ClassCastException.
        if (carReport.size() > 0) {
            groupTitles.add(new String[]{"已存在的问题", "（点击查看大图）"});
            groupItems.add((ArrayList<CarReportBean>) carReport);
            linearReportOther.setVisibility(View.GONE);
        } else {
            linearReportOther.setVisibility(View.VISIBLE);
        }

        adapter = new CarReportExpandableAdapter(CarReportAndMyReportActivity.this, groupTitles,
                groupItems);
        elvfsCarReport.setAdapter(adapter);
        // 初始化展开所有组,默认是闭合的
        for (int i = 0, count = groupTitles.size(); i < count; i++) {
            elvfsCarReport.expandGroup(i);
        }
        // A null group indicator removes the default expand arrow from each group header.
        elvfsCarReport.setGroupIndicator(null);
    }
}
