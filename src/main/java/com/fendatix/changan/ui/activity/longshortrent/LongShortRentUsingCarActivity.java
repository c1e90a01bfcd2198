/*
 * Shows a rental order that is in use, read from a parcel in the Intent: car image, plate, model,
 * power with fuel or battery icon, charging state and range. Its buttons open the car, lock it or
 * sound the horn. When the order carries Bluetooth credentials, the device supports BLE, a
 * connection is authorized and the user has checked the box, these commands go over Bluetooth.
 * Otherwise they go through the presenter over the network. The Bluetooth path runs
 * checkBleConditions, then the location permission, then startBleConnect, which either enables the
 * adapter or scans, then authenticateBle, then sendBleCommand. Each write posts a timeout message
 * on mHandler that cancelResponseTimeout removes. onPause unchecks the box and tears down the
 * shared static bleManager, so each return to the screen needs a new connection.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortUsingOrderBean;
import com.fendatix.changan.longrent.presenter.VehicleControlPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.Logger;
import com.fendatix.changan.support.SpanUtils;
import com.fendatix.changan.support.TransferCommandUtil;
import com.fendatix.changan.longrent.LongRentResetView;
import com.fendatix.common.cache.ACache;
import com.github.ble.blelibrary.BleConnectListener;
import com.github.ble.blelibrary.BleManager;
import com.github.ble.blelibrary.callback.base.BleCallback;
import com.github.ble.blelibrary.service.BleService;
import com.github.ble.blelibrary.utils.HexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;

/**
 * Serves both as the presenter's view through LongRentResetView and as the click handler for the
 * four operation buttons bound by annotation.
 */
public class LongShortRentUsingCarActivity extends DkBaseActivity<LongRentResetView, VehicleControlPresenter> implements LongRentResetView, View.OnClickListener {
    /*
     * Operation Code
     * */
    public static final int OPERATION_1 = 1;
    /**
     * OPERATION_3, 4 and 5 are the Bluetooth open, lock and whistle steps. The same values are the
     * message codes that scheduleTimeout posts, and 1 is the code for the authentication step.
     */
    public static final int OPERATION_2 = 2;
    public static final int OPERATION_3 = 3;
    public static final int OPERATION_4 = 4;
    public static final int OPERATION_5 = 5;//鸣笛
    public static final int OPERATION_6 = 6; //HTTP 鸣笛

    public static final int OPERATION_NONE = OPERATION_1;

    /**
     * Read only once, when the scanCallback field is built during construction, so changing it
     * later does not reach an existing activity.
     */
    private static int scanPeriod = 15000;
    /**
     * sendEmptyMessageDelayed takes milliseconds, so a step's timeout message arrives 20 seconds
     * after it is scheduled unless it is removed first.
     */
    private static final long BLE_TIMEOUT_MS = 20000;

    /**
     * Static, so every instance of this activity shares it. releaseBle closes it and sets it to
     * null, and checkBleConditions and startBleConnect create a new one whenever it is null.
     */
    public static BleManager bleManager;
    private boolean isScanning;
    /**
     * authenticateBle stops and reports a failure while this is empty.
     */
    String randomNumber;
    String macAddress;
    String bleName;
    private String bleKey;
    private String orderId;
    private String authCode;
    Timer timer;
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    MaterialDialog progressDialog;
    private MaterialDialog.Builder progressBuilder;

    @Bind(R.id.imgCarImage)
    ImageView imgCarImage;

    @Bind(R.id.tvLongShoreRentOrderCarNo)
    TextView tvLongShoreRentOrderCarNo;

    @Bind(R.id.tvCarModelName)
    TextView tvCarModelName;

    @Bind(R.id.tvLongShortRentOrderCarPower)
    TextView tvLongShortRentOrderCarPower;

    @Bind(R.id.tvLongShortRentOrderCarChargingTxt)
    TextView tvLongShortRentOrderCarChargingTxt;

    @Bind(R.id.tvCanRunDistant)
    TextView tvCanRunDistant;
    //for ble
    @Bind(R.id.cbLongShortOperateBle)
    CheckBox cbLongShortOperateBle;//标识是否用蓝牙进行车辆操作

    @Bind(R.id.linearLongShortForBle)
    LinearLayout linearLongShortForBle;

    /**
     * Taken from bleManager.getBleService() in authenticateBle, or fetched lazily by
     * sendBleCommand the first time it is needed.
     */
    private BleService gattClient;
    BleCallback characteristicCallback;
    BluetoothDevice bluetoothDevice;
    /**
     * sendBleCommand reads only the first characteristic of the service at index 2, so it needs at
     * least three services here.
     */
    List<BluetoothGattService> gattServices;
    boolean isResumed = false;

    public String uuidService = "0000abcd-1212-efde-1523-785fef13d123";
    public String uuidWriteService = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public String uuidBeefService = "0000beef-1212-efde-1523-785fef13d123";
    public String uuidBeddService = "0000bedd-1212-efde-1523-785fef13d123";
    public String uuidWriteChar = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public String uuidNotifyChar = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    int operationCode = 0; //当前蓝牙操作的 code
    private boolean isBleOrderValid = false;
    private boolean isBleSupported = false;
    /**
     * Together with a live connection, this must be true before any button uses Bluetooth instead
     * of the network.
     */
    boolean isBleAuthorized = false;

    boolean isBleReady = false;
    /**
     * sendBleCommand resets the flag for the step it is starting to false.
     */
    boolean isOpenPending = false;
    boolean isClosePending = false;
    boolean isWhistlePending = false;

    private LongOrShortUsingOrderBean orderBean;

    MaterialDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_short_rent_using_car;
    }

    @Override
    protected VehicleControlPresenter createPresenter() {
        return new VehicleControlPresenter();
    }

    @Override
    public void clearRentData() {
        if (checkBleOrderValid() && checkBleSupport()) {
            DialogHelper.showAlertDialog(this, "提示",
                    "当前车机或手机网络有点差，为避免通过网络控制车辆不起作用，建议开启蓝牙控制车辆",
                    "开启蓝牙", "取消", new BleSwitchOnClickListener(this));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadOrderInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 checks the box; any other result unchecks it.
        // startBleConnect also passes 1 to bleManager.enableBluetooth(this, 1).
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOCATION_PERMISSION) {
            cbLongShortOperateBle.setChecked(true);
        } else {
            cbLongShortOperateBle.setChecked(false);
        }
    }

    private void loadOrderInfo() {
        // The key must match the one newIntent writes. Without a bean the views keep their layout
        // defaults and checkSignal is never called.
        orderBean= getIntent().getParcelableExtra("longOrShortUsingOrderBean");
        if (orderBean==null)
            return;
        if (!TextUtils.isEmpty(orderBean.getPreviewimg())) {
            Picasso.with(GlobalContext.getInstance()).load(orderBean.getPreviewimg()).fit()
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item).into(imgCarImage);
        }
        tvLongShoreRentOrderCarNo.setText(orderBean.getCarno());
        tvCarModelName.setText(orderBean.getModelName());
        // For example, a power of 80 shows as "80%".
        tvLongShortRentOrderCarPower.setText(orderBean.getPower() + "%");
        // A powerType of exactly 1 gets the oil icon; any other value gets the battery icon.
        if (orderBean.getPowerType() == 1) {
            AppUtils.setCompoundDrawable(this, tvLongShortRentOrderCarPower, R.mipmap.icon_oil_for_car_info, 1);
        } else {
            AppUtils.setCompoundDrawable(this, tvLongShortRentOrderCarPower, R.mipmap.icon_battery_for_car_info, 1);
        }

        // Only 0 hides the charging label; any other value shows it.
        if (orderBean.getIscharging() == 0) {
            tvLongShortRentOrderCarChargingTxt.setVisibility(View.GONE);
        } else {
            tvLongShortRentOrderCarChargingTxt.setVisibility(View.VISIBLE);
            tvLongShortRentOrderCarChargingTxt.setText("充电中");
        }
        // Concatenating with "" turns the number into text, and "km" is then appended at 12dip, so
        // 150 shows as "150km".
        tvCanRunDistant.setText(orderBean.getEndurance() + "");
        tvCanRunDistant.append(SpanUtils.absoluteSizeDip("km", 12));

        // With Bluetooth usable, the row that marks Bluetooth as unavailable is hidden and the
        // checkbox is enabled with its change listener. Otherwise the checkbox is disabled and
        // tapping the row shows a notice.
        if (checkBleOrderValid() && checkBleSupport()) {
            linearLongShortForBle.setVisibility(View.GONE);
            cbLongShortOperateBle.setEnabled(true);
            cbLongShortOperateBle.setOnCheckedChangeListener(new BleCheckedChangeListener(this));

        } else {
            cbLongShortOperateBle.setEnabled(false);
            linearLongShortForBle.setVisibility(View.VISIBLE);
            linearLongShortForBle.setOnClickListener(new BleUnsupportedToastListener(this));

        }

        presenter.checkSignal(orderBean.getOrderId());
    }

    final boolean isBleOperationEnabled() {
        // A button uses Bluetooth only when all three hold: connected, authorized and box checked.
        // Any one missing sends the network command instead.
        return isBleConnectedAndAuthorized() && cbLongShortOperateBle.isChecked();
    }

    boolean isBleConnectedAndAuthorized() {
        // A null manager counts as not connected. The diagnostic logs are written only when a
        // manager exists.
        if (bleManager != null && bleManager.isConnected() && isBleAuthorized) {
            return true;
        } else {
            if (bleManager != null) {
                Logger.debug(TAG, "蓝牙是否连接且授权mCbBle:" + bleManager.isConnected() + "");
                Logger.debug(TAG, "蓝牙是否可用mIsBleAuthorized:" + isBleAuthorized + "");
            }
            return false;
        }
    }

    private boolean checkBleSupport() {
        // BLE APIs first appear in API 18 (JELLY_BEAN_MR2), so older devices are treated as
        // unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isBleSupported = false;
            return false;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            isBleSupported = false;
            return false;
        }
        isBleSupported = true;
        return true;
    }

    private boolean checkBleOrderValid() {
        if (orderBean == null) {
            isBleOrderValid = false;
            return false;
        }
        // All five conditions are required: bltable exactly 1 and four non-empty strings. If any
        // fails, the order is not usable over Bluetooth.
        if (orderBean.getBltable() == 1
                && !TextUtils.isEmpty(orderBean.getAuthCode())
                && !TextUtils.isEmpty(orderBean.getBltName())
                && !TextUtils.isEmpty(orderBean.getBltMacAddr())
                && !TextUtils.isEmpty(orderBean.getBltKey())) {
            isBleOrderValid = true;
            return true;
        } else {
            isBleSupported = false;
            return false;
        }
    }

    final void releaseBle() {
        // A running scan is stopped first, while bleManager is still set, because scanDevices
        // calls into it. The static field is then set to null, so the next checkBleConditions
        // builds a new manager.
        if (bleManager != null) {
            if (isScanning) {
                scanDevices(false);
            }
            bleManager.disconnect();
            bleManager.close();
        }
        bleManager = null;
    }

    final void clearBleRandom() {
        // Drops the cached "ble_random" entry from ACache so a later session does not reuse it.
        ACache.get(this).remove("ble_random");
    }

    @Override
    @OnClick({R.id.tvTopViewForLongShortRent, R.id.tvOperateWhistle, R.id.tvOperateOpenCar, R.id.tvOperateCloseCar})
    public void onClick(View view) {
        // Bluetooth commands are built from orderId and authCode, which only checkBleConditions
        // assigns. The network fallback uses command codes 2 for open, 3 for lock and 6 for
        // whistle.
        switch (view.getId()) {
            case R.id.tvTopViewForLongShortRent: {
                finish();
            }
            break;
            case R.id.tvOperateCloseCar: {
                if (isBleOperationEnabled()) {
                    operationCode = OPERATION_4;
                    sendBleCommand(TransferCommandUtil.buildBindCommand(orderId, authCode), operationCode);
                } else {
                    presenter.sendCommand(orderBean.getOrderId(), 3);
                }
            }
            break;
            case R.id.tvOperateWhistle: {
                if (isBleOperationEnabled()) {
                    operationCode = OPERATION_5;
                    sendBleCommand(TransferCommandUtil.buildSetupCommand(orderId, authCode), operationCode);
                } else {
                    presenter.sendCommand(orderBean.getOrderId(), 6);
                }
            }
            break;
            case R.id.tvOperateOpenCar: {
                if (isBleOperationEnabled()) {
                    operationCode = OPERATION_3;
                    sendBleCommand(TransferCommandUtil.buildLoginCommand(orderId, authCode), operationCode);
                } else {
                    presenter.sendCommand(orderBean.getOrderId(), 2);
                }
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Unchecking the box turns off Bluetooth operation at once, and the connection is closed
        // as well, so the user has to reconnect after coming back.
        cbLongShortOperateBle.setChecked(false);
        clearBleRandom();
        releaseBle();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (isScanning) {
            scanDevices(false);
        }
    }

    static final String TAG = "LongShortRentUsingCarActivity";

    final void scanDevices(boolean enable) {
        Logger.debug(TAG, "scanDevicesPeriod------>" + enable);
        // Enabling shows a loading dialog that cannot be cancelled and starts the scan; bleManager
        // must already be set. authenticateBle dismisses this loadingDialog when the random number
        // is missing.
        if (enable) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .content("正在扫描蓝牙...").progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
            isScanning = true;
            bleManager.startScan(scanCallback);
        } else {
            isScanning = false;
            bleManager.stopScan(scanCallback);
        }
    }

    final void showMessageAndDismiss(String message) {
        dismissProgressDialog();
        toastL(message);
    }

    public void checkBleConditions() {
        // These log lines call the check methods themselves, so they also refresh isBleOrderValid
        // and isBleSupported before the check below.
        Logger.debug(TAG, "订单是否合法:" + checkBleOrderValid() + "," + isBleOrderValid);
        Logger.debug(TAG, "是否支持蓝牙:" + checkBleSupport() + "," + isBleSupported);

        if (checkBleOrderValid() && checkBleSupport()) {
            macAddress = orderBean.getBltMacAddr();
            bleName = orderBean.getBltName();
            authCode = orderBean.getAuthCode();
            bleKey = orderBean.getBltKey();
            // The order id is turned into a String by concatenation because the command builders
            // take strings.
            orderId = orderBean.getOrderId() + "";

            Logger.debug(TAG, "mac地址:" + macAddress);
            Logger.debug(TAG, "蓝牙名称:" + bleName);
            Logger.debug(TAG, "认证码：" + (TextUtils.isEmpty(authCode) ? "" : "***"));
            Logger.debug(TAG, "秘钥:" + (TextUtils.isEmpty(bleKey) ? "" : "***"));
            Logger.debug(TAG, "订单号:" + orderId);

            if (bleManager == null) {
                bleManager = new BleManager(this);
            }

            if (bleManager.getBluetoothAdapter() == null) {
                showSingleAlert("蓝牙不可用", "您的手机不支持蓝牙操作,请在网络良好的环境进行操作！");
                return;
            }

            // BLE scanning on Android 6 and later needs location permission. If the user has
            // already declined once, a rationale dialog asks first; otherwise the system prompt
            // appears right away.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionRationale();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_LOCATION_PERMISSION);
                }
            } else {
                startBleConnect();
            }
        }
    }

    private void startBleConnect() {
        // Every call creates a new Timer and a new BleCallback, replacing the earlier ones.
        timer = new Timer();
        characteristicCallback = new BleCallback(this);
        if (bleManager == null) {
            bleManager = new BleManager(this);
        }

        // If the adapter is off, the system is asked to turn it on with request code 1, and
        // onActivityResult sets the checkbox from the answer. If it is on, scanning starts at
        // once.
        if (!bleManager.isBleEnabled()) {
            bleManager.enableBluetooth(this, 1);
        } else {
            scanDevices(true);
        }
    }

    private void showLocationPermissionRationale() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("长安出行需要获取您的位置信息，以确保车辆蓝牙设备可以被正常发现。")
                .positiveText("确定")
                .onPositive((materialDialog, dialogAction) ->
                        ActivityCompat.requestPermissions(LongShortRentUsingCarActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_LOCATION_PERMISSION))
                .build().show();
    }

    /**
     * Built as a field initializer, so it exists before onCreate and scanDevices can pass the same
     * instance to both startScan and stopScan.
     */
    private BleScanCallback scanCallback = new BleScanCallback(this, scanPeriod);

    private void showProgressDialog(String message) {
        // The builder is set up once with an indeterminate, non-cancelable progress bar. Each call
        // replaces its text and builds a new dialog, so progressDialog always refers to the latest
        // one.
        if (progressBuilder == null) {
            progressBuilder = new MaterialDialog.Builder(this);
            progressBuilder.progress(true, 0);
            progressBuilder.cancelable(false).canceledOnTouchOutside(false);
        }
        progressBuilder.content(message);
        progressDialog = progressBuilder.build();
        // show can throw if the activity's window is no longer usable; the exception is printed
        // and not rethrown.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void dismissProgressDialog() {
        // Only the dialog stored last is dismissed, and only when it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    BleConnectListener connectCallback = new LongShortRentBleGattCallback(this);

    private void showSingleAlert(String title, String content) {
        DialogHelper.showSingleButtonAlertDialog(this, title, content,
                "确认", view -> DialogHelper.dismissCurrentDialog());
    }

    /*
     * Posts a timeout check for the given step.
     * */
    private void scheduleTimeout(int step) {
        // Posts an empty message whose code is the step. BleTimeoutHandler receives it after
        // BLE_TIMEOUT_MS unless cancelResponseTimeout removes it first.
        this.mHandler.sendEmptyMessageDelayed(step, BLE_TIMEOUT_MS);
    }

    Handler mHandler = new BleTimeoutHandler(this);

    /** A reply came: the pending step's timeout check is dropped. */
    final void cancelResponseTimeout() {
        // All four step codes are removed at once, whichever step was pending.
        mHandler.removeMessages(1);
        mHandler.removeMessages(OPERATION_3);
        mHandler.removeMessages(OPERATION_4);
        mHandler.removeMessages(OPERATION_5);
    }

    public static Intent newIntent(LongOrShortUsingOrderBean bean) {
        // Uses the application context, and the extra key matches the one loadOrderInfo reads.
        Intent intent = new Intent(GlobalContext.getInstance(), LongShortRentUsingCarActivity.class);
        intent.putExtra("longOrShortUsingOrderBean", bean);
        return intent;
    }

    void authenticateBle(BluetoothGattCharacteristic characteristic) {

        // Without a random number, the scan dialog is dismissed and nothing is written.
        if (TextUtils.isEmpty(randomNumber)) {
            loadingDialog.dismiss();
            toastS("蓝牙认证失败，随机数为空!");
            return;
        }

        // A null command means no progress dialog, no timeout and no write.
        byte[] encryptedCommand = TransferCommandUtil.buildEncryptedCommand(macAddress, randomNumber, bleKey);
        if (encryptedCommand != null) {
            showProgressDialog("正在认证...");
            gattClient = bleManager.getBleService();
            // The timeout is scheduled before the write. The write and the notification enable are
            // both posted 200 ms later with the same delay, so they run in the order they were
            // posted.
            scheduleTimeout(1);
            mHandler.postDelayed(() ->
                    gattClient.writeCharacteristic(characteristic, encryptedCommand, new LongShortRentBleCharacteristicListener(this)), 200);

            mHandler.postDelayed(()->{
                    gattClient.setCharacteristicNotification(gattClient.getBluetoothGatt(), characteristic, true);

            },200);

        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void sendBleCommand(byte[] command, int operation) {
        // Fetched lazily, so this needs bleManager to be set. A missing BluetoothGatt returns
        // without a dialog, a timeout or a write.
        if (gattClient == null) {
            gattClient = bleManager.getBleService();
        }
        if (gattClient.getBluetoothGatt() == null) {
            return;
        }

        // If there are fewer than three services, or the third has no first characteristic,
        // nothing is written.
        if (gattServices == null || gattServices.size() < 3 || gattServices.get(2).getCharacteristics().size() == 0 || gattServices.get(2).getCharacteristics().get(0) == null) {

        } else {
            // An operation other than 3, 4 or 5 gets no dialog and no timeout, but its command is
            // still written below.
            switch (operation) {
                case OPERATION_3://开门
                {
                    showProgressDialog("正在开门...");
                    isOpenPending = false;
                    scheduleTimeout(3);
                }
                break;
                case OPERATION_4:  //锁车
                {
                    showProgressDialog("正在锁车...");
                    isClosePending = false;
                    scheduleTimeout(4);

                }
                break;
                case OPERATION_5: //寻车提醒
                {
                    showProgressDialog("正在鸣笛...");
                    isWhistlePending = false;
                    scheduleTimeout(5);
                }
            }

            // Notifications are turned on for the first characteristic of service index 2 right
            // away, ahead of the write.
            BluetoothGattCharacteristic characteristic = gattServices.get(2).getCharacteristics().get(0);
            gattClient.setCharacteristicNotification(gattClient.getBluetoothGatt(), characteristic, true);


            // The command is written 500 ms later through a writer looked up by the
            // uuidWriteService and uuidNotifyChar strings, and LongShortRentBleWriteListener gets
            // the result.
            mHandler.postDelayed((Runnable) () ->
                    gattClient.getCharacteristicWriter(uuidWriteService, uuidNotifyChar, null).write(command, new LongShortRentBleWriteListener(this)), 500);
        }
    }

    /**
     * Takes the hex string up to the first "0000", then characters 14 to 21, uppercased. For
     * example, "00112233445566a1b2c3d4ff0000" gives "A1B2C3D4". It throws if "0000" is missing or
     * starts before index 22.
     */
    String parseRandomNumber(byte[] data) {
        return HexUtils.bytesToHex(data).substring(0, HexUtils.bytesToHex(data).indexOf("0000")).substring(14, 22).toUpperCase();
    }
}
