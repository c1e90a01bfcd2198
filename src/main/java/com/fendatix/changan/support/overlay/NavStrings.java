/*
 * Holds fixed Chinese label text for map navigation descriptions, such as distance units, walk and
 * bus wording, stop and station suffixes, and step navigation buttons. Every member is a public
 * static final String, so each value is a compile-time constant that callers compiled against it
 * embed directly.
 */
package com.fendatix.changan.support.overlay;

/**
 * 地图导航通用字符串
 */
public class NavStrings {

    /**
     * 单位:公里
     */
    public static final String UNIT_KILOMETER = "公里";
    /**
     * 单位:米
     */
    public static final String UNIT_METER = "米";
    /**
     * 步行
     */
    public static final String WALK = "步行";

    public static final String HEADING_TO = "去往";
    /**
     * 车站
     */
    public static final String STATION = "车站";
    /**
     * 目的地
     */
    public static final String DESTINATION = "目的地";
    /**
     * 起点
     */
    public static final String ORIGIN = "出发地";
    /**
     * 大约
     */
    public static final String APPROXIMATELY = "大约";
    /**
     * 方向
     */
    public static final String DIRECTION = "方向";
    /**
     * 上车
     */
    public static final String GET_ON = "上车";
    /**
     * 下车
     */
    public static final String GET_OFF = "下车";
    /**
     * 站
     */
    public static final String STOP_SUFFIX = "站";
    /**
     * 交叉路口
     */
    public static final String INTERSECTION = "交叉路口";

    /**
     * Labels for a place's category and address, followed by step-navigation and transit wording.
     */
    public static final String CATEGORY = "类别";

    public static final String ADDRESS = "地址";

    public static final String PREV_STEP = "上一步";

    public static final String NEXT_STEP = "下一步";

    public static final String BUS = "公交";

    public static final String RIDE = "乘车";

    public static final String ARRIVE = "到达";
}
