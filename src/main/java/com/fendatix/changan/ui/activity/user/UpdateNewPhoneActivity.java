/*
 * Collects a new phone number and its SMS code to change the account's mobile. Tapping the code
 * button validates the number, starts a countdown on that button and asks the presenter to send a
 * code. The confirm button sends the token, new number and code to the presenter. The countdown
 * subscription is static and is cancelled in onDestroy.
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
import com.fendatix.changan.account.MobileChangePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.PhoneUtils;
import com.fendatix.changan.account2.ProfileView;
import com.fendatix.changan.widget.CustomTitleView;
import rx.Subscription;

import java.util.HashMap;

public class UpdateNewPhoneActivity extends DkBaseActivity<ProfileView, MobileChangePresenter> implements ProfileView {
  /**
   * Static, so starting a countdown in a second instance replaces this reference, and either
   * instance's onDestroy cancels whichever countdown is current.
   */
  private static Subscription countDownSubscription;
  @Bind(R.id.view_title)
  CustomTitleView mTitle;
  @Bind(R.id.etNewPhone)
  EditText etNewPhone;
  @Bind(R.id.etCodeForNewPhone)
  EditText etCodeForNewPhone;
  @Bind(R.id.tvGetCode)
  TextView tvGetCode;

  public static Intent createIntent() {
    return new Intent(GlobalContext.getInstance(), UpdateNewPhoneActivity.class);
  }

  /**
   * Skips a null reference and one already unsubscribed, so calling it twice or before any
   * countdown does nothing.
   */
  private void cancelCountDown() {
    if (null != countDownSubscription && !countDownSubscription.isUnsubscribed()) {
      countDownSubscription.unsubscribe();
    }
  }

  /**
   * 验证手机号
   */
  private boolean isValidPhone(String phone) {
    // An empty number and a badly formed one get different toasts; only a number passing both
    // checks returns true.
    if (TextUtils.isEmpty(phone)) {
      toastS("请输入手机号");
      return false;
    } else if (!PhoneUtils.isMobileNumber(phone)) {
      toastS("请输入正确的手机号");
      return false;
    }
    return true;
  }

  @OnClick(R.id.tvGetCode)
  public void getMsmCode() {
    if (!isValidPhone(etNewPhone.getText().toString().trim())) {
      return;
    }
    // The countdown starts before the request is sent, so it runs whatever the send outcome.
    startCountDown(tvGetCode);
    HashMap<String, Object> params = new HashMap<>();
    params.put("mobile", etNewPhone.getText().toString().trim());
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("type", 4);
    presenter.sendVerificationCode(params);
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);

    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> {
      // Back reports RESULT_OK to the caller even when no change was made.
      setResult(Activity.RESULT_OK);
      finish();
    });
    mTitle.setTitle("新手机号验证");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    cancelCountDown();
  }

  @OnClick(R.id.btnSure)
  public void sureUpdate() {
    // Only the code is checked here; the phone number is re-read from the field without
    // re-validating it.
    if (TextUtils.isEmpty(etCodeForNewPhone.getText().toString().trim())) {
      toastS("请输入验证码");
      return;
    }
    //请求修改手机号
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("newMobile", etNewPhone.getText().toString().trim());
    params.put("code", etCodeForNewPhone.getText().toString().trim());
    presenter.changeMobile(params);
  }

  @Override
  protected MobileChangePresenter createPresenter() {
    return new MobileChangePresenter();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_new_phone;
  }


  private void startCountDown(TextView tvGetCode) {
    // countdown(59) drives both the subscribe action and the subscriber that updates the button
    // text.
    countDownSubscription = CountdownTimer.countdown(59)
        .doOnSubscribe(new UpdateNewPhoneEmptyAction(this))
        .subscribe(new UpdateNewPhoneCountdownSubscriber(this, tvGetCode));
  }


}
