/*
 * Extends BaseListBean<T> with a long id, a remind duration string, a remind expiry long, take and
 * return fees as float, and a nested RzmaxdBean. It is marked Serializable for use with Java
 * serialization. Values are only stored and returned; nothing here computes or checks them.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;

public class InstantCarBaseListBean<T> extends BaseListBean<T> implements Serializable {


    private long pklId;
    private String remindDuration;
    private long remindExpire;
    /**
     * A float carries about seven significant decimal digits, so large or finely divided fee
     * amounts are held only approximately.
     */
    private float returnCarFee;

    /**
     * RzmaxdBean implements Serializable, so Java serialization of this object includes
     * rzmaxd.
     */
    private InstantCarBaseListBean<T>.RzmaxdBean rzmaxd;
    private float takeCarFee;

    public long getPklId() {
        return pklId;
    }

    public String getRemindDuration() {
        return remindDuration;
    }

    public long getRemindExpire() {
        return remindExpire;
    }

    public float getReturnCarFee() {
        return returnCarFee;
    }

    public InstantCarBaseListBean<T>.RzmaxdBean getRzmaxd() {
        return rzmaxd;
    }

    public float getTakeCarFee() {
        return takeCarFee;
    }

    public void setPklId(long pklId) {
        this.pklId = pklId;
    }

    public void setRemindDuration(String remindDuration) {
        this.remindDuration = remindDuration;
    }

    public void setRemindExpire(long remindExpire) {
        this.remindExpire = remindExpire;
    }

    public void setReturnCarFee(float returnCarFee) {
        this.returnCarFee = returnCarFee;
    }

    public void setRzmaxd(InstantCarBaseListBean<T>.RzmaxdBean rzmaxd) {
        this.rzmaxd = rzmaxd;
    }

    public void setTakeCarFee(float takeCarFee) {
        this.takeCarFee = takeCarFee;
    }

    /**
     * RzmaxdBean is an inner class, not a static one. Each instance keeps a hidden reference to
     * the InstantCarBaseListBean that created it, so it must be built as outer.new RzmaxdBean().
     * Serializing it on its own also serializes that enclosing object.
     */
    public class RzmaxdBean implements Serializable {
        private String csaDescribe;
        private String csaFlag;
        private int csaId;
        private String csaName;
        private int csaValue;

        public String getCsaDescribe() {
            return csaDescribe;
        }

        public String getCsaFlag() {
            return csaFlag;
        }

        public int getCsaId() {
            return csaId;
        }

        public String getCsaName() {
            return csaName;
        }

        public int getCsaValue() {
            return csaValue;
        }

        public void setCsaDescribe(String csaDescribe) {
            this.csaDescribe = csaDescribe;
        }

        public void setCsaFlag(String csaFlag) {
            this.csaFlag = csaFlag;
        }

        public void setCsaId(int csaId) {
            this.csaId = csaId;
        }

        public void setCsaName(String csaName) {
            this.csaName = csaName;
        }

        public void setCsaValue(int csaValue) {
            this.csaValue = csaValue;
        }
    }
}
