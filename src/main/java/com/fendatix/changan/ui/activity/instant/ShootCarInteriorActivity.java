/*
 * Runs a two-part interior photo step for an instant order, in which the user shoots a front and a
 * back picture with CameraView and the confirm button sends both paths to InstantOrderPresenter4.
 * init reads the order id and type, binds views, queries order detail and hooks an
 * InteriorPhotoCallback to the camera, and the detail reply decides whether a check countdown
 * runs. uploadImageBytes compresses picture bytes into a file and uploads it, while showPhoto
 * places a stored photo in the slot named by currentPhotoIndex. orderDetail must have arrived
 * before cancelling or navigating does anything, and presenter completion leads to
 * navigateAfterShoot.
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
import android.text.Html;
import android.text.TextUtils;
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
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.utils.ClickDebouncer;
import com.fendatix.changan.utils.ImageFileUtils;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.OrderDetailView;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.ToastUtils;
import com.google.android.cameraview.CameraView;

import com.bumptech.glide.Glide;

import rx.Observable;
import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShootCarInteriorActivity extends DkBaseActivity<OrderDetailView, InstantOrderPresenter4>
        implements OrderDetailView {

    /**
     * Shared by the direct request, the rationale dialog and the check in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1;

    /**
     * Slot the next photo fills, 0 for front and 1 for back; written by selectPhotoPart and read
     * by showPhoto.
     */
    private int currentPhotoIndex = 0;
    /**
     * selectPhotoPart gives the active slot's label unselectedTextColor (the green value) and the
     * idle one selectedTextColor (the gray value).
     */
    private int selectedTextColor = Color.parseColor("#404040");
    private int unselectedTextColor = Color.parseColor("#1DB36B");
    /**
     * Fully transparent ARGB value, used to clear the choose-item background from the idle slot.
     */
    private int selectedBackgroundColor = Color.parseColor("#00000000");
    /**
     * Created on the first capture tap and kept, so every later tap goes through the same
     * debouncer.
     */
    private ClickDebouncer clickGuard;
    /**
     * Only one countdown is kept: startCountdown unsubscribes the old one before storing a new
     * one, and onDestroy unsubscribes it.
     */
    private Subscription countdownSubscription;
    /**
     * Taken from the last non-null showOrderDetail call; while null, the cancel link and
     * navigateAfterShoot do nothing.
     */
    private InstantOrderDetailBean orderDetail;
    private HintDialog confirmDialog;
    private HintDialog loadingDialog;
    /**
     * Local paths filled by showPhoto and sent by uploadPhotos; each stays null until its slot has
     * been shot.
     */
    private String frontImagePath;
    private String backImagePath;
    private int orderType;

    /**
     * Built on the first upload and reused for every later one.
     */
    private RxUploadHelper uploadHelper;
    long orderId;
    TextView countDownEndHint;
    LinearLayout countDownLayout;
    TextView cancelOrderText;
    TextView countDownMinute;
    TextView countDownSecond;
    /**
     * Set when the detail reply gives no time left; navigateAfterShoot then skips the car check
     * screen.
     */
    boolean countdownExpired = false;

    private TextView titleText;
    private TextView hintText;
    private LinearLayout tipLayout;
    private LinearLayout stepLayout;
    private LinearLayout countdownContainer;

    private ImageView frontImage;
    private ImageView backImage;
    private TextView rephotographFrontButton;
    private TextView rephotographBackButton;
    private TextView frontText;
    private TextView backText;

    private CameraView cameraView;

    private FrameLayout captureButtonContainer;
    private ImageView flashButton;
    private Button confirmButton;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Extras come first because bindViews queries the order with orderId, and views must be
        // bound before startCapture uses cameraView and flashButton.
        readIntentExtras();
        bindViews();
        startCapture();
    }

    /**
     * A subType of 0 or an expired countdown goes to InstantCarUsingActivity, anything else to
     * CheckCarActivity; for example subType 1 with positive time left opens CheckCarActivity.
     * Without detail nothing starts and this screen stays open, otherwise it finishes after
     * starting the next one.
     */
    private void navigateAfterShoot() {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.getSubType() == 0) {
            startActivity(InstantCarUsingActivity.newIntent(orderId, orderType));
        } else if (countdownExpired) {
            startActivity(InstantCarUsingActivity.newIntent(orderId, orderType));
        } else {
            startActivity(CheckCarActivity.newIntent(orderId, orderType));
        }
        finish();
    }

    private void startCapture() {
        // Low storage only warns: at 10 MB or less a long toast appears, but the callback is still
        // added and shooting goes on.
        if(ImageFileUtils.getInstance().getAvailableStorageMb() <= 10){
            ToastUtils.showToastL(ShootCarInteriorActivity.this,"您剩余内存小于10M，请清理后再拍照!");
        }
        cameraView.addCallback(new InteriorPhotoCallback(this));
        // Flash always starts at value 0, whatever mode the camera had.
        setFlashMode(false);
    }

    /**
     * A missing intent leaves orderId 0 and orderType at its field default 0; an intent without
     * these extras gives orderId 0 and AppConstants.modeOne.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        this.orderId = intent.getLongExtra("orderId", 0);
        this.orderType = intent.getIntExtra("orderType", AppConstants.modeOne);
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        hintText = (TextView) findViewById(R.id.txtHint);
        tipLayout = (LinearLayout) findViewById(R.id.showTip);
        stepLayout = (LinearLayout) findViewById(R.id.showStep);
        countdownContainer = (LinearLayout) findViewById(R.id.show_countdown_layout);
        countDownLayout = (LinearLayout) findViewById(R.id.showCountDown);
        countDownEndHint = (TextView) findViewById(R.id.showCountDownEndHint);
        countDownMinute = (TextView) findViewById(R.id.countDownMinute);
        countDownSecond = (TextView) findViewById(R.id.countDownSecond);
        frontImage = (ImageView) findViewById(R.id.img_interior_front);
        backImage = (ImageView) findViewById(R.id.img_interior_back);
        rephotographFrontButton = (TextView) findViewById(R.id.rephotograph_interior_front);
        rephotographBackButton = (TextView) findViewById(R.id.rephotograph_interior_back);
        frontText = (TextView) findViewById(R.id.txt_interior_front);
        backText = (TextView) findViewById(R.id.txt_interior_back);
        cameraView = (CameraView) findViewById(R.id.cameraView);
        captureButtonContainer = (FrameLayout) findViewById(R.id.btnCamera);
        flashButton = (ImageView) findViewById(R.id.cameraFlash);
        confirmButton = (Button) findViewById(R.id.confirmCamera);
        cancelOrderText = (TextView) findViewById(R.id.cancelOrder);
        // Presses judged too frequent are dropped; otherwise the modal loading is shown before
        // takePicture, and uploadImageBytes closes it if compression yields no file.
        captureButtonContainer.setOnClickListener(view -> {
            if (clickGuard == null) {
                clickGuard = new ClickDebouncer();
            }
            if (clickGuard.isTooFrequent()) {
                return;
            }
            showModalLoading();
            cameraView.takePicture();
        });
        // Retake buttons only move the selection; the next capture then overwrites that slot's
        // path and image.
        rephotographFrontButton.setOnClickListener(view -> selectPhotoPart(0));
        rephotographBackButton.setOnClickListener(view -> selectPhotoPart(1));
        // Ignored until detail has loaded, since the cancel screen needs its order number, car
        // point type and type.
        cancelOrderText.setOnClickListener(view -> {
            if (orderDetail == null) return;
            startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(orderId,orderType,
                    0,orderDetail.getOrderNo(),orderDetail.getCarPointType(),orderDetail.getType()));
        });
        // Both stored paths go out together, so the confirm button only does useful work once both
        // slots have been shot.
        confirmButton.setOnClickListener(view -> uploadPhotos());
        // Passes true only when the flash is at 0, so each tap alternates between 0 and 1 and
        // swaps the icon.
        flashButton.setOnClickListener(view -> setFlashMode(cameraView.getFlash() == 0));
        hintText.setText(Html.fromHtml("<font size=\"28\" color=\"#404040\">请您依据示例图片完整拍摄内饰，我们将据此判断车损责任，</font><font color=\"#FF6F47\" size=\"32\">拍摄完毕以后车辆方可启动</font>"));
        // Front is selected first; the detail query comes last so every view its reply updates is
        // already bound.
        selectPhotoPart(0);
        presenter.queryInstantOrderDetail(orderId,orderType,false);
    }


    private void showCarNotStartedDialog() {
        if (confirmDialog == null) {
            confirmDialog = new HintDialog.Builder(this)
                    .setTitle("")
                    .setContent("车辆未启动成功\n请手动启动车辆")
                    .setContentCentered(true)
                    .setConfirmText("")
                    .setCancelText("")
                    .setCancelHidden(true)
                    .setOnConfirmListener(dialog -> {
                        dialog.dismiss();
                        showLoadingDialog();
                        presenter.submitOrderType(orderId, 4,orderType);
                    })
                    .setOnCancelListener(() -> navigateAfterShoot())
                    .create();
        }
        confirmDialog.show();
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new HintDialog.Builder(this)
                    .setTitle("")
                    .setContent("")
                    .setContentCentered(true)
                    .setCancelHidden(true)
                    .create();
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Skips a null subscription (no countdown yet) and one that is already unsubscribed.
     */
    private void cancelCountdownSubscription() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * Builds one map per photo, front first then back, each with picPartType 3, and hands the list
     * with the order id and type to uploadConditionImgs.
     */
    private void uploadPhotos() {
        List<Map<String, Object>> entries = new ArrayList<>();
        Map<String, Object> frontEntry = new HashMap<>();
        frontEntry.put("", 31);
        frontEntry.put("picPartType", 3);
        frontEntry.put("", frontImagePath);
        entries.add(frontEntry);
        Map<String, Object> backEntry = new HashMap<>();
        backEntry.put("", 32);
        backEntry.put("picPartType", 3);
        backEntry.put("", backImagePath);
        entries.add(backEntry);
        getPresenter().uploadConditionImgs(orderId, orderType, entries, 2);
    }

    @Override
    protected InstantOrderPresenter4 createPresenter() {
        return new InstantOrderPresenter4();
    }

    /**
     * The chosen slot gets the bg_choose_item background and unselectedTextColor, the other a
     * transparent background and selectedTextColor; an index other than 0 or 1 only updates
     * currentPhotoIndex.
     */
    private void selectPhotoPart(int index) {
        currentPhotoIndex = index;
        switch (currentPhotoIndex) {
            case 0:
                frontImage.setBackgroundResource(R.mipmap.bg_choose_item);
                backImage.setBackgroundColor(selectedBackgroundColor);
                frontText.setTextColor(unselectedTextColor);
                backText.setTextColor(selectedTextColor);
                break;
            case 1:
                frontImage.setBackgroundColor(selectedBackgroundColor);
                backImage.setBackgroundResource(R.mipmap.bg_choose_item);
                frontText.setTextColor(selectedTextColor);
                backText.setTextColor(unselectedTextColor);
                break;
        }
    }

    /**
     * Compresses the bytes into a file through ImageFileUtils, passing 150 * 1024 as the second
     * argument, then uploads it; a null file closes the modal loading opened on capture and shows
     * an error toast instead.
     */
    void uploadImageBytes(byte[] bytes) {
        Observable.just(bytes).map(data -> ImageFileUtils.getInstance().compressToFile(data, 150 * 1024L)).compose(new ResponseTransformer<>()).subscribe(file -> {
            if (file == null) {
                closeModalLoading();
                ToastUtils.showToastS(ShootCarInteriorActivity.this, "发生错误:请返回重试！");
            } else {
                uploadPhoto(file);
            }
        });
    }

    /**
     * A retake button still GONE marks a slot never filled. The first front shot reveals its
     * retake button and, if the back is still empty, moves selection to the back; the first back
     * shot reveals its retake button and the confirm button. Example: two shots in a row fill
     * front, select back, fill back and show confirm; retaking the front afterwards keeps the
     * front selected.
     */
    void showPhoto(File file, String path) {
        switch (currentPhotoIndex) {
            case 0:
                frontImagePath = path;
                Glide.with(this).load(file).into(frontImage);
                if (rephotographFrontButton.getVisibility() == View.GONE) {
                    rephotographFrontButton.setVisibility(View.VISIBLE);
                }
                if (rephotographBackButton.getVisibility() == View.GONE) {
                    selectPhotoPart(1);
                }
                break;
            case 1:
                backImagePath = path;
                Glide.with(this).load(file).into(backImage);
                if (rephotographBackButton.getVisibility() == View.GONE) {
                    rephotographBackButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void startCountdown(int seconds) {
        // Reset first, so a later reply with time left clears an earlier expiry.
        countdownExpired = false;
        // Zero or less counts as expired: the countdown is swapped for the end hint, the cancel
        // link hides, the presenter is asked to cancel the order, and no timer starts.
        if (seconds <= 0) {
            countdownExpired = true;
            countDownLayout.setVisibility(View.GONE);
            countDownEndHint.setVisibility(View.VISIBLE);
            cancelOrderText.setVisibility(View.GONE);
            presenter.cancelOrder(orderId);
            return;
        }
        // Dropping the old timer first keeps repeated detail replies from running two countdowns
        // at once.
        cancelCountdownSubscription();
        countdownSubscription = CountdownTimer.countdown(seconds)
                .subscribe(new CountDownSubscriber(this));
    }

    private void uploadPhoto(File file) {
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        // Each upload gets its own ShootCarUploadListener holding this activity and the file being
        // sent.
        uploadHelper.upload(file, new ShootCarUploadListener(this, file));
    }

    /**
     * Keys match those read in readIntentExtras; the intent is built on the context from
     * GlobalContext rather than on a caller activity.
     */
    public static Intent createIntent(long orderId,int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), ShootCarInteriorActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType",orderType);
        return intent;
    }

    /**
     * A null detail is ignored and the previous one kept. subType 0 hides countdown, tips, steps
     * and cancel link and starts no timer; any other subType shows them and starts the countdown
     * from getSurplusCheckTime.
     */
    @Override
    public void showOrderDetail(InstantOrderDetailBean detailBean,boolean hidePrice) {
        if (detailBean != null) {
            this.orderDetail = detailBean;
            if (detailBean.getSubType() == 0){
                titleText.setText("");
                cancelOrderText.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.GONE);
                countDownEndHint.setVisibility(View.VISIBLE);
                tipLayout.setVisibility(View.GONE);
                stepLayout.setVisibility(View.GONE);
                countdownContainer.setVisibility(View.GONE);
            }else {
                titleText.setText("");
                cancelOrderText.setVisibility(View.VISIBLE);
                countDownLayout.setVisibility(View.VISIBLE);
                countDownEndHint.setVisibility(View.GONE);
                tipLayout.setVisibility(View.VISIBLE);
                stepLayout.setVisibility(View.VISIBLE);
                countdownContainer.setVisibility(View.VISIBLE);
                startCountdown(detailBean.getSurplusCheckTime());
            }
        }
    }

    @Override
    public void showOrderEnded() {

    }

    /**
     * Clears the stored car images first, then calls submitOrderType with 4 for this order.
     */
    @Override
    public void showOrderCanceled() {
        ImageFileUtils.getInstance().clearCarImageDirectory(null);
        presenter.submitOrderType(orderId, 4,orderType);
    }

    /**
     * Runs on the main thread for String events; only the exact message
     * finishInstantWaitCarActivity closes the screen, and null or empty messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.equals("finishInstantWaitCarActivity")) {
            finish();
        }
    }

    @Override
    public void showOrderStarted() {

    }

    @Override
    public void onOrderRefresh() {

    }

    /**
     * Completion from the presenter hands off to navigateAfterShoot, which does nothing if detail
     * never arrived.
     */
    @Override
    public void onOrderCompleted() {
        navigateAfterShoot();
    }

    @Override
    public void onOrderFailed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoot_car_interior;
    }

    @Override
    protected void onDestroy() {
        // Images and the countdown are cleaned up before the base teardown, so no timer update
        // reaches a destroyed screen.
        ImageFileUtils.getInstance().clearCarImageDirectory(null);
        cancelCountdownSubscription();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The camera is stopped on every pause and started again from onResume once the permission
        // is held.
        cameraView.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the camera request is handled; a grant needs nothing here because onResume starts
        // the camera whenever the permission is held.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An interrupted request comes back empty; onResume asks again.
            if (grantResults.length == 0) {
                return;
            }
            // Anything but exactly one permission and one result is treated as an error and
            // throws.
            if (permissions.length != 1 || grantResults.length != 1) {
                throw new RuntimeException("Error on requesting camera permission.");
            }
            // A denial only shows a toast; the camera stays stopped.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ShootCarInteriorActivity.this, R.string.camera_permission_confirmation, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Granted starts the camera; a case that calls for explanation shows TakePhotoActivity's
        // rationale dialog; otherwise the system request is made directly.
        if (ContextCompat.checkSelfPermission(ShootCarInteriorActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(ShootCarInteriorActivity.this, Manifest.permission.CAMERA)) {
            TakePhotoActivity.PermissionRationaleDialog.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST,
                    R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(ShootCarInteriorActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        }
    }

    /**
     * Keeps the camera flash value and the button icon in step: false sets 0 with the off icon,
     * true sets 1 with the on icon.
     */
    private void setFlashMode(boolean flash){
        //关闭闪光灯
        if(!flash){
            cameraView.setFlash(0);
            flashButton.setImageResource(R.mipmap.icon_camera_flash_off);
        }else { //显示闪光灯
            cameraView.setFlash(1);
            flashButton.setImageResource(R.mipmap.icon_camera_flash_on);
        }
    }
}
