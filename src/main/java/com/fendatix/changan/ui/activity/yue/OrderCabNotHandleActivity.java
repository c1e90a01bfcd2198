/*
 * Shows a special-car order that is still pending: driver, car, route, and start and finish times,
 * all from one SpecialsOrderBean. newIntent puts the bean into the launch intent. init takes the
 * bean from saved state when the activity is recreated, and from the intent otherwise.
 * onSaveInstanceState writes the bean back under the same key, so restoring depends on that shared
 * key. Clicks on the phone and complaint views open the dialer.
 */
package com.fendatix.changan.ui.activity.yue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
 * 专车订车详情    未处理的
 */

public class OrderCabNotHandleActivity extends DkBaseActivity implements View.OnClickListener {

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

    @Bind(R.id.order_from_nothandle)
    TextView orderFrom;

    @Bind(R.id.order_to_nothandle)
    TextView orderTo;

    @Bind(R.id.order_startTime_nothandle)
    TextView orderStartTime;

    @Bind(R.id.order_toTime_nothandle)
    TextView orderToTime;

    /**
     * The order being shown. It is assigned in init and written out in onSaveInstanceState.
     */
    SpecialsOrderBean orderBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fills the same driver, car, route and time views as the detail screen, but without fee,
     * duration or distance.
     */
    private void fillOrderViews() {
        driverName.setText(orderBean.getDriverName() + "  ·  ");
        driverNumber.setText(orderBean.getDriverCarNumber());
        carColor.setText(orderBean.getDriverCarColor());
        carTypeInfo.setText(orderBean.getCarTypeInfo());
        // The avatar is requested only for a non-empty URL. The placeholder shows while loading,
        // and the image is cropped to fit and cut to a circle.
        if (!TextUtils.isEmpty(orderBean.getDriverImage())) {
            Picasso.with(this).load(orderBean.getDriverImage())
                    .placeholder(R.mipmap.icon_temp_driver).fit().centerCrop().transform(new CircleTransform()).into(cab_view_avatar);
        }
        orderFrom.setText(orderBean.getFromAddr());
        orderTo.setText(orderBean.getToAddr());
        // Times are epoch milliseconds turned into a Date and formatted as month, day and 24-hour
        // time.
        orderStartTime.setText(DateTimeUtils.formatDate(new Date(orderBean.getStartTime()), "MM月dd日 HH:mm"));
        orderToTime.setText(DateTimeUtils.formatDate(new Date(orderBean.getFinishTime()), "MM月dd日 HH:mm"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_cab_not_handle;
    }

    /**
     * Uses the application context, so the intent carries only the target class and the bean under
     * the key that init expects.
     */
    public static Intent newIntent(SpecialsOrderBean bean) {
        Intent intent = new Intent(GlobalContext.getInstance(), OrderCabNotHandleActivity.class);
        intent.putExtra("specialsOrderBean", bean);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Any non-null saved state is read without a key check. This works because
        // onSaveInstanceState stores the bean under this key.
        if (savedInstanceState != null) {
            orderBean = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            orderBean = getIntent().getParcelableExtra("specialsOrderBean");
        }
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new OrderCabNotHandleBackClickListener(this));
        mTitle.setTitle("待处理");
        // orderBean must be set before the views are filled, since every view's text comes from
        // it.
        fillOrderViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the bean so that init can restore it after recreation without needing the intent.
        outState.putParcelable("specialsOrderBean", orderBean);
    }



    @OnClick({R.id.cab_driverPhone, R.id.complaint_nothandle})
    @Override
    public void onClick(View v) {
        // Both cases pass ACTION_DIAL. The driver's number is prefixed with tel:, while the
        // complaint number is taken unchanged from a string resource.
        switch (v.getId()) {
            case R.id.cab_driverPhone://拨打司机电话
                PublicIntentUtils.startActionIntent(getViewContext(), Intent.ACTION_DIAL, "tel:" + orderBean.getDriverMobile());
                break;
            case R.id.complaint_nothandle://投诉售后
                PublicIntentUtils.startActionIntent(getViewContext(), Intent.ACTION_DIAL, getResources().getString(R.string.app_mobile));
                break;
        }
    }
}
