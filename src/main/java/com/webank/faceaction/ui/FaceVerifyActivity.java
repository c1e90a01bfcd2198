/*
 * Runs one face verification in two requests. onCreate sizes the camera mask, keeps capture
 * disabled and asks ACTIVE_TYPE_PATH which action to perform. A good reply stores bizSeqNo in
 * Param, keeps activeType and enables capture. The button takes a picture through CameraManager,
 * whose callback onTakePhotoResult does one of two things. On failure it restarts the preview for
 * another try; on success it stores the photo path in the SDK and sends the photo to COMPARE_PATH.
 * Every ending goes through finishWith, which marks the SDK finished, reports to its secure-result
 * listener and closes the screen.
 */
package com.webank.faceaction.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alrano.photopicker.CameraManager;
import com.alrano.photopicker.widget.MaskSurfaceView;
import com.fendatix.changan.R;
import com.webank.faceaction.Request.GetFaceActiveCompareType;
import com.webank.faceaction.Request.GetFaceCompareResultMidMode;
import com.webank.faceaction.Request.Param;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.BaseCallback;
import com.webank.mbank.wehttp.WeReq;

import java.io.File;

/**
 * The face capture: asks the face service which action the user is to perform, shows it over
 * the camera's face frame, takes the live photo when the user is ready and sends it for
 * comparison. The outcome goes to the listener given to
 * {@link WbCloudFaceVerifySdk#startActivityForSecurity}: code 0 with the sign and the scores
 * (liveRate, similiraty) on a match, otherwise the service's code and message.
 */
public class FaceVerifyActivity extends Activity implements CameraManager.CaptureCallback {

    private static final String ACTIVE_TYPE_PATH = "api/idap/v2/faceActiveType";
    private static final String COMPARE_PATH = "api/idap/v2/faceCompare";

    private TextView hintView;
    private Button captureButton;
    /**
     * The action named by the service; null until the active-type reply arrives, and sent with the
     * photo for comparison.
     */
    private String activeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_verify);
        hintView = (TextView) findViewById(R.id.tv_face_hint);
        captureButton = (Button) findViewById(R.id.btn_face_capture);
        // The mask is a square 70% of the screen width: on a 1080-pixel-wide screen, 1080 * 7 / 10
        // = 756 pixels per side, with integer division rounding down.
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        ((MaskSurfaceView) findViewById(R.id.face_surface)).setMask(screenWidth * 7 / 10, screenWidth * 7 / 10, 0);
        // Capture stays off until the action type is known, so no photo can be sent without
        // activeType and bizSeqNo set.
        captureButton.setEnabled(false);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the picture is taken so one tap yields one photo;
                // onTakePhotoResult turns it back on only when the capture failed.
                captureButton.setEnabled(false);
                CameraManager.getInstance().takePicture(FaceVerifyActivity.this);
            }
        });
        requestActiveType();
    }

    private void requestActiveType() {
        hintView.setText(R.string.face_hint_preparing);
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // app_id and version from Param go in the query string of the active-type request.
        String url = ACTIVE_TYPE_PATH + "?app_id=" + Param.getAppId() + "&version=" + Param.getVersion();
        GetFaceActiveCompareType.requestExec(url, sdk.getCompareType(), sdk.isEncrypt(), sdk.isHasUserInfo(), "",
                new BaseCallback<GetFaceActiveCompareType.GetFaceCompareTypeResponse>() {
                    @Override
                    public void onSuccess(GetFaceActiveCompareType.GetFaceCompareTypeResponse response) {
                        // A code other than "0", or a missing result, ends the verification with
                        // the service's own code and message.
                        if (!"0".equals(response.code) || response.result == null) {
                            finishWith(false, response.code, response.msg, null, null);
                            return;
                        }
                        // bizSeqNo is stored in Param before capture is enabled, so it is in place
                        // before any compare request is made.
                        Param.setBizeSeqNo(response.result.bizSeqNo);
                        activeType = response.result.activeType;
                        hintView.setText(getString(R.string.face_hint_action, activeType));
                        captureButton.setEnabled(true);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        finishWith(false, String.valueOf(code), message, null, null);
                    }
                });
    }

    @Override
    public void onTakePhotoResult(boolean success, String path) {
        if (!success) {
            // A failed shot keeps the screen open: the preview restarts and the user may press
            // capture again.
            CameraManager.getInstance().restartPreview();
            hintView.setText(R.string.face_hint_retake);
            captureButton.setEnabled(true);
            return;
        }
        hintView.setText(R.string.face_hint_comparing);
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // Stored in the SDK so the success branch can hand the same path back under
        // FACE_RESULT_USER_IMG.
        sdk.setPicPath(path);
        // Only the file name goes into this part: for /x/y/face.jpg it is ";liveImage=face.jpg".
        String liveImage = ";liveImage=" + new File(path).getName();
        WeReq.WeCallback<GetFaceCompareResultMidMode.GetResultMidModeResponse> callback =
                new WeReq.WeCallback<GetFaceCompareResultMidMode.GetResultMidModeResponse>() {
                    @Override
                    public void onSuccess(GetFaceCompareResultMidMode.GetResultMidModeResponse response) {
                        GetFaceCompareResultMidMode.Result result = response.result;
                        // A match needs code "0" and a result; the scores travel as strings under
                        // the SDK's keys, next to the sign.
                        if ("0".equals(response.code) && result != null) {
                            Bundle scores = new Bundle();
                            scores.putString(WbCloudFaceVerifySdk.FACE_RESULT_LIVE_RATE, result.liveRate);
                            scores.putString(WbCloudFaceVerifySdk.FACE_RESULT_SIMILIRATY, result.similarity);
                            scores.putString(WbCloudFaceVerifySdk.FACE_RESULT_USER_IMG, WbCloudFaceVerifySdk.getInstance().getPicPath());
                            finishWith(true, response.code, response.msg, result.sign, scores);
                        } else {
                            finishWith(false, response.code, response.msg, null, null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        finishWith(false, String.valueOf(code), message, null, null);
                    }
                };
        // The SRC_IMG compare type also sends the caller's source photo type and data; every other
        // type uses the plain request. Both pass true, the video path, the photo path, activeType
        // and liveImage.
        if (WbCloudFaceVerifySdk.SRC_IMG.equals(sdk.getCompareType())) {
            GetFaceCompareResultMidMode.requestSrcExec(COMPARE_PATH, sdk.getSrcPhotoType(), sdk.getSrcPhotoString(),
                    true, sdk.isEncrypt(), sdk.getVideoPath(), path, activeType, liveImage, callback);
        } else {
            GetFaceCompareResultMidMode.requestExec(COMPARE_PATH, sdk.getCompareType(), sdk.isEncrypt(), true,
                    sdk.getVideoPath(), path, activeType, liveImage, callback);
        }
    }

    private void finishWith(boolean success, String code, String message, String sign, Bundle scores) {
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // Marked finished before the listener runs, on every outcome, success or not.
        sdk.setIsFinishedVerify(true);
        WbCloudFaceVerifySdk.FaceVerifyResultForSecureListener listener = sdk.getFaceVerifyResultForSecureListener();
        if (listener != null) {
            // Code 0 on success, otherwise RESULT_FAILED, shared with the agreement screen; the
            // service's code string travels separately.
            listener.onFinish(success ? 0 : FaceProtocalActivity.RESULT_FAILED, success, code, message, sign, scores);
        }
        finish();
    }
}
