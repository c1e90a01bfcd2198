/*
 * Callback contract for the intelligent home screen: user info and privileges, rent cities, point
 * and route lists, order info, home tips, picture and motion data, a call for the user and
 * per-vehicle tracks. It also has no-order, retry and loading signals, all on top of RxBaseView.
 */
package com.fendatix.changan.view.intelligent;

import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.IntelligentCallForUser;
import com.fendatix.changan.bean.IntelligentCipBesBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentGetPointInfoRouterBean;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentPICmotionBean;
import com.fendatix.changan.bean.IntelligentPicSubInfo;
import com.fendatix.changan.bean.IntelligentUserPrivilegeBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IntelligentHomeView extends RxBaseView {
    void showNoOrder();

    void showUserInfo(IntelligentGetUserBean intelligentGetUserBean);

    void showUserPrivilege(IntelligentUserPrivilegeBean intelligentUserPrivilegeBean);

    /**
     * Carries no data; the implementer decides how to offer a retry.
     */
    void showRetry();

    void showRentCities(LongShortRentCityBean longShortRentCityBean);

    void showPointInfos(List<IntelligentGetPointInfoRouterBean> intelligentFindPointBean);

    void showFindPointList(List<IntelligentFindPointByRoutedBean> routeBeans);

    void setLoadingVisible(boolean loadingVisible);

    void showOrderInfo(IntelligentOrderInfoBean intelligentOrderInfoBean);

    /**
     * Takes an ArrayList rather than a List, so callers must pass that concrete type.
     */
    void showHomeTips(ArrayList<HomeTipBean> homeTips);

    void showPicSubInfo(IntelligentPicSubInfo intelligentPicSubInfo);

    void showCipBes(IntelligentCipBesBean intelligentCipBesBean);

    void showPicMotions(List<IntelligentPICmotionBean> intelligentPicMotionBeanList);

    void showCallForUser(IntelligentCallForUser intelligentCallForUser);

    /**
     * Pairs the track list with the vehicle id it belongs to, so the implementer can tell which
     * vehicle is being updated.
     */
    void showTrackForVehicle(String vehicleId, List<IntelligentVehicleTrackBean> trackBeanList);

}
