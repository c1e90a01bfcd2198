/*
 * Lets the user pick how to verify before changing the phone number. Each row opens
 * UpdatePhoneForMethodActivity with a verification type, or opens a setup screen first when no
 * email or emergency contact is stored. A RESULT_OK coming back from a started activity makes this
 * screen set RESULT_OK and finish as well, passing the result to its own caller.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

/**
 * 修改用户手机号界面
 */

public class UpdateUserPhoneActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * 跳转
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), UpdateUserPhoneActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mTitle.setTitle("修改手机号");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the emergency-contact setup, started with request code 102, is launched for a
        // result here. Any RESULT_OK closes this screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests of its own, so it has no presenter.
        return null;
    }

    @OnClick({R.id.linearUpdatePhoneForOldPhone, R.id.linearUpdatePhoneForEmergencyContact, R.id.linearUpdatePhoneForMailBox})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearUpdatePhoneForMailBox://邮箱
                // Without a stored email, the user is sent to enter one first and no verification
                // type is chosen. Otherwise the email path uses TYPE_EMAIL.
                if (TextUtils.isEmpty(GlobalContext.getInstance().getMemberInfo().getEmail())) {
                    startActivity(UserMailBoxInputActivity.newIntent());
                    break;
                } else {
                    startActivity(UpdatePhoneForMethodActivity.createIntent(UpdatePhoneNewActivity.TYPE_EMAIL));
                }
                break;
            case R.id.linearUpdatePhoneForOldPhone://老手机
                startActivity(UpdatePhoneForMethodActivity.createIntent(UpdatePhoneNewActivity.TYPE_OLD_PHONE));
                break;
            case R.id.linearUpdatePhoneForEmergencyContact://紧急联系人
                // Both person and contact must be stored. If either is missing, the contact setup
                // opens for a result; otherwise the literal 2, equal to TYPE_EMERGENCY_CONTACT,
                // starts contact verification.
                if (TextUtils.isEmpty(GlobalContext.getInstance().getMemberInfo().getPerson()) || TextUtils.isEmpty(GlobalContext.getInstance().getMemberInfo().getContact())) {
                    startActivityForResult(EmergencyContactActivity.newIntent(), 102);//当前账户没有绑定紧急人

                } else {
                    //当前账户已绑定紧急人,直接跳到修改手机号界面
                    startActivity(UpdatePhoneForMethodActivity.createIntent(2));
                }
                break;
        }
    }
}
