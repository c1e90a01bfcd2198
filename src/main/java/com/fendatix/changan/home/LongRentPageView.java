package com.fendatix.changan.home;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.LongOrShortUsingOrderBean;
import com.fendatix.changan.bean.LongRentDailyPriceBean;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 长租主页面
 */
public interface LongRentPageView extends RxBaseView {
    /**
     * 正在使用的长租订单显示
     *
     * @param useingOrderBean 订单
     */
    void displayUsingOrder(LongOrShortUsingOrderBean useingOrderBean);

    /**
     * 此时此地日租价格
     *
     * @param dailyPriceBean 日租
     */
    void displayDailyPrice(LongRentDailyPriceBean dailyPriceBean);

    /**
     * 分期选择
     *
     * @param paymentCycleTypeBean 分期列表
     * @param priceParamMap        价格计算参数
     */
    void displayPaymentCycleTypes(LongRentPaymentCycleTypeBean paymentCycleTypeBean, HashMap<String, Object> priceParamMap);

    /**
     * 长租租赁门店信息展示
     *
     * @param rentStoreBean 长租租赁门店
     */
    void displayRentStore(LongRentStoreBean rentStoreBean);

    /**
     * 显示租赁信息
     *
     * @param money          余额
     * @param userCouponSize 优惠券数量
     */
    void displayRentMessage(String money, String userCouponSize);

    /**
     * 显示长租还车提示
     *
     * @param isReturn    是否可以还车
     * @param longRentTip 还车提示
     */
    void displayHomeTip(boolean isReturn, HomeTipBean longRentTip);

    /**
     * 展示长短租城市
     *
     * @param longShortRentCityBean 城市
     */
    void displayRentCity(LongShortRentCityBean longShortRentCityBean);

    /**
     * 展示广告条
     *
     * @param bannerImages 广告条
     */
    void displayBanners(List<BannerImageBean> bannerImages);

    /**
     * 显示主页提示信息
     *
     * @param homeTips 主页提示信息
     */
    void displayHomeTips(ArrayList<HomeTipBean> homeTips);

}
