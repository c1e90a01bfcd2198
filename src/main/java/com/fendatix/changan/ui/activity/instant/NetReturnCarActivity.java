/*
 * Screen that confirms returning a car over the network. init reads the order, ids and check flag
 * from the intent and binds the views, then refreshPage asks the presenter for the chosen return
 * point and a fee calculation. Presenter callbacks fill the return point, time and fee panels, or
 * leave the screen. The submit button either verifies the return (checkCarFlag 0) or submits it
 * with the fee message's publishId, and showResult picks the pay or order detail screen from the
 * returned opResult and paySta. initViews and most callbacks dereference orderDetail, so it must
 * arrive in the intent.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.instant.ReturnCarPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.adapter.ReturnCarFeeAdapter;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.view.instant.InstantCarReturnView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class NetReturnCarActivity extends DkBaseActivity<InstantCarReturnView, ReturnCarPresenter>
        implements InstantCarReturnView, View.OnClickListener {
    private CustomTitleView titleView;
    private TextView returnTimeText;
    private TextView returnPointText;
    private TextView sameText;
    private ImageView diffIcon;
    private TextView carNumText;
    private TextView carModelText;
    private ImageView exclamationIcon;
    private TextView rentalDurationText;
    private TextView rentalMileText;
    private TextView allPayText;
    private LinearLayout alreadyPayLayout;
    private RecyclerView payDetailsList;
    private TextView subtotalText;
    private ImageView refreshIcon;
    private TextView cancelButton;
    private TextView submitButton;
    private TextView reminderText;
    private TextView overtimeText;
    private TextView couponText;
    private TextView payTotalText;
    /**
     * Set to the device's current time each time park info is shown, so the displayed return time
     * is that moment.
     */
    private Calendar returnCalendar;
    private LinearLayout payDetailsLayout;
    private LinearLayout refreshLayout;
    private LinearLayout exclamationLayout;
    /**
     * Order id from the intent, 0 when the extra is missing; every request on this screen sends
     * it.
     */
    private long orderId;
    /**
     * Copied from orderDetail in refreshPage; while either one is 0, no fee calculation is
     * requested.
     */
    private double longitude, latitude;
    /**
     * returnPointId 0 means there is no parking point to load, and orderType defaults to 1.
     * checkCarFlag 0 hides the fee panels and sends submit through verification instead of a
     * direct return.
     */
    private int returnPointId, orderType, checkCarFlag;
    private InstantOrderDetailBean orderDetail;
    /**
     * Null until showUsingCarMessage runs; submitReturnCar reads its publishId.
     */
    private InstantUsingCarMessageBean usingCarMessage;
    /**
     * Rebuilt on every showUsingCarMessage call from that message's price list.
     */
    private ReturnCarFeeAdapter payDetailAdapter;

    /**
     * Returns false; this screen binds its own views with findViewById in initViews.
     */
    @Override
    protected boolean useButter() {
        return false;
    }

    @Override
    protected ReturnCarPresenter createPresenter() {
        return new ReturnCarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_return_car;
    }

    /**
     * The order matters. initViews reads the orderDetail that readIntentExtras fills, and
     * refreshPage changes layouts that initViews looks up, so swapping the calls dereferences
     * null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        readIntentExtras();
        initViews();
        refreshPage();
    }

    /**
     * Builds the verification request from the token, order id, order number and the order's own
     * coordinates, not the latitude and longitude fields. The request is sent only when
     * orderDetail is not null.
     */
    private void checkReturnCar() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("orderCode", orderDetail.getOrderNo());
        if (orderDetail != null) {
            map.put("latitude", orderDetail.getLat());
            map.put("longitude", orderDetail.getLon());
            getPresenter().verifyReturnCar(map);
        }

    }

    @Override
    public void showCheckReturnCar(InstantCheckReturnCar returnCar) {

    }

    /**
     * Status values are map entries whose text may be a decimal, so each is parsed as a double and
     * then cast to int; for example "2.0" becomes 2.0 and then 2. After the failure check, paySta
     * picks the next screen and this activity finishes, so Back does not return here.
     */
    @Override
    public void showResult(CommonResultBean resultBeen, long quit_od) {
        // opResult 2 is a failed return. With a failReason the reason is shown and handling stops.
        // With an empty or null reason, a generic tip is shown and handling also stops.
        if (!TextUtils.isEmpty(resultBeen.getData().get("opResult").toString()) && (int) Double.parseDouble(resultBeen.getData().get("opResult").toString()) == 2) {
            if (resultBeen.getData().get("failReason") == null || resultBeen.getData().get("failReason").equals("")) {
                showTipDialog("还车失败，请重新尝试");
                return;
            } else {
                showTipDialog(resultBeen.getData().get("failReason").toString());
                return;
            }
        }

        // paySta 0 and 1 both open the order detail for the intent's orderId. Any value outside 0
        // to 3 takes no action and leaves this screen open.
        if (!TextUtils.isEmpty(resultBeen.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBeen.getData().get("paySta").toString()) == 0) {
            startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            finish();
        } else if (!TextUtils.isEmpty(resultBeen.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBeen.getData().get("paySta").toString()) == 1) {
            startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            finish();
        } else if (!TextUtils.isEmpty(resultBeen.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBeen.getData().get("paySta").toString()) == 2) {
            // For paySta 2, an order of type 1 goes to the pay screen and any other type goes to
            // the order detail keyed by orderDetail's own id.
            if (orderDetail.getType() == 1) {
                startActivity(InstantOrderPayActivity.newIntent(orderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
            }
            finish();

        } else if (!TextUtils.isEmpty(resultBeen.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBeen.getData().get("paySta").toString()) == 3) {
            // paySta 3 also uses orderDetail's id, unlike the 0 and 1 branches, which use the
            // intent's orderId.
            startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
            finish();

        }
    }

    @Override
    public void showReturnPoint(RequestReturnPointBean pointBean) {

    }

    /**
     * publishId comes from usingCarMessage and is left out until showUsingCarMessage has run.
     * The coordinates are the ones refreshPage copied from the order.
     */
    private void submitReturnCar() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("orderCode", orderDetail.getOrderNo());
        // Both are 0 when no orderDetail was passed, because refreshPage copies them only from it.
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // The intent's order type, 1 by default.
        map.put("orderType", orderType);
        if (usingCarMessage != null) {
            map.put("publishId", usingCarMessage.getPublishId());
        }
        presenter.returnCar(map);
    }

    /**
     * Runs at start and whenever the refresh icon is tapped. It requests the parking point only
     * for a non-zero id, refreshes the coordinates from orderDetail, and requests the fee
     * calculation with those coordinates and the point id.
     */
    private void refreshPage() {
        if (returnPointId != 0) {
            presenter.loadParkingDot(returnPointId);
        }
        if (orderDetail != null) {

            latitude = orderDetail.getLat();
            longitude = orderDetail.getLon();
        }
        // A 0 in either coordinate counts as unknown, so no fee calculation is requested.
        if (latitude != 0 && longitude != 0) {
            presenter.calcReturnOrder(orderId, latitude, longitude, 1, 0, returnPointId);
        }
        // With checkCarFlag 0 the fee details and refresh row are hidden; any other value shows
        // both.
        if (checkCarFlag == 0) {
            payDetailsLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            payDetailsLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults when an extra is absent: point id 0, order id 0, order type 1, check flag 0 and
     * order detail null. A null intent leaves every field at its Java default of 0 or null.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        returnPointId = getIntent().getIntExtra("retPkId", 0);
        orderId = getIntent().getLongExtra("orderId", 0L);
        orderType = getIntent().getIntExtra("orderType", 1);
        checkCarFlag = getIntent().getIntExtra("isCheckCar", 0);
        orderDetail = getIntent().getParcelableExtra("orderDetailBean");
    }

    /**
     * Packs the extras that readIntentExtras reads back, so the key strings in both methods must
     * match. The parameter order is not the key order: orderType comes before orderId, and the
     * check flag comes last.
     */
    public static Intent buildIntent(int returnPointId, int orderType, long orderId, InstantOrderDetailBean orderDetail, int checkCarFlag) {
        Intent intent = new Intent(GlobalContext.getInstance(), NetReturnCarActivity.class);
        intent.putExtra("retPkId", returnPointId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderDetailBean", orderDetail);
        intent.putExtra("isCheckCar", checkCarFlag);
        return intent;
    }


    /**
     * Looks up every view, sends refresh, exclamation, cancel and submit clicks to onClick, and
     * sets the title bar actions. The subType and powerType checks at the end need a non-null
     * orderDetail.
     */
    private void initViews() {
        titleView = (CustomTitleView) findViewById(R.id.view_title);
        returnTimeText = (TextView) findViewById(R.id.tv_return_car_time);
        returnPointText = (TextView) findViewById(R.id.tv_return_car_point);
        sameText = (TextView) findViewById(R.id.tv_is_same);
        diffIcon = (ImageView) findViewById(R.id.iv_diff);
        carNumText = (TextView) findViewById(R.id.tv_car_num);
        carModelText = (TextView) findViewById(R.id.tv_car_model);
        exclamationIcon = (ImageView) findViewById(R.id.iv_exclamation_mark);
        rentalDurationText = (TextView) findViewById(R.id.tv_car_rental_duration);
        rentalMileText = (TextView) findViewById(R.id.tv_car_rental_mile);
        payDetailsList = (RecyclerView) findViewById(R.id.all_pay_details);
        allPayText = (TextView) findViewById(R.id.tv_all_pay);
        subtotalText = (TextView) findViewById(R.id.tv_subtotal);
        refreshIcon = (ImageView) findViewById(R.id.iv_refresh);
        cancelButton = (TextView) findViewById(R.id.btn_cancel_return_car);
        submitButton = (TextView) findViewById(R.id.btn_submit_return_car);
        reminderText = (TextView) findViewById(R.id.tv_reminder);
        overtimeText = (TextView) findViewById(R.id.tv_overtime);
        couponText = (TextView) findViewById(R.id.tv_coupon_reduction);
        payTotalText = (TextView) findViewById(R.id.tv_pay_total);
        alreadyPayLayout = (LinearLayout) findViewById(R.id.ll_already_pay);
        payDetailsLayout = (LinearLayout) findViewById(R.id.ll_pay_details);
        refreshLayout = (LinearLayout) findViewById(R.id.ll_refresh);
        exclamationLayout = (LinearLayout) findViewById(R.id.ll_exclamation);

        // The selected state lets the reminder text scroll if its layout uses marquee ellipsizing.
        reminderText.setSelected(true);
        refreshIcon.setOnClickListener(this);
        exclamationIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        exclamationLayout.setOnClickListener(this);

        titleView.setTitle("确认还车");
        titleView.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        titleView.setRightImageButton(R.mipmap.icon_home_customer_call_worker, view -> {
            // Customer service needs a logged-in user; when checkLogin returns false, nothing
            // opens.
            if (!RentalGuard.checkLogin(NetReturnCarActivity.this)) {
                return;
            }
            startActivity(MyCustomerServiceActivity.createIntent());
        });
        // subType 0 hides the total and the already-paid row. The else branch shows only the
        // total, so the row keeps its layout visibility.
        if (orderDetail.getSubType() == 0) {
            allPayText.setVisibility(View.GONE);
            alreadyPayLayout.setVisibility(View.GONE);

        } else {
            allPayText.setVisibility(View.VISIBLE);
        }
        // powerType 1 gets the blue plate background; every other value gets the green one.
        if (orderDetail.getPowerType() == 1) {
            carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
        } else {
            carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_green);
        }
    }

    /**
     * Fills the return point panel. The lot's id is compared with the order's estimated return
     * address: if they are equal, the icon and a matching note are shown; otherwise the icon is
     * hidden and a "differs" note appears in another color. The return time is stamped as now and
     * formatted as date, Chinese weekday and hour:minute.
     */
    private void updateParkInfo(ParkingDotDetailBean parkBean) {
        if (parkBean.getParkinglot().getCspId() == orderDetail.getEstiRetAddr()) {
            diffIcon.setVisibility(View.VISIBLE);
            sameText.setText("与下单时所选一致");
            sameText.setTextColor(getResources().getColor(R.color.txt_22));
        } else {
            diffIcon.setVisibility(View.GONE);
            sameText.setText("与预定还车点不同");
            sameText.setTextColor(getResources().getColor(R.color.txt_fa));
        }
        returnPointText.setText(parkBean.getParkinglot().getCspName());
        returnCalendar = Calendar.getInstance();
        returnTimeText.setText(
                DateTimeUtils.formatDate(returnCalendar.getTime(),
                        "yyyy-MM-dd") + " " +
                        "(周" + DateTimeUtils.getWeekChineseName(returnCalendar.get(Calendar.DAY_OF_WEEK)) + ") " +
                        DateTimeUtils.formatDate(returnCalendar.getTime(), "HH:mm"));
        carModelText.setText(orderDetail.getCarModelName());
        carNumText.setText(orderDetail.getCarNo());
    }

    /**
     * Stores the message for submitReturnCar, then fills in duration, mileage, total, price list,
     * balance, overtime, coupon and paid amount.
     */
    @Override
    public void showUsingCarMessage(InstantUsingCarMessageBean messageBean) {
        usingCarMessage = messageBean;
        // subType 0 shows the raw number with a minutes suffix; other subtypes use formatMinutes.
        if (orderDetail.getSubType() == 0) {
            rentalDurationText.setText(FormatUtils.doubleToString(messageBean.getTimeLen()) + "分钟");
        } else {
            rentalDurationText.setText(FormatUtils.formatMinutes(messageBean.getTimeLen()));
        }
        rentalMileText.setText(FormatUtils.formatTwoDecimals(messageBean.getMileage()) + "公里");
        allPayText.setText("总计：" + FormatUtils.formatTwoDecimals(messageBean.getTotal()) + "元");
        payDetailAdapter = new ReturnCarFeeAdapter(this, messageBean.getPriceList(), R.layout.recycler_return_car_all_pay_detail_item);
        // A new adapter and layout manager are set on every call, replacing the previous list.
        payDetailsList.setLayoutManager(new LinearLayoutManager(this));
        payDetailsList.setAdapter(payDetailAdapter);
        // The balance is total minus amount already paid, shown as 0 when negative. For example,
        // total 30 and paid 45 give -15, shown as 0; total 50 and paid 20 give 30, shown to two
        // decimals.
        if (messageBean.getTotal() - messageBean.getPayTotal() < 0) {
            subtotalText.setText("0");
        } else {
            subtotalText.setText(FormatUtils.formatTwoDecimals(messageBean.getTotal() - messageBean.getPayTotal()));
        }
        if (messageBean.isOver()) {
            overtimeText.setVisibility(View.VISIBLE);
        } else {
            overtimeText.setVisibility(View.GONE);

        }
        // The coupon line appears only for a positive reduction.
        if (messageBean.getPayCoupon() > 0) {

            couponText.setVisibility(View.VISIBLE);
            couponText.setText("（优惠券减免" + FormatUtils.formatTwoDecimals(messageBean.getPayCoupon()) + "元）");
        } else {
            couponText.setVisibility(View.GONE);
        }
        payTotalText.setText(FormatUtils.formatTwoDecimals(messageBean.getPayTotal()) + "元");
    }

    @Override
    public void showNoData() {
        // Opens the cancel-order screen with the order number, point type and type, passes 3 as
        // the check condition, then closes this screen.
        startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(this.orderId, orderType, 3, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
        finish();
    }

    @Override
    public void showParkingDotDetail(ParkingDotDetailBean parkBean) {
        updateParkInfo(parkBean);
    }

    @Override
    public void showCountdown(long last) {
        // Passes the countdown value straight to the presenter's order state load, together with
        // the order id and type.
        presenter.loadOrderState(orderId, last, orderType);
    }

    @Override
    public void showServicePrice(InstantCarServicePriceBean servicePriceBean) {

    }

    @Override
    public void showReturnCarInfo(ReturnCarInfoBean carInfoBean) {

    }

    @Override
    public void showAutoParkLots(ArrayList<InstantAutoParkLotBean> parkLots, String msg, boolean isSuggestion) {

    }

    @Override
    public void onReturnSuccess() {

    }

    /**
     * Shared handler for the views registered in initViews; any other id falls through with no
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:
                refreshPage();
                break;
            case R.id.ll_exclamation:
            // The exclamation row and the exclamation icon both request protocol 5.
            case R.id.iv_exclamation_mark:
                presenter.loadProtocol(5);
                break;
            case R.id.btn_cancel_return_car:
                finish();
                break;
            case R.id.btn_submit_return_car:
                // checkCarFlag 0 verifies through checkReturnCar first; any other value submits
                // the return at once.
                if (checkCarFlag == 0) {
                    checkReturnCar();
                } else {
                    submitReturnCar();
                }

                break;
        }
    }

    /**
     * A single-button alert whose button closes the current dialog; showResult uses it for failed
     * returns.
     */
    private void showTipDialog(String tips) {
        DialogHelper.showSingleButtonAlertDialog(this, "提示", tips, "我知道了", v -> {
            DialogHelper.dismissCurrentDialog();
        });
    }

    @Override
    public void dismissDialog() {

    }


}
