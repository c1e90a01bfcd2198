/*
 * Shows the vehicle feedback reports for one report id. init reads the ids from the launching
 * intent, asks CarReportPresenter to load the report and installs CarReportAdapter on a vertical
 * list. The presenter answers through showCarReports, which shows or hides the other-report
 * section and hands the reports to the adapter. The feedback row opens MyNewReportActivity with
 * the ids captured in init, so that click only carries real values after init has run.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fendatix.changan.ui.adapter.CarReportAdapter;
import com.fendatix.changan.ui.adapter.CarReportExpandableAdapter;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.List;

public class CarReportAndMyReportActivity1 extends DkBaseActivity<CarReportView, CarReportPresenter> implements CarReportView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.linearReportOther)
    LinearLayout linearReportOther;
    private ArrayList<String[]> reportItems;
    private ArrayList<ArrayList<CarReportBean>> reportGroups;
    //车辆出现问题时的反馈
    private CarReportAdapter myReportAdapter;
    //车辆反馈报告ID
    private long reportId;
    //订单ID
    private long orderId;
    //反馈车辆出现问题 (反馈编号 不同的情况下有所不同)
    private int reportType;
    //反馈ID
    private long objectId;
    //订单类型
    private int orderType;
    private CarReportExpandableAdapter reportAdapter;


    /**
     * Starts the screen without extras, so init falls back to 0 for the ids, 1 for the report type
     * and AppConstants.modeOne for the order type.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CarReportAndMyReportActivity1.class);
    }

    public static Intent buildIntent(long reportId, long orderId, int reportType) {
        Intent intent = new Intent(GlobalContext.getInstance(), CarReportAndMyReportActivity1.class);
        intent.putExtra("", reportId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("", reportType);
        return intent;
    }

    /**
     * Same as buildIntent plus objectId; intents from buildIntent carry no objectId, so init reads
     * 0 for it.
     */
    public static Intent buildIntentWithObject(long reportId, long orderId, int reportType,
                                               long objectId) {
        Intent intent = new Intent(GlobalContext.getInstance(), CarReportAndMyReportActivity1.class);
        intent.putExtra("", reportId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("", reportType);
        intent.putExtra("objectId", objectId);
        return intent;
    }

    /**
     * Reached through the view binder's listener on linearGoFeedBack; it passes -1 as the first
     * argument and an empty string alongside the order, report and object ids stored by init.
     */
    @OnClick(R.id.linearGoFeedBack)
    protected void goFeedBackCarBad() {
        startActivity(MyNewReportActivity.getStartIntent(-1, orderId, reportId,reportType, "",objectId));
    }


    @Override
    protected void init(Bundle state) {
        super.init(state);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setTitle("");

        reportId = getIntent().getLongExtra("", 0);

        orderId = getIntent().getLongExtra("orderId", 0);
        reportType = getIntent().getIntExtra("", 1);
        objectId = getIntent().getLongExtra("objectId", 0);
        // None of the builders in this class put orderType, so it stays AppConstants.modeOne
        // unless the caller adds that extra itself.
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        //加载车辆报告数据
        presenter.loadCarReport(reportId);

        myReportAdapter = new CarReportAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myReportAdapter);
    }

    /**
     * Reloads using the reportId stored by init; the extras of the new intent are not read here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.loadCarReport(reportId);
    }
    @Override
    protected CarReportPresenter createPresenter() {
        return new CarReportPresenter();
    }

    @Override
    public void showCarReports(List<CarReportBean> myReports, List<CarReportBean> otherReports) {

        // myReports must be non-null; an empty list hides linearReportOther, while any entry, for
        // example a single report, makes it visible before the adapter receives the list.
        if (myReports.size()>0)
        {
            linearReportOther.setVisibility(View.VISIBLE);
        }
        else{
            linearReportOther.setVisibility(View.GONE);

        }
        myReportAdapter.setReports(myReports);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_report_and_my_report1;
    }
}
