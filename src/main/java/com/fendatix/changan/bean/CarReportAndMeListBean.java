/*
 * Groups two lists of CarReportBean, list and useList. The two lists are set and read
 * independently.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class CarReportAndMeListBean {

    /**
     * May be null until setList is called; callers should check before iterating.
     */
    private List<CarReportBean> list;
    private List<CarReportBean> useList;

    public List<CarReportBean> getList() {
        return list;
    }

    public void setList(List<CarReportBean> list) {
        this.list = list;
    }

    public List<CarReportBean> getUseList() {
        return useList;
    }

    public void setUseList(List<CarReportBean> useList) {
        this.useList = useList;
    }
}
