/*
 * Runs the driving-licence step of identity verification: the user photographs the licence front
 * page and the supplementary page, each photo is uploaded, and the next button submits both stored
 * paths with the user token through the presenter. Each image view opens the photo screen with its
 * own request code. onActivityResult uses that code to pick which side's selection to upload and
 * which upload listener receives the result. frontImagePath and backImagePath are the state that
 * both the next-button check and updateNextButtonState read. A successful submission arrives in
 * showResetResult, which moves on and closes this screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.account.CountdownPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.account2.ResetPasswordView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.alrano.photopicker.TakePhotoForDriveCardActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 实名认证-驾驶证
 */
public class IdentifyDriveCardActivity extends DkBaseActivity<ResetPasswordView, CountdownPresenter> implements ResetPasswordView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.btnDriveCardNext)
    Button btnDriveCardNext;
    @Bind(R.id.imgDriveFace)
    ImageView imgDriveFace;
    @Bind(R.id.imgDriveBack)
    ImageView imgDriveBack;

    /**
     * Distinct request codes let onActivityResult tell a front-page result (20) from a
     * supplementary-page result (30).
     */
    private static final int REQUEST_CODE_FACE = 20;
    private static final int REQUEST_CODE_BACK = 30;
    /**
     * Replaced by the list returned from the photo screen; only element 0 is ever uploaded.
     */
    ArrayList<String> frontImageSelections = new ArrayList<>();
    ArrayList<String> backImageSelections = new ArrayList<>();
    String frontImagePath;
    String backImagePath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_drive_card;
    }

    @Override
    protected CountdownPresenter createPresenter() {
        return new CountdownPresenter();
    }

    /**
     * 获取Intent
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(),IdentifyDriveCardActivity.class);
    }


    /**
     * 更新按钮状态
     */
    final void updateNextButtonState() {
        // Enabled only when both paths are non-empty; for example, a front path set with a back
        // path of null or "" leaves the button disabled.
        if (TextUtils.isEmpty(frontImagePath)
                || TextUtils.isEmpty(backImagePath)) {
            btnDriveCardNext.setEnabled(false);
        } else {
            btnDriveCardNext.setEnabled(true);
        }
    }

    @OnClick(R.id.btnDriveCardNext)
    protected void driveCardNextTxt() {
        //判断是否上传图片
        if (TextUtils.isEmpty(frontImagePath)) {
            toastL("请上传驾驶证正面");
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            toastL("请上传驾驶证副页");
            return;
        }
        // request server.
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("access_token", GlobalContext.getInstance().getUserToken());
        maps.put("driverImage", frontImagePath);
        maps.put("driverImageback", backImagePath);
        presenter.submitUserRequest(maps);
    }


    /**
     * 拍摄驾驶证正面
     * */
    @OnClick(R.id.imgDriveFace)
    protected void driveCardFace() {
        // 点击相机的时候检查相机的权限
        if (!hasCameraPermission()) {
            showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
            return;
        }
        // 打开拍照界面
        Intent intent = TakePhotoForDriveCardActivity.newIntent(this, "请将驾驶证正页放在框内，并调整光线");
        startActivityForResult(intent, REQUEST_CODE_FACE);
    }

    /**
     * 拍摄驾驶证副页
     * */
    @OnClick(R.id.imgDriveBack)
    protected void driveCardBack() {
        // 点击相机的时候检查相机的权限
        if (!hasCameraPermission()) {
            showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
            return;
        }
        // 打开拍照界面
        Intent intent = TakePhotoForDriveCardActivity.newIntent(this, "请将驾驶证副页放在框内，并调整光线");
        startActivityForResult(intent, REQUEST_CODE_BACK);
    }

    @Override
    public void showResetResult(BaseResult result) {
        toastS("提交成功");
        startActivity(IdentifyIdCardDetailActivity.newIntent());
        // Broadcasts a named event on the event bus before this screen finishes.
        EventBusHelper.post("finishUserDriveInfoFromHuaFuActivity");
        this.finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mTitle.setTitle("驾驶认证");
        // The left title button finishes the activity and discards any photos taken.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed photo results fall through with no upload and no loading indicator.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FACE:
                    // The modal loading indicator is shown before the upload starts, and the
                    // upload listener receives the outcome.
                    this.showModalLoading();
                    frontImageSelections = data.getStringArrayListExtra("select_result");
                    UploadHelperFactory.createUploadHelper()
                            .uploadByPath(Collections.singletonList(frontImageSelections.get(0)), new DriveCardFrontUploadListener(this));
                    break;
                case REQUEST_CODE_BACK:
                    this.showModalLoading();
                    backImageSelections = data.getStringArrayListExtra("select_result");
                    UploadHelperFactory.createUploadHelper()
                            .uploadByPath(Collections.singletonList(backImageSelections.get(0)), new DriveCardBackUploadListener(this));
                    break;
            }

        }
    }
}
