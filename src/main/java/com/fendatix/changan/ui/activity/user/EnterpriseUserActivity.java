/*
 * Shows the enterprise-user screen. init reads a status extra, and showApplyStatus adds one
 * matching status panel to llRoot, wiring its button to a listener class that holds this activity.
 * The presenter's member-detail result is routed by showMemberDetailResult either to a child
 * identity or driving-licence screen, or to a camera check followed by ID-card recognition. Every
 * child screen is started with request code 102, and onActivityResult answers any return on that
 * code by refreshing member info and finishing. An EventBus string equal to FINISH_APPLY_MESSAGE
 * also finishes the activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.changan.account.MemberInfoPresenter;
import com.fendatix.changan.account2.MemberInfoDetailView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.faceverify.VerifyDispatcher;
import com.fendatix.changan.support.faceverify.FaceVerifyController;
import com.fendatix.changan.ui.view.ApplyStatuesView;
import com.fendatix.changan.ui.view.UnauthorizedView;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.widget.CustomLoadingView;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import lib.router.core.api.annotation.RoutePath;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业用户Activity
 */


@RoutePath("enterPrise_applying")
public class EnterpriseUserActivity extends DkBaseActivity<MemberInfoDetailView, MemberInfoPresenter> implements MemberInfoDetailView {

    private static final String TAG = "EnterPriseUserActivity";

    @Bind(R.id.viewTitle)
    CustomTitleView viewTitle;
    /**
     * Posted through EventBus as a plain string; finishApply closes this screen only when it
     * receives exactly this value.
     */
    public static final String FINISH_APPLY_MESSAGE = "FinshApplyMessage";
    private UnauthorizedView applyUnauthorizedView;
    private ApplyStatuesView applyingStatusView, reapplyStatusView;
    private UnauthorizedView unauthorizedStatusView;
    private CustomLoadingView mCustomLoadingView;
    private VerifyDispatcher imageUploadHelper;
    @Bind(R.id.llRoot)
    LinearLayout llRoot;

    String sessionId;
    String userName;
    String idNumber;
    /**
     * licenseKey and sdkVersion, together with idNumber and userName, are packed into the
     * WbCloudOcrSDK.InputData built in startOcrScan.
     */
    String licenseKey = "YOUR_OCR_APP_ID";
    String sdkVersion = "1.0.0";

    private FaceVerifyController ocrResultHolder;

    /**
     * Must be set before uploadIdCardImages runs, because that method reads its front and back
     * full image paths.
     */
    EXIDCardResult idCardResult;
    private static boolean cameraChecked = false;

    @Override
    protected MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_user;
    }

    /**
     * CollectionUtils.find looks for a result whose isSuccess is false; a null from it means no
     * failed upload was found, so the method returns true.
     */
    final boolean allUploadsSucceeded(List<UploadResult> result) {
        return CollectionUtils.find(result, uploadResult -> !uploadResult.isSuccess()) == null;
    }

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), EnterpriseUserActivity.class);
    }


    /**
     * Runs on the main thread for String events delivered by EventBus; any string other than
     * FINISH_APPLY_MESSAGE is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishApply(String message) {
        if (message.equals(FINISH_APPLY_MESSAGE))
            finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The status extra selects the panel. The launching Intent must carry extras, and
        // Bundle.getInt gives 0 (the status-1 unauthorized panel) when the key is absent.
        int status = getIntent().getExtras().getInt("status");
        showApplyStatus(status);
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, (View v) -> {
            this.finish();
        });
        viewTitle.setTitle("企业用户");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with 102, so returning from any of them, whatever the
        // result code, refreshes member info and closes this activity.
        if (requestCode == 102) {
            //认证页面返回后刷新用户信息
            presenter.refreshMemberInfo(true);
            finish();
        }
    }

    /**
     * Statuses 0 and 2 add an UnauthorizedView with setStatus 1 or 2. Statuses 1 and 3 add an
     * ApplyStatuesView showing unit, department and member number with the same status value. Each
     * panel gets its own listener class holding this activity, and any other value adds no panel.
     */
    private void showApplyStatus(int status) {
        MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();

        switch (status) {
            case 0:
                applyUnauthorizedView = new UnauthorizedView(this);
                applyUnauthorizedView.setStatus(1);
                llRoot.addView(applyUnauthorizedView);

                applyUnauthorizedView.setOnApplyClickListener(new EnterpriseAuthGuardListener(this));

                break;
            case 1:
                applyingStatusView = new ApplyStatuesView(this);
                applyingStatusView.showApplyStatus(1, memberInfo.getUnitName(), memberInfo.getDeptName(), String.valueOf(memberInfo.getMemberNum()));
                llRoot.addView(applyingStatusView);
                applyingStatusView.setOnReApplyClickListener(new EnterpriseApplyFinishListener(this));

                break;
            case 2:
                unauthorizedStatusView = new UnauthorizedView(this);
                unauthorizedStatusView.setStatus(2);
                llRoot.addView(unauthorizedStatusView);
                unauthorizedStatusView.setOnApplyClickListener(new EnterpriseUnauthorizedListener(this));
                break;
            case 3:
                reapplyStatusView = new ApplyStatuesView(this);
                reapplyStatusView.showApplyStatus(3, memberInfo.getUnitName(), memberInfo.getDeptName(), String.valueOf(memberInfo.getMemberNum()));
                llRoot.addView(reapplyStatusView);
                reapplyStatusView.setOnReApplyClickListener(new EnterpriseApplyStatusListener(this));
                break;
        }
    }

    private void startIdCardIdentify() {
        startActivityForResult(TransparentIdCardIdentifyActivity.createIntent(), 102);
    }

    /**
     * The camera probe runs first, and only when it succeeds is the transparent ID-card screen
     * started; otherwise a dialog offers to open the settings.
     */
    final void ensureCameraPermission() {
        if (!isCameraAvailable()) {
            showPermissionDialog("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
            return;
        }
        startIdCardIdentify();
    }

    final void uploadIdCardImages() {
        // The front is checked before the back, so when both images are missing only the
        // front-side tip appears.
        if (TextUtils.isEmpty(idCardResult.frontFullImageSrc)) {
            showTipDialog("您没有上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(idCardResult.backFullImageSrc)) {
            showTipDialog("您没有上传身份证国徽面");
            return;
        }
        // The loading overlay is shown before the upload starts; the path list is front first,
        // then back.
        showModalLoading();
        UploadHelperFactory.createUploadHelper().uploadByPath(Arrays.asList(idCardResult.frontFullImageSrc, idCardResult.backFullImageSrc), new EnterpriseUploadListener(this));
    }

    private void showTipDialog(String msg) {
        DialogHelper.showSingleButtonAlertDialog(
                this,
                "提示",
                msg,
                "知道了",
                new EnterpriseModalCloseClickListener(this));
    }

    /**
     * Probes the camera by opening it and writing its own parameters back; any exception, such as
     * a denied permission or a camera already in use, yields false.
     */
    public boolean isCameraAvailable() {
        Camera mCamera = null;
        boolean ok;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
            ok = true;
        } catch (Exception e) {
            ok = false;
        }

        // The camera is released on both the success and the failure path, so the probe does not
        // keep it open.
        if (mCamera != null) {
            mCamera.release();
        }
        return ok;
    }

    public void showPermissionDialog(String msg) {
        DialogHelper.showTwoListenerAlertDialog(
                this,
                "提示",
                msg,
                "去设置",
                "暂不设置",
                new EnterpriseOpenForResultClickListener(this),
                new ModalDismissClickListener(this));
    }

    public void startOcrScan(String faceId, String orderNo) {
        Bundle faceVerifyArgs = new Bundle();
        // The caller's order number and face id are packed with the key, version, ID number and
        // user name into the SDK input. That input is stored under "inputData" alongside the title
        // bar, watermark and scan-time options.
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, licenseKey, sdkVersion, idNumber, userName, faceId, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx");
        faceVerifyArgs.putSerializable("inputData", inputData);
        //用于设置标题栏颜色
        faceVerifyArgs.putString("title_bar_color", "#ffffff");
        //用于设置标题栏内容
        faceVerifyArgs.putString("title_bar_content", "身份证识别");
        //用于设置水印文字
        faceVerifyArgs.putString("water_mask_text", "仅供本次业务使用");
        //用于设置扫描耗时
        faceVerifyArgs.putLong("scan_time", 20000L);
        // OcrLoginCallback receives the outcome of SDK initialisation, holding this activity.
        WbCloudOcrSDK.getInstance().init(EnterpriseUserActivity.this, faceVerifyArgs, new OcrLoginCallback(this));
    }

    /**
     * 根据会员详情结果跳转到对应的认证页面
     */
    @Override
    public void showMemberDetailResult(BaseResult<MemberInfoBean> resp) {
        if (resp.getSuccess()) {
            // A success without a code cannot be routed, so member info is refreshed and the user
            // is asked to verify again.
            if (TextUtils.isEmpty(resp.getCode())) {
                //并未查询到用户信息时需要重新刷新用户信息
                presenter.refreshMemberInfo(true);
                Toast.makeText(this, "请重新进行验证", Toast.LENGTH_LONG).show();
                return;
            }
            // Routing by code: 0 opens the licence info screen with the returned data, 1 the
            // ID-card detail screen, 3001 the driving-licence screen, and 1005 goes through the
            // camera check to ID-card recognition. Other codes do nothing.
            int code = Integer.parseInt(resp.getCode());
            switch (code) {
                case 0:
                    if (resp.getData() == null) {
                        Toast.makeText(this, "没有获取到驾照信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                    startActivityForResult(UserDriveInfoFromHuaFuActivity.newIntent(resp.getData()), 102);
                    break;
                case 1005:
                    ensureCameraPermission();
                    break;
                case 1:
                    //身份证认证
                    startActivityForResult(IdentifyIdCardDetailActivity.newIntent(), 102);
                    break;
                case 3001:
                    //驾驶证认证
                    startActivityForResult(IdentifyDriveCardActivity.newIntent(), 102);
                    break;
            }
        } else {
            // A failed response takes the same camera-check path as code 1005.
            ensureCameraPermission();
        }
    }

    @Override
    public void showMemberDetail(MemberInfoBean data) {
        if (data == null) {
            return;
        }
        // Only when both vreal and vdrive equal 1 is the apply panel switched to status 2; a null
        // bean is ignored above.
        if (data.getVreal() == 1 && data.getVdrive() == 1) {
            applyUnauthorizedView.setStatus(2);
        }
    }

    // 生成由大小写字母组成的随机字符串
    public static String generateRandomString(int length) {
        String result = "";
        try {
            // Each character takes a fresh nextInt from a SHA1PRNG SecureRandom. Taking the
            // remainder by 52 and then Math.abs gives 0 to 51, where 0–25 map to 'A'–'Z' and 26–51
            // map to 'a'–'z'.
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                int number = random.nextInt();
                // Java's remainder keeps the sign of the dividend. For a nextInt of -30 the
                // remainder is -30, abs gives 30, subtracting 26 leaves 4, and 97 + 4 yields 'e';
                // for 10 the result is 65 + 10, which is 'K'.
                number = number % 52;
                number = Math.abs(number);
                if (number >= 26) {
                    number -= 26;
                    sb.append((char) (number + 97));
                } else {
                    sb.append((char) (number + 65));
                }
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
