/*
 * Carries a rule's title and content as read-only values; nothing in this class sets either field.
 */
package com.fendatix.changan.bean;

/**
 * A charging rule or agreement: a title and its html content.
 */
public class ChargeRuleBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
