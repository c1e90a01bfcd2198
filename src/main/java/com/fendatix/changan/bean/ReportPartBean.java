/*
 * Describes one part in a nested tree of reportable parts. Each node has an id, two names, a list
 * of CscpProblemTypeBean entries and a list of child nodes of the same type. It is Parcelable:
 * writeToParcel writes the scalars and then both lists, and the Parcel constructor reads them in
 * the same order. Child nodes are rebuilt through this class's own CREATOR, so a whole subtree
 * travels in one parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportPartBean implements Parcelable{
    private int cscpId;
    private String cscpByName;
    private String cscpName;
    private List<CscpProblemTypeBean> cscpProblemType;
    private List<ReportPartBean> child;

    /**
     * A no-arg constructor for callers that fill the fields through setters. It is separate from
     * the Parcel constructor.
     */
    public ReportPartBean(){
    }

    public List<ReportPartBean> getChild(){
        return child;
    }

    public void setChild(List<ReportPartBean> child){
        this.child=child;
    }

    public String getCscpByName(){
        return cscpByName;
    }

    public void setCscpByName(String cscpByName){
        this.cscpByName=cscpByName;
    }

    public int getCscpId(){
        return cscpId;
    }

    public void setCscpId(int cscpId){
        this.cscpId=cscpId;
    }

    public String getCscpName(){
        return cscpName;
    }

    public void setCscpName(String cscpName){
        this.cscpName=cscpName;
    }

    public List<CscpProblemTypeBean> getCscpProblemType(){
        return cscpProblemType;
    }

    public void setCscpProblemType(List<CscpProblemTypeBean> cscpProblemType){
        this.cscpProblemType=cscpProblemType;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        dest.writeInt(this.cscpId);
        dest.writeString(this.cscpByName);
        dest.writeString(this.cscpName);
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList turns that
        // back into null. An unset list therefore stays null after the round trip.
        dest.writeTypedList(this.cscpProblemType);
        // Each child writes its own children in turn, so the recursion goes as deep as the tree.
        // The child lists must not refer back to an ancestor, or the writing never ends.
        dest.writeTypedList(this.child);
    }

    protected ReportPartBean(Parcel in){
        this.cscpId=in.readInt();
        this.cscpByName=in.readString();
        this.cscpName=in.readString();
        this.cscpProblemType=in.createTypedArrayList(CscpProblemTypeBean.CREATOR);
        // Mirrors the recursive write: each child is rebuilt by this same CREATOR, which reads
        // that child's own sublists.
        this.child=in.createTypedArrayList(ReportPartBean.CREATOR);
    }

    public static final Parcelable.Creator<ReportPartBean> CREATOR=new Parcelable.Creator<ReportPartBean>(){
        @Override
        public ReportPartBean createFromParcel(Parcel source){
            return new ReportPartBean(source);
        }

        @Override
        public ReportPartBean[] newArray(int size){
            return new ReportPartBean[size];
        }
    };
}
