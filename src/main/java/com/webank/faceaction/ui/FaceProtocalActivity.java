/*
 * Fills the agreement text with the SDK's protocol and corporation names, then waits for one of
 * two buttons. Agree posts the consent to AUTH_UPLOAD_PATH with the SDK's encrypt and user-info
 * flags. A response code "0" moves on to FaceVerifyActivity. Any other code, or a transport
 * failure, shows a toast and reports RESULT_FAILED. Decline reports RESULT_DECLINED straight away.
 * Every unsuccessful exit goes through finishWith, which tells the SDK's secure-result listener,
 * if one is set, and then closes the screen.
 */
package com.webank.faceaction.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.webank.faceaction.Request.AuthUploadRequest;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeReq;

/**
 * The face service's user agreement, shown before verification when the login asks for it.
 * Agreeing records the consent with the service and goes on to {@link FaceVerifyActivity};
 * declining ends the verification unsuccessfully.
 */
public class FaceProtocalActivity extends Activity {

    /** Result code the caller gets when the user declines the agreement. */
    static final int RESULT_DECLINED = -2;
    /** Result code the caller gets when the face service could not be reached or refused. */
    static final int RESULT_FAILED = -1;

    /**
     * Relative path handed to AuthUploadRequest.requestExec for the consent upload.
     */
    private static final String AUTH_UPLOAD_PATH = "api/idap/v2/authUpload";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_protocol);
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        ((TextView) findViewById(R.id.tv_face_protocol)).setText(
                getString(R.string.face_protocol_text, sdk.getProtocolName(), sdk.getProtocolCorpName()));
        findViewById(R.id.btn_face_protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
        findViewById(R.id.btn_face_protocol_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(RESULT_DECLINED, "user declined the agreement");
            }
        });
    }

    private void agree() {
        // Disabled before the request so a second tap cannot send the consent twice; it is never
        // re-enabled, because every outcome closes this screen.
        findViewById(R.id.btn_face_protocol_agree).setEnabled(false);
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        AuthUploadRequest.requestExec(AUTH_UPLOAD_PATH, sdk.isEncrypt(), sdk.isHasUserInfo(),
                new WeReq.WeCallback<AuthUploadRequest.AuthUploadResponse>() {
                    @Override
                    public void onSuccess(AuthUploadRequest.AuthUploadResponse response) {
                        // Only code "0" counts as recorded consent; the verify screen is started
                        // before finish() so the flow continues instead of ending.
                        if ("0".equals(response.code)) {
                            startActivity(new Intent(FaceProtocalActivity.this, FaceVerifyActivity.class));
                            finish();
                        } else {
                            // The service's own message is passed on, so the listener learns why
                            // the consent was refused.
                            failed(response.msg);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        failed(message);
                    }
                });
    }

    private void failed(String message) {
        Toast.makeText(this, R.string.face_protocol_failed, Toast.LENGTH_SHORT).show();
        finishWith(RESULT_FAILED, message);
    }

    private void finishWith(int resultCode, String message) {
        WbCloudFaceVerifySdk.FaceVerifyResultForSecureListener listener =
                WbCloudFaceVerifySdk.getInstance().getFaceVerifyResultForSecureListener();
        if (listener != null) {
            // The listener gets success false, the result code also as a string (-2 becomes "-2")
            // in the code slot, and no sign or scores.
            listener.onFinish(resultCode, false, String.valueOf(resultCode), message, null, null);
        }
        finish();
    }
}
