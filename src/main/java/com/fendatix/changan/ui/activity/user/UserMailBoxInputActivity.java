/*
 * Lets the user bind an e-mail address to the account. When the member record already has an
 * address, the screen shows it read-only, hides the confirm button and puts a 修改 button on the
 * right of the title. Otherwise the field stays editable. Confirming validates the text with
 * PhoneUtils.isEmail and sends it, together with the user token, to
 * ProfilePresenter.updateUserInfo.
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
import com.fendatix.changan.account.ProfilePresenter;
import com.fendatix.changan.account2.AccountDeletionView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.PhoneUtils;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class UserMailBoxInputActivity extends DkBaseActivity<AccountDeletionView, ProfilePresenter> implements AccountDeletionView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.etMailBoxName)
    EditText etMailBoxName;

    @Bind(R.id.btnSure)
    Button btnSure;


    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_mail_box_input;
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
        mTitle.setTitle("邮箱绑定");
        // The member record comes from GlobalContext rather than from the intent; a null record
        // leaves the form empty and editable.
        fillEmail(GlobalContext.getInstance().getMemberInfo());
    }

    @OnClick(R.id.btnSure)
    public void saveEmergencyContactMessage() {
        // The text is trimmed so that surrounding spaces neither fail validation nor get sent.
        String phone = etMailBoxName.getText().toString().trim();
        // Invalid text stops here with a long toast, and no update request is made.
        if (!PhoneUtils.isEmail(phone)) {
            toastL("请输入正确的邮箱");
            return;
        }
        // The request map holds access_token from GlobalContext and the email key with the entered
        // address.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("email", phone);
        presenter.updateUserInfo(map);
    }

    private void fillEmail(MemberInfoBean memberInfoBean) {
        if (memberInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(memberInfoBean.getEmail())) {
            etMailBoxName.setText(memberInfoBean.getEmail());
            // With touch focus off and focus cleared, the stored address cannot be edited
            // directly. The right-hand button, whose listener receives this activity and the
            // record, is the only action left.
            etMailBoxName.setFocusableInTouchMode(false);
            etMailBoxName.clearFocus();
            // With btnSure hidden, saveEmergencyContactMessage cannot be triggered by a click
            // while the address is read-only.
            btnSure.setVisibility(View.GONE);
            mTitle.setRightButton("修改", new MailBoxFocusClickListener(this, memberInfoBean));
        }
    }

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UserMailBoxInputActivity.class);
    }
}
