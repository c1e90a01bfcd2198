/*
 * A plain bean of four independent values, csActivityIn, now, show and time, each read and written
 * through its own getter or setter with no checks.
 */
package com.fendatix.changan.bean;

public class RewardBean {

    private int csActivityIn;
    /**
     * now is a long while time is an int, so a value copied from now into time can overflow.
     */
    private long now;
    private boolean show;
    private int time;

    public int getCsActivityIn() {
        return csActivityIn;
    }

    public long getNow() {
        return now;
    }

    public int getTime() {
        return time;
    }

    public boolean isShow() {
        return show;
    }

    public void setCsActivityIn(int csActivityIn) {
        this.csActivityIn = csActivityIn;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
