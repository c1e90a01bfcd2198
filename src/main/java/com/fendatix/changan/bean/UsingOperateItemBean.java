/*
 * Describes one item on a swipeable operation page: a display name, an image resource id, an
 * operation id that shared handlers use to tell commands apart, and an optional numeric parameter.
 * It is a plain object and does not implement Parcelable.
 */
package com.fendatix.changan.bean;

/**
 * 使用中的主操作页面左右滑动实体类
 */

public class UsingOperateItemBean {


    /**
     * 操作的名字开关打开，关闭，制冷等等
     */
    private String operateName;

    /**
     * 操作的图片
     */
    private int operateImageId;
    /**
     * 操作的id,操作不同的命令时公用同一个方法，用id区分
     */
    private int operateId;

    /**
     * 用于处部分操作需要传递的参数，例如温度，启动时间等
     */
    private long bottomLittleTip;

    /**
     * Leaves bottomLittleTip at 0, so items built this way report 0 rather than an unset marker.
     */
    public UsingOperateItemBean(String operateName, int operateImageId, int operateId) {
        this.operateName = operateName;
        this.operateImageId = operateImageId;
        this.operateId = operateId;
    }

    public long getBottomLittleTip() {
        return bottomLittleTip;
    }

    public int getOperateId() {
        return operateId;
    }

    public int getOperateImageId() {
        return operateImageId;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setBottomLittleTip(long bottomLittleTip) {
        this.bottomLittleTip = bottomLittleTip;
    }

    public void setOperateId(int operateId) {
        this.operateId = operateId;
    }

    public void setOperateImageId(int operateImageId) {
        this.operateImageId = operateImageId;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    /**
     * Also stores bottomLittleTip; any long is taken as is, with no range check.
     */
    public UsingOperateItemBean(String operateName, int operateImageId, int operateId, long bottomLittleTip) {
        this.operateName = operateName;
        this.operateImageId = operateImageId;
        this.operateId = operateId;
        this.bottomLittleTip = bottomLittleTip;
    }


}
