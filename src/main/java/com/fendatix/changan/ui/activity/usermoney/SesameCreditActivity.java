/*
 * Screen for the CreditApp SDK authorization flow, driven by a presenter. init reads the account
 * passed by newIntent and renders its state. Tapping the image runs goSesameCredit, which, while
 * the account is unauthorized, requires real-name and then driving-licence verification, showing a
 * dialog for each status code. Only after both checks pass does it ask the presenter to start
 * authorization. The presenter calls startAuthorize with the request fields, and onComplete hands
 * the returned params and sign back to the presenter for saving.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.presenter.usermoney.SesameCreditPresenter;
import com.fendatix.changan.util.DialogHelper;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.user.IdentifyDriveCardActivity;
import com.fendatix.changan.ui.activity.user.IdentifyIdCardActivity;
import com.fendatix.changan.view.usermoney.SesameCreditView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class SesameCreditActivity extends DkBaseActivity implements SesameCreditView {

    /**
     * Last account state seen: set in init from the intent, replaced whenever showAuthStatus is
     * called, and read by goSesameCredit.
     */
    private UserAccountBean userAccountBean;
    private static final String TAG = "SesameCreditActivity";
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.linearSesameCreditBg)
    LinearLayout linearSesameCreditBg;

    @Bind(R.id.imgSesameCredit)
    ImageView imgSesameCredit;

    @Bind(R.id.tvSesameCreditState)
    TextView tvSesameCreditState;

    public static Intent newIntent(UserAccountBean accountBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), SesameCreditActivity.class);
        // The bean is stored as a Parcelable and read back in init under the same key, so both
        // strings must match.
        intent.putExtra("userAccountBean", accountBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sesame_credit;
    }

    @Override
    protected SesameCreditPresenter createPresenter() {
        return new SesameCreditPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_back, view -> finishWithResult(view));
        mTitle.setTitle("芝麻信用授权");
        // The bean must be present in the intent, because showAuthStatus dereferences it
        // immediately.
        userAccountBean = getIntent().getParcelableExtra("userAccountBean");
        showAuthStatus(userAccountBean);
    }

    /**
     * 返回结果
     */
    private void finishWithResult(View v) {
        // RESULT_OK is set on every exit through the back icon, whether or not authorization
        // happened.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showAuthStatus(UserAccountBean accountBean) {
        this.userAccountBean = accountBean;
        // Only the authorized case changes the views; an unauthorized account leaves whatever the
        // layout or an earlier call showed.
        if (accountBean.isZmAuthorized()) {
            linearSesameCreditBg.setBackgroundResource(R.mipmap.icon_sesame_credit_success_bg);
            imgSesameCredit.setImageResource(R.mipmap.icon_sesame_success);
            tvSesameCreditState.setText("已授权");
        }
    }

    @Override
    public void startAuthorize(String params, String appId, String sign) {
        HashMap<String, String> extraParams = new HashMap<String, String>();
        try {
            // authenticate receives this activity, the app id, a null argument, the request
            // params, the signature, an empty extra map and a listener for the outcome.
            CreditApp.getOrCreateInstance(getApplicationContext()).authenticate(this, appId, null, params, sign, extraParams, new ICreditListener() {
                @Override
                public void onComplete(Bundle bundle) {
                    // The success toast is shown even when the bundle is null, in which case
                    // nothing is saved.
                    getViewContext().toastL("授权成功");
                    if (bundle != null) {
                        ((SesameCreditPresenter) presenter).saveAuthorization(bundle.getString("params"), bundle.getString("sign"));
                        // Only the key names are logged, not their values.
                        for (String key : bundle.keySet()) {
                            Log.e(TAG, key + " received");
                        }
                    }
                }

                @Override
                public void onError(Bundle extras) {
                    getViewContext().toastL("授权错误");
                }

                @Override
                public void onCancel() {
                    getViewContext().toastL("取消授权");
                }
            });
        } catch (Exception e) {
            // Any exception from creating the SDK instance or starting authentication is only
            // logged, and the user sees no message.
            Log.e(TAG, "DemoPresenterImpl.doCreditAuthRequest.exception=" + e.toString());
        }
    }

    @Override
    public void loadUserAccount() {
        // Builds a request map holding just the current access token for the presenter's account
        // query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getAccessToken());
        ((SesameCreditPresenter) presenter).getUserAccount(params);
    }

    @OnClick(R.id.imgSesameCredit)
    protected void goSesameCredit() {
        // Taps on an already authorized account are ignored. Otherwise the checks run in order:
        // getVreal must equal 1, then getVdrive must equal 1, and finally the member info must
        // also be unauthorized. For example, getVreal of 2 shows the waiting dialog and stops
        // there.
        if (!userAccountBean.isZmAuthorized()) {
            if (GlobalContext.getInstance().getMemberInfo().getVreal() != 1) {
                checkRealNameAuth();
            } else if (GlobalContext.getInstance().getMemberInfo().getVdrive() != 1) {
                checkDriveAuth();
            } else if (!GlobalContext.getInstance().getMemberInfo().isZmAuthorized()) {
                ((SesameCreditPresenter) presenter).requestAuthorize();
            }
        }
    }

    /**
     * 提示用户认证信息
     */
    private void checkRealNameAuth() {
        // Status 0 and status 3 offer a confirm dialog that leads to ID card verification, and
        // status 2 shows a tip only; any other value other than 1 shows nothing.
        int realNameStatus = GlobalContext.getInstance().getMemberInfo().getVreal();
        switch (realNameStatus) {
            case 0:
                //未认证
                DialogHelper.showConfirmDialog(this, "认证提示", "您暂未进行实名认证，无法租用车辆", "去认证", "暂不认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(IdentifyIdCardActivity.createIntent());
                        DialogHelper.dismiss();
                    }
                });
                break;
            case 2:
                //等待审核
                DialogHelper.showTipDialog(this, "认证提示", "您的身份正在等待认证，暂无法租用车辆,请耐心等待认证", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismiss();
                    }
                });
                break;
            case 3:
                //审核失败
                DialogHelper.showConfirmDialog(this, "认证提示", "您的实名认证失败，无法租用车辆，请重新认证", "去认证", "暂不认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(IdentifyIdCardActivity.createIntent());
                        DialogHelper.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 提示驾驶证认证
     */
    private void checkDriveAuth() {
        // Uses the same status mapping as checkRealNameAuth, but its confirm dialogs open driving
        // licence verification.
        switch (GlobalContext.getInstance().getMemberInfo().getVdrive()) {
            case 0:
                DialogHelper.showConfirmDialog(this, "认证提示", "您暂未进行驾驶认证，无法租用车辆", "去认证", "暂不认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(IdentifyDriveCardActivity.createIntent());
                        DialogHelper.dismiss();
                    }
                });
                break;
            case 2:
                DialogHelper.showTipDialog(this, "认证提示", "您的驾驶证正在等待认证，暂无法租用车辆,请耐心等待认证", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismiss();
                    }
                });
                break;
            case 3:
                DialogHelper.showConfirmDialog(this, "认证提示", "您的驾驶证认证失败，无法租用车辆，请重新认证", "去认证", "暂不认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(IdentifyDriveCardActivity.createIntent());
                        DialogHelper.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to CreditApp for the
        // authentication started in startAuthorize.
        CreditApp.onActivityResult(requestCode, resultCode, data);
    }
}
