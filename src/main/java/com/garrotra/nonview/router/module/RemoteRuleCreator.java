/*
 * The Parcelable.Creator Android uses to rebuild a RemoteRule from a parcel and to make empty
 * arrays of them.
 */
package com.garrotra.nonview.router.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link RemoteRule} back from a parcel.
 */
class RemoteRuleCreator implements Parcelable.Creator<RemoteRule> {

    @Override
    public RemoteRule createFromParcel(Parcel source) {
        return new RemoteRule(source);
    }

    @Override
    public RemoteRule[] newArray(int size) {
        return new RemoteRule[size];
    }
}
