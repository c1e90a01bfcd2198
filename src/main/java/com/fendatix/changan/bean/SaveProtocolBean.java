/*
 * Holds a single ids string and an update flag; the ids text is never split or parsed here.
 */
package com.fendatix.changan.bean;

public class SaveProtocolBean {
    private String ids;
    /**
     * Because the getter is isUpdate and the setter is setUpdate, the JavaBean property is update.
     */
    private boolean isUpdate;

    public String getIds() {
        return ids;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
