/*
 * Wait-settlement screen with no presenter. It supplies its layout and, after the base init, sets
 * its title and a back button that finishes the activity.
 */
package com.fendatix.changan.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

public class WaitSettlementActivity extends DkBaseActivity {
    @Bind(R.id.titleBar)
    CustomTitleView titleBar;
    @Bind(R.id.opt_upload_ticket)
    View optUploadTicket;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_settlement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleBar.setTitle(R.string.order_title_wait_settlement);
        // The left button has empty text and the back icon; tapping it closes this screen.
        titleBar.setLeftButton("", R.mipmap.icon_newback, v -> finish());
    }

}
