/*
 * Pairs two package prices of type InstantCarDetailBean.InstantCarPrice, one in unitPrice and one
 * in socialPrice, exposed only through getters and setters. Since the class is Serializable,
 * serializing an instance also writes both price objects. It fails with NotSerializableException
 * if either one is non-null and not serializable.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;

/**
 * @类描述：对公或对私的套餐 和即刻用车不同场景下的套餐价格
 */
public class UnitAndPersonCarPriceBean implements Serializable{


    private InstantCarDetailBean.InstantCarPrice unitPrice;
    private InstantCarDetailBean.InstantCarPrice socialPrice;

    public InstantCarDetailBean.InstantCarPrice getSocialPrice() {
        return socialPrice;
    }

    public InstantCarDetailBean.InstantCarPrice getUnitPrice() {
        return unitPrice;
    }

    public void setSocialPrice(InstantCarDetailBean.InstantCarPrice socialPrice) {
        this.socialPrice = socialPrice;
    }

    public void setUnitPrice(InstantCarDetailBean.InstantCarPrice unitPrice) {
        this.unitPrice = unitPrice;
    }
}
