/*
 * Runs a full-screen camera screen whose preview is dimmed around a centred rectangle, and returns
 * the captured photo path to the caller. onCreate reads the hint text and the optional overlay
 * image from the intent, and sizes the mask from the screen width. It then hands the cancel,
 * capture and flash controls to separate listener classes. CameraManager later calls back
 * onTakePhotoResult. On success the activity packs the path into a result intent and finishes; on
 * failure it restarts the preview and stays open.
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

public class RectCameraActivity extends Activity implements
        CameraManager.CaptureCallback {

    private MaskSurfaceView surfaceView;
    private String photoPath;

    private TextView captureBackView;
    Button captureButton;

    private CheckBox flashCheckBox;
    private TextView hintView;
    boolean photoTaken = false;

    public static final String EXTRA_SELECT_RESULT = "select_result";

    private ArrayList<String> selectedPhotos = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rect_camera);

        surfaceView = (MaskSurfaceView) findViewById(R.id.surface_view);
        captureBackView = (TextView) findViewById(R.id.tvCaptureBack);
        flashCheckBox = (CheckBox) findViewById(R.id.cbCameraLightFlash);
        captureButton = (Button) findViewById(R.id.btn_capture);
        hintView = (TextView) findViewById(R.id.tvPhotoHint);
        // Display.getWidth is deprecated, so the suppression is placed on this local declaration
        // alone.
        @SuppressWarnings("deprecation")
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        hintView.setText(getIntent().getStringExtra("hintTxt"));
        // mask is 70% of the screen width, with a 5:8 width-to-height ratio
        int maskWidth = screenWidth * 70 / 100;
        // For a 1080 px wide screen, the mask is 756 px wide and 756 * 8 / 5 = 1209 px tall after
        // integer division. When the caller used the two-argument newIntent, there is no
        // "imgSource" extra, so 0 is passed and the view draws no overlay image.
        surfaceView.setMask(maskWidth, maskWidth * 8 / 5,getIntent().getIntExtra("imgSource",0));
        captureBackView.setOnClickListener(new CancelClickListener(this));
        captureButton.setOnClickListener(new ReturnCarClickListener(this));
        flashCheckBox.setOnCheckedChangeListener(new WeekCheckedListener(this));
    }

    /**
     * Callers pass the intent to startActivityForResult. The result arrives under
     * EXTRA_SELECT_RESULT as a list of paths.
     */
    public static Intent newIntent(Context context,String hintTxt,int imgSource){
        Intent intent = new Intent(context,RectCameraActivity.class);
        intent.putExtra("hintTxt",hintTxt);
        intent.putExtra("imgSource",imgSource);
        return intent;
    }
    public static Intent newIntent(Context context,String hintTxt){
        Intent intent = new Intent(context,RectCameraActivity.class);
        intent.putExtra("hintTxt",hintTxt);
        return intent;
    }

    /**
     * Does nothing for a null or empty path, or for a file that no longer exists.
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
        // The path is stored even when capture failed, so photoPath holds whatever the last
        // callback reported.
        photoPath = path;
        if (!success) {
            CameraManager.getInstance().restartPreview();
            surfaceView.setVisibility(View.VISIBLE);
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        } else {
            surfaceView.setVisibility(View.GONE);
            Intent intent = new Intent();
            // Each success appends to the field list, and the activity finishes right after, so
            // the returned list holds the paths gathered by this instance.
            selectedPhotos.add(path);
            intent.putStringArrayListExtra(EXTRA_SELECT_RESULT, selectedPhotos);
            setResult(RESULT_OK,intent);
            finish();
            Toast.makeText(this, "拍照成功", Toast.LENGTH_SHORT).show();
        }
    }
}
