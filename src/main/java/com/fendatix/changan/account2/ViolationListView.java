/*
 * Extends RxLceeView over ViolationBean and adds two callbacks: one takes a ViolationBean list
 * together with its ViolationSummaryBean in a single call, the other a single
 * ViolationAndSummaryResultBean.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.ViolationAndSummaryResultBean;
import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.bean.ViolationSummaryBean;
import com.fendatix.common.base.lcee.RxLceeView;

import java.util.List;

public interface ViolationListView extends RxLceeView<ViolationBean>
{
    void showViolationList(List<ViolationBean> datas, ViolationSummaryBean violationSummaryBean);

    void showViolationSummaryResult(ViolationAndSummaryResultBean violationAndSummaryResultBean);
}
