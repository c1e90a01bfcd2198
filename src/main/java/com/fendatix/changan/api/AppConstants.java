/*
 * Collects app-wide constants: storage keys, numeric codes, role and rent-type names, payment view
 * ids, and a few values read at class load. Most are compile-time constants, but sdCardPath,
 * appTimerSep and preOrderHours are computed when the class is first initialized, and several mode
 * fields stay mutable. Nested interfaces group related codes, and their fields are implicitly
 * public static final.
 */
package com.fendatix.changan.api;

import android.os.Environment;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;

public class AppConstants {

    /**
     * Date-time format pattern with a 24-hour clock, because HH is the hour of day from 0 to 23.
     */
    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    public static final String defaultCity = "重庆";

    public static final String nowLabel = "现在";

    public static final String typeOne = "1";
    public static final String typeTwo = "2";

    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;

    public static final int levelZero = 0;

    public static final int stageOneAlt = 1;

    public static final String specialOrderKey = "changan.specialsorder";

    public static final String orderExtraKey = "order_extra";

    public static final String picNetworkCacheName = "changan_pic_network";
    public static final String favAddressKey = "address_fav";
    public static final String historyAddressKey = "address_history";
    public static final String driverLocationKey = "driverlocation";
    public static final String driverMessageKey = "drivermessage";

    public static final int retryCount = 5;

    public static final String jsBridgeName = "JsBridge";

    public static final int codeZero = 0;
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeSix = 6;

    public static final int codeSeven = 7;
    public static final int codeEight = 8;

    /**
     * Evaluated once at class initialization; the char '/' concatenates as a slash, so a bare file
     * name can be appended directly.
     */
    public static final String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + '/';
    public static final String customConfigFile = "custom_config.data";

    public static final int optionOne = 1;
    public static final int optionTwo = 2;

    /**
     * Boxed and non-final, so any code may reassign it, and unboxing would fail if it were set to
     * null.
     */
    public static Long maxRecordDuration = 200L;

    /**
     * These mode values and activityDeadAction are non-final and therefore not compile-time
     * constants, so they cannot serve as switch case labels.
     */
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int modeFour = 4;
    public static int modeFive = 5;
    public static int modeSix = 6;

    public static String activityDeadAction = "ACTIVITY_DEAD";

    public static final String movieDatetimeFont = "font/movie_datetime.TTF";
    public static final String channelName = "changan";

    public static final String defaultValue = "100";

    /**
     * Read from GlobalContext when AppConstants is first initialized, so GlobalContext and its
     * limit-time config must be ready before any non-constant member here is touched. A null
     * limit-time object would make class initialization fail, and later config changes are not
     * picked up.
     */
    public static final int appTimerSep = GlobalContext.getInstance().getLimitTime().getAppTimerSep();

    public static final int maxTypeCount = 7;

    /**
     * Integer division drops the remainder before adding one: 90 minutes gives 1 + 1 = 2, 120
     * gives 3, and 59 gives 1.
     */
    public static final int preOrderHours = GlobalContext.getInstance().getLimitTime().getPreOrderTimeMin()/60 + 1;

    public static final int maxItemCount = 10;
    public static final int pageSize = 5;

    // 用车人类型
    public interface TypeCodes{
        // 个人
        int typeOneCode = 1;
        // 企业
        int typeTwoCode = 2;
        // 获取组织名称
        int typeThreeCode = 3;
    }

    // 用户角色
    public static class UserRole {
        /**
         * Role codes are upper-case, but isUser compares without regard to case, so "user" also
         * matches.
         */
        public static final String user = "USER";
        public static final String ncip = "NCIP";
        public static final String vip = "VIP";
        public static final String hcip = "HCIP";
        public static final String admin = "ADMIN";
        public static final String salf = "SALF";
        /**
         * A null role returns false, since equalsIgnoreCase called on the constant accepts null.
         */
        public static boolean isUser(String role) {
            return user.equalsIgnoreCase(role);
        }
    }

    // 租车类型
    public interface RentTypes{
        // 即行
        String rentJixing = "jixing";
        // 直行
        String rentZhixing = "zhixing";
        // 长短租
        String rentChangduanzu = "changduanzu";
        String rentShijia = "shijia";
        // 短租
        String rentDuanzu = "duanzu";
        // 长租
        String rentChangzu = "changzu";
        // 回搭吧
        String rentHuidaba = "huidaba";
        String rentProject = "project";
        String rentCompany = "company";
    }

    /**
     * 支付相关控件id
     */
    public interface PayViewIds {
        // 箭头控件id
        int aboveArrowId = R.id.above_arror;
        // 微信支付控件id
        int wechatPayId = R.id.wechatpay;
        // 银联支付控件id
        int unionPayId = R.id.unionpay;
    }

    /**
     * 导航模式
     */
    public interface NavigationModes {
        // 步行
        String navigationWalk = "navigationForWalk";
        // 公交
        String navigationBus = "navigationForBus";
        // 自驾
        String navigationDrive = "navigationForDrive";
    }

    public interface ActionNames {
        // 异地还车
        String actionRelayCar = "actionForRelayCar";
    }

    /**
     * 订单状态
     */
    public interface StatusCodes {
        // 预约中（开始）
        int statusInit = 0;
        // 已付款
        int statusPaid = 1;
        // 使用中
        int statusUsing = 2;
        // 已还车
        int statusReturned = 3;
        // 已关闭
        int statusClosed = 4;
        // 已取消
        int statusCancelled = 5;
    }
}
