package com.fendatix.changan.route;

import com.fendatix.changan.ui.activity.car.CompensationDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantForRecommendParkAddParkActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.PreTakeCarActivity;
import com.fendatix.changan.ui.activity.login.LoginActivity;
import com.fendatix.changan.ui.activity.third.SocialBindActivity;
import com.fendatix.changan.ui.activity.user.ApplyEnterPriseUser;
import com.fendatix.changan.ui.activity.user.EnterpriseUserActivity;

import com.garrotra.nonview.router.module.a_2;
import com.garrotra.nonview.router.module.b_2;
import com.garrotra.nonview.router.module.c_2;
import com.garrotra.nonview.router.module.e_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 为项目添加路由跳转的地方
 */
public class RouteTable implements e_2 {

    /**
     * Empty map; nothing is registered here.
     */
    @Override
    public Map<String, a_2> a() {
        return new HashMap<>();
    }

    /**
     * Empty map; nothing is registered here.
     */
    @Override
    public Map<String, c_2> b() {
        return new HashMap<>();
    }

    /**
     * A fresh map is built per call. A repeated key would replace the earlier entry.
     */
    @Override
    public Map<String, b_2> c() {
        Map<String, b_2> table = new HashMap<>();
        table.put(Routes.SCHEME + Routes.PATH_COMPENSATION_DETAIL, new b_2(CompensationDetailActivity.class)); // 超时赔付结果页面
        table.put(Routes.SCHEME + Routes.PATH_ADD_PARK, new b_2(InstantForRecommendParkAddParkActivity.class));
        // This path is written inline and has no constant in Routes.
        table.put(Routes.SCHEME + "order/detail", new b_2(InstantOrderDetailActivity.class));
        table.put(Routes.SCHEME + Routes.PATH_TAKE_CAR_PRE, new b_2(PreTakeCarActivity.class)); // 快约预处理
        table.put(Routes.SCHEME + Routes.PATH_LOGIN, new b_2(LoginActivity.class)); // 用户登录页面
        // Shares LoginActivity with the login route; the two keys differ only by path.
        table.put(Routes.SCHEME + Routes.PATH_BIND_MOBILE, new b_2(LoginActivity.class)); // 绑定登陆页面
        table.put(Routes.SCHEME + Routes.PATH_SOCIAL_BIND, new b_2(SocialBindActivity.class)); // 绑定登陆页面
        table.put(Routes.SCHEME + Routes.PATH_APPLY_ENTERPRISE_USER, new b_2(ApplyEnterPriseUser.class)); // 申请企业认证页面
        table.put(Routes.SCHEME + Routes.PATH_ENTERPRISE_APPLYING, new b_2(EnterpriseUserActivity.class)); // 企业认证审核等待界面
        return table;
    }

}
