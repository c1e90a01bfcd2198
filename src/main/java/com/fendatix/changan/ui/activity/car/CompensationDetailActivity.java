/*
 * Shows the parking compensation details for one car and parking lot. init styles the screen, then
 * asks the presenter to load the details for the carId and pklId extras. The data comes back
 * through displayCompensationDetail, which fills in two amounts and an explanation and appends a
 * row per instruction line.
 */
package com.fendatix.changan.ui.activity.car;

import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CompensationDetailBean;
import com.fendatix.changan.order.compensation.CompensationPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.compensation.CompensationDetailView;
import com.fendatix.changan.widget.CustomTransparentTitleView;
import com.fendatix.common.utils.android.StyleText;
import com.garrotra.nonview.router.anno.RouterRule;
import com.gyf.barlibrary.ImmersionBar;

@RouterRule("instant/compensationDetail")
public class CompensationDetailActivity extends DkBaseActivity<CompensationDetailView, CompensationPresenter> implements CompensationDetailView {

    @Bind(R.id.view_title)
    CustomTransparentTitleView viewTitle;
    @Bind(R.id.tvParkMoney)
    TextView tvParkMoney;
    @Bind(R.id.tvCompensationRedPackets)
    TextView tvCompensationRedPackets;
    @Bind(R.id.tvUserAllGetCompensationRedPacket)
    TextView tvUserAllGetCompensationRedPacket;
    @Bind(R.id.linearCompensationInstruction)
    LinearLayout linearCompensationInstruction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compensation_detail;
    }

    @Override
    protected CompensationPresenter createPresenter() {
        return new CompensationPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Transparent status bar with light icons, laid over the content rather than pushing it
        // down, since fitsSystemWindows is false.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init();
        viewTitle.setTitle("停车补偿说明");
        viewTitle.setLeftButton(R.mipmap.icon_white_back, new CompensationDetailBackListener(this));
        // The total-received explanation is hidden for signed-out users; it is still filled in
        // later, just not shown.
        tvUserAllGetCompensationRedPacket.setVisibility(!GlobalContext.getInstance().loggedIn ? View.GONE : View.VISIBLE);
        // A missing extra reads as 0 for either id.
        presenter.loadCompensationDetail(getIntent().getLongExtra("carId", 0),
                getIntent().getLongExtra("pklId", 0));
    }


    @Override
    public void displayCompensationDetail(CompensationDetailBean data) {
        // Each amount is followed by the " 元" suffix, drawn at 40% of the text size in a muted
        // colour, so an estimated fee of 12 renders as a large 12 with a small suffix.
        tvParkMoney.setText(new StyleText()
                .append(data.getEstimateParkingFee())
                .append(" 元", new RelativeSizeSpan(0.4f), new ForegroundColorSpan(Color.parseColor("#5E6670"))));

        tvCompensationRedPackets.setText(new StyleText()
                .append(data.getCompensationCoupon())
                .append(" 元", new RelativeSizeSpan(0.4f), new ForegroundColorSpan(Color.parseColor("#5E6670"))));

        tvUserAllGetCompensationRedPacket.setText(data.getExplainText());

        // Skips the loop when the list is null or empty; otherwise each line is inflated from its
        // own layout and added in list order after any rows the container already holds.
        if (data.getParkingFeeText() != null && data.getParkingFeeText().size() > 0)
            for (String text : data.getParkingFeeText()) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_compensation_text,
                        linearCompensationInstruction, false);
                ((TextView) view.findViewById(R.id.tvCompensationTxt)).setText(text);
                linearCompensationInstruction.addView(view);
            }
    }
}
