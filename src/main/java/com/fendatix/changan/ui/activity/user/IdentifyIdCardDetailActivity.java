/*
 * Read-only screen that shows a member's real-name and driver-licence details. init sets the title
 * and back button, then asks MemberPresenter2 to load member info. The reply arrives through the
 * MemberStatusView callback showMemberStatus, which may add an edit button and then fills every
 * view in bindMemberInfo. Text fields show the bean value or an empty string. Each of the four
 * images is loaded with Picasso and made tappable for a single-photo preview only when its URL is
 * non-empty.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.account.MemberPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.account2.MemberStatusView;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.CustomTitleView;
import com.alrano.photopicker.intent.PhotoPreviewIntent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 详情展示
 */
public class IdentifyIdCardDetailActivity extends DkBaseActivity<MemberStatusView, MemberPresenter2>
        implements MemberStatusView {
    /**
     * The title bar; init sets its text and back button, and showMemberStatus may add a right-hand
     * edit button.
     */
    @Bind(R.id.view_title)
    CustomTitleView mTitle;


    @Bind(R.id.linearIdentifyParent)
    LinearLayout linearIdentifyParent;
    @Bind(R.id.etRealName)
    TextView etRealName;
    @Bind(R.id.tvUserSex)
    TextView tvUserSex;
    @Bind(R.id.etUserCarId)
    TextView etUserCarId;
    @Bind(R.id.tvDriverRealNum)
    TextView tvDriverRealNum;
    @Bind(R.id.tvDriverType)
    TextView tvDriverType;
    @Bind(R.id.tvDriveCutOffDate)
    TextView tvDriveCutOffDate;
    @Bind(R.id.img_user_idCard)
    ImageView imgUserIdCardFace;
    @Bind(R.id.img_user_idCard_back)
    ImageView imgUserIdCardBack;
    @Bind(R.id.imgDriveFace)
    ImageView imgDriveFace;
    @Bind(R.id.imgDriveBack)
    ImageView imgDriveBack;

    /**
     * Carries no extras; everything shown is fetched after the screen starts.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), IdentifyIdCardDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_id_card_detail;
    }


    /**
     * Title and back button are set up before the load starts, so they are ready whatever the load
     * returns.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("实名认证");
        // The back button only finishes this screen and sets no result.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        // Loading is asynchronous from this screen's view; the data comes back later through
        // showMemberStatus.
        presenter.loadMemberInfo();
    }

    /**
     * Supplies the MemberPresenter2 that init's loadMemberInfo call goes through.
     */
    @Override
    protected MemberPresenter2 createPresenter() {
        return new MemberPresenter2();
    }


    @Override
    public void showMemberStatus(MemberInfoBean bean) {
        // The edit button appears only when vdrive is present and not 1. For example, vdrive 0
        // shows it, while vdrive 1 or null leaves the title without it.
        if (bean.getVdrive() != null && bean.getVdrive() != 1) {
            mTitle.setRightButton("修改", new IdCardIdentifyClickListener(this));
        }
        bindMemberInfo(bean);
    }

    /**
     * Results of this kind are ignored on this screen.
     */
    @Override
    public void showMemberStatusResult(BaseResult result) {

    }

    /**
     * 绑定 数据
     *
     * @param bean
     */
    private void bindMemberInfo(MemberInfoBean bean) {
        //实名认证部分
        etRealName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // TextUtils.isEmpty treats null and "" alike, so either one shows as an empty string.
        tvUserSex.setText(TextUtils.isEmpty(bean.getSexText()) ? "" : bean.getSexText());
        etUserCarId.setText(TextUtils.isEmpty(bean.getCertifyNum()) ? "" : bean.getCertifyNum());

        // Licence text fields follow the same empty-string rule as the identity fields above.
        tvDriverRealNum.setText(TextUtils.isEmpty(bean.getDriverNum()) ? "" : bean.getDriverNum());
        tvDriverType.setText(TextUtils.isEmpty(bean.getDriverType()) ? "" : bean.getDriverType());
        tvDriveCutOffDate.setText(TextUtils.isEmpty(bean.getDriverEndDate()) ? "" : bean.getDriverEndDate());

        // For id-card images an empty URL has no else branch: the view stays visible with its
        // layout drawable and gets no click handler, unlike the licence images below.
        if (!TextUtils.isEmpty(bean.getCertifyImage())) {
            // fit() makes Picasso wait until the ImageView is measured. Placeholder and error use
            // the same default icon, so a failed load looks like no image at all. Every request
            // shares the application-context tag.
            Picasso.with(GlobalContext.getInstance()).load(bean.getCertifyImage()).fit().centerCrop().transform(new CircleTransform())
                    .placeholder(R.mipmap.icon_user_idcard).error(R.mipmap.icon_user_idcard)
                    .tag(GlobalContext.getInstance())
                    .into(imgUserIdCardFace);
            // The lambda captures this call's bean, so the preview opens the URL bound last; a
            // later bind replaces the listener.
            imgUserIdCardFace.setOnClickListener(view -> {
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(IdentifyIdCardDetailActivity.this);
                previewIntent.setCurrentItem(0);
                previewIntent.hasDeleteButton(false);
                // A one-element list opened at index 0 with deletion off, so the preview shows
                // only this image.
                ArrayList<String> paths = new ArrayList<>();
                paths.add(bean.getCertifyImage());
                previewIntent.setPhotoPaths(paths);
                startActivity(previewIntent);
            });
        }
        // Same load-and-preview pattern for the second id-card image.
        if (!TextUtils.isEmpty(bean.getCertifyImgPositive())) {
            Picasso.with(GlobalContext.getInstance()).load(bean.getCertifyImgPositive()).fit().centerCrop().transform(new CircleTransform())
                    .placeholder(R.mipmap.icon_user_idcard_back).error(R.mipmap.icon_user_idcard_back)
                    .tag(GlobalContext.getInstance())
                    .into(imgUserIdCardBack);
            imgUserIdCardBack.setOnClickListener(view -> {
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(IdentifyIdCardDetailActivity.this);
                previewIntent.setCurrentItem(0);
                previewIntent.hasDeleteButton(false);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(bean.getCertifyImgPositive());
                previewIntent.setPhotoPaths(paths);
                startActivity(previewIntent);
            });
        }
        //驾驶证部分
        if (!TextUtils.isEmpty(bean.getDriverImage())) {
            // Licence front image, same load-and-preview pattern.
            Picasso.with(GlobalContext.getInstance()).load(bean.getDriverImage()).fit().centerCrop().transform(new CircleTransform())
                    .placeholder(R.mipmap.icon_user_drivecard).error(R.mipmap.icon_user_drivecard)
                    .tag(GlobalContext.getInstance())
                    .into(imgDriveFace);
            imgDriveFace.setOnClickListener(view -> {
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(IdentifyIdCardDetailActivity.this);
                previewIntent.setCurrentItem(0);
                previewIntent.hasDeleteButton(false);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(bean.getDriverImage());
                previewIntent.setPhotoPaths(paths);
                startActivity(previewIntent);
            });
        } else {
            // Licence images are hidden with GONE when their URL is empty, so the missing picture
            // takes no space.
            imgDriveFace.setVisibility(View.GONE);
        }
        // Licence secondary-page image, same load-and-preview pattern.
        if (!TextUtils.isEmpty(bean.getDriverImageVice())) {
            Picasso.with(GlobalContext.getInstance()).load(bean.getDriverImageVice()).fit().centerCrop().transform(new CircleTransform())
                    .placeholder(R.mipmap.icon_user_drivecard_back).error(R.mipmap.icon_user_drivecard_back)
                    .tag(GlobalContext.getInstance())
                    .into(imgDriveBack);
            imgDriveBack.setOnClickListener(view -> {
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(IdentifyIdCardDetailActivity.this);
                previewIntent.setCurrentItem(0);
                previewIntent.hasDeleteButton(false);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(bean.getDriverImageVice());
                previewIntent.setPhotoPaths(paths);
                startActivity(previewIntent);
            });
        } else {
            // Same GONE rule for the secondary-page image.
            imgDriveBack.setVisibility(View.GONE);
        }
    }

}
