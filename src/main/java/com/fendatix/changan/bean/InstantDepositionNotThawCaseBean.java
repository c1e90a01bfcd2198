/*
 * Plain holder for whether a deposit thaw is needed, a numeric reason code with its text, and the
 * days remaining; it checks none of these values.
 */
package com.fendatix.changan.bean;

public class InstantDepositionNotThawCaseBean {

    private boolean isNeedThaw;
    private int noThawCase;
    private String noThawCaseText;
    private int remainThawDays;


    public int getNoThawCase() {
        return noThawCase;
    }

    public String getNoThawCaseText() {
        return noThawCaseText;
    }

    public int getRemainThawDays() {
        return remainThawDays;
    }

    public boolean isNeedThaw() {
        return isNeedThaw;
    }

    /**
     * The setter drops the field's "is" (setNeedThaw), so under JavaBeans naming the property is
     * needThaw.
     */
    public void setNeedThaw(boolean needThaw) {
        isNeedThaw = needThaw;
    }

    public void setNoThawCase(int noThawCase) {
        this.noThawCase = noThawCase;
    }

    public void setNoThawCaseText(String noThawCaseText) {
        this.noThawCaseText = noThawCaseText;
    }

    public void setRemainThawDays(int remainThawDays) {
        this.remainThawDays = remainThawDays;
    }
}
