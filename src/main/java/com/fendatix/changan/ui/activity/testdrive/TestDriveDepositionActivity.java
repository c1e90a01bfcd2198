/*
 * Lets the user choose between two kinds of test-drive deposit. init sets up the title bar and its
 * back button. Each button opens the same TestDriveDepositionOnlineAndUnionActivity and tells the
 * two apart with an integer type code.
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
 * 试驾保证金
 */
public class TestDriveDepositionActivity extends DkBaseActivity {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back icon's click goes to a listener holding this activity.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new DepositionBackClickListener(this));
        mTitle.setTitle("押金");
    }

    public static Intent newIntent() {
        return new Intent(GlobalContext.getContext(), TestDriveDepositionActivity.class);
    }

    /**
     * 前往 线上押金
     */
    @OnClick(R.id.tvTestDriveDepositionOnLine)
    public void goTestDriveDepositionOnLine() {
        // Type code 1 selects the online deposit in the shared target screen.
        startActivity(TestDriveDepositionOnlineAndUnionActivity.createIntent(1));
    }

    /**
     * 前往 联盟押金
     */
    @OnClick(R.id.tvTestDriveDepositionUnion)
    public void goTestDriveDepositionUnion() {
        // Type code 2 selects the union deposit in the same target screen.
        startActivity(TestDriveDepositionOnlineAndUnionActivity.createIntent(2));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because nothing in this screen uses one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_deposition;
    }
}
