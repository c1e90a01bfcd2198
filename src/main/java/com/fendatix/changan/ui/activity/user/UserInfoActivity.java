/*
 * Shows and edits the signed-in member's profile: avatar, real-name and driving-licence
 * verification, face check, invitation, emergency contact, email, phone, name and unit. init sets
 * up the title, asks the MemberPresenter for fresh data, shows or hides the face and invitation
 * rows from IntelligentSwitchManager's current bean, and registers for later changes; onDestroy
 * unregisters. Presenter callbacks render the member data into the bound views. Most edit screens
 * are started with request code 102, which onActivityResult answers only by refreshing member
 * info. Changing the avatar runs picker, then system crop into cropOutputUri, then an upload
 * handled by UserInfoUploadListener.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.account.MemberPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.SpanUtils;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.dialog.LogoutDialog;
import com.fendatix.changan.utils.PermissionUtils;
import com.fendatix.changan.utils.PickerImageLoader;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.account2.MemberInfoView;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.LogUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import routing.deeplink.api.core.DeepLinkRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 功能：用户个人信息界面
 */
public class UserInfoActivity extends DkBaseActivity<MemberInfoView, MemberPresenter> implements MemberInfoView, View.OnClickListener, IntelligentSwitchManager.SwitchListener<IntelligentSwitchBean> {
    /**
     * Request codes for the avatar flow. They must differ from each other and from 102, which
     * onActivityResult checks before this switch.
     */
    private final int requestCamera = 111;
    private final int requestGallery = 222;
    private final int requestImagePicker = 444;
    final int requestCrop = 333;
    /**
     * Width and height in pixels of the cropped avatar. With aspect 1:1 this yields a 150×150
     * square.
     */
    final int cropSize = 150;
    /**
     * Receives the picker's "selectItems" list. Only its first entry is read, because the picker
     * is limited to one image.
     */
    private ArrayList<String> imagePaths;
    /**
     * The camera result branch appends ".jpg" to this value, so the path is stored without its
     * extension.
     */
    private String cameraPhotoPath;//照相得到的文件路径
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.imgUserAvatar)
    ImageView mImgUserAvatar;
    @Bind(R.id.tvUserIdCardIdentify)
    TextView tvUserIdCardIdentify;
    @Bind(R.id.tvUserUnitName)
    TextView mTvUserUnitName;
    @Bind(R.id.tvUserPhone)
    TextView mTvUserPhone;
    @Bind(R.id.tvUserUrgent)
    TextView tvUserUrgent;
    @Bind(R.id.tvUserMailBox)
    TextView tvUserMailBox;
    @Bind(R.id.tvUnitCarModel)
    TextView tvUnitCarModel;
    @Bind(R.id.linear_headview_avatar)
    RelativeLayout linearHeadviewAvatar;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvChangeUserName)
    TextView tvChangeUserName;
    @Bind(R.id.tvChangeUserPhone)
    TextView tvChangeUserPhone;
    @Bind(R.id.tvEmergencyContactName)
    TextView tvEmergencyContactName;
    @Bind(R.id.tvEmergencyContactPhone)
    TextView tvEmergencyContactPhone;
    @Bind(R.id.tvChangeUserContact)
    TextView tvChangeUserContact;
    @Bind(R.id.tvUserIdCard)
    TextView tvUserIdCard;
    @Bind(R.id.tvUserDriverLicense)
    TextView tvUserDriverLicense;
    @Bind(R.id.tvChangeUserDriverLicense)
    TextView tvChangeUserDriverLicense;
    @Bind(R.id.linear_top_personal)
    LinearLayout linearTopPersonal;
    @Bind(R.id.tvUserEvCard)
    TextView tvUserEvCard;
    @Bind(R.id.btnLoginOut)
    Button btnLoginOut;
    @Bind(R.id.cancellation)
    Button cancellation;
    @Bind(R.id.llUserFaceIdentify)
    View llUserFaceIdentify;
    @Bind(R.id.tvUserFaceIdentify)
    TextView tvUserFaceIdentify;
    @Bind(R.id.llUserReservation)
    View llUserReservation;
    @Bind(R.id.tvUserReservation)
    TextView tvUserReservation;

    /**
     * Builds the intent from the application context held by GlobalContext, so callers need no
     * Activity instance to create it.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UserInfoActivity.class);
    }

    /**
     * Request code 102 makes onActivityResult refresh member info when the identify screen closes.
     */
    private void openIdCardIdentify() {
        Intent intent = TransparentIdCardIdentifyActivity.createIntent();
        startActivityForResult(intent, 102);
    }

    /**
     * Reads the cached member from GlobalContext, so the result reflects the last refresh. Vdrive
     * null, 0, 2 or 3 opens the licence capture screen without a result; any other value, such as
     * 1, opens the detail screen with 102 so info refreshes on return.
     */
    private void openDriveLicenseIdentify() {
        MemberInfoBean memberInfoBean = GlobalContext.getInstance().getMemberInfo();
        if (memberInfoBean.getVdrive() == null || memberInfoBean.getVdrive() == 0 || memberInfoBean.getVdrive() == 2 || memberInfoBean.getVdrive() == 3) {
            startActivity(IdentifyDriveCardActivity.newIntent());
        } else {
            startActivityForResult(IdentifyDriveCardDetailActivity.newIntent(), 102);
        }
    }

    /**
     * Without camera permission this only shows a tip pointing to the app settings. It does not
     * request the permission itself.
     */
    private void checkCameraPermission() {
        if (!hasCameraPermission()) {
            showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
        } else {
            openIdCardIdentify();
        }
    }

    /**
     * 展示提示用户确认注销
     */
    private void showLogoutConfirm() {
        new HintDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("注销账户会清空所有信息和数据，您是否确认注销")
                .setConfirmText("注销")
                .setCancelText("取消")
                .setOnConfirmListener(dialog -> {
                    // The presenter's cancelAccount call is issued before RentalGuard.logout runs
                    // and before the dialog is dismissed. The cancel button is handled by
                    // UserInfoDialogCallback.
                    presenter.cancelAccount();
                    RentalGuard.logout(this);
                    dialog.dismiss();
                })
                .setOnCancelListener(new UserInfoDialogCallback(this))
                .create()
                .show();
    }

    /**
     * Renders one MemberInfoBean into the views. A null bean or empty header image loads the app
     * logo. Otherwise the remote image loads, with icon_user_avatar_normal on error. Both are
     * cropped to fit and made round by CircleTransform. Status texts come from getVStatusText and
     * getStatusText, with a null state passed as 0.
     */
    private void showMemberInfo2(MemberInfoBean bean) {
        // 显示用户头像
        if (bean == null || TextUtils.isEmpty(bean.getHeaderImg())) {
            // 系统默认头像
            Picasso.with(GlobalContext.getInstance())
                    .load(R.mipmap.app_logo)
                    .fit()
                    .centerCrop()
                    .transform(new CircleTransform())
                    .into(mImgUserAvatar);
        } else {
            // 自定义头像
            Picasso.with(GlobalContext.getInstance())
                    .load(bean.getHeaderImg())
                    .fit()
                    .centerCrop()
                    .transform(new CircleTransform())
                    .error(R.mipmap.icon_user_avatar_normal)
                    .into(mImgUserAvatar);
        }
        //实名认证
        if (bean.getVreal() != null && bean.getVreal() == 1) {
            tvUserIdCardIdentify.setText("查看");
            tvUserIdCard.setText("已认证");
        } else {
            tvUserIdCard.setText(bean.getVStatusText(bean.getVreal() == null ? 0 : bean.getVreal()));
        }
        // Runs after the branch, so tvUserIdCardIdentify ends with getStatusText's text in every
        // case, including when Vreal is 1.
        tvUserIdCardIdentify.setText(bean.getStatusText(bean.getVreal() == null ? 0 : bean.getVreal()));
        //驾驶证
        if (bean.getVdrive() != null && bean.getVdrive() == 1) {
            tvUserDriverLicense.setText("查看");
            // The second setText replaces the first, so a verified licence shows the verified
            // text.
            tvUserDriverLicense.setText("已认证");
        } else {
            tvUserDriverLicense.setText("" + bean.getVStatusText(bean.getVdrive() == null ? 0 : bean.getVdrive()));
        }
        // A null Vdrive is passed as 0, matching how openDriveLicenseIdentify treats null.
        tvChangeUserDriverLicense.setText(bean.getStatusText(bean.getVdrive() == null ? 0 : bean.getVdrive()));
        //人脸识别-判断是否已认证
        if (bean.getFaceCheck() == 1) {
            tvUserFaceIdentify.setText("已认证");
            tvUserFaceIdentify.setTextColor(Color.parseColor("#26B7BC"));
        } else {
            tvUserFaceIdentify.setTextColor(Color.parseColor("#F7941C"));
            tvUserFaceIdentify.setText("未认证");
        }
        //预约-判断是否已邀请
        if (bean.getCheckInvit() == 1) {
            tvUserReservation.setText("已邀请");
            tvUserReservation.setTextColor(Color.parseColor("#26B7BC"));
        } else {
            tvUserReservation.setTextColor(Color.parseColor("#F7941C"));
            tvUserReservation.setText("未邀请");
        }
        //紧急联系人
        if (TextUtils.isEmpty(bean.getPerson()) || TextUtils.isEmpty(bean.getContact())) {
            tvEmergencyContactName.setHint("未填写");
        } else {
            tvEmergencyContactName.setText(bean.getPerson());
            // Masks an 11-digit number, so "13812345678" becomes "138 **** 5678". A value shorter
            // than 11 characters is shown as it is.
            tvEmergencyContactPhone.setText(TextUtils.isEmpty(bean.getContact()) ? "" : bean.getContact().length() < 11 ? bean.getContact() : (bean.getContact().substring(0, 3) + " **** " + bean.getContact().substring(7, 11)));
        }
        //协议单位
        switch (bean.getUnitAuditState()) {
            case 0:
                mTvUserUnitName.setText("成为协议单位用户");
                break;
            case 1:
                mTvUserUnitName.setText(SpanUtils.foregroundColor("申请中", Color.parseColor("#9DA7AB")));
                break;
            case 2:
                mTvUserUnitName.setText(bean.getUnitName());
                break;
            case 3:
                mTvUserUnitName.setText(SpanUtils.foregroundColor("申请失败", Color.parseColor("#9DA7AB")));
                break;
        }
        // Masks the mobile number like the contact number, keeping indexes 0–2 and 7–10; for
        // example "13812345678" becomes "138 **** 5678". It needs at least 11 characters.
        mTvUserPhone.setText(TextUtils.isEmpty(bean.getMobile()) ? "" : (bean.getMobile().substring(0, 3) + " **** " + bean.getMobile().substring(7, 11)));
        tvUserName.setText(bean.getCsmUsernameApp());
        // tvUserUrgent repeats the emergency contact name under the same condition as the block
        // above.
        if (TextUtils.isEmpty(bean.getPerson()) || TextUtils.isEmpty(bean.getContact())) {
            tvUserUrgent.setHint("未填写");
        } else {
            tvUserUrgent.setText(bean.getPerson());
        }
        if (TextUtils.isEmpty(bean.getEmail())) {
            tvUserMailBox.setHint("未填写");
        } else {
            tvUserMailBox.setText(bean.getEmail());
        }
    }

    /**
     * 弹出单按钮提示框
     */
    private void showAlertDialog(String message) {
        // Single-button dialog whose button click goes to UserInfoSupportClickListener.
        DialogHelper.showSingleButtonAlertDialog(this, "提示",
                message, "知道了",
                new UserInfoSupportClickListener(this));
    }

    /**
     * Wired by the ViewBinder. Code 102 refreshes member info after the face screen closes.
     */
    @OnClick(R.id.tvUserFaceIdentify)
    protected void goFaceIdentify() {
        Intent intent = IdentifyFaceActivity.newIntent();
        startActivityForResult(intent, 102);
    }

    /**
     * Vreal null, 0 or 3 goes to ID-card capture through the camera-permission check. Any other
     * value, such as 1, opens the detail screen with 102.
     */
    @OnClick(R.id.tvUserIdCardIdentify)
    protected void goIdCardIdentify() {
        MemberInfoBean memberInfoBean = GlobalContext.getInstance().getMemberInfo();
        if (memberInfoBean.getVreal() == null || memberInfoBean.getVreal() == 0 || memberInfoBean.getVreal() == 3) {
            checkCameraPermission();
        } else {
            startActivityForResult(IdentifyIdCardDetailActivity.newIntent(), 102);
        }
    }

    /**
     * Opens the invitation web page with the current user token appended as a query parameter. It
     * is started without a result, so only onResume refreshes info afterwards.
     */
    @OnClick(R.id.tvUserReservation)
    protected void goReservation() {
        //跳转web页面，加载邀请页面url
        startActivity(BaseWebActivity.newForceTitleIntent(this, "", "https://api.carshare.example/app/pages/invitation.html?access_token=" + GlobalContext.getInstance().getUserToken()));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back button sets RESULT_OK before finishing, so the caller is always told the screen
        // closed normally.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> {
            setResult(RESULT_OK);
            finish();
        });
        mTitle.setTitle("个人信息");

        // Passes true here while onResume passes false. What the flag changes is decided inside
        // MemberPresenter.
        presenter.refreshUserInfo(true);

        //根据开关显示对应条目
        IntelligentSwitchBean switchBean = IntelligentSwitchManager.getInstance().getSwitchBean();
        // The face and invitation rows are visible only when isSelfDrivingShow is 1. A null bean,
        // not fetched yet, hides them.
        llUserFaceIdentify.setVisibility(switchBean != null && switchBean.isSelfDrivingShow == 1
                ? View.VISIBLE : View.GONE);
        llUserReservation.setVisibility(switchBean != null && switchBean.isSelfDrivingShow == 1
                ? View.VISIBLE : View.GONE);
        // The listener is added before fetchSwitchBean, so a change produced by that fetch can
        // reach onSwitchChanged. onDestroy removes it again.
        IntelligentSwitchManager.getInstance().addListener(UserInfoActivity.this);
        //强制拉取一次最新开关数据
        IntelligentSwitchManager.getInstance().fetchSwitchBean();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for 102 refreshes member info, whatever its resultCode, and returns before
        // the avatar cases below.
        if (requestCode == 102) {
            presenter.refreshUserInfo(true);
            return;
        }

        switch (requestCode) {
            case requestCamera://拍照
                if (resultCode == RESULT_OK) {
                    // Rebuilds the camera file by adding ".jpg" to cameraPhotoPath, then sends it
                    // to the cropper.
                    cropImage(Uri.fromFile(new File(cameraPhotoPath + ".jpg")), cropSize);
                }
                break;
            case requestGallery://相册
                if (resultCode == RESULT_OK) {
                    cropImage(data.getData(), cropSize);
                }
                break;
            case requestCrop://裁剪成功
                if (resultCode == RESULT_OK) {
                    // Shows the cropped file locally before the upload finishes.
                    // UserInfoUploadListener handles the upload result.
                    mImgUserAvatar.setImageURI(cropOutputUri);//实现ImageView展示
                    // The cropped file goes to the uploader as a one-element list of its path. The
                    // listener then receives the upload result.
                    UploadHelperFactory.createUploadHelper().uploadByPath(Collections.singletonList(cropOutputUri.getPath()), new UserInfoUploadListener(this));
                }
                break;
            case requestImagePicker:        //相片选择器的选择结果回调
                if (resultCode == RESULT_OK) {
                    // Only the first selected path is used. An empty path shows a retry toast
                    // instead of cropping.
                    imagePaths = data.getStringArrayListExtra("selectItems");
                    String url = imagePaths.get(0);
                    if (!TextUtils.isEmpty(url)) {
                        // getFileUri gives a content Uri on API 24 and above, which the grant
                        // flags in cropImage let the crop app read.
                        cropImage(getFileUri(this, new File(url)), cropSize);
                    } else {
                        toastL("请重新选择图片");
                    }
                }
                break;
        }
    }

    /**
     * Crop output goes to small.jpg at the external-storage root. Each crop overwrites it, and the
     * requestCrop branch reads it back from here rather than from the result intent.
     */
    private Uri cropOutputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "small.jpg"));

    /**
     * Sends the source to the system crop action with a 1:1 aspect and a size×size output, writing
     * to cropOutputUri. The result arrives in onActivityResult as requestCrop.
     */
    private void cropImage(Uri sourceUri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);

        // 授予裁剪程序读写该Uri的权限，裁剪结果保存到cropOutputUri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        startActivityForResult(intent, requestCrop);
    }

    /**
     * 创建文件类型的uri
     */
    private Uri getFileUri(Context mContext, File path) {
        // On API 24 and above it returns a FileProvider Uri under the authority packageName +
        // ".provider", which must match the provider declared in the manifest; below that it
        // returns a file Uri. A null context or file throws NullPointerException.
        Uri fileUri = null;
        if (mContext != null && path != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                LogUtils.e("getPackageName", "getPackageName : " + getPackageName());
                fileUri = FileProvider.getUriForFile(mContext.getApplicationContext(), getPackageName() + ".provider", path);
            } else {
                fileUri = Uri.fromFile(path);
            }
        } else {
            throw new NullPointerException();
        }

        return fileUri;
    }

    /**
     * One handler serves every id listed here, and the ViewBinder routes the same ids to it. An id
     * without a case does nothing.
     */
    @OnClick({R.id.btnLoginOut, R.id.linear_headview_avatar, R.id.tvUserMailBox,
            R.id.tvUserPhone, R.id.tvUserUnitName, R.id.tvUserUrgent, R.id.tv_social_bind, R.id.cancellation})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_social_bind://社交账号绑定
                // Social binding is opened through the deep-link router by scheme path instead of
                // a direct intent.
                DeepLinkRouter.build("changan://socialBind").open(UserInfoActivity.this);
                break;
            case R.id.tvUserPhone://修改电话号码
                // This row uses UpdateUserPhoneActivity, while tvChangeUserPhone in onViewClicked
                // uses UpdatePhoneNewActivity. Both return with 102.
                startActivityForResult(UpdateUserPhoneActivity.createIntent(), 102);
                break;
            case R.id.btnLoginOut://退出登录
                LogoutDialog dialog = new LogoutDialog(this);
                // presenter.logout runs first, then RentalGuard.logout, then the dialog is
                // dismissed.
                dialog.setOnLogoutClickListener((dialogView, dialogInstance) -> {
                    presenter.logout();
                    RentalGuard.logout(this);
                    dialogInstance.dismiss();
                });
                dialog.show();
                break;
            case R.id.tvUserMailBox://邮箱
                startActivity(UserMailBoxInputActivity.newIntent());
                break;
            case R.id.tvUserUrgent://紧急联系人
                startActivityForResult(EmergencyContactActivity.newIntent(), 102);
                break;
            case R.id.tvUserUnitName://协议单位
                startActivityForResult(IdentifyDepartActivity.getStartIntent(), 102);
                break;
            case R.id.cancellation:
                showLogoutConfirm();
                break;
            case R.id.linear_headview_avatar://打开图片选择器
                ArrayList<String> mSelectPath = new ArrayList<>();
                // The picker allows one image, no video, and offers the camera. Its result arrives
                // as requestImagePicker with the paths under "selectItems".
                ImagePicker.getInstance().setTitle("选择照片").showCamera(true).showImage(true).showVideo(false).setSingleType(true).setMaxCount(1).setImageLoader(new PickerImageLoader()).start(this, requestImagePicker);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops the manager from calling into this destroyed activity.
        IntelligentSwitchManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. An empty grantResults, as when the request is
        // interrupted, does nothing. If every permission is granted, the licence flow continues;
        // otherwise a toast explains the denial.
        if (1 == requestCode && grantResults.length > 0) {
            if (PermissionUtils.allGranted(grantResults)) {
                openDriveLicenseIdentify();
            } else {
                Toast.makeText(this, R.string.camera_permission_confirmation, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after a 102 result that has already
        // refreshed.
        getPresenter().refreshUserInfo(false);
    }

    /**
     * Handles the "change" links wired by the ViewBinder.
     */
    @OnClick({R.id.tvChangeUserContact, R.id.tvChangeUserDriverLicense, R.id.tvChangeUserName, R.id.tvChangeUserPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChangeUserName:
                startActivityForResult(UpdateUserNameActivity.createIntent(), 102);
                break;
            case R.id.tvChangeUserPhone:
                startActivityForResult(UpdatePhoneNewActivity.createIntent(1), 102);
                break;
            case R.id.tvChangeUserContact:
                startActivityForResult(EmergencyContactActivity.newIntent(), 102);
                break;
            case R.id.tvChangeUserDriverLicense:
                // With media permissions the licence flow starts at once. Otherwise it waits for
                // onRequestPermissionsResult.
                if (PermissionUtils.hasMediaPermissions(this)) {
                    openDriveLicenseIdentify();
                } else {
                    PermissionUtils.requestMediaPermissions(this);
                }
                break;
        }
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void onSwitchChanged(IntelligentSwitchBean oldSwitchBean, IntelligentSwitchBean newSwitchBean) {
        // Only the new bean counts, using the same rule as init. A null bean hides both rows.
        boolean selfDrivingShow = newSwitchBean != null && newSwitchBean.isSelfDrivingShow == 1;
        llUserFaceIdentify.setVisibility(selfDrivingShow ? View.VISIBLE : View.GONE);
        llUserReservation.setVisibility(selfDrivingShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        // Presenter-facing entry point; all rendering lives in showMemberInfo2.
        showMemberInfo2(bean);
    }

    @Override
    public void showMemberInfoResult(BaseResult<MemberInfoBean> result) {
        // On success, an empty code shows a toast and closes with RESULT_OK. Code 0 does nothing,
        // 1005 opens ID-card identify, and any other number is ignored. A non-numeric code makes
        // parseInt throw NumberFormatException. A failed result opens ID-card identify.
        if (result.getSuccess()) {
            if (TextUtils.isEmpty(result.getCode())) {
                Toast.makeText(UserInfoActivity.this, "请重新进行验证", Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
                return;
            }
            int code = Integer.parseInt(result.getCode());
            switch (code) {
                case 0:
                    break;
                case 1005:
                    //跳转身份证认证页面
                    openIdCardIdentify();
                    break;
            }
        } else {
            //跳转身份证认证页面
            openIdCardIdentify();
        }
    }

    @Override
    public void showMemberActionResult(CommonResultBean result, String imgUrl) {
        // On success, the new image URL is written into the member cached in GlobalContext, so
        // later reads such as the identify checks see it. The avatar then reloads and an event
        // string updates the drawer. On failure, the server's text is shown.
        if (result.getSuccess()) {
            toastS("修改成功！");
            MemberInfoBean infoCache = GlobalContext.getInstance().getMemberInfo();
            infoCache.setHeaderImg(imgUrl);
            GlobalContext.getInstance().setMemberInfo(infoCache);
            //更新头像数据
            Picasso.with(GlobalContext.getInstance()).load(imgUrl).fit().centerCrop().transform(new CircleTransform()).into(mImgUserAvatar);
            //更新左侧抽屉数据
            EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
        } else {
            toastS(result.getText());
        }
    }
}
