/*
 * Holds the bound face's url and the id of the user it belongs to, both as read-only strings.
 */
package com.fendatix.changan.bean;

/**
 * The face bound to the user for self-driving rides.
 */
public class IntelligentBoundFaceBean {

    private String faceUrl;
    private String userId;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserId() {
        return userId;
    }
}
