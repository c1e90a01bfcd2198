/*
 * Single-shot camera screen that reads a shot position code and a car model name from the intent,
 * picks the matching hint text and mask overlay, and sends the resulting TakeInfo back to the
 * caller as the data extra through returnResult. onCreate may ask for storage permission, prepares
 * the shutter sound, binds views with ButterKnife and hooks TakePhotoCameraCallback; onResume
 * checks camera permission each time and starts the camera once it is held, while onPause stops
 * it. flashIndex keeps flash mode and icon in step. PermissionRationaleDialog explains a refused
 * permission and re-requests it, and ShootCarInteriorActivity reuses it.
 */
package com.fendatix.changan.ui.activity.instant;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.utils.LocationPhotoHelper;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.google.android.cameraview.CameraView;

import java.util.ArrayList;

public class TakePhotoActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind and set to null by its unbind.
     */
    @Bind(R.id.camera)
    CameraView mCameraView;
    @Bind(R.id.iv_flash)
    ImageView mFlashView;
    @Bind(R.id.tv_hint)
    TextView mHintView;
    @Bind(R.id.mask)
    ImageView mMaskView;
    /**
     * Built from the intent in onCreate; returnResult sends it back as it stands at that moment.
     */
    TakeInfo takeInfo;
    LocationPhotoHelper photoHelper;
    LoadingDialogHelper permissionHelper = new LoadingDialogHelper();
    /**
     * Requested together under code 2 in onCreate; onRequestPermissionsResult reacts only to code
     * 1, so this result gets no handling.
     */
    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    int storageRequestCode = 2;
    private static final int CAMERA_PERMISSION_REQUEST = 1;
    private static final String DIALOG_TAG = "dialog";
    /**
     * The three arrays share one index: 0 front left, 1 front right, 2 behind, chosen in
     * createTakeInfo.
     */
    private static final int[] HINT_IDS = {
            R.string.camera_take_front_left_hint, R.string.camera_take_front_right_hint,
            R.string.camera_take_behind_hint};
    private static final int[] MASK_BENBEN_IDS = {
            R.drawable.camera_mask_front_left_benben, R.drawable.camera_mask_front_right_benben,
            R.drawable.camera_mask_behind_benben};
    private static final int[] MASK_YIDONG_IDS = {
            R.drawable.camera_mask_front_left_yidong, R.drawable.camera_mask_front_right_yidong,
            R.drawable.camera_mask_behind_yidong};
    /**
     * Modes and icons are read with the same flashIndex, so both arrays must keep the same length.
     */
    private static final int[] FLASH_MODES = {
            0,
            1,
    };
    private static final int[] FLASH_ICONS = {
            R.mipmap.icon_flash_off_take_car,
            R.mipmap.icon_flash_on_take_car
    };
    private int flashIndex;
    private SoundPool soundPool;
    private int shutterSoundId;
    /**
     * Created with the field so it exists before onCreate adds it to the camera.
     */
    private CameraView.Callback cameraListener = new TakePhotoCameraCallback(this);


    private ArrayList<TakeInfo> buildTakeInfoList() {
        if (takeInfo.imageUri == null) return null;
        ArrayList<TakeInfo> result = new ArrayList<>();
        result.add(takeInfo);
        return result;
    }

    /**
     * Puts takeInfo under the data key with RESULT_OK and closes the screen.
     */
    final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("data", takeInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void toggleFlash() {
        // Cycles through the modes: with two entries index 0 becomes (0 + 1) % 2 = 1, and 1
        // becomes (1 + 1) % 2 = 0.
        flashIndex = (flashIndex + 1) % FLASH_MODES.length;
        mFlashView.setImageResource(FLASH_ICONS[flashIndex]);
        mCameraView.setFlash(FLASH_MODES[flashIndex]);
    }

    private void updateHintAndMask() {
        // A type of 0 leaves the layout's own hint and mask untouched.
        if (takeInfo.type == 0) return;
        mHintView.setText(takeInfo.hintResId);
        mMaskView.setImageResource(takeInfo.maskResId);
    }

    @OnClick({R.id.iv_back, R.id.iv_flash, R.id.iv_take_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_flash:
                toggleFlash();
                break;
            case R.id.iv_take_photo:
                mCameraView.takePicture();
                // Shutter sound plays right after the capture request, once with no loop at normal
                // rate.
                soundPool.play(shutterSoundId,7, 7,  1, 0,1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife.bind, and binding before the camera, hint, mask
        // and flash views are used below.
        setContentView(R.layout.activity_take_photo);
        // Storage permission is checked only above LOLLIPOP (API 21) and requested only when write
        // access is missing.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, storagePermissions, storageRequestCode);
        }
        int[] position = getIntent().getIntArrayExtra("position");
        String carModel = getIntent().getStringExtra("carType");
        photoHelper = new LocationPhotoHelper();
        // One stream is enough for the single shutter sound loaded from R.raw.camera_click.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.autoPause();
        shutterSoundId = soundPool.load(this, R.raw.camera_click, 0);
        permissionHelper.setActivity(this);
        ButterKnife.bind(this);
        mCameraView.addCallback(cameraListener);
        // takeInfo must exist before updateHintAndMask reads its type and resource ids.
        takeInfo = createTakeInfo(position, carModel);
        updateHintAndMask();
        // flashIndex starts at 0, so the first icon and flash value 0 apply until the user
        // toggles.
        mFlashView.setImageResource(FLASH_ICONS[flashIndex]);
        mCameraView.setFlash(FLASH_MODES[flashIndex]);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool is released here because it was created in onCreate.
        soundPool.release();
    }

    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // Only the camera request code is handled; the storage code passes through untouched.
            if (grantResults.length == 0) return; // interrupted request: onResume asks again
            if (permissions.length != 1 || grantResults.length != 1) throw new RuntimeException("Error on requesting camera permission.");
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) Toast.makeText(this, R.string.camera_permission_confirmation, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            PermissionRationaleDialog.newInstance(R.string.camera_permission_confirmation, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST, R.string.camera_permission_not_granted).show(getSupportFragmentManager(), DIALOG_TAG);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    private TakeInfo createTakeInfo(int[] position, String carModel) {
        if (position == null || position.length == 0) return new TakeInfo();
        // Any car model containing 奔奔 gets the benben masks; a null, empty or other model gets the
        // yidong set. A null or empty position gives a plain new TakeInfo.
        int[] maskRes = (!TextUtils.isEmpty(carModel) && carModel.contains("奔奔")) ? MASK_BENBEN_IDS : MASK_YIDONG_IDS;
        // Shots 1 to 3 are front left, front right and behind; any other code keeps the front left.
        int shot = (position[0] >= 1 && position[0] <= HINT_IDS.length) ? position[0] - 1 : 0;
        // Only position[0] is read and passed as given. Example: {2} with model 奔奔 gives shot 1,
        // the front-right hint and benben front-right mask, with code 2; {5} falls back to shot 0
        // but still passes 5.
        return TakeInfo.create(position[0], HINT_IDS[shot], maskRes[shot]);
    }

    /**
     * Explains why a permission is needed and lets the user retry or decline; all its inputs live
     * in fragment arguments.
     */
    public static class PermissionRationaleDialog extends DialogFragment {
        private static final String MESSAGE_KEY = "message";
        private static final String PERMISSIONS_KEY = "permissions";
        private static final String REQUEST_CODE_KEY = "request_code";
        private static final String NOT_GRANTED_MESSAGE_KEY = "not_granted_message";

        /**
         * Values go into the arguments bundle rather than fields, so a dialog recreated by the
         * fragment manager still has them.
         */
        public static PermissionRationaleDialog newInstance(@StringRes int message, String[] permissions,
                                                            int requestCode, @StringRes int notGrantedMessage) {
            PermissionRationaleDialog dialog = new PermissionRationaleDialog();
            Bundle args = new Bundle();
            args.putInt(MESSAGE_KEY, message);
            args.putStringArray(PERMISSIONS_KEY, permissions);
            args.putInt(REQUEST_CODE_KEY, requestCode);
            args.putInt(NOT_GRANTED_MESSAGE_KEY, notGrantedMessage);
            dialog.setArguments(args);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt(MESSAGE_KEY))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Re-requests against the host activity, so the result arrives in that
                            // activity's onRequestPermissionsResult under the stored code; missing
                            // permissions throw.
                            String[] permissions = args.getStringArray(PERMISSIONS_KEY);
                            if (permissions == null) {
                                throw new IllegalArgumentException();
                            }
                            ActivityCompat.requestPermissions(getActivity(), permissions,
                                    args.getInt(REQUEST_CODE_KEY));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining only shows the not-granted message; nothing is requested.
                            Toast.makeText(getActivity(), args.getInt(NOT_GRANTED_MESSAGE_KEY),
                                    Toast.LENGTH_SHORT).show();
                        }
                    })
                    .create();
        }
    }
}
