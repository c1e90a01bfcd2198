/*
 * Updates selection state on a list of red packet beans in place. Callers find the checked packet,
 * mark packets checked by coin id, clear all checks, and recompute each packet's enable value from
 * the checked packet and the exclusive flag. Each list method changes the beans it is given and
 * returns the same list object.
 */
package com.fendatix.changan.config;

import com.fendatix.changan.bean.RedPacketsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedPacketHelper {

    public static RedPacketHelper create(){
        return new RedPacketHelper();
    }

    /**
     * Returns the first bean whose check flag is set, or null if none is; the list itself must not
     * be null.
     */
    public RedPacketsBean findChecked(List<RedPacketsBean> datas){
        RedPacketsBean redPacketBeanTemp;
        for (Iterator<RedPacketsBean> iterator = datas.iterator(); iterator.hasNext(); ) {
            redPacketBeanTemp = iterator.next();
            if(redPacketBeanTemp.isCheckRedPacket()){
                return redPacketBeanTemp;
            }
        }
        return null;
    }

    /**
     * Marks each bean whose coin id appears in ids as checked and never unchecks the others. For
     * example, ids {3, 7} over coin ids 3, 5, 7 checks the first and third beans. Null or empty
     * input is returned unchanged.
     */
    public ArrayList<RedPacketsBean> checkByCoinIds(long[] ids, ArrayList<RedPacketsBean> datas) {
        if (ids == null || ids.length <= 0 || datas == null || datas.size() <= 0) {
            return datas;
        }

        for (long coinId : ids) {
            for (int i = 0; i < datas.size(); i++) {
                RedPacketsBean bean = datas.get(i);
                if (bean.getCoinId() == coinId) {
                    bean.setCheckRedPacket(true);
                }
                datas.set(i, bean);
            }
        }
        return datas;
    }

    /**
     * With nothing checked, every bean gets enable 0. An exclusive checked bean gets 0, every
     * other bean gets 1, and the checked instance replaces the list entry with its coin id. A
     * non-exclusive checked bean gives exclusive beans 1 and all other beans 0.
     */
    public ArrayList<RedPacketsBean> updateEnableState(ArrayList<RedPacketsBean> datas, RedPacketsBean checked){
        if (datas == null || datas.size() <= 0){
            return datas;
        }

        if (checked == null) {
            for (int i = 0; i < datas.size(); i++) {
                RedPacketsBean bean = datas.get(i);
                bean.setCheckEnable(0);
                datas.set(i, bean);
            }
        } else if (checked.isExclude()){
            for (int i = 0; i < datas.size(); i++) {
                RedPacketsBean bean = datas.get(i);
                if (bean.getCoinId() == checked.getCoinId()){
                    checked.setCheckEnable(0);
                    datas.set(i, checked);
                } else {
                    bean.setCheckEnable(1);
                    datas.set(i, bean);
                }
            }
        } else {
            for (int i = 0; i < datas.size(); i++) {
                RedPacketsBean bean = datas.get(i);
                if (bean.isExclude()){
                    bean.setCheckEnable(1);
                } else {
                    bean.setCheckEnable(0);
                }
                datas.set(i, bean);
            }
        }

        return datas;
    }

    /**
     * Clears only the check flag and leaves each enable value as it was.
     */
    public ArrayList<RedPacketsBean> uncheckAll(ArrayList<RedPacketsBean> datas){
        if (datas == null || datas.size() <= 0){
            return datas;
        }

        for (int i=0; i<datas.size(); i++){
            RedPacketsBean bean = datas.get(i);
            bean.setCheckRedPacket(false);
            datas.set(i, bean);
        }

        return datas;
    }

}
