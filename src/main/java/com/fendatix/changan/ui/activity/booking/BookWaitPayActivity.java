/*
 * Screen that supplies the R.layout.activity_bookwaitpay layout to its base class and returns no
 * presenter, so everything it shows comes from that layout.
 */
package com.fendatix.changan.ui.activity.booking;

import android.os.Bundle;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.common.base.BasePresenter;

public class BookWaitPayActivity extends DkBaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookwaitpay;
    }
}
