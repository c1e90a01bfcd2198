/*
 * Shows a settings menu whose four rows open AboutUsActivity, FeedbackActivity,
 * AllChargeRuleActivity and a titled AllRuleAndSecretActivity. The presenter is
 * LicenseAgreementPresenter. Its results come back through the two MemberOptionsView callbacks,
 * and each callback opens BaseWebActivity with a title and content read from a map.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.account.LicenseAgreementPresenter;
import com.fendatix.changan.account2.MemberOptionsView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class UserHomeMoreActivity
        extends DkBaseActivity<MemberOptionsView, LicenseAgreementPresenter>
        implements MemberOptionsView, View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Uses the application context from GlobalContext, so the intent can be built without an
     * Activity at hand.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UserHomeMoreActivity.class);
    }

    @Override
    protected LicenseAgreementPresenter createPresenter() {
        return new LicenseAgreementPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home_more;
    }

    @Override
    public void showMemberFilters(HashMap<String, String> member) {
        startActivity(BaseWebActivity.newContentIntent(member.get("title").toString(), null, member.get("content").toString()));

    }

    @Override
    public void showMemberSortOptions(HashMap<String, String> member) {
        startActivity(BaseWebActivity.newContentIntent(member.get("title").toString(), null, member.get("content").toString()));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setTitle("设置");
    }

    @Override
    @OnClick({R.id.linearAboutUs, R.id.linearFaceBack, R.id.linearFeeRule, R.id.linearLawRule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearAboutUs:
                startActivity(AboutUsActivity.createIntent());
                break;

            case R.id.linearFaceBack:
                startActivity(FeedbackActivity.newIntent());
                break;

            case R.id.linearFeeRule:
                startActivity(AllChargeRuleActivity.newIntent());
                break;

            case R.id.linearLawRule:
                // The agreement screen gets its heading through newTitledIntent rather than a
                // plain intent.
                startActivity(AllRuleAndSecretActivity.newTitledIntent("用户协议"));
                break;
        }
    }

}
