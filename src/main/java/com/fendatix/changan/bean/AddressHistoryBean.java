/*
 * Realm model for one address-history record, keyed by a String id, with a member number, address
 * text, description, coordinates kept as strings, a status code, and add and modification times.
 * Every public getter and setter forwards to the matching realmGet$ or realmSet$ method of
 * AddressHistoryBeanRealmProxyInterface. In this class those methods only touch the fields, but a
 * RealmObjectProxy subclass can replace them so that reads and writes reach the database. The
 * class is also Parcelable: writeToParcel and the Parcel constructor walk the nine fields in one
 * fixed order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.AddressHistoryBeanRealmProxyInterface;

public class AddressHistoryBean extends RealmObject implements Parcelable,
    AddressHistoryBeanRealmProxyInterface {

  private long member;
  private String address;
  private String description;
  private String lat;
  private String lon;
  private int status;
  private long modtime;
  private long addtime;

  /**
   * Primary key: Realm allows only one stored object per id value, so two records with equal id
   * strings refer to the same stored row.
   */
  @PrimaryKey private String id;

  /**
   * Only an instance that is a RealmObjectProxy gets its object context injected. A plain new
   * AddressHistoryBean() stays an unmanaged object whose own fields hold the data.
   */
  public AddressHistoryBean() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads through realmGet$address rather than the field so that a proxy's override is used;
   * reading the field directly would bypass it. The other public accessors follow the same rule.
   */
  public String getAddress() {
    return realmGet$address();
  }

  public long getAddtime() {
    return realmGet$addtime();
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String getId() {
    return realmGet$id();
  }

  public String getLat() {
    return realmGet$lat();
  }

  public String getLon() {
    return realmGet$lon();
  }

  public long getMember() {
    return realmGet$member();
  }

  public long getModtime() {
    return realmGet$modtime();
  }

  public int getStatus() {
    return realmGet$status();
  }

  public void setAddress(String address) {
    realmSet$address(address);
  }

  public void setAddtime(long addtime) {
    realmSet$addtime(addtime);
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public void setLat(String lat) {
    realmSet$lat(lat);
  }

  public void setLon(String lon) {
    realmSet$lon(lon);
  }

  public void setMember(long member) {
    realmSet$member(member);
  }

  public void setModtime(long modtime) {
    realmSet$modtime(modtime);
  }

  public void setStatus(int status) {
    realmSet$status(status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel order starts with id, then member, address, description, lat, lon, status,
    // addtime, modtime. This differs from the field declaration order, and the Parcel constructor
    // must read in exactly this order.
    dest.writeString(this.realmGet$id());
    dest.writeLong(this.realmGet$member());
    dest.writeString(this.realmGet$address());
    dest.writeString(this.realmGet$description());
    dest.writeString(this.realmGet$lat());
    dest.writeString(this.realmGet$lon());
    dest.writeInt(this.realmGet$status());
    dest.writeLong(this.realmGet$addtime());
    dest.writeLong(this.realmGet$modtime());
  }

  protected AddressHistoryBean(Parcel in) {
    // CREATOR calls this constructor with new on the class itself, so the instanceof test is false
    // there and the result is an unmanaged copy, not a database-backed object.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Values go through the realmSet$ methods, the same path the public setters use.
    this.realmSet$id(in.readString());
    this.realmSet$member(in.readLong());
    this.realmSet$address(in.readString());
    this.realmSet$description(in.readString());
    this.realmSet$lat(in.readString());
    this.realmSet$lon(in.readString());
    this.realmSet$status(in.readInt());
    this.realmSet$addtime(in.readLong());
    this.realmSet$modtime(in.readLong());
  }

  public static final Parcelable.Creator<AddressHistoryBean> CREATOR =
      new Parcelable.Creator<AddressHistoryBean>() {
        @Override public AddressHistoryBean createFromParcel(Parcel source) {
          return new AddressHistoryBean(source);
        }

        @Override public AddressHistoryBean[] newArray(int size) {
          return new AddressHistoryBean[size];
        }
      };

  /**
   * These are the interface methods a proxy subclass overrides; here they simply return or assign
   * the backing field.
   */
  @Override public String realmGet$address() {
    return address;
  }

  @Override public long realmGet$addtime() {
    return addtime;
  }

  @Override public String realmGet$description() {
    return description;
  }

  @Override public String realmGet$id() {
    return id;
  }

  @Override public String realmGet$lat() {
    return lat;
  }

  @Override public String realmGet$lon() {
    return lon;
  }

  @Override public long realmGet$member() {
    return member;
  }

  @Override public long realmGet$modtime() {
    return modtime;
  }

  @Override public int realmGet$status() {
    return status;
  }

  @Override public void realmSet$address(String address) {
    this.address = address;
  }

  @Override public void realmSet$addtime(long addtime) {
    this.addtime = addtime;
  }

  @Override public void realmSet$description(String description) {
    this.description = description;
  }

  @Override public void realmSet$id(String id) {
    this.id = id;
  }

  @Override public void realmSet$lat(String lat) {
    this.lat = lat;
  }

  @Override public void realmSet$lon(String lon) {
    this.lon = lon;
  }

  @Override public void realmSet$member(long member) {
    this.member = member;
  }

  @Override public void realmSet$modtime(long modtime) {
    this.modtime = modtime;
  }

  @Override public void realmSet$status(int status) {
    this.status = status;
  }
}
