/*
 * Extends RxBaseView with one callback that receives a single ViolationBean.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.common.base.RxBaseView;

public interface ViolationView extends RxBaseView
{
    void showViolation(ViolationBean violationBean);
}
