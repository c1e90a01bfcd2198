/*
 * Runs face verification from a transparent screen. init builds the VerifyDispatcher and
 * FaceVerifyController and asks FaceAuthPresenter to submit a face-auth request for the isMember
 * extra. The reply, arriving in onBindPhoneSubmit, starts the controller with the returned sign
 * and stores the order number, user id and token. startFaceVerify packs those stored values, the
 * given mode and the message into the SDK's InputData, then starts WbCloudFaceVerifySdk with its
 * display options and a FaceVerifyLoginCallback.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account.FaceAuthPresenter;
import com.fendatix.changan.account2.BindPhoneView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.faceverify.FaceVerifyController;
import com.fendatix.changan.support.faceverify.VerifyDispatcher;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyStatus;

public class TransparentFaceIdentifyActivity extends DkBaseActivity<BindPhoneView, FaceAuthPresenter> implements BindPhoneView {

    private static final String TAG = "TransparentFaceActivity";
    String appId = "YOUR_APP_ID";
    String orderId;
    private VerifyDispatcher faceHelper;
    private FaceVerifyController faceController;
    private String verifyType;
    private String realName;
    private String idNumber;
    private boolean faceVerifyEnabled;
    private boolean videoCheckEnabled;
    private String userId = "";
    private String token;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), TransparentFaceIdentifyActivity.class);
    }

    /**
     * Sets the defaults: face verify and video check on, type idCard, and no name or id number.
     */
    private void initVerifier() {
        faceHelper = new VerifyDispatcher(TransparentFaceIdentifyActivity.this);
        faceController = new FaceVerifyController(faceHelper);
        faceVerifyEnabled = true;
        videoCheckEnabled = true;
        verifyType = "idCard";
        realName = null;
        idNumber = null;
    }

    public static Intent createMemberIntent(boolean isMember) {
        Intent intent = new Intent(GlobalContext.getInstance(), TransparentFaceIdentifyActivity.class);
        intent.putExtra("isMember", isMember);
        return intent;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initVerifier();
        // Defaults to true when the intent came from createIntent rather than createMemberIntent.
        boolean isMember=getIntent().getBooleanExtra("isMember",true);
        presenter.submitFaceAuth(isMember);

    }

    @Override
    public void onBindPhoneSubmit(String orderNo, String sign, String msg, String message) {
        // Only sign goes to the controller; orderNo becomes orderId, msg becomes userId and
        // message becomes token, and startFaceVerify reads all three.
        faceController.startVerify("data_mode_mid", sign);
        this.orderId = orderNo;
        this.userId = msg;
        token = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transparent_face_identify;
    }

    @Override
    protected FaceAuthPresenter createPresenter() {
        return new FaceAuthPresenter();
    }

    public void startFaceVerify(FaceVerifyStatus.Mode mode, String message) {
        // Shows a modal loading indicator while the SDK starts.
        super.showModalLoading();
        // Argument order follows the SDK's InputData constructor: orderId, token and userId come
        // from onBindPhoneSubmit, while message and mode come from the caller.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData("", "01",
                "", orderId, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx", appId, "1.0.0",
                token, userId, message, false, mode, "YOUR_KEY_LICENCE");

        Bundle bundle = new Bundle();

        bundle.putSerializable("inputData", inputData);
        //是否显示成功页面
        bundle.putBoolean("showSuccessPage", true);
        //是否显示失败页面
        bundle.putBoolean("showFailPage", true);
        //颜色模式
        bundle.putString("colorMode", "white");
        //是否开启视频检查
        bundle.putBoolean("videoCheck", false);
        //刷脸比对类型
        bundle.putString("compareType", "none");

        // Starts the SDK with this bundle and reports its outcome to a FaceVerifyLoginCallback
        // built around this activity.
        WbCloudFaceVerifySdk.getInstance().init(TransparentFaceIdentifyActivity.this, bundle, new FaceVerifyLoginCallback(this));

    }
}
