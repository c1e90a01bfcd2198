/*
 * Declares one callback that receives two CarReportBean lists at once, types first, then reports.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.CarReportBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface CarReportView extends RxBaseView
{
    void showCarReports(List<CarReportBean> types,List<CarReportBean> reports);
}
