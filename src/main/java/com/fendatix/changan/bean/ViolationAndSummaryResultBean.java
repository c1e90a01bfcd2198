/*
 * Groups one result: a list of ViolationBean rows, a ViolationSummaryBean summary, an autoCancel
 * flag and a cancleTip text. It is a plain holder without Parcelable support; its fields start as
 * null or false until set.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class ViolationAndSummaryResultBean {
    /**
     * Protected, so subclasses and classes in this package can assign it without the setter; it
     * may be null as well as empty.
     */
    protected List<ViolationBean> list;
    protected ViolationSummaryBean summary;

    private boolean autoCancel;

    public ViolationAndSummaryResultBean() {
    }

    private String cancleTip;

    public String getCancleTip() {
        return cancleTip;
    }

    public List<ViolationBean> getList() {
        return list;
    }

    public ViolationSummaryBean getSummary() {
        return summary;
    }

    public void setCancleTip(String cancleTip) {
        this.cancleTip = cancleTip;
    }

    public void setList(List<ViolationBean> list) {
        this.list = list;
    }

    public void setSummary(ViolationSummaryBean summary) {
        this.summary = summary;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }
}
