/*
 * Collects a card name and password and exchanges them through the presenter. Text watchers added
 * in init report each field becoming filled or empty through updateSubmitState. That method keeps
 * a count and enables the submit button only when both fields are filled. The click handler checks
 * the same count before it calls presenter.exchange.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.ExchangePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.RxBaseView;

public class ExchangeRedPacketsActivity extends DkBaseActivity<RxBaseView, ExchangePresenter>
        implements RxBaseView {
    
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.etCardName)
    EditText etCardName;
    @Bind(R.id.etCardPwd)
    EditText etCardPwd;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    
    boolean nameFilled = false;
    boolean pwdFilled = false;
    private int requiredFilled = 2;//表示输入框个数
    /**
     * Must stay between 0 and requiredFilled. That holds only if each watcher reports true once
     * when its field becomes filled and false once when it becomes empty.
     */
    private int filledCount = 0;//已经填写了的输入框个数
    
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), ExchangeRedPacketsActivity.class);
    }
    
    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.showLeftButton();
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,
                new CustomTitleView.CustomTitleLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        mTitle.setTitle("兑换优惠券");
        addTextWatchers();
    }
    
    public void addTextWatchers() {
        etCardName.addTextChangedListener(new CardNameTextWatcher(this));
        etCardPwd.addTextChangedListener(new CardPwdWatcher(this));
    }
    
    @OnClick(R.id.btnSubmit)
    public void exchangeRedPacketsBtn() {
        // Rechecks the count instead of relying on the button's enabled state.
        if (filledCount == requiredFilled) {
            presenter.exchange(etCardName.getText().toString(), etCardPwd.getText().toString());
        }
    }
    
    /**
     * 每当两个输入框的其中一个输入发发生变化，对是否全部填写进行判断
     * 如果两个输入框都填写了，就让按钮变亮，反之，关闭
     * 修改增加变量次数
     */
    public void updateSubmitState(boolean count) {
        
        // Example: typing a name gives 1 and a disabled button; typing the password gives 2 and
        // enables it; clearing either one drops back to 1 and disables it.
        if (count == true) {
            filledCount++;
        } else {
            filledCount--;
        }
        if (filledCount == requiredFilled) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
    
    @Override protected ExchangePresenter createPresenter() {
        return new ExchangePresenter();
    }
    
    @Override protected int getLayoutId() {
        return R.layout.activity_exchange_red_packets;
    }
    
}
