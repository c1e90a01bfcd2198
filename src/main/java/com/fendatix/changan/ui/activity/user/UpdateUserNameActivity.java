/*
 * Changes the user's display name. saveEmergencyContactMessage reads the first input field,
 * rejects empty input with a toast, and passes the token and new name to
 * EmergencyContactPresenter.changeUsername. showContactInfo fills both fields from a
 * MemberInfoBean, makes them non-editable by touch, hides the save button, and adds a "修改" title
 * button that receives the bean.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.account.EmergencyContactPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.account2.AccountSettingsView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;

public class UpdateUserNameActivity extends DkBaseActivity<AccountSettingsView, EmergencyContactPresenter> implements AccountSettingsView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.etEmergencyContactName)
    EditText etEmergencyContactName;
    @Bind(R.id.etEmergencyContactPhone)
    EditText etEmergencyContactPhone;
    @Bind(R.id.btnSure)
    Button btnSure;
    /**
     * 跳转
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), UpdateUserNameActivity.class);
    }

    private void showContactInfo(MemberInfoBean bean) {
        // Both person and contact must be non-empty. Otherwise nothing changes and the fields stay
        // editable with the save button visible.
        if (bean != null && !TextUtils.isEmpty(bean.getPerson()) && !TextUtils.isEmpty(bean.getContact())) {
            etEmergencyContactName.setText(bean.getPerson());
            etEmergencyContactPhone.setText(bean.getContact());
            // Turning off focus in touch mode and clearing any current focus stops the user from
            // typing into the filled fields.
            etEmergencyContactName.setFocusableInTouchMode(false);
            etEmergencyContactName.clearFocus();
            etEmergencyContactPhone.setFocusableInTouchMode(false);
            etEmergencyContactPhone.clearFocus();
            btnSure.setVisibility(View.GONE);
            // The title's right button gets a listener built from this activity and the bean shown
            // above.
            mTitle.setRightButton("修改", new EmergencyContactEditListener(this, bean));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {

            @Override

            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setTitle("修改用户名");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_name;
    }

    @Override
    protected EmergencyContactPresenter createPresenter() {
        return new EmergencyContactPresenter();
    }
    @OnClick(R.id.btnSure)
    public void saveEmergencyContactMessage(){
        String hintName = etEmergencyContactName.getText().toString().trim();
        String hintPhone = etEmergencyContactPhone.getText().toString().trim();
        // Only the name field is checked and sent. For example, "  Li  " is trimmed to "Li" and
        // sent as newName, while all spaces trims to empty and shows the toast.
        if (TextUtils.isEmpty(hintName)) {
            toastS("请输入新的用户名");
            return;
        }
        LogUtils.e("UpdateUserNameActivity","修改名字测试： https://api.example/carshare/member/updateUserName?appVersion=android5.5.1");
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("newName", hintName);
        presenter.changeUsername(map);
    }
}
