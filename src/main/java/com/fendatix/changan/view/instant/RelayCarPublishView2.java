/*
 * View contract for publishing a car for relay. It shows the publish info, the publish result and
 * a status-with-fines bean. Separate callbacks report published, cancelled and failed outcomes.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.PublishStatusAndFinesBean;
import com.fendatix.changan.bean.RelayCarPublishInfoBean;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.common.base.RxBaseView;

public interface RelayCarPublishView2 extends RxBaseView {
    void showRelayPublishInfo(RelayCarPublishInfoBean relayCarPublishInfoBean);

    void showRelayPublishResult(RelayCarPublishResultBean relayCarPublishResultBean);

    void showPublishStatus(PublishStatusAndFinesBean publishStatusAndFinesBean);

    void onRelayPublished();

    void onRelayCancelled();

    void onRelayFailed();
}
