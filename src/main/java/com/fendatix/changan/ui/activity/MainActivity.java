/*
 * Hosts the app's main tabbed screen. It reads launch extras for the starting tab and for whether
 * the order tab is visible, then asks MainPresenter for member info and the app version. The
 * results come back through the MainView callbacks showMemberInfo and showAppVersion. Member info
 * sets three static flags that other code reads through static getters, saves the order-tab flag
 * to preferences and posts MAIN_TAB_TAG on EventBus so refreshCommand re-applies it. Version info
 * may open a forced or optional update dialog that starts DownloadApkService, and onNewIntent
 * repeats these steps for a reused instance.
 */
package com.fendatix.changan.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AppVersionBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.presenter.MainPresenter;
import com.fendatix.changan.util.DialogHelper;
import com.fendatix.changan.util.PreferenceHelper;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.service.DownloadApkService;
import com.fendatix.changan.ui.activity.user.IdentifyDriveCardActivity;
import com.fendatix.changan.ui.activity.user.IdentifyIdCardActivity;
import com.fendatix.changan.ui.activity.yue.YueActivity;
import com.fendatix.changan.view.MainView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.support.ActivityManagerHelper;
import com.fendatix.common.support.EventBusHelper;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends DkBaseFragmentActivity implements MainView {
    /**
     * EventBus string payload that makes refreshCommand re-read the order-tab flag; showMemberInfo
     * posts it.
     */
    public static final String MAIN_TAB_TAG = "MainActivityTab";
    /**
     * Static so that isApproved, isCheckFlag and isUserTagEnabled answer without an instance; each
     * showMemberInfo call overwrites them, and the values outlive this activity.
     */
    private static boolean approved = false;
    private static boolean checkFlag = false;
    @Bind(R.id.rgMainTab)
    RadioGroup m_radioGroup;
    @Bind(R.id.tab_main_order)
    RadioButton mTabMainOrder;

    /**
     * Keyed by int; showFragment hides the entries at keys 0, 2, 3, 4 and 5.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Child position inside m_radioGroup, not a view id; it defaults to 0 when the intent carries
     * no tabIndex.
     */
    private int tabIndex = 0;
    private int type = 1;

    private Dialog dialog;
    private Calendar calendar;

    /**
     * Starts true, matching the default used when no "isUserTag" preference has been saved.
     */
    private static boolean userTagEnabled = true;

    /**
     * Built on the application context from GlobalContext, so callers need no Activity; the other
     * factories add extras to this intent.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MainActivity.class);
    }

    /**
     * Runs on the main thread because it changes view visibility. Every String posted on the bus
     * arrives here, so the tag check filters for MAIN_TAB_TAG, and the preference read picks up
     * the value showMemberInfo just saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommand(String tag) {
        if (tag.equals(MAIN_TAB_TAG)) {
            userTagEnabled = (boolean) PreferenceHelper.get(this, "isUserTag", true);
            if (userTagEnabled) {
                mTabMainOrder.setVisibility(View.VISIBLE);
            } else {
                mTabMainOrder.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The extra is a string: init and onNewIntent treat only the exact text "true" as enabled, any
     * other non-empty text as disabled, and an empty or missing extra as "use the saved
     * preference".
     */
    public static Intent newIntentWithUserTag(String userTag) {
        Intent intent = newIntent();
        intent.putExtra("userTag", userTag);
        return intent;
    }

    public static Intent newIntentWithTab(int tabIndex) {
        Intent intent = newIntent();
        intent.putExtra("tabIndex", tabIndex);
        return intent;
    }

    public static Intent newIntentWithTabAndOrder(int tabIndex, int orderIndex) {
        Intent intent = newIntent();
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("orderIndex", orderIndex);
        return intent;
    }

    /**
     * type defaults to 1 when this extra is absent.
     */
    public static Intent newIntentWithTabOrderType(int tabIndex, int orderIndex, int type) {
        Intent intent = newIntent();
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("orderIndex", orderIndex);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The checked-change listener is attached before selectTab, so checking the start tab goes
     * through onTabChecked. The two presenter loads answer later through showMemberInfo and
     * showAppVersion.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String userTag = getIntent().getStringExtra("userTag");
        // An explicit extra wins over the saved preference; for example, userTag "false" hides the
        // order tab even if the preference holds true.
        if (!TextUtils.isEmpty(userTag)) {
            userTagEnabled = userTag.equals("true");
        } else {
            userTagEnabled = (boolean) PreferenceHelper.get(this, "isUserTag", true);
        }
        if (userTagEnabled) {
            mTabMainOrder.setVisibility(View.VISIBLE);
        } else {
            mTabMainOrder.setVisibility(View.GONE);
        }
        setEnableDoubleClickExitApplication(true);

        ((MainPresenter) presenter).loadMemberInfo(GlobalContext.getInstance().getUserToken());

        m_radioGroup.setOnCheckedChangeListener(checkedChangeListener);

        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        type = getIntent().getIntExtra("type", 1);

        ((MainPresenter) presenter).loadAppVersion();

        selectTab(tabIndex);

        calendar = Calendar.getInstance();
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        if (bean != null) {
            GlobalContext.getInstance().setMemberInfo(bean);
            approved = bean.getIsapproved() == 1 ? true : false;
            checkFlag = bean.getCheckflag() == 1;
            // Bit value 4 of the user tag controls the order tab: userTag 6 (binary 110) enables
            // it, and 3 (binary 011) disables it.
            userTagEnabled = (bean.getUserTag() & 4) == 4;
            PreferenceHelper.put(this, "isUserTag", userTagEnabled);

            // The flag is saved before posting, so refreshCommand reads the new value.
            EventBusHelper.post(MAIN_TAB_TAG);

            // Vreal is null-checked before comparing. States 0 and 3 prompt ID verification, and
            // the driving-licence prompt appears only when the ID check needs none, so at most one
            // dialog shows per call.
            if (null != bean.getVreal() && (bean.getVreal() == 0 || bean.getVreal() == 3)) {
                showIdentifyIdCardDialog();
            } else if (bean.getVdrive() == 0 || bean.getVdrive() == 3) {
                showIdentifyDriveCardDialog();
            }
        }
    }

    /**
     * 身份证认证DIALOG(未提交 || 审核失败)
     */
    private void showIdentifyIdCardDialog() {
        // Reads the status back from GlobalContext, which showMemberInfo set just before; any
        // value other than 0 or 3 leaves the message empty.
        String message = "";
        switch (GlobalContext.getInstance().getMemberInfo().getVreal()) {
            case 0:
                message = "您暂未进行实名认证，将无法租用车辆";
                break;
            case 3:
                message = "您的实名认证失败，将无法租用车辆，请重新认证";
                break;
        }
        // Only the confirm action gets a listener here: it opens the ID-card screen and then
        // dismisses the dialog.
        DialogHelper.show(this, "认证提示", message, "去认证", "暂不认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IdentifyIdCardActivity.createIntent());
                DialogHelper.dismiss();
            }
        });
    }

    /**
     * 驾驶证认证DIALOG(未提交 || 审核失败)
     */
    private void showIdentifyDriveCardDialog() {
        // Same flow as the ID-card dialog, but it reads the driving-licence status and opens the
        // driving-licence screen.
        String message = "";
        switch (GlobalContext.getInstance().getMemberInfo().getVdrive()) {
            case 0:
                message = "您暂未进行驾驶认证，将无法租用车辆";
                break;
            case 3:
                message = "您的驾驶认证失败，将无法租用车辆，请重新认证";
                break;
        }
        DialogHelper.show(this, "认证提示", message, "去认证", "暂不认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IdentifyDriveCardActivity.createIntent());
                DialogHelper.dismiss();
            }
        });
    }

    /**
     * Reflects the last member info received in this process; false until one arrives.
     */
    public static boolean isApproved() {
        return approved;
    }

    public static boolean isCheckFlag() {
        return checkFlag;
    }

    public static boolean isUserTagEnabled() {
        return userTagEnabled;
    }

    @Override
    public void showAppVersion(AppVersionBean appVersionBean) {
        GlobalContext.getInstance().setAppVersion(appVersionBean);
        // For example, server version "3" parses to 3.0 and is compared with the local version
        // code: with code 2 a dialog appears, with code 3 none does. An empty version skips the
        // check, though the bean is still stored.
        if (!TextUtils.isEmpty(appVersionBean.getVersion())) {
            double version = Double.parseDouble(appVersionBean.getVersion());
            if (version > GlobalContext.getInstance().getVersionCode()) {
                // Forced path: the dialog can't be cancelled and offers only the update button.
                if (appVersionBean.getUpgradeFlag() == 1) {//强制升级
                    new MaterialDialog.Builder(this)
                            .title((CharSequence) "更新提示")
                            .cancelable(false)
                            .content(appVersionBean.getContent())
                            .positiveText("立即更新")
                            .onPositive((dialog, which) -> startUpdateAndExit(appVersionBean, dialog, which))
                            .build()
                            .show();
                } else {//非强制升级
                    new MaterialDialog.Builder(this)
                            .title((CharSequence) "更新提示")
                            .content(appVersionBean.getContent())
                            .positiveText("立即更新")
                            .negativeText("暂不更新")
                            .onPositive((dialog, which) -> startDownload(appVersionBean, dialog, which))
                            .build()
                            .show();
                }
            }
        }
    }

    /**
     * Starts the download service with the file URL and then finishes the application, so the user
     * reopens it after installing. With an empty URL nothing happens.
     */
    final void startUpdateAndExit(AppVersionBean appVersionBean, MaterialDialog dialog, DialogAction which) {
        if (!TextUtils.isEmpty(appVersionBean.getFileUrl())) {
            Toast.makeText(this, "请更新完成后再打开示例应用", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(MainActivity.this, DownloadApkService.class);
            intent.putExtra("url", appVersionBean.getFileUrl());
            startService(intent);
            ActivityManagerHelper.getInstance().finishApplication();
        }
    }

    /**
     * Optional-update path: it sends the same download request, but the app keeps running.
     */
    private void startDownload(AppVersionBean appVersionBean, MaterialDialog dialog, DialogAction which) {
        if (!TextUtils.isEmpty(appVersionBean.getFileUrl())) {
            Intent intent = new Intent(MainActivity.this, DownloadApkService.class);
            intent.putExtra("url", appVersionBean.getFileUrl());
            startService(intent);
        }
    }

    /**
     * Delegates to newPresenter. init and onNewIntent cast presenter to MainPresenter, so an
     * override must return that type or a subclass.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs when an existing instance is reused. It reads the delivered intent rather than
     * getIntent(), which still returns the original launch intent, and repeats init's steps except
     * listener setup and calendar creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String userTag = intent.getStringExtra("userTag");
        if (!TextUtils.isEmpty(userTag)) {
            userTagEnabled = userTag.equals("true");
        } else {
            userTagEnabled = (boolean) PreferenceHelper.get(this, "isUserTag", true);
        }
        if (userTagEnabled) {
            mTabMainOrder.setVisibility(View.VISIBLE);
        } else {
            mTabMainOrder.setVisibility(View.GONE);
        }
        ((MainPresenter) presenter).loadAppVersion();

        ((MainPresenter) presenter).loadMemberInfo(GlobalContext.getInstance().getUserToken());

        tabIndex = intent.getIntExtra("tabIndex", 0);
        type = intent.getIntExtra("type", 1);

        selectTab(tabIndex);
    }

    protected MainPresenter newPresenter() {
        return new MainPresenter();
    }

    /**
     * Public field so init can attach it; it forwards every checked change to onTabChecked.
     */
    public RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            onTabChecked(group, checkedId);
        }
    };

    private void onTabChecked(RadioGroup group, int checkedId) {
        getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
        }
    }

    /**
     * Also reached through the debounced listener that the generated ViewBinder attaches.
     */
    @OnClick(R.id.tab_yue_passenger)
    protected void goYuePassenger() {
        startActivity(YueActivity.createIntent());
    }

    /**
     * The index is a child position, so it must be below the group's child count and that child
     * must be a RadioButton. Toggling an already checked RadioButton leaves it checked, so
     * reselecting the current tab fires no change.
     */
    public void selectTab(int tabIndex) {
        ((RadioButton) m_radioGroup.getChildAt(tabIndex)).toggle();
    }

    /**
     * Hides the fragments at keys 0, 2, 3, 5 and 4, then shows f and commits, so f ends up as the
     * only visible one of them. The commit ends the transaction, so the caller can't add more to
     * ft.
     */
    private void showFragment(FragmentTransaction ft, Fragment f) {
        ft.hide(fragments.get(0));
        ft.hide(fragments.get(2));
        ft.hide(fragments.get(3));
        ft.hide(fragments.get(5));
        ft.hide(fragments.get(4));
        ft.show(f);
        ft.commit();
    }
}
