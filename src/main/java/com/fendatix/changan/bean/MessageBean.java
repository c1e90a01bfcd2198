/*
 * Holds a message's title, content, time added as a long, read status, state, biz type and the id
 * of the object it concerns. actionType is a boxed Integer, so it can be null, while the int codes
 * default to 0.
 */
package com.fendatix.changan.bean;

/**
 * A message to the user.
 */
public class MessageBean {

    private String title;
    private String content;
    private long addTime;
    private int readStatus;
    private int state;
    private Integer actionType;
    private String objectId;
    private int bizType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getState() {
        return state;
    }

    public Integer getActionType() {
        return actionType;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getBizType() {
        return bizType;
    }
}
