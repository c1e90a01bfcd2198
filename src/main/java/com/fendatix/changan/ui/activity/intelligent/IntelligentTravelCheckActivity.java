/*
 * Confirms a ride on a specific vehicle. init sets the title and back button and calls
 * presenter.fetchRoutes with the "carId" extra. showCarList fills in the plate, model and current
 * point from the first car, and stores vehicleId and seatCount. The seat count sizes the picker
 * that buildSeatOptions builds, the choice is kept in peopleCount, and doConfirm sends vehicleId
 * and peopleCount to the presenter. On success showOrderForSure posts the order id and a
 * screen-name event and closes; on error the message is shown and the screen closes.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.OrderForSureBean;
import com.fendatix.changan.bean.SimpleWheelViewData;
import com.fendatix.changan.event.StringHolder;
import com.fendatix.changan.intelligent.RouteCarPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.PopupDialogs;
import com.fendatix.changan.view.intelligent.IntelligentOrderView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.WheelEntry;
import com.fendatix.common.support.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

public class IntelligentTravelCheckActivity extends DkBaseActivity<IntelligentOrderView, RouteCarPresenter> implements IntelligentOrderView {
    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.carNumber)
    TextView carNumber;
    @Bind(R.id.carStyle)
    TextView carStyle;
    @Bind(R.id.startState)
    TextView startState;
    @Bind(R.id.peopleNum)
    TextView peopleNum;
    @Bind(R.id.selectNum)
    TextView selectNum;


    /**
     * Passenger count as a one-digit string; it stays null until the picker has been used, which
     * blocks submission.
     */
    private String peopleCount;
    private String vehicleId;
    /**
     * Seats available on the shown car. It stays 0 until showCarList sets it, and 0 yields the
     * three-entry picker.
     */
    private int seatCount;

    private void doConfirm() {

        // With no count chosen, the user is prompted to pick one instead of the order being
        // confirmed.
        if (peopleCount == null)
            toastL("请选择上车人数");
        else {
            presenter.confirmOrder(vehicleId, peopleCount);
        }

    }

    /**
     * Size 1 gives one entry and size 2 gives two. Any other size, including 0 or values above 3,
     * gives three entries, for 1, 2 and 3 people.
     */
    public static List<WheelEntry> buildSeatOptions(int size) {

        List<WheelEntry> entryList = new ArrayList<>();
        SimpleWheelViewData wheelViewData;
        if (size == 1) {
            wheelViewData = new SimpleWheelViewData("1人", "1");
            entryList.add(wheelViewData);

        } else if (size == 2) {
            wheelViewData = new SimpleWheelViewData("1人", "1");
            SimpleWheelViewData wheelViewData1 = new SimpleWheelViewData("2人", "2");
            entryList.add(wheelViewData);
            entryList.add(wheelViewData1);

        } else {
            SimpleWheelViewData wheelViewData2 = new SimpleWheelViewData("3人", "3");
            wheelViewData = new SimpleWheelViewData("1人", "1");
            SimpleWheelViewData wheelViewData1 = new SimpleWheelViewData("2人", "2");

            entryList.add(wheelViewData);
            entryList.add(wheelViewData1);
            entryList.add(wheelViewData2);
        }


        return entryList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected RouteCarPresenter createPresenter() {
        return new RouteCarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_travel_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("确认信息");
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        Intent intent = getIntent();
        String carId = intent.getStringExtra("carId");
        String routeName = intent.getStringExtra("routeName");
        presenter.fetchRoutes(carId);

    }

    @OnClick({R.id.btnSubmit, R.id.selectNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                doConfirm();
                break;
            case R.id.selectNum:

                PopupDialogs.showAreaPicker(this, R.layout.fragment_intelligent_travel, "您是几人乘车", buildSeatOptions(seatCount), entry -> {
                    selectNum.setText(entry.getText());
                    // Takes the label's first character as the count, so "2人" becomes "2"; this
                    // relies on every label starting with a single digit.
                    peopleCount = entry.getText().substring(0, 1);
                });

                break;
        }

    }

    @Override
    public void showOrderDetail(IntelligentOrderInfoBean orderInfoBean) {

    }

    @Override
    public void showCarList(List<IntelligentCarInfoBean> carInfoBeen) {
        // A null or empty list leaves the fields and vehicleId unchanged; only the first car is
        // used.
        if (carInfoBeen != null && !carInfoBeen.isEmpty()) {
            IntelligentCarInfoBean intelligentCarInfoBean = carInfoBeen.get(0);
            carNumber.setText(intelligentCarInfoBean.getPlateNo());
            carStyle.setText(intelligentCarInfoBean.getCarModels());
            startState.setText(intelligentCarInfoBean.getCurrentPointName());
            vehicleId = intelligentCarInfoBean.getVehicleId();
            // getAvailableSeats must return a decimal integer string, otherwise parseInt throws
            // NumberFormatException.
            seatCount = Integer.parseInt(intelligentCarInfoBean.getAvailableSeats());
        }
    }

    @Override
    public void showOrderForSure(OrderForSureBean orderForSureBean) {
        final String orderId = orderForSureBean.getOrderId();
        // Posts the new order id, then a string naming the status screen, and then closes this
        // screen.
        EventBusHelper.post(new StringHolder(orderId));
        EventBusHelper.post("IntelligentTravelStatusActivity");
        finish();

    }

    @Override
    public void showErrorMessage(String message) {
        // Any error message closes the screen after it is shown.
        toastL(message);
        finish();
    }

}
