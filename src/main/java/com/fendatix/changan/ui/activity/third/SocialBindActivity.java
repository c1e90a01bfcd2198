/*
 * Screen listing the user's social-account bindings as one row per platform, built from the
 * statuses the presenter delivers. Tapping a row whose stat is 0 starts authorization, via WeChat
 * (whose result comes back as an EventBus event) or via Alipay (whose auth code comes back through
 * an observable); both paths end in presenter bindPlatform. Tapping any other row asks for
 * confirmation and then calls unbindPlatform. After a successful bind or unbind, the activity
 * reloads the statuses, so the list is rebuilt to show the new state.
 */
package com.fendatix.changan.ui.activity.third;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.SocialStatusBean;
import com.fendatix.changan.config.AuthHelper;
import com.fendatix.changan.error.ErrorMessages;
import com.fendatix.changan.event.CodeMessage;
import com.fendatix.changan.social.SocialPresenter;
import com.fendatix.changan.social2.SocialStatusView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import widget.dialog.alert.AlertDialogBuilder;
import lib.router.core.api.annotation.RoutePath;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RoutePath("socialBind")
public class SocialBindActivity extends DkBaseActivity<SocialStatusView, SocialPresenter> implements SocialStatusView {
    @Bind(R.id.titleBar)
    CustomTitleView titleBar;
    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_bind;
    }

    @Override
    protected SocialPresenter createPresenter() {
        return new SocialPresenter();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back button has empty label text and just finishes the activity.
        titleBar.setLeftButton("", R.mipmap.icon_newback, v -> finish());
        titleBar.setTitle(R.string.social_bind_title);
        // The statuses are requested on every init, and showSocialStatuses, which this activity
        // implements for the presenter's view interface, renders them.
        getPresenter().loadSocialStatus();
    }

    // type 1 binds via WeChat (result arrives in onWeixinAuthEvent), type 2 binds with the returned auth code
    private void authorize(int type) {
        // Type values other than 1 and 2 fall through and do nothing.
        if (type == 1) {
            AuthHelper.loginWithWeChat(this);
        } else if (type == 2) {
            // The Alipay auth code passes through ResponseTransformer; on success it is bound as
            // platform 2, and on failure a short toast shows the message from ErrorMessages.
            AuthHelper.loginWithAlipay(this)
                    .compose(new ResponseTransformer<>())
                    .subscribe(authCode -> getPresenter().bindPlatform(authCode, type), e -> {
                        Toast.makeText(this, ErrorMessages.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Runs on the main thread; only an event whose code equals the WeChat OK code triggers a bind,
     * so error or cancel codes are dropped silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinAuthEvent(CodeMessage event) {
        if (event.code == OAuthErrCode.WechatAuth_Err_OK.getCode()) {
            // The event's message carries the WeChat auth code, which is bound as platform 1.
            getPresenter().bindPlatform(event.message, 1);
        }
    }

    @Override
    public void showSocialStatuses(List<SocialStatusBean> data) {
        // A null or empty list returns early and leaves any rows already shown in place.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        // Clearing first keeps a reload after bind or unbind from appending duplicate rows.
        container.removeAllViews();
        for (SocialStatusBean bean : data) {
            final SocialStatusItemView itemView = new SocialStatusItemView(this);
            itemView.setData(bean);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip(45.0F));
            // The lambda captures this iteration's row and bean, so each row's click acts on its
            // own platform.
            itemView.setOnClickListener(v -> onStatusItemClick(itemView, bean));
            container.addView(itemView, layoutParams);
        }
    }

    private void onStatusItemClick(SocialStatusItemView itemView, SocialStatusBean bean) {
        // A stat of 0 means unbound; any other value, including 1, is treated as bound and leads
        // to the unbind prompt.
        if (bean.getStat() == 0) {
            authorize(bean.getType());
        } else {
            confirmUnbind(bean.getType());
        }
    }

    private void confirmUnbind(int type) {
        // The positive button is labelled cancel and only dismisses; the negative button, labelled
        // with the unbind title, is the one that performs the unbind.
        new AlertDialogBuilder(this)
                .setTitle(getString(R.string.social_bind_unbind_dialog_title))
                .setMessage(getString(R.string.social_bind_unbind_dialog_message))
                .setPositiveButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.social_bind_unbind_dialog_title), (dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().unbindPlatform(type);
                }).show();
    }


    @Override
    public void showBindSuccess(int platform) {
        // The platform argument is not used; the whole list is reloaded instead, so the row's
        // status text refreshes.
        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
        getPresenter().loadSocialStatus();
    }

    @Override
    public void showUnbindSuccess(int platform) {
        Toast.makeText(this, "解除绑定成功", Toast.LENGTH_SHORT).show();
        getPresenter().loadSocialStatus();
    }
}
