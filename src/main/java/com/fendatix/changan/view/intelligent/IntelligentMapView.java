/*
 * Callbacks for a map screen: call detail, order info, car infos, route points with a selected
 * point id, and vehicle tracks, plus a signal that there are no points.
 */
package com.fendatix.changan.view.intelligent;

import com.fendatix.changan.bean.IntelligentCallDetailBean;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface IntelligentMapView extends RxBaseView {
    void showCallDetail(IntelligentCallDetailBean intelligentCallDetailBean);

    void showOrderInfo(IntelligentOrderInfoBean intelligentOrderInfoBean);

    void showCarInfos(List<IntelligentCarInfoBean> carInfoBeanList);

    /**
     * The pointId comes alongside the list, so the implementer can single out one point among
     * findPointBeans.
     */
    void showFindPoints(List<IntelligentFindPointByRoutedBean> findPointBeans, String pointId);

    void showVehicleTrack(List<IntelligentVehicleTrackBean> intelligentVehicleTrackBean);

    void showNoPoints();
}
