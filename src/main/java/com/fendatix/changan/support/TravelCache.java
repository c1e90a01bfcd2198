/*
 * Keeps three kinds of data in a named ACache: unit order lists, home tips and the instant order
 * detail. Each sits under its own key as a Gson JSON string with a lifetime of 259200 seconds.
 * Each put stores non-empty input, removes the key for null or empty input, and logs any exception
 * instead of throwing it. Each get reads the entry back through org.json, turns it into a string
 * again and lets Gson rebuild the typed object, returning null on failure.
 */
package com.fendatix.changan.support;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.UnitOrderBean;
import com.fendatix.common.cache.ACache;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelCache {

    /**
     * This is the name of the ACache store. Every accessor reaches it through getCache, using the
     * application context from GlobalContext.
     */
    private static String cacheName = "TRAVL_cache";
    private static String unitOrdersKey = "UnitOrdersListResultBean";
    private static String instantOrderKey = "usingInstantOrderResultBean";
    private static String homeTipKey = "homeInstantTip";


    public static ACache getCache() {
        return ACache.get(GlobalContext.getInstance(), cacheName);
    }

    public static void putUnitOrders(List<UnitOrderBean> unitOrderBeans) {
        try {
            // A null or empty list removes the key rather than storing [], so an empty list is
            // never written.
            if (null != unitOrderBeans && unitOrderBeans.size() > 0) {
                // 3 days in seconds
                TravelCache.getCache().put(unitOrdersKey, new Gson().toJson(unitOrderBeans), 259200);
            } else {
                TravelCache.getCache().remove(unitOrdersKey);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public static InstantOrderDetailBean getInstantOrderDetail() {
        try {
            JSONObject jsonObject = TravelCache.getCache().getAsJSONObject(instantOrderKey);
            // Any exception while reading or parsing, including JSON that does not fit the bean,
            // ends in the catch. The method then returns null, so callers must handle null.
            return new Gson().fromJson(jsonObject.toString(), new InstantOrderDetailType().getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static List<UnitOrderBean> getUnitOrders() {
        try {
            JSONArray jsonArray = TravelCache.getCache().getAsJSONArray(unitOrdersKey);
            // UnitOrderListType gives Gson the type List<UnitOrderBean>; a raw List.class would
            // yield untyped maps instead of beans.
            return new Gson().fromJson(jsonArray.toString(), new UnitOrderListType().getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void putHomeTips(List<HomeTipBean> homeTipBeans) {
        try {
            if (null != homeTipBeans && homeTipBeans.size() > 0) {
                TravelCache.getCache().put(homeTipKey, new Gson().toJson(homeTipBeans), 259200);
            } else {
                TravelCache.getCache().remove(homeTipKey);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public static List<HomeTipBean> getHomeTips() {
        try {
            JSONArray jsonArray = TravelCache.getCache().getAsJSONArray(homeTipKey);
            return new Gson().fromJson(jsonArray.toString(), new HomeTipListType().getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void putInstantOrderDetail(InstantOrderDetailBean instantOrderDetailBean) {
        try {
            if (null != instantOrderDetailBean) {
                TravelCache.getCache().put(instantOrderKey, new Gson().toJson(instantOrderDetailBean), 259200);
            } else {
                TravelCache.getCache().remove(instantOrderKey);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


}
