/*
 * Defines one callback that receives a whole AgreementListBean, on top of RxBaseView.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.AgreementListBean;
import com.fendatix.common.base.RxBaseView;

public interface AgreementListView extends RxBaseView
{
    void showAgreements(AgreementListBean agreementListBean);
}
