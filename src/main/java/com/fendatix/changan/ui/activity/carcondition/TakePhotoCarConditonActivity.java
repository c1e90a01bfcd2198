/*
 * Runs a full-screen camera for photographing one car part. onCreate binds the views, wires the
 * back, flash and shutter buttons, and attaches CameraCallback. onResume probes the camera each
 * time and either starts the preview or shows a settings dialog, and onPause stops the preview. A
 * taken picture passes through CameraCallback to LocationPhotoHelper and then to
 * PhotoSaveListener, which reads this activity's type, progress and scanMediaFile to decide the
 * outcome.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.utils.LocationPhotoHelper;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.google.android.cameraview.CameraView;

/**
 * 车况 -- 拍照
 */
public class TakePhotoCarConditonActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * TYPE_* values arrive in EXTRA_TYPE. EXTRA_IMAGE_URI carries the saved photo's URI either to
     * the remake screen or back in the result.
     */
    public static final int TYPE_REMAKE = 1, TYPE_NEW = 2;
    public static final String EXTRA_TYPE = "type", EXTRA_IMAGE_URI = "imageUri";
    private static final int DEFAULT_TYPE = TYPE_REMAKE;
    /**
     * This result code is set with the URI whenever the type is not TYPE_REMAKE.
     */
    public static final int RESULT_PHOTO = 1000;
    private static final String TAG_DIALOG = "dialog";


    @Bind(R.id.iv_take_photo)
    ImageView ivTake;
    @Bind(R.id.iv_flash)
    ImageView ivFlash;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * These fields are package-private so that CameraCallback and PhotoSaveListener can reach
     * them.
     */
    CameraView cameraView;
    LoadingDialogHelper progress;
    LocationPhotoHelper photoSaver;
    int type;

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves type at DEFAULT_TYPE, which takes the remake path once a photo
            // is saved.
            type = intent.getIntExtra(EXTRA_TYPE, DEFAULT_TYPE);
        }

        progress = new LoadingDialogHelper();
        progress.setActivity(this);

        photoSaver = new LocationPhotoHelper();

        // cameraView is non-null here only because initViews ran first in onCreate.
        cameraView.addCallback(cameraCallback);
        // 默认关闭闪光灯
        cameraView.setFlash(0);

    }

    /**
     * The flash button starts unselected with the closed icon, matching the off mode that initData
     * sets.
     */
    private void initViews() {
        cameraView = (CameraView) findViewById(R.id.cameraView);
        tvTitle.setText(CarConditionReportActivity.getCarPartText());
        ivFlash.setSelected(false);
        ivFlash.setImageResource(R.mipmap.ic_flash_closed);
        ivTake.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivFlash.setOnClickListener(this);
    }

    /**
     * ivFlash's selected state is the only record of the flash mode. Each press flips it:
     * unselected goes to the open icon, selected and setFlash(1), and the reverse pairs the closed
     * icon with setFlash(0).
     */
    private void toggleFlash() {
        if (ivFlash.isSelected()) {
            ivFlash.setSelected(false);
            ivFlash.setImageResource(R.mipmap.ic_flash_closed);
            cameraView.setFlash(0);
        } else {
            ivFlash.setImageResource(R.mipmap.ic_flash_open);
            ivFlash.setSelected(true);
            cameraView.setFlash(1);
        }
    }

    /**
     * 判断是否拥有相机权限
     */
    public boolean checkCameraAvailable() {
        Camera mCamera = null;
        boolean available = true;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            available = false;
        }
        if (mCamera != null) {
            // The probe camera is released in every case so that the CameraView can open the
            // device next.
            mCamera.release();
        }
        return available;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_flash:
                toggleFlash();
                break;
            case R.id.iv_take_photo:
                // The photo arrives later, asynchronously, in CameraCallback.onPictureTaken.
                cameraView.takePicture();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_condition_take_photo);
        ButterKnife.bind(this);

        // initViews must run before initData, which attaches the callback to the cameraView that
        // initViews looks up.
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        // The preview is stopped before super.onPause so the camera is freed whenever the screen
        // leaves the foreground.
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView = (CameraView) findViewById(R.id.cameraView);
        // Because this check runs on every resume, returning from settings with the camera now
        // usable hides the dialog and starts the preview.
        if (!checkCameraAvailable()) {
            showPermissionDialog("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
        } else {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            cameraView.start();
        }
    }

    private Dialog permissionDialog;

    /**
     * The dialog is built once and reused. Later calls only show it again, so a different message
     * passed later is not displayed.
     */
    public void showPermissionDialog(String message) {
        if (permissionDialog == null) {
            permissionDialog = DialogHelper.showTwoListenerAlertDialog(this, "提示", message, "去设置", "返回", new GoSettingsClickListener(this), new CancelClickListener(this));
        } else {
            permissionDialog.show();
        }
    }

    /**
     * Field initializers run before onCreate, so this callback already exists when initData
     * attaches it.
     */
    private CameraView.Callback cameraCallback = new CameraCallback(this);

    /*
     * Notify Media Scanner about the new file
     *
     * @param fileUri The uri of the new file
     * */
    final void scanMediaFile(Uri fileUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(fileUri);
        this.sendBroadcast(mediaScanIntent);
    }

}
