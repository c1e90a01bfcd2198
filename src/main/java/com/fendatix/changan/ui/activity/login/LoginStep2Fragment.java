/*
 * Second login step, which waits for a verification code, resends it on request and finishes login
 * or binding. onCreate reads the number, action type, uuidToken and authType that step 1 passed
 * in. onCreateView binds views and starts a 60-second resend countdown, because step 1 has just
 * had a code sent. When VerifyInputView hands over a code, the presenter logs in; on success the
 * number is stored, the session is set and the activity closes.
 */
package com.fendatix.changan.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.error.ApiException;
import com.fendatix.changan.error.ErrorMessages;
import com.fendatix.changan.route.ParamResolver;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.view.VerifyInputView;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.fendatix.common.base.BaseActivity;
import com.fendatix.common.base.RxBaseActivity;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.ContextHolder;

import widget.dialog.alert.AlertDialogBuilder;

/**
 * 登录步骤2: 输入验证码.
 */
public class LoginStep2Fragment extends Fragment implements VerifyInputView.OnVerifyInputListener, LoginView {

    @Bind(R.id.tv_subtitle)
    TextView subTitleView;
    @Bind(R.id.verify_code)
    VerifyInputView verifyInputView;
    @Bind(R.id.tv_retrieve)
    TextView retrieveView;

    private Presenter presenter;
    private String mobile;
    /**
     * Created on first use and reused for every later countdown; cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    private LoadingDialogHelper loadingHelper;

    private int actionType;
    private String uuidToken;
    private int authType;

    private void initViews() {
        subTitleView.setText(getString(R.string.login_step2_subtitle, mobile));
        verifyInputView.setOnVerifyInputListener(this);
        startCountDown(retrieveView);
        // Uses the same presenter choice as step 1, so bind mode carries uuidToken and authType
        // through to the login call.
        if (actionType != LoginActivity.ACTION_BIND_MOBILE) {
            presenter = new LoginPresenter(this);
        } else {
            presenter = new LoginStep1Presenter(this, uuidToken, authType);
        }
    }

    private void startCountDown(TextView view) {
        // disable action UI
        view.setEnabled(false);

        if (countDownTimer == null) {
            // The timer runs for 60*1000 ms with a 500 ms tick, so the label updates about twice a
            // second, and the resend text stays disabled until onFinish enables it again.
            countDownTimer = new RetrieveCountDownTimer(this, 60*1000, 500, view);
        }

        countDownTimer.start();
    }

    @Override
    public void onVerifyCodeSent() {
        // A resend reported as sent disables the resend text again and restarts the countdown.
        startCountDown(retrieveView);
    }

    @Override
    public void onLoginSuccess(UserData userData) {
        Toast.makeText(getActivity(), (actionType == LoginActivity.ACTION_BIND_MOBILE) ? "绑定成功" : "登录成功", Toast.LENGTH_SHORT).show();

        // The number is stored under "userName" so the step-1 screen can prefill it next time.
        SharedPreferencesUtil.putValue(getActivity(), "userName", mobile);
        UserSessionManager.getInstance().login(userData, false);
        EventBusHelper.post("HomeActivityLoadUserMessage");
        getActivity().finish();
    }

    @Override
    public void onLoginError(Throwable e) {
        if (e instanceof ApiException) {
            // Server errors get a dialog whose button clears the entered digits for another try;
            // other failures show a short toast from ErrorMessages.
            new AlertDialogBuilder(getActivity())
                    .setMessage(e.getMessage(), Gravity.CENTER)
                    .setPositiveButton("我知道了", (dialog, which) -> {
                        dialog.dismiss();
                        verifyInputView.clearInput();
                    })
                    .show();
        } else {
            Toast.makeText(ContextHolder.get(), ErrorMessages.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showModalLoading() {
    }

    @Override
    public void closeModalLoading() {
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingHelper.dismissLoading();
    }

    @Override
    public RxBaseActivity getRxContext() {
        return null;
    }

    @Override
    public BaseActivity getViewContext() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loadingHelper = new LoadingDialogHelper();
        loadingHelper.setActivity(getActivity());
    }

    @Override
    public void onComplete(String verifyCode) {
        // Sends the code from VerifyInputView's listener together with the number, which is an
        // empty string if the arguments lacked it.
        presenter.login(mobile, verifyCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mobile = ParamResolver.getInstance().getParamFromBundle(args, "mobile")
                .asString("");
        actionType = ParamResolver.getInstance().getParamFromBundle(args, LoginActivity.KEY_ACTION_TYPE)
                .asInt(0);
        uuidToken = ParamResolver.getInstance().getParamFromBundle(args, "uuidToken")
                .asString();
        authType = ParamResolver.getInstance().getParamFromBundle(args, "authType")
                .asInt();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_step2, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops onTick, which reads the fragment's context, from firing after
        // the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.destroy();
    }

    @OnClick(R.id.tv_retrieve)
    public void onRetrieve(View view) {
        // The resend handler does not disable the text itself; only onVerifyCodeSent restarts the
        // countdown.
        presenter.sendVerifyCode(mobile);
    }
}
