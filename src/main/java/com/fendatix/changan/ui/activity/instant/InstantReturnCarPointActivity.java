/*
 * Shows a map of places where a car can be returned and lets the user pick one. initMap sets up
 * the map and this activity as its location source, initLocation asks for a single fix, and
 * loadCarPoint asks the presenter for the points of the id carried in the intent. The presenter's
 * callback, showDotsCarParkingInfo, turns each outlet with nonzero coordinates into a marker whose
 * object is an InstantCarMarkerBean. Tapping a marker, or coming back from the search with a
 * matching id, swaps in the large icon and opens one shared CarReturnInfoPopup. When
 * HolidayIconCache holds an icon, markers use that image, and updateMarkerIcon leaves them
 * unchanged.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.LatLonPoint;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.instant.DotsCarParkingPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.MarkerAnimations;
import com.fendatix.changan.ui.dialog.CarReturnInfoPopup;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.view.instant.DotsCarParkingView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.PreferenceUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class InstantReturnCarPointActivity extends DkBaseActivity<DotsCarParkingView, DotsCarParkingPresenter> implements LocationSource, AMap.OnMarkerClickListener, AMapLocationListener, DotsCarParkingView {

    public static final String MARKER_TYPE_UNIT = "MARKER_OUTLETS_UNIT";
    public static final String MARKER_TYPE_SOCIETY = "MARKER_OUTLETS_SOCIETY";
    @Bind(R.id.ctTitleView)
    CustomTitleView ctTitleView;
    @Bind(R.id.mapView)
    MapView mMapView;
    @Bind(R.id.imgLocation)
    ImageView imgLocation;
    @Bind(R.id.llinearSearchLocation)
    LinearLayout llinearSearchLocation;
    /**
     * 网点列表
     */
    private List<InstantOutLetsBean> outlets;
    /**
     * AMap amap;
     */
    private AMap aMap;
    /**
     * OnLocationChangedListener listener;
     */
    private OnLocationChangedListener locationListener;
    /**
     * 小蓝点
     */
    private Marker locationMarker;
    // 选中的marker
    Marker selectedMarker;
    // 声明定位参数对象
    private AMapLocationClientOption locationOption = null;
    // 声明定位客户端对象
    private AMapLocationClient locationClient = null;
    /**
     * markerOptions;
     */
    private MarkerOptions markerOptions;
    /**
     * animation;
     */
    private Animation markerAnimation;
    /**
     * List of marker which store all the outlets or park marker;
     */
    private List<Marker> outletMarkers;

    /**
     * Point returned by the search under request code 101; the camera is moved to it at zoom 14.
     */
    private LatLonPoint selectedPoint;
    //------------------------------------------------------------------------------------------------------------------
    boolean hasLocated = false;
    /**
     * Created lazily by getInfoDialog and reused for every marker, so callers replace its button
     * listener before each show.
     */
    private CarReturnInfoPopup infoDialog;
    /**
     * Tag written first into every outlet marker's title and passed first to InstantCarMarkerBean;
     * updateMarkerIcon picks an icon only when the entity's marker type equals it.
     */
    private String outletsMarkerTitle = "outLetsMarkerTitle";

    /**
     * Null and empty lists are treated alike, so callers skip both with one check.
     */
    private boolean isListNotEmpty(List<?> list) {
        return list != null && list.size() != 0;
    }

    /*
    *
    * 加载网点/停车场信息
    *
    * */
    final void loadCarPoint() {
        // Reads the id stored by newIntent; 0 is sent when the extra is missing.
        presenter.loadParkingDots(getIntent().getLongExtra("PklId", 0));
    }

    /**
     * 获取车辆信息（车辆在列表中）弹出框对象
     *
     * @return popup
     */
    final CarReturnInfoPopup getInfoDialog() {
        if (infoDialog == null) {
            infoDialog = new CarReturnInfoPopup(this);
        }
        // The dismiss listener is set again on every call, so each caller gets a new
        // ReturnCarPopupDismissListener bound to this activity.
        infoDialog.setOnDismissListener(new ReturnCarPopupDismissListener(this));
        return infoDialog;
    }

    /**
     * 初始化事件
     */
    private void initListeners() {
        ctTitleView.setLeftButtonIcon(R.mipmap.icon_newback, new InstantReturnCarPointBackListener(this));
        llinearSearchLocation.setOnClickListener(new InstantReturnCarPointAddressListener(this));
        imgLocation.setOnClickListener(new InstantReturnCarPointLocateListener(this));
    }

    /*
    *
    * init定位
    * */
    final void initLocation() {
        //初始化定位
        destroyLocation();
        // Any earlier client was destroyed just above, so repeated calls leave only one client
        // running.
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        // Asks for one fix only; onLocationChanged uses it to centre the map the first time.
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        // 60 * 3 * 1000 = 180000 ms, a three-minute network timeout.
        locationOption.setHttpTimeOut(60 * 3 * 1000);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 初始化地图设置
     */
    private void initMap() {
        // On a second call the old map content is cleared before the map is fetched again, which
        // removes markers added earlier.
        if (aMap == null) {
            aMap = mMapView.getMap(); //获取地图
        } else {
            aMap.clear();
            aMap = mMapView.getMap();
        }
        // With this activity as location source, the map calls activate and deactivate to start
        // and stop fixes.
        aMap.setLocationSource(this);//设置了定位的监听
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));//尺寸
        aMap.getUiSettings().setCompassEnabled(false);//设置默认指南针是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//显示缩放按钮
        aMap.getUiSettings().setRotateGesturesEnabled(false);//旋转手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 倾斜手势
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setOnMarkerClickListener(this);//marker了监听
        // Turning on the location layer makes the map call activate with its change listener.
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMapCustomEnable(true);
        aMap.setMinZoomLevel(5);
        // The custom style is read from a file under the app's storage path.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        // Last fix saved by onLocationChanged; when present, the map opens there before any new
        // fix arrives.
        LatLng userLatLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        if (userLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(userLatLng));
        }
        aMap.setOnMapLoadedListener(new InstantReturnCarPointMapLoadedListener(this));
        aMap.setOnMapClickListener(new InstantReturnCarPointMapClickListener(this));
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Clearing both fields lets initLocation and activate build a new client later.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * add
     *
     * @param outLetsBeanList
     */
    public void addOutletMarkers(List<InstantOutLetsBean> outLetsBeanList) {
        // A null or empty list adds nothing and leaves existing markers as they are.
        if (!isListNotEmpty(outLetsBeanList)) {
            return;
        }
        // The list is kept across calls, so markers from later loads are appended to it, not
        // replacing it.
        if (outletMarkers == null) {
            outletMarkers = new ArrayList<>();
        }
        for (InstantOutLetsBean outLetsBean : outLetsBeanList) {
            Marker marker = createOutletMarker(outLetsBean);
            // createOutletMarker returns null for outlets with a zero coordinate, and those are
            // skipped.
            if (marker != null) {
                outletMarkers.add(marker);
            }
        }
    }

    /**
     * 地图激活
     *
     * @param onLocationChangedListener onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored first; onLocationChanged ignores fixes while it is null.
        locationListener = onLocationChangedListener;
        // A client is built only when none exists, so one already started by initLocation keeps
        // serving this listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);//location接口
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度
            locationClient.setLocationOption(locationOption);//设置参数
            locationClient.startLocation();//启动
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // With the listener cleared, any fix that arrives later is dropped by onLocationChanged.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    /**
     * 本地没有图标或图标需要更换时下载网点图标.
     *
     * @param imageName      图片名称
     * @param outletsIconUrl 网点图标URL
     */
    public void loadOutletIconIfNeeded(String imageName, String outletsIconUrl) {
        // Downloads when the file is missing or the isChangeIcon flag is set; with the file
        // present and the flag false, nothing happens.
        if (!ImageFiles.hasIcon(imageName) || PreferenceUtils.getBoolean(this, "isChangeIcon", false)) {
            downloadOutletIcon(imageName, outletsIconUrl);
        }
    }

    /**
     * 下载网点图标
     *
     * @param imageName 图标名称
     * @param urlString icon url
     */
    public void downloadOutletIcon(String imageName, String urlString) {
        // Glide decodes the URL into a centre-cropped bitmap and hands it to
        // ReturnCarMarkerBitmapTarget along with the file name.
        Glide.with(this)
                .load(urlString)
                .asBitmap()
                .centerCrop()
                .into(new ReturnCarMarkerBitmapTarget(this, imageName));
    }

    @Override
    protected void init(Bundle savedState) {
        super.init(savedState);
        // The MapView must get onCreate before initMap calls getMap on it.
        mMapView.onCreate(savedState);//此方法必须重写
        // The map is set up before location starts, so aMap already exists when the first fix
        // calls animateCamera.
        initMap();
        initLocation();
        ctTitleView.setTitle("畅途租车");
        initListeners();
    }

    /**
     * 搜索地址后 地址显示聚焦位置
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data returns early and leaves the map unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 101) {
            //激点坐标地址
            selectedPoint = data.getParcelableExtra("poi");
            if (selectedPoint != null) {
                LatLng latLng = new LatLng(selectedPoint.getLatitude(), selectedPoint.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
            }
            // A PklId of 0 means no outlet was chosen, so only the camera moves.
            long pklId = data.getLongExtra("PklId", 0);
            if (pklId != 0 && outletMarkers != null) {
                for (Marker marker : outletMarkers) {
                    InstantCarMarkerBean object = (InstantCarMarkerBean) marker.getObject();
                    // Matches by pklId. The first match gets the large icon and the popup, is
                    // drawn above the other markers, and the loop stops. Each marker in this list
                    // got an InstantCarMarkerBean in createOutletMarker, so the cast above holds.
                    if (object.getPklId() == pklId) {
                        selectedMarker = marker;
                        updateMarkerIcon(object, selectedMarker, true);
                        showCarInfo(object);
                        selectedMarker.setToTop();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the activity's own teardown, then the location client is
        // destroyed.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        hasLocated = false;
        // Releases a client from initLocation or activate; deactivate may already have set it to
        // null.
        destroyLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationListener != null && aMapLocation != null) {
            // Error code 0 marks a good fix; failed fixes are neither saved nor shown.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                //save userLatLng
                PreferenceUtils.putObject(getRxContext(), "userLatLng", location);
                // Only the first good fix moves the camera and draws the location marker; later
                // fixes just update the saved position.
                if (!hasLocated) {
                    hasLocated = true;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
                    showLocationMarker(location);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers with no object, such as the current-location marker, are consumed without
        // action; returning true tells the map the click is handled.
        if (marker.getObject() == null) return true;
        selectedMarker = marker;
        final InstantCarMarkerBean entity = (InstantCarMarkerBean) marker.getObject();
        updateMarkerIcon(entity, selectedMarker, true);
        // The popup is shared, so its button listener is replaced for the tapped entity before it
        // is shown.
        getInfoDialog().setShowButtonListener(new ReturnCarMarkerClickListener(this, entity));
        getInfoDialog().showForMarker(getWindow().getDecorView(), (InstantCarMarkerBean) selectedMarker.getObject());
        return true;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The MapView must receive each lifecycle call from the activity.
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // With a holiday icon cached, refreshes the local retoutlets.png when it is missing or
        // flagged for change.
        if (HolidayIconCache.getInstance().getIcon() != null)
            loadOutletIconIfNeeded("retoutlets.png", HolidayIconCache.getInstance().getIcon().getRetOutlets());
    }

    /**
     * @param outletId .
     * @return @link InstantReturnCarPointActivity .
     */
    public static Intent newIntent(long outletId) {
        // Uses the global context, so callers need no activity; loadCarPoint reads the id back.
        Intent intent = new Intent(GlobalContext.getInstance(), InstantReturnCarPointActivity.class);
        intent.putExtra("PklId", outletId);
        return intent;
    }

    @Override
    protected DotsCarParkingPresenter createPresenter() {
        return new DotsCarParkingPresenter();
    }

    /**
     * 显示当前位置标记
     */
    private void showLocationMarker(LatLng location) {
        // The previous marker is removed, so at most one location marker is shown.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // Anchor (0.5, 1) puts the bottom centre of the icon on the position.
        locationMarker = aMap.addMarker(
                new MarkerOptions()
                        .anchor(0.5f, 1)
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_curent_location)));
    }

    @Override
    public void showDotsCarParkingInfo(InstantDotsCarParkingBean dotsCarParking) {
        // A null result adds nothing.
        if (dotsCarParking == null) return;
        // createOutletMarker reuses this one options object for every marker, setting position and
        // icon each time, so it must exist before addOutletMarkers runs.
        if (markerOptions == null)
            markerOptions = new MarkerOptions();
        addOutletMarkers(dotsCarParking.getOutlets());
    }

    /**
     * @param outLetsBean outLetsBean.
     */
    private Marker createOutletMarker(@NonNull InstantOutLetsBean outLetsBean) {
        Marker marker = null;
        double lng = outLetsBean.getLon();
        double lat = outLetsBean.getLat();
        // An exact zero in either coordinate counts as missing, and null is returned.
        if (lng != 0d && lat != 0d) {
            LatLng carLatLng = new LatLng(lat, lng);
            markerOptions.position(carLatLng);
            StringBuilder stringBuilder = new StringBuilder();
            // Fields are joined with commas in the fixed order numbered at each line.
            stringBuilder.append(outletsMarkerTitle).append(",")//0
                    .append(outLetsBean.getLat()).append(",")//1
                    .append(outLetsBean.getLon()).append(",")//2
                    .append(outLetsBean.getDiscountType()).append(",")//3
                    .append(outLetsBean.getDiscountMessage()).append(",")//4
                    .append(outLetsBean.getPklId()).append(",")//5
                    .append(outLetsBean.getName()).append(",")//6
                    .append(outLetsBean.getSpace());//7
            // The icon is drawn from an inflated layout, and the car-count text is hidden for
            // return points.
            View markerView = LayoutInflater.from(this).inflate(R.layout.icon_map_marker_outlet_society_normal, null);
            AppCompatImageView imgOutletIcon = (AppCompatImageView) markerView.findViewById(R.id.imgLetIconForSociety);
            TextView txtSocietyCarAmount = (TextView) markerView.findViewById(R.id.txtSocietyCarAmount);
            txtSocietyCarAmount.setVisibility(View.GONE);
            // A cached holiday icon overrides every type-based icon.
            if (HolidayIconCache.getInstance().getIcon() != null) {
                loadImage("retoutlets.png", HolidayIconCache.getInstance().getIcon().getRetOutlets(), imgOutletIcon);
            } else {
                // For type 0 and type 1, a return fee wins, then discount type 2, then parking
                // compensation 1, else the plain icon. For example, fee 0 with discount type 2
                // gives the discount icon. Other types set no image here.
                if (outLetsBean.getType() == 0) {//归属小区
                    if (outLetsBean.getReturnCarFee() > 0) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_fee_normal);
                    } else {
                        if (outLetsBean.getDiscountType() == 2) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        } else if (outLetsBean.getParkingCompensation() == 1) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_compensation_normal);
                        } else {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_normal);
                        }
                    }
                } else if (outLetsBean.getType() == 1) {
                    if (outLetsBean.getReturnCarFee() > 0) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_fee_normal);
                    } else {//网点
                        if (outLetsBean.getDiscountType() == 2) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        } else if (outLetsBean.getParkingCompensation() == 1) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_compensation_normal);
                        } else {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal);
                        }
                    }
                }
            }
            // An empty name or space is replaced by a single space before it goes into the bean.
            InstantCarMarkerBean carInfoEntity =
                    new InstantCarMarkerBean(outletsMarkerTitle, lat, lng, 0, outLetsBean.getPklId(), TextUtils.isEmpty(outLetsBean.getName()) ? " " : outLetsBean.getName(),
                            TextUtils.isEmpty(outLetsBean.getSpace()) ? " " : outLetsBean.getSpace(), outLetsBean.getIsOnline(), outLetsBean.getDiscountType(),
                            outLetsBean.getDiscountMessage());
            carInfoEntity.setType(outLetsBean.getType());

            carInfoEntity.setParkingCompensation(outLetsBean.getParkingCompensation());
            carInfoEntity.setParkingNum(outLetsBean.getParkingNum());
            carInfoEntity.setReturnCarFee(outLetsBean.getReturnCarFee());
            // fromView turns the view into a bitmap at this point, so the image must be chosen
            // before this line.
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
            marker = aMap.addMarker(markerOptions);
            marker.setTitle(stringBuilder.toString());
            marker.setObject(carInfoEntity);
            marker.setInfoWindowEnable(true);
        }
        return marker;
    }

    /**
     * 开始执行marker的动画.
     *
     * @param marker marker
     */
    private void startMarkerAnimation(@NonNull Marker marker) {
        if (marker != null) {
            if (markerAnimation == null) {
                // Built once and reused for every animated marker.
                markerAnimation = MarkerAnimations.scaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 300, new LinearInterpolator());
            }
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        }
    }

    /**
     * Unlike onMarkerClick, the button listener here is ReturnCarParkDetailClickListener. The
     * popup shows selectedMarker's object, so selectedMarker must be set first, as
     * onActivityResult does.
     */
    public void showCarInfo(InstantCarMarkerBean entity) {
        getInfoDialog().setShowButtonListener(new ReturnCarParkDetailClickListener(this, entity));
        getInfoDialog().showForMarker(getWindow().getDecorView(), (InstantCarMarkerBean) selectedMarker.getObject());
    }

    /**
     * 更新marker图标
     *
     * @param marker         marker
     * @param isDetailLayout if is true use the big icons, otherwise use the normal icons.
     */
    void updateMarkerIcon(InstantCarMarkerBean entity, Marker marker, boolean isDetailLayout) {
        // With a holiday icon cached, the marker keeps its downloaded image and nothing changes.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            return;
        }
        if (entity == null || TextUtils.isEmpty(entity.getMarkerType())) return;
        String markerType = entity.getMarkerType();
        View iconView = LayoutInflater.from(this).inflate(R.layout.icon_map_marker_outlet_society_normal_big, null);
        AppCompatImageView imgOutletIcon = (AppCompatImageView) iconView.findViewById(R.id.imgLetIconForSociety);
        TextView txtSocietyCarAmount = (TextView) iconView.findViewById(R.id.txtSocietyCarAmount);
        txtSocietyCarAmount.setVisibility(View.GONE);
        // Only outlet markers get an image chosen; other marker types still get the big layout
        // with no image set here.
        if (markerType.equals(outletsMarkerTitle)) {
            //type:0 小区 type:1 网点
            txtSocietyCarAmount.setVisibility(View.GONE);
            // true picks the _big resources; false picks the normal ones. Type 0 checks the return
            // fee first, then coin type 2, then compensation 1. Type 1 has no fee check.
            if (isDetailLayout) {
                if (entity.getType() == 0) {
                    if (entity.getReturnCarFee() > 0) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_fee_normal_big);
                    } else {
                        if (entity.getCoinType() == 2) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_car_discount_big);
                        } else if (entity.getParkingCompensation() == 1) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_compensation_big);
                        } else {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_big);
                        }
                    }
                } else if (entity.getType() == 1) {
                    if (entity.getCoinType() == 2) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_car_discount_big);
                    } else if (entity.getParkingCompensation() == 1) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_compensation_big);
                    } else {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_big);
                    }
                }
            } else {
                if (entity.getType() == 0) {
                    if (entity.getReturnCarFee() > 0) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_fee_normal);
                    } else {
                        if (entity.getCoinType() == 2) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        } else if (entity.getParkingCompensation() == 1) {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_compensation_normal);
                        } else {
                            imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_society_normal);
                        }
                    }
                } else if (entity.getType() == 1) {
                    if (entity.getCoinType() == 2) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    } else if (entity.getParkingCompensation() == 1) {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_compensation_normal);
                    } else {
                        imgOutletIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal);
                    }
                }
            }
        }
        // The marker's icon is always rebuilt from the view, replacing its current image.
        marker.setIcon(BitmapDescriptorFactory.fromView(iconView));
    }

    public void loadImage(String imageName, String imageUrl, ImageView imgView) {
        // With no local file, Glide loads the URL straight into the view; otherwise the stored
        // bitmap is used.
        if (!ImageFiles.hasIcon(imageName)) {
            Glide.with(getViewContext())
                    .load(imageUrl)
                    .into(imgView);
        } else {
            Bitmap bitmap = ImageFiles.loadIcon(imageName);
            imgView.setImageBitmap(bitmap);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_return_car_point;
    }
}
