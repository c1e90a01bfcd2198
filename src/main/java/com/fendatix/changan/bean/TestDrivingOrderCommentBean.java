/*
 * A read-only review of one order. havreview tells whether a review exists; when they are not
 * supplied, level reads 0.0 and content and tags read null.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The user's review of a test-drive order.
 */
public class TestDrivingOrderCommentBean {

    private boolean havreview;
    private float level;
    private String content;
    private List<TagBean> tags;

    public boolean isHavreview() {
        return havreview;
    }

    public float getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public List<TagBean> getTags() {
        return tags;
    }
}
