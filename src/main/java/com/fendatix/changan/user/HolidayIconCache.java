/*
 * Stores a holiday icon description as JSON in preferences under one key, through a lazily created
 * singleton bound to the application context. The constructor restores the stored JSON into a
 * field. saveIcon updates both that field and the preference, and clear removes both. getIconJson
 * returns the raw stored string, while getIcon parses the preference again on each call instead of
 * reading the field.
 */
package com.fendatix.changan.user;

import android.content.Context;
import android.support.annotation.NonNull;

import com.fendatix.changan.bean.HolidayIconBean;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.java.GsonHolder;
import com.fendatix.common.utils.java.PreferenceUtils;

public class HolidayIconCache {
    private static HolidayIconCache instance;

    public static HolidayIconCache getInstance() {
        if (instance == null) {
            synchronized (HolidayIconCache.class) {
                if (instance == null) {
                    instance = new HolidayIconCache(ContextHolder.get());
                }
            }
        }

        return instance;
    }

    private Context appContext;
    private HolidayIconBean holidayIcon;


    private static final String ICON_KEY = "_key_get_icon";


    private HolidayIconCache(Context context) {
        this.appContext = context.getApplicationContext();
        String json = PreferenceUtils.getString(context, ICON_KEY);
        // parseJson swallows any parse exception, so bad stored JSON leaves holidayIcon null
        // instead of failing construction.
        this.holidayIcon = parseJson(json, HolidayIconBean.class);
    }


    private static <T> T parseJson(String json, Class<T> classOfT) {
        try {
            return GsonHolder.get().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public String getIconJson() {
        // The default is null, so the caller gets null when nothing is saved or after clear.
        return PreferenceUtils.getString(appContext, ICON_KEY, null);
    }

    public void clear() {
        this.holidayIcon = null;
        PreferenceUtils.remove(appContext, ICON_KEY);
    }

    public HolidayIconBean getIcon() {
        String result = PreferenceUtils.getString(appContext,ICON_KEY);
       // Unlike the constructor, this call has no try. A Gson parse exception on malformed stored
       // JSON reaches the caller.
       return GsonHolder.get().fromJson(result,HolidayIconBean.class);

    }


    public void saveIcon(@NonNull HolidayIconBean pulses) {
        this.holidayIcon = pulses;
        PreferenceUtils.putString(appContext, ICON_KEY, GsonHolder.get().toJson(pulses));
    }



}
