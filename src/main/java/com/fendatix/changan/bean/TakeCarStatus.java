/*
 * Holds one boolean, isTakenPic, which reads false until setTakenPic runs.
 */
package com.fendatix.changan.bean;

public class TakeCarStatus {
    private boolean isTakenPic;

    public boolean isTakenPic() {
        return isTakenPic;
    }

    public void setTakenPic(boolean takenPic) {
        isTakenPic = takenPic;
    }
}
