/*
 * Activity for taking three outside photos of a car (driver side, passenger side, rear) against a
 * deadline, then submitting them to open the order. init runs readIntentExtras, bindViews,
 * startCountDown and checkStorageSpace in that order, because each step uses fields the one before
 * it set. A shutter tap calls cameraView.takePicture. onPictureTaken compresses the bytes to a
 * file and uploadPicture sends it. showPicture stores the returned address in the slot chosen by
 * currentPartIndex and moves the selection on. After the rear photo, the open-door button sends
 * all three addresses to the presenter, and its view callbacks lead to the interior screen or
 * close this one.
 */
package com.fendatix.changan.ui.activity.instant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.instant.InstantOrderPresenter4;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.utils.ImageFileUtils;
import com.fendatix.changan.utils.ClickDebouncer;
import com.fendatix.changan.view.instant.OrderDetailView;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.ToastUtils;
import com.google.android.cameraview.CameraView;

import com.bumptech.glide.Glide;

import rx.Subscription;
import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于拍摄车辆照片的页面。
 */
public class ShootCarActivity extends DkBaseActivity<OrderDetailView, InstantOrderPresenter4> implements OrderDetailView {
    private ImageView backButton;
    private TextView titleText;
    private LinearLayout titleRightLayout;
    TextView countDownMinuteText;
    TextView countDownSecondText;
    private ImageView driverSidewaysImage;
    private ImageView copilotSidewaysImage;
    private ImageView carRearImage;
    private TextView rephotographDriverSideways;
    private TextView rephotographCopilotSideways;
    private TextView rephotographCarRear;
    private TextView driverSidewaysText;
    private TextView copilotSidewaysText;
    private TextView carRearText;
    private CameraView cameraView;
    private FrameLayout cameraButton;
    private ImageView cameraFlashImage;
    private Button openDoorButton;
    /**
     * Read from the intent, or 0 when the extra is missing, and passed to every presenter call.
     */
    private long orderId;
    /**
     * Absolute deadline in epoch milliseconds. scheduleCountDown turns it into whole seconds left.
     */
    private long finishTime;
    private int orderType;
    /**
     * 0 is the driver side, 1 the passenger side and 2 the rear. updateSelection sets it, and
     * showPicture reads it to decide which slot gets the next upload result.
     */
    private int currentPartIndex = 0;
    private int subType;
    /**
     * These three hold upload addresses, not local paths, and stay null until that part's upload
     * reaches showPicture.
     */
    private String driverSidewaysPath;
    private String copilotSidewaysPath;
    private String carRearPath;
    /**
     * Created on the first shutter tap and kept, so repeated taps are checked against the same
     * debouncer.
     */
    private ClickDebouncer captureGuard;
    private RxUploadHelper uploadHelper;
    /**
     * Request code that onRequestPermissionsResult matches to recognise its own camera request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Set when picture bytes arrive and used only to log how long compression took.
     */
    long pictureStartTime = 0;
    // 默认的文字
    private int selectedTextColor = Color.parseColor("#404040");
    // 高亮的文字
    private int highlightTextColor = Color.parseColor("#1DB36B");
    // 默认的透明色
    private int defaultBackgroundColor = Color.parseColor("#00000000");
    // 倒数计时的异步
    private Subscription countDownSubscription;

    /**
     * Returns an {@link Intent} to show this activity.
     *
     * @param orderId    the passed intent object will carry the order id
     * @param finishTime the passed intent object will carry the order finishTime
     * @return the created intent object
     */
    public static Intent createIntent(long orderId, long finishTime, int orderType, int subType) {
        // Built on the application context, so any caller can create it without an activity. The
        // extra keys must match those read in readIntentExtras.
        Intent intent = new Intent(GlobalContext.getInstance(), ShootCarActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("finishTime", finishTime);
        intent.putExtra("orderType", orderType);
        intent.putExtra("subType", subType);
        return intent;
    }


    final void queryOrderDetail() {
        // Reached when the deadline has already passed. It asks the presenter to confirm the order
        // and does nothing if no presenter exists.
        if (presenter != null) {
            presenter.confirmOrder(orderId);
        }
    }

    private void navigateToInterior() {
        startActivity(ShootCarInteriorActivity.createIntent(orderId, orderType));
        // Finishing here keeps Back on the interior screen from returning to this one.
        finish();
    }

    private void checkStorageSpace() {
        // This only warns. At exactly 10 MB free the toast shows, at 11 MB it does not, and in
        // both cases the camera callback is still registered and the flash forced off.
        if (ImageFileUtils.getInstance().getAvailableStorageMb() <= 10) {// mb
            ToastUtils.showToastL(this, "您剩余内存小于10M，请清理后再拍照!");
        }
        cameraView.addCallback(new ShootCarPictureCallback(this));
        setFlashEnabled(false);
    }

    private void startCountDown() {
        scheduleCountDown(finishTime);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent every field keeps its Java default. orderType is then 0, whereas an
        // intent without that extra gives AppConstants.modeOne.
        if (intent == null) {
            return;
        }
        orderId = intent.getLongExtra("orderId", 0);
        finishTime = intent.getLongExtra("finishTime", 0);
        orderType = intent.getIntExtra("orderType", AppConstants.modeOne);
        subType = intent.getIntExtra("subType", 0);
    }

    private void bindViews() {
        // Must run before startCountDown and checkStorageSpace, which use the bound views,
        // including cameraView.
        backButton = (ImageView) findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
        titleRightLayout = (LinearLayout) findViewById(R.id.title_right);
        countDownMinuteText = (TextView) findViewById(R.id.countDownMinute);
        countDownSecondText = (TextView) findViewById(R.id.countDownSecond);
        driverSidewaysImage = (ImageView) findViewById(R.id.img_driver_sideways);
        copilotSidewaysImage = (ImageView) findViewById(R.id.img_copilot_sideways);
        carRearImage = (ImageView) findViewById(R.id.img_car_rear);
        rephotographDriverSideways = (TextView) findViewById(R.id.rephotograph_driver_sideways);
        rephotographCopilotSideways = (TextView) findViewById(R.id.rephotograph_copilot_sideways);
        rephotographCarRear = (TextView) findViewById(R.id.rephotograph_car_rear);
        driverSidewaysText = (TextView) findViewById(R.id.txt_driver_sideways);
        copilotSidewaysText = (TextView) findViewById(R.id.txt_copilot_sideways);
        carRearText = (TextView) findViewById(R.id.txt_car_rear);
        cameraView = (CameraView) findViewById(R.id.cameraView);
        cameraButton = (FrameLayout) findViewById(R.id.btnCamera);
        cameraFlashImage = (ImageView) findViewById(R.id.cameraFlash);
        openDoorButton = (Button) findViewById(R.id.openDoor);
        titleText.setText("");
        backButton.setOnClickListener(view -> finish());
        cameraButton.setOnClickListener(view -> {
            if (captureGuard == null) {
                captureGuard = new ClickDebouncer();
            }
            // A fast repeat tap is dropped before the loading modal opens, so only one capture is
            // in flight per accepted tap.
            if (captureGuard.isTooFrequent()) {
                return;
            }
            showModalLoading();
            cameraView.takePicture();
        });
        titleRightLayout.setOnClickListener(view -> {
            if (RentalGuard.checkLogin(this)) {
                startActivity(MyCustomerServiceActivity.createIntent());
            }
        });
        // Reselecting a part sends the next capture's result into that slot, overwriting the
        // earlier address and thumbnail.
        rephotographDriverSideways.setOnClickListener(view -> updateSelection(0));
        rephotographCopilotSideways.setOnClickListener(view -> updateSelection(1));
        rephotographCarRear.setOnClickListener(view -> updateSelection(2));
        openDoorButton.setOnClickListener(v -> uploadPictures());
        // 0 表示闪光灯关闭
        cameraFlashImage.setOnClickListener(v -> setFlashEnabled(cameraView.getFlash() == 0));
        if (subType == 0) {
            openDoorButton.setText("");
        } else {
            openDoorButton.setText("");
        }
        // Starts every session with the driver side highlighted, which matches the first slot
        // showPicture fills.
        updateSelection(0);
    }

    private void uploadPictures() {
        // Builds one map per part in the fixed order driver, passenger, rear. Each map carries
        // picPartType 1 and the address stored for that part, and the list goes to the presenter
        // with a trailing 1.
        List<Map<String, Object>> imgList = new ArrayList<>();
        Map<String, Object> driver = new HashMap<>();
        driver.put("", 11);
        driver.put("picPartType", 1);
        driver.put("", driverSidewaysPath);
        imgList.add(driver);
        Map<String, Object> copilot = new HashMap<>();
        copilot.put("", 12);
        copilot.put("picPartType", 1);
        copilot.put("", copilotSidewaysPath);
        imgList.add(copilot);
        Map<String, Object> rear = new HashMap<>();
        rear.put("", 13);
        rear.put("picPartType", 1);
        rear.put("", carRearPath);
        imgList.add(rear);
        getPresenter().uploadConditionImgs(orderId, orderType, imgList, 1);
    }

    private void showOpenDoorDialog() {
        // The cancel button is hidden, so confirming is the only way on. Confirming dismisses the
        // dialog and then opens the interior screen, which also finishes this activity.
        new HintDialog.Builder(ShootCarActivity.this)
                .setTitle("")
                .setContent("开车门后订单已经开始计时")
                .setContentCentered(true)
                .setConfirmText("")
                .setCancelHidden(true)
                .setOnConfirmListener(dialog -> {
                    dialog.dismiss();
                    navigateToInterior();
                })
                .create()
                .show();
    }

    /**
     * 更新选中状态
     *
     * @param type 照片类型（0:驾驶侧；1:副驾侧；2：车尾）
     */
    private void updateSelection(int type) {
        // Exactly one thumbnail gets the chosen background and the highlight colour, while the
        // other two get a transparent background and the default colour. A value outside 0 to 2
        // changes currentPartIndex but no view.
        currentPartIndex = type;
        switch (currentPartIndex) {
            case 0:
                driverSidewaysImage.setBackgroundResource(R.mipmap.bg_choose_item);
                copilotSidewaysImage.setBackgroundColor(defaultBackgroundColor);
                carRearImage.setBackgroundColor(defaultBackgroundColor);
                driverSidewaysText.setTextColor(highlightTextColor);
                copilotSidewaysText.setTextColor(selectedTextColor);
                carRearText.setTextColor(selectedTextColor);
                break;
            case 1:
                driverSidewaysImage.setBackgroundColor(defaultBackgroundColor);
                copilotSidewaysImage.setBackgroundResource(R.mipmap.bg_choose_item);
                carRearImage.setBackgroundColor(defaultBackgroundColor);
                driverSidewaysText.setTextColor(selectedTextColor);
                copilotSidewaysText.setTextColor(highlightTextColor);
                carRearText.setTextColor(selectedTextColor);
                break;
            case 2:
                driverSidewaysImage.setBackgroundColor(defaultBackgroundColor);
                copilotSidewaysImage.setBackgroundColor(defaultBackgroundColor);
                carRearImage.setBackgroundResource(R.mipmap.bg_choose_item);
                driverSidewaysText.setTextColor(selectedTextColor);
                copilotSidewaysText.setTextColor(selectedTextColor);
                carRearText.setTextColor(highlightTextColor);
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        readIntentExtras();
        bindViews();
        startCountDown();
        checkStorageSpace();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoot_car;
    }

    @Override
    protected InstantOrderPresenter4 createPresenter() {
        return new InstantOrderPresenter4();
    }

    /**
     * 开始倒数，时间已到时直接查询订单
     *
     * @param endTime 结束时间（毫秒）
     */
    private void scheduleCountDown(long endTime) {
        // Integer division truncates toward zero. With an endTime 90,500 ms ahead this gives 90
        // seconds, while 800 ms ahead gives 0, so the order is queried at once. A missing
        // finishTime of 0 also gives a negative value and queries at once.
        int seconds = (int) ((endTime - System.currentTimeMillis()) / 1000L);
        if (seconds <= 0) {
            queryOrderDetail();
            return;
        }
        // Any earlier subscription is cancelled first, so at most one countdown is ever running.
        cancelCountDown();
        countDownSubscription = CountdownTimer.countdown(seconds).subscribe(new CountdownSubscriber(this));
    }

    /**
     * 取消倒数
     */
    private void cancelCountDown() {
        // Does nothing when no countdown was started or it has already ended. onDestroy relies on
        // this.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    /**
     * 设置闪光灯效果
     *
     * @param flashEnabled 是否开启闪光灯
     */
    private void setFlashEnabled(boolean flashEnabled) {
        // The flash mode is 1 for on and 0 for off, and the icon is switched each time so it
        // always shows the mode just set.
        if (flashEnabled) {
            // 1 表示闪光灯开启
            cameraView.setFlash(1);
            cameraFlashImage.setImageResource(R.mipmap.icon_camera_flash_on);
        } else {
            cameraView.setFlash(0);
            cameraFlashImage.setImageResource(R.mipmap.icon_camera_flash_off);
        }
    }

    /**
     * 压缩拍得的照片并上传
     *
     * @param data 照片数据
     */
    void onPictureTaken(byte[] data) {
        pictureStartTime = System.currentTimeMillis();
        // The loading modal from the shutter tap stays open. This method closes it only when
        // compression yields no file, and otherwise leaves it open while the file is uploaded.
        Observable.just(data).map(bytes -> ImageFileUtils.getInstance().compressToFile(bytes, 153600L))
                .compose(new ResponseTransformer<>())
                .subscribe(file -> {
                    Log.e("result", "getPictureTime==> " + (System.currentTimeMillis() - pictureStartTime));
                    if (file == null) {
                        closeModalLoading();
                        ToastUtils.showToastS(this, "发生错误:请返回重试！");
                        return;
                    }
                    uploadPicture(file);
                });
    }

    private void uploadPicture(File file) {
        // Created on first use and reused for every later photo in this activity.
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        // The listener receives both this activity and the local file, so the thumbnail can be
        // loaded from disk rather than from the uploaded address.
        uploadHelper.upload(file, new ShootCarUploadListener2(this, file));
    }

    @Override
    public void showOrderStarted() {
        // subType 0 shows the open-door notice before moving on, and any other subType goes
        // straight to the interior screen.
        if (subType == 0) {
            showOpenDoorDialog();
        } else {
            navigateToInterior();
        }
    }

    @Override
    public void showOrderCanceled() {

    }

    @Override
    public void showOrderEnded() {
        // The locally stored car photos are removed before the presenter is told the new order
        // type, 7, for this order.
        ImageFileUtils.getInstance().clearCarImageDirectory(null);
        presenter.submitOrderType(orderId, 7, orderType);
    }

    @Override
    public void showOrderDetail(InstantOrderDetailBean instantOrderDetail, boolean someTimesLegal) {

    }

    @Override
    public void onOrderRefresh() {
        // The message tells the user the car was not picked up in time and the system cancelled
        // the order, and then the screen closes.
        toastS("车辆规定时间内未取车，系统已取消");
        finish();
    }

    @Override
    public void onOrderCompleted() {

    }

    @Override
    public void onOrderFailed() {

    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps its subscriber from updating views after destruction.
        // The stored car photos are also deleted.
        cancelCountDown();
        ImageFileUtils.getInstance().clearCarImageDirectory(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The camera is stopped whenever the activity leaves the foreground. onResume starts it
        // again only after the permission check passes.
        cameraView.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A denial only shows a toast. The camera stays stopped, and the next onResume runs the
        // permission check again.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An interrupted request comes back empty; onResume asks again.
            if (grantResults.length == 0) {
                return;
            }
            // Anything other than exactly one permission with one result is treated as a
            // programming error and crashes.
            if (permissions.length != 1 || grantResults.length != 1) {
                throw new RuntimeException("Error on requesting camera permission.");
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.camera_permission_confirmation,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There are three paths: with the permission granted the camera starts, when a rationale
        // is due a dialog explains it, and otherwise the system prompt is shown directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            cameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            TakePhotoActivity.PermissionRationaleDialog.newInstance(R.string.camera_permission_confirmation, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION, R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * 显示照片
     *
     * @param file  照片对象
     * @param dkUrl 上传后的地址
     */
    void showPicture(File file, String dkUrl) {
        // A hidden (GONE) rephotograph link marks a part that has no picture yet. After storing a
        // shot, the selection jumps to the first such part. For example, retaking the driver side
        // while the passenger link is visible and the rear link is GONE selects the rear.
        switch (currentPartIndex) {
            case 0:
                driverSidewaysPath = dkUrl;
                Glide.with(ShootCarActivity.this).load(file).into(driverSidewaysImage);
                if (rephotographDriverSideways.getVisibility() == View.GONE) {
                    rephotographDriverSideways.setVisibility(View.VISIBLE);
                }
                if (rephotographCopilotSideways.getVisibility() == View.GONE) {
                    updateSelection(1);
                } else if (rephotographCarRear.getVisibility() == View.GONE) {
                    updateSelection(2);
                }
                break;
            case 1:
                copilotSidewaysPath = dkUrl;
                Glide.with(ShootCarActivity.this).load(file).into(copilotSidewaysImage);
                if (rephotographCopilotSideways.getVisibility() == View.GONE) {
                    rephotographCopilotSideways.setVisibility(View.VISIBLE);
                }
                if (rephotographCarRear.getVisibility() == View.GONE) {
                    updateSelection(2);
                }
                break;
            case 2:
                carRearPath = dkUrl;
                Glide.with(ShootCarActivity.this).load(file).into(carRearImage);
                // The rear is the last part, so this case does not advance the selection. It
                // reveals the open-door button that triggers uploadPictures.
                rephotographCarRear.setVisibility(View.VISIBLE);
                openDoorButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
