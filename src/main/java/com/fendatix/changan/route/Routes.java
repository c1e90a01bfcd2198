/*
 * Holds the custom URI scheme and the route paths that RouteTable joins into activity route keys.
 */
package com.fendatix.changan.route;

/**
 * 路由Scheme与路径常量
 */
public class Routes {

    /**
     * Ends with "://", so paths are appended without a leading slash.
     */
    public static final String SCHEME = "changan://"; // 自定义Uri的Scheme值
    public static final String PATH_TAKE_CAR_PRE = "takecar/pre"; // 快约预处理
    public static final String PATH_ADD_PARK = "instant/addPark";
    public static final String PATH_LOGIN = "login"; // 用户登录页面
    public static final String PATH_BIND_MOBILE = "bindMobile"; // 绑定登陆页面
    public static final String PATH_SOCIAL_BIND = "socialBind";
    public static final String PATH_ENTERPRISE_APPLYING = "enterPrise_applying"; // 企业认证审核等待界面
    public static final String PATH_APPLY_ENTERPRISE_USER = "apply_enterPrise_user"; //申请企业认证页面
    public static final String PATH_COMPENSATION_DETAIL = "instant/compensationDetail";// 超时赔付结果页面



}
