/*
 * Holds the checks that gate car rental: login, member verification status and unfinished orders.
 * Each check saves the given context in appContext for the screens and dialogs it opens. A failing
 * check returns false after showing a login screen, a verification dialog or an order dialog.
 * checkUnfinishedOrder also leaves the screen to open in pendingIntent, which
 * PendingIntentClickListener starts when the user asks for details. logout clears the session and
 * returns to the home screen.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.activity.instant.CheckCarActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarUsingActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderPayActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.RelayCarCancelOrderActivity;
import com.fendatix.changan.ui.activity.instant.ShootCarInteriorActivity;
import com.fendatix.changan.ui.activity.order.PaySubscriptionActivity;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.user.LoginNavigator;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.support.EventBusHelper;

import java.util.ArrayList;

/**
 * 租用车辆的守护
 */
public class RentalGuard {
    /**
     * Set by checkUnfinishedOrder to the screen for the blocking order and read by
     * PendingIntentClickListener, which is why it is package-visible.
     */
    static Intent pendingIntent;
    /**
     * Context from the latest check call. The dialogs and the pending intent launch both use it,
     * so each call replaces it.
     */
    static Context appContext;
    /**
     * Copied from the member info by checkCanRent before the dialogs read them. A null value
     * counts as 0, and 1 is the only value that lets rental go on.
     */
    private static int realNameStatus;
    private static int driveLicenseStatus;


    /**
     * 显示驾驶证弹框
     */
    private static void showDriveLicenseDialog() {
        // Only called when the status is not 1. Values other than 0, 2 and 3 show nothing, yet
        // checkCanRent still returns false.
        switch (driveLicenseStatus) {
            case 0:
                DialogHelper.showAlertDialog(appContext, "认证提示", "您暂未进行驾驶证认证，无法租用车辆", "去认证", "暂不认证", new IdentifyCardNavigateDismissListener());
                break;

            case 3:
                DialogHelper.showAlertDialog(appContext, "认证提示", "您的驾驶证认证失败，无法租用车辆，请重新认证", "去认证", "暂不认证", new IdentifyCardNavigateListener());
                break;

            case 2:
                DialogHelper.showSingleButtonAlertDialog(appContext, "认证提示", "您的驾驶证正在等待认证，暂无法租用车辆，请耐心等待认证", "确认", new DialogDismissOnClickListener());
                break;
        }
    }

    /**
     * 显示实名认证弹框
     */
    private static void showRealNameDialog() {
        // Same rule as the license dialog: statuses other than 0, 2 and 3 show no dialog, but
        // rental is still refused.
        switch (realNameStatus) {
            case 0:
                DialogHelper.showAlertDialog(appContext, "认证提示", "您暂未进行实名认证，无法租用车辆", "去认证", "暂不认证", new UserInfoNavigateDismissListener());
                break;

            case 2:
                DialogHelper.showSingleButtonAlertDialog(appContext, "认证提示", "您的身份正在等待认证，暂无法租用车辆，请耐心等待认证", "确认", new DialogDismissListener());
                break;

            case 3:
                DialogHelper.showAlertDialog(appContext, "认证提示", "您的实名认证失败，无法租用车辆，请重新认证", "去认证", "暂不认证", new UserInfoNavigateListener());
                break;
        }
    }

    /**
     * With no logged-in user, it opens the login screen, shows a toast and returns false.
     */
    public static boolean checkLogin(Context context) {
        appContext = context;
        if (!GlobalContext.getInstance().isLoggedIn()) {
            LoginNavigator.startLogin(appContext);
            Toast.makeText(appContext, "请先登录", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The member holds no deposit state on the device: the server checks the deposit when the
     * order is placed and answers with what is missing. Here only a login is needed.
     */
    public static boolean checkDeposit(Context context) {
        return checkLogin(context);
    }

    /**
     * 认证
     */
    public static boolean checkCanRent(Context context) {
        appContext = context;
        if (!RentalGuard.checkLogin(context)) {
            return false;
        }
        // Logged in but member info not yet loaded: it posts the HomeActivityLoadUserMessage event
        // and returns false without any dialog.
        if (GlobalContext.getInstance().getMemberInfo() == null) {
            EventBusHelper.post("HomeActivityLoadUserMessage");
            return false;
        }
        // A missing status counts as 0, which selects the not-yet-verified dialog.
        realNameStatus = GlobalContext.getInstance().getMemberInfo().getVreal() == null ? 0 : GlobalContext.getInstance().getMemberInfo().getVreal();
        driveLicenseStatus = GlobalContext.getInstance().getMemberInfo().getVdrive() == null ? 0 : GlobalContext.getInstance().getMemberInfo().getVdrive();
        boolean flag = true;
        // Real-name status is checked first, so at most one dialog appears. For example, real-name
        // status 2 with license status 0 shows only the real-name waiting dialog.
        if (realNameStatus != 1) {// 还没有实名认证
            flag = false;
            showRealNameDialog();
        } else if (driveLicenseStatus != 1) {// 还没有驾驶证认证
            flag = false;
            showDriveLicenseDialog();
        }
        return flag;
    }

    /**
     * 检查是否有未完成的订单
     */
    public static boolean checkUnfinishedOrder(Context context) {
        appContext = context;
        // Cleared first so that an intent left from an earlier call cannot trigger a dialog here.
        pendingIntent = null;
        // Reads the tip list held statically by CarInfoFragmentNew. A null or empty list means
        // there is no blocking order, and the check passes.
        ArrayList<HomeTipBean> tips = CarInfoFragmentNew.homeTips;
        if (tips != null && tips.size() > 0) {
            for (HomeTipBean bean : tips) {
                String message = "您还有未完成订单，请先完成订单再重新租车";
                // Each known type picks the screen to open and may replace the default message.
                // For example, type 4 opens the pay screen with modeOne and asks the user to pay
                // first, while type 14 opens the same screen with modeSix.
                switch (bean.getType()) {
                    case 8:
                        pendingIntent = InstantOrderDetailActivity.createIntent(bean.getObjectId(), AppConstants.modeOne);
                        break;

                    case 6:// 待审批订单
                        pendingIntent = OrderApprovalDetailActivity.createIntent(
                            bean.getObjectId(),
                            AppConstants.modeOne
                        );
                        message = "您有正在用车申请中，暂不能租车";
                        break;

                    case 7:
                        pendingIntent = OrderApprovalDetailActivity.createIntent(
                            bean.getObjectId(),
                            AppConstants.modeOne
                        );
                        break;

                    case 9:
                        pendingIntent = InstantWaitCarActivity.newIntent(bean.getObjectId(), AppConstants.modeOne);
                        break;

                    case 3:// 正在用车
                        pendingIntent = InstantCarUsingActivity.newIntent(bean.getObjectId(), AppConstants.modeOne);
                        message = "您还有使用中订单，请先完成订单再重新租车";
                        break;

                    case 4: // 待支付
                        pendingIntent = InstantOrderPayActivity.newIntent(bean.getObjectId(), AppConstants.modeOne);
                        message = "您还有待支付订单，请先支付订单再重新租车";
                        break;

                    case 14:// 未支付
                        pendingIntent = InstantOrderPayActivity.newIntent(bean.getObjectId(), AppConstants.modeSix);
                        message = "您还有待支付订单，请先支付订单再重新租车";
                        break;

                    case 15:// 待审批订单
                        pendingIntent = OrderApprovalDetailActivity.createIntent(
                            bean.getObjectId(),
                            AppConstants.modeSix
                        );
                        message = "您有正在用车申请中，暂不能租车";
                        break;

                    case 13:
                        pendingIntent = InstantOrderDetailActivity.createIntent(bean.getObjectId(), AppConstants.modeSix);
                        break;

                    case 12:
                        pendingIntent = InstantCarUsingActivity.newIntent(bean.getObjectId(), AppConstants.modeSix);
                        break;

                    case 10:
                    case 11:
                        pendingIntent = InstantWaitCarActivity.newIntent(bean.getObjectId(), AppConstants.modeSix);
                        break;

                    case -15:// 已拍摄汽车内饰
                        pendingIntent = CheckCarActivity.newIntent(bean.getObjectId(), AppConstants.modeOne);
                        message = "你已拍摄汽车内饰，请检查车况!";
                        break;

                    case -1:// 已拍摄车外观
                        pendingIntent = ShootCarInteriorActivity.createIntent(bean.getObjectId(), AppConstants.modeOne);
                        message = "你已拍摄汽车外观，待拍摄汽车内饰图，方可开始用车";
                        break;
                    case 16://预约金订单,进行支付操作
                        pendingIntent = PaySubscriptionActivity.getStartIntent(bean.getObjectId());
                        message = "您有一笔接力预约金正在支付中，暂不能租车";
                        break;
                    case -17://已经还车完成,跳转到取消订单退款
                        pendingIntent = RelayCarCancelOrderActivity.createCheckConditionIntent(bean.getObjectId(),3);
                        message = "您已还车完成，请取消订单完成退款";
                        break;
                }
                // The first tip with a known type ends the loop with a dialog and a false result.
                // Tips of unknown types leave pendingIntent null and are skipped.
                if (pendingIntent != null) {
                    DialogHelper.showAlertDialog(appContext, "提示", message, "查看详情", "返回", new PendingIntentClickListener());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears the token, the member info, the push alias and the home tag, then ends the session
     * and opens the home screen with the given context.
     */
    public static void logout(Context context) {
        GlobalContext.getInstance().clearUserToken();
        GlobalContext.getInstance().setMemberInfo((MemberInfoBean) null);
        JPushAliasHelper.setAlias("");
        HomeActivity.setUserTagged(false);
        //登出
        UserSessionManager.getInstance().logout();
        //直接返回至首页
        context.startActivity(HomeActivity.createIntent());
    }
}
