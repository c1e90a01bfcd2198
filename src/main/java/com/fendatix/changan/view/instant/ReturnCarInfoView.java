/*
 * View contract for the return-car info page: the info bean, a countdown in milliseconds, an empty
 * state, the result bean, a submitted signal, and closePage to leave the page.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface ReturnCarInfoView extends RxBaseView {
    void showReturnInfo(ReturnCarInfoBean returnCarInfoBean);

    void showReturnCountdown(long millis);

    void showReturnEmpty();

    void showReturnResult(CommonResultBean commonResultBean);

    void onReturnCarSubmitted();

    void closePage();
}
