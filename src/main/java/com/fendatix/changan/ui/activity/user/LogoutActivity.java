/*
 * Shows a logout action sheet whose controls either dismiss it or sign the user out. onCreate
 * inflates the layout, binds the views through ButterKnife, and then sets the activity itself as
 * their click listener, so clicks reach onClick directly. The clear button removes the stored
 * token, the member info and the session, marks the home screen as untagged, opens it and
 * finishes.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.ui.activity.HomeActivity;

public class LogoutActivity extends Activity implements View.OnClickListener{

    @Bind(R.id.layout_dialog)
    LinearLayout dialogLayout;
    @Bind(R.id.btnCancel)
    Button btnLoginCancel;
    @Bind(R.id.btn_clear)
    Button btnClear;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), LogoutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_out_actionsheet);
        ButterKnife.bind(this);
        // Setting these listeners after bind replaces the debouncing listeners the binder
        // installed, so quick repeated taps are no longer filtered.
        btnClear.setOnClickListener(this);
        btnLoginCancel.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);
    }
    //触屏事件，但点击屏幕以外的地方时退出
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself, rather than being consumed by a child view,
        // closes the sheet.
        finish();
        return super.onTouchEvent(event);
    }
    @Override
    @OnClick({R.id.layout_dialog,R.id.btnCancel,R.id.btn_clear})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.layout_dialog:
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btn_clear:
                //注销登录
                GlobalContext.getInstance().clearUserToken();
                GlobalContext.getInstance().setMemberInfo(null);
                UserSessionManager.getInstance().logout();

                //返回主界面
                HomeActivity.setUserTagged(false);
                startActivity(HomeActivity.createIntent());
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
