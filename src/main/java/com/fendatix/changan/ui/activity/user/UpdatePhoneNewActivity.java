/*
 * Verifies the user through one of three channels (old phone, emergency contact or email) and then
 * submits a new phone number with its own code. The type extra from createIntent selects init's
 * prompt text, getMsmCode's send request and goNextForPhone's verify call. setType moves the same
 * screen to the new-phone step: it hides the old-phone block, shows the new-phone block and stops
 * the countdown. Every request goes to IdentityPresenter as a map carrying the user's access
 * token.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account.IdentityPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.account2.SettingsView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;

import rx.Subscription;

public class UpdatePhoneNewActivity extends DkBaseActivity<SettingsView, IdentityPresenter> implements SettingsView {
    /**
     * This field is static, so it is shared by every instance. The latest startCountdown replaces
     * it, and cancelCountdown from any instance stops whichever subscription it holds.
     */
    private static Subscription countdownSubscription;
    /**
     * These screen types are not the request "type" values. getMsmCode and goNextForPhone send 2
     * for TYPE_OLD_PHONE and 3 for TYPE_EMERGENCY_CONTACT, and onViewClicked sends 4.
     */
    public static final int TYPE_OLD_PHONE = 1;//通过旧手机号验证
    public static final int TYPE_EMERGENCY_CONTACT = 2;//通过紧急联系人验证
    public static final int TYPE_EMAIL = 3;//通过邮箱验证
    public static final int TYPE_NEW_PHONE = 4;//获取新手机验证码

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvTellUserOldPhone)
    TextView tvTellUserOldPhone;
    @Bind(R.id.etGetCodeForOldPhone)
    EditText etGetCodeForOldPhone;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.ll_old_phone)
    LinearLayout llOldPhone;
    @Bind(R.id.etNewPhone)
    EditText etNewPhone;
    @Bind(R.id.etCodeForNewPhone)
    EditText etCodeForNewPhone;
    @Bind(R.id.ll_new_phone)
    LinearLayout llNewPhone;
    @Bind(R.id.btnSure)
    Button btnSure;
    @Bind(R.id.tvGetNewCode)
    TextView tvGetNewCode;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.iv_quan)
    ImageView ivQuan;
    @Bind(R.id.tv_new_phone)
    TextView tvNewPhone;
    /**
     * Set in init from the "type" extra, defaulting to TYPE_OLD_PHONE, and later replaced by
     * setType.
     */
    int type;//type:类型1.旧手机验证;2.紧急联系人验证;3.邮箱验证;4.新手机号

    /**
     * 跳转
     */
    public static Intent createIntent(int type) {
        // Only the type extra is carried, and init reads it back under the same "type" key.
        Intent intent = new Intent(GlobalContext.getInstance(), UpdatePhoneNewActivity.class);
        intent.putExtra("type", type);
        return intent;

    }

    /**
     * 取消定时器
     */
    private void cancelCountdown() {
        // Guards both the case where no countdown has started yet and one that has already ended
        // or been cancelled.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }



    /**
     * 开始定时
     */
    public void startCountdown() {
        LogUtils.e("UpdatePhoneNewActivity", " type : " + type);
        // The subscription is stored so that cancelCountdown, which runs from setType and
        // onDestroy, can stop it.
        countdownSubscription =
                CountdownTimer.countdown(59)
                        .doOnSubscribe(new UpdatePhoneNoOpAction(this))
                        .subscribe(new CountdownSubscriber(this));
    }

    /**
     * 停止定时并切换到新手机号步骤
     */
    public void setType(int type) {
        this.type = type;
        // Stops the verification-step countdown before the layout switches to the new-phone step.
        cancelCountdown();
        llOldPhone.setVisibility(View.GONE);
        llNewPhone.setVisibility(View.VISIBLE);
        // Recolors tvBack and tvNewPhone and swaps ivQuan's image, marking the new-phone step as
        // the current one.
        tvBack.setBackgroundColor(getResources().getColor(R.color.txt_info_ff28));
        tvNewPhone.setTextColor(getResources().getColor(R.color.txt_info_ff28));
        ivQuan.setImageResource(R.drawable.shape_quan);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tvGetCode)
    public void getMsmCode() {
        // There is no default branch, so TYPE_NEW_PHONE and any unknown type send nothing; the new
        // phone's code is requested by onViewClicked instead. The email request carries no "type"
        // key.
        switch (type) {
            case TYPE_OLD_PHONE://老手机
                HashMap<String, Object> oldPhoneParams = new HashMap<>();
                oldPhoneParams.put("access_token", GlobalContext.getInstance().getUserToken());
                oldPhoneParams.put("type", 2);
                presenter.sendPhoneCode(oldPhoneParams);
                break;
            case TYPE_EMERGENCY_CONTACT://紧急联系人
                HashMap<String, Object> contactParams = new HashMap<>();
                contactParams.put("access_token", GlobalContext.getInstance().getUserToken());
                contactParams.put("type", 3);
                presenter.sendPhoneCode(contactParams);
                break;
            case TYPE_EMAIL://邮箱

                HashMap<String, Object> emailParams = new HashMap<>();
                emailParams.put("access_token", GlobalContext.getInstance().getUserToken());
                presenter.sendEmailCode(emailParams);
                break;
        }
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
        // A missing extra yields 1, which takes the old-phone path here and in getMsmCode and
        // goNextForPhone.
        type = getIntent().getIntExtra("type", 1);
        // Old-phone and new-phone types keep the layout's title and show the stored mobile number.
        // For example, type 3 sets the title "邮箱验证" and a prompt ending with the stored email.
        switch (type) {
            case TYPE_OLD_PHONE://修改旧手机
                tvTellUserOldPhone.setText("验证码将发送到" + GlobalContext.getInstance().getMemberInfo().getMobile());
                break;
            case TYPE_EMERGENCY_CONTACT:
                mTitle.setTitle("紧急联系人验证");
                tvTellUserOldPhone.setText("验证码将发送到" + GlobalContext.getInstance().getMemberInfo().getContact());
                break;
            case TYPE_EMAIL:
                mTitle.setTitle("邮箱验证");
                tvTellUserOldPhone.setText("验证码将发送到" + GlobalContext.getInstance().getMemberInfo().getEmail());
                break;
            case TYPE_NEW_PHONE:
                tvTellUserOldPhone.setText("验证码将发送到" + GlobalContext.getInstance().getMemberInfo().getMobile());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_new;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click handlers through the generated
        // UpdatePhoneNewActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Stops the shared countdown when this screen is destroyed.
        cancelCountdown();
    }

    @OnClick(R.id.tvGetNewCode)
    public void onViewClicked() {
        // The trimmed text of etNewPhone is sent under "mobile" with request type 4. The final
        // submit in goNextForPhone sends the same text under "newMobile".
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", etNewPhone.getText().toString().trim());
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("type", 4);
        presenter.sendNewPhoneCode(map);

    }

    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter();
    }

    @OnClick(R.id.btnSure)
    public void goNextForPhone() {
        // Which field must be filled depends on type. For types 1 to 3 the old-step code must be
        // non-empty, and for type 4 the new-phone code must be. Input of only spaces trims to
        // empty and triggers the toast.
        String oldPhoneCode = etGetCodeForOldPhone.getText().toString().trim();
        String newPhoneCode = etCodeForNewPhone.getText().toString().trim();
        if (type != TYPE_NEW_PHONE) {
            if (TextUtils.isEmpty(oldPhoneCode)) {
                toastS("请填写验证码");
                return;
            }
        }
        if (type == TYPE_NEW_PHONE) {
            if (TextUtils.isEmpty(newPhoneCode)) {
                toastS("请填写验证码");
                return;
            }
        }
        switch (type) {

            case TYPE_OLD_PHONE://老手机
                // The field is read again, giving the same trimmed value as oldPhoneCode.
                String oldCode = etGetCodeForOldPhone.getText().toString().trim();
                HashMap<String, Object> oldPhoneParams = new HashMap<>();
                oldPhoneParams.put("access_token", GlobalContext.getInstance().getUserToken());
                oldPhoneParams.put("code", oldCode);
                oldPhoneParams.put("type", 2);
                presenter.verifyPhoneCode(oldPhoneParams);
                break;
            case TYPE_EMERGENCY_CONTACT://紧急联系人

                HashMap<String, Object> contactParams = new HashMap<>();
                contactParams.put("access_token", GlobalContext.getInstance().getUserToken());
                contactParams.put("code", oldPhoneCode);
                contactParams.put("type", 3);
                presenter.verifyPhoneCode(contactParams);
                break;
            case TYPE_EMAIL://邮箱验证


                // Email verification sends only the token and code, with no "type" key.
                HashMap<String, Object> emailParams = new HashMap<>();
                emailParams.put("access_token", GlobalContext.getInstance().getUserToken());
                emailParams.put("code", oldPhoneCode);
                presenter.verifyEmailCode(emailParams);
                break;
            case TYPE_NEW_PHONE://验证后完成

                // This is the final step: the new number and its code go to updateMobile.
                HashMap<String, Object> newPhoneParams = new HashMap<>();
                newPhoneParams.put("access_token", GlobalContext.getInstance().getUserToken());
                newPhoneParams.put("newMobile", etNewPhone.getText().toString().trim());
                newPhoneParams.put("code", newPhoneCode);
                presenter.updateMobile(newPhoneParams);
                break;
        }
    }
}
