/*
 * Member session data (access token, member id and user tag) that UserSessionManager saves as JSON
 * and restores.
 */
package com.fendatix.changan.user;

import android.support.annotation.Keep;

@Keep
public class UserData {

    /**
     * 用户信息
     */
    private String access_token;
    private long memberId;

    public String getAccessToken() {
        return access_token;
    }

    public long getMemberId() {
        return memberId;
    }

    public int getUserTag() {
        return userTag;
    }

    private int userTag;

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setUserTag(int userTag) {
        this.userTag = userTag;
    }
}
