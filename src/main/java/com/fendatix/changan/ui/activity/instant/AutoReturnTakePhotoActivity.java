/*
 * Runs a camera screen that takes one parking photo for a car and returns its path to the caller.
 * onCreate reads the "carNo" and "defaultImg" extras that createIntent writes, binds views, loads
 * the shutter sound, registers the camera callback and applies the starting flash mode. On each
 * resume it probes the hardware camera; on failure it shows a settings prompt, otherwise it starts
 * the preview, which onPause stops. The confirm button returns parkImagePath under "parkImgPath"
 * with RESULT_OK. flashMode is one index shared by the two flash arrays.
 */
package com.fendatix.changan.ui.activity.instant;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.utils.LocationPhotoHelper;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.google.android.cameraview.CameraView;

import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

public class AutoReturnTakePhotoActivity extends AppCompatActivity {
    /**
     * setTakePhotoResultVisible shows the result panel only for this value; any other state, such
     * as the 0 the retake button passes, hides it.
     */
    private static final int SHOW_RESULT_STATE = 0x0001;

    /**
     * Comes from the "defaultImg" extra; when it is null or empty, no tip image is loaded.
     */
    private String defaultImageUrl;

    private static final String DIALOG_TAG = "dialog";
    @Bind(R.id.cameraTakeAutoPark)
    CameraView cameraTakeAutoPark;
    @Bind(R.id.tvCarNo)
    TextView tvCarNo;
    @Bind(R.id.tvCarDetailMessage)
    TextView tvCarDetailMessage;
    @Bind(R.id.ivFlash)
    ImageView ivFlash;
    @Bind(R.id.flAutoTakeView)
    FrameLayout flAutoTakeView;
    @Bind(R.id.flTakePhotoResult)
    View flTakePhotoResult;
    @Bind(R.id.imgTakePhotoResult)
    ImageView imgTakePhotoResult;
    @Bind(R.id.linearParkTipView)
    LinearLayout linearParkTipView;
    @Bind(R.id.ivParkTipDetail)
    ImageView ivParkTipDetail;

    // flash off, flash on
    private static final int[] FLASH_MODES = new int[]{
            0,
            1
    };

    /**
     * Parallel to FLASH_MODES: the same index picks the camera mode and its icon, so both arrays
     * must keep the same length.
     */
    private static final int[] FLASH_ICONS = new int[]{
            R.mipmap.icon_flash_off_auto_park,
            R.mipmap.icon_flash_on_auto_park
    };
    /**
     * Starts at 0, the first entry in both arrays.
     */
    private int flashMode;
    String parkImagePath;
    String carNo;

    LocationPhotoHelper lifecycleHelper;
    LoadingDialogHelper cameraHelper = new LoadingDialogHelper();

    /**
     * Created in onCreate and released in onDestroy; shutterSoundId is only valid for this pool.
     */
    private SoundPool soundPool;
    private int shutterSoundId;

    /**
     * Built lazily on the first failed permission check and reused afterwards, so onResume can
     * dismiss it once access is available.
     */
    private Dialog promptDialog;

    private void setUpViews() {
        tvCarNo.setText(carNo);
        // Emits one item. It is emitted on a computation thread, mapped on a new thread, and
        // delivered to the subscriber on the main thread, so the subscriber may touch views.
        Observable.just("test")
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.newThread())
                .map(new AutoReturnAddressFormatter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoReturnTakePhotoCarDetailSubscriber(this));

        flTakePhotoResult.setOnTouchListener(new AutoReturnTakePhotoTouchListener(this));

        // TextUtils.isEmpty treats both null and "" as empty, so Glide is never given an empty
        // URL.
        if (!TextUtils.isEmpty(defaultImageUrl)) {
            Glide.with(this).load(defaultImageUrl).into(ivParkTipDetail);
        }
        linearParkTipView.setOnTouchListener(new AutoReturnTakePhotoTouchListener2(this));
    }

    /**
     * Switch flash mode.
     */
    private void switchFlash() {
        // Cycles through the modes, e.g. 0 becomes (0+1)%2 = 1 and 1 becomes 2%2 = 0. The icon and
        // the camera are then set from the same index.
        flashMode = (flashMode + 1) % FLASH_MODES.length;
        ivFlash.setImageResource(FLASH_ICONS[flashMode]);
        cameraTakeAutoPark.setFlash(FLASH_MODES[flashMode]);
    }


    /**
     * The extra keys here must match the ones onCreate reads, or the car number and tip image
     * arrive as null.
     */
    public static Intent createIntent(String carNo, String defaultImageUrl) {
        Intent intent = new Intent(GlobalContext.getInstance(), AutoReturnTakePhotoActivity.class);
        intent.putExtra("carNo", carNo);
        intent.putExtra("defaultImg", defaultImageUrl);
        return intent;
    }

    final void setTakePhotoResultVisible(int state) {
        flTakePhotoResult.setVisibility(state == SHOW_RESULT_STATE ? View.VISIBLE : View.GONE);
    }


    /**
     * Created with the activity at field initialisation and registered with the camera view in
     * onCreate.
     */
    private CameraView.Callback cameraCallback = new AutoReturnCameraCallback(this);

    /**
     * Probes access by opening the default camera and writing its own parameters back. Any
     * exception, including a null camera from Camera.open, yields false. The camera is released
     * whenever it was opened, even if the parameter step threw. onResume calls this before
     * starting the preview, so the probe does not compete with the view's own camera.
     */
    public boolean hasCameraPermission() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return isCanUse;
    }

    @OnClick({R.id.ivFlash, R.id.tvClose, R.id.ivTakePhoto, R.id.ivParkTip, R.id.tvParkTipClose, R.id.ivConfirmTakePhoto, R.id.ivTakePhotoAgain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTakePhoto:
                cameraTakeAutoPark.takePicture();
                // Plays the sound loaded in onCreate once (loop 0) at normal rate, right after the
                // capture is requested.
                soundPool.play(shutterSoundId, 7.0f, 7.0f, 1, 0, 1.0f);
                break;
            case R.id.tvParkTipClose:
                linearParkTipView.setVisibility(View.GONE);
                break;
            case R.id.tvClose:
                finish();
                break;
            case R.id.ivParkTip:
                linearParkTipView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivTakePhotoAgain:
                // 0 is not SHOW_RESULT_STATE, so the result panel hides and the live preview shows
                // again.
                setTakePhotoResultVisible(0);
                break;
            case R.id.ivConfirmTakePhoto:
                // Returns whatever parkImagePath holds at this moment; it stays null if nothing
                // assigned it.
                Intent intent = new Intent();
                intent.putExtra("parkImgPath", parkImagePath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivFlash:
                switchFlash();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_return_take_photo);
        ButterKnife.bind(this);
        carNo = this.getIntent().getStringExtra("carNo");
        defaultImageUrl = this.getIntent().getStringExtra("defaultImg");
        lifecycleHelper = new LocationPhotoHelper();
        // A single stream, so a new shutter sound cuts off any one still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.autoPause();
        shutterSoundId = soundPool.load(this, R.raw.camera_click, 0);

        cameraHelper.setActivity(this);
        cameraTakeAutoPark.addCallback(cameraCallback);
        // Applies the starting flashMode so the icon and the camera agree before any tap.
        ivFlash.setImageResource(FLASH_ICONS[flashMode]);
        cameraTakeAutoPark.setFlash(FLASH_MODES[flashMode]);

        setUpViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleHelper.destroy();
        soundPool.release();
    }

    @Override
    protected void onPause() {
        // The preview is stopped before the superclass pause; onResume restarts it only after the
        // permission probe succeeds.
        cameraTakeAutoPark.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasCameraPermission()) {
            // The prompt tells the user the app lacks camera permission and points to the
            // permission page in settings.
            showPermissionDialog("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
        } else {
            // Closes a prompt left from an earlier failed resume once access works again.
            if (null != promptDialog && promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
            cameraTakeAutoPark.start();
        }

    }

    /**
     * The first call builds the dialog with a title, this message and two buttons. Later calls
     * only re-show the same dialog, so a different message passed then is ignored.
     */
    public void showPermissionDialog(String message) {

        if (null == promptDialog) {
            promptDialog = DialogHelper.showTwoListenerAlertDialog(this, "提示", message, "去设置", "返回",
                    new AutoReturnTakePhotoCameraListener(this),
                    new AutoReturnTakePhotoCloseListener(this));
        } else {
            promptDialog.show();
        }
    }

    /**
     * Builds an alert from its arguments bundle: OK requests the stored permissions with the
     * stored request code, and cancel shows a short toast with the not-granted message.
     */
    public static class PermissionDialogFragment extends DialogFragment {

        private static final String KEY_MESSAGE = "message";
        private static final String KEY_PERMISSIONS = "permissions";
        private static final String KEY_REQUEST_CODE = "request_code";
        private static final String KEY_NOT_GRANTED_MESSAGE = "not_granted_message";

        /**
         * Values go into the arguments bundle rather than fields, so they survive when the system
         * recreates the fragment.
         */
        public static PermissionDialogFragment newInstance(@StringRes int message,
                                                           String[] permissions, int requestCode, @StringRes int notGrantedMessage) {
            PermissionDialogFragment fragment = new PermissionDialogFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_MESSAGE, message);
            args.putStringArray(KEY_PERMISSIONS, permissions);
            args.putInt(KEY_REQUEST_CODE, requestCode);
            args.putInt(KEY_NOT_GRANTED_MESSAGE, notGrantedMessage);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt(KEY_MESSAGE))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {

                        String[] permissions = args.getStringArray(KEY_PERMISSIONS);
                        // A fragment created without a permissions array fails here, when OK is
                        // tapped, not when it is created.
                        if (permissions == null) {
                            throw new IllegalArgumentException();
                        }
                        ActivityCompat.requestPermissions(getActivity(), permissions,
                                args.getInt(KEY_REQUEST_CODE));
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                            Toast.makeText(getActivity(), args.getInt(KEY_NOT_GRANTED_MESSAGE),
                                    Toast.LENGTH_SHORT).show())
                    .create();
        }

    }
}
