/*
 * Callbacks for a common result bean plus a loading-indicator toggle, extending RxBaseView.
 */
package com.fendatix.changan.view.instant2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.common.base.RxBaseView;

public interface CommonResultView extends RxBaseView {
    void showCommonResult(CommonResultBean commonResultBean);

    void setLoadingVisible(boolean loadingVisible);
}
