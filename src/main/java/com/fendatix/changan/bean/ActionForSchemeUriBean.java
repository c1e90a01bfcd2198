/*
 * Both values are fixed when the event is built and have no setters, so the screen that handles it
 * reads exactly what the sender put in.
 */
package com.fendatix.changan.bean;

import android.net.Uri;

/**
 * Event that carries a scheme Uri and the action it asks for (for example "actionForRelayCar")
 * to the screen that handles it.
 */
public class ActionForSchemeUriBean {

    private String actionType;
    private Uri uri;

    public ActionForSchemeUriBean(String actionType, Uri uri) {
        this.actionType = actionType;
        this.uri = uri;
    }

    public String getActionType() {
        return actionType;
    }

    public Uri getUri() {
        return uri;
    }
}
