/*
 * Supplies the router with its route tables. Only activity routes are defined, each keyed by the
 * scheme plus a path, and the executor and service tables come back as new empty maps.
 */
package com.fendatix.changan.route;

import com.fendatix.changan.ui.activity.car.CompensationDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantForRecommendParkAddParkActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.PreTakeCarActivity;
import com.fendatix.changan.ui.activity.login.LoginActivity;
import com.fendatix.changan.ui.activity.third.SocialBindActivity;
import com.fendatix.changan.ui.activity.user.ApplyEnterPriseUser;
import com.fendatix.changan.ui.activity.user.EnterpriseUserActivity;

import com.garrotra.nonview.router.module.ActivityRule;
import com.garrotra.nonview.router.module.ExecutorRule;
import com.garrotra.nonview.router.module.RouteCreator;
import com.garrotra.nonview.router.module.ServiceRule;

import java.util.HashMap;
import java.util.Map;

/**
 * 为项目添加路由跳转的地方
 */
public class RouteTable implements RouteCreator {

    @Override
    public Map<String, ExecutorRule> createExecutorRules() {
        // A fresh empty map is returned on each call, so no executor routes exist.
        return new HashMap<>();
    }

    @Override
    public Map<String, ServiceRule> createServiceRules() {
        return new HashMap<>();
    }

    @Override
    public Map<String, ActivityRule> createActivityRules() {
        Map<String, ActivityRule> table = new HashMap<>();
        table.put(Routes.SCHEME + Routes.PATH_COMPENSATION_DETAIL, new ActivityRule(CompensationDetailActivity.class)); // 超时赔付结果页面
        table.put(Routes.SCHEME + Routes.PATH_ADD_PARK, new ActivityRule(InstantForRecommendParkAddParkActivity.class));
        table.put(Routes.SCHEME + "order/detail", new ActivityRule(InstantOrderDetailActivity.class));
        table.put(Routes.SCHEME + Routes.PATH_TAKE_CAR_PRE, new ActivityRule(PreTakeCarActivity.class)); // 快约预处理
        table.put(Routes.SCHEME + Routes.PATH_LOGIN, new ActivityRule(LoginActivity.class)); // 用户登录页面
        // Two different keys, login and bindMobile, map to the same activity class.
        table.put(Routes.SCHEME + Routes.PATH_BIND_MOBILE, new ActivityRule(LoginActivity.class)); // 绑定登陆页面
        table.put(Routes.SCHEME + Routes.PATH_SOCIAL_BIND, new ActivityRule(SocialBindActivity.class)); // 绑定登陆页面
        table.put(Routes.SCHEME + Routes.PATH_APPLY_ENTERPRISE_USER, new ActivityRule(ApplyEnterPriseUser.class)); // 申请企业认证页面
        table.put(Routes.SCHEME + Routes.PATH_ENTERPRISE_APPLYING, new ActivityRule(EnterpriseUserActivity.class)); // 企业认证审核等待界面
        return table;
    }

}
