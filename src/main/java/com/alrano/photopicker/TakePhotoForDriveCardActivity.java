/*
 * Drives the same capture flow as the rectangular camera screen, but shows the preview with no
 * mask rectangle. Passing 0 for both mask sizes makes the overlay skip all drawing; only the
 * overlay bitmap setting from the intent is stored. The control listeners are wired up in
 * onCreate. onTakePhotoResult, called back by CameraManager, either restarts the preview on
 * failure or returns the photo path with RESULT_OK and finishes.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alrano.photopicker.widget.MaskSurfaceView;

import java.io.File;
import java.util.ArrayList;

public class TakePhotoForDriveCardActivity extends Activity implements
        CameraManager.CaptureCallback {

    private MaskSurfaceView surfaceView;
    private String photoPath;

    private TextView captureBackView;
    Button captureButton;

    private CheckBox flashCheckBox;
    boolean photoTaken = false;
    public static final String EXTRA_SELECT_RESULT = "select_result";

    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_take_photo_for_drive_card);

        // Generic findViewById infers the view type, so no casts are needed here.
        surfaceView = findViewById(R.id.surface_view);
        captureBackView = findViewById(R.id.tvCaptureBack);
        flashCheckBox = findViewById(R.id.cbCameraLightFlash);
        captureButton = findViewById(R.id.btn_capture);
        @SuppressWarnings("deprecation")
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // A width and height of 0 hit the early return in the overlay's onDraw, so no dim area,
        // border or image is drawn. The "imgSource" bitmap is still decoded if the extra is
        // non-zero.
        surfaceView.setMask(0,0,getIntent().getIntExtra("imgSource",0));
        captureBackView.setOnClickListener(new CancelClickListener(this));
        captureButton.setOnClickListener(new ReturnCarClickListener(this));
        flashCheckBox.setOnCheckedChangeListener(new WeekCheckedListener(this));
    }

    /**
     * This overload sets "imgSource". The two-argument form leaves it absent, so onCreate reads 0
     * and no bitmap is loaded.
     */
    public static Intent newIntent(Context context, String hintTxt, int imgSource){
        Intent intent = new Intent(context, TakePhotoForDriveCardActivity.class);
        intent.putExtra("hintTxt",hintTxt);
        intent.putExtra("imgSource",imgSource);
        return intent;
    }
    public static Intent newIntent(Context context, String hintTxt){
        Intent intent = new Intent(context, TakePhotoForDriveCardActivity.class);
        intent.putExtra("hintTxt",hintTxt);
        return intent;
    }

    /**
     * Does nothing when photoPath is null, empty or points to a missing file.
     */
    private void deleteTempFile(){
        if(photoPath!=null&&!photoPath.equals("")){
            File file = new File(photoPath);
            if(file.exists()){
                file.delete();
            }
        }
    }

    @Override
    public void onTakePhotoResult(boolean success, String path) {
        // The path is recorded before branching, including on failure.
        photoPath = path;
        if (!success) {
            // On failure the preview is restarted and the surface is made visible again, so the
            // user can retry without leaving.
            CameraManager.getInstance().restartPreview();
            surfaceView.setVisibility(View.VISIBLE);
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        } else {
            surfaceView.setVisibility(View.GONE);
            Intent intent = new Intent();
            // The path goes into the field list, which is sent back under EXTRA_SELECT_RESULT
            // before finish.
            selectedPhotos.add(path);
            intent.putStringArrayListExtra(EXTRA_SELECT_RESULT, selectedPhotos);
            setResult(RESULT_OK,intent);
            finish();
            Toast.makeText(this, "拍照成功", Toast.LENGTH_SHORT).show();
        }
    }
}
