/*
 * Shows the usage rules of one red packet handed over in the launching Intent. It can also show a
 * use-now button. newIntent stores the bean under "data" and the flag under "isShowButton". init
 * reads both back after super.init and writes the bean's values into the views bound by the
 * generated binder. It then attaches the back and use-now listeners.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;

public class ServiceRegulations extends DkBaseActivity{
    /**   红包名字*/
    @Bind(R.id.tvUdName) TextView tvUdName;
    /**  使用时间*/
    @Bind(R.id.tvUseDurTime) TextView tvUseDurTime;
    /**  红包金额*/
    @Bind(R.id.tvRedPacketsCount) TextView tvRedPacketsCount;
    @Bind(R.id.tvStartFee) TextView tvStartFee;
    /**  可使用城市*/
    @Bind(R.id.tvCanUseCity) TextView tvCanUseCity;

    /**红包使用范围  */
    @Bind(R.id.tvRedPacketsBizTypeTxt) TextView tvRedPacketsBizTypeTxt;
    @Bind(R.id.tvUseDurTim) TextView tvUseDurTim;
    @Bind(R.id.tvCanUseCity1) TextView tvCanUseCity1;
    @Bind(R.id.tvUseTrem) TextView tvUseTrem;
    @Bind(R.id.tvCount) TextView tvCount;//直接显示红包张数
    @Bind(R.id.viewTitle) CustomTitleView viewTitle;
    /**立即使用*/
    @Bind(R.id.btnSubmit) Button btnSubmit;

    /**
     * The extra keys here must match the ones init reads. The Intent is built from the global
     * application context, so the caller supplies any launch flags it needs.
     */
    public  static Intent newIntent(RedPacketsBean redPacketsBean,Boolean isShowButton){
        Intent intent = new Intent(GlobalContext.getInstance(), ServiceRegulations.class);
        intent.putExtra("data",redPacketsBean);
        intent.putExtra("isShowButton",isShowButton);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_regulations;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because the screen only displays data from its Intent.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
       // 初始化TitleBar
        super.init(savedInstanceState);
        viewTitle.setTitle("使用规则");
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new ServiceRegulationsBackListener(this));
        RedPacketsBean redPacketsBean = getIntent().getParcelableExtra("data");
        // If the flag is absent it defaults to false, so the button is hidden unless a caller asks
        // for it.
        Boolean isShowButton = getIntent().getBooleanExtra("isShowButton", false);
        if (!isShowButton) {
            //不显示的情况下，隐藏“立即使用”按钮
            btnSubmit.setVisibility(View.GONE);
        }
        // Without a bean the text views keep their layout contents. The submit listener below is
        // still attached.
        if (redPacketsBean != null) {
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            tvUdName.setText(redPacketsBean.getUdName() + "");
            tvStartFee.setText("满" + redPacketsBean.getStartFee() + "元可用");
            // The price string resource is a format pattern filled with the remaining amount from
            // getCscRemain.
            String msg = String.format(GlobalContext.getInstance().getResources().getString(R.string.money_redPackets_price), redPacketsBean.getCscRemain());
            tvRedPacketsCount.setText(msg);

            // Start and end come from epoch milliseconds on the bean. They are rendered twice as
            // "yyyy.MM.dd": once with a validity suffix, and once bare on the line below.
            Calendar beginTime = Calendar.getInstance();// 使用开始时间
            beginTime.setTimeInMillis(redPacketsBean.getCscStartTime());
            Calendar endTime = Calendar.getInstance();// 结束时间
            endTime.setTimeInMillis(redPacketsBean.getCscEndTime());
            tvUseDurTime.setText(DateTimeUtils.formatDate(beginTime.getTime(), "yyyy.MM.dd") + "-" + DateTimeUtils.formatDate(endTime.getTime(), "yyyy.MM.dd") + "有效");

            tvCanUseCity.setText("使用地区：" + redPacketsBean.getUseHost());

            tvRedPacketsBizTypeTxt.setText(redPacketsBean.getBizTypeText() + "");
            tvUseDurTim.setText(DateTimeUtils.formatDate(beginTime.getTime(), "yyyy.MM.dd") + "-" + DateTimeUtils.formatDate(endTime.getTime(), "yyyy.MM.dd"));
            tvCanUseCity1.setText(redPacketsBean.getUseHost());
            // Builds the terms line in stages. For example, exclude true, onece false and mileage
            // text M give "不可叠加使用,可分次使用,M". With empty mileage the text ends after the second
            // part.
            String isExclude = redPacketsBean.isExclude() ? "不可叠加使用" : "可叠加使用";
            String onceFormat = redPacketsBean.isOnece() ? (isExclude + ",不可找零") : (isExclude + ",可分次使用");
            String useTremFormat = !TextUtils.isEmpty(redPacketsBean.getUseMileage()) ? (onceFormat + "," + redPacketsBean.getUseMileage()) : (onceFormat + "");
            tvUseTrem.setText(useTremFormat);
            // The piece count is shown directly, followed by the sheet unit.
            tvCount.setText(redPacketsBean.getPiece() + "张");
        }
        btnSubmit.setOnClickListener(new ServiceRegulationsHomeListener(this));
    }

}
