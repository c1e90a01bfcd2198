package com.fendatix.changan.home;

import com.fendatix.changan.bean.CarFilterBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

/**
 * 主页视图抽象
 * <p>
 */
public interface HomeView extends RxBaseView {

    /**
     * 展示套餐产品筛选列表
     *
     * @param carFilter 套餐产品筛选列表
     */
    void displayCarFilter(CarFilterBean carFilter);

    /**
     * 显示即时租赁车辆列表
     *
     * @param carList          车辆列表
     * @param markerDrawOption 是否绘制地图Marker
     */
    void displayInstantCars(InstantCarBaseListBean<InstantCarDetailBean> carList, boolean markerDrawOption);

    /**
     * 显示停车点信息
     *
     * @param dotList 停车点列表
     */
    void displayParkingDots(InstantDotsCarParkingBean dotList);

    /**
     * 显示一键租车信息
     *
     * @param bookedCarBean 一键租车信息
     */
    void displayOneKeyCar(InstantOneKeyCarBean bookedCarBean);

    /**
     * 展示长短租城市
     *
     * @param longShortRentCityBean 城市
     */
    void displayLongShortRentCity(LongShortRentCityBean longShortRentCityBean);

    /**
     * 展示积分与优惠券
     *
     * @param rewardBean 积分与优惠券
     */
    void displayReward(RewardBean rewardBean);

    /**
     * 显示用户账户
     *
     * @param userAccountBean 用户账户
     */
    void displayUserAccount(UserAccountBean userAccountBean);

    /**
     * 显示会员分享信息
     *
     * @param shareMessageBean 会员分享信息
     */
    void displayShareMessage(ShareMessageBean shareMessageBean);

    /**
     * 显示主页提示信息
     *
     * @param homeTips 主页提示信息
     */
    void displayHomeTips(ArrayList<HomeTipBean> homeTips);

    /**
     * 没有车
     */
    void displayEmptyHome();
}
