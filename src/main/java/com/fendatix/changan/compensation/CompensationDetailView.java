package com.fendatix.changan.compensation;

import com.fendatix.changan.bean.CompensationDetailBean;
import com.fendatix.common.base.RxBaseView;

/**
 * 赔偿详情View
 */
public interface CompensationDetailView extends RxBaseView {
    /**
     * 显示赔偿信息
     *
     * @param compensationDetailBean bean
     */
    void displayCompensationDetail(CompensationDetailBean compensationDetailBean);
}
