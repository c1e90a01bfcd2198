/*
 * Shows the audit status of one order's invoice and adds more content below it, depending on that
 * status. init reads the order id from the intent that createIntent builds and asks the presenter
 * for the status. The result arrives through the TickReviewStatusView callback
 * showTickReviewStatus, which sets the status view. For status 0 it adds an invoice info view; for
 * status 1 it adds a re-submit button. Clicking that button opens TicketUploadActivity for the
 * same order and closes this page.
 */
package com.fendatix.changan.ui.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.TickReviewStatusBean;
import com.fendatix.changan.review.TickReviewStatusView;
import com.fendatix.changan.tickreview.TickReviewPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.view.TicketInfoView;
import com.fendatix.changan.ui.view.TicketStatusView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.DimensUtils;

/**
 * Class: TicketReviewActivity
 * Description: 发票审核状态页面
 */

public class TicketReviewActivity extends DkBaseActivity<TickReviewStatusView, TickReviewPresenter> implements TickReviewStatusView, View.OnClickListener {

    @Bind(R.id.titleBar)
    CustomTitleView titleBar;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.ticket_status)
    TicketStatusView statusView;
    /**
     * Order id from the launching intent, or 0 when the extra is absent; it is passed on to the
     * upload page.
     */
    private long orderId;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleBar.setTitle(R.string.ticket_upload_title);
        titleBar.setViewLineTitleBottomVisibility(View.VISIBLE);
        titleBar.setLeftButton("", R.mipmap.icon_newback, v -> {
            finish();
        });
        // The "orderId" key must match the one createIntent writes; if the extra is missing, 0 is
        // still sent to the presenter.
        orderId = getIntent().getLongExtra("orderId", 0);
        getPresenter().loadReviewStatus(orderId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the re-submit button added for status 1 carries this id and has this activity as
        // its click listener.
        if (id == R.id.btn_confirm) {
            startActivity(TicketUploadActivity.createIntent(this, orderId));
            // finish closes this page, so going back from the upload page skips it.
            finish();
        }
    }

    @Override
    protected TickReviewPresenter createPresenter() {
        return new TickReviewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_review;
    }

    public static Intent createIntent(Context context, long orderId) {
        Intent intent = new Intent(context, TicketReviewActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public void showTickReviewStatus(TickReviewStatusBean statusBean) {
        statusView.setStatus(statusBean.getAuditStatus(), "");
        //根据状态加载发票信息
        int status = statusBean.getAuditStatus();
        // Any status other than 0 or 1 adds nothing, and the page shows only the status view.
        switch (status) {
            case 0: //已通过
                TicketInfoView infoView = new TicketInfoView(this);
                infoView.refresh();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.addView(infoView, params);
                break;
            case 1: //未通过
                Button button = new Button(this);
                button.setId(R.id.btn_confirm);
                button.setBackgroundResource(R.drawable.bg_btn_editable_style);
                button.setText(R.string.ticket_upload_re_submit);
                button.setTextColor(Color.WHITE);

                // The 50dp height and the 15dp margin on each side are converted to pixels for the
                // screen's density.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dp2px(this, 50));
                int margin = DimensUtils.dp2px(this, 15);
                buttonParams.setMargins(margin, margin, margin, margin);
                button.setLayoutParams(buttonParams);
                button.setOnClickListener(this);
                container.addView(button);
                break;
        }
    }
}
