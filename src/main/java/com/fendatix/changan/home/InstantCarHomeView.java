package com.fendatix.changan.home;

import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

/**
 * 即时主页面视图
 *
 */
public interface InstantCarHomeView extends RxBaseView {

    /**
     * 下拉刷新中
     */
    void displayRefreshing();

    /**
     * 显示即时租赁车辆列表
     *
     * @param baseListBean 车辆列表
     */
    void displayInstantCars(InstantCarBaseListBean baseListBean, boolean drawCarsOnMap);

    /**
     * 显示停车点信息
     *
     * @param dotsCarParkingBean 停车点列表
     */
    void displayParkingDots(InstantDotsCarParkingBean dotsCarParkingBean);

    /**
     * 显示一键租车信息
     */
    void displayOneKeyCar(InstantOneKeyCarBean instantOneKeyCarBean);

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
     * 显示暂无车辆UI
     */
    void displayEmptyInstantCars();
}
