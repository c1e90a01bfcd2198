/*
 * Lets the user view or set an emergency contact. init fills the two fields from the member info
 * cached in GlobalContext; when both a contact name and number are present, the fields are made
 * read-only, the confirm button is hidden and a 修改 title button is added. Otherwise the user types
 * the contact, and saveEmergencyContactMessage checks it and passes it to the presenter's
 * addEmergencyContact.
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
import com.fendatix.changan.support.PhoneUtils;
import com.fendatix.changan.account2.AccountSettingsView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class EmergencyContactActivity extends DkBaseActivity<AccountSettingsView, EmergencyContactPresenter> implements AccountSettingsView {

    public static Intent newIntent(){
        return new Intent(GlobalContext.getInstance(),EmergencyContactActivity.class);
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.etEmergencyContactName)
    EditText etEmergencyContactName;

    @Bind(R.id.etEmergencyContactPhone)
    EditText etEmergencyContactPhone;

    @Bind(R.id.btnSure)
    Button btnSure;

    @Override protected int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override protected EmergencyContactPresenter createPresenter() {
        return new EmergencyContactPresenter();
    }

    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back button just finishes this screen.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,view -> {
            finish();
        });
        mTitle.setTitle("紧急联系人");
        fillContactInfo(GlobalContext.getInstance().getMemberInfo());

    }

    @OnClick(R.id.btnSure)
    public void saveEmergencyContactMessage(){
        // Inputs are trimmed, so text of only spaces counts as empty.
        String name = etEmergencyContactName.getText().toString().trim();
        String phone = etEmergencyContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            toastS("请输入紧急联系人姓名");
            return;
        }
        // A phone must be exactly 11 characters and also pass PhoneUtils.isMobileNumber; empty
        // input fails the first test and gets the same long toast.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !PhoneUtils.isMobileNumber(phone)){
            toastL("请输入正确的紧急联系人电话");
            return;
        }
        // The own-number check runs only when member info is cached and compares the trimmed input
        // with the stored mobile exactly.
        if (GlobalContext.getInstance().getMemberInfo() != null && GlobalContext.getInstance().getMemberInfo().getMobile().equals(phone)){
            toastL("紧急联系人号码不能和自己的号码一样");
            return;
        }
        // The request carries the user token plus the trimmed name and phone checked above.
        HashMap<String,Object> params = new HashMap<>();
        params.put("access_token",GlobalContext.getInstance().getUserToken());
        params.put("contanctsName",name);
        params.put("contanctsMobile",phone);
        presenter.addEmergencyContact(params);
    }

    /**
     * 填充紧急联系人信息
     */
    private void fillContactInfo(MemberInfoBean memberInfoBean) {
        // Read-only mode needs both person and contact non-empty; with only one of them set, the
        // form stays editable and the confirm button stays visible.
        if (memberInfoBean != null && !TextUtils.isEmpty(memberInfoBean.getPerson()) && !TextUtils.isEmpty(memberInfoBean.getContact())){
            etEmergencyContactName.setText(memberInfoBean.getPerson());
            etEmergencyContactPhone.setText(memberInfoBean.getContact());
            // Turning off touch focus and clearing current focus keeps the text shown but stops
            // the user from editing it by tapping.
            etEmergencyContactName.setFocusableInTouchMode(false);
            etEmergencyContactName.clearFocus();
            etEmergencyContactPhone.setFocusableInTouchMode(false);
            etEmergencyContactPhone.clearFocus();
            btnSure.setVisibility(View.GONE);
            // The 修改 handler receives this activity and the same member info used to fill the
            // fields.
            mTitle.setRightButton("修改",new EmergencyContactTitleClickListener(this, memberInfoBean));
        }
    }
}
