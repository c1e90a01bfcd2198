/*
 * Holds one ad entry as plain getter and setter pairs: an id, an image URL, an int link type with
 * its link URL, a name and an order value. It adds these to whatever CommonDataBean declares, and
 * it does no checking or conversion of its own.
 */
package com.fendatix.changan.bean;

public class PersonAdBean extends CommonDataBean{
    private int caId;
    private String caImgUrl;
    private int caLinkType;
    private String caLinkUrl;
    private String caName;
    /**
     * Unlike the other fields, this one starts with a capital C. getCaOrder and setCaOrder read
     * and write it, so a rename must update both of them.
     */
    private int CaOrder;
    public int getCaId(){
        return caId;
    }
    public void setCaId(int caId){
        this.caId = caId;
    }
    public String getCaImgUrl(){
        return caImgUrl;
    }
    public void setCaImgUrl(String caImgUrl){
        this.caImgUrl = caImgUrl;
    }
    public int getCaLinkType(){
        return caLinkType;
    }
    public void setCaLinkType(int caLinkType){
        this.caLinkType = caLinkType;
    }
    public String getCaLinkUrl(){
        return caLinkUrl;
    }
    public void setCaLinkUrl(String caLinkUrl){
        this.caLinkUrl = caLinkUrl;
    }
    public String getCaName(){
        return caName;
    }
    public void setCaName(String caName){
        this.caName = caName;
    }
    public int getCaOrder(){
        return CaOrder;
    }
    public void setCaOrder(int CaOrder){
        this.CaOrder = CaOrder;
    }
}
