/*
 * Shows an equity detail page whose hint text is built from system settings. The settings are read
 * as a JSON string from shared preferences under the key systeminfo and parsed with Gson into
 * SystemInfoBean; only the PHOTO_FREE_SCORE entry is used.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.SystemInfoBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.google.gson.Gson;

public class CreditScoreEquityDetailActivity extends DkBaseActivity{

    public static Intent newIntent(){
        return new Intent(GlobalContext.getInstance(),CreditScoreEquityDetailActivity.class);
    }

    @Bind(R.id.view_title)
    CustomTitleView title;
    @Bind(R.id.equityHint)
    TextView equityHint;

    @Override protected int getLayoutId() {
        return R.layout.activity_creditscore_equity_detail;
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }

    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back button handler receives this activity.
        title.setLeftButtonIcon(R.mipmap.icon_newback,new CreditScoreEquityBackListener(this));
        title.setTitle("权益详情");

        String systemInfo = SpHelper.getString(this, "systeminfo", "");
        // Malformed stored JSON makes fromJson throw a Gson syntax exception here.
        SystemInfoBean systemInfoBean = new Gson().fromJson(systemInfo, SystemInfoBean.class);

        // When no bean is parsed or it has no PHOTO_FREE_SCORE entry, the hint keeps its layout
        // text.
        if(systemInfoBean!= null && systemInfoBean.getPHOTO_FREE_SCORE() != null){
            // Example: a csaValue of 80 gives the text 安行信用分大于80分。
            String photoScore = "安行信用分大于" + systemInfoBean.getPHOTO_FREE_SCORE().getCsaValue() + "分。";
            equityHint.setText(photoScore);
        }
    }
}
