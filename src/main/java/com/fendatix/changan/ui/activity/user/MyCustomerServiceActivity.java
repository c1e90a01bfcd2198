/*
 * Shows a customer-service screen with a grid of shortcut tiles, a grid of help categories, a list
 * of help questions, and buttons for phone, online chat and feedback. init finds the views,
 * attaches listeners and builds the category adapter from helpList, which is still null at that
 * point, then calls presenter.loadHelpList(). Results come back through the HelpForUserView
 * callbacks. showHelpItems stores the list, refills the category adapter and builds the question
 * list once from the first category's children. showHelpText fills in the service hours, and
 * showHelpAccount opens the freeze list.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.account.HelpPresenter;
import com.fendatix.changan.account2.HelpForUserView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.location.LocationHelper;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.OnLineServiceWebActivity;
import com.fendatix.changan.ui.activity.order.FreezeListActivity;
import com.fendatix.changan.ui.adapter.HelpQuestionAdapter;
import com.fendatix.changan.utils.PermissionUtils;
import com.fendatix.changan.utils.ViewFactories;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.fendatix.common.utils.android.ToastUtils;

import java.util.List;

/**
 * Acts as both the screen and the view interface that HelpPresenter reports to, so every show*
 * method below runs on this activity.
 */
public class MyCustomerServiceActivity extends DkBaseActivity<HelpForUserView, HelpPresenter> implements HelpForUserView {
    private CustomTitleView titleView;
    private GridLayout gridLayout;
    private GridViewForScrollView couponGrid;
    private RecyclerView recyclerView;
    private TextView phoneButton;
    private TextView onlineServiceButton;
    private TextView serviceTimeView;
    private TextView feedBackButton;
    /**
     * Created in initHelpList before the presenter is asked for data, so showHelpItems can always
     * call setItems on it.
     */
    HelpQuestionAdapter helpAdapter;
    /**
     * Stays null until showHelpItems delivers a list whose first entry has non-null children; it
     * is never rebuilt after that.
     */
    HelpChildAdapter childAdapter;
    /**
     * Null from creation until the first showHelpItems call.
     */
    private List<HelpForUserBean> helpList;

    /**
     * Uses the global context, so callers can build the intent without passing a Context; the
     * intent only names the target class.
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getContext(), MyCustomerServiceActivity.class);
    }


    /**
     * 构造intent参数
     *
     * @return Bundle
     */
    final Bundle buildParkBundle() {
        // Packs the current location under the keys recommendParkLat and recommendParkLon.
        Bundle bundle = new Bundle();

        bundle.putDouble("recommendParkLat", LocationHelper.getInstance().getCurrentLatLng().latitude);
        bundle.putDouble("recommendParkLon", LocationHelper.getInstance().getCurrentLatLng().longitude);
        return bundle;
    }

    private void bindClickListeners() {

        feedBackButton.setOnClickListener(v -> {
            startActivity(FeedbackActivity.newIntent());
        });
        // Dialling goes through callWorker, which opens the dialer with the app_mobile number.
        phoneButton.setOnClickListener(v -> {
            callWorker();
        });

        /**
         * 在线客服
         */
        onlineServiceButton.setOnClickListener(v -> {
            startActivity(new Intent(this, OnLineServiceWebActivity.class));
        });

    }

    private void initHelpList() {
        helpAdapter = new HelpQuestionAdapter(this);
        helpAdapter.setItems(helpList);
        // Selects index 1 when there are at least two categories, otherwise 0. When init calls
        // this, helpList is null, so the result is 0. A later showHelpItems only replaces the
        // items and leaves this selection as it is.
        helpAdapter.setSelectedPosition(helpList == null || helpList.size() <= 1 ? 0 : 1);
        couponGrid.setAdapter(helpAdapter);
        // The listener is given the activity so that choosing a category can act on this screen.
        helpAdapter.setOnChildSelectedListener(new HelpListLoadListener(this));
    }


    //初始化常见问题列表
    private void initChildList() {
        // The null check makes this run once. If the first result is empty or its first category
        // has no children, the adapter stays null, and a later showHelpItems with usable data
        // creates it then.
        if (childAdapter == null) {
            if (helpList != null && !helpList.isEmpty() && helpList.get(0).getChildrens() != null) {
                // Only the first category's children are listed here, whatever category is
                // selected in the grid.
                childAdapter = new HelpChildAdapter(this, helpList.get(0).getChildrens(), R.layout.custom_expand_view_item);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(childAdapter);
                childAdapter.setOnItemClickListener(new HelpItemClickListener(this));
            }
        }
    }

    private void initViews() {
        titleView = (CustomTitleView) findViewById(R.id.view_title);
        gridLayout = (GridLayout) findViewById(R.id.glGridLayout);
        couponGrid = (GridViewForScrollView) findViewById(R.id.flowRgCoupon);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        phoneButton = (TextView) findViewById(R.id.btnSubmit);
        onlineServiceButton = (TextView) findViewById(R.id.tvOnLineService);
        serviceTimeView = (TextView) findViewById(R.id.tvServiceTime);
        feedBackButton = (TextView) findViewById(R.id.feedBack);

        //初始化gridLayout
        ViewFactories.CustomerServiceItem vehicleOperateItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View vehicleOperateView = vehicleOperateItem.setIconResource(R.mipmap.icon_vehicle_operate).setTextAndColor("车辆操作", Color.parseColor("#404040")).getView();

        vehicleOperateView.setOnClickListener(new VehicleOperateClickListener(this));

        ViewFactories.CustomerServiceItem chargingPointItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View chargingPointView = chargingPointItem.setIconResource(R.mipmap.icon_chargingpoint).setTextAndColor("充电网点", Color.parseColor("#404040")).getView();

        chargingPointView.setOnClickListener(new ChargingMapClickListener(this));

        ViewFactories.CustomerServiceItem accidentReportItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View accidentReportView = accidentReportItem.setIconResource(R.mipmap.icon_accident_report).setTextAndColor("事故上报", Color.parseColor("#404040")).getView();
        accidentReportView.setOnClickListener(new ReportAccidentClickListener3(this));

        ViewFactories.CustomerServiceItem recommendParkItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View recommendParkView = recommendParkItem.setIconResource(R.mipmap.icon_recommand_state).setTextAndColor("推荐建点", Color.parseColor("#404040")).getView();
        recommendParkView.setOnClickListener(new AddParkClickListener(this));

        ViewFactories.CustomerServiceItem violationItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View violationView = violationItem.setIconResource(R.mipmap.icon_violation).setTextAndColor("违章处理", Color.parseColor("#404040")).getView();
        violationView.setOnClickListener(new MyAccidentClickListener(this));

        ViewFactories.CustomerServiceItem platformPaymentItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View platformPaymentView = platformPaymentItem.setIconResource(R.mipmap.icon_platform_payment).setTextAndColor("平台缴费", Color.parseColor("#404040")).getView();
        platformPaymentView.setOnClickListener(new PayedItemClickListener(this));

        ViewFactories.CustomerServiceItem userAgreementItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View userAgreementView = userAgreementItem.setIconResource(R.mipmap.icon_user_aggrement).setTextAndColor("用户协议", Color.parseColor("#404040")).getView();
        userAgreementView.setOnClickListener(new UserAgreementClickListener(this));

        ViewFactories.CustomerServiceItem electricTicketItem = ViewFactories.CustomerServiceItem.create(this, gridLayout);
        View electricTicketView = electricTicketItem.setIconResource(R.mipmap.icon_ticket).setTextAndColor("电子发票", Color.parseColor("#404040")).getView();
        electricTicketView.setOnClickListener(new MyCustomerServiceClickListener(this));

        // Tiles appear in the order they are added, not the order they were created:
        // userAgreementView comes before platformPaymentView.
        gridLayout.addView(vehicleOperateView);
        gridLayout.addView(chargingPointView);
        gridLayout.addView(accidentReportView);
        gridLayout.addView(recommendParkView);
        gridLayout.addView(violationView);
        gridLayout.addView(userAgreementView);
        gridLayout.addView(platformPaymentView);
        gridLayout.addView(electricTicketView);

    }

    /**
     * Opens the dialer with the app_mobile string resource as the number.
     */
    public void callWorker() {
        PublicIntentUtils.startActionIntent(MyCustomerServiceActivity.this, Intent.ACTION_DIAL,
                getResources().getString(R.string.app_mobile));
    }

    @Override
    public void showHelpText(String time) {
        // A null or empty time leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(time)) {
            serviceTimeView.setText(time);
        }
    }

     /**
      * An inner class, so each instance holds a reference to this activity.
      */
     class HelpChildAdapter extends SuperAdapter<HelpForUserBean> {

        public HelpChildAdapter(Context context, List<HelpForUserBean> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, HelpForUserBean bean) {
            // Rows whose name is null skip binding, so their text and arrow are not set.
            if (bean.getCname() != null) {
                holder.setText(R.id.txt_view, bean.getCname());
                holder.getView(R.id.arrow).setVisibility(View.VISIBLE);

            }
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters. Views must be found before listeners and adapters touch them, and
        // helpAdapter must exist before loadHelpList can lead to showHelpItems calling setItems.
        super.init(savedInstanceState);
        initViews();
        bindClickListeners();
        initHelpList();
        // The back icon finishes the screen with RESULT_OK instead of leaving the default result.
        titleView.setLeftButtonIcon(R.mipmap.icon_newback, view -> {
            setResult(Activity.RESULT_OK);
            MyCustomerServiceActivity.this.finish();
        });
        titleView.setTitle("我的客服");
        presenter.loadHelpList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {

        // Handles only request code 11. If every permission is granted, it opens the same dialer
        // as callWorker; otherwise it shows a short toast.
        if (11 == requestCode) {

            if (PermissionUtils.allGranted(grantResults)) {
                PublicIntentUtils.startActionIntent(MyCustomerServiceActivity.this, Intent.ACTION_DIAL,
                        getResources().getString(R.string.app_mobile));
            } else {

                ToastUtils.showToastS(MyCustomerServiceActivity.this, "无拨打电话的权限我们将无法为你服务!");
            }

        }
    }

    @Override
    public void showHelpItems(List<HelpForUserBean> result) {
        // The list is stored before initChildList, which reads helpList rather than the parameter.
        this.helpList = result;
        helpAdapter.setItems(result);
        initChildList();
    }

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected boolean useButter() {
        // Returns false, and the views are looked up by hand with findViewById in initViews.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_custom_service;
    }

    @Override
    public void showHelpAccount(UserAccountBean accountBean) {
        // Opens the freeze list with the deposit info taken from the returned account.
        startActivity(FreezeListActivity.createIntent(this, accountBean.getDepositInfo()));
    }

}
