/*
 * Collects a piece of feedback text and its type, and hands them to the presenter as a request
 * map. init sets up the title bar, registers the type listener, checks the first radio button and
 * attaches a text watcher. submitFeedBack is reached from the submit button; it validates the text
 * and builds the arguments.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account.AccountInfoPresenter;
import com.fendatix.changan.account2.AccountAuthView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class FeedbackActivity extends DkBaseActivity<AccountAuthView, AccountInfoPresenter> implements AccountAuthView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.etFeedBack)
    EditText etFeedBack;

    String content;

    @Bind(R.id.rgFeedBackType)
    RadioGroup rgFeedBackType;

    @Bind(R.id.tvHint)
    TextView tvHint;

    /**
     * Type code sent with the request: "3" for rbProduct and "4" for rbDrive, as set by
     * checkedChangeListener; it starts as "3".
     */
    private String feedbackType = "3";

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), FeedbackActivity.class);
    }

    @Override
    protected AccountInfoPresenter createPresenter() {
        return new AccountInfoPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButton(R.mipmap.icon_newback, view -> finish());
        mTitle.hideRightButton();
        mTitle.hideRightImageButton();
        mTitle.setTitle("意见反馈");

        // The listener is registered before the first button is checked, so that check already
        // runs it and feedbackType matches the initial selection. The field initializer has run
        // during construction, so the listener is non-null here.
        rgFeedBackType.setOnCheckedChangeListener(checkedChangeListener);
        ((RadioButton) rgFeedBackType.getChildAt(0)).toggle();
        addFeedbackTextWatcher();

    }

    private void addFeedbackTextWatcher() {
        etFeedBack.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSubmitFeedBack)
    protected void submitFeedBack() {
        // The text is trimmed before the check, so whitespace-only input is rejected with a toast
        // and no request is made; the same trimmed text is sent as "context".
        if (TextUtils.isEmpty(etFeedBack.getText().toString().trim())) {
            toastL("请输入文字反馈！");
            return;
        }
        HashMap<String, Object> args = new HashMap<>();
        args.put("access_token", GlobalContext.getInstance().getUserToken());
        args.put("context", etFeedBack.getText().toString().trim());
        args.put("source", 2);
        args.put("type", feedbackType);
        presenter.loadAccountInfo(args);
    }


    public RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        // Ids other than rbProduct and rbDrive leave the previous type in place.
        switch (checkedId) {
            case R.id.rbProduct:
                feedbackType = "3";
                break;
            case R.id.rbDrive:
                feedbackType = "4";
                break;
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
