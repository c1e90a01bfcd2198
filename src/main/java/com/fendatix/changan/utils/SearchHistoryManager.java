/*
 * Keeps two most-recent-first search histories, places (PoiSearchItem) and outlets
 * (OutletSearchItem), in memory and mirrors them to ACache as Gson JSON. Both lists load once,
 * when the singleton is first built, dropping entries that lack an id or name or valid
 * coordinates. The add methods put new items at the front, skip duplicates, cap each list at ten
 * and queue a save on a background thread. Callers receive the live lists, so anything they change
 * is also what the next save writes.
 */
package com.fendatix.changan.utils;

import android.text.TextUtils;

import com.fendatix.changan.bean.OutletSearchItem;
import com.fendatix.changan.bean.PoiSearchItem;
import com.fendatix.common.cache.ACache;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.java.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 搜索历史记录管理类
 */

public class SearchHistoryManager {

    private static final String POI_HISTORY_KEY = "_key_search_history";
    private static final String OUTLET_HISTORY_KEY = "_key_search_outlets_history";

    private static final int MAX_HISTORY_SIZE = 10;

    /**
     * A single thread runs saves one at a time, in the order they were queued.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    private Gson gson = new Gson();
    private ArrayList<PoiSearchItem> poiHistory;

    private ArrayList<OutletSearchItem> outletHistory;

    private static SearchHistoryManager instance;

    public static SearchHistoryManager getInstance() {
        synchronized (SearchHistoryManager.class) {
            if (instance == null) {
                synchronized (SearchHistoryManager.class) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loading runs on the caller's thread during the first getInstance call.
     */
    private SearchHistoryManager() {
        poiHistory = loadPoiHistory();
        outletHistory = loadOutletHistory();
    }

    private ArrayList<PoiSearchItem> loadPoiHistory() {
        String json = ACache.get(ContextHolder.get()).getAsString(POI_HISTORY_KEY);
        ArrayList<PoiSearchItem> tmpPoiHistory = null;
        try {
            // Malformed JSON falls back to an empty list; stored items lacking a poiId or a
            // LatLonPoint are then filtered out.
            tmpPoiHistory = gson.fromJson(json, new TypeToken<ArrayList<PoiSearchItem>>() {
            }.getType());
        } catch (Exception e) {
            tmpPoiHistory = new ArrayList<>();
        }
        return CollectionUtils.filter(tmpPoiHistory, poiSearchItem -> !TextUtils.isEmpty(poiSearchItem.getPoiId()) && poiSearchItem.getLatLonPoint() != null);
    }

    private ArrayList<OutletSearchItem> loadOutletHistory() {
        String json = ACache.get(ContextHolder.get()).getAsString(OUTLET_HISTORY_KEY);
        ArrayList<OutletSearchItem> tmpOutletHistory = null;
        try {
            tmpOutletHistory = gson.fromJson(json, new TypeToken<ArrayList<OutletSearchItem>>() {
            }.getType());
        } catch (Exception e) {
            tmpOutletHistory = new ArrayList<>();
        }
        // Outlets need a name and strictly positive latitude and longitude, so a stored point with
        // a zero or negative coordinate is dropped.
        return CollectionUtils.filter(tmpOutletHistory, outletSearchItem -> !TextUtils.isEmpty(outletSearchItem.getOutlet()) && outletSearchItem.getLatitude() > 0 && outletSearchItem.getLongitude() > 0);
    }

    public boolean containsPoi(PoiSearchItem poi) {
        return CollectionUtils.find(getPoiHistory(), item -> TextUtils.equals(poi.getPoiId(), item.getPoiId())) != null;
    }

    /**
     * A null list is replaced with an empty one, so the getters never return null.
     */
    public ArrayList<OutletSearchItem> getOutletHistory() {
        if (outletHistory == null) {
            outletHistory = new ArrayList<>();
        }
        return outletHistory;
    }

    public ArrayList<PoiSearchItem> getPoiHistory() {
        if (poiHistory == null) {
            poiHistory = new ArrayList<>();
        }
        return poiHistory;
    }

    private void persistHistory(String key, List<?> searchItems) {
        // The JSON is produced on the executor thread, so it reflects the list when the task runs,
        // not when it was queued; errors are reported to Bugly instead of thrown.
        executor.execute(() -> {
            try {
                ACache.get(ContextHolder.get()).put(key, gson.toJson(searchItems));
                ACache.get(ContextHolder.get()).put(OUTLET_HISTORY_KEY, gson.toJson(getOutletHistory()));
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        });
    }

    /**
     * Outlets come before places in the combined list.
     */
    public ArrayList<Object> getCombinedHistory() {
        ArrayList<Object> result = new ArrayList<>();
        result.addAll(getOutletHistory());
        result.addAll(getPoiHistory());
        return result;
    }

    public void addPoiHistory(PoiSearchItem newItem) {
        if (newItem == null) {
            return;
        }
        // An item whose poiId is already present is ignored and the existing entry keeps its
        // position. Otherwise the item goes to the front, and an eleventh entry pushes the oldest
        // one off the end.
        if (CollectionUtils.find(getPoiHistory(), item -> TextUtils.equals(newItem.getPoiId(), item.getPoiId())) == null) {
            getPoiHistory().add(0, newItem);
            if (getPoiHistory().size() > MAX_HISTORY_SIZE) {
                getPoiHistory().remove(getPoiHistory().size() - 1);
            }
            persistHistory(POI_HISTORY_KEY, getPoiHistory());
        }
    }

    public void addOutletHistory(OutletSearchItem outletSearchItem) {
        if (outletSearchItem == null) {
            return;
        }
        // Duplicates are matched by parkId; as with places, a duplicate is ignored and the
        // existing entry keeps its position.
        if (CollectionUtils.find(getOutletHistory(), item -> item.getParkId() == outletSearchItem.getParkId()) == null) {
            getOutletHistory().add(0, outletSearchItem);
            if (getOutletHistory().size() > MAX_HISTORY_SIZE) {
                getOutletHistory().remove(getOutletHistory().size() - 1);
            }
            persistHistory(OUTLET_HISTORY_KEY, getOutletHistory());
        }
    }
}
