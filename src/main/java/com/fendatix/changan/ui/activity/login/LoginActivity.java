/*
 * Hosts the login flow and picks between plain login and binding a mobile number from the host of
 * the routed URI. onCreate inflates the layout, binds views, styles the status bar, and then puts
 * LoginStep1Fragment into R.id.container. The fragment gets an action type and, in bind mode, the
 * uuidToken and authType route parameters. When the activity finishes outside bind mode,
 * UserSessionManager cancels a login that was never completed.
 */
package com.fendatix.changan.ui.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.route.ParamResolver;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.gyf.barlibrary.ImmersionBar;

import lib.router.core.api.annotation.RoutePath;

/**
 * 用户登录界面
 */
@RoutePath({"login", "bindMobile"})
public class LoginActivity extends AppCompatActivity {

    // Bundle key under which both login fragments receive ACTION_LOGIN or ACTION_BIND_MOBILE; the
    // fragments read it with ACTION_LOGIN (0) as the default.
    public static final String KEY_ACTION_TYPE = "actionType";    //show login or bind mobile

    public static final int ACTION_LOGIN = 0;
    public static final int ACTION_BIND_MOBILE = 1;

    @Bind(R.id.titleBar)
    CustomSmallHeightTitleView mTitleView;

    private boolean isBindMobile;

    private void initFragment() {
        Uri rawUri = (Uri) ParamResolver.getInstance().getParamFromIntent(getIntent(), "_ROUTER_RAW_URI_KEY_")
                .getValue();
        String routeHost = rawUri == null ? null : rawUri.getHost();
        isBindMobile = "bindMobile".equals(routeHost);
        //设置标题
        mTitleView.setLeftButton(null, R.mipmap.icon_newback, v -> onBackPressed());

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, isBindMobile ? ACTION_BIND_MOBILE : ACTION_LOGIN);
        if (isBindMobile) {
            String uuidToken = ParamResolver.getInstance().getParamFromIntent(getIntent(), "uuidToken")
                    .asString();
            int authType = ParamResolver.getInstance().getParamFromIntent(getIntent(), "authType")
                    .asInt();
            bundle.putString("uuidToken", uuidToken);
            bundle.putInt("authType", authType);
        }
        Fragment fragment = Fragment.instantiate(this, LoginStep1Fragment.class.getName(), bundle);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    // Applies only in login mode: leaving the screen while the session still reports no logged-in
    // user cancels the login, and bind mode returns early and leaves the session alone.
    private void checkLoginState() {
        if (isBindMobile) {
            return;
        }

        if (!UserSessionManager.getInstance().isLoggedIn()) {
            UserSessionManager.getInstance().cancelLogin();
        }
    }

    @Override
    public void finish() {
        super.finish();

        checkLoginState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(false)
                .titleBar(R.id.flBaseTitle)
                .init();
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made by ImmersionBar's init in onCreate.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen goes to the background; the focus check avoids
        // asking for a window token when no view holds focus.
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
