/*
 * Lets the user pick a pick-up or return point by panning an AMap map under a marker pinned to the
 * screen center, then returns that point, its address and the ids of every service area containing
 * it. showArbitraryPkList draws the areas as polygons and keeps each polygon mapped to its bean;
 * requestRegeocodeAt asks the presenter for areas 500 ms after it is called. A successful
 * reverse-geocode result stores regeocodeLatLng and regeocodeAddress, which sureThisAddress later
 * tests against the stored polygons. The MapView has to be driven through the activity's onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy calls.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.instant.ArbitraryPKPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.view.instant.ArbitraryPkListView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.CollectionUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 取(送)车地址选择，自由取（还）车
 * <p>
 * <dl><dt>文件名:</dt><dd>LocationPickerActivity.java</dd></dl>
 */
public class LocationPickerActivity extends DkBaseActivity<ArbitraryPkListView, ArbitraryPKPresenter> implements ArbitraryPkListView, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

  /**
   * The first two keys are read from the launch intent in init; the next three name the result
   * extras written by sureThisAddress.
   */
  public static final String INIT_LOCATION_KEY = "in_init_location";
  public static final String TAKE_PARKING_LOT_ID_KEY = "in_take_parking_lot_id";
  public static final String ADDRESS_KEY = "extra_address";
  public static final String COORD_KEY = "extra_coord";
  public static final String PARKING_LOT_IDS_KEY = "extra_parking_lot_ids";
  /**
   * Matched in onActivityResult to recognise the address search screen's reply.
   */
  private static final int REQUEST_CODE_SEARCH = 101;


  @Bind(R.id.titleBar)
  CustomTitleView mTitle;
  @Bind(R.id.mapView)
  MapView mapView;
  /**
   * 上一次的定位
   */
  LatLng lastLocation;
  /**
   * Created in initGeocodeSearch with this activity as listener, so reverse-geocode replies arrive
   * in onRegeocodeSearched.
   */
  GeocodeSearch geocodeSearch;
  @Bind(R.id.tvAddressType)
  TextView tvAddressType;
  @Bind(R.id.tvGoHomeTakeCarAddress)
  TextView tvGoHomeTakeCarAddress;
  /**
   * Taken once from mapView in initMap; every overlay goes through it, so initMap must run before
   * any polygon is drawn.
   */
  private AMap aMap;
  /**
   * Added only after the map has loaded and stays null until then, which animateMarkerBounce
   * checks for.
   */
  private Marker centerMarker;
  /**
   * Outline passed in the launch intent; it is drawn once and never put into areaPolygonBeans, so
   * it neither counts in sureThisAddress nor gets removed by showArbitraryPkList.
   */
  private List<LatLng> polygonPoints;
  /**
   * 0 when the launch intent has no such extra; forwarded unchanged to the presenter on every area
   * refresh.
   */
  private long takeParkingLotId;
  /**
   * Set only by a successful reverse-geocode; it is both the point tested against the areas and
   * the coordinate returned to the caller.
   */
  private LatLng regeocodeLatLng;
  private String regeocodeAddress;
  private String cachedAddress;
  public AMapLocationClientOption locationOption = null;
  public AMapLocationClient locationClient;
  boolean isLocating = false;
  /**
   * Package-private so other classes of this package can reach them: lastTouchTime holds the
   * wall-clock time of the latest finger-down on the map, and shouldMoveCamera is cleared by
   * moveCameraToInitLocation.
   */
  long lastTouchTime;
  boolean shouldMoveCamera = true;
  float zoomLevel;
  /**
   * Null when the launch intent lacks "latLonBeanArrayList", in which case no outline is drawn.
   */
  private ArrayList<LatLonBean> latLonBeans;

  /**
   * The intent built here carries no outline list; a null initLocation makes init request a
   * one-time location fix instead.
   */
  public static Intent createIntent(Context context, LatLng initLocation, long takeParkingLotId) {
    Intent intent = new Intent(context, LocationPickerActivity.class);
    intent.putExtra(INIT_LOCATION_KEY, initLocation);
    intent.putExtra(TAKE_PARKING_LOT_ID_KEY, takeParkingLotId);
    return intent;
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_location_picker;
  }

  @Override
  public void onGeocodeSearched(GeocodeResult result, int rCode) {

  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // createIntent never sets this extra, so callers who want the outline must add the list
    // themselves.
    latLonBeans = getIntent().getParcelableArrayListExtra("latLonBeanArrayList");
    mTitle.setTitle(R.string.relay_car_title_pick_return_location);
    mTitle.setLeftButton(R.mipmap.icon_newback, (CustomTitleView.CustomTitleLeftClickListener) view -> finish());
    mTitle.setViewLineTitleBottomVisibility(View.GONE);
    // mapView.onCreate must precede initMap, which reads the map from it, and initMap must precede
    // initPolygonArea, which draws through aMap.
    mapView.onCreate(savedInstanceState);
    initMap();
    initGeocodeSearch();
    initPolygonArea();

    // With a starting position the camera jumps there at zoom 15 and no fix is requested;
    // otherwise a single-shot location fix decides the start.
    LatLng initPosition = getIntent().getParcelableExtra(INIT_LOCATION_KEY);
    takeParkingLotId = getIntent().getLongExtra(TAKE_PARKING_LOT_ID_KEY, 0L);
    if (initPosition != null) {
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initPosition, 15f));
    } else {
      startAmapLocation();
    }
  }

  @Override
  public void onActivityResult(int requestCode, final int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the data is checked, not resultCode, so a reply with data moves the camera even if it
    // was not RESULT_OK.
    if (data == null)
      return;
    if (requestCode == REQUEST_CODE_SEARCH) {
      LatLonPoint extra = data.getParcelableExtra("poi");
      if (extra != null) {
        // newLatLng recenters without changing the current zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(extra.getLatitude(), extra.getLongitude())));
      }
    }

  }

  @Override
  protected ArbitraryPKPresenter createPresenter() {
    return new ArbitraryPKPresenter();
  }

  /**
   * 存放地理围栏及对应的自由取车地点信息
   */
  Map<Polygon, ArbitraryPKBean> areaPolygonBeans = new HashMap<>();

  /**
   * 绘制到地图上并保存
   * {@link #areaPolygonBeans}
   */
  @Override
  public void showArbitraryPkList(List<ArbitraryPKBean> arbitraryPKBeans) {
    // A null list keeps the drawn areas as they are, while an empty list removes them all.
    if (arbitraryPKBeans == null) return;
    // Old polygons are removed from the map before the map of beans is cleared; clearing alone
    // would leave them drawn.
    for (Polygon polygon : areaPolygonBeans.keySet()) {
      polygon.remove();
    }
    areaPolygonBeans.clear();
    for (ArbitraryPKBean bean : arbitraryPKBeans) {
      // Areas with fewer than three points get no polygon and are skipped, so they can never match
      // in sureThisAddress.
      Polygon polygon = createPolygon(CollectionUtils.map(bean.getArea(),
          latLonBean -> new LatLng(latLonBean.getLat(), latLonBean.getLon())));
      if (polygon == null) continue;
      areaPolygonBeans.put(polygon, bean);
    }
  }

  private Polygon createPolygon(List<LatLng> polygonPoints) {
    // Fewer than three points cannot enclose an area, so nothing is drawn and null is returned.
    if (polygonPoints == null || polygonPoints.size() < 3) {
      return null;
    }
    PolygonOptions polygonOptions = new PolygonOptions();
    for (LatLng point : polygonPoints) {
      polygonOptions.add(point);
    }
    // The stroke is 1 dp converted to pixels; the fill alpha 20/255 is about 8% opacity and the
    // stroke alpha 100/255 about 39%, both over the same teal.
    polygonOptions.strokeWidth(DensityUtils.dp2pxFloat(this, 1f))
        .fillColor(Color.argb(20, 41, 189, 195))
        .strokeColor(Color.argb(100, 41, 189, 195));
    return aMap.addPolygon(polygonOptions);

  }

  private void addCenterMarker() {
    LatLng mapCenter = aMap.getCameraPosition().target;
    // The projection needs the loaded map to turn the camera center into screen pixels, which is
    // why this runs from the map-loaded callback.
    Point screenCenter = aMap.getProjection().toScreenLocation(mapCenter);
    // Anchor (0.5, 1) puts the bottom middle of the icon on the point, so the pin's tip marks the
    // location.
    centerMarker = aMap.addMarker(new MarkerOptions()
        .anchor(0.5f, 1f)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_picker_marker)));
    // Fixing the marker by screen pixels keeps it at the screen center while the map pans beneath
    // it.
    centerMarker.setPositionByPixels(screenCenter.x, screenCenter.y);
  }

  /**
   * 获取与regeocodeLatLng点相匹配的所有地理围栏，并获得自由取还车地点信息
   */
  private List<ArbitraryPKBean> findMatchingAreaBeans() {
    // A point inside overlapping areas yields one bean per area, in HashMap iteration order rather
    // than the presenter's order.
    List<ArbitraryPKBean> matchingBeans = new ArrayList<>();
    for (Polygon polygon : areaPolygonBeans.keySet()) {
      if (polygon.contains(regeocodeLatLng)) {
        matchingBeans.add(areaPolygonBeans.get(polygon));
      }
    }
    return matchingBeans;
  }


  private void initGeocodeSearch() {
    geocodeSearch = new GeocodeSearch(this);
    geocodeSearch.setOnGeocodeSearchListener(this);
  }

  private void startAmapLocation() {
    locationClient = new AMapLocationClient(this);
    locationOption = new AMapLocationClientOption();
    // One fix is taken and then the client stops; the address is requested so onLocationChanged
    // can show it, and network lookups time out after 15000 ms.
    locationOption.setOnceLocation(true);
    locationOption.setNeedAddress(true);
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    locationOption.setHttpTimeOut(15000L);
    locationClient.setLocationOption(locationOption);
    // 设置定位监听
    locationClient.setLocationListener(this);
    locationClient.startLocation();
  }

  private void initPolygonArea() {
    // The size check counts null entries, so for example three entries with one null give two
    // points, and createPolygon then draws nothing.
    if (latLonBeans == null || latLonBeans.size() < 3) return;
    polygonPoints = new ArrayList<>();

    for (LatLonBean latlonBean : latLonBeans) {
      if (latlonBean == null) continue;
      LatLng latLng = new LatLng(latlonBean.getLat(), latlonBean.getLon());
      polygonPoints.add(latLng);
    }

    // The returned polygon is not stored, so this outline stays drawn for the whole life of the
    // activity.
    createPolygon(polygonPoints);

  }

  private void initMap() {
    if (aMap == null) {
      aMap = mapView.getMap();
    }
    aMap.getUiSettings().setCompassEnabled(false);
    aMap.getUiSettings().setMyLocationButtonEnabled(false);
    aMap.getUiSettings().setZoomControlsEnabled(false);
    aMap.setMyLocationEnabled(false);
    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    // Pinch zoom keeps the map center fixed, so zooming does not move the point under the center
    // marker.
    aMap.getUiSettings().setGestureScaleByMapCenter(true);
    aMap.getUiSettings().setRotateGesturesEnabled(false);
    aMap.getUiSettings().setTiltGesturesEnabled(false);

    aMap.setMapCustomEnable(true);
    // The custom style file is read from the path in AppConstants.sdCardPath.
    aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");

    aMap.setOnMapLoadedListener(() -> addCenterMarker());
    aMap.setOnMapTouchListener(event -> {
      // Only finger-down events update the time; moves and lifts are ignored.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        lastTouchTime = System.currentTimeMillis();
      }
    });
    aMap.setOnCameraChangeListener(new LocationCameraChangeListener(this));

  }

  private void releaseLocationClient() {
    if (locationClient != null) {
      // Nulling the client and its option lets a later startAmapLocation build fresh ones.
      locationClient.onDestroy();
      locationClient = null;
      locationOption = null;
    }
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // Error code 0 means a usable fix; any other code, or a null location, leaves the camera and
    // text unchanged.
    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
      lastLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
      // 第一次定位 或者 正在重新定位，移动摄像机过去
      aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastLocation));
      String address = aMapLocation.getAddress();
      // Shows the fix's own address at once; a later reverse-geocode result overwrites this text.
      tvGoHomeTakeCarAddress.setText(address);

    }
  }

  final void moveCameraToInitLocation() {
    // A fix of exactly (0, 0) is treated as no fix, so the camera does not animate there.
    if (lastLocation != null && (lastLocation.latitude != 0 || lastLocation.longitude != 0)) {
      shouldMoveCamera = false;
      aMap.animateCamera(CameraUpdateFactory.changeLatLng(lastLocation));
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    //在activity执行onPause时执行mapView.onPause(),实现地图生命周期管理
    mapView.onPause();
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    // 1000 表示查询成功
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
      // A formatted address is required; the building name may be empty, in which case a
      // placeholder text is shown.
      if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
        String building = result.getRegeocodeAddress().getBuilding();
        tvAddressType.setText(TextUtils.isEmpty(building) ? "暂无建筑物信息" : building);
        tvGoHomeTakeCarAddress.setText(result.getRegeocodeAddress().getFormatAddress());
        // The point comes from the query rather than the current map center, so the stored
        // coordinate always matches the stored address even if the map moved meanwhile.
        LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
        regeocodeLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        regeocodeAddress = result.getRegeocodeAddress().getFormatAddress();
        animateMarkerBounce();
      } else {
        // Both failure paths show the same toast and keep the previous regeocodeLatLng and
        // address, so confirming uses the last successful result.
        Toast.makeText(this, "获取城市服务失败", Toast.LENGTH_SHORT).show();
      }

    } else {
      Toast.makeText(this, "获取城市服务失败", Toast.LENGTH_SHORT).show();

    }
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @OnClick(R.id.linearSearchLocation)
  public void goSearchLocation() {
    startActivityForResult(AddressSearchActivity.createIntent(true), REQUEST_CODE_SEARCH);
  }

  @OnClick(R.id.imgLocation)
  public void startLocation() {
    // 开始重新定位
    toastS("正在为您定位");
    startAmapLocation();
  }

  @OnClick(R.id.btnSure)
  public void sureThisAddress() {

    List<ArbitraryPKBean> areaBeans = findMatchingAreaBeans();
    // One id per matching area, so two areas with the same parking lot id give a duplicate id.
    ArrayList<Long> pklIds = new ArrayList<>(CollectionUtils.map(areaBeans, ArbitraryPKBean::getPklId));

    // A result is only returned when at least one drawn area contains the reverse-geocoded point.
    if (pklIds.isEmpty()) {
      Toast.makeText(this, "未在接力地点范围内", Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent();
      intent.putExtra(COORD_KEY, regeocodeLatLng);
      intent.putExtra(ADDRESS_KEY, regeocodeAddress);
      intent.putExtra(PARKING_LOT_IDS_KEY, pklIds);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  public void animateMarkerBounce() {
    // 上下弹跳动画
    if (centerMarker == null) {
      return;
    }
    LatLng startLatLng = centerMarker.getPosition();
    //反弹距离
    Point tempStartPoint = aMap.getProjection().toScreenLocation(startLatLng);
    // The target is the marker's screen position raised by 20 dp, converted back to a map
    // coordinate.
    tempStartPoint.y -= DensityUtils.dp2px(LocationPickerActivity.this, 20);
    //反弹坐标
    LatLng endLatLng = aMap.getProjection().fromScreenLocation(tempStartPoint);

    TranslateAnimation animation = new TranslateAnimation(endLatLng);
    // The curve rises from 0 at input 0 to 0.5 at input 0.5, then falls back to 0 at input 1, e.g.
    // input 1 gives 0.5 - sqrt(0.5 * 0.5) = 0; the marker thus rises about half of the 20 dp and
    // returns to its start.
    animation.setInterpolator(input -> {
      if (input <= 0.5)
        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
      else
        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
    });
    animation.setDuration(300);
    centerMarker.setAnimation(animation);
    centerMarker.startAnimation();
  }

  @Override
  public void onDestroy() {
    // The map view is destroyed before the base class, and the location client is released last.
    mapView.onDestroy();
    super.onDestroy();
    releaseLocationClient();
  }

  final void requestRegeocodeAt(LatLng latLng) {
    // RxJava's delay runs on its computation scheduler by default, so the presenter is called off
    // the main thread; each call schedules its own request, and earlier pending calls are not
    // cancelled.
    Observable.just(latLng).delay(500L, TimeUnit.MILLISECONDS).subscribe(delayedLatLng -> {
      getPresenter().refreshArbitraryPK(takeParkingLotId, delayedLatLng);
    });
  }
}
