/*
 * Operates the car of one rental order, which is read from the intent extra "mOrderBean". The
 * order's model, plate, range and battery level fill the arc view. Open, lock and horn go over
 * Bluetooth LE when the checkbox is ticked and the link is connected and authorized; otherwise
 * they go through CarControlPresenter, whose results arrive through the CommonResultView methods
 * implemented here. Ticking the checkbox runs startBleConnect, which checks permission and adapter
 * state before startBleFlow scans, and the scan callback, connect callback and handler built with
 * this activity share its fields such as bleManager, gattServices, randomNumber and mHandler. A
 * confirmed return starts a 30-second countdown, which showCommonResult ends either by finishing
 * the screen or by restoring the return controls.
 */
package com.fendatix.changan.ui.activity.order;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UnitOrderBean;
import com.fendatix.changan.payment.CarControlPresenter;
import com.fendatix.changan.payment2.CommonResultView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.changan.support.Logger;
import com.fendatix.changan.support.TransferCommandUtil;
import com.fendatix.changan.widget.CustomArcView;
import com.fendatix.common.cache.ACache;
import com.fendatix.common.netstate.NetworkUtils;
import com.github.ble.blelibrary.service.BleService;
import com.github.ble.blelibrary.callback.base.BleCallback;
import com.github.ble.blelibrary.scan.TimeoutScanCallback;
import com.github.ble.blelibrary.utils.HexUtils;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;


/**
 * Package-private fields and final methods stay reachable by the helper objects that are
 * constructed with this activity.
 */
public class OperateOrderActivity extends DkBaseActivity<CommonResultView, CarControlPresenter> implements CommonResultView, View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback {

    static final String TAG = "OperateOrderActivity";

    @Bind(R.id.id_order_operating_cb)
    CheckBox mCbBle;
    @Bind(R.id.id_order_operating_custom_arc)
    CustomArcView mCustomArcView;
    @Bind(R.id.tv_operate_order_car_model)
    TextView mTvOperateOrderCarModel;
    @Bind(R.id.tv_operate_order_car_carno)
    TextView mTvOperateOrderCarCarNo;
    @Bind(R.id.tv_operate_car_endurance)
    TextView mTvOperateCarEndurance;
    @Bind(R.id.linear_operate_rentcar)
    LinearLayout mLinearOperateRentCar;
    @Bind(R.id.tv_goright_text)
    TextView mTvGoRight;
    @Bind(R.id.relative_operate_returncar)
    RelativeLayout mRelativeOperateReturnCar;
    @Bind(R.id.tv_returncar_success)
    TextView mTvReturnOk;
    @Bind(R.id.btn_operate_returncar)
    Button mBtnReturnCar;
    @Bind(R.id.id_order_operating_ask)
    ImageView mImgAsk;

    /**
     * The OP_* codes serve both as pendingCommand values and as the what values of timeout
     * messages on mHandler. REQUEST_ENABLE_BT and REQUEST_CODE_LOCATION are both 1, but one is an
     * activity-result code and the other a permission-result code, so they are answered in
     * different callbacks.
     */
    public static final int OP_AUTH = 1;
    public static final int REQUEST_ENABLE_BT = 1;
    public static final int OP_CONNECT = 2;
    public static final int OP_OPEN = 3;
    public static final int OP_LOCK = 4;
    public static final int OP_WHISTLE = 5;
    public static final int OP_RETURN_CAR = 6;

    private final static int REQUEST_CODE_LOCATION = 1;

    /**
     * This is posted on the same mHandler as the OP_* timeouts, so it must stay outside the values
     * 1 to 6.
     */
    static final int MSG_REFRESH_COUNTDOWN = 101;

    private View rootView;
    private int screenHeight;
    int screenWidth;
    /**
     * These are the bounds the rent-car layout is put back to whenever a return is cancelled,
     * refused offline or fails.
     */
    int layoutLeft;
    int layoutRight;
    int layoutTop;
    int layoutBottom;
    boolean isResumed = false;
    /**
     * Set when the return dialog is confirmed and cleared by any control button.
     * showCommonResultStatus treats a result as a return result only while this is set.
     */
    private boolean returnCarPending = false;
    /**
     * Lets the pre-draw listener replace screenHeight with the measured content height exactly
     * once.
     */
    private boolean hasMeasuredHeight = false;

    private Long orderId;
    private long scanStartTime;
    private long scanEndTime;
    int startX;
    int startY;
    int lastX;
    int lastY;

    private long loadingEndTime = 0;

    /**
     * Because it is static, this manager is not tied to one activity instance. releaseBle
     * disconnects, closes and nulls it, so the next startBleConnect creates a new one.
     */
    public static com.github.ble.blelibrary.BleManager bleManager;
    /**
     * serviceUuid with characteristicUuid is the pair checked by scheduleHeartbeat and written by
     * writeAuthData. The uart service and uart write characteristic carry the door commands in
     * sendCommand.
     */
    public String serviceUuid = "0000abcd-1212-efde-1523-785fef13d123";
    public String uartServiceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";

    public String serviceUuidAlt = "0000beef-1212-efde-1523-785fef13d123";
    public String characteristicUuid = "0000bedd-1212-efde-1523-785fef13d123";
    public String uartNotifyCharUuid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public String uartWriteCharUuid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * The delay, 20 seconds, before an OP_* timeout message reaches mHandler.
     */
    private static final long commandTimeoutMs = 20000;
    /**
     * Holds the last Bluetooth command chosen in onClick: OP_OPEN, OP_LOCK or OP_WHISTLE.
     */
    int pendingCommand = 0;

    private boolean isOrderValid = false;
    private boolean isBleSupported = false;
    boolean isBleAuthorized = false;
    boolean isBleConnectRequested = false;
    /**
     * sendCommand resets the matching flag to false just before its command goes out.
     */
    boolean isOpenPending = false;
    boolean isLockPending = false;
    boolean isWhistlePending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_order;
    }

    @Override
    protected CarControlPresenter createPresenter() {
        return new CarControlPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Order data must be bound first, because initBleCheckbox checks orderBean's Bluetooth
        // fields.
        bindOrderData();
        initLayout();
        initBleCheckbox();
    }

    private void initBleCheckbox() {
        // The checkbox and help icon are revealed only when the order carries complete Bluetooth
        // data and the device supports BLE.
        if (checkOrderBleInfo() && checkBleSupport()) {
            mCbBle.setVisibility(View.VISIBLE);
            mImgAsk.setVisibility(View.VISIBLE);
        }
        // This tests the actual visibility, so the listener is attached whenever the checkbox is
        // visible, including when the layout itself shows it.
        if (mCbBle.getVisibility() == View.VISIBLE) {
            mCbBle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Ticking starts a connection unless a link is already connected and
                    // authorized.
                    if (!isBleReadyAndChecked()) {
                        startBleConnect();
                    }
                } else {
                    if (bleManager != null && bleManager.isConnected()) {
                        toastS("\u84dd\u7259\u8fde\u63a5\u5df2\u65ad\u5f00");
                    }
                    // Unticking drops the request flag, the cached random value and the whole BLE
                    // session, so the next tick starts again from a fresh scan.
                    isBleConnectRequested = false;
                    clearRandomCache();
                    releaseBle();
                }
            });
        }
    }

    private void bindOrderData() {
        // The extra must be present: a null order fails at toString before anything else is bound.
        orderBean = getIntent().getParcelableExtra("mOrderBean");
        Logger.debug(TAG, "mOrderBean:" + orderBean.toString());
        orderId = orderBean.getOrderId();
        mCustomArcView.setTxtTop(TextUtils.isEmpty(orderBean.getCarmodelname()) ? "" : orderBean.getCarmodelname());
        mCustomArcView.setTxtCenter(TextUtils.isEmpty(orderBean.getCarno()) ? "" : orderBean.getCarno());
        mCustomArcView.setTxtBottom(TextUtils.isEmpty(DisplayFormatter.zeroIfEmpty(orderBean.getEndurance())) ? "" : "\u7eed\u822a\uff1a" + DisplayFormatter.zeroIfEmpty(orderBean.getEndurance()) + "km");
        // Battery text is a percentage. Unparsable text leaves ratio at 0, and the value is
        // clamped to 0..1; for example "35" gives 0.35, "150" gives 1.0, and "-5" or "abc" gives
        // 0.
        double ratio = 0;
        if (!TextUtils.isEmpty(orderBean.getEvBattery())) {
            try {
                ratio = Double.valueOf(orderBean.getEvBattery());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ratio <= 0) {
                ratio = 0;
            } else if (ratio >= 100) {
                ratio = 1.0;
            } else {
                ratio = ratio / 100;
            }
        }
        // Sleep time is chosen by charge: a ratio up to 0.2 gives 15, above 0.2 up to 0.5 gives
        // 10, and anything higher gives 5. For example, 0.35 gives 10, and an empty battery value
        // gives 15.
        if (ratio <= 0.2) {
            mCustomArcView.setSleepTime(15);
        } else if (ratio > 0.2 && ratio <= 0.5) {
            mCustomArcView.setSleepTime(10);
        } else {
            mCustomArcView.setSleepTime(5);
        }
        mCustomArcView.setRatio(ratio);
    }

    private void initLayout() {
        // screenHeight starts at the display height and is replaced by the content view's measured
        // height on the first pre-draw pass.
        rootView = getWindow().findViewById(android.R.id.content);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // The listener stays registered and always returns true, so drawing is never cancelled.
        vto.addOnPreDrawListener(() -> {
            if (!hasMeasuredHeight) {
                screenHeight = rootView.getMeasuredHeight();
                hasMeasuredHeight = true;
            }
            return true;
        });
        // Dragging the return button is handled by a separate touch listener that receives this
        // activity.
        mBtnReturnCar.setOnTouchListener(new OperateOrderDragTouchListener(this));
    }

    private boolean isBleReadyAndChecked() {
        // Controls use Bluetooth only when the link is ready and the user has also ticked the
        // checkbox.
        return isBleReady() && mCbBle.isChecked();
    }

    private boolean checkBleSupport() {
        // The BLE APIs start at API level 18. Older devices, and devices without the LE feature,
        // are marked unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isBleSupported = false;
            return false;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            isBleSupported = false;
            return false;
        }
        isBleSupported = true;
        return isBleSupported;
    }

    private boolean checkOrderBleInfo() {
        if (orderBean == null) {
            isOrderValid = false;
            return isOrderValid;
        }
        // Bluetooth requires bltable to equal 1 and the auth code, name, MAC address and key to be
        // non-empty. Any one missing disables it.
        if (orderBean.getBltable() != 1 || TextUtils.isEmpty(orderBean.getAuthCode()) || TextUtils.isEmpty(
                orderBean.getBltName()) || TextUtils.isEmpty(orderBean.getBltMacAddr()) ||
                TextUtils.isEmpty(orderBean.getBltKey())) {
            isOrderValid = false;
            return isOrderValid;
        }
        isOrderValid = true;
        return isOrderValid;
    }

    private boolean isBleReady() {
        // Ready means a manager exists, the link is connected and authorization has succeeded.
        // Otherwise the connection and authorization states are logged and false is returned.
        if (bleManager != null && bleManager.isConnected() && isBleAuthorized) {
            return true;
        }
        if (bleManager != null) {
            Logger.debug(TAG, "\u84dd\u7259\u662f\u5426\u8fde\u63a5\u4e14\u6388\u6743mCbBle:" + bleManager.isConnected());
            Logger.debug(TAG, "\u84dd\u7259\u662f\u5426\u53ef\u7528mIsBleAuthorized:" + isBleAuthorized);
        }
        return false;
    }

    // Keeps the BLE link alive once the heartbeat characteristic is available
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void scheduleHeartbeat() {
        // Scheduling needs a live link, discovered services, and a serviceUuid service that holds
        // characteristicUuid; if any is absent, no heartbeat runs. PingTask runs at once and then
        // every 110000 ms (110 s). heartbeatTimer must already exist, and startBleFlow creates it.
        if (bleManager.isConnected() && gattServices != null && gattServices.size() > 0 && bleManager.getBluetoothGatt().getService(
                java.util.UUID.fromString(serviceUuid)) != null && bleManager.getBluetoothGatt().getService(java.util.UUID
                .fromString(serviceUuid)).getCharacteristic(java.util.UUID.fromString(characteristicUuid)) != null) {
            heartbeatTimer.schedule(new PingTask(this), 0L, 110000L);
        }
    }

    private void releaseBle() {
        // The static manager is nulled even when it was already null, and the heartbeat timer is
        // cancelled. A cancelled Timer accepts no new tasks.
        if (bleManager != null) {
            bleManager.disconnect();
            bleManager.close();
        }
        bleManager = null;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
    }

    private void clearRandomCache() {
        // Drops the cached "ble_random" entry. It is called both on untick and on destroy.
        ACache.get(this).remove("ble_random");
    }

    private void startReturnCarCountdown() {
        // A new Timer and task are built on each call, because cancelCountdown cancels and nulls
        // both. The counter starts at 30; the first tick comes after 1000 ms and then every 1000
        // ms.
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        remainingSeconds = 30;
        showProgress("\u6b63\u5728\u81ea\u52a8\u68c0\u67e5\u8f66\u8f86\u8fd8\u8f66\u72b6\u6001 " + remainingSeconds + "\u79d2");
        if (countdownTask == null) {
            countdownTask = new CountdownTask();
        }
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    private void startBleFlow() {
        // Scheduling on a cancelled Timer throws, so each new session replaces the old heartbeat
        // timer with a fresh one.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        heartbeatTimer = new Timer();
        bleHelper = new BleCallback(this);
        if (!bleManager.isBleEnabled()) {
            // Asks the user to turn Bluetooth on with request code 1 (REQUEST_ENABLE_BT). The scan
            // then starts from onActivityResult instead of here.
            bleManager.enableBluetooth(this, 1);
        } else {
            scanDevices(true);
        }
    }

    private void showBleHelp() {
        new MaterialDialog.Builder(this).title("\u84dd\u7259\u8fde\u63a5\u8bf4\u660e").content(
                "\u5728\u624b\u673a\u6216\u8f66\u8f86\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5\u7684\u60c5\u51b5\u4e0b\uff0c\u9700\u901a\u8fc7\u624b\u673a\u84dd\u7259\u8fde\u63a5\u8f66\u8f86\u84dd\u7259\uff0c" +
                "\u6765\u5bf9\u8f66\u8f86\u8fdb\u884c\u64cd\u4f5c\uff0c\u84dd\u7259\u8303\u56f4\u5927\u6982\u572810\u7c73\u4e4b\u5185\uff01").positiveText("\u786e\u5b9a").build().show();
    }

    private void showOpenDoorDialog() {
        // Without a ready Bluetooth link, opening reaches the server only after the user confirms
        // this dialog.
        DialogHelper.showAlertDialog(this, "\u5f00\u95e8\u63d0\u793a", "\u4eb2\uff01\u8bf7\u786e\u8ba4\u5728\u8f66\u65c1\u4e14\u62d4\u51fa\u5145\u7535\u67aa\u5e76\u5f52\u4f4d", "\u786e\u5b9a", "\u53d6\u6d88",
                v -> {
                    presenter.unlockCar(GlobalContext.getInstance().getUserToken(), "" + orderId);
                    DialogHelper.dismissCurrentDialog();
                }
        );
    }

    private void showLocationPermissionDialog() {
        // Shown when a permission rationale is due. Confirming requests fine location with
        // REQUEST_CODE_LOCATION, and the answer arrives in onRequestPermissionsResult.
        new MaterialDialog.Builder(this).title("\u63d0\u793a").content("\u793a\u4f8b\u5e94\u7528" +
                "\u9700\u8981\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\u4fe1\u606f\uff0c\u4ee5\u786e\u4fdd\u8f66\u8f86\u84dd\u7259\u8bbe\u5907\u53ef\u4ee5\u88ab\u6b63\u5e38\u53d1\u73b0\u3002").positiveText("\u786e\u5b9a").onPositive((dialog1, which)
                -> ActivityCompat.requestPermissions
                (OperateOrderActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION)
        ).build().show();
    }

    final void showReturnCarDialog() {
        // Confirming sets returnCarPending before the request, so the reply is handled as a return
        // result. When there is no network, and on cancel, the return controls are shown again and
        // the rent-car layout goes back to its stored bounds.
        DialogHelper.showTwoListenerAlertDialog(this, "\u8fd8\u8f66\u63d0\u793a",
                "\u8bf7\u786e\u8ba4\u5173\u95ed\u6240\u6709\u8f66\u7a97\uff08\u542b\u5929\u7a97\uff09\u5e76\u5728\u4e13\u7528\u8f66\u4f4d\u6b63\u786e\u505c\u653e\u8f66\u8f86", "\u786e\u5b9a", "\u53d6\u6d88",
                v -> {
                    DialogHelper.dismissCurrentDialog();
                    returnCarPending = true;
                    if (!NetworkUtils.isConnectedByState(OperateOrderActivity.this)) {
                        mTvGoRight.setVisibility(View.VISIBLE);
                        mBtnReturnCar.setVisibility(View.VISIBLE);
                        mTvReturnOk.setVisibility(View.GONE);
                        mLinearOperateRentCar.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
                        toastL("\u8bf7\u5728\u6709\u7f51\u7edc\u7684\u60c5\u51b5\u4e0b\u8fd8\u8f66");
                    } else {
                        presenter.returnCar(GlobalContext.getInstance().getUserToken(), "" + orderId);
                    }
                }, v -> {
                    DialogHelper.dismissCurrentDialog();
                    mTvGoRight.setVisibility(View.VISIBLE);
                    mBtnReturnCar.setVisibility(View.VISIBLE);
                    mTvReturnOk.setVisibility(View.GONE);
                    mLinearOperateRentCar.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
                }
        );
    }

    final void cancelCountdown() {
        // The loading dialog is dismissed even when no countdown runs. Both the Timer and the task
        // are cancelled and nulled, so a later start builds new ones.
        dismissLoadingDialog();
        if (countdownTask != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    public void startBleConnect() {
        // These log lines call both checks themselves, so each check runs twice per call and
        // refreshes its flag each time.
        Logger.debug(TAG, "\u8ba2\u5355\u662f\u5426\u5408\u6cd5:" + checkOrderBleInfo() + "," + isOrderValid);
        Logger.debug(TAG, "\u662f\u5426\u652f\u6301\u84dd\u7259:" + checkBleSupport() + "," + isBleSupported);
        if (checkOrderBleInfo() && checkBleSupport()) {
            // The order's Bluetooth data is copied into fields that the command builders and
            // authentication read later. The auth code and key are logged only in masked form.
            macAddress = orderBean.getBltMacAddr();
            bleName = orderBean.getBltName();
            authCode = orderBean.getAuthCode();
            secretKey = orderBean.getBltKey();
            orderIdText = "" + orderId;
            Logger.debug(TAG, "mac\u5730\u5740:" + macAddress);
            Logger.debug(TAG, "\u84dd\u7259\u540d\u79f0:" + bleName);
            Logger.debug(TAG, "\u8ba4\u8bc1\u7801\uff1a" + (TextUtils.isEmpty(authCode) ? "" : "***"));
            Logger.debug(TAG, "\u79d8\u94a5:" + (TextUtils.isEmpty(secretKey) ? "" : "***"));
            Logger.debug(TAG, "\u8ba2\u5355\u53f7:" + orderIdText);
            if (bleManager == null) {
                bleManager = new com.github.ble.blelibrary.BleManager(this);
            }

            // When there is no adapter, the user gets a dialog and the flow stops.
            if (bleManager.getBluetoothAdapter() == null) {
                showDialog("\u84dd\u7259\u4e0d\u53ef\u7528",
                        "\u60a8\u7684\u624b\u673a\u4e0d\u652f\u6301\u84dd\u7259\u64cd\u4f5c,\u8bf7\u5728\u7f51\u7edc\u826f\u597d\u7684\u73af\u5883\u8fdb\u884c\u64cd\u4f5c\uff01");
                return;
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED) {
                // Without location permission the flow pauses here; startBleFlow is reached later
                // from onRequestPermissionsResult once permission is granted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionDialog();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_CODE_LOCATION);
                }
            } else {
                startBleFlow();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, whether declined or another request code, unticks the checkbox. If it
        // was ticked, this runs the listener's release branch.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            startBleFlow();
        } else {
            mCbBle.setChecked(false);
        }
    }

    @OnClick({R.id.id_order_operating_ask, R.id.id_order_operating_back, R.id.tv_operate_car_search, R.id
            .tv_operate_car_whitle, R.id.tv_operate_car_close, R.id.tv_operate_car_open})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_order_operating_back:
                finish();
                break;
            case R.id.id_order_operating_ask:
                showBleHelp();
                break;
            case R.id.tv_operate_car_open:
                // Each control click clears returnCarPending, so its result is not taken for a
                // return result.
                returnCarPending = false;
                Logger.debug(TAG, "\u84dd\u7259\u662f\u5426\u53ef\u7528:" + isBleReadyAndChecked());
                if (isBleReadyAndChecked()) {
                    pendingCommand = OP_OPEN;
                    // Over Bluetooth, the command is built from the order id text and auth code
                    // that startBleConnect copied.
                    sendCommand(TransferCommandUtil.buildUnlockCommand(orderIdText, authCode), pendingCommand);
                } else {
                    showOpenDoorDialog();
                }
                break;
            case R.id.tv_operate_car_close:
                returnCarPending = false;
                if (isBleReadyAndChecked()) {
                    pendingCommand = OP_LOCK;
                    sendCommand(TransferCommandUtil.buildLockCommand(orderIdText, authCode), pendingCommand);
                } else {
                    presenter.lockCar(GlobalContext.getInstance().getUserToken(), "" + orderId);
                }
                break;
            case R.id.tv_operate_car_whitle:
                returnCarPending = false;
                if (isBleReadyAndChecked()) {
                    pendingCommand = OP_WHISTLE;
                    sendCommand(TransferCommandUtil.buildSetupCommand(orderIdText, authCode), pendingCommand);
                } else {
                    presenter.honkCar(GlobalContext.getInstance().getUserToken(), "" + orderId);
                }
                break;
            case R.id.tv_operate_car_search:
                returnCarPending = false;
                // Locating always goes through the server with the car and order id, whatever the
                // Bluetooth state.
                presenter.sendCommand(GlobalContext.getInstance().getUserToken(), "" + orderBean.getCar(), "" +
                        orderBean.getOrderId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy does the same as unticking: the cached random value and the BLE session are
        // dropped.
        clearRandomCache();
        releaseBle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager
                .PERMISSION_GRANTED) {
            startBleFlow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A running scan is stopped whenever the screen stops.
        if (isScanning) {
            scanDevices(false);
        }
    }

    final void scanDevices(boolean scanPeriod) {
        Logger.debug(TAG, "scanDevicesPeriod------>" + scanPeriod);
        if (scanPeriod) {
            // The user cannot dismiss the scan dialog; it is kept in scanDialog so later steps
            // such as authenticate can close it. scanCallback was built with scanPeriod 15000.
            scanDialog = new MaterialDialog.Builder(this).content("\u6b63\u5728\u626b\u63cf\u84dd\u7259...").progress(true, 0).cancelable(false).canceledOnTouchOutside(
                    false)
                    .show();
            isScanning = true;
            bleManager.startScan(scanCallback);
        } else {
            isScanning = false;
            bleManager.stopScan(scanCallback);
        }
    }

    final void hideLoadingAndToast(String msg) {
        hideLoading();
        toastL(msg);
    }

    final void hideLoading() {
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showProgress(String text) {
        // The builder is created once with a non-cancelable spinner and then reused. Each call
        // builds a new dialog with the new text and keeps it in loadingDialog for
        // dismissLoadingDialog.
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new MaterialDialog.Builder(this);
            loadingDialogBuilder.progress(true, 0).cancelable(false).canceledOnTouchOutside(false);
        }
        loadingDialogBuilder.content(text);
        loadingDialog = loadingDialogBuilder.build();
        loadingStartTime = System.currentTimeMillis();
        // Any exception from show() is logged and not rethrown.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "mMaterialLoadingDialog e:" + e);
        }
    }

    final void showFailDialog(String error) {
        // A single-button notice whose button is handled by an OrderClickListener built with this
        // activity.
        DialogHelper.showSingleButtonAlertDialog(this, "\u63d0\u793a", error, "\u6211\u77e5\u9053\u4e86", new OrderClickListener(this));
    }

    private void showDialog(String dialogTitle, String message) {
        DialogHelper.showSingleButtonAlertDialog(this, dialogTitle, message, "\u786e\u8ba4", v -> DialogHelper.dismissCurrentDialog());
    }

    // Posts a timeout message for the given operation
    private void sendDelayedMessage(int msg) {
        // For example, OP_LOCK posts what 4, which is delivered 20000 ms later unless it is
        // removed from mHandler first.
        mHandler.sendEmptyMessageDelayed(msg, commandTimeoutMs);
    }

    @Override
    public void showCommonResultStatus(CommonResultBean bean) {
        // Every result is toasted, but only while a return is pending does it change the return
        // controls.
        toastS(bean.getText());
        if (!bean.getSuccess() && returnCarPending) {
            mTvGoRight.setVisibility(View.VISIBLE);
            mBtnReturnCar.setVisibility(View.VISIBLE);
            mTvReturnOk.setVisibility(View.GONE);
            mLinearOperateRentCar.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
        }
        // A successful return request yields an opId, which is stored before the 30-second status
        // countdown starts.
        if (bean.getSuccess() && returnCarPending) {
            // The opId may arrive in decimal or scientific form. For example, "12345.0" gives
            // 12345, "1.0E7" gives 10000000, and "12345" is parsed as is.
            String opIdText = bean.getData().get("opId").toString();
            opId = new BigDecimal(opIdText).longValue();
            startReturnCarCountdown();
        }
    }

    @Override
    public void showCommonResult(CommonResultBean bean) {
        // orderSta is parsed as a double, so "5" and "5.0" both match. Both 5 and 4 end the
        // countdown, toast and close the screen.
        if (!TextUtils.isEmpty(bean.getData().get("orderSta").toString()) && Double.parseDouble(bean.getData().get
                ("orderSta").toString()) == 5.0) {
            cancelCountdown();
            toastS("\u8fd8\u8f66\u6210\u529f");
            finish();
        } else if (!TextUtils.isEmpty(bean.getData().get("orderSta").toString()) && Double.parseDouble(bean.getData()
                .get("orderSta").toString()) == 4.0) {
            cancelCountdown();
            toastS("\u8fd8\u8f66\u6210\u529f");
            finish();
        } else if (bean.getData().get("opResult") != null && !bean.getData().get("opResult").toString().equals("")
                && Double.parseDouble(bean.getData().get("opResult").toString()) == 2.0) {
            // opResult 2 ends the countdown, restores the return controls and shows failReason, or
            // a default text when failReason is absent. Any other result leaves the countdown
            // running.
            cancelCountdown();
            mTvGoRight.setVisibility(View.VISIBLE);
            mBtnReturnCar.setVisibility(View.VISIBLE);
            mTvReturnOk.setVisibility(View.GONE);
            mLinearOperateRentCar.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
            if (bean.getData().get("failReason") != null && !bean.getData().get("failReason").equals("")) {
                showFailDialog(bean.getData().get("failReason").toString());
            } else {
                showFailDialog("\u8fd8\u8f66\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
            }
        }
    }

    @Override
    public void showPromptPair(String lat, String lng) {
        // Latitude and longitude arrive as text and are parsed to doubles, so non-numeric text
        // throws. The PoiItem uses id "1" and the plate as both title and snippet.
        startActivity(RouteMapEntryActivity.newIntent(new PoiItem("1", new LatLonPoint(Double.parseDouble(lat),
                Double.parseDouble(lng)), orderBean.getCarno(), orderBean.getCarno())));
    }

    @Override
    public void showError(Throwable error) {
        Logger.debug(TAG, "operateError:" + error);
        // Errors are sorted into three toasts: connect or timeout failures, HTTP or unknown-host
        // failures, and everything else.
        if (error instanceof ConnectException || error instanceof TimeoutException) {
            toastL("\u64cd\u4f5c\u5931\u8d25,2131689700");
        } else if (error instanceof HttpException || error instanceof UnknownHostException) {
            toastL("\u64cd\u4f5c\u5931\u8d25,2131689706");
        } else {
            toastL("\u64cd\u4f5c\u5931\u8d25,\u672a\u77e5\u9519\u8bef");
        }
    }

    @Override
    public void hideCommitDialog() {
        hideLoading();
    }

    @Override
    public void showPromptMessage(String promptMsg) {
        showProgress(promptMsg);
    }

    final void authenticate(final BluetoothGattCharacteristic characteristic) {
        // randomNumber must already be set; if it is empty, the scan dialog is closed and a toast
        // ends the attempt.
        if (TextUtils.isEmpty(randomNumber)) {
            scanDialog.dismiss();
            toastS("\u84dd\u7259\u8ba4\u8bc1\u5931\u8d25\uff0c\u968f\u673a\u6570\u4e3a\u7a7a!");
            return;
        }
        // The encrypted command combines the MAC address, the random value and the key. A null
        // result skips authentication with no message.
        byte[] command = TransferCommandUtil.buildEncryptedCommand(macAddress, randomNumber, secretKey);
        if (command != null) {
            showProgress("\u6b63\u5728\u8ba4\u8bc1...");
            bleOperator = bleManager.getBleService();
            // The OP_AUTH timeout is armed before the delayed write is queued.
            sendDelayedMessage(OP_AUTH);
            // The write and the notification enable are both posted with a 500 ms delay, so the
            // handler runs them in posting order, write first.
            mHandler.postDelayed(() -> bleOperator.writeCharacteristic(characteristic, command, new BleDismissCallback
                    (OperateOrderActivity.this)), 500L);
            mHandler.postDelayed(() -> bleOperator.setCharacteristicNotification(bleOperator.getBluetoothGatt(), characteristic, true), 500L);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void sendCommand(byte[] command, int what) {
        // The service is fetched lazily and kept for later commands.
        if (bleOperator == null) {
            bleOperator = bleManager.getBleService();
        }
        if (bleOperator.getBluetoothGatt() == null) {
            return;
        }
        // Commands need at least three discovered services, the third with a first characteristic.
        // Otherwise the call returns with no progress dialog and no timeout.
        if (gattServices == null || gattServices.size() < 3 || gattServices.get(2).getCharacteristics().size() == 0
                || gattServices.get(2).getCharacteristics().get(0) == null) {
            return;
        }
        // Each known code shows its progress text, clears its pending flag and arms a 20-second
        // timeout. Any other code is sent with neither progress nor timeout.
        switch (what) {
            case OP_OPEN:
                showProgress("\u6b63\u5728\u5f00\u95e8...");
                isOpenPending = false;
                sendDelayedMessage(OP_OPEN);
                break;
            case OP_LOCK:
                showProgress("\u6b63\u5728\u9501\u8f66...");
                isLockPending = false;
                sendDelayedMessage(OP_LOCK);
                break;
            case OP_WHISTLE:
                showProgress("\u6b63\u5728\u9e23\u7b1b...");
                isWhistlePending = false;
                sendDelayedMessage(OP_WHISTLE);
                break;
            default:
                break;
        }
        // Notifications are turned on for that characteristic first. The write through the uart
        // service and uart write characteristic follows 1000 ms later with BleWriteCallback.
        bleOperator.setCharacteristicNotification(bleOperator.getBluetoothGatt(), gattServices.get(2).getCharacteristics().get(0), true);
        mHandler.postDelayed(() -> bleOperator.getCharacteristicWriter(uartServiceUuid, uartWriteCharUuid, null).write(command, new
                BleWriteCallback(OperateOrderActivity.this)), 1000L);
    }

    final String extractPinCode(byte[] data) {
        // Cuts the hex text before the first "0000" and keeps characters 14 to 21, eight hex
        // digits. For example, "A1A2A3A4A5A6A7B1B2B3B4C10000" gives "B1B2B3B4". Text with no
        // "0000", or with fewer than 22 characters before it, makes substring throw.
        String hex = HexUtils.bytesToHex(data);
        return hex.substring(0, hex.indexOf("0000")).substring(14, 22).toUpperCase();
    }

    public static Intent createIntent(UnitOrderBean orderDetailBean) {
        // The order travels under the key "mOrderBean", the same key that bindOrderData reads.
        Intent intent = new Intent(GlobalContext.getInstance(), OperateOrderActivity.class);
        intent.putExtra("mOrderBean", orderDetailBean);
        return intent;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    final void writeAuthData(byte[] command) {
        if (bleOperator == null) {
            bleOperator = bleManager.getBleService();
        }
        // This needs at least four discovered services, the fourth holding two characteristics.
        // Notifications go on for that second characteristic, and the command is written to
        // serviceUuid and characteristicUuid 500 ms later with a no-op callback.
        bleOperator.setCharacteristicNotification(bleOperator.getBluetoothGatt(), gattServices.get(3).getCharacteristics().get(1), true);
        mHandler.postDelayed(() -> bleOperator.getCharacteristicWriter(serviceUuid, characteristicUuid, null).write(command, new BleNoopCallback
                (OperateOrderActivity.this)), 500L);
    }

    // Ticks the return-car status countdown once per second
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer thread, so it only decrements the counter and hands the
            // screen update to mHandler.
            remainingSeconds--;
            mHandler.sendEmptyMessage(MSG_REFRESH_COUNTDOWN);
        }
    }


    /**
     * Obtained lazily from bleManager by authenticate, sendCommand or writeAuthData.
     */
    private BleService bleOperator;
    BleCallback bleHelper;
    MaterialDialog scanDialog;
    BluetoothDevice connectedDevice;
    /**
     * Read by position, index 2 for commands and index 3 for authentication data, so the order of
     * the services matters.
     */
    List<BluetoothGattService> gattServices;
    private boolean isScanning;
    private MaterialDialog.Builder loadingDialogBuilder;
    private Timer countdownTimer;
    private CountdownTask countdownTask;
    /**
     * Counts down from 30 and is lowered on the Timer thread.
     */
    int remainingSeconds;
    private String secretKey;
    private String authCode;
    String macAddress;
    String bleName;
    /**
     * Must hold a value before authenticate runs; an empty value makes authentication fail.
     */
    String randomNumber;
    private String orderIdText;
    /**
     * Created per session in startBleFlow and cancelled in releaseBle.
     */
    Timer heartbeatTimer;
    UnitOrderBean orderBean;
    private long loadingStartTime = 0;
    /**
     * Parsed from the return result's opId in showCommonResultStatus.
     */
    long opId;
    MaterialDialog loadingDialog;

    /**
     * Because it is static, this is set before the instance initializer for scanCallback reads it.
     */
    private static int scanPeriod = 15000;

    /**
     * Receives the OP_* timeouts and MSG_REFRESH_COUNTDOWN, and is created with this activity
     * during construction.
     */
    Handler mHandler = new OperateOrderBleHandler(this);

    private TimeoutScanCallback scanCallback = new OperateOrderBleScanCallback(this, scanPeriod);

    com.github.ble.blelibrary.BleConnectListener connectCallback = new OrderBleCallback(this);
}
