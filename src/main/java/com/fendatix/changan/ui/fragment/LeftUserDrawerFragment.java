/*
 * Shows the signed-in member's profile in the side drawer: avatar, name, masked phone, credit
 * score, verification badge, app version and pending-item markers. It also turns taps on its
 * entries into screen launches or presenter loads. Profile data comes from GlobalContext's cached
 * member info. refreshUserInfo copies that cache into the views at init, on displayMemberInfo, and
 * when the EventBus string UPDATE_USER_INFO_ACTION arrives. Presenter-driven callbacks such as
 * displayShareMessage, displayRecommendUrl and displayUserAccount open the follow-up screen once
 * their data is loaded. Views are bound in onCreateView and cleared in onDestroyView, so view
 * updates only work between those two calls.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.RecommendUrlBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.presenter2.HomePresenter2;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.CommonWebActivity;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.messagecenter.MessageCenterActivity;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.ui.activity.order.PayedItemActivity;
import com.fendatix.changan.ui.activity.user.ActiveCenterActivity;
import com.fendatix.changan.ui.activity.user.ChargingMapActivity;
import com.fendatix.changan.ui.activity.user.CreditScoreActivity;
import com.fendatix.changan.ui.activity.user.MyAccidentAndViolateActivity;
import com.fendatix.changan.ui.activity.user.MyAccidentListActivity;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.activity.user.UserHomeMoreActivity;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;
import com.fendatix.changan.ui.activity.usermoney.CouponActivity;
import com.fendatix.changan.ui.activity.usermoney.UserMoneyCouponRedPacketsActivity1;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.home.MemberShareView;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.common.utils.android.StyleText;
import com.gyf.barlibrary.ImmersionBar;
import com.squareup.picasso.Picasso;

import routing.deeplink.api.core.DeepLinkRouter;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 侧边菜单我的信息展示fragment
 */

public class LeftUserDrawerFragment extends BaseMvpFragment<MemberShareView, HomePresenter2> implements MemberShareView, View.OnClickListener {

    /**
     * This string event makes finishApply reload member info; it is compared with equals, so the
     * posted string must match exactly.
     */
    public static final String FINISH_APPLY_ACTION  = "FinshApplyMessage";

    /**
     * These fields are assigned by the companion binder class in the same package, so they must
     * not be private.
     */
    @Bind(R.id.linearUserLeftView)
    public LinearLayout linearUserLeftView;
    @Bind(R.id.imgUserAvatar)
    public ImageView    imgUserAvatar;
    @Bind(R.id.tvUserName)
    public TextView     tvUserName;
    @Bind(R.id.tvUserCompany)
    public TextView     tvUserCompany;
    @Bind(R.id.ivUserIdentifyState)
    public ImageView    ivUserIdentifyState;
    @Bind(R.id.tvUserApproval)
    public TextView     tvUserApproval;
    /**
     * Typed LinearLayout despite its prefix; the binder's cast to the field type would fail if
     * this were changed to TextView without changing the layout.
     */
    @Bind(R.id.tvUserAccount)
    public LinearLayout tvUserAccount;
    @Bind(R.id.tvUserOrder)
    public TextView     tvUserOrder;
    @Bind(R.id.tvUserViolation)
    public LinearLayout tvUserViolation;
    @Bind(R.id.tvHelping)
    public TextView     tvHelping;
    @Bind(R.id.tvSettings)
    public TextView     tvSettings;
    @Bind(R.id.tvShareFriendForGreen)
    public TextView     tvShareFriendForGreen;
    @Bind(R.id.tvAppVersion)
    public TextView     tvAppVersion;
    @Bind(R.id.tvCreditNum)
    public TextView     tvCreditNum;
    @Bind(R.id.ivPersonAd)
    public ImageView    ivPersonAd;
    @Bind(R.id.accountWaitHandle)
    public ImageView    imgAccountWaitHandle;
    @Bind(R.id.violationWaitHandle)
    public ImageView    imgViolationWaitHandle;
    @Bind(R.id.tvUserPhone)
    TextView       tvUserPhone;
    /**
     * This string event makes updateUserInfo re-render the drawer from the cached member info
     * without a network call.
     */
    public static final String UPDATE_USER_INFO_ACTION = "LeftUserDrawerFragmentUpdateUserInfo";

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binder looks up, because all of them are required.
        return R.layout.drawer_nav_header_main;
    }

    @Override
    protected HomePresenter2 createPresenter() {
        return new HomePresenter2();
    }

    @Override
    protected void init() {
        super.init();
        // The status bar is set to white with dark icons and does not fit system windows;
        // onDestroy releases this setup.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        // The drawer is filled from the cache immediately, so it shows data already loaded
        // elsewhere before any presenter call returns.
        refreshUserInfo();
    }


    /**
     * This id list matches the views the binder wires to onClick, and each of the 20 ids has a
     * case in the switch below.
     */
    @OnClick({
            R.id.linearUserInfo,
            R.id.tvUserApproval,
            R.id.tvUserAccount,
            R.id.tvUserOrder,
            R.id.tvUserViolation,
            R.id.tvUserAccident,
            R.id.tvNeedPayedItem,
            R.id.tvChargingMap,
            R.id.tvHelping, R.id.tvSettings, R.id.tvTakeMoneyForRecommend, R.id
            .tvShareFriendForGreen, R.id.tvEnterPriseUser, R.id.tvInvite, R.id.tvActivities,
            R.id.tvIntegralCollect, R.id.tvMessageCenter, R.id.tvIntegralShop, R.id.ivPersonAd, R.id.rlCreditScore})
    @Override
    public void onClick(View view) {
        // Each case either starts an activity directly or asks the presenter to load data. For a
        // presenter load, the screen opens later from the matching display callback.
        switch (view.getId()) {
            case R.id.tvSettings://更多
                startActivity(UserHomeMoreActivity.newIntent());
                break;
            case R.id.tvShareFriendForGreen://分享给后朋友赚钱
                // The result arrives in displayShareMessage, which opens the invitation page.
                presenter.loadShareMessage();
                break;
            case R.id.tvUserAccount://我的账户
                startActivity(UserMoneyCouponRedPacketsActivity1.newIntent());
                break;
            case R.id.tvUserOrder://我的订单
                startActivity(AllOrderActivity.getStartIntent());
                break;
            case R.id.tvHelping:
                startActivity(MyCustomerServiceActivity.createIntent());
                break;
            case R.id.tvUserViolation://我的事故和违章
                startActivity(MyAccidentAndViolateActivity.newIntent());
                break;
            case R.id.tvTakeMoneyForRecommend:// 推荐好友
                // Only starts the load; no screen is opened from this method.
                presenter.loadShareUrl();
                break;
            case R.id.tvInvite:
                // The current user token is passed along; displayRecommendUrl opens the returned
                // link.
                presenter.loadRecommendUrl(GlobalContext.getInstance().getUserToken());
                break;
            case R.id.tvUserApproval:
                startActivity(ApprovalUnitListActivity.getLaunchIntent());
                break;
            case R.id.tvMessageCenter:
                startActivity(MessageCenterActivity.newIntent());
                break;
            case R.id.tvEnterPriseUser:
                // This is the only call that passes true as the second flag; the reloads in
                // onActivityResult and finishApply pass false.
                presenter.loadMemberInfo(true, true);
                break;
            case R.id.linearUserInfo:
                startActivity(UserInfoActivity.newIntent());
                break;
            case R.id.ivPersonAd:
                // Acts on the cached startup ad. Link type 2 opens its link URL in a web page.
                // Type 3 loads the user account, which later opens CouponActivity through
                // displayUserAccount. Any other type, or no cached ad, does nothing.
                if (GlobalContext.getInstance().getStartupAd() != null) {
                    Log.e("LeftUserDrawerFragment", "onClick:" + GlobalContext.getInstance().getStartupAd().getCaLinkType());
                    if (GlobalContext.getInstance().getStartupAd().getCaLinkType() == 2) {
                        startActivity(BaseWebActivity.newForceTitleIntent(getActivity(), "", GlobalContext
                                .getInstance().getStartupAd
                                        ().getCaLinkUrl()));
                    } else if (GlobalContext.getInstance().getStartupAd().getCaLinkType() == 3) {//加载优惠券红包列表
                        // The account request takes its parameters as a map; only the access token
                        // is sent.
                        HashMap<String, Object> infos = new HashMap<>();
                        infos.put("access_token", GlobalContext.getInstance().getUserToken());
                        presenter.loadUserAccount(infos);
                    }
                }
                break;
            case R.id.tvActivities:// 活动
                ActiveCenterActivity.start(getActivity());
                break;
            case R.id.tvIntegralCollect:// 积分领取
                // The member id from the session manager is appended as a query parameter; the web
                // page has an empty forced title.
                startActivity(BaseWebActivity.newForceTitleIntent(getActivity(), "", "https://membership.points.example/?memberId=" + UserSessionManager.getInstance().getMemberId()));
                break;
            case R.id.tvNeedPayedItem://待支付订单
                startActivity(PayedItemActivity.createIntent());
                break;
            case R.id.tvChargingMap://查看充电站
                startActivity(ChargingMapActivity.createIntent());
                break;
            case R.id.rlCreditScore://信誉分
                // With no cached credit info the tap is ignored, which matches the "0" shown for
                // the score in refreshUserInfo.
                if (GlobalContext.getInstance().getCreditScoreInfo() != null) {
                    startActivity(CreditScoreActivity.newIntent());
                }
                break;
            case R.id.tvIntegralShop://积分商城
                // This reuses the same page address as the points-collect entry but opens it
                // through the title-toggle intent with a fixed title.
                startActivity(BaseWebActivity.newTitleToggleIntent(getActivity(), "积分商城", "https://membership.points.example/?memberId=" + UserSessionManager.getInstance().getMemberId(), false));
                break;
            case R.id.tvUserAccident://我的事故
                startActivity(MyAccidentListActivity.newIntent());
                break;
        }
    }

    @Override
    public void displayShareMessage(ShareMessageBean shareMessageBean) {
        // Opens the invitation URL from the share response under a fixed title.
        startActivity(BaseWebActivity.newContentIntent("邀请好友", shareMessageBean.getInvitation_url(), ""));
    }

    @Override
    public void displayRecommendUrl(BaseResult<RecommendUrlBean> baseResult) {
        // Reads the link from the result's data object and opens it in the common web screen with
        // empty title and extra text.
        startActivity(CommonWebActivity.createIntent("", baseResult.getData().getLinkUrl(), ""));
    }

    /**
     * Looks up this app's own package to get its versionName and prefixes it with the version
     * label. If the lookup throws NameNotFoundException, an empty string is returned so the
     * version line is left blank.
     */
    private CharSequence getVersionText() {
        try {
            PackageInfo versionInfo = getActivity().getPackageManager().getPackageInfo
                    (getActivity().getPackageName(), 0);
            //设置版本号
            return new StyleText().append("版本号V ").append(versionInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 更新用户信息
     */
    private void refreshUserInfo() {
        // The touch listener is installed on every refresh, and before the null check, so it is in
        // place even when no member info is cached.
        linearUserLeftView.setOnTouchListener(new LeftUserDrawerTouchBlocker(this));
        MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();
        // With no cached member info the method returns early and every view keeps whatever it
        // showed before.
        if (memberInfo == null) {
            return;
        } else {
            // A non-empty header URL is fitted, center-cropped and made circular, with the default
            // icon as the error image. An empty URL loads the default icon directly, still
            // circled.
            if (!TextUtils.isEmpty(memberInfo.getHeaderImg())) {
                Picasso.with(GlobalContext.getInstance())
                        .load(memberInfo.getHeaderImg())
                        .fit().centerCrop().transform(new CircleTransform())
                        .error(R.mipmap.icon_user_avatar_normal)
                        .into(imgUserAvatar);
            } else {
                Picasso.with(GlobalContext.getInstance())
                        .load(R.mipmap.icon_user_avatar_normal)
                        .transform(new CircleTransform())
                        .error(R.mipmap.icon_user_avatar_normal)
                        .into(imgUserAvatar);
            }

            // The ad image loads only when a startup ad is cached; otherwise ivPersonAd keeps its
            // previous image.
            if (GlobalContext.getInstance().getStartupAd() != null)
                Picasso.with(GlobalContext.getInstance())
                        .load(GlobalContext.getInstance().getStartupAd().getCaImgUrl())
                        .into(ivPersonAd);

            // An empty app username falls back to the fixed default name.
            tvUserName.setText(TextUtils.isEmpty(memberInfo.getCsmUsernameApp()) ? "小安" : memberInfo
                    .getCsmUsernameApp
                            ());
            // The score is turned into text by string concatenation; with no credit info, "0" is
            // shown.
            tvCreditNum.setText(GlobalContext.getInstance().getCreditScoreInfo() == null ? "0" : (GlobalContext
                    .getInstance().getCreditScoreInfo().getCreditScore() + ""));
            // The middle of the mobile number is masked by keeping characters 0 to 2 and 7 to 10.
            // For example, 12345678901 becomes "123 **** 8901". An empty mobile shows nothing.
            tvUserPhone.setText(!TextUtils.isEmpty(memberInfo.getMobile()) ? memberInfo.getMobile().substring(0, 3)
                    + " **** "
                    + memberInfo.getMobile().substring(7, 11) : "");

            // The badge shows "not identified" when either the real-name state or the driving
            // state is 0 or 3; a null state never counts. For example, real-name 1 with driving
            // null gives the identified icon.
            if ((memberInfo.getVreal() != null && (memberInfo.getVreal().intValue() == 0 || memberInfo
                    .getVreal().intValue() == 3)) || (memberInfo
                    .getVdrive() != null && (memberInfo.getVdrive().intValue() == 0 || memberInfo.getVdrive()
                    .intValue() == 3))) {
                ivUserIdentifyState.setImageResource(R.mipmap.icon_user_not_identify);
            } else {
                ivUserIdentifyState.setImageResource(R.mipmap.icon_user_identify);
            }
            tvAppVersion.setText(getVersionText());
            // The markers appear only for counts above zero; a zero or negative count hides them
            // with GONE, so they take no space.
            if (memberInfo.getWaitPayCount() > 0) {
                imgAccountWaitHandle.setVisibility(View.VISIBLE);
            } else {
                imgAccountWaitHandle.setVisibility(View.GONE);
            }
            if (memberInfo.getViolationCount() > 0) {
                imgViolationWaitHandle.setVisibility(View.VISIBLE);
            } else {
                imgViolationWaitHandle.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void displayMemberInfo(MemberInfoBean memberInfo) {
        // The parameter is ignored. refreshUserInfo re-reads GlobalContext, so the cache must
        // already hold the new data when this is called.
        refreshUserInfo();
    }


    /**
     * 更新用户信息的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(String flag) {

        // Every posted String reaches both subscribers, updateUserInfo and finishApply, and each
        // one filters by its own constant.
        if (flag.equals(UPDATE_USER_INFO_ACTION)) {
            refreshUserInfo();
        }
    }


    @Override
    public void displayUserAccount(UserAccountBean userAccountBean) {
        // Opens the coupon screen with the account loaded for the ad's link type 3.
        startActivity(CouponActivity.createIntent(userAccountBean));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Member info is reloaded only for request code 102 with RESULT_OK; other results are
        // passed to super and otherwise ignored.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            presenter.loadMemberInfo(true, false);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true marks this fragment for EventBus binding, which the two @Subscribe
        // methods need in order to receive string events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishApply(String flag) {
        if (flag.equals(FINISH_APPLY_ACTION)) {
            // A completed application reloads member info from the presenter instead of only
            // re-rendering the cache.
            presenter.loadMemberInfo(true, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super has produced the view, because the binder looks the ids up
        // inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showEnterpriseApply() {
        // Decides where the enterprise entry leads. No member info does nothing, and user tag 4
        // goes straight to the approval list. A real-name state other than 1, or a real-name state
        // of 1 with a driving state other than 1, opens the application page with status 0.
        // Otherwise the unit audit state decides: 0 sends status 2, 1 and 3 send their own value,
        // 2 opens the approval list, and any other value does nothing. For example, real-name 1,
        // driving 1 and audit 0 gives status 2.
        MemberInfoBean memberInfo = GlobalContext.getInstance().getMemberInfo();
        if (memberInfo == null) return;
        if (4 == memberInfo.getUserTag()) {
            startActivity(ApprovalUnitListActivity.getLaunchIntent());
            return;
        }
        //按实名、驾照和企业审核状态进入企业认证申请页
        if (memberInfo.getVreal() != null && memberInfo.getVreal().intValue() != 1) {
            DeepLinkRouter.build("changan://enterPrise_applying")
                    .with(createStatusBundle(0))
                    .open(getActivity());
        } else if (memberInfo.getVreal() != null && memberInfo.getVreal().intValue() == 1
                && memberInfo.getVdrive() != null && memberInfo.getVdrive().intValue() != 1) {
            // This branch is reached only when the real-name state is 1. A null driving state
            // skips it.
            DeepLinkRouter.build("changan://enterPrise_applying")
                    .with(createStatusBundle(0))
                    .open(getActivity());
        } else if (memberInfo.getUnitAuditState().intValue() == 0) {
            DeepLinkRouter.build("changan://enterPrise_applying")
                    .with(createStatusBundle(2))
                    .open(getActivity());
        } else if (memberInfo.getUnitAuditState().intValue() == 1) {
            DeepLinkRouter.build("changan://enterPrise_applying")
                    .with(createStatusBundle(memberInfo.getUnitAuditState().intValue()))
                    .open(getActivity());
        } else if (memberInfo.getUnitAuditState().intValue() == 3) {
            DeepLinkRouter.build("changan://enterPrise_applying")
                    .with(createStatusBundle(memberInfo.getUnitAuditState().intValue()))
                    .open(getActivity());
        } else if (memberInfo.getUnitAuditState().intValue() == 2) {
            startActivity(ApprovalUnitListActivity.getLaunchIntent());
        }
    }

    /**
     * The target page receives the state as the int extra "status".
     */
    private Bundle createStatusBundle(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        return bundle;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The immersion bar state set up in init is released after super's own teardown.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; refreshUserInfo would find null views if an event or callback
        // reached it after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the drawer updates only through init, displayMemberInfo
        // and the update event.
        super.onResume();
    }
}
