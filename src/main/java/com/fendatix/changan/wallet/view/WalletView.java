/*
 * Receives the wallet screen's data through separate callbacks: banners, a payment result, the
 * user's account, a string-to-string map of signing parameters, and coupons. Each callback takes
 * one independent result, and the interface sets no order among them.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.CouponItemBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;
import java.util.List;

public interface WalletView extends RxBaseView {
    void showBanners(List<BannerImageBean> banners);

    void showPayResult(PayBean payBean);

    void showAccount(UserAccountBean bean);

    void showSignParams(HashMap<String, String> signMap);

    void showCoupons(List<CouponItemBean> coupons);
}
