/*
 * A charge-rule menu with a back-arrow title and three rows. Each row opens an agreement page
 * through AgreementPresenter using its own page number, and the back arrow closes the screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.account.AgreementPresenter;
import com.fendatix.changan.account2.HomeView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * Explain:计费规则
 */

public class AllChargeRuleActivity extends DkBaseActivity<HomeView, AgreementPresenter> implements View.OnClickListener, HomeView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), AllChargeRuleActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_charge_rule;
    }

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The left icon finishes the screen; the title text is fixed in code rather than passed
        // in.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> AllChargeRuleActivity.this.finish());
        mTitle.setTitle("计费规则");
    }

    @Override
    @OnClick({R.id.linearInstance, R.id.linearTestDrive, R.id.linearLongShortRent})
    public void onClick(View view) {
        // The row id picks the number passed to openAgreementPage: linearInstance gives 5,
        // linearTestDrive 6 and linearLongShortRent 7. Any other id falls to the empty default and
        // does nothing.
        switch (view.getId()) {
            case R.id.linearInstance:
                presenter.openAgreementPage(5);
                break;
            case R.id.linearTestDrive:
                presenter.openAgreementPage(6);
                break;
            case R.id.linearLongShortRent:
                presenter.openAgreementPage(7);
                break;
            default:
        }
    }
}
