/*
 * Read-only review content. level is a float, so a rating such as 4.5 keeps its half, and addtime
 * is kept as text rather than a timestamp.
 */
package com.fendatix.changan.bean;

/**
 * A review of a test-drive car.
 */
public class TestCarEvaluateContentBean {

    private String mobile;
    private String header;
    private float level;
    private String content;
    private String addtime;

    public String getMobile() {
        return mobile;
    }

    public String getHeader() {
        return header;
    }

    public float getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
