/*
 * Shows agreement text in a web view and sends the user's acceptance. init reads the title extra
 * and asks DepositPresenter to load. The result arrives at showAgreements, which renders the HTML,
 * sets the title and starts CountdownTimer.countdown(5), keeping its subscription until onDestroy.
 * The confirm button sends the listed agreement ids to the presenter, and pressing back logs out
 * through RentalGuard before closing.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.account.DepositPresenter;
import com.fendatix.changan.account2.AgreementListView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AgreemenItemBean;
import com.fendatix.changan.bean.AgreementListBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ProgressWebView;

import java.util.List;

import rx.Subscription;

/**
 * 协议列表
 */
public class AgreementWebActivity extends DkBaseActivity<AgreementListView, DepositPresenter> implements AgreementListView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;//标题
    @Bind(R.id.baseWebView)
    protected ProgressWebView mWebView;//WebView
    @Bind(R.id.btnLogin)
    Button btnLogin;

    private String title;//标题
    private AgreementListBean agreementList;
    private Subscription subscription;

    /**
     * Unsubscribes only a live subscription, so calling it with none, or with one already ended,
     * does nothing.
     */
    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * init reads the title back under the same "title" key.
     */
    public static Intent newIntent(String title) {
        Intent intent = new Intent(GlobalContext.getInstance(), AgreementWebActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void showAgreements(AgreementListBean list) {
        this.agreementList = list;
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        String html = list.getContent();
        if (TextUtils.isEmpty(html)) return;
        StringBuilder sb = new StringBuilder(html);
        // API levels above 13 scale the text to 300 percent with setTextZoom; older ones fall back
        // to the LARGEST size preset.
        if (Build.VERSION.SDK_INT > 13) {
            mWebView.getSettings().setTextZoom(300);
        } else {
            mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        }
        // Loads the HTML string directly with an empty base URL, so relative links have no base to
        // resolve against.
        mWebView.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8", "");
        mWebView.setWebViewClient(new AgreementWebViewClient(this));
        mTitle.setTitle(title);
        subscription = CountdownTimer.countdown(5)
                .doOnSubscribe(new AgreementCallback(this)).subscribe(new AgreementCountdownSubscriber(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title = getIntent().getStringExtra("title");
        presenter.loadDeposit();
    }

    @OnClick(R.id.btnLogin)
    public void agreement() {
        List<AgreemenItemBean> list = agreementList.getList();
        if (agreementList.getList() != null && list.size() > 0) {
            int size = list.size();
            String id = "";
            if (size == 1) {
                id += list.get(0).getId();
                presenter.loadOrderDetail(id);
            } else {

                for (AgreemenItemBean agreemenItemBean : list) {
                    id += agreemenItemBean.getId() + ",";
                }
                if (id.endsWith(",")) {
                    id = id.substring(0, id.length() - 1);
                }
                presenter.loadOrderDetail(id);
            }
        }
    }

    @Override
    public void onBackPressed() {
        RentalGuard.logout(this);
        finish();
    }

    @Override
    protected DepositPresenter createPresenter() {
        return new DepositPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the countdown subscriber stops receiving events once the
        // activity is gone.
        cancelSubscription();
    }


}
