/*
 * Shows the details of a special-car order: driver, car, route, start and finish times, duration,
 * distance and fee, all read from one SpecialsOrderBean. Callers build the launch intent with
 * newIntent, which stores the bean as an extra. init reads the bean back, preferring a copy under
 * the same key in saved state, then sets up the title bar and fills the views. Two click targets
 * open the phone dialer, one with the driver's number and one with the app's service number.
 */
package com.fendatix.changan.ui.activity.yue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * 专车订车详情
 */
public class OrderCabDetailActivity extends DkBaseActivity implements View.OnClickListener{

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.cab_view_avatar)
    ImageView cab_view_avatar;

    @Bind(R.id.cab_carTypeInfo)
    TextView carTypeInfo;

    @Bind(R.id.cab_driverName)
    TextView driverName;

    @Bind(R.id.cab_driverNumber)
    TextView driverNumber;

    @Bind(R.id.cab_carColor)
    TextView carColor;

    @Bind(R.id.cab_driverPhone)
    ImageButton driverPhone;

    @Bind(R.id.order_from)
    TextView orderFrom;

    @Bind(R.id.order_to)
    TextView orderTo;

    @Bind(R.id.order_startTime)
    TextView orderStartTime;

    @Bind(R.id.order_toTime)
    TextView orderToTime;

    @Bind(R.id.order_fee)
    TextView orderFee;

    @Bind(R.id.order_duration)
    TextView orderDuration;

    @Bind(R.id.order_kilo)
    TextView orderKilo;
    @Bind(R.id.ll_route_detail)
    LinearLayout Route_detail;

    /**
     * The order being shown. It is set in init before fillOrderViews runs and is read again on
     * each click, so the dial action uses the driver number from this bean.
     */
    SpecialsOrderBean orderBean;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the screen only displays the bean it was launched with.
        return null;
    }


    //填充专车信息
    private void fillOrderViews() {
        // A spaced middle dot is appended after the driver name as a separator.
        driverName.setText(orderBean.getDriverName() + "  ·  ");
        driverNumber.setText(orderBean.getDriverCarNumber());
        carColor.setText(orderBean.getDriverCarColor());
        carTypeInfo.setText(orderBean.getCarTypeInfo());
        // The avatar is requested only for a non-empty image URL. Picasso shows the placeholder
        // while loading, scales the image to fill the view, crops it and cuts it to a circle.
        if(!TextUtils.isEmpty(orderBean.getDriverImage())){
            Picasso.with(this).load(orderBean.getDriverImage())
                    .placeholder(R.mipmap.icon_temp_driver).fit().centerCrop().transform(new CircleTransform()).into(cab_view_avatar);
        }
        orderFrom.setText(orderBean.getFromAddr());
        orderTo.setText(orderBean.getToAddr());
        // Both times are passed to Date as epoch milliseconds and shown as month and day plus
        // 24-hour time.
        orderStartTime.setText(DateTimeUtils.formatDate(new Date(orderBean.getStartTime()), "MM月dd日 HH:mm"));
        orderToTime.setText(DateTimeUtils.formatDate(new Date(orderBean.getFinishTime()), "MM月dd日 HH:mm"));
        // Duration and distance get their units appended, so a duration of 25 becomes 25分钟.
        orderDuration.setText(orderBean.getDuration() + "分钟");
        orderKilo.setText(orderBean.getKilo() + "公里");
        // The fee string resource is used as a format pattern, with the third-party fee as its
        // argument.
        orderFee.setText(String.format(getResources().getString(R.string.cab_total_fee_detail), orderBean.getThirdFee()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_order_cab_detail;
    }

    /**
     * Builds the launch intent from the application context and stores the bean under the key that
     * init reads back. The caller is responsible for starting it.
     */
    public static Intent newIntent(SpecialsOrderBean bean){
        Intent intent = new Intent(GlobalContext.getInstance(),OrderCabDetailActivity.class);
        intent.putExtra("specialsOrderBean",bean);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A bean found under this key in saved state takes precedence. Otherwise the bean passed
        // in the launch intent is used.
        if (savedInstanceState != null && savedInstanceState.containsKey("specialsOrderBean")) {
            orderBean = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            orderBean = getIntent().getParcelableExtra("specialsOrderBean");
        }
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,new DetailBackClickListener(this));
        mTitle.setTitle("我的行程");
        // The views are filled last, once orderBean is set, because every value comes from it.
        fillOrderViews();
    }


    @OnClick({R.id.cab_driverPhone, R.id.complaint_tv})
    @Override
    public void onClick(View v) {
        // Both handled cases pass ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing the call.
        switch (v.getId()) {
            case R.id.cab_driverPhone:
                // The driver's number gets the tel: scheme prefix. The complaint case passes the
                // resource string unchanged.
                PublicIntentUtils.startActionIntent(getViewContext(),Intent.ACTION_DIAL, "tel:" + orderBean.getDriverMobile());
                break;
            case R.id.complaint_tv://投诉专车
                // 弹出拨打电话对话框
                PublicIntentUtils.startActionIntent(getViewContext(),Intent.ACTION_DIAL, getResources().getString(R.string.app_mobile));
                break;
            case R.id.btnSubmit:

                break;
        }
    }

}
