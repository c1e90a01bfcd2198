/*
 * Parcelable carrier that moves a rule's path, parameter map, kind and an extra Bundle through a
 * Parcel. create() flattens a Rule into those four fields. writeToParcel and the Parcel
 * constructor move them in the same order, so the two must change together. getRule() lazily
 * rebuilds an ActivityRule or ExecutorRule from them on the receiving side.
 */
package com.garrotra.nonview.router.module;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class RemoteRule implements Parcelable {
    public static final Creator<RemoteRule> CREATOR = new RemoteRuleCreator();
    private String name;
    private HashMap params;
    // 0 for an ActivityRule, 1 for an ExecutorRule
    private int type;
    private Bundle extra;
    private Rule rule;

    public RemoteRule() {
    }

    public static RemoteRule create(Rule rule, Bundle bundle) {
        RemoteRule remoteRule = new RemoteRule();
        remoteRule.name = rule.getPath();
        remoteRule.params = rule.getParams();
        // Any rule that is not an ActivityRule, including a ServiceRule, is recorded as 1 and
        // rebuilt as an ExecutorRule. Target and interceptors are never carried.
        remoteRule.type = rule instanceof ActivityRule ? 0 : 1;
        remoteRule.extra = bundle;
        return remoteRule;
    }

    public Bundle getExtra() {
        return this.extra;
    }

    /**
     * The rule is built on the first call and cached. A null params map keeps the rebuilt rule's
     * empty default map.
     */
    public Rule getRule() {
        if (this.rule != null) {
            return this.rule;
        }
        if (this.type != 0) {
            this.rule = new ExecutorRule(this.name).setParams(this.params);
        } else {
            this.rule = new ActivityRule(this.name).setParams(this.params);
        }

        return this.rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeMap(this.params);
        dest.writeInt(this.type);
        dest.writeBundle(this.extra);
    }

    protected RemoteRule(Parcel in) {
        this.name = in.readString();
        this.params = in.readHashMap(RemoteRule.class.getClassLoader());
        this.type = in.readInt();
        this.extra = in.readBundle(RemoteRule.class.getClassLoader());
    }
}
