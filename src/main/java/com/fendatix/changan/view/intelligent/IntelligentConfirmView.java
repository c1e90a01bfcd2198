/*
 * Callbacks for a confirm screen: confirm data, face data and a signal that a face check is
 * starting.
 */
package com.fendatix.changan.view.intelligent;

import com.fendatix.changan.bean.IntelligentConfirmDataBean;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.common.base.RxBaseView;

public interface IntelligentConfirmView extends RxBaseView {
    void showConfirmData(IntelligentConfirmDataBean confirmDataBean);

    void showUserFace(IntelligentUserFaceBean userFaceBean);

    void showFaceCheckStart();
}
