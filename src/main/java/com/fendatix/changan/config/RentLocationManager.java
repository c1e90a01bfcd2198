/*
 * Keeps the app-wide current rent host, the last map coordinate, and the city data loaded for that
 * host, and notifies weakly held listeners when the host changes. Map screens pass a coordinate
 * and a zoom change to refreshCity or updateCityFromLocation. After a 300 ms delay the coordinate
 * is reverse-geocoded to a city name; if the city or the zoom bucket changed, the host API is
 * queried with a blocking call and host and cityInfo are replaced. setHost switches the host
 * directly, and loadCityInfo reloads cityInfo for the current host name.
 */
package com.fendatix.changan.config;

import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiException;
import com.fendatix.changan.error.ErrorMessages;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.java.CollectionUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RentLocationManager implements AMapLocationListener {
    /**
     * Zoom buckets returned by getZoomLevel; refresh decisions compare buckets, not raw zoom
     * values.
     */
    public static final int ZOOM_NEAR = 5;
    public static final int ZOOM_MID = 11;
    public static final int ZOOM_FAR_MID = 13;
    public static final int ZOOM_FAR = 14;
    public static final int ZOOM_WIDE = 17;

    /**
     * Created as soon as the class loads, and the constructor calls ContextHolder.get(), so the
     * context holder must be ready before first use.
     */
    private static RentLocationManager instance = new RentLocationManager();
    /**
     * Last coordinate passed in through setHost, refreshCity or updateCityFromLocation; null until
     * one of them runs.
     */
    private LatLng location;
    /**
     * Null until assigned; getHost substitutes LongOrShortHostBean.DEFAULT.
     */
    private LongOrShortHostBean host;
    private LongShortRentCityBean cityInfo;
    private GeocodeSearch geocoder;
    private AMapLocationClient locationClient;
    /**
     * Weak references keep registration from holding a listener alive; cleared references are
     * pruned during notification.
     */
    private List<WeakReference<HostChangeListener>> listeners = new ArrayList<>();

    private RentLocationManager() {
        locationClient = new AMapLocationClient(ContextHolder.get());
        locationClient.setLocationListener(this);
    }

    public static RentLocationManager getInstance() {
        return instance;
    }

    /**
     * 城市发生变化时更新host并通知监听者
     */
    public void setHost(LongOrShortHostBean host) {
        // Ignores null and any host whose short name equals the current one, so selecting the same
        // city again neither moves location nor notifies. Listeners run synchronously on the
        // caller's thread.
        if(host != null && !TextUtils.equals(host.getShName(), getHostName())) {
            this.location = new LatLng(host.getLat(), host.getLon());

            LongOrShortHostBean oldHost = this.host;
            this.host = host;
            notifyHostChanged(oldHost, this.host);
        }
    }

    /**
     * 返回当前坐标，未设置时使用host的坐标
     */
    public LatLng getLocation() {
        // Without a stored coordinate, returns the host's coordinates, or DEFAULT's when no host
        // is set.
        return location == null ? new LatLng(getHost().getLat(), getHost().getLon()) : location;
    }

    /**
     * Unlike getLocation, this can return null.
     */
    public LatLng getCachedLocation(){
        return location;
    }

    public LongOrShortHostBean getHost() {
        return host == null ? LongOrShortHostBean.DEFAULT : host;
    }

    public String getHostName() {
        return getHost() == null ? "" : getHost().getShName();
    }

    public AMapLocation fetchLastLocation() {
        return locationClient.getLastKnownLocation();
    }

    public LongShortRentCityBean getCityInfo() {
        return cityInfo;
    }

    /**
     * 用于将经纬度转化为地址，首次使用时创建
     */
    public GeocodeSearch getGeocodeSearch() {
        // Created on the first call and then reused by both city refresh paths.
        if (geocoder == null) {
            geocoder = new GeocodeSearch(ContextHolder.get());
        }
        return geocoder;
    }

    public void removeListener(HostChangeListener listener) {
        // Listeners are matched by identity, and only the first matching reference is removed.
        WeakReference<HostChangeListener> weakRef = CollectionUtils.find(listeners, ref->ref.get()==listener);
        if (weakRef != null) {
            listeners.remove(weakRef);
        }
    }

    public void addListener(HostChangeListener listener) {
        // Registering the same object twice is ignored.
        if (CollectionUtils.find(listeners, ref->ref.get()==listener) == null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * True when the caller already wants a refresh or the zoom bucket changes. For example, 11 to
     * 12.5 stays ZOOM_MID and gives false, while 12 to 14 moves from ZOOM_MID to ZOOM_FAR and
     * gives true.
     */
    public boolean shouldRefresh(boolean shouldRefresh, float oldZoom, float newZoom){
        if(shouldRefresh){
            return true;
        }else {
            return getZoomLevel(oldZoom)!=getZoomLevel(newZoom);
        }
    }

    /**根据经纬度刷新当前城市
     *
     * @param location 当前经纬度
     * @param oldZoom 刷新前的地图显示等级
     * @param newZoom 刷新后的地图显示等级
     * @param subscriber 刷新结果
     * */
    @SuppressWarnings("CheckResult")
    public void refreshCity(LatLng location, float oldZoom, float newZoom,
                            Action1<Boolean> subscriber){
        // Stored before the delayed work starts, so getLocation returns the new coordinate at
        // once.
        this.location = location;
        // delay without a scheduler argument continues on RxJava's computation scheduler, so the
        // blocking geocode and host request below do not run on the caller's thread.
        Observable.just(location)
                .delay(300, TimeUnit.MILLISECONDS)
                .map((latLng) -> {
                    //将坐标转为地址
                    String cityName = "";
                    // If geocoding fails, cityName stays empty; that differs from any non-empty
                    // host name and so triggers a host request.
                    try {
                        RegeocodeAddress address = getGeocodeSearch().
                                getFromLocation(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 0, ""));
                        cityName = address.getCity();
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }

                    //地址发生改变需要重新请求host
                    if (0f == oldZoom
                            || !TextUtils.equals(cityName, getHostName())
                            || getZoomLevel(oldZoom)!=getZoomLevel(newZoom)){
                        // Reached on first load (oldZoom 0), when the city differs from the
                        // current host name, or when the zoom bucket changes.
                        Map<String,Object> tempMap = new HashMap<String, Object>();
                        tempMap.put("cityName", cityName);
                        BaseResult<LongShortRentCityBean> result = null;
                        // Request errors are only logged; a null or unsuccessful result falls
                        // through to false and leaves host and cityInfo unchanged.
                        try {
                            result = ManagerFactory.getFactory()
                                    .getManager(CarShareApi.class)
                                    .getHost(tempMap)
                                    .toBlocking()
                                    .first();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (result != null && result.getSuccess()) {
                            cityInfo = result.getData();

                            // host is assigned directly rather than through setHost, so location
                            // stays at the geocoded coordinate.
                            LongOrShortHostBean oldHost = host;
                            host = cityInfo.getMy();

                            //跨city的waring事件，可以广播
                            if (0f == oldZoom
                                    || !TextUtils.equals(cityName, oldHost!=null?oldHost.getShName():getHostName())){
                                // Listeners are notified on the main thread, and the subscriber
                                // gets true, only on first load or a city change. A refresh caused
                                // only by zoom updates host and cityInfo without notifying and
                                // emits false.
                                Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                        .subscribe((value) ->
                                                notifyHostChanged(oldHost, host));
                                return true;
                            }
                        }
                    }
                    return false;
                })
                .compose(new ResponseTransformer())
                .subscribe(subscriber);


    }

    /**
     * 根据经纬度定位城市,并更新Host
     */
    @SuppressWarnings("unchecked")
    public void updateCityFromLocation(LatLng location, float oldZoom, float newZoom) {
        // Stored immediately, before the delayed lookup.
        this.location = location;

        Observable.just(location)
            .delay(300, TimeUnit.MILLISECONDS)
            .map(latLng -> {
                // Unlike refreshCity, a geocoding failure is rethrown here and ends in the error
                // toast.
                try {
                    return getGeocodeSearch().getFromLocation(
                        new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 0, ""));
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
            })
            .filter(address -> shouldRefresh(!TextUtils.equals(address.getCity(), getHostName()),
                oldZoom, newZoom))
            .map(address -> {
                // Reached only when shouldRefresh passes, meaning the city differs from the host
                // name or the zoom bucket changed; unlike refreshCity, a zero oldZoom does not
                // force a request.
                Map<String,Object> param = new HashMap<String, Object>();
                param.put("cityName", address.getCity());
                BaseResult<LongShortRentCityBean> result = ManagerFactory
                        .getFactory()
                        .getManager(CarShareApi.class)
                        .getHost(param)
                        .toBlocking()
                        .first();
                // This is a blocking request; an unsuccessful result becomes ApiException and is
                // shown as a toast.
                if (!result.getSuccess()) {
                    throw new ApiException(result);
                }
                return result.getData();
            })
            .compose(new ResponseTransformer<>())
            .subscribe(city -> {
                // Replaces cityInfo and host and always notifies, even when the returned host has
                // the same name as the old one.
                cityInfo = city;

                LongOrShortHostBean oldHost = host;
                host = city.getMy();
                notifyHostChanged(oldHost, host);
            }, e -> {
                Toast.makeText(ContextHolder.get(), ErrorMessages.getErrorMessage(e), Toast.LENGTH_SHORT).show();
            });
    }

    /**
     * 根据已有host加载此Host下的租车信息
     */
    @SuppressWarnings("unchecked")
    public void loadCityInfo() {
        // Queries by the current host name, which is DEFAULT's name when no host has been set.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("cityName", getHostName());
        ManagerFactory.getFactory()
                .getManager(CarShareApi.class)
                .getHost(param)
                .compose(new ResponseTransformer<>())
                .subscribe(result -> {
                    // The exception thrown here in onNext reaches the error callback, which shows
                    // the toast; cityInfo is left unchanged.
                    if (!result.getSuccess()) {
                        throw new ApiException(result);
                    }
                    cityInfo = result.getData();
                }, e -> {
            Toast.makeText(ContextHolder.get(), ErrorMessages.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        });
    }

    private void notifyHostChanged(LongOrShortHostBean oldHost, LongOrShortHostBean newHost) {
        // Cleared references are removed as they are met. A listener must not call addListener or
        // removeListener from onHostChanged, because this loop iterates the same list.
        for (Iterator<WeakReference<HostChangeListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            WeakReference<HostChangeListener> ref = iterator.next();
            HostChangeListener listener = ref.get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onHostChanged(oldHost, newHost);
            }
        }
    }

    /**
     * 根据给定的缩放等级返回定位等级
     **/
    public int getZoomLevel(float zoomLevel) {
        // For example, 10 gives ZOOM_NEAR, 12.5 gives ZOOM_MID, and 13 or more gives ZOOM_FAR.
        if (zoomLevel <= 10) {
            return ZOOM_NEAR;
        } else if (zoomLevel > 10 && zoomLevel < 13) {
            return ZOOM_MID;
        } else {
            return ZOOM_FAR;
        }
    }

}
