/*
 * Shows the test-drive personal center: init puts a back icon and the title text on the custom
 * title bar, and tapping the deposition entry opens TestDriveDepositionActivity.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

/**
 * 类的功能： 试驾个人信息
 */

public class TestDrivieUserInfoActivity extends DkBaseActivity{
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * The intent is built on the application-wide context from GlobalContext, not on a calling
     * activity.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), TestDrivieUserInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drivie_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first, and only then are the title bar's back button and title set on
        // mTitle.
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new UserInfoBackClickListener(this));
        mTitle.setTitle("个人中心");
    }
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only sets its title bar and starts another screen.
        return null;
    }

    @OnClick(R.id.tvTestDriveUserDeposition)
    public void goTestDriveDeposition(){
        startActivity(TestDriveDepositionActivity.newIntent());
    }
}
