/*
 * Adds a reminder list to whatever BaseListBean<T> carries. The setter stores the list reference
 * as given, without copying it.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class HomeTipListBean<T> extends BaseListBean<T> {


    private List<InstantLetCarRemindBean> remindList;


    public List<InstantLetCarRemindBean> getRemindList() {
        return remindList;
    }

    public void setRemindList(List<InstantLetCarRemindBean> remindList) {
        this.remindList = remindList;
    }
}
