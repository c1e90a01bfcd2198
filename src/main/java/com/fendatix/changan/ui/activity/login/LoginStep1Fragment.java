/*
 * Collects a mobile number for login or binding and offers WeChat and Alipay sign-in. onCreate
 * reads the action type, uuidToken and authType from the arguments, and onCreateView binds views
 * and picks LoginPresenter for login or LoginStep1Presenter for binding. Next checks the agreement
 * box and the number and asks the presenter to send a code; onVerifyCodeSent then swaps in
 * LoginStep2Fragment. Third-party sign-in turns a platform auth code into either a logged-in
 * session or a bind-mobile route. onDestroyView undoes the event-bus registration and cancels the
 * open subscriptions.
 */
package com.fendatix.changan.ui.activity.login;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.config.AuthHelper;
import com.fendatix.changan.bean.ThirdAuthBean;
import com.fendatix.changan.event.CodeMessage;
import com.fendatix.changan.route.ParamResolver;
import com.fendatix.changan.error.ApiException;
import com.fendatix.changan.error.ErrorMessages;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.activity.user.AllRuleAndSecretActivity2;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.BaseActivity;
import com.fendatix.common.base.RxBaseActivity;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.ContextHolder;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import routing.deeplink.api.core.DeepLinkRouter;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录步骤1,显示输入手机号码界面
 */
public class LoginStep1Fragment extends Fragment implements LoginView, TextWatcher {

    @Bind(R.id.ll_input)
    LinearLayout llInput;
    @Bind(R.id.tv_title)
    TextView tvTitleView;
    @Bind(R.id.tv_subtitle)
    TextView tvSubTitleView;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.action_next)
    View actionNext;
    @Bind(R.id.action_third)
    View actionThird;
    @Bind(R.id.action_weixin)
    View actionWeixin;
    @Bind(R.id.action_alipay)
    View actionAlipay;
    @Bind(R.id.tvAllRuleAndSecret)
    TextView tvAllRuleAndSecret;
    @Bind(R.id.tvPrivacyRule)
    TextView tvPrivacyRule;
    @Bind(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Set in initViews according to actionType and destroyed in onDestroyView.
     */
    private Presenter presenter;
    private Subscription thirdAuthSubscription;

    /**
     * Created in onAttach, so showLoading and hideLoading work from the first callback onward.
     */
    private LoadingDialogHelper loadingHelper;

    /**
     * ACTION_LOGIN or ACTION_BIND_MOBILE from the arguments, with ACTION_LOGIN (0) when the key is
     * absent.
     */
    private int actionType;
    private Subscription alipaySubscription;

    private String uuidToken;
    private int authType;


    private void onNextClick() {
        // The agreement check comes before the number check, so an unchecked box is reported even
        // when the field is empty; only input that is blank after trimming is rejected here.
        if (!checkBox.isChecked()) {
            Toast.makeText(getContext(), "如果不同意我们将无法继续为你服务", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.sendVerifyCode(mobile);
    }

    /**
     * Prefills the number saved under "userName", which LoginStep2Fragment writes after a
     * successful login. The instanceof check skips anything that is not a String, and the
     * selection puts the cursor after the last digit.
     */
    private void fillSavedMobile() {
        Object savedValue = SharedPreferencesUtil.getValue(getActivity(), "userName", "");
        if (savedValue instanceof String) {
            etMobile.setText(savedValue.toString());
            etMobile.setSelection(etMobile.length());
        }

    }

    private boolean isMobileValid() {
        return etMobile.length() >= 11;
    }

    private void initViews() {
        etMobile.setOnFocusChangeListener((v, hasFocus) -> llInput.setSelected(hasFocus));
        etMobile.addTextChangedListener(this);

        // Next starts disabled and gray; NextButtonToggleListener enables it and changes the
        // background only while the checkbox is checked.
        actionNext.setEnabled(false);
        actionNext.setBackgroundResource(R.drawable.bg_common_round_gray);
        checkBox.setOnCheckedChangeListener(new NextButtonToggleListener(this));

        // Login mode also prefills the saved number; bind mode hides the third-party sign-in row,
        // keeps Next visible and passes the token and auth type to its presenter.
        if (actionType != LoginActivity.ACTION_BIND_MOBILE) {
            tvTitleView.setText(R.string.login_step1_title);
            tvSubTitleView.setText(R.string.login_step1_subtitle);

            presenter = new LoginPresenter(this);
            fillSavedMobile();
        } else {
            tvTitleView.setText(R.string.login_bind_mobile_title);
            tvSubTitleView.setText(R.string.login_bind_mobile_subtitle);
            actionThird.setVisibility(View.GONE);
            actionNext.setVisibility(View.VISIBLE);
            presenter = new LoginStep1Presenter(this, uuidToken, authType);
        }
    }

    private void loginWithAlipay() {
        showLoading();
        // Cancels any earlier Alipay request so only one callback chain is live. A result is
        // passed to loginWithThirdParty as platform 2, which keeps the loading dialog up until
        // thirdAuth answers; a failure hides it and shows the mapped error text.
        RxHelper.unsubscribe(alipaySubscription);
        alipaySubscription = AuthHelper.loginWithAlipay(getActivity())
                .compose(new ResponseTransformer<>())
                .subscribe(resp -> {
                    loginWithThirdParty(resp, 2);
                }, e -> {
                    hideLoading();
                    Toast.makeText(getActivity(), ErrorMessages.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onLoginSuccess(UserData userData) {
    }

    @Override
    public void onVerifyCodeSent() {
        // Passes the trimmed number, action type, authType and uuidToken to step 2; because of
        // addToBackStack, Back returns here and plays the slide-right pair given as the pop
        // animations.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", etMobile.getText().toString().trim());
        bundle.putInt(LoginActivity.KEY_ACTION_TYPE, actionType);
        bundle.putInt("authType", authType);
        bundle.putString("uuidToken", uuidToken);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out,
                        R.anim.slide_right_in, R.anim.slide_right_out)
                .replace(R.id.container,
                        Fragment.instantiate(getContext(), LoginStep2Fragment.class.getName(), bundle))
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onLoginError(Throwable e) {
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
    public void onAttach(Context context) {
        super.onAttach(context);
        loadingHelper = new LoadingDialogHelper();
        loadingHelper.setActivity(getActivity());
    }

    @OnClick({R.id.action_next, R.id.action_weixin, R.id.action_alipay, R.id.tvAllRuleAndSecret, R.id.tvPrivacyRule})
    public void onClick(final View view) {
        // A privacy-rule click goes to the presenter's fetchChargeRules, the agreement text opens
        // AllRuleAndSecretActivity2, and WeChat only starts authorization, whose result arrives
        // later as a CodeMessage in onWeixinAuthEvent.
        switch (view.getId()) {
            case R.id.tvAllRuleAndSecret:
                startActivity(AllRuleAndSecretActivity2.newIntent());
                break;
            case R.id.tvPrivacyRule:
                presenter.fetchChargeRules(getContext());
                break;
            case R.id.action_alipay:
                loginWithAlipay();
                break;
            case R.id.action_next:
                onNextClick();
                break;
            case R.id.action_weixin:
                AuthHelper.loginWithWeChat(getActivity());
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to ACTION_LOGIN through asInt(0); uuidToken and authType
        // feed the bind-mode presenter and are forwarded to step 2.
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
        View view = inflater.inflate(R.layout.fragment_login_step1, container, false);
        // Views must be bound before initViews touches them; registering with the event bus here
        // pairs with unregistering in onDestroyView.
        ButterKnife.bind(this, view);
        initViews();
        EventBusHelper.register(this);
        return view;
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        // initViews sets presenter in both branches during onCreateView, so it is non-null here;
        // unsubscribing both requests keeps their callbacks from touching destroyed views.
        presenter.destroy();
        RxHelper.unsubscribe(thirdAuthSubscription, alipaySubscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinAuthEvent(CodeMessage event) {
        // Only a successful WeChat authorization goes on; the event's message carries the auth
        // code, which is sent as platform 1.
        if (event.code == OAuthErrCode.WechatAuth_Err_OK.getCode()) {
            loginWithThirdParty(event.message, 1);
        }
    }

    @Override
    public void hideLoading() {
        loadingHelper.dismissLoading();
    }

    /**
     * Sends the platform auth code to thirdAuth, cancelling any earlier request first so a second
     * attempt cannot deliver two results.
     */
    private void loginWithThirdParty(String authCode, int platform) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", authCode);
        params.put("platform", platform);
        RxHelper.unsubscribe(thirdAuthSubscription);
        showLoading();
        thirdAuthSubscription = ManagerFactory.getFactory().getManager(AccountApi.class)
                .thirdAuth(params)
                .compose(new ResponseTransformer<>())
                .subscribe(thirdAuth -> {
                    hideLoading();
                    // A response with success false is thrown as ApiException inside the success
                    // callback; RxJava 1 routes exceptions thrown there to the error callback,
                    // which shows the mapped message.
                    if (!thirdAuth.getSuccess()) {
                        throw new ApiException(thirdAuth);
                    }

                    ThirdAuthBean data = thirdAuth.getData();
                    // Login data means the third-party account already has a user, so the session
                    // is set, "HomeActivityLoadUserMessage" is posted and the activity closes.
                    if (data.getLoginData() != null) {
                        UserSessionManager.getInstance().login(data.getLoginData(), false);
                        EventBusHelper.post("HomeActivityLoadUserMessage");
                        getActivity().finish();
                    } else {
                        // no account bound yet: go on to bind a mobile number
                        ThirdAuthBean.Token ticket = data.getTicket();
                        Uri uri = Uri.parse("changan://bindMobile").buildUpon().appendQueryParameter("uuidToken", ticket.getUuid_token())
                                .appendQueryParameter("authType", String.valueOf(ticket.getAuth_type())).build();
                        DeepLinkRouter.build(uri).open(getActivity());
                        getActivity().finish();
                    }
                }, e -> {
                    hideLoading();
                    // Uses the application context from ContextHolder, so the toast does not
                    // depend on the fragment still being attached.
                    Toast.makeText(ContextHolder.get(), ErrorMessages.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                });
    }
}
