/*
 * Callbacks for a call-status screen: a created call, user and order info, face data, the car
 * list, route points, vehicle tracks and a status string.
 */
package com.fendatix.changan.view.intelligent;

import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentCreateCallBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface IntelligentCallStatusView extends RxBaseView {
    void showCreateCall(IntelligentCreateCallBean intelligentCreateCallBean);

    void showUserInfo(IntelligentGetUserBean intelligentGetUserBean);

    void showOrderInfo(IntelligentOrderInfoBean intelligentOrderInfoBean);

    void showUserFace(IntelligentUserFaceBean intelligentUserFaceBean);

    void showCarList(List<IntelligentCarInfoBean> carInfoBeans);

    void showFindPointList(List<IntelligentFindPointByRoutedBean> routeBeans);

    void showVehicleTrack(List<IntelligentVehicleTrackBean> trackBeans);

    /**
     * The status arrives as a raw String, not as a bean like the other callbacks.
     */
    void showCallStatus(String status);
}
