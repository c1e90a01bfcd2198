/*
 * Holds a created call's order id, route id, pick-up point name and coordinates, with its bookings
 * as a list of nested BookInfosBean items. The coordinates are strings here, unlike the double
 * fence corners of a route, so they must be parsed before any arithmetic.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A created call of a self-driving car: where it picks the user up and the bookings.
 */
public class IntelligentCreateCallBean {

    private long orderId;
    private String routeId;
    private String callPointName;
    private String lat;
    private String lon;
    /**
     * The booking list is null until it is filled in from outside this class; no getter swaps null
     * for an empty list.
     */
    private List<BookInfosBean> bookInfos;

    public long getOrderId() {
        return orderId;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getCallPointName() {
        return callPointName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public List<BookInfosBean> getBookInfos() {
        return bookInfos;
    }

    /**
     * One booking of the call: its number and who booked.
     */
    public static class BookInfosBean {

        private String bookNo;
        private String realName;

        public String getBookNo() {
            return bookNo;
        }

        public String getRealName() {
            return realName;
        }
    }
}
