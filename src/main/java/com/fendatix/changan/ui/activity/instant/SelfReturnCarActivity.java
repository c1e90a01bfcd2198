/*
 * Drives a self-service car return screen. It reads the order, its candidate parking lots and
 * flags from the launch Intent, finds the views by hand and fills a selectable list of return
 * lots. Picking a lot sends a pricing request through the presenter, and the InstantCarReturnView
 * callbacks then fill the fees (showUsingCarMessage), replace the lot list (showAutoParkLots) or
 * route to the next screen (showResult). Submitting needs a selected lot and a photo taken through
 * TakePhotoActivity; the two are uploaded together through SelfReturnCarUploadListener. The
 * callbacks share state through fields such as parkLotList, selectedParkLot, photoPath and
 * lat/lon, so init must read the extras before it builds the views and the screen.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.instant.ReturnCarPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.adapter.ReturnCarFeeAdapter;
import com.fendatix.changan.ui.adapter.SelfReturnAddressAdapter;
import com.fendatix.changan.ui.dialog.InstantReturnCarNoLocationDialog;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.InstantCarReturnView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.alrano.photopicker.intent.PhotoPreviewIntent;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * Description:瞬时 自助还车界面
 * PackageName:com.fendatix.changan.ui.activity.instant
 */
public class SelfReturnCarActivity
        extends DkBaseActivity<InstantCarReturnView, ReturnCarPresenter>
        implements InstantCarReturnView, View.OnClickListener {


    /**
     * Every id looked up in initViews must exist in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_return_car;
    }

    /**
     * Returns false; this class binds its own views with findViewById in initViews.
     */
    @Override
    protected boolean useButter() {
        return false;
    }


    /**
     * 刷新还车界面
     */
    private void refreshReturnView() {
        // Rebuilds the screen from orderDetailBean and parkLotList. It runs once from init and
        // again each time showAutoParkLots replaces the lots, so each run resets the header text
        // and hides the fee area. The coordinates are copied here because init tests them right
        // after this call.
        if (orderDetailBean != null) {
            lat = orderDetailBean.getLat();
            lon = orderDetailBean.getLon();
        }
        llCarAndPayDetails.setVisibility(View.GONE);
        // The return time shown is the moment the screen was built, not the later submit time:
        // date, then the weekday name in parentheses, then hour:minute.
        calendar = Calendar.getInstance();
        returnTimeText.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd") + " (周" + DateTimeUtils.getWeekChineseName(calendar.get(Calendar.DAY_OF_WEEK)) + ") " + DateTimeUtils.formatDate(calendar.getTime(), "HH:mm"));
        // subType 0 hides the total and the already-paid block. Any other value shows the total
        // and leaves llAlreadyPay as it was.
        if (orderDetailBean.getSubType() == 0) {
            allPayText.setVisibility(View.GONE);
            llAlreadyPay.setVisibility(View.GONE);
        } else {
            allPayText.setVisibility(View.VISIBLE);
        }
        // powerType 1 picks the blue plate background; every other value gets green.
        if (orderDetailBean.getPowerType() == 1) {
            carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
        } else {
            carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_green);
        }
        carModelText.setText(orderDetailBean.getCarModelName());
        carNumText.setText(orderDetailBean.getCarNo());
        returnPointText.setText("请从下方选择");
        returnPointText.setTextColor(Color.parseColor("#8A8A8A"));
        // A fresh adapter is made on each rebuild, so the list shows the current contents of
        // parkLotList.
        addressAdapter = new SelfReturnAddressAdapter(this, parkLotList);
        // Single-choice toggle: tapping a different row clears the adapter's currently selected
        // row and selects the tapped one, and tapping the selected row flips its flag. For
        // example, with row 0 selected, tapping row 2 clears row 0 and sets row 2.
        addressAdapter.setOnItemClickListener(position -> {
            if (position != addressAdapter.getSelectedPosition()) {
                parkLotList.get(addressAdapter.getSelectedPosition()).setSelect(false);
                parkLotList.get(position).setSelect(true);
            } else {
                if (parkLotList.get(position).isSelect()) {
                    parkLotList.get(position).setSelect(false);
                } else {
                    parkLotList.get(position).setSelect(true);
                }
            }
            addressAdapter.updateData(parkLotList);
            // A selected lot goes into the header and triggers a pricing request for that lot. The
            // fee area then shows, and the itemised fees and refresh row show only when isCheckCar
            // is nonzero.
            if (parkLotList.get(position).isSelect()) {
                returnPointText.setText(parkLotList.get(position).getParkinglotName());
                returnPointText.setTextColor(Color.parseColor("#404040"));
                selectedParkLot = parkLotList.get(position);
                // parkinglot is a string. If it does not parse, parkLotId keeps its previous value
                // (0 before any successful parse), and the pricing request below still sends it.
                try {
                    parkLotId = Integer.valueOf(selectedParkLot.getParkinglot());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                presenter.calcReturnOrder(orderId, lat, lon, 1, 0, parkLotId);
                llTakePhoto.setVisibility(View.VISIBLE);
                llCarAndPayDetails.setVisibility(View.VISIBLE);
                if (isCheckCar == 0) {
                    llPayDetails.setVisibility(View.GONE);
                    llRefresh.setVisibility(View.GONE);
                } else {
                    llPayDetails.setVisibility(View.VISIBLE);
                    llRefresh.setVisibility(View.VISIBLE);
                }
            } else {
                // Deselecting clears selectedParkLot, which makes submit refuse with a toast, and
                // hides the photo and fee sections.
                returnPointText.setText("请从下方选择");
                returnPointText.setTextColor(Color.parseColor("#8A8A8A"));
                selectedParkLot = null;
                llTakePhoto.setVisibility(View.GONE);
                llCarAndPayDetails.setVisibility(View.GONE);
            }
        });
        returnAddressList.setLayoutManager(new LinearLayoutManager(this));
        ViewGroup.LayoutParams layoutParams = returnAddressList.getLayoutParams();
        // Two or more lots cap the height at 160dp; fewer get 80dp per lot, so one lot gives 80dp
        // and an empty list 0dp.
        if (parkLotList.size() >= 2) {
            layoutParams.height = DimensUtils.dp2px(this, 160);
        } else {
            layoutParams.height = DimensUtils.dp2px(this, 80 * parkLotList.size());
        }
        returnAddressList.setLayoutParams(layoutParams);
        returnAddressList.setAdapter(addressAdapter);
    }


    /**
     * 标准Intent
     *
     * @param orderId            订单ID
     * @param orderType          用车类型
     * @param isCheckCar         是否获取还车点设备
     * @param parkLots           获取还车点
     * @param orderDetailBean    订单详情
     * @return 启动本界面的Intent
     */
    public static Intent newIntent(long orderId, int orderType, int isCheckCar, ArrayList<InstantAutoParkLotBean> parkLots, InstantOrderDetailBean orderDetailBean) {
        // Uses the application context, so any caller can build it without an Activity. The keys
        // here must match those read in readIntentExtras.
        Intent intent = new Intent(GlobalContext.getInstance(), SelfReturnCarActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isCheckCar", isCheckCar);
        intent.putParcelableArrayListExtra("instantAutoParkLotBeanArrayList", parkLots);
        intent.putExtra("orderDetailBean", orderDetailBean);
        return intent;
    }


    /**
     * 读取Extras
     */
    private void readIntentExtras() {
        // Absent extras default to orderId 0, orderType 1 and isCheckCar 0. parkLotList and
        // orderDetailBean have no default, and callers must supply both because refreshReturnView
        // reads them directly.
        orderId = getIntent().getLongExtra("orderId", 0);//订单ID
        orderType = getIntent().getIntExtra("orderType", 1);//用车类型
        isCheckCar = getIntent().getIntExtra("isCheckCar", 0);//是否获取还车点设备
        parkLotList = getIntent().getParcelableArrayListExtra("instantAutoParkLotBeanArrayList");//获取还车点
        orderDetailBean = getIntent().getParcelableExtra("orderDetailBean");//订单详情
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        // Must run before refreshReturnView and before any presenter callback, since those write
        // into the views found here.
        titleView = (CustomTitleView) findViewById(R.id.view_title);
        titleView.setTitle("确认还车");
        titleView.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        titleView.setRightImageButton(R.mipmap.icon_home_customer_call_worker,
                view -> {
                    // Customer service opens only when RentalGuard.checkLogin returns true.
                    if (RentalGuard.checkLogin(this)) {
                        startActivity(MyCustomerServiceActivity.createIntent());
                    }
                });
        // No lot is selected at start, so submit is blocked until the user picks one.
        selectedParkLot = null;
        llTakePhoto = (LinearLayout) findViewById(R.id.ll_take_photo);
        returnTimeText = (TextView) findViewById(R.id.tv_return_car_time);
        returnPointText = (TextView) findViewById(R.id.tv_return_car_point);
        carNumText = (TextView) findViewById(R.id.tv_car_num);
        carModelText = (TextView) findViewById(R.id.tv_car_model);
        ivExclamationMark = (ImageView) findViewById(R.id.iv_exclamation_mark);
        rentalDurationText = (TextView) findViewById(R.id.tv_car_rental_duration);
        rentalMileText = (TextView) findViewById(R.id.tv_car_rental_mile);
        payDetailsList = (RecyclerView) findViewById(R.id.all_pay_details);
        returnAddressList = (RecyclerView) findViewById(R.id.all_return_car_address);
        allPayText = (TextView) findViewById(R.id.tv_all_pay);
        subtotalText = (TextView) findViewById(R.id.tv_subtotal);
        ivRefresh = (ImageView) findViewById(R.id.iv_refresh);
        cancelReturnButton = (TextView) findViewById(R.id.btn_cancel_return_car);
        submitReturnButton = (TextView) findViewById(R.id.btn_submit_return_car);
        ivGoTakePhoto = (ImageView) findViewById(R.id.iv_go_take_photo);
        flPhoto = (FrameLayout) findViewById(R.id.fl_show_photo);
        ivShowPhoto = (ImageView) findViewById(R.id.iv_show_photo);
        ivDeletePhoto = (ImageView) findViewById(R.id.iv_delete_photo);
        overtimeText = (TextView) findViewById(R.id.tv_overtime);
        couponReductionText = (TextView) findViewById(R.id.tv_coupon_reduction);
        payTotalText = (TextView) findViewById(R.id.tv_pay_total);
        llAlreadyPay = (LinearLayout) findViewById(R.id.ll_already_pay);
        llCarAndPayDetails = (LinearLayout) findViewById(R.id.ll_car_and_pay_details);
        llPayDetails = (LinearLayout) findViewById(R.id.ll_pay_details);
        llRefresh = (LinearLayout) findViewById(R.id.ll_refresh);
        // Needs ivGoTakePhoto and flPhoto found above. It starts in the no-photo state, and the
        // whole photo row stays hidden until a lot is chosen.
        updatePhotoState(0);
        llTakePhoto.setVisibility(View.GONE);
        reminderText = (TextView) findViewById(R.id.tv_reminder);
        selfReturnReminderText = (TextView) findViewById(R.id.tv_self_return_car_reminder);
        llExclamation = (LinearLayout) findViewById(R.id.ll_exclamation);
        // A TextView with marquee ellipsizing scrolls only while it is selected, so both reminder
        // texts are marked selected.
        reminderText.setSelected(true);
        selfReturnReminderText.setSelected(true);

        // All these controls share onClick, which dispatches on the view id.
        ivExclamationMark.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        cancelReturnButton.setOnClickListener(this);
        submitReturnButton.setOnClickListener(this);
        ivGoTakePhoto.setOnClickListener(this);
        ivDeletePhoto.setOnClickListener(this);
        ivShowPhoto.setOnClickListener(this);
        llExclamation.setOnClickListener(this);
    }


    /**
     * 是否拍照完成
     *
     * @param position 1 表示已拍照，显示照片
     */
    private void updatePhotoState(int position) {
        // Only 1 means a photo exists. Any other value, including the 0 used at start and on
        // delete, shows the take-photo icon. The icon and the preview frame always have opposite
        // visibility.
        ivGoTakePhoto.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        flPhoto.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * 提示框
     *
     * @param message 提示内容
     */
    private void showTipDialog(String message) {
        // The single button only dismisses the dialog; nothing else follows.
        DialogHelper.showSingleButtonAlertDialog(this, "提示", message, "我知道了", v -> DialogHelper.dismissCurrentDialog());
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Order matters: extras first, then the views, then the screen that reads both.
        readIntentExtras();
        initViews();
        refreshReturnView();
        // The coordinate lookup runs only when both lat and lon are nonzero. Otherwise the user
        // sees only the lots passed in the Intent.
        if (lat != 0 && lon != 0) {
            // Results arrive in showAutoParkLots, which refills parkLotList in place and
            // rebuilds the view.
            presenter.calcOrder(orderId, lat, lon, 1);
        }
    }

    @Override
    protected ReturnCarPresenter createPresenter() {
        return new ReturnCarPresenter();
    }

    /**
     * Left empty; this screen does not react to this callback.
     */
    @Override
    public void showReturnPoint(RequestReturnPointBean returnPointBean) {

    }

    @Override
    public void showAutoParkLots(ArrayList<InstantAutoParkLotBean> parkLots, String msg, boolean isHaveParkingLot) {
        // The dialog is created on first use and reused on later calls.
        if (noLocationDialog == null) {
            noLocationDialog = new InstantReturnCarNoLocationDialog(this);
        }
        // With no lot available, the current list stays and the dialog offers customer service,
        // subject to the login check.
        if (!isHaveParkingLot) {
            noLocationDialog.setCallback(() -> {
                if (RentalGuard.checkLogin(this)) {
                    startActivity(MyCustomerServiceActivity.createIntent());
                }
            });
            noLocationDialog.showDialog();
        } else {
            // Refills the same list object from the Intent, so it must be non-null. The rebuild
            // after it resets the header text and the fee area.
            parkLotList.clear();
            parkLotList.addAll(parkLots);
            refreshReturnView();
        }
    }

    @Override
    public void showReturnCarInfo(ReturnCarInfoBean returnCarInfoBean) {

    }

    @Override
    public void showParkingDotDetail(ParkingDotDetailBean parkingDotDetailBean) {

    }

    @Override
    public void onReturnSuccess() {

    }


    @Override
    public void showUsingCarMessage(InstantUsingCarMessageBean usingCarMessageBean) {
        // Keeps the fee data and fills the fee section; orderDetailBean must already be set.
        usingCarMessage = usingCarMessageBean;
        // subType 0 shows the duration in minutes. Otherwise it is shown to two decimals with no
        // unit.
        if (orderDetailBean.getSubType() == 0) {
            rentalDurationText.setText(FormatUtils.doubleToString(usingCarMessageBean.getTimeLen()) + "分钟");
        } else {
            rentalDurationText.setText(FormatUtils.formatTwoDecimals(usingCarMessageBean.getTimeLen()));
        }
        rentalMileText.setText(FormatUtils.formatTwoDecimals(usingCarMessageBean.getMileage()) + "公里");
        allPayText.setText("总计：" + FormatUtils.formatTwoDecimals(usingCarMessageBean.getTotal()) + "元");
        // A new fee adapter is attached on every call, so repeated pricing replaces the list
        // instead of appending to it.
        priceAdapter = new ReturnCarFeeAdapter(this, usingCarMessageBean.getPriceList(), R.layout.recycler_return_car_all_pay_detail_item);
        payDetailsList.setLayoutManager(new LinearLayoutManager(this));
        payDetailsList.setAdapter(priceAdapter);
        // The subtotal is the total minus the amount already paid, floored at zero. For example,
        // total 30.5 and paid 40 shows "0", while total 30.5 and paid 20 shows 10.5 to two
        // decimals.
        if (usingCarMessageBean.getTotal() - usingCarMessageBean.getPayTotal() < 0) {
            subtotalText.setText("0");
        } else {
            subtotalText.setText(FormatUtils.formatTwoDecimals(usingCarMessageBean.getTotal() - usingCarMessageBean.getPayTotal()));
        }
        if (usingCarMessageBean.isOver()) {
            overtimeText.setVisibility(View.VISIBLE);
        } else {
            overtimeText.setVisibility(View.GONE);
        }
        // The coupon note appears only for a positive coupon amount.
        if (usingCarMessageBean.getPayCoupon() > 0) {
            couponReductionText.setVisibility(View.VISIBLE);
            couponReductionText.setText("（优惠券减免" + FormatUtils.formatTwoDecimals(usingCarMessageBean.getPayCoupon()) + "元）");
        } else {
            couponReductionText.setVisibility(View.GONE);
        }
        payTotalText.setText(FormatUtils.formatTwoDecimals(usingCarMessageBean.getPayTotal()) + "元");
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void dismissDialog() {
        // This callback leaves the screen. It opens the cancel-order screen for this order,
        // passing condition 3 with the order's number, point type and type, then finishes.
        startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(orderId, orderType, 3,orderDetailBean.getOrderNo(),orderDetailBean.getCarPointType(),orderDetailBean.getType()));
        finish();
    }

    @Override
    public void showCountdown(long id) {
        // Passes the received id to the presenter, together with this order's id and type, to load
        // the order state.
        presenter.loadOrderState(orderId, id, orderType);
    }

    @Override
    public void showServicePrice(InstantCarServicePriceBean instantCarServicePriceBean) {

    }

    @Override
    public void showResult(CommonResultBean returnBean, long id) {
        // Values in the response map are read through toString, parsed as a double and truncated
        // to int, so "2.0" counts as 2. Both opResult and paySta must be present, because
        // get(...).toString() is called on each. An opResult of 2 ends handling with a dialog.
        Log.e("result", "returnCallBack: ");
        //还车失败
        if (!TextUtils.isEmpty(returnBean.getData().get("opResult").toString()) && (int) Double.parseDouble(returnBean.getData().get("opResult").toString()) == 2) {
            // A server reason, or else the generic tip, is shown and handling ends here.
            if (returnBean.getData().get("failReason") != null && !returnBean.getData().get("failReason").equals("")) {
                showTipDialog(returnBean.getData().get("failReason").toString());
                return;
            }
            showTipDialog("还车失败，请重新尝试");
            return;
        }
        // paySta 0 and 1 both open the order detail for orderId. 2 opens payment when the order
        // type is 1 and the detail otherwise, and 3 opens the detail by the order bean's own id.
        // Any other value keeps this screen open with nothing shown.
        if (!TextUtils.isEmpty(returnBean.getData().get("paySta").toString()) && (int) Double.parseDouble(returnBean.getData().get("paySta").toString()) == 0) {
            startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            finish();
        } else if (!TextUtils.isEmpty(returnBean.getData().get("paySta").toString()) && (int) Double.parseDouble(returnBean.getData().get("paySta").toString()) == 1) {
            startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
            finish();
        } else if (!TextUtils.isEmpty(returnBean.getData().get("paySta").toString()) && (int) Double.parseDouble(returnBean.getData().get("paySta").toString()) == 2) {
            if (orderDetailBean.getType() == 1) {
                startActivity(InstantOrderPayActivity.newIntent(orderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(orderDetailBean.getOrderId(), orderType));
            }
            finish();
        } else if (!TextUtils.isEmpty(returnBean.getData().get("paySta").toString()) && (int) Double.parseDouble(returnBean.getData().get("paySta").toString()) == 3) {
            startActivity(InstantOrderDetailActivity.createIntent(orderDetailBean.getOrderId(), orderType));
            finish();
        }
    }

    @Override
    public void showCheckReturnCar(InstantCheckReturnCar instantCheckReturnCar) {

    }


    /**
     * 上传照片
     */
    private void uploadPhoto(InstantAutoParkLotBean returnCar, //所有上报动作要携带的参数
                             String path) {
        // The upload helper is created on the first submit and reused after that; onDestroy
        // releases it.
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        // Only this one path is uploaded. The listener gets this activity and the chosen lot, so
        // completion is handled there.
        uploadHelper.uploadByPath(Collections.singletonList(path), new SelfReturnCarUploadListener(this, returnCar));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // Refresh reloads the available lots by order rather than by coordinates.
                presenter.loadAvailableParkingLots(orderId, orderType);
                break;
            case R.id.btn_cancel_return_car:
                finish();
                break;
            case R.id.btn_submit_return_car:
                // Submit needs both a selected lot and a photo. Each missing one shows its own
                // toast and stops before any upload.
                if (selectedParkLot == null) {
                    ToastUtils.showToast(this, "请选择还车网点", 1);
                    return;
                }
                if (TextUtils.isEmpty(photoPath)) {
                    ToastUtils.showToast(this, "请拍摄车辆停靠现场照片", 1);
                    return;
                }
                uploadPhoto(selectedParkLot, photoPath);
                break;
            case R.id.iv_go_take_photo:
                // Opens TakePhotoActivity with a one-element position array. The result returns to
                // onActivityResult under request code 2000.
                int[] positions = {11};
                Intent intent = new Intent(this, TakePhotoActivity.class);
                intent.putExtra("position", positions);
                startActivityForResult(intent, 2000);
                break;
            case R.id.iv_delete_photo:
                // Deleting only forgets the path and brings back the take-photo icon. The hidden
                // image view keeps its old picture until a new photo loads.
                photoPath = null;
                updatePhotoState(0);
                break;
            case R.id.iv_show_photo:
                // Previews the single current photo, with no delete button in the preview.
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(this);
                previewIntent.setCurrentItem(0);
                previewIntent.hasDeleteButton(false);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(photoPath);
                previewIntent.setPhotoPaths(paths);
                this.startActivity(previewIntent);
                break;
            case R.id.ll_exclamation:
            // The row and the icon both load protocol 5 through the presenter.
            case R.id.iv_exclamation_mark:
                presenter.loadProtocol(5);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request 2000 that carries data. A TakeInfo under "data"
        // with an imageUri is expected, and an empty path leaves the photo state unchanged.
        if (resultCode == RESULT_OK && requestCode == 2000) {
            if (data != null) {
                TakeInfo takeInfo = data.getParcelableExtra("data");
                if (!TextUtils.isEmpty(takeInfo.imageUri.getPath())) {
                    photoPath = takeInfo.imageUri.getPath();
                    // Sets photoPath before the icon swap, so the submit check and the preview
                    // both see the new photo.
                    Glide.with(SelfReturnCarActivity.this).load(photoPath).into(ivShowPhoto);
                    updatePhotoState(1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload helper when the screen goes away.
        RxUploadHelper.release(uploadHelper);
    }


    /**
     * Set on each rebuild to the time of that rebuild.
     */
    private Calendar calendar;//当前时间
    private InstantUsingCarMessageBean usingCarMessage;//动态数据
    /**
     * Non-null only while a list row is selected; submit checks it.
     */
    private InstantAutoParkLotBean selectedParkLot;//选择的还车点位
    InstantOrderDetailBean orderDetailBean;//订单详情
    long orderId;//订单ID
    int orderType;//用车类型
    int isCheckCar;//是否获取还车点设备
    private String photoPath;//照片地址
    /**
     * Id of the selected lot, parsed from its parkinglot string and sent with the pricing request.
     */
    private int parkLotId;
    /**
     * Copied from the order in refreshReturnView; a value of 0 in either lat or lon skips the
     * coordinate lookup in init.
     */
    private double lat;
    private double lon;
    private InstantReturnCarNoLocationDialog noLocationDialog;//还车点没有位置的时候弹框展示
    private SelfReturnAddressAdapter addressAdapter;//还车点适配器
    private ReturnCarFeeAdapter priceAdapter;//所有费用适配器
    private RxUploadHelper uploadHelper;//上传照片
    /**
     * Comes from the Intent and is refilled in place by showAutoParkLots. The address adapter and
     * its click listener index into it, so tapped positions must stay within its size.
     */
    private ArrayList<InstantAutoParkLotBean> parkLotList;//还车点
    private CustomTitleView titleView;//标题
    private LinearLayout llTakePhoto;//拍摄车辆停靠现场照片
    private LinearLayout llAlreadyPay;//已经支付的费用明细
    private LinearLayout llCarAndPayDetails;//所有的还车费用明细
    private LinearLayout llPayDetails;//还车费用明细
    private LinearLayout llRefresh;//刷新
    private LinearLayout llExclamation;//还车提示
    private FrameLayout flPhoto;//显示照片
    private TextView cancelReturnButton;//取消
    private TextView submitReturnButton;//确认还车

    private ImageView ivExclamationMark;//感叹号
    private ImageView ivRefresh;//刷新
    private ImageView ivGoTakePhoto;//去拍照 图片
    private ImageView ivShowPhoto;//显示拍摄的照片
    private ImageView ivDeletePhoto;//删除拍摄的照片

    private TextView returnTimeText;//还车时间
    private TextView returnPointText;//还车点位
    private TextView carNumText;//车牌号
    private TextView carModelText;//车名称
    private TextView rentalDurationText;//租赁时长
    private TextView rentalMileText;//租赁里程
    private TextView allPayText;//费用总计
    private TextView subtotalText;//小计
    private TextView overtimeText;//是否超时了
    private TextView couponReductionText;//优惠券减免
    private TextView payTotalText;//已支付总金额
    private TextView reminderText;
    private TextView selfReturnReminderText;
    private RecyclerView payDetailsList;//收费明细列表布局
    private RecyclerView returnAddressList;//还车点显示

}
