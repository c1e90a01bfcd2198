/*
 * Shows an about page with a back button in the title bar and the installed app version, prefixed
 * with "V ". The page uses no presenter, so createPresenter returns null.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.utils.android.StyleText;

public class AboutUsActivity extends DkBaseActivity {
    /**
     * Uses GlobalContext.getInstance() as the context, so callers pass nothing; no extras are set.
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), AboutUsActivity.class);
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvAppVersion)
    TextView tvAppVersion;

    /**
     * 构造app版本
     */
    private CharSequence buildVersionText() {
        try {
            // Looks up this app's own package; if the lookup still fails, the stack trace is
            // printed and the version text is left empty.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            return new StyleText().append("V ").append(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        mTitle.setTitle("关于我们");
        tvAppVersion.setText(buildVersionText());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
