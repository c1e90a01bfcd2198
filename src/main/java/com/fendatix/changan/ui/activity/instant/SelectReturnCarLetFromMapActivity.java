/*
 * Runs the map screen for choosing where to take or return a car; the mapDotType extra picks the
 * mode (1 take, 2 return). init reads the launch extras and either requests one dot's detail or,
 * in long-click mode, sets up the map and starts a one-shot location fix. Location fixes, address
 * search results and marker clicks then trigger presenter requests, whose results return through
 * showDotsCarParking (markers, areas) and showParkingDotDetail (tags, warnings, fees). The choice
 * lives in returnLat, returnLon and returnLetId, shared by all these paths, and the confirm click
 * sends it back.
 */
package com.fendatix.changan.ui.activity.instant;

import com.bumptech.glide.Glide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.bean.InstantParkingLets;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.instant.ParkingDotPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.MarkerAnimations;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.view.instant.ParkingDotView;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click, location, geocode and marker-click listener and also the
 * ParkingDotView the presenter reports to. Every callback therefore reads and writes the same
 * selection fields.
 */
public class SelectReturnCarLetFromMapActivity extends DkBaseActivity<ParkingDotView, ParkingDotPresenter> implements View.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, ParkingDotView {

    /**
     * 选中地点纬度
     */
    private double returnLat;

    /**
     * Paired with returnLat, this is sent back on confirm. Whichever source chose last overwrites
     * both: search result, marker click, dot detail, outlet preselection or reverse geocoding.
     */
    private double returnLon;

    /**
     * 打开地址搜索
     */
    private static final int REQUEST_CODE_ADDRESS_SEARCH = 101;

    /**
     * The map view needs the activity lifecycle calls made by hand: onCreate in init, then
     * onResume, onPause, onSaveInstanceState and onDestroy below.
     */
    @Bind(R.id.mapView)
    MapView mapView;

    /**
     * 确定按钮
     */
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * 搜索地址
     */
    @Bind(R.id.tvSearchLocation)
    TextView tvSearchLocation;

    @Bind(R.id.tvThirdary)
    TextView tvThirdary;

    @Bind(R.id.tvInstantLongClickTip)
    TextView tvInstantLongClickTip;

    /**
     * 还车费用相关信息描述
     */
    @Bind(R.id.tvReturnCarFeeDesc)
    TextView tvReturnCarFeeDesc;

    @Bind(R.id.tvReturnCarFee)
    TextView tvReturnCarFee;

    @Bind(R.id.tvReturnLetName)
    TextView tvReturnLetName;

    @Bind(R.id.tvReturnLetAddress)
    TextView tvReturnLetAddress;

    /**
     * Created in initLocation and released in destroyLocation, which sets it back to null.
     */
    public AMapLocationClient locationClient;

    public AMapLocationClientOption locationOption = null;

    private boolean isLocating = false;

    private boolean autoCenterOnLocation = true;

    /**
     * 是否重新中心定位
     */
    private boolean isMoveCenterPending = false;

    /**
     * 是否拖拽地图
     */
    boolean isMapDragPending = false;

    /**
     * Cleared when the user picks a place via search or a marker tap, and set again once a new
     * batch of outlets has been drawn.
     */
    Boolean hasSelection = false;

    /**
     * Null until initMap runs. In the non-long-click path that first happens when the first dot
     * detail arrives, so before then there is no map object to call.
     */
    private AMap aMap;

    /**
     * 搜索返回的地点
     */
    LatLonPoint returnPoiPoint;

    /**
     * 中心点经纬度
     */
    LatLng currentLatLng;

    /**
     * A single options object is reused for every outlet marker. createOutletMarker overwrites its
     * position, zIndex and icon each time before addMarker.
     */
    private MarkerOptions markerOptions;

    /**
     * This is the pin for a free point chosen by moving the map. It has no title, so onMarkerClick
     * ignores taps on it, and it is removed when an outlet marker is selected.
     */
    private Marker centerMarker;

    /**
     * Starts the screen without a dot id, so takeLetId stays 0. In this mode init sets up the map
     * at once, starts a location fix immediately and requests no dot detail at startup.
     */
    public static Intent createIntentForLongClick(boolean isNeedLongClickForIntent) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectReturnCarLetFromMapActivity.class);
        intent.putExtra("isNeedLongClick", isNeedLongClickForIntent);
        return intent;
    }

    private long lastUpdateTime;

    private float mapZoom;

    @Bind(R.id.linearAddressForLet)
    LinearLayout linearAddressForLet;

    /**
     * 高德搜索对象
     */
    GeocodeSearch geocodeSearch;

    /**
     * 逆地理编码得到的地址
     */
    private String address;

    /**
     * 还车费用
     */
    @Bind(R.id.returnCarFeeLayout)
    RelativeLayout returnCarFeeLayout;

    /**
     * 导航
     */
    @Bind(R.id.ivNavigation)
    ImageView ivNavigation;

    /**
     * 车网点，车位标签
     */
    @Bind(R.id.llNetworkTag)
    LinearLayout llNetworkTag;

    @Bind(R.id.networkTag)
    TextView networkTag;

    /**
     * 停车场警告信息
     */
    @Bind(R.id.llWarnInfo)
    LinearLayout llWarnInfo;

    @Bind(R.id.warnInfo)
    TextView tvWarnInfo;

    /**
     * 停车点详情
     */
    private ParkingDotDetailBean dotDetail;

    /**
     * 点选点的类型：1 取车点，2 还车点
     */
    int mapDotType = 0;

    /**
     * 停车场点点击被选中的Marker
     */
    Marker selectedMarker;

    /**
     * Built once on first use and shared by every marker that is animated.
     */
    private Animation markerAnimation;

    /**
     * Id of the dot passed in at launch, or 0 when none. A nonzero value enables the car or path
     * requests in onLocationChanged, and requestParkingPath always uses it as the starting dot.
     */
    long takeLetId;

    /**
     * Id of the current choice, starting as takeLetId so that dot is preselected when markers are
     * drawn. 0 means a free map point with no dot.
     */
    long returnLetId;

    /**
     * 取车费用
     */
    @Bind(R.id.llTakeFee)
    LinearLayout llTakeFee;

    @Bind(R.id.rgWeek)
    RadioGroup rgWeek;

    @Bind(R.id.rgWeek2)
    RadioGroup rgWeek2;

    @Bind(R.id.rbSunday)
    RadioButton rbSunday;

    @Bind(R.id.rbMonday)
    RadioButton rbMonday;

    @Bind(R.id.rbTuesday)
    RadioButton rbTuesday;

    @Bind(R.id.rbWednesday)
    RadioButton rbWednesday;

    @Bind(R.id.rbThursday)
    RadioButton rbThursday;

    @Bind(R.id.rbFriday)
    RadioButton rbFriday;

    @Bind(R.id.rbSaturday)
    RadioButton rbSaturday;

    @Bind(R.id.rbSundayTake)
    RadioButton rbSundayTake;

    @Bind(R.id.rbMondayTake)
    RadioButton rbMondayTake;

    @Bind(R.id.rbTuesdayTake)
    RadioButton rbTuesdayTake;

    @Bind(R.id.rbWednesdayTake)
    RadioButton rbWednesdayTake;

    @Bind(R.id.rbThursdayTake)
    RadioButton rbThursdayTake;

    @Bind(R.id.rbFridayTake)
    RadioButton rbFridayTake;

    @Bind(R.id.rbSaturdayTake)
    RadioButton rbSaturdayTake;

    /**
     * 还车费用
     */
    @Bind(R.id.llReturnFee)
    LinearLayout llReturnFee;

    @Bind(R.id.llTakePay)
    LinearLayout llTakePay;

    @Bind(R.id.llReturnPay)
    LinearLayout llReturnPay;

    long hostId;

    /**
     * These car filter values come from the launch intent and are passed unchanged to
     * submitCarParkingRequest in take mode.
     */
    String cscmPower;

    String cscmSeatS;

    int cssEndurance;

    int screenType;

    /**
     * 点击直接从停车场选择,默认选中该停车场
     */
    public static Intent createIntentForTakeLet(long letId) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectReturnCarLetFromMapActivity.class);
        intent.putExtra("takeLetId", letId);
        return intent;
    }

    /**
     * @param mapDotType 1 取车点，2 还车点
     */
    public static Intent createIntentForDotType(long letId, int mapDotType) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectReturnCarLetFromMapActivity.class);
        intent.putExtra("takeLetId", letId);
        intent.putExtra("mapDotType", mapDotType);
        return intent;
    }

    /**
     * @param mapDotType 1 取车点，2 还车点
     */
    public static Intent createIntentForHost(long letId, int mapDotType, long hostId) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectReturnCarLetFromMapActivity.class);
        intent.putExtra("takeLetId", letId);
        intent.putExtra("mapDotType", mapDotType);
        intent.putExtra("hostId", hostId);
        return intent;
    }

    /**
     * @param mapDotType 1 取车点，2 还车点
     * @param cscmId     车型Id
     */
    public static Intent createIntentWithParams(long letId, int mapDotType, long hostId, String power, String
            cscmSeatS, int cssEndurance, String cscmId, int screenType) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectReturnCarLetFromMapActivity.class);
        intent.putExtra("takeLetId", letId);
        intent.putExtra("mapDotType", mapDotType);
        intent.putExtra("hostId", hostId);
        intent.putExtra("cscmId", cscmId);
        intent.putExtra("cscmPower", power);
        intent.putExtra("cscmSeatS", cscmSeatS);
        intent.putExtra("cssEndurance", cssEndurance);
        intent.putExtra("ScreenType", screenType);
        return intent;
    }

    String cscmId;

    private Boolean isNeedLongClick = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_return_car_let_from_map;
    }

    /**
     * The order matters here: mapView.onCreate receives the saved state before any getMap call,
     * and the extras are read before the mode branches use them. In dot mode, the detail response
     * later calls initMap with the dot's coordinates. In long-click mode, initMap runs here with
     * (0, 0), which only zooms, and the location fix positions the camera.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).titleBar(R.id.linearForSearch).fitsSystemWindows(false).init();
        mapView.onCreate(savedInstanceState);
        takeLetId = getIntent().getLongExtra("takeLetId", 0L);
        // The chosen dot starts as the launch dot, so createOutletMarker highlights it and tvSure
        // returns it unless the user picks another.
        returnLetId = takeLetId;
        mapDotType = getIntent().getIntExtra("mapDotType", 0);
        hostId = getIntent().getLongExtra("hostId", 0L);
        isNeedLongClick = getIntent().getBooleanExtra("isNeedLongClick", false);
        cscmId = getIntent().getStringExtra("cscmId");
        cscmPower = getIntent().getStringExtra("cscmPower");
        cscmSeatS = getIntent().getStringExtra("cscmSeatS");
        cssEndurance = getIntent().getIntExtra("cssEndurance", 0);
        screenType = getIntent().getIntExtra("ScreenType", 0);
        // Type 1 shows the take-fee row and type 2 the return-fee row. Any other value keeps the
        // layout's default texts and visibilities.
        if (mapDotType == 1) {
            tvSearchLocation.setText("搜索取车地点");
            llTakePay.setVisibility(View.VISIBLE);
            llReturnPay.setVisibility(View.GONE);
            tvSure.setText("设为取车点");
        } else if (mapDotType == 2) {
            tvSearchLocation.setText("搜索还车地点");
            llTakePay.setVisibility(View.GONE);
            llReturnPay.setVisibility(View.VISIBLE);
            tvSure.setText("设为还车点");
        }
        if (isNeedLongClick) {
            tvInstantLongClickTip.setVisibility(View.VISIBLE);
        } else {
            tvInstantLongClickTip.setVisibility(View.GONE);
            presenter.loadParkingDotDetail(takeLetId);
        }
        if (isNeedLongClick) {
            initMap(0, 0);
        }
        // The location client is created in both modes, but initLocation starts it only in
        // long-click mode. Otherwise it starts when the locate button is tapped.
        initLocation();
        initGeocoder();
    }

    /**
     * Handles the address search result. A result without a data intent is ignored, so the
     * previous selection stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS_SEARCH:
                hasSelection = false;
                // Clearing this flag stops the detail response requested just below from
                // recentering through initMap, because the camera is moved to the searched point
                // here. showParkingDotDetail sets the flag back to true afterwards.
                needRefreshCamera = false;
                returnPoiPoint = data.getParcelableExtra("poi");
                returnLat = data.getDoubleExtra("lat", 0);
                returnLon = data.getDoubleExtra("lon", 0);
                // Prefixing "" means a missing extra is shown as the text "null" rather than
                // passing null to setText.
                tvReturnLetName.setText("" + data.getStringExtra("outlet"));
                tvReturnLetAddress.setText("" + data.getStringExtra("address"));
                // A result without "PklId" gives 0, and the detail request is still made with that
                // id.
                returnLetId = data.getLongExtra("PklId", 0L);
                presenter.loadParkingDotDetail(returnLetId);
                // The pending flag marks the next reverse-geocode result as coming from this move,
                // so onRegeocodeSearched places the center pin and fills in the address.
                if (returnPoiPoint != null) {
                    // 将地图移动到定位点
                    isMoveCenterPending = true;
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(returnPoiPoint.getLatitude(), returnPoiPoint.getLongitude())));
                }
                if (mapDotType == 1) {
                    linearAddressForLet.setVisibility(View.VISIBLE);
                } else {
                    linearAddressForLet.setVisibility(View.GONE);
                }
                // With a point, take mode asks for cars near it and return mode asks for a path
                // from the launch dot to it. The results come back through the view callbacks.
                if (returnPoiPoint != null && mapDotType == 1) {
                    // 取车
                    presenter.submitCarParkingRequest(returnPoiPoint.getLongitude(),
                            returnPoiPoint.getLatitude()
                            , hostId, cscmPower, cscmSeatS, cssEndurance, cscmId, screenType);
                } else if (returnPoiPoint != null && mapDotType == 2) {
                    // 还车
                    presenter.requestParkingPath(takeLetId, returnPoiPoint.getLongitude(), returnPoiPoint.getLatitude
                            ());
                }
                break;
        }
    }

    /**
     * Single dispatcher for all clickable views. The day buttons pass a Sunday-based index, 0 for
     * Sunday through 6 for Saturday, which matches the dayIndex that showDotDetail derives from
     * Calendar. For example, rbFriday passes 5.
     */
    @Override
    @OnClick({R.id.tvSearchLocation, R.id.tvSure, R.id.ivNavigation, R.id.imgLocation, R.id.btnGoBack, R.id.rbFriday,
            R.id.rbFridayTake, R.id.rbMonday, R.id.rbMondayTake, R.id.rbSaturday, R.id.rbSaturdayTake,
            R.id.rbSunday, R.id.rbSundayTake, R.id.rbThursday, R.id.rbThursdayTake, R.id.rbTuesday,
            R.id.rbTuesdayTake, R.id.rbWednesday, R.id.rbWednesdayTake})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGoBack:
                finish();
                break;
            case R.id.tvSearchLocation:
                startActivityForResult(AddressSearchActivity.createIntent(true), REQUEST_CODE_ADDRESS_SEARCH);
                break;
            case R.id.ivNavigation:
                // The user's last position is read from preferences. Navigation is offered only
                // once a dot detail with a parking lot has loaded.
                LatLng latLng = PreferenceUtils.getObject(this, "userLatLng", LatLng.class);
                if (dotDetail != null && dotDetail.getParkinglot() != null) {
                    MapAppNavigator.showBottomSheet(this, latLng, new LatLng(dotDetail.getParkinglot()
                            .getCspLatitude(), dotDetail.getParkinglot().getCspLongitude()));
                }
                break;
            case R.id.rbFriday:
                showReturnFee(5);
                break;
            case R.id.rbFridayTake:
                showTakeFee(5);
                break;
            case R.id.rbMonday:
                showReturnFee(1);
                break;
            case R.id.rbMondayTake:
                showTakeFee(1);
                break;
            case R.id.rbSaturday:
                showReturnFee(6);
                break;
            case R.id.rbSaturdayTake:
                showTakeFee(6);
                break;
            case R.id.rbSunday:
                showReturnFee(0);
                break;
            case R.id.rbSundayTake:
                showTakeFee(0);
                break;
            case R.id.rbThursday:
                showReturnFee(4);
                break;
            case R.id.rbThursdayTake:
                showTakeFee(4);
                break;
            case R.id.rbTuesday:
                showReturnFee(2);
                break;
            case R.id.rbTuesdayTake:
                showTakeFee(2);
                break;
            case R.id.rbWednesday:
                showReturnFee(3);
                break;
            case R.id.rbWednesdayTake:
                showTakeFee(3);
                break;
            // Returns the current choice to the caller: the address and name come from the panel
            // texts, and the coordinates and id from the shared fields. returnCarFee is added only
            // while an outlet marker is selected, so a free point or a searched place sends no
            // fee.
            case R.id.tvSure:
                // 返回
                Intent returnIntent = new Intent();
                // 目的地
                returnIntent.putExtra("estiRetAddr", tvReturnLetAddress.getText().toString());
                // 返回目的地坐标
                returnIntent.putExtra("lat", returnLat);
                returnIntent.putExtra("lon", returnLon);
                // 返回目的地id
                returnIntent.putExtra("returnLetId", returnLetId);
                if (selectedMarker != null) {
                    returnIntent.putExtra("returnCarFee", ((InstantOutLetsBean) selectedMarker.getObject()).getReturnCarFee());
                }
                returnIntent.putExtra("estiRetName", tvReturnLetName.getText().toString());
                returnIntent.putExtra("mapDotType", mapDotType);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            // Starts a new one-shot fix. Its result arrives in onLocationChanged, which recenters
            // the map.
            case R.id.imgLocation:
                locationClient.startLocation();
                break;
        }
    }

    /**
     * The map view is destroyed before super, and the location client afterwards through
     * destroyLocation, which also nulls it.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Error code 0 means a valid fix. The camera moves to it, and when a launch dot exists the
     * presenter is asked for cars (take) or a path (return) around the fix. Without a launch dot,
     * only the hint texts change. currentLatLng set here is later used as the center pin position.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            LogUtils.e("aMapLocation", "aMapLocation  : " + aMapLocation.getErrorCode());
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation
                        .getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                if (takeLetId != 0) {
                    if (mapDotType == 1) {
                        // 当前地点找车
                        presenter.submitCarParkingRequest(aMapLocation.getLongitude(),
                                aMapLocation.getLatitude(), hostId, cscmPower, cscmSeatS, cssEndurance, cscmId,
                                screenType);
                    } else if (mapDotType == 2) {
                        // 到当前地点还车
                        presenter.requestParkingPath(takeLetId, aMapLocation.getLongitude(), aMapLocation.getLatitude
                                ());
                    }
                } else {
                    tvSearchLocation.setHint("搜索地点");
                    tvInstantLongClickTip.setText("在地图上长按选择推荐点");
                }
            }
        }
    }

    /**
     * createOutletMarker writes titles as name,address,lat,lon,id,type, so indexes 0 to 5 here
     * read those parts. A marker without a title, such as the center pin, is swallowed with no
     * change. Returning true consumes every tap.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (TextUtils.isEmpty(marker.getTitle())) {
            return true;
        }
        hasSelection = false;
        String[] letInfo = marker.getTitle().split(",");
        linearAddressForLet.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(letInfo[0])) {
            tvReturnLetName.setVisibility(View.VISIBLE);
            tvReturnLetName.setText(letInfo[0]);
        } else {
            tvReturnLetName.setVisibility(View.GONE);
        }
        tvReturnLetAddress.setText(letInfo[1]);
        // These parses rely on that title format. The lat, lon and id in it come straight from the
        // outlet bean.
        returnLat = Double.parseDouble(letInfo[2]);
        returnLon = Double.parseDouble(letInfo[3]);
        returnLetId = Long.parseLong(letInfo[4]);
        presenter.loadParkingDotDetail(returnLetId);
        // Without a holiday icon, the previous selection is first redrawn small, which hides the
        // panel. refreshSelectedMarkerIcon then redraws it from its bean. Only after that does
        // selectedMarker move to the tapped marker, so these steps cannot be swapped.
        if (selectedMarker != null) {
            if (HolidayIconCache.getInstance().getIcon() == null) {
                updateMarkerIcon(((InstantOutLetsBean) selectedMarker.getObject()), selectedMarker.getTitle().split
                        (",")[5], selectedMarker, false);
            }
        }
        refreshSelectedMarkerIcon();
        selectedMarker = marker;
        // The tapped marker gets the large named icon, which also shows the address panel again.
        if (HolidayIconCache.getInstance().getIcon() == null) {
            updateMarkerIcon(((InstantOutLetsBean) selectedMarker.getObject()), letInfo[5], marker, true);
            if (mapDotType == 1) {
            } else if (mapDotType == 2) {
            }
        }
        // The free-point pin is removed because an outlet is now the choice. The centerMarker
        // field still refers to the removed marker.
        if (centerMarker != null) {
            centerMarker.remove();
        }
        return true;
    }

    /**
     * The map view is paused after the activity so its rendering stops with the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // State changes only on a success code with a formatted address. Any other outcome shows a
        // toast and leaves the selection as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String city = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity();
                address = result.getRegeocodeAddress().getFormatAddress();
                // The two pending flags record why this lookup ran: a move to a searched point, or
                // a map drag. Both branches do the same work. They replace the center pin at
                // currentLatLng, show the geocoded address without a name, and switch the choice
                // to a free point with returnLetId 0. With neither flag set, the panel is hidden.
                if (isMoveCenterPending) {
                    // 地图移动显示中心标记点
                    if (centerMarker != null) {
                        centerMarker.remove();
                        linearAddressForLet.setVisibility(View.GONE);
                    }
                    // Clearing the flag here means only one result per move places a pin.
                    isMoveCenterPending = false;
                    MarkerOptions centerOptions = new MarkerOptions();
                    centerOptions.anchor(0.5f, 1.0f);
                    centerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap
                            .icon_move_center_position));
                    centerOptions.position(currentLatLng);
                    centerMarker = aMap.addMarker(centerOptions);
                    linearAddressForLet.setVisibility(View.VISIBLE);
                    tvReturnLetAddress.setText(address);
                    tvReturnLetName.setVisibility(View.GONE);
                    returnLat = currentLatLng.latitude;
                    returnLon = currentLatLng.longitude;
                    returnLetId = 0;
                } else if (isMapDragPending) {
                    if (centerMarker != null) {
                        centerMarker.remove();
                        linearAddressForLet.setVisibility(View.GONE);
                    }
                    isMapDragPending = false;
                    MarkerOptions centerOptions = new MarkerOptions();
                    centerOptions.anchor(0.5f, 1.0f);
                    centerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap
                            .icon_move_center_position));
                    centerOptions.position(currentLatLng);
                    centerMarker = aMap.addMarker(centerOptions);
                    linearAddressForLet.setVisibility(View.VISIBLE);
                    tvReturnLetAddress.setText(address);
                    tvReturnLetName.setVisibility(View.GONE);
                    returnLat = currentLatLng.latitude;
                    returnLon = currentLatLng.longitude;
                    returnLetId = 0;
                } else {
                    linearAddressForLet.setVisibility(View.GONE);
                }
                // A highlighted outlet is reverted to its small icon and deselected.
                // updateMarkerIcon hides the panel as a side effect, so the visibility chosen
                // above is saved and restored.
                if (selectedMarker != null) {
                    int panelVisibility = linearAddressForLet.getVisibility();
                    updateMarkerIcon(((InstantOutLetsBean) selectedMarker.getObject()),
                            selectedMarker.getTitle().split(",")[5], selectedMarker, false);
                    linearAddressForLet.setVisibility(panelVisibility);
                    selectedMarker = null;
                }
                Log.e("地址", address);
            } else {
                Toast.makeText(this, "获取城市服务失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "获取城市服务失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * When a holiday icon set exists, the outlet icon is fetched into local storage if it is
     * missing or flagged for change, for later use by loadImage.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadMapIcon("retoutlets.png", HolidayIconCache.getInstance().getIcon().getRetOutlets());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected ParkingDotPresenter createPresenter() {
        return new ParkingDotPresenter();
    }

    /**
     * Redraws everything from a new batch. aMap.clear removes all markers and overlays, including
     * the free-point pin and the old selection, so selectedMarker is reset before the new outlet
     * markers are added. A null batch leaves the map untouched.
     */
    @Override
    public void showDotsCarParking(InstantDotsCarParkingBean instantDotsCarParkingBean) {
        if (instantDotsCarParkingBean == null) return;
        aMap.clear();
        selectedMarker = null;
        outlets = instantDotsCarParkingBean.getOutlets();
        List<InstantParkingLets> parking = instantDotsCarParkingBean.getParking();
        // Created lazily because createOutletMarker writes into it for every outlet.
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }
        // 添加停车点Marker
        addOutletMarkers(outlets);
        // 添加停车场区域显示
        drawParkingAreas(parking);
        hasSelection = true;
    }

    /**
     * Stores the detail for later fee switching and navigation. When the detail has a parking lot,
     * its coordinates become the choice. The camera is recentered through initMap unless
     * onActivityResult suppressed it for this one response, and the flag is then reset for the
     * next one.
     */
    @Override
    public void showParkingDotDetail(ParkingDotDetailBean parkingDotDetailBean) {
        dotDetail = parkingDotDetailBean;
        if (dotDetail.getParkinglot() != null) {
            returnLat = dotDetail.getParkinglot().getCspLatitude();
            returnLon = dotDetail.getParkinglot().getCspLongitude();
        }
        if (needRefreshCamera) {
            initMap(returnLat, returnLon);
        }
        needRefreshCamera = true;
        showDotDetail(parkingDotDetailBean);
    }

    /**
     * 显示停车点标签、提示信息和当天的取还车费用
     */
    private void showDotDetail(ParkingDotDetailBean detail) {
        // Tags are rebuilt from scratch each time. A null tag list hides the row, while an empty
        // list shows an empty row.
        llNetworkTag.removeAllViews();
        if (detail.getTagList() != null) {
            llNetworkTag.setVisibility(View.VISIBLE);
            for (String tag : detail.getTagList().toArray(new String[0])) {
                View tagView = LayoutInflater.from(this).inflate(R.layout.item_network_tag, null);
                ((TextView) tagView.findViewById(R.id.tvNetworkTag)).setText(tag);
                llNetworkTag.addView(tagView);
            }
        } else {
            llNetworkTag.setVisibility(View.GONE);
        }
        // Without a parking lot, the warning row keeps its previous visibility and text.
        if (detail.getParkinglot() != null) {
            if (!TextUtils.isEmpty(detail.getParkinglot().getCspTips())) {
                llWarnInfo.setVisibility(View.VISIBLE);
                tvWarnInfo.setText(detail.getParkinglot().getCspTips());
            } else {
                llWarnInfo.setVisibility(View.GONE);
            }
        }
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers the days from Sunday as 1 to Saturday as 7. Both the take and the
        // return button for today are checked.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case 1:
                rbSunday.setChecked(true);
                rbSundayTake.setChecked(true);
                break;
            case 2:
                rbMonday.setChecked(true);
                rbMondayTake.setChecked(true);
                break;
            case 3:
                rbTuesday.setChecked(true);
                rbTuesdayTake.setChecked(true);
                break;
            case 4:
                rbWednesday.setChecked(true);
                rbWednesdayTake.setChecked(true);
                break;
            case 5:
                rbThursday.setChecked(true);
                rbThursdayTake.setChecked(true);
                break;
            case 6:
                rbFriday.setChecked(true);
                rbFridayTake.setChecked(true);
                break;
            case 7:
                rbSaturday.setChecked(true);
                rbSaturdayTake.setChecked(true);
                break;
            default:
                break;
        }
        // Converts to the 0-based, Sunday-first index that the fee lists use. A Wednesday gives
        // DAY_OF_WEEK 4 and dayIndex 3, the same value rbWednesday passes to showReturnFee.
        int dayIndex = dayOfWeek - 1;
        // 当天取车费用，无数据时显示全天0元
        llTakeFee.removeAllViews();
        List<List<ParkingDotDetailBean.TakeFeeDetailBean>> takeFeeDetail = detail.getTakeFeeDetail();
        // A non-empty fee list is read at dayIndex, so it is expected to hold one entry per day,
        // with Sunday at 0. A missing or empty day shows a single 00:00~23:59 row with fee 0
        // instead.
        if (takeFeeDetail != null && takeFeeDetail.size() != 0 && takeFeeDetail.get(dayIndex) != null
                && takeFeeDetail.get(dayIndex).size() != 0) {
            for (ParkingDotDetailBean.TakeFeeDetailBean fee : takeFeeDetail.get(dayIndex)) {
                View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(fee.getStartTime() + "~" + fee.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(fee.getFee() + "元");
                llTakeFee.addView(feeView);
            }
        } else {
            View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            llTakeFee.addView(feeView);
        }
        // 当天还车费用，无数据时显示全天0元
        llReturnFee.removeAllViews();
        List<List<ParkingDotDetailBean.TakeFeeDetailBean>> retFeeDetail = detail.getRetFeeDetail();
        if (retFeeDetail != null && retFeeDetail.size() != 0 && retFeeDetail.get(dayIndex) != null
                && retFeeDetail.get(dayIndex).size() != 0) {
            for (ParkingDotDetailBean.TakeFeeDetailBean fee : retFeeDetail.get(dayIndex)) {
                View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(fee.getStartTime() + "~" + fee.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(fee.getFee() + "元");
                llReturnFee.addView(feeView);
            }
        } else {
            View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            llReturnFee.addView(feeView);
        }
    }

    /**
     * 显示指定星期的还车费用，0 为星期日
     */
    private void showReturnFee(int dayIndex) {
        if (dotDetail == null) {
            return;
        }
        llReturnFee.removeAllViews();
        List<List<ParkingDotDetailBean.TakeFeeDetailBean>> retFeeDetail = dotDetail.getRetFeeDetail();
        if (retFeeDetail != null && retFeeDetail.size() != 0 && retFeeDetail.get(dayIndex) != null
                && retFeeDetail.get(dayIndex).size() != 0) {
            for (ParkingDotDetailBean.TakeFeeDetailBean fee : retFeeDetail.get(dayIndex)) {
                View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(fee.getStartTime() + "~" + fee.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(fee.getFee() + "元");
                llReturnFee.addView(feeView);
            }
        } else {
            View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            llReturnFee.addView(feeView);
        }
    }

    /**
     * 显示指定星期的取车费用，0 为星期日
     */
    private void showTakeFee(int dayIndex) {
        if (dotDetail == null) {
            return;
        }
        llTakeFee.removeAllViews();
        List<List<ParkingDotDetailBean.TakeFeeDetailBean>> takeFeeDetail = dotDetail.getTakeFeeDetail();
        if (takeFeeDetail != null && takeFeeDetail.size() != 0 && takeFeeDetail.get(dayIndex) != null
                && takeFeeDetail.get(dayIndex).size() != 0) {
            for (ParkingDotDetailBean.TakeFeeDetailBean fee : takeFeeDetail.get(dayIndex)) {
                View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
                ((TextView) feeView.findViewById(R.id.tvTime)).setText(fee.getStartTime() + "~" + fee.getEndTime());
                ((TextView) feeView.findViewById(R.id.tvFee)).setText(fee.getFee() + "元");
                llTakeFee.addView(feeView);
            }
        } else {
            View feeView = LayoutInflater.from(this).inflate(R.layout.item_dot_detail_day_fee, null);
            ((TextView) feeView.findViewById(R.id.tvTime)).setText("00:00~23:59");
            ((TextView) feeView.findViewById(R.id.tvFee)).setText("0元");
            llTakeFee.addView(feeView);
        }
    }

    List<InstantOutLetsBean> outlets;

    /**
     * Treats null and empty the same way.
     */
    private boolean hasItems(List<?> objects) {
        return objects != null && objects.size() != 0;
    }

    /**
     * Draws a parking area only when it has at least three corners. The first corner is appended
     * again so the border polyline closes, and the polygon uses the same closed list. A fill alpha
     * of 50 out of 255 keeps the map visible underneath. The textured border at zIndex 2 sits
     * below the outlet markers at zIndex 3.
     */
    private void drawArea(List<LatLonBean> positions) {
        if (positions.size() < 3) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (LatLonBean position : positions) {
            points.add(new LatLng(position.getLat(), position.getLon()));
        }
        points.add(new LatLng(positions.get(0).getLat(), positions.get(0).getLon()));
        // 画地图区域
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng point : points) {
            polygonOptions.add(point);
        }
        polygonOptions.strokeWidth(DensityUtils.dp2px(SelectReturnCarLetFromMapActivity.this, 0.0F)).fillColor(Color
                .argb(50, 177, 197, 230));
        aMap.addPolygon(polygonOptions);
        // 停车场边框轮廓线
        aMap.addPolyline(new PolylineOptions().addAll(points).width(DimensUtils.dip(8.0F))
                .setUseTexture(true).zIndex(2.f)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_lot_route))
        );
    }

    /**
     * 添加停车点Marker
     *
     * @param outlets 停车点数据
     */
    private void addOutletMarkers(List<InstantOutLetsBean> outlets) {
        // The created markers are not kept in a list; each marker carries its own bean and title
        // for later taps. Outlets at zero coordinates yield null and are skipped.
        for (InstantOutLetsBean outlet : outlets) {
            createOutletMarker(outlet);
        }
    }

    /**
     * 添加停车场区域显示
     *
     * @param parkingLots 停车场数据
     */
    private void drawParkingAreas(List<InstantParkingLets> parkingLots) {
        // Lots with a null or empty area list are skipped here, and drawArea also ignores areas
        // with fewer than three points.
        for (InstantParkingLets parking : parkingLots) {
            List<LatLonBean> positions = parking.getArea();
            if (!hasItems(positions)) {
                continue;
            }
            drawArea(positions);
        }
    }

    /**
     * 刷新当前选中Marker
     */
    private void refreshSelectedMarkerIcon() {
        // Redraws the selected marker from its bean, always using the small society layout. Take
        // mode shows the car count capped as "5+" (7 cars shows 5+, 5 shows 5). It uses the
        // discount icon only when a discount exists and cars are present, and the empty icon when
        // the count is 0. Return mode hides the count and uses the empty icon when no parking
        // spaces remain.
        if (selectedMarker == null) {
            return;
        }
        View outletViewForSociety = LayoutInflater.from(this).inflate(R.layout.icon_map_marker_outlet_society_normal,
                null);
        AppCompatImageView iconForSociety = (AppCompatImageView) outletViewForSociety.findViewById(R.id
                .imgLetIconForSociety);
        TextView txtSocietyCarAmount = (TextView) outletViewForSociety.findViewById(R.id.txtSocietyCarAmount);
        txtSocietyCarAmount.setVisibility(View.GONE);
        InstantOutLetsBean outlet = (InstantOutLetsBean) selectedMarker.getObject();
        if (mapDotType == 1) {
            txtSocietyCarAmount.setVisibility(View.VISIBLE);
            txtSocietyCarAmount.setText(outlet.getCarCount() > 5 ? "5+" : String.valueOf(outlet.getCarCount()));
            if (outlet.getDiscountType() != 0 && outlet.getCarCount() != 0) {
                // 有折扣且有车
                iconForSociety.setImageResource(R.mipmap.icon_map_marker_car_discount);
                txtSocietyCarAmount.setTextColor(Color.parseColor("#FFAB28"));
            } else {
                iconForSociety.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                if (outlet.getCarCount() == 0) {
                    iconForSociety.setImageResource(R.mipmap.no_car_park);
                    txtSocietyCarAmount.setTextColor(Color.parseColor("#949494"));
                }
            }
        }
        if (mapDotType == 2) {
            txtSocietyCarAmount.setVisibility(View.GONE);
            iconForSociety.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new);
            if (outlet.getParkingNum() == 0) {
                iconForSociety.setImageResource(R.mipmap
                        .icon_map_marker_return_outlet_unit_null_new);
            }
        }
        selectedMarker.setIcon(BitmapDescriptorFactory.fromView(outletViewForSociety));
    }

    /**
     * 初始化搜索，设置搜索监听
     */
    private void initGeocoder() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Configures a one-shot high-accuracy fix with an address and a 15000 ms network timeout.
        // Results go to onLocationChanged.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置单次定位
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置网络请求超时时间
        locationOption.setHttpTimeOut(15000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        if (isNeedLongClick) {
            locationClient.startLocation();
        }
    }

    /**
     * The null check makes a second call do nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Skips an unset position and the (0, 0) point, and turns off automatic centering when it does
     * move the camera.
     */
    private void moveCameraToCurrent() {
        // 移动相机到当前位置
        if (currentLatLng != null && (currentLatLng.latitude != 0 || currentLatLng.longitude != 0)) {
            autoCenterOnLocation = false;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
        }
    }

    /**
     * Starts true so the first dot detail centers the map. onActivityResult clears it for the one
     * response that follows a search.
     */
    private boolean needRefreshCamera = true;

    /**
     * Scales from half to full size over 300 ms with linear timing. The single animation instance
     * is shared by all markers.
     */
    private void createMarkerAnimation(@NonNull Marker marker) {
        if (marker != null) {
            if (markerAnimation == null) {
                markerAnimation = MarkerAnimations.scaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 300L, new LinearInterpolator());
            }
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap(double lat, double lon) {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置默认缩放按钮是否显示
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        if (isNeedLongClick) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 14));
        }
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMapCustomEnable(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMapCustomEnable(true);
        aMap.setMyLocationStyle(aMap.getMyLocationStyle()
                .myLocationType(5)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0))
                .myLocationIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_curent_location))
                .showMyLocation(true));
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        if (isNeedLongClick) {
            aMap.setOnMapLongClickListener(new SelectReturnCarMapLongClickListener(this));
        }
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(new SelectReturnCarMapClickListener(this));
        aMap.setOnCameraChangeListener(new SelectReturnCarCameraListener(this));
    }

    /**
     * Does nothing when the bean is null or the type part of the title is empty. A click draws the
     * large icon with the outlet name and shows the address panel. Otherwise the small icon is
     * drawn as in createOutletMarker and the panel is hidden, so callers that want the panel kept
     * must restore it.
     */
    final void updateMarkerIcon(InstantOutLetsBean data, String markerType, Marker marker, boolean isClick) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(markerType)) {
            View societyView = LayoutInflater.from(this).inflate(R.layout
                    .icon_map_marker_outlet_society_normal, null);
            AppCompatImageView imgLetIconForSociety = (AppCompatImageView) societyView
                    .findViewById(R
                            .id.imgLetIconForSociety);
            TextView txtSocietyCarAmount = (TextView) societyView.findViewById(R.id.txtSocietyCarAmount);
            txtSocietyCarAmount.setVisibility(View.GONE);
            if (isClick) {
                // 显示停车点高亮效果图和文字说明
                linearAddressForLet.setVisibility(View.VISIBLE);
                societyView = LayoutInflater.from(this).inflate(R.layout
                        .icon_map_marker_take_or_return_big, null);
                AppCompatImageView bigIcon = (AppCompatImageView) societyView
                        .findViewById(R
                                .id.imgLetIconForSociety);
                TextView tvName = (TextView) societyView.findViewById(R.id.txtSocietyCarAmount);
                if (mapDotType == 1) {
                    bigIcon.setImageResource(R.mipmap.icon_take_car_name);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(data.getName());
                }
                if (mapDotType == 2) {
                    bigIcon.setImageResource(R.mipmap.icon_return_car_name);
                    tvName.setText(data.getName());
                }
            } else {
                linearAddressForLet.setVisibility(View.GONE);
                if (mapDotType == 1) {
                    txtSocietyCarAmount.setVisibility(View.VISIBLE);
                    txtSocietyCarAmount.setText(data.getCarCount() > 5 ? "5+" : String.valueOf(data.getCarCount()));
                    if (data.getDiscountType() != 0 && data.getCarCount() != 0) {
                        // 有折扣且有车
                        imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        txtSocietyCarAmount.setTextColor(Color.parseColor("#FF9728"));
                    } else {
                        imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        if (data.getCarCount() == 0) {
                            imgLetIconForSociety.setImageResource(R.mipmap.no_car_park);
                            txtSocietyCarAmount.setTextColor(Color.parseColor("#949494"));
                        }
                    }
                }
                if (mapDotType == 2) {
                    imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new);
                    if (data.getParkingNum() == 0) {
                        imgLetIconForSociety.setImageResource(R.mipmap
                                .icon_map_marker_return_outlet_unit_null_new);
                    }
                }
            }
            marker.setIcon(BitmapDescriptorFactory.fromView(societyView));
        }
    }

    /**
     * Outlets with a latitude or longitude of 0 get no marker and return null. The title packs
     * name, space, lat, lon, id and type separated by commas, for onMarkerClick to split. The bean
     * is attached as the marker object for fee lookup and icon redraws. Type 0 uses the society
     * layout and type 1 the unit layout.
     */
    private Marker createOutletMarker(@NonNull InstantOutLetsBean data) {
        double lon = data.getLon();
        double lat = data.getLat();
        if (lon == 0 || lat == 0) {
            return null;
        }
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng).zIndex(3.f);
        View outletViewForSociety = LayoutInflater.from(this).inflate(R.layout.icon_map_marker_outlet_society_normal,
                null);
        View outletViewForUnit = LayoutInflater.from(this).inflate(R.layout
                .icon_map_marker_outlet_unit_normal, null);
        // 标题依次为：名称,地址,纬度,经度,停车点id,类型
        StringBuilder titleBuilder = new StringBuilder().append(data.getName()).append(",").append(data.getSpace())
                .append(",").append(data.getLat()).append(",").append(data.getLon()).append(",").append(data
                .getPklId())
                .append(",").append(data.getType());
        if (data.getType() == 0) {
            AppCompatImageView imgLetIconForSociety = (AppCompatImageView) outletViewForSociety.findViewById(R
                    .id.imgLetIconForSociety);
            TextView txtSocietyCarAmount = (TextView) outletViewForSociety.findViewById(R.id.txtSocietyCarAmount);
            // When a holiday icon set exists, the outlet image comes from it and the count text is
            // left as inflated.
            if (HolidayIconCache.getInstance().getIcon() != null) {
                loadImage("retoutlets.png", HolidayIconCache.getInstance().getIcon().getRetOutlets(),
                        imgLetIconForSociety);
            } else {
                if (mapDotType == 1) {
                    txtSocietyCarAmount.setVisibility(View.VISIBLE);
                    txtSocietyCarAmount.setText(data.getCarCount() > 5 ? "5+" : String.valueOf(data.getCarCount()));
                    if (data.getDiscountType() != 0 && data.getCarCount() != 0) {
                        // 有折扣且有车
                        imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        txtSocietyCarAmount.setTextColor(Color.parseColor("#FFAB28"));
                    } else {
                        imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        if (data.getCarCount() == 0) {
                            imgLetIconForSociety.setImageResource(R.mipmap.no_car_park);
                            txtSocietyCarAmount.setTextColor(Color.parseColor("#949494"));
                        }
                    }
                }
                if (mapDotType == 2) {
                    txtSocietyCarAmount.setVisibility(View.GONE);
                    imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new);
                    if (data.getParkingNum() == 0) {
                        imgLetIconForSociety.setImageResource(R.mipmap
                                .icon_map_marker_return_outlet_unit_null_new);
                    }
                }
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(outletViewForSociety));
        } else if (data.getType() == 1) {
            AppCompatImageView imgLetIconForUnit = (AppCompatImageView) outletViewForUnit.findViewById(R.id
                    .imgLetIconForUnit);
            TextView idTxtUnitCarAmount = (TextView) outletViewForUnit.findViewById(R
                    .id.id_txt_unit_car_amount);
            if (mapDotType == 1) {
                idTxtUnitCarAmount.setVisibility(View.VISIBLE);
                idTxtUnitCarAmount.setText(data.getCarCount() > 5 ? "5+" : String.valueOf(data.getCarCount()));
                if (data.getDiscountType() != 0 && data.getCarCount() != 0) {
                    // 有折扣且有车
                    imgLetIconForUnit.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    idTxtUnitCarAmount.setTextColor(Color.parseColor("#FFAB28"));
                } else {
                    imgLetIconForUnit.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    if (data.getCarCount() == 0) {
                        imgLetIconForUnit.setImageResource(R.mipmap.no_car_park);
                        idTxtUnitCarAmount.setTextColor(Color.parseColor("#949494"));
                    }
                }
            }
            if (mapDotType == 2) {
                idTxtUnitCarAmount.setVisibility(View.GONE);
                imgLetIconForUnit.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new);
                if (data.getParkingNum() == 0) {
                    imgLetIconForUnit.setImageResource(R.mipmap
                            .icon_map_marker_return_outlet_unit_null_new);
                }
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(outletViewForUnit));
        }
        Marker marker = aMap.addMarker(markerOptions);
        marker.setTitle(titleBuilder.toString());
        marker.setObject(data);
        marker.setInfoWindowEnable(false);
        // The marker whose id equals the current choice is preselected. It becomes selectedMarker
        // with the large icon, and its name, address and coordinates replace the panel texts and
        // the values returned on confirm.
        if (returnLetId == data.getPklId()) {
            linearAddressForLet.setVisibility(View.VISIBLE);
            String markerType = marker.getTitle().split(",")[5];
            selectedMarker = marker;
            updateMarkerIcon(data, markerType, marker, true);
            tvReturnLetName.setText("" + data.getName());
            tvReturnLetAddress.setText("" + data.getSpace());
            returnLat = data.getLat();
            returnLon = data.getLon();
            if (mapDotType == 1) { //取车
            }
            if (mapDotType == 2) { //还车
            }
        }
        return marker;
    }

    /**
     * Downloads only when no local file exists under imgName or the "isChangeIcon" preference asks
     * for a refresh. The bitmap target receives the result.
     */
    public void loadMapIcon(String imgName, String iconURL) {
        if (!ImageFiles.hasIcon(imgName) || PreferenceUtils.getBoolean(this, "isChangeIcon", false)) {
            loadImageWithGlide(imgName, iconURL);
        }
    }

    public void loadImageWithGlide(String imgName, String iconURL) {
        Glide.with(this)
                .load(iconURL)
                .asBitmap()
                .centerCrop().into(new SelectReturnCarBitmapTarget(this, imgName));
    }

    /**
     * Prefers the locally stored icon. Without one, Glide loads the URL straight into the view.
     */
    public void loadImage(final String imgName, String iconURL, final ImageView imageView) {
        if (!ImageFiles.hasIcon(imgName)) {
            Glide.with(getViewContext()).load(iconURL)
                    .into(imageView);
        } else {
            imageView.setImageBitmap(ImageFiles.loadIcon(imgName));
        }
    }
}
