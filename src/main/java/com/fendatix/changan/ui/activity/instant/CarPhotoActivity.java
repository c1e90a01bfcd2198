/*
 * Walks the user through photographing a car for an order: steps 1–3 cover the driver side,
 * passenger side and rear, and steps 4–5 the front and rear interior; updateStepView redraws the
 * screen for each step. init reads the order from intent extras, binds views, starts a countdown
 * to finishTime when one is given, and asks the presenter for order detail. Tapping the photo area
 * or retake discards the held photo and requests camera permission; a camera result becomes the
 * static takenInfo, which btn_next uploads. The presenter answers through the OrderDetailView
 * callbacks, which submit an order type, switch to the interior steps or leave the screen.
 */
package com.fendatix.changan.ui.activity.instant;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.instant.InstantOrderPresenter4;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.adapter.TakeCarPreviewAdapter;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.OrderDetailView;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import com.bumptech.glide.Glide;

import rx.Subscription;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type parameters tie this activity to InstantOrderPresenter4, which createPresenter builds
 * and which calls back through the OrderDetailView methods below.
 */
public class CarPhotoActivity extends DkBaseActivity<OrderDetailView, InstantOrderPresenter4> implements OrderDetailView {


    /**
     * onActivityResult only acts on results that carry this request code together with RESULT_OK.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    private static final int REQUEST_PREVIEW = 1;
    private static final String DIALOG_TAG = "dialog";
    ImageView ivTab1;
    LinearLayout layTab1;
    ImageView ivTab2;
    LinearLayout layTab2;
    ImageView ivTab3;
    LinearLayout layTab3;
    ImageView ivExample1;
    ImageView ivExample2;
    ImageView ivExample3;
    ImageView ivJt1;
    ImageView ivJt2;
    Button btnNext;
    TextView tvTitle;
    ImageView ivPhoto;
    LinearLayout layTakePhone;
    ImageView ivWatermark;
    TextView tvTabName1;
    TextView tvTabName2;
    ImageView ivRetake;
    /**
     * Step now on screen, 1 to 5. Only updateStepView sets it, and the btn_next prompt switch
     * reads it.
     */
    int currentStep = 1;
    /**
     * 订单编号
     */
    private long orderId;
    private int orderType;
    /**
     * Value 1 starts at exterior step 1; any other value jumps straight to interior step 4 (see
     * bindViews).
     */
    private int photoType;
    /**
     * Value 0 makes showOrderStarted show the notice that billing began once the door opened.
     */
    private int subType;
    /**
     * Deadline in epoch milliseconds for the countdown; 0 means there is no deadline, so no
     * countdown is shown.
     */
    private long finishTime;
    TextView tvTakeMessage;
    TextView tvCanTakeCarLeftTime;
    LinearLayout layCanTakeCarLeftTime;
    TextView tvFeeTime;
    /**
     * At most one countdown runs at a time: startCountdown cancels the old one before replacing
     * it, and onDestroy cancels whatever is left.
     */
    private Subscription countdownSubscription;
    /**
     * Minutes; the intent extra is overwritten by the value from showOrderDetail.
     */
    private int freeTime;
    /**
     * Created on first use in uploadTakeInfos and reused for later uploads.
     */
    private RxUploadHelper uploadHelper;

    String firstText = "";
    String secondText = "";
    String thirdText = "";
    String fourthText = "";
    String fifthText = "";

    /**
     * submitMainPhotos reads all three slots, so every slot must hold an item with a location
     * before it runs; the two side slots have the same rule for submitSidePhotos.
     */
    TakeCarPreviewAdapter.PreviewItem[] mainPhotoItems = new TakeCarPreviewAdapter.PreviewItem[3];
    TakeCarPreviewAdapter.PreviewItem[] sidePhotoItems = new TakeCarPreviewAdapter.PreviewItem[2];

    private Uri photoUri;
    int pendingStep = 1;

    //存储权限
    String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Handed to AndPermission in requestCameraPermission and receives the outcome of request code
     * 100.
     */
    private PermissionListener permissionCallback = new CarPhotoPermissionCallback(this);

    /**
     * init attaches it to this activity; uploadTakeInfos shows its loading state before the upload
     * starts.
     */
    LoadingDialogHelper tipHelper = new LoadingDialogHelper();

    /**
     * 上传拍摄的照片
     */
    private void uploadTakeInfos(final List<TakeInfo> takeInfos) {
        // The helper is created lazily, so screens that never upload never build it.
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        tipHelper.showLoading();
        // A counter starting at 0, passed to the listener together with the same list.
        final AtomicInteger packageIndex = new AtomicInteger();
        // Each TakeInfo is reduced to its file path through imageUri.getPath(), keeping the list
        // order, so every item needs a non-null imageUri; btn_next only sends a takenInfo whose
        // imageUri is set.
        uploadHelper.uploadByPath(CollectionUtils.map(takeInfos, takeInfo -> takeInfo.imageUri.getPath()), new CarPhotoUploadListener(this, takeInfos, packageIndex));
    }

    /**
     * Does nothing while presenter is null. startCountdown calls it when the deadline has already
     * passed.
     */
    final void loadOrderDetail() {
        if (presenter != null) {
            presenter.confirmOrder(orderId);
        }
    }

    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 按 finishTime 倒计时，时间已到则直接刷新订单
     */
    private void startCountdown() {
        // Whole seconds left, truncated toward zero: a finishTime 90 500 ms ahead gives 90, and a
        // past finishTime gives zero or less.
        int seconds = ((int) ((finishTime - System.currentTimeMillis()) / 1000));
        // The deadline has already passed, so the order is refreshed at once and no timer is
        // started.
        if (seconds <= 0) {
            loadOrderDetail();
            return;
        }
        // Stops any earlier countdown so that only one subscription drives the screen.
        cancelCountdown();
        // The Subscription is kept so that cancelCountdown can stop it later.
        countdownSubscription = CountdownTimer.countdown(seconds)
                .doOnSubscribe(new CarPhotoEmptyAction(this))
                .subscribe(new CarPhotoCountdownSubscriber(this));
    }

    /**
     * 删除已经拍摄的照片
     */
    final void deleteTakenPhoto() {
        // Acts only when the held photo has a URI; a takenInfo with a null imageUri stays in
        // place.
        if (takenInfo != null && takenInfo.imageUri != null) {
            String path = takenInfo.imageUri.getPath();
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            // With the shared static cleared, btn_next falls back to the prompt for the current
            // step until a new photo arrives.
            takenInfo = null;
        }
    }

    private void bindViews() {
        // Views are looked up by hand here; ButterKnife in onCreate only wires the click
        // listeners.
        ivTab1 = (ImageView) findViewById(R.id.iv_tab1);
        layTab1 = (LinearLayout) findViewById(R.id.lay_tab1);
        ivTab2 = (ImageView) findViewById(R.id.iv_tab2);
        layTab2 = (LinearLayout) findViewById(R.id.lay_tab2);
        ivTab3 = (ImageView) findViewById(R.id.iv_tab3);
        layTab3 = (LinearLayout) findViewById(R.id.lay_tab3);
        ivExample1 = (ImageView) findViewById(R.id.iv_example1);
        ivExample2 = (ImageView) findViewById(R.id.iv_example2);
        ivExample3 = (ImageView) findViewById(R.id.iv_example3);
        ivJt1 = (ImageView) findViewById(R.id.iv_jt1);
        ivJt2 = (ImageView) findViewById(R.id.iv_jt2);
        btnNext = (Button) findViewById(R.id.btn_next);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        layTakePhone = (LinearLayout) findViewById(R.id.take_phone);
        ivWatermark = (ImageView) findViewById(R.id.iv_watermark);
        tvTabName1 = (TextView) findViewById(R.id.tvTabName1);
        tvTabName2 = (TextView) findViewById(R.id.tvTabName2);
        ivRetake = (ImageView) findViewById(R.id.ivRetake);

        tvTakeMessage = (TextView) findViewById(R.id.tv_takemessage);
        tvCanTakeCarLeftTime = (TextView) findViewById(R.id.tvCanTakeCarLeftTime);
        layCanTakeCarLeftTime = (LinearLayout) findViewById(R.id.layCanTakeCarLeftTime);
        tvFeeTime = (TextView) findViewById(R.id.tv_feetime);

        // photoType must already be read from the intent, which is why init calls bindViews after
        // reading the extras.
        if (photoType == 1) {
            updateStepView(1);
        } else {
            updateStepView(4);
        }
    }

    /**
     * Copes with no countdown ever started and with one already finished, so startCountdown,
     * showOrderStarted and onDestroy can call it without checks.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    final void submitSidePhotos() {
        // One map per item, in array order, using the field names the presenter forwards for each
        // picture.
        List<Map<String, Object>> listBatch = new ArrayList<>();
        for (int i = 0; i < sidePhotoItems.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("picAddr", sidePhotoItems[i].description);
            map.put("picLat", sidePhotoItems[i].location.latitude);
            map.put("picLon", sidePhotoItems[i].location.longitude);
            map.put("picPart", sidePhotoItems[i].index);
            // Side photos are tagged with part type 3 and sent as batch 2; submitMainPhotos uses 1
            // for both.
            map.put("picPartType", 3);
            map.put("picSrc", sidePhotoItems[i].imageUrl);
            map.put("picTime", sidePhotoItems[i].timestamp);
            listBatch.add(map);
        }
        // getPresenter is used here, while other methods read the presenter field directly.
        getPresenter().uploadConditionImgs(orderId, orderType, listBatch, 2);
    }

    final void submitMainPhotos() {
        List<Map<String, Object>> listBatch = new ArrayList<>();
        for (int i = 0; i < mainPhotoItems.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("picAddr", mainPhotoItems[i].description);
            map.put("picLat", mainPhotoItems[i].location.latitude);
            map.put("picLon", mainPhotoItems[i].location.longitude);
            map.put("picPart", mainPhotoItems[i].index);
            map.put("picPartType", 1);
            map.put("picSrc", mainPhotoItems[i].imageUrl);
            map.put("picTime", mainPhotoItems[i].timestamp);
            listBatch.add(map);
        }
        getPresenter().uploadConditionImgs(orderId, orderType, listBatch, 1);
    }

    /**
     * 请求相机和存储权限
     */
    private void requestCameraPermission() {
        // The earlier photo file is deleted first, so a retake throws away the old picture even if
        // permission is then refused.
        deleteTakenPhoto();
        // Asks for CAMERA and WRITE_EXTERNAL_STORAGE under request code 100; permissionCallback
        // receives the result.
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(permissionCallback)
                .start();
    }

    @Override
    public void showOrderEnded() {
        // Discards any local photo, then reports the order to the presenter with code 7 and the
        // current orderType.
        deleteTakenPhoto();
        presenter.submitOrderType(orderId, 7, orderType);
    }

    @Override
    public void showOrderCanceled() {
        // Same as showOrderEnded, but with code 4.
        deleteTakenPhoto();
        presenter.submitOrderType(orderId, 4, orderType);
    }

    @Override
    public void showOrderStarted() {
        // The billing notice is shown only when the intent's subType was 0, which is also its
        // default.
        if (subType == 0) {
            DialogHelper.showFrameDialog(this, "温馨提示", "开车门后订单已开始计费", "知道了");
        }

        // Once the order has started, the pickup countdown and its row no longer apply, so both
        // are removed.
        cancelCountdown();
        tvCanTakeCarLeftTime.setVisibility(View.GONE);
        layCanTakeCarLeftTime.setVisibility(View.GONE);
        // Passes isFirstLoad false, unlike the first query in init.
        presenter.queryInstantOrderDetail(orderId, orderType, false);
        // Moves the screen to the front-interior step.
        updateStepView(4);
    }

    @Override
    public void onOrderCompleted() {
        // finish removes this screen, so pressing back from the usage screen does not return to
        // the photo steps.
        startActivity(InstantCarUsingActivity.newIntent(orderId, orderType));
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Defaults apply when an extra is missing; createIntent sets only photoType and orderId,
        // so subType, finishTime and freeTime fall back to 0 and orderType to
        // AppConstants.modeOne.
        orderId = getIntent().getLongExtra("orderId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        photoType = getIntent().getIntExtra("photoType", 1);
        subType = getIntent().getIntExtra("subType", 0);
        finishTime = getIntent().getLongExtra("finishTime", 0);
        freeTime = getIntent().getIntExtra("freeTime", 0);
        bindViews();

        // A finishTime of 0 means there is no deadline, so the remaining-time row stays hidden.
        if (finishTime != 0) {
            startCountdown();
            layCanTakeCarLeftTime.setVisibility(View.VISIBLE);
        } else {
            layCanTakeCarLeftTime.setVisibility(View.GONE);
        }

        // The free-time label stays hidden until showOrderDetail reports a freeTime above 0.
        tvFeeTime.setVisibility(View.GONE);
        tipHelper.setActivity(this);
        // The first detail query, flagged as the first load.
        presenter.queryInstantOrderDetail(orderId, orderType, true);
    }

    /**
     * Static, so the held photo is shared by all instances of this activity rather than kept per
     * screen; onDestroy deletes its file and clears it.
     */
    private static TakeInfo takenInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera result leaves the current photo and step unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // Expects the result intent to carry a TakeInfo parcelable under "data";
                // showTakenPhoto ignores a missing one.
                showTakenPhoto(data.getParcelableExtra("data"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the listeners from CarPhotoActivity$$ViewBinder, so all five ids must exist in
        // the content view by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        deleteTakenPhoto();
        // Besides stopping the countdown, this removes the photo file so an abandoned photo is not
        // left on storage.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick({R.id.left, R.id.right, R.id.btn_next, R.id.rl_takephoto, R.id.ivRetake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                this.finish();
                break;
            case R.id.btn_next:
                // A held photo is uploaded as a list of one; the prompts below run only when no
                // photo has been taken.
                if (takenInfo != null && takenInfo.imageUri != null) {
                    List<TakeInfo> takeInfos = new ArrayList<>();
                    takeInfos.add(takenInfo);
                    uploadTakeInfos(takeInfos);
                    return;
                }
                //没有拍照情况下的提示
                switch (currentStep) {
                    case 1:
                        ToastUtils.showToastS(this, "请拍摄主驾侧车身");
                        break;
                    case 2:
                        ToastUtils.showToastS(this, "请拍摄副驾侧车身");
                        break;
                    // Step 3 also changes the message text to the interior-photo instruction.
                    case 3:
                        ToastUtils.showToastS(this, "请拍摄车身后侧");
                        tvTakeMessage.setText("请您依据示例图片完整拍摄内饰，我们将据此判断车损责任。");
                        break;
                    case 4:
                        ToastUtils.showToastS(this, "请拍摄车辆前排内饰");
                        break;
                    case 5:
                        ToastUtils.showToastS(this, "请拍摄车辆后排内饰");
                        break;
                    default:
                        break;
                }

                break;
            case R.id.right:
                // Customer service opens only when RentalGuard.checkLogin passes.
                if (RentalGuard.checkLogin(this)) {
                    startActivity(MyCustomerServiceActivity.createIntent());
                }
                break;
            // Retake and the photo area behave the same: each discards the old photo and asks for
            // permission.
            case R.id.ivRetake:
                requestCameraPermission();
                break;
            case R.id.rl_takephoto:
                requestCameraPermission();
                break;
        }
    }

    private void showTakenPhoto(TakeInfo takeInfo) {
        // A null photo is ignored, leaving the screen in its prompt state.
        if (takeInfo == null) {
            return;
        }
        // Glide loads the image from takeInfo.imageUri into ivPhoto.
        Glide.with(this)
                .load(takeInfo.imageUri)
                .into(ivPhoto);
        // Switches to retake mode by hiding the watermark and the take-photo prompt and showing
        // retake; updateStepView undoes these three changes.
        ivWatermark.setVisibility(View.GONE);
        ivRetake.setVisibility(View.VISIBLE);
        layTakePhone.setVisibility(View.GONE);
        // Stored last, so btn_next uploads this photo from now on.
        takenInfo = takeInfo;
    }

    final void updateStepView(int step) {
        // Every step begins in prompt mode, with no photo shown.
        ivRetake.setVisibility(View.GONE);
        layTakePhone.setVisibility(View.VISIBLE);
        ivWatermark.setVisibility(View.VISIBLE);
        // Recorded before the switch, so an unknown step value is still stored while the images
        // stay as they were.
        this.currentStep = step;
        // For steps 1–3, tabs up to the current step get their plain icon and later tabs the press
        // variant; for example, step 2 gives tab1 and tab2 plain and tab3press.
        switch (step) {
            case 1:
                ivTab1.setImageResource(R.mipmap.icon_carphoto_tab1);
                ivTab2.setImageResource(R.mipmap.icon_carphoto_tab2press);
                ivTab3.setImageResource(R.mipmap.icon_carphoto_tab3press);
                ivExample1.setImageResource(R.mipmap.icon_carphoto_tab1right);
                ivExample2.setImageResource(R.mipmap.icon_carphoto_tab1erro1);
                ivExample3.setImageResource(R.mipmap.icon_carphoto_tab1erro2);
                ivJt1.setImageResource(R.mipmap.icon_carphoto_jtpress);
                ivJt2.setImageResource(R.mipmap.icon_carphoto_jtpress);
                ivPhoto.setImageResource(R.mipmap.icon_carphoto_tab1right);
                btnNext.setText("下一步");
                break;
            case 2:
                ivTab1.setImageResource(R.mipmap.icon_carphoto_tab1);
                ivTab2.setImageResource(R.mipmap.icon_carphoto_tab2);
                ivTab3.setImageResource(R.mipmap.icon_carphoto_tab3press);
                ivExample1.setImageResource(R.mipmap.icon_carphoto_tab2right);
                ivExample2.setImageResource(R.mipmap.icon_carphoto_tab2erro1);
                ivExample3.setImageResource(R.mipmap.icon_carphoto_tab2erro2);
                ivJt1.setImageResource(R.mipmap.icon_carphoto_jt);
                ivJt2.setImageResource(R.mipmap.icon_carphoto_jtpress);
                ivPhoto.setImageResource(R.mipmap.icon_carphoto_tab2right);
                btnNext.setText("下一步");
                break;
            case 3:
                ivTab1.setImageResource(R.mipmap.icon_carphoto_tab1);
                ivTab2.setImageResource(R.mipmap.icon_carphoto_tab2);
                ivTab3.setImageResource(R.mipmap.icon_carphoto_tab3);
                ivExample1.setImageResource(R.mipmap.icon_carphoto_tab3right);
                ivExample2.setImageResource(R.mipmap.icon_carphoto_tab3erro1);
                ivExample3.setImageResource(R.mipmap.icon_carphoto_tab3erro2);
                ivJt1.setImageResource(R.mipmap.icon_carphoto_jt);
                ivJt2.setImageResource(R.mipmap.icon_carphoto_jt);
                ivPhoto.setImageResource(R.mipmap.icon_carphoto_tab3right);
                btnNext.setText("打开车门，拍摄内饰");
                break;
            // The interior steps retitle the screen, rename the two tabs and hide the third tab
            // and the second arrow; cases 1–3 never restore these, so layTab3 stays hidden once
            // step 4 or 5 has been shown.
            case 4:
                tvTitle.setText("汽车内饰拍摄");
                ivTab1.setImageResource(R.mipmap.icon_carphoto_tab4);
                ivTab2.setImageResource(R.mipmap.icon_carphoto_tab5press);
                layTab3.setVisibility(View.GONE);
                tvTabName1.setText("车辆前排内饰");
                tvTabName2.setText("车辆后排内饰");
                ivExample1.setImageResource(R.mipmap.icon_carphoto_tab4right);
                ivExample2.setImageResource(R.mipmap.icon_carphoto_tab4erro1);
                ivExample3.setImageResource(R.mipmap.icon_carphoto_tab4erro2);
                ivJt1.setImageResource(R.mipmap.icon_carphoto_jtpress);
                ivJt2.setVisibility(View.GONE);
                ivPhoto.setImageResource(R.mipmap.icon_carphoto_tab4right);
                btnNext.setText("下一步");
                break;
            case 5:
                tvTitle.setText("汽车内饰拍摄");
                ivTab1.setImageResource(R.mipmap.icon_carphoto_tab4);
                ivTab2.setImageResource(R.mipmap.icon_carphoto_tab5);
                layTab3.setVisibility(View.GONE);
                tvTabName1.setText("车辆前排内饰");
                tvTabName2.setText("车辆后排内饰");
                ivExample1.setImageResource(R.mipmap.icon_carphoto_tab5right);
                ivExample2.setImageResource(R.mipmap.icon_carphoto_tab5erro1);
                ivExample3.setImageResource(R.mipmap.icon_carphoto_tab5erro2);
                ivJt1.setImageResource(R.mipmap.icon_carphoto_jt);
                ivJt2.setVisibility(View.GONE);
                ivPhoto.setImageResource(R.mipmap.icon_carphoto_tab5right);
                // The last step labels the button "拍摄完成" (shooting complete).
                btnNext.setText("拍摄完成");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carphoto;
    }

    @Override
    protected InstantOrderPresenter4 createPresenter() {
        return new InstantOrderPresenter4();
    }

    @Override
    public void onOrderFailed() {

    }


    public static Intent createIntent(long orderId, int photoType) {
        // Built with the application context from GlobalContext, so callers do not need an
        // activity to create it.
        Intent intent = new Intent(GlobalContext.getInstance(), CarPhotoActivity.class);
        intent.putExtra("photoType", photoType);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public void showOrderDetail(InstantOrderDetailBean bean, boolean isFirstLoad) {
        // A null bean leaves freeTime and the label unchanged; for example, a freeTime of 30 shows
        // "免费时长：30分钟".
        if (bean != null) {
            this.freeTime = bean.getFreeTime();
            if (freeTime > 0) {
                tvFeeTime.setVisibility(View.VISIBLE);
                tvFeeTime.setText("免费时长：" + freeTime + "分钟");
            } else {
                tvFeeTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrderRefresh() {
        // Tells the user that the car was not picked up in time and the system cancelled the
        // order, then closes the screen.
        toastS("车辆规定时间内未取车，系统已取消");
        finish();
    }

    public static class PermissionRationaleDialog extends DialogFragment {
        private static final String KEY_MESSAGE = "message";
        private static final String KEY_PERMISSIONS = "permissions";
        private static final String KEY_REQUEST_CODE = "request_code";
        private static final String KEY_NOT_GRANTED_MESSAGE = "not_granted_message";

        public static TakePhotoActivity.PermissionRationaleDialog newInstance(@StringRes int message, String[] permissions, int requestCode,
                                                                              @StringRes int notGrantedMessage) {
            TakePhotoActivity.PermissionRationaleDialog dialog = new TakePhotoActivity.PermissionRationaleDialog();
            // The values travel in the arguments Bundle so they survive the fragment being
            // recreated; the literal keys match the KEY_ constants.
            Bundle args = new Bundle();
            args.putInt("message", message);
            args.putStringArray("permissions", permissions);
            args.putInt("request_code", requestCode);
            args.putInt("not_granted_message", notGrantedMessage);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            // OK requests the stored permissions through ActivityCompat with the stored request
            // code, so the result goes to the hosting activity's onRequestPermissionsResult.
            return (new AlertDialog.Builder(this.getActivity())).setMessage(args.getInt("message")).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                String[] permissions = args.getStringArray("permissions");
                // The permissions argument must not be null; without it the OK button throws
                // IllegalArgumentException.
                if (permissions == null) {
                    throw new IllegalArgumentException();
                } else {
                    ActivityCompat.requestPermissions(PermissionRationaleDialog.this.getActivity(), permissions, args.getInt("request_code"));
                }
            }).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                // Cancel makes no request and only shows the not-granted message.
                Toast.makeText(PermissionRationaleDialog.this.getActivity(), args.getInt("not_granted_message"), Toast.LENGTH_SHORT).show();
            }).create();
        }
    }
}
