/*
 * Verifies the user by a code sent to one of three destinations: the old phone, the emergency
 * contact or the email. The "type" extra from createIntent picks the destination. init reads it,
 * sets the title and shows the stored destination. The code button starts a countdown and requests
 * a code for that destination, and the confirm button submits the entered code to the matching
 * verify call. The static countdown subscription is cancelled in onDestroy.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account.PhoneChangePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.account2.SettingsView;
import com.fendatix.changan.widget.CustomTitleView;
import rx.Subscription;

import java.util.HashMap;

public class UpdatePhoneForMethodActivity extends DkBaseActivity<SettingsView, PhoneChangePresenter> implements SettingsView {
  /**
   * Values passed as the "type" extra; each selects the title, the label and the presenter calls
   * used.
   */
  public static final int TYPE_OLD_PHONE = 1;
  public static final int TYPE_EMERGENCY_CONTACT = 2;
  public static final int TYPE_EMAIL = 3;
  /**
   * Static, so a later instance's countdown replaces this one and any instance's onDestroy cancels
   * the current one.
   */
  private static Subscription countDownSubscription;
  @Bind(R.id.view_title)
  CustomTitleView mTitle;
  @Bind(R.id.tvTellUserOldPhone)
  TextView tvTellUserOldPhone;
  @Bind(R.id.etGetCodeForOldPhone)
  EditText etGetCodeForOldPhone;
  @Bind(R.id.tvGetCode)
  TextView tvGetCode;
  /**
   * Set once in init from the intent and read by both click handlers.
   */
  private int verifyType;

  private void cancelCountDown() {
    if (null != countDownSubscription && !countDownSubscription.isUnsubscribed()) {
      countDownSubscription.unsubscribe();
    }
  }

  /**
   * The type should be one of the three TYPE_ constants; any other value leaves the title unset
   * and makes both buttons send nothing.
   */
  public static Intent createIntent(int type) {
    Intent intent = new Intent(GlobalContext.getInstance(), UpdatePhoneForMethodActivity.class);
    intent.putExtra("type", type);
    return intent;
  }

  /**
   * Starts the countdown before choosing a request, so it runs even when verifyType matches no
   * case and nothing is sent.
   */
  @OnClick(R.id.tvGetCode)
  public void getMsmCode() {
    //开始请求验证码
    startCountDown(tvGetCode);
    //判断当前是修改的哪个，然后请求账号
    switch (verifyType) {
      // Old-phone and emergency-contact codes share sendPhoneCode and differ only by the type
      // field, 2 or 3.
      case TYPE_OLD_PHONE:
        //验证旧手机号
        HashMap<String, Object> oldPhoneParams = new HashMap<>();
        oldPhoneParams.put("access_token", GlobalContext.getInstance().getUserToken());
        oldPhoneParams.put("type", 2); //type=2，表示旧手机号验证
        presenter.sendPhoneCode(oldPhoneParams);
        break;
      case TYPE_EMERGENCY_CONTACT:
        HashMap<String, Object> contactParams = new HashMap<>();
        contactParams.put("access_token", GlobalContext.getInstance().getUserToken());
        contactParams.put("type", 3);
        presenter.sendPhoneCode(contactParams);
        break;
      // Email has its own presenter call and sends only the token, with no type field.
      case TYPE_EMAIL:
        HashMap<String, Object> emailParams = new HashMap<>();
        emailParams.put("access_token", GlobalContext.getInstance().getUserToken());
        presenter.sendEmailCode(emailParams);
        break;
    }
  }

  /**
   * An empty code stops with a toast. Otherwise the code goes to the verify call for the current
   * type, with the same type values 2 and 3 as the code request.
   */
  @OnClick(R.id.btnSure)
  public void goNextForPhone() {
    String verifyCode = etGetCodeForOldPhone.getText().toString().trim();
    if (TextUtils.isEmpty(verifyCode)) {
      toastS("请填写验证码");
      return;
    }
    //请求不同的接口
    switch (verifyType) {
      case TYPE_OLD_PHONE:
        //修改旧手机号
        HashMap<String, Object> oldPhoneParams = new HashMap<>();
        oldPhoneParams.put("access_token", GlobalContext.getInstance().getUserToken());
        oldPhoneParams.put("code", verifyCode);
        oldPhoneParams.put("type", 2); //type=2，表示旧手机号验证
        presenter.verifyPhoneCode(oldPhoneParams);
        break;
      case TYPE_EMERGENCY_CONTACT:
        HashMap<String, Object> contactParams = new HashMap<>();
        contactParams.put("access_token", GlobalContext.getInstance().getUserToken());
        contactParams.put("code", verifyCode);
        contactParams.put("type", 3);
        presenter.verifyPhoneCode(contactParams);
        break;
      // Email verification uses verifyEmailCode with the token and code only.
      case TYPE_EMAIL:
        HashMap<String, Object> emailParams = new HashMap<>();
        emailParams.put("access_token", GlobalContext.getInstance().getUserToken());
        emailParams.put("code", verifyCode);
        presenter.verifyEmailCode(emailParams);
        break;
    }

  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);

    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> {
      setResult(Activity.RESULT_OK);
      finish();
    });
    // Falls back to old-phone verification when the intent carries no type.
    verifyType = getIntent().getIntExtra("type", TYPE_OLD_PHONE);
    switch (verifyType) {
      case TYPE_OLD_PHONE:
        mTitle.setTitle("旧手机号验证");
        // Assumes stored member info is present; the label shows the destination the code will be
        // sent to.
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
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    cancelCountDown();
  }

  @Override
  protected PhoneChangePresenter createPresenter() {
    return new PhoneChangePresenter();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_phone_for_method;
  }

  /**
   * Static, so it uses only the given view; NoOpAction runs on subscribe and
   * CountdownTextSubscriber updates the button text.
   */
  private static void startCountDown(TextView tvGetCode) {
    countDownSubscription = CountdownTimer.countdown(59)
        .doOnSubscribe(new NoOpAction())
        .subscribe(new CountdownTextSubscriber(tvGetCode));
  }

}
