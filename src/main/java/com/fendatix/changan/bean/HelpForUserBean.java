/*
 * Models a node in a tree. Each node has a long id, a name, a URL string, a parent id, a type and
 * a list of child nodes of the same class. Parceling is recursive: writeToParcel hands the child
 * list to writeTypedList, which calls each child's writeToParcel, and the Parcel constructor
 * rebuilds the children through this class's own CREATOR. The structure must therefore be a tree,
 * because a node reachable from its own children would recurse without end.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HelpForUserBean implements Parcelable {


    private long cid;
    private String cname;
    private String curl;
    private long cparent;
    private long ctype;
    /**
     * writeTypedList writes a null list as a length of -1, and createTypedArrayList returns null
     * for it, so a node with no children comes back as null rather than as an empty list. Readers
     * must handle both null and empty.
     */
    private ArrayList<HelpForUserBean> childrens;

    public ArrayList<HelpForUserBean> getChildrens() {
        return childrens;
    }

    public long getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public long getCparent() {
        return cparent;
    }

    public long getCtype() {
        return ctype;
    }

    public String getCurl() {
        return curl;
    }

    public void setChildrens(ArrayList<HelpForUserBean> childrens) {
        this.childrens = childrens;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCparent(long cparent) {
        this.cparent = cparent;
    }

    public void setCtype(long ctype) {
        this.ctype = ctype;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cid);
        dest.writeString(this.cname);
        dest.writeString(this.curl);
        dest.writeLong(this.cparent);
        dest.writeLong(this.ctype);
        dest.writeTypedList(this.childrens);
    }

    public HelpForUserBean() {
    }

    protected HelpForUserBean(Parcel in) {
        this.cid = in.readLong();
        this.cname = in.readString();
        this.curl = in.readString();
        this.cparent = in.readLong();
        this.ctype = in.readLong();
        // CREATOR is referenced while it is still being defined in this class. This works because
        // the constructor runs only when a Parcel is read, after class initialisation has assigned
        // CREATOR.
        this.childrens = in.createTypedArrayList(HelpForUserBean.CREATOR);
    }

    public static final Parcelable.Creator<HelpForUserBean> CREATOR = new Parcelable.Creator<HelpForUserBean>() {
        @Override
        public HelpForUserBean createFromParcel(Parcel source) {
            return new HelpForUserBean(source);
        }

        @Override
        public HelpForUserBean[] newArray(int size) {
            return new HelpForUserBean[size];
        }
    };
}
