/*
 * Shows the driver's name, licence number, licence type and end date from a MemberInfoBean passed
 * in the launching intent, and offers three actions. One action loads service content through
 * CertificationStatusPresenter, one opens IdentifyDriveCardActivity, and one asks the presenter
 * for the certification status. finishThisActivity closes the screen on the main thread when it
 * receives a string event equal to finishAction.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.account.CertificationStatusPresenter;
import com.fendatix.changan.account2.WalletView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDriveInfoFromHuaFuActivity
        extends DkBaseActivity<WalletView, CertificationStatusPresenter>
        implements View.OnClickListener, WalletView {

    /**
     * The string event value that makes finishThisActivity close this screen.
     */
    public static final String finishAction = "finishUserDriveInfoFromHuaFuActivity";
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.tvDriverRealName)
    TextView tvDriverRealName;
    @Bind(R.id.tvDriverRealNum)
    TextView tvDriverRealNum;
    @Bind(R.id.tvDriverType)
    TextView tvDriverType;
    @Bind(R.id.tvDriveCutOffDate)
    TextView tvDriveCutOffDate;


    @Override
    protected CertificationStatusPresenter createPresenter() {
        return new CertificationStatusPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_drive_info_from_hua_fu;
    }

    @Override
    @OnClick({R.id.tvDriveFreeStatement, R.id.tvUploadDriveMessageAgain, R.id.tvConfirmDriveMessage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDriveFreeStatement:
                presenter.loadServiceContent(14);
                break;
            case R.id.tvUploadDriveMessageAgain:
                startActivity(IdentifyDriveCardActivity.newIntent());
                break;
            case R.id.tvConfirmDriveMessage:
                presenter.loadCertificationStatus();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String action) {
        // A null or empty event is rejected before the comparison, so equals never runs on a null
        // action.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(UserDriveInfoFromHuaFuActivity.finishAction)) {
                finish();
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle(getResources().getString(R.string.title_driver_confirm_message));
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new UserDriveInfoFromHuaFuBackClickListener(this));
        // fillDriverInfo writes to the bound text views, so it must run after binding has set
        // them.
        fillDriverInfo();
    }

    private void fillDriverInfo() {
        Intent intent = getIntent();
        // The key must match the one newIntent writes. When the extra is missing, the four text
        // views keep whatever the layout gives them.
        MemberInfoBean memberInfo = intent.getParcelableExtra("memberInfoBean");
        if (memberInfo == null) {
            return;
        }
        // Null or empty bean values are shown as an empty string; for example, a null driver
        // number leaves tvDriverRealNum blank.
        tvDriverRealName.setText(TextUtils.isEmpty(memberInfo.getName()) ? "" : memberInfo.getName());
        tvDriverRealNum.setText(TextUtils.isEmpty(memberInfo.getDriverNum()) ? "" : memberInfo.getDriverNum());
        tvDriverType.setText(TextUtils.isEmpty(memberInfo.getDriverType()) ? "" : memberInfo.getDriverType());
        tvDriveCutOffDate.setText(TextUtils.isEmpty(memberInfo.getDriverEndDate()) ? "" : memberInfo.getDriverEndDate());
    }

    public static Intent newIntent(MemberInfoBean memberInfoBean) {
        // GlobalContext only supplies a context to name the component, so a caller needs no
        // Activity to build the intent; the bean is stored under the key fillDriverInfo reads.
        Intent intent = new Intent(GlobalContext.getInstance(), UserDriveInfoFromHuaFuActivity.class);
        intent.putExtra("memberInfoBean", memberInfoBean);
        return intent;
    }
}
