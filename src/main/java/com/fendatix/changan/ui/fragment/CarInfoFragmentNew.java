/*
 * Shows the home rental map: it sets up an AMap view, takes a one-shot location fix, asks
 * HomePresenter for nearby outlets, cars and city or area clusters, and draws them as markers and
 * parking polygons. A fix, a marker tap or a one-key result all end in initCarListPopData, which
 * picks the take and return outlet and requests that outlet's car list. displayInstantCars hands
 * the list to CarSheetCallback, which fills the bottom-sheet adapter the next time the sheet
 * collapses, and showCarTab places a tab fragment for the current use type. Every query carries
 * the shared filter fields (types, models, level, extra, state and search radius), and static
 * fields carry search state and the last shown instance to other screens. onCreateView must run
 * first: initViews creates the map view before initMap, starts location and registers the provider
 * receiver, and ButterKnife binding follows.
 */
package com.fendatix.changan.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ActionForSchemeUriBean;
import com.fendatix.changan.bean.CarFilterBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.bean.InstantParkingLets;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.ParkCityAreaBean;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.config.HostChangeListener;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.event.RefreshEvent;
import com.fendatix.changan.presenter2.HomePresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.MarkerAnimations;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.TextDrawableUtils;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarAskForActivity;
import com.fendatix.changan.ui.activity.share.MyShareDialogActivity;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.activity.usermoney.CouponActivity;
import com.fendatix.changan.ui.adapter.HomeTipAdapter;
import com.fendatix.changan.ui.adapter.InstantCarAdapter;
import com.fendatix.changan.ui.dialog.CarFilterDialog;
import com.fendatix.changan.ui.dialog.PermissionDialog;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.utils.LocationPermissionChecker;
import com.fendatix.changan.utils.ScreenUtils;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.home.HomeView;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.changan.widget.WidthScaleTransformation;
import com.fendatix.common.adapter.internal.BaseSuperAdapter;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.fendatix.common.utils.java.StringUtils;
import com.squareup.picasso.Picasso;

import routing.deeplink.api.core.DeepLinkRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the HomeView for HomePresenter and also receives AMap location fixes, marker taps,
 * geocode callbacks, rental-host changes and clicks from the views wired in initViews and by
 * ButterKnife.
 */
public class CarInfoFragmentNew extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView, AMapLocationListener,
        View.OnClickListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, HostChangeListener {
    /**
     * Hold the same text as the outlet marker types, but the marker code compares string literals
     * such as "MARKER_OUTLETS_SOCIETY" directly rather than these constants.
     */
    public static final String SOCIETY_OUTLET_MARKER_TYPE = "MARKER_OUTLETS_SOCIETY";
    public static final String UNIT_OUTLET_MARKER_TYPE = "MARKER_OUTLETS_UNIT";
    /**
     * Last point searched or located; written by the address search result, by
     * setSearchAddressRequest and by the first successful fix after a relocate.
     */
    static LatLonPoint lastSearchPoint;
    public static final int REQUEST_CODE_SEARCH_ADDRESS = 101;
    /**
     * Last tip list given to displayHomeTips, kept static so it outlives this instance.
     */
    public static ArrayList<HomeTipBean> homeTips;
    /**
     * City info kept static; both onHostChanged and displayLongShortRentCity overwrite it.
     */
    public static LongShortRentCityBean rentCityInfo;
    /**
     * String EventBus actions. Every String subscriber here (getInstantPrice, loadCityAgain,
     * updateAdPic) receives each posted String and acts only when the action equals its own
     * constant.
     */
    public static final String GO_LOAD_CITY_AGAIN_ACTION = "CarInfoFragmentGoLoadCityAgain";
    public static final String CAR_ADDRESS_KEY = "CARADDRESS";
    public static final String REFRESH_SLIDE_CAR_ACTION = "REFRESH_SLIDE_CAR_DATA";
    public static final String LOAD_INSTANT_PRICE_ACTION = "LOAD_INSTANT_PRICE_STANDARD";
    /**
     * When true, the next onResume or onHiddenChanged(false) skips loadParking, and both reset it
     * to false. Callers set it after they move the camera themselves.
     */
    public static boolean skipLocationRefresh;
    /**
     * Set in onCreateView, so getInstance returns null until a view has been created.
     */
    static CarInfoFragmentNew instance;
    public static final String HOME_DRAWER_AD_ACTION = "HomeDrawerAdPic";
    /**
     * Id and name of the take outlet tied to the user's position; relocate clears them, and marker
     * taps and car-list loads refill them.
     */
    ImageView locationButton;
    long locationTakeId;
    String locationTakeName;
    /**
     * Take outlet captured on the first showCarTab with use type 1; an outlet chosen later counts
     * as "at location" only when its id equals this one, or while this is still 0.
     */
    long initialTakeId;
    private String currentCity;
    /**
     * Straight-line distance from the stored user position to the marker being enlarged;
     * setMarkerSelected leaves it in kilometres once it passes 1000 m.
     */
    private Float distance;
    /**
     * Time in milliseconds of the last finger-down on the map, set by the touch listener in
     * initMap.
     */
    private long lastMapTouchTime;
    private HintDialog tipDialog;
    CarFilterDialog carFilterDialog;
    /**
     * Filter values that are passed unchanged to every nearby-car, one-key and filtered car-list
     * request.
     */
    String filterExtra;
    private Marker locationMarker;
    String filterTypes;
    /**
     * Marker that is currently enlarged. onLocationChanged clears it before a one-key search, and
     * a one-key result never sets it because it has no Marker object.
     */
    Marker selectedMarker;
    String filterModels;
    private Point centerPoint;
    int filterLevel;
    /**
     * Camera target for moveToTarget; null or exactly (0, 0) is treated as unset.
     */
    LatLng targetLatLng;
    @Bind(R.id.LottieLikeDown)
    LottieAnimationView LottieLikeDown;
    @Bind(R.id.LottieLikeUp)
    LottieAnimationView LottieLikeUp;
    /**
     * Search pin held at a fixed screen point; clearMap adds a new one after every full map clear.
     */
    private Marker centerMarker;
    private Animation markerScaleAnimation;
    private MaterialDialog materialDialog;
    private CarSheetCallback bottomSheetCallback;
    /**
     * Area id from the last tapped area cluster. loadParking sends it once and then resets it to
     * 0, so only the next nearby query carries it.
     */
    long areaId;
    InstantCarAdapter carAdapter;
    private BottomSheetBehavior carBehavior;
    private RecyclerView bottomRecyclerView;
    private RewardBean rewardBean;
    /**
     * Countdown for the "no car" reminder; cancelRemindCountdown stops it before a new one starts.
     */
    private rx.Subscription remindSubscription;
    /**
     * Countdown for the reward banner, started through startRewardCountdown and dropped when the
     * banner hides or the fragment is destroyed.
     */
    private rx.Subscription rewardSubscription;
    private LinearLayout bottomSheetLayout;
    private ImageView behaviorDirection;
    private AnimationDrawable directionAnimation;
    AMapLocation currentLocation;
    private String markerAddress;
    /**
     * Last car list received; showCarTab reads the return-car fee from it, so showCarTab must not
     * run before the first list arrives.
     */
    InstantCarBaseListBean carListBean;
    ImageView oneKeyButton;
    TextView instantTab3;
    TextView bookingTab3;
    /**
     * Outlet list from the last displayParkingDots; showCarTab adds it again on the first load so
     * the take outlet gets enlarged.
     */
    List<InstantOutLetsBean> outlets;
    TextView dayTab3;
    @Bind(R.id.content)
    CoordinatorLayout content;
    /**
     * Return-outlet state; showCarTab clears returnOutletSet and returnAddress each time it
     * switches tabs, and initCarListPopData falls back to the take outlet when the name is empty.
     */
    boolean returnOutletSet;
    long takeOutletId;
    LocationProviderReceiver locationReceiver;
    String returnOutletName;
    @Bind(R.id.headView)
    RelativeLayout headView;
    @Bind(R.id.rlHideView)
    LinearLayout hideView;
    long returnOutletId;
    @Bind(R.id.iv_ad_close)
    ImageView ivAdClose;
    @Bind(R.id.iv_ad_pic)
    ImageView ivAdPic;
    @Bind(R.id.ivNotCar)
    ImageView ivNotCar;
    @Bind(R.id.ivSetRemind)
    TextView ivSetRemind;
    PermissionDialog permissionDialog;
    private InstantOneKeyCarBean oneKeyCarBean;
    @Bind(R.id.linearForLimitRunCar)
    LinearLayout linearForLimitRunCar;
    @Bind(R.id.linearForReward)
    LinearLayout linearForReward;
    @Bind(R.id.llNoCars)
    LinearLayout llNoCars;
    @Bind(R.id.mapView)
    MapView mMapView;
    private TextView instantTabTwo;
    private RecyclerView tipRecyclerView;
    private TextView bookingTabTwo;
    private LinearLayout cityNoServiceLayout;
    private TextView instantTabThree;
    private LinearLayout topLayout;
    private TextView dayTabTwo;
    private rx.Subscription geocodeSubscription;
    private TextView dayTabThree;
    AMap aMap;
    private LinearLayout titleLayout1;
    @Bind(R.id.rl_top_ad)
    RelativeLayout rlTopAd;
    private MarkerOptions markerOptions;
    private LinearLayout titleLayout2;
    @Bind(R.id.rlShowView)
    LinearLayout showView;
    private LinearLayout titleLayout3;
    @Bind(R.id.takeCarFeeLayout)
    RelativeLayout takeCarFeeLayout;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.tvImg)
    TextView tvImg;
    @Bind(R.id.tvLeftRemindTime)
    TextView tvLeftRemindTime;
    @Bind(R.id.tvNotCar)
    TextView tvNotCar;
    @Bind(R.id.tvOutLetsAddress)
    TextView tvOutLetsAddress;
    @Bind(R.id.tvOutLetsName)
    TextView tvOutLetsName;
    @Bind(R.id.tv_screen)
    TextView tvScreen;
    @Bind(R.id.tvSomeNeedPayMessageTxt)
    TextView tvSomeNeedPayMessageTxt;
    @Bind(R.id.tvTakeCarFee)
    TextView tvTakeCarFee;
    @Bind(R.id.tvTakeCarFeeDesc)
    TextView tvTakeCarFeeDesc;
    @Bind(R.id.tvUnitRemind)
    TextView tvUnitRemind;
    private int maxRentDays;
    private Marker lastBigMarker;
    private String carCountText;
    InstantCarMarkerBean selectedMarkerBean;
    private LinearLayout searchLocationLayout;
    long hostId;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    LatLng myLatLng = null;
    /**
     * Address of the user's position; replaced by the address of each successful fix.
     */
    private String myAddress = "\u5f53\u524d\u4f4d\u7f6e";
    private int markerOffset = 50;
    /**
     * Query type for car-list requests; initCarListPopData resets it to 1 before each request.
     */
    int queryType = 1;
    /**
     * Page counter for car lists. requestCarList post-increments it, so the first request sends 0
     * and the response then sees 1, which is why displayInstantCars redraws for 0 or 1 only.
     */
    int pageIndex = 0;
    /**
     * Zoom levels, both starting at 0. loadParking raises currentZoom to at least 5, and onResume
     * skips loadParking while lastZoom is still 0.
     */
    float lastZoom = 0.0F;
    float currentZoom = 0.0F;
    private boolean followCamera = true;
    /**
     * First successful fix after a relocate moves the camera to zoom 14 and stores the city;
     * relocate and onDestroy reset it.
     */
    private boolean hasLocated = false;
    String returnAddress = null;
    /**
     * True when the take outlet is the one tied to the user's position; it is passed into each
     * InstantCarHomeFragment.
     */
    private boolean takeAtLocation = true;
    /**
     * Lets exactly one one-key search run on the first good fix after a relocate.
     */
    private boolean needOneKeyCar = true;
    /**
     * Use type chosen by the tabs: 1 and 2 pick a title layout and tab fragment in showCarTab, and
     * 3 makes requestCarList use the unfiltered list and showCarList read the maximum rent days.
     */
    int useCarType = 1;
    /**
     * When set, the next onResume or onHiddenChanged(false) reloads the list of selectedMarkerBean
     * once and clears the flag.
     */
    public boolean needReloadCarList = false;
    String takeOutletName = "";
    /**
     * Filter state; -1 makes displayOneKeyCar show the result message on the filter button and
     * hide the sheet instead of opening the no-outlet dialog.
     */
    int filterState = 0;
    /**
     * Search radius value sent with queries; starts at 2, and confirming the no-car-nearby dialog
     * raises it to 5.
     */
    int toMileFindCar = 2;
    /**
     * dealMarkerClick moves the camera to an outlet at zoom 14 only while this is true; the
     * location button and marker taps clear it.
     */
    boolean isNeedMoveMap = false;
    /**
     * Prevents a second startLocation while one fix is pending; onLocationChanged clears it.
     */
    private boolean isLocating = false;
    /**
     * Each starts as a plain empty Fragment, so switchTabFragment always has something to hide on
     * its first call.
     */
    Fragment firstTabFragment = new Fragment();
    Fragment secondTabFragment = new Fragment();
    Fragment currentTabFragment = new Fragment();
    /**
     * Keeps showReward from restarting the slide-in animation while the banner is already up.
     */
    private boolean rewardShowing = false;
    /**
     * Set on first use and never cleared in this class, so the permission dialog opens at most
     * once per fragment instance.
     */
    private boolean permissionDialogShown = false;
    /**
     * Set by relocate; the next displayInstantCars uses it once to make the position's outlet the
     * take and return outlet.
     */
    boolean restoreTakeOutlet = false;
    boolean relocated = false;
    /**
     * Set by a changeCity event and cleared by relocate; while true the one-key button searches
     * around the RentLocationManager position instead of the selected marker or the user's fix.
     */
    boolean cityChanged = false;
    boolean carMarkerSelected = false;
    /**
     * Makes showCarTab capture the initial take outlet only once.
     */
    boolean firstLoad = true;
    /**
     * Broadcast action the provider receiver listens for, so location restarts when location
     * settings change.
     */
    private String providersChangedAction = LocationManager.PROVIDERS_CHANGED_ACTION;

    /**
     * Adds one marker per outlet; each call may enlarge the outlet whose id equals locationTakeId.
     */
    private void addOutletMarkers(List<InstantOutLetsBean> list) {
        if (!notEmpty(list)) {
            return;
        }
        for (InstantOutLetsBean bean : list) {
            addOutletMarker(bean);
        }
    }

    /**
     * Lots without area points are skipped, and drawParkingArea skips areas with fewer than 3
     * points.
     */
    private void addParkingAreas(List<InstantParkingLets> list) {
        if (!notEmpty(list)) {
            return;
        }
        for (InstantParkingLets lets : list) {
            List<LatLonBean> area = lets.getArea();
            if (!notEmpty(area)) {
                continue;
            }
            drawParkingArea(area);
        }
    }

    /**
     * Adds a marker per relay car; entries with a zero latitude or longitude are skipped inside
     * addRelayCarMarker.
     */
    private void addRelayCarMarkers(List<InstantCarDetailBean> list) {
        if (!notEmpty(list)) {
            return;
        }
        for (InstantCarDetailBean bean : list) {
            addRelayCarMarker(bean);
        }
    }

    public static CarInfoFragmentNew getInstance() {
        return instance;
    }

    /**
     * Removes the previous location marker first, so only one exists; myLatLng must already hold a
     * fix.
     */
    private void addLocationMarker() {
        Marker marker = locationMarker;
        if (marker != null) {
            marker.remove();
        }
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5F, 1.0F).position(myLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_curent_location)));
    }

    /** Places the search pin at the screen position of the camera target. */
    private void addCenterMarker() {
        // The camera target is turned into screen pixels, and setPositionByPixels pins the marker
        // to that screen point, so it stays in the middle while the map pans under it.
        LatLng target = aMap.getCameraPosition().target;
        centerPoint = aMap.getProjection().toScreenLocation(target);
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.marker_for_map_search_layout, null);
        // Bottom-centre anchor puts the pin's tip on the centre point rather than the middle of
        // its icon.
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromView(view)));
        centerMarker.setInfoWindowEnable(false);
        Marker marker = centerMarker;
        Point point = centerPoint;
        marker.setPositionByPixels(point.x, point.y);
    }

    /**
     * Restores the search bar and resets paging; it also stops the camera from following the
     * position.
     */
    private void resetCarList() {
        showSearchBar();
        pageIndex = 0;
        followCamera = false;
    }

    private void clearMap() {
        // Passing true keeps the my-location layer while all markers and shapes go, and the centre
        // pin is then added again because the clear removed it too.
        aMap.clear(true);
        addCenterMarker();
    }

    /**
     * Builds the dialog for no filtered car nearby. Confirming widens toMileFindCar from 2 to 5
     * and repeats the filtered one-key search from myLatLng; cancelling drops the filter state,
     * clears the filter dialog's choices and relocates.
     */
    private void showNoCarNearbyDialog() {
        tipDialog = new HintDialog.Builder(getContext()).setTitle("\u6e29\u99a8\u63d0\u793a")
                .setContent("\u5c0a\u656c\u7684\u7528\u6237\uff0c\u9644\u8fd12\u516c\u91cc\u6682\u65e0\u7b5b\u9009\u8f66\u8f86\u53ef\u7528\uff0c\u662f\u5426\u9700\u8981\u67e5\u770b\u8be5\u8f66\u578b\u5176\u5b83\u533a\u57df\u6240\u5728\u4f4d\u7f6e")
                .setConfirmText("\u67e5\u770b\u5176\u5b83\u533a\u57df").setCancelText("\u8fd4\u56de")
                .setOnConfirmListener((HintDialog.OnConfirmListener) dialog -> {
            toMileFindCar = 5;
            LatLng myLatLng = this.myLatLng;
            presenter.requestOneKeyCarFiltered(myLatLng.latitude, myLatLng.longitude, filterTypes, filterModels, filterLevel, filterExtra,
                    filterState, toMileFindCar);
            dialog.dismiss();
        }).setOnCancelListener(() -> {
            filterState = 0;
            CarFilterDialog filterDialog = carFilterDialog;
            if (filterDialog != null) {
                filterDialog.resetSelection();
            }
            relocate();
        }).create();
    }

    /**
     * Passes the RentLocationManager position as the suggested spot for a new parking lot.
     */
    private Bundle buildRecommendParkBundle() {
        Bundle bundle = new Bundle();
        bundle.putDouble("recommendParkLat", RentLocationManager.getInstance().getLocation().latitude);
        bundle.putDouble("recommendParkLon", RentLocationManager.getInstance().getLocation().longitude);
        return bundle;
    }

    private void loadHomeTips() {
        // Tips are requested only with an access token. Logged-out users have the tip list hidden.
        if (GlobalContext.getInstance().isLoggedIn()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getAccessToken());
            presenter.loadHomeTips(map);
        } else {
            tipRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the add-park deep link only after the login check passes.
     */
    final void recommendPark() {
        if (RentalGuard.checkLogin(getActivity())) {
            DeepLinkRouter.build("changan://instant/addPark").with(buildRecommendParkBundle()).open(getActivity());
        }
    }

    final void hideBottomSheet() {
        // The state is set only when it differs.
        if (carBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            carBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Makes a one-shot, high-accuracy fix with address lookup and a 180 s network timeout. The
     * client and options are built once and reused, and the result arrives in onLocationChanged.
     */
    private void startLocation() {
        if (isLocating) {
            return;
        }
        isLocating = true;
        Log.e("result", "initLocation()");
        if (locationClient == null) {
            locationClient = new AMapLocationClient(GlobalContext.getInstance());
            locationOption = new AMapLocationClientOption();
            locationOption.setOnceLocation(true);
            locationOption.setNeedAddress(true);
            locationOption.setHttpTimeOut(180000L);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationListener(this);
            locationClient.setLocationOption(locationOption);
            locationOption.setInterval(2000L);
        }
        locationClient.startLocation();
    }

    /**
     * Created with an empty argument bundle.
     */
    public static CarInfoFragmentNew newInstance() {
        CarInfoFragmentNew fragment = new CarInfoFragmentNew();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * When a map already exists it is cleared first, then the view's map is fetched again and
     * configured afresh.
     */
    private void initMap() {
        AMap map = this.aMap;
        if (map == null) {
            this.aMap = mMapView.getMap();
        } else {
            map.clear();
            this.aMap = mMapView.getMap();
        }
        // Compass, location button, zoom controls, rotation and tilt are switched off, and pinch
        // zoom is centred on the map centre so the fixed centre pin keeps pointing at the same
        // spot.
        this.aMap.getUiSettings().setCompassEnabled(false);
        this.aMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.getUiSettings().setRotateGesturesEnabled(false);
        this.aMap.getUiSettings().setTiltGesturesEnabled(false);
        this.aMap.getUiSettings().setGestureScaleByMapCenter(true);
        this.aMap.setOnMarkerClickListener(this);
        this.aMap.setMyLocationEnabled(true);
        this.aMap.setMapCustomEnable(true);
        AMap styledMap = this.aMap;
        // Transparent stroke and fill leave only the location icon, and the NO_CENTER type keeps
        // the camera from jumping to every new position.
        styledMap.setMyLocationStyle(styledMap.getMyLocationStyle()
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0))
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_curent_location))
                .showMyLocation(true));
        // The custom style file is read from AppConstants.sdCardPath; the minimum zoom is 5, which
        // matches the lowest zoom loadParking sends.
        this.aMap.setMinZoomLevel(5.0F);
        this.aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        this.aMap.setOnMapTouchListener(event -> {
            // Only the start of each touch is timed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastMapTouchTime = System.currentTimeMillis();
            }
        });
        this.aMap.setOnMapClickListener(new MapClickListener(this));
        setCameraChangeListener();
        this.aMap.setOnMapLoadedListener(new CarInfoMapLoadedListener(this));
    }

    /**
     * Queries cars around the RentLocationManager position, using the host's short name as the
     * city or a default city string when there is no host. The zoom sent is at least 5: a current
     * zoom of 3.2 sends 5, while 12 sends 12.
     */
    private void loadParking() {
        Log.e("result", "loadPalking=====>");
        LatLng latLng = RentLocationManager.getInstance().getLocation();
        LongOrShortHostBean bean = RentLocationManager.getInstance().getHost();
        String city = bean == null
                ? ContextHolder.get().getString(R.string.home_top_title_default_city_txt)
                : bean.getShName();
        HomePresenter presenter = this.presenter;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        float zoom = currentZoom;
        presenter.loadNearbyCars(latitude, longitude, city, zoom < 5.0F ? 5.0F : zoom, areaId, filterTypes, filterModels,
                filterLevel, filterExtra, filterState, toMileFindCar);
        // The area id applies to this one request only.
        areaId = 0L;
    }

    /**
     * With a stored fix, queries around it at a fixed zoom of 14 with its city; with no fix yet it
     * falls back to loadParking.
     */
    private void loadParkingAtLocation() {
        AMapLocation location = currentLocation;
        if (location == null) {
            loadParking();
            return;
        }
        presenter.loadNearbyCars(location.getLatitude(), currentLocation.getLongitude(), currentLocation.getCity(), 14.0F,
                areaId, filterTypes, filterModels, filterLevel, filterExtra, filterState, toMileFindCar);
    }

    /**
     * Resets selection state and starts a new fix. The fix triggers a one-key search, its result
     * goes through dealMarkerClick, which sets locationTakeId again, and the next
     * displayInstantCars then uses restoreTakeOutlet to make that outlet the take and return
     * outlet with use type 1.
     */
    final void relocate() {
        hideBottomSheet();
        hasLocated = false;
        locationTakeId = 0L;
        locationTakeName = "";
        restoreTakeOutlet = true;
        relocated = true;
        cityChanged = false;
        needOneKeyCar = true;
        startLocation();
    }

    /**
     * Switches the no-car panel to its "set reminder" state and collapses the sheet to show it.
     */
    final void showSetRemind() {
        tvLeftRemindTime.setVisibility(View.GONE);
        tvNotCar.setText(getResources().getString(R.string.car_out_let_no_car_txt));
        ivNotCar.setImageResource(R.mipmap.icon_car_gray);
        ivSetRemind.setText("\u8bbe\u7f6e\u6709\u8f66\u63d0\u9192");
        ivSetRemind.setVisibility(View.VISIBLE);
        collapseBottomSheet();
    }

    /**
     * Does nothing until initMap has assigned aMap.
     */
    private void setCameraChangeListener() {
        AMap map = this.aMap;
        if (map == null) {
            return;
        }
        map.setOnCameraChangeListener(new CarInfoCameraListener(this));
    }

    /**
     * The dialog is created once and its button goes to CarInfoLocationSettingsClick.
     */
    private void showPermissionDialog() {
        if (permissionDialogShown) {
            return;
        }
        permissionDialogShown = true;
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(getContext());
            permissionDialog.setClickListener(new CarInfoLocationSettingsClick(this));
        }
        permissionDialog.show();
    }

    /**
     * Two-button alert whose button handling is done by CarInfoRefreshListener.
     */
    private void showNoOutletDialog() {
        DialogHelper.showAlertDialog(getActivity(), "\u63d0\u793a",
                "\u9644\u8fd1\u6682\u65e0\u7f51\u70b9\u53ef\u7528\uff0c\u60a8\u53ef\u4ee5\u67e5\u770b\u5176\u5b83\u533a\u57df\u6216\u63a8\u8350\u6211\u4eec\u5efa\u8bbe\u7f51\u70b9",
                "\u63a8\u8350\u5efa\u70b9", "\u7ee7\u7eed\u67e5\u770b", new CarInfoRefreshListener(this));
    }

    /**
     * Casts the host to HomeActivity, so this fragment must sit in that activity.
     */
    final void showSearchBar() {
        linearForLimitRunCar.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).showCardTop();
        searchLocationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Destroying the client also drops the options, so the next startLocation builds both again.
     */
    private void destroyLocation() {
        AMapLocationClient client = this.locationClient;
        if (client != null) {
            client.onDestroy();
            this.locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Exactly (0, 0) counts as no target, so a real point on that spot would be ignored.
     */
    private void moveToTarget() {
        LatLng latLng = targetLatLng;
        if (latLng != null && (latLng.latitude != 0.0 || latLng.longitude != 0.0)) {
            followCamera = false;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
        }
    }

    /**
     * Hides all three title layouts and shows the one for useCarType: 1 and 2 each show a layout
     * and a new InstantCarHomeFragment, and 3 leaves all three hidden. It needs a non-null host
     * and carListBean.
     */
    public void showCarTab() {
        Log.e("result", "userCarType ===> " + this.useCarType);
        titleLayout1.setVisibility(View.GONE);
        titleLayout2.setVisibility(View.GONE);
        titleLayout3.setVisibility(View.GONE);
        hostId = RentLocationManager.getInstance().getHost().getShId();
        int useCarType = this.useCarType;
        if (useCarType != 1) {
            if (useCarType == 2) {
                returnOutletSet = false;
                returnAddress = null;
                titleLayout2.setVisibility(View.VISIBLE);
                // A new fragment instance is built each time, so switchTabFragment always adds it
                // and hides the one before.
                switchTabFragment(new InstantCarHomeFragment(takeOutletName, takeOutletId, returnOutletName, returnOutletId,
                        carListBean.getReturnCarFee(), hostId, takeAtLocation, filterTypes, filterModels, filterLevel,
                        filterExtra, filterState));
            }
        } else {
            returnOutletSet = false;
            returnAddress = null;
            titleLayout1.setVisibility(View.VISIBLE);
            switchTabFragment(new InstantCarHomeFragment(takeOutletName, takeOutletId, returnOutletName, returnOutletId,
                    carListBean.getReturnCarFee(), hostId, takeAtLocation, filterTypes, filterModels, filterLevel,
                    filterExtra, filterState));
            // On the first type-1 tab the chosen take outlet becomes the initial and position
            // outlet, is saved to preferences, and outlet markers are added again so
            // addOutletMarker can enlarge the matching one.
            if (firstLoad) {
                firstLoad = false;
                initialTakeId = locationTakeId = takeOutletId;
                locationTakeName = takeOutletName;
                SpHelper.put(getActivity(), "locationTakeId", locationTakeId);
                SpHelper.put(getActivity(), "locationTakeName", locationTakeName);
                addOutletMarkers(outlets);
            }
        }
    }

    /**
     * Reloads the list for the outlet already selected without changing the take or return outlet.
     */
    public void reloadCarList() {
        Log.e("result", "getHomeData===> ");
        initCarListPopData(selectedMarkerBean, false);
    }

    /**
     * Needs selectedMarker to be set. Uses the outlet's space text when present, else its name,
     * for the request screen.
     */
    public void askForCar() {
        if (!RentalGuard.checkCanRent(getActivity())) {
            return;
        }
        if (!RentalGuard.checkDeposit(getActivity())) {
            return;
        }
        InstantCarMarkerBean object = (InstantCarMarkerBean) selectedMarker.getObject();
        String name = !TextUtils.isEmpty(object.getSpace()) ? object.getSpace() : object.getName();
        startActivity(InstantCarAskForActivity.createIntent(3, object.getPklId(), name));
    }

    /**
     * When the sheet is already collapsed nothing changes, including the peek height.
     */
    public void collapseBottomSheet() {
        // The peek height is set to 335 dp before collapsing.
        if (carBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            carBehavior.setPeekHeight(DimensUtils.dp2px(getActivity(), 335.0F));
            carBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /** Lets the center pin jump up and fall back. */
    public void jumpCenterMarker() {
        // The target is 20 dp above the pin in screen pixels, turned back into map coordinates, so
        // the jump height stays the same at any zoom.
        Marker marker = centerMarker;
        if (marker != null) {
            LatLng position = marker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(position);
            point.y -= DensityUtils.dp2px(getActivity(), 20.0F);
            LatLng latLng = aMap.getProjection().fromScreenLocation(point);
            TranslateAnimation animation = new TranslateAnimation(latLng);
            // The fraction rises from 0 at the start to 0.5 at the midpoint, then falls back to 0,
            // so the pin moves at most halfway, about 10 dp, and lands where it began. For example
            // 0.25 gives 0.375 and 0.75 gives about 0.067.
            animation.setInterpolator(input -> {
                double value = input;
                double result;
                if (value <= 0.5) {
                    double offset = 0.5 - value;
                    result = 0.5 - 2.0 * offset * offset;
                } else {
                    result = 0.5 - Math.sqrt((input - 0.5F) * (1.5F - input));
                }
                return (float) result;
            });
            animation.setDuration(300L);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();
        }
    }

    /**
     * Receives a LatLng event, maps it to a city through LatLngToCityFunc and hands the result to
     * CityLocateAction; cityChanged then changes where the one-key button searches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCity(LatLng latLng) {
        if (latLng != null) {
            cityChanged = true;
            rx.Observable.just(latLng).map(new LatLngToCityFunc(this)).compose(new ResponseTransformer()).subscribe(new CityLocateAction(this, latLng));
        }
    }

    /**
     * Safe to call with no countdown running; a finished one is left alone.
     */
    public void cancelRemindCountdown() {
        rx.Subscription subscription = remindSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            remindSubscription.unsubscribe();
        }
    }

    /**
     * Only the instant-price action triggers the car-type load with code 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInstantPrice(String action) {
        if (action.equals(LOAD_INSTANT_PRICE_ACTION)) {
            presenter.loadCarTypes(5);
        }
    }

    /**
     * Sends the car, its lot and pay type 2 for unit pay or 1 otherwise to load the fee rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goLookCarPriceDetail(InstantCarDetailBean bean) {
        if (bean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("carId", bean.getCarId());
            map.put("payType", bean.isSelectUnitPay() ? 2 : 1);
            map.put("pklId", bean.getPklId());
            presenter.loadFeeRules(map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadCityAgain(String action) {
        if (action.equals(GO_LOAD_CITY_AGAIN_ACTION)) {
            presenter.loadCityInfo();
        }
    }

    /**
     * Builds a relay-car marker bean from the lat, lon, carId and publishId query parameters; a
     * missing or non-numeric value makes the number parsing throw. fromMarker false leaves the
     * take and return outlet as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadPublishCar(ActionForSchemeUriBean bean) {
        if (bean.getActionType().equals("actionForRelayCar")) {
            Uri uri = bean.getUri();
            InstantCarMarkerBean markerBean = new InstantCarMarkerBean("MARKER_RELAY_CAR",
                    Double.valueOf(uri.getQueryParameter("lat")).doubleValue(),
                    Double.valueOf(uri.getQueryParameter("lon")).doubleValue(),
                    Long.valueOf(uri.getQueryParameter("carId")).longValue(), 0L, " ", " ", 2, 0, " ");
            markerBean.setRelayCar(true);
            markerBean.setPublishId(Long.valueOf(uri.getQueryParameter("publishId")));
            System.out.println("CarInfoFragment_carMarkerBean=" + markerBean.toString());
            dealMarkerClick(markerBean, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySlideCarData(RefreshEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getAction())) {
            event.getAction().equals(REFRESH_SLIDE_CAR_ACTION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 103) {
            startLocation();
        }
        if (intent == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SEARCH_ADDRESS) {
            // The picked point arrives under "poi".
            CarInfoFragmentNew.lastSearchPoint = (LatLonPoint) intent.getParcelableExtra("poi");
            LatLonPoint searchPoint = CarInfoFragmentNew.lastSearchPoint;
            if (searchPoint != null) {
                // The camera move below replaces the reload that onResume would otherwise do;
                // loadParking runs here only when RentLocationManager reports that it will not
                // refresh by itself.
                skipLocationRefresh = true;
                LatLng latLng = new LatLng(searchPoint.getLatitude(), CarInfoFragmentNew.lastSearchPoint.getLongitude());
                RentLocationManager manager = RentLocationManager.getInstance();
                float zoom = lastZoom;
                manager.updateCityFromLocation(latLng, zoom, zoom);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0F));
                if (!RentLocationManager.getInstance().shouldRefresh(false, lastZoom, 17.0F)) {
                    loadParking();
                }
            }
        }
    }

    /**
     * Handles both the ButterKnife-bound ids and the views wired in initViews; paths that open the
     * permission dialog return early.
     */
    @Override
    @OnClick({R.id.tvOutLetsName, R.id.tvUnitRemind, R.id.linearForReward, R.id.ivSetRemind, R.id.ivNotCar, R.id.iv_ad_close, R.id.iv_ad_pic, R.id.lay_screen})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgHomeCallWorker:
                if (RentalGuard.checkLogin(getActivity())) {
                    startActivity(MyCustomerServiceActivity.createIntent());
                }
                break;
            case R.id.imgInstantGuide:
                presenter.loadCarTypes(8);
                break;
            case R.id.imgLocation:
                isNeedMoveMap = false;
                if (!LocationPermissionChecker.hasLocationPermission(getActivity())) {
                    showPermissionDialog();
                    return;
                }
                getRxContext().toastS("\u6b63\u5728\u4e3a\u60a8\u5b9a\u4f4d");
                relocate();
                break;
            case R.id.ivNotCar:
                LogUtils.e("onClick", " start item :ivNotCar");
                break;
            case R.id.ivSetRemind:
                LogUtils.e("onClick", "12345");
                // The reminder counts as open-able once its expiry time has passed; an empty
                // duration becomes "30".
                toggleRemind(carListBean.getPklId(), carListBean.getRemindExpire() - System.currentTimeMillis() <= 0L,
                        TextUtils.isEmpty(carListBean.getRemindDuration()) ? "30" : carListBean.getRemindDuration());
                break;
            case R.id.iv_ad_close:
                rlTopAd.setVisibility(View.GONE);
                break;
            case R.id.iv_ad_pic:
                // Link type 2 opens the ad URL in a web page and type 3 requests the activity
                // config with the user's token; any other type returns.
                if (GlobalContext.getInstance().getHomeAd() != null) {
                    Log.e("CarInfoFragment", "onClick: CaLinkType  = " + GlobalContext.getInstance().getHomeAd().getCaLinkType());
                    if (GlobalContext.getInstance().getHomeAd().getCaLinkType() == 2) {
                        startActivity(BaseWebActivity.newForceTitleIntent(getActivity(), "", GlobalContext.getInstance().getHomeAd().getCaLinkUrl()));
                        break;
                    }
                    if (GlobalContext.getInstance().getHomeAd().getCaLinkType() == 3) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("access_token", GlobalContext.getInstance().getAccessToken());
                        presenter.loadActivityConfig(map);
                        break;
                    }
                    return;
                }
                break;
            case R.id.lay_screen:
                presenter.loadHostInfo();
                break;
            case R.id.linearForReward:
                {
                    // Cars are requested only for an activity id above 0.
                    int csActivityIn = rewardBean.getCsActivityIn();
                    if (csActivityIn > 0) {
                        presenter.loadActivityCars(csActivityIn);
                    }
                    break;
                }
            case R.id.linearSearchLocation:
                startActivityForResult(AddressSearchActivity.createIntent(true), REQUEST_CODE_SEARCH_ADDRESS);
                break;
            case R.id.tvOneKeyForRentCar:
                {
                    // Without a city change the search centres on the selected marker, or on the
                    // user's fix when nothing is selected; after a city change it uses the
                    // RentLocationManager position. With no position the click does nothing.
                    if (!LocationPermissionChecker.hasLocationPermission(getActivity())) {
                        showPermissionDialog();
                        return;
                    }
                    LatLng latLng = RentLocationManager.getInstance().getLocation();
                    if (!cityChanged) {
                        InstantCarMarkerBean markerBean = this.selectedMarkerBean;
                        if (markerBean != null) {
                            latLng = new LatLng(markerBean.getLat(), this.selectedMarkerBean.getLon());
                        } else {
                            latLng = myLatLng;
                        }
                    }
                    if (latLng == null) {
                        break;
                    }
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0F));
                    presenter.requestOneKeyCarFiltered(latLng.latitude, latLng.longitude, filterTypes, filterModels, filterLevel, filterExtra,
                            filterState, toMileFindCar);
                    break;
                }
            case R.id.tvOutLetsName:
                getPresenter().loadCarTypes(11);
                break;
            case R.id.tvUnitRemind:
                askForCar();
                break;
            // Each tab sets the use type (3 for booking, 2 for day, 1 for instant) and reloads the
            // selected outlet's list.
            case R.id.tv_bookingcartab3:
                useCarType = 3;
                reloadCarList();
                break;
            case R.id.tv_bookingcartabTwo:
                useCarType = 3;
                reloadCarList();
                break;
            case R.id.tv_dayTwo:
                useCarType = 2;
                reloadCarList();
                break;
            case R.id.tv_daycartab3:
                useCarType = 2;
                reloadCarList();
                break;
            case R.id.tv_daycartabThree:
                useCarType = 2;
                reloadCarList();
                break;
            case R.id.tv_instantcartabThree:
                useCarType = 1;
                reloadCarList();
                break;
            case R.id.tv_instantcartabTwo:
                useCarType = 1;
                reloadCarList();
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Kept as the static instance for getInstance.
        instance = this;
        View view = inflater.inflate(R.layout.fragment_car_info_new, group, false);
        tipRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        cityNoServiceLayout = (LinearLayout) view.findViewById(R.id.linearForCityNoService);
        // The sheet starts hidden and its callback is set before anything can change its state.
        carBehavior = BottomSheetBehavior.from(view.findViewById(R.id.bottomSheetLayout));
        bottomSheetLayout = (LinearLayout) view.findViewById(R.id.bottomSheetLayout);
        behaviorDirection = (ImageView) view.findViewById(R.id.behavior_direction);
        directionAnimation = (AnimationDrawable) behaviorDirection.getDrawable();
        ivNotCar = (ImageView) view.findViewById(R.id.ivNotCar);
        bottomSheetLayout.setOnClickListener(new CarInfoFragmentNewClickListener(this));
        bottomSheetCallback = new CarSheetCallback();
        carBehavior.setBottomSheetCallback(bottomSheetCallback);
        hideBottomSheet();
        bottomRecyclerView = (RecyclerView) view.findViewById(R.id.bottomRecyclerView);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // The adapter starts with no list; CarSheetCallback fills it when the sheet collapses.
        carAdapter = new InstantCarAdapter(getContext(), null, R.layout.item_main_use_car);
        bottomRecyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new PlaceOrderItemClickListener(this));
        // initViews creates the map and starts location before ButterKnife binds the annotated
        // fields.
        initViews(bundle, view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView may already have destroyed the map and set the field to null, so it is
        // checked again.
        MapView mMapView = this.mMapView;
        if (mMapView != null) {
            // MapView needs every lifecycle call: onCreate in initViews, plus onResume, onPause,
            // onSaveInstanceState, and onDestroy in onDestroyView or here.
            mMapView.onDestroy();
        }
        // Undoes the listener and receiver added in initViews and stops location and the reward
        // countdown.
        RentLocationManager.getInstance().removeListener(this);
        destroyLocation();
        hasLocated = false;
        rx.Subscription subscription = rewardSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
            rewardSubscription = null;
        }
        if (locationReceiver != null) {
            getActivity().unregisterReceiver(locationReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        // Setting the field to null keeps onDestroy from destroying the same map view twice.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Repeats the onResume refresh when the fragment is shown again, except that it does not need
     * a recorded zoom and does not call showCarTab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LatLng latLng = RentLocationManager.getInstance().getLocation();
            // DEFAULT is the placeholder host, so the camera moves only for a real host.
            if (latLng != null && RentLocationManager.getInstance().getHost() != LongOrShortHostBean.DEFAULT) {
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            if (RentLocationManager.getInstance().getHost() != null && !skipLocationRefresh) {
                loadParking();
            }
            skipLocationRefresh = false;
            if (HolidayIconCache.getInstance().getIcon() != null) {
                updateIcon("onekey.png", HolidayIconCache.getInstance().getIcon().getOneKey());
                updateIcon("car.png", HolidayIconCache.getInstance().getIcon().getCar());
                updateIcon("aggr.png", HolidayIconCache.getInstance().getIcon().getAggr());
                updateIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet());
            }
            loadHomeTips();
            if (needReloadCarList) {
                needReloadCarList = false;
                initCarListPopData(selectedMarkerBean, false);
            }
            presenter.loadReward();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        isLocating = false;
        // A permission failure shows the dialog and nothing else runs.
        if (location != null && location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
            showPermissionDialog();
            return;
        }
        // The address is also used as myAddress once the fix passes the success check below.
        Log.e("result", "onLocationChanged ===> " + location.getAddress());
        // The one-key search runs once per relocate, on the first good fix after it.
        if (needOneKeyCar && location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LogUtils.e("oneKeyCar2", "oneKeyCar2 :1 1");
            selectedMarker = null;
            presenter.requestOneKeyCarFiltered(location.getLatitude(), location.getLongitude(), filterTypes, filterModels, filterLevel,
                    filterExtra, filterState, toMileFindCar);
            needOneKeyCar = false;
        }
        // Only a successful fix updates the stored position. myLatLng is also persisted under
        // "userLatLng".
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            currentLocation = location;
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            PreferenceUtils.putObject(getRxContext(), "userLatLng", myLatLng);
            myAddress = location.getAddress();
            // Only the first good fix after a relocate moves the camera to zoom 14 and stores the
            // position in GlobalContext, which setMarkerSelected later uses for its distance text.
            if (!hasLocated) {
                hasLocated = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 14.0F));
                currentCity = location.getCity();
                GlobalContext.getInstance().setLongitude(location.getLongitude());
                GlobalContext.getInstance().setLatitude(location.getLatitude());
                GlobalContext.getInstance().setLocationCity(currentCity);
                lastSearchPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * Returning true tells AMap the tap is handled; returning false leaves AMap's default
     * handling. Markers without a bean, such as the location and centre markers, return false
     * straight away.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Hiding the sheet first runs the hidden-state callback, which may shrink the previous
        // marker before the new one is enlarged.
        hideBottomSheet();
        if (!LocationPermissionChecker.hasLocationPermission(getActivity())) {
            showPermissionDialog();
            return true;
        }
        if (marker.getObject() == null) {
            return false;
        }
        isNeedMoveMap = false;
        selectedMarkerBean = (InstantCarMarkerBean) marker.getObject();
        Log.e("result", "getArbitrary===> " + selectedMarkerBean.getArbitrary());
        followCamera = false;
        locationTakeId = selectedMarkerBean.getPklId();
        locationTakeName = selectedMarkerBean.getName();
        Marker previous = selectedMarker;
        if (previous != null && previous != marker) {
            HolidayIconCache.getInstance().getIcon();
        }
        BaseSuperAdapter adapter = carAdapter;
        if (adapter != null && adapter.getList().size() > 0) {
            carAdapter.clear();
        }
        // City clusters zoom to 11 and area clusters to 13; the area id is kept for the next
        // loadParking. Neither selects a marker or loads a list.
        if (selectedMarkerBean.getMarkerType().endsWith("MARKER_CITY")) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(selectedMarkerBean.getLat(), selectedMarkerBean.getLon()), 11.0F));
            return true;
        }
        if (selectedMarkerBean.getMarkerType().endsWith("MARKER_AREA")) {
            areaId = selectedMarkerBean.getArea();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(selectedMarkerBean.getLat(), selectedMarkerBean.getLon()), 13.0F));
            return true;
        }
        // Outlets and cars are enlarged, become selectedMarker and load their list as the take
        // outlet.
        setMarkerSelected(marker, true);
        selectedMarker = marker;
        bottomSheetCallback.setMarker(selectedMarkerBean, true);
        initCarListPopData(selectedMarkerBean, true);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // Any code other than AMap's success code, or a result without a formatted address, is
        // only logged.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                result.getRegeocodeAddress().getFormatAddress();
            } else {
                Log.e("locationChange", "\u83b7\u53d6\u5730\u5740\u5931\u8d25");
            }
        } else {
            Log.e("locationChange", "\u83b7\u53d6\u5730\u5740\u5931\u8d25");
        }
    }

    /**
     * Every MapView lifecycle call is forwarded before the map is used.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        LatLng latLng = RentLocationManager.getInstance().getLocation();
        if (latLng != null && RentLocationManager.getInstance().getHost() != LongOrShortHostBean.DEFAULT) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        // No reload happens while lastZoom is still 0, nor right after a search that moved the
        // camera itself.
        if (RentLocationManager.getInstance().getHost() != null && !skipLocationRefresh && 0.0F != lastZoom) {
            loadParking();
        }
        skipLocationRefresh = false;
        if (HolidayIconCache.getInstance().getIcon() != null) {
            updateIcon("onekey.png", HolidayIconCache.getInstance().getIcon().getOneKey());
            updateIcon("car.png", HolidayIconCache.getInstance().getIcon().getCar());
            updateIcon("aggr.png", HolidayIconCache.getInstance().getIcon().getAggr());
            updateIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet());
        }
        loadHomeTips();
        if (needReloadCarList) {
            needReloadCarList = false;
            initCarListPopData(selectedMarkerBean, false);
        }
        presenter.loadReward();
        // showCarTab reads carListBean, so it runs only once a list has arrived.
        if (carListBean != null) {
            showCarTab();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against it; subscribers therefore run only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tips are refreshed each time the base class reports the fragment as visible.
        loadHomeTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdPic(String action) {
        // A null home ad hides the banner.
        if (action.equals(HOME_DRAWER_AD_ACTION)) {
            if (GlobalContext.getInstance().getHomeAd() != null) {
                rlTopAd.setVisibility(View.VISIBLE);
                Picasso.with(GlobalContext.getInstance()).load(GlobalContext.getInstance().getHomeAd().getCaImgUrl()).into(ivAdPic);
            } else {
                rlTopAd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null and empty lists both count as empty.
     */
    private boolean notEmpty(List<?> list) {
        return list != null && list.size() != 0;
    }

    /** Draws a closed parking area as a filled polygon with a textured outline. */
    private void drawParkingArea(List<LatLonBean> list) {
        // Fewer than 3 points cannot form an area. The first point is added again at the end, so 4
        // corners become 5 points and the outline closes.
        if (list.size() < 3) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (LatLonBean bean : list) {
            points.add(new LatLng(bean.getLat(), bean.getLon()));
        }
        points.add(new LatLng(list.get(0).getLat(), list.get(0).getLon()));
        PolygonOptions options = new PolygonOptions();
        for (LatLng latLng : points) {
            options.add(latLng);
        }
        // The polygon has no stroke and a light fill at alpha 50 of 255; the outline comes only
        // from the textured 8 dip polyline drawn above it at z-index 2.
        options.strokeWidth(DensityUtils.dp2pxFloat(getActivity(), 0.0F)).fillColor(Color.argb(50, 177, 197, 230));
        aMap.addPolygon(options);
        aMap.addPolyline(new PolylineOptions().addAll(points).width(DimensUtils.dip(8.0F)).setUseTexture(true).zIndex(2.0F)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_lot_route)));
    }

    /**
     * City and area clusters, one marker each.
     */
    private void addAreaMarkers(List<ParkCityAreaBean> list) {
        if (!notEmpty(list)) {
            return;
        }
        for (ParkCityAreaBean bean : list) {
            addAreaMarker(bean);
        }
    }

    /**
     * Cars with a zero latitude or longitude are skipped inside addCarMarker.
     */
    private void addCarMarkers(List<InstantCarDetailBean> list) {
        if (!notEmpty(list)) {
            return;
        }
        for (InstantCarDetailBean bean : list) {
            addCarMarker(bean);
        }
    }

    final void startRewardCountdown(int seconds) {
        // Each tick goes to DurationTickSubscriber; the subscription is kept so hiding the banner
        // can stop it.
        rewardSubscription = CountdownTimer.countdown(seconds).subscribe(new DurationTickSubscriber(this));
    }

    /**
     * States 0, 1 and 2 set the text, icon and reminder button; any other value, such as the 4
     * from displayOneKeyCar, only shows the no-car panel and hides the arrow. State 0 needs
     * selectedMarker to be non-null.
     */
    void showNoCarState(int state) {
        if (state == 0) {
            InstantCarMarkerBean markerBean = (InstantCarMarkerBean) selectedMarker.getObject();
            tvLeftRemindTime.setVisibility(View.GONE);
            tvNotCar.setText("\u8be5\u7f51\u70b9\u6682\u65e0\u8f66\u8f86\u53ef\u79df");
            ivNotCar.setImageResource(R.mipmap.icon_car_gray);
            ivSetRemind.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            tvLeftRemindTime.setVisibility(View.GONE);
            tvNotCar.setText("\u5373\u5c06\u4e0a\u7ebf\uff0c\u656c\u8bf7\u671f\u5f85\uff01");
            ivNotCar.setImageResource(R.mipmap.icon_car_society);
            ivSetRemind.setVisibility(View.GONE);
        } else if (state == 2) {
            tvLeftRemindTime.setVisibility(View.GONE);
            tvNotCar.setText("\u5373\u5c06\u4e0a\u7ebf\uff0c\u656c\u8bf7\u671f\u5f85\uff01");
            ivNotCar.setImageResource(R.mipmap.icon_car_unit);
            ivSetRemind.setVisibility(View.GONE);
        }
        llNoCars.setVisibility(View.VISIBLE);
        behaviorDirection.setVisibility(View.GONE);
    }

    public static void setSkipLocationRefresh(boolean skip) {
        CarInfoFragmentNew.skipLocationRefresh = skip;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Downloads when no cached file has this name, or when the "isChangeIcon" preference forces a
     * new download.
     */
    public void updateIcon(String fileName, String url) {
        if (!ImageFiles.hasIcon(fileName) || PreferenceUtils.getBoolean(getActivity(), "isChangeIcon", false)) {
            downloadIcon(fileName, url);
        }
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    @Override
    public void displayEmptyHome() {
        resetCarList();
    }

    /**
     * The positive button only dismisses; the negative button dismisses and then reloads the lot's
     * rentable state with the current filters.
     */
    private void showCloseRemindDialog(long pklId) {
        new AlertDialog.Builder(getActivity()).setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMessage("\u5173\u95ed\u63d0\u9192\u5c06\u65e0\u6cd5\u6536\u5230\u77ed\u4fe1\u901a\u77e5")
                .setPositiveButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss()).setNegativeButton("\u5173\u95ed\u63d0\u9192", (dialog, which) -> {
            dialog.dismiss();
            presenter.loadParkingLotRentable(pklId, filterTypes, filterModels, filterLevel, filterExtra, filterState, toMileFindCar);
        }).show();
    }

    /**
     * Builds a new adapter on each call, and an empty or null list hides the tips.
     */
    @Override
    public void displayHomeTips(ArrayList<HomeTipBean> tips) {
        CarInfoFragmentNew.homeTips = tips;
        if (tips != null && tips.size() > 0) {
            tipRecyclerView.setVisibility(View.VISIBLE);
            HomeTipAdapter tipAdapter = new HomeTipAdapter(getActivity(), tips,
                    R.layout.layout_home_instant_tip);
            tipRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            tipRecyclerView.setAdapter(tipAdapter);
        } else {
            tipRecyclerView.setVisibility(View.GONE);
        }
    }

    public void downloadIcon(String fileName, String url) {
        // Glide loads the url as a centre-cropped bitmap and SaveBitmapTarget receives it under
        // the given file name.
        Glide.with(getContext()).load(url).asBitmap().centerCrop().into(new SaveBitmapTarget(this, fileName));
    }

    @Override
    public void displayShareMessage(ShareMessageBean bean) {
        MyShareDialogActivity.start(getRxContext(), bean);
    }

    /**
     * Does nothing for a null bean. The bean becomes the position outlet; when it came from a tap
     * it also becomes the take and return outlet.
     */
    private void initCarListPopData(InstantCarMarkerBean bean, boolean fromMarker) {
        Log.e("result", "initCarListPopData===> " + bean);
        if (bean == null) {
            return;
        }
        locationTakeId = bean.getPklId();
        locationTakeName = bean.getName();
        queryType = 1;
        new LatLng(bean.getLat(), bean.getLon());
        if (fromMarker) {
            takeOutletName = bean.getName();
            takeOutletId = bean.getPklId();
            // The outlet counts as at the user's location when it is the initial outlet or no
            // initial outlet exists yet. With initialTakeId 12, tapping outlet 12 gives true, and
            // tapping 15 gives false.
            long initialId = initialTakeId;
            if (initialId == takeOutletId) {
                takeAtLocation = true;
            } else if (initialId == 0L) {
                takeAtLocation = true;
            } else {
                takeAtLocation = false;
            }
            returnOutletId = bean.getPklId();
            this.returnOutletName = bean.getName();
        }
        String returnName = this.returnOutletName;
        // An empty return outlet falls back to the take outlet, so the return point is never left
        // blank.
        if (returnName == null || returnName.equals("")) {
            this.returnOutletName = takeOutletName;
            returnOutletId = takeOutletId;
        }
        showMarkerInfo(bean, myLatLng);
        // Outlets not yet online show their "coming soon" state and request no list.
        if (bean.getIsOnline() == 1) {
            showOnlineState(bean);
            return;
        }
        pageIndex = 0;
        requestCarList(bean);
    }

    /**
     * Uses the shared markerOptions, so displayParkingDots must have created it first. Returns
     * null for a zero latitude or longitude, and the bean is marked as a relay car with its
     * publish id.
     */
    private Marker addRelayCarMarker(@NonNull InstantCarDetailBean bean) {
        double lon = bean.getLon();
        double lat = bean.getLat();
        if (lon != 0.0 && lat != 0.0) {
            LatLng latLng = new LatLng(lat, lon);
            markerOptions.position(latLng);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_home_let_marker, null);
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
            ((TextView) view.findViewById(R.id.txtSocietyCarAmount)).setVisibility(View.GONE);
            if (HolidayIconCache.getInstance().getIcon() != null) {
                loadIcon("car.png", HolidayIconCache.getInstance().getIcon().getCar(), iconView);
            } else {
                iconView.setImageResource(R.mipmap.icon_map_marker_relay_car_normal);
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            markerOptions.zIndex(4.0F);
            Marker marker = aMap.addMarker(markerOptions);
            InstantCarMarkerBean markerBean = new InstantCarMarkerBean("MARKER_RELAY_CAR", lat, lon, bean.getCarId(),
                    bean.getPklId(), TextUtils.isEmpty(bean.getName()) ? " " : bean.getName(),
                    TextUtils.isEmpty(bean.getSpace()) ? " " : bean.getSpace(), 2, bean.getCoinType(),
                    bean.getCoinText());
            markerBean.setRelayCar(true);
            markerBean.setPublishId(bean.getPublishId());
            marker.setObject(markerBean);
            marker.setInfoWindowEnable(false);
            return marker;
        }
        return null;
    }

    /** Shows the given tab fragment in the bottom sheet and hides the previous one. */
    private void switchTabFragment(Fragment fragment) {
        // Uses the activity's fragment manager and the frm_tab3 container; currentTabFragment is
        // updated right after the commit is queued.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.hide(currentTabFragment).add(R.id.frm_tab3, fragment).commit();
        } else {
            transaction.hide(currentTabFragment).show(fragment).commit();
        }
        currentTabFragment = fragment;
    }

    /**
     * Single-car markers create an order directly. Booking (use type 3) asks for the plain list,
     * and other types ask for the filtered list.
     */
    private void requestCarList(InstantCarMarkerBean bean) {
        Log.e("result", "getData locationTakeName==> " + locationTakeName + " ; " + locationTakeId);
        if ("MARKER_CAR".equals(bean.getMarkerType())) {
            presenter.createOrder(bean.getCarId(), queryType, bean.getPklId());
        } else if (useCarType == 3) {
            presenter.loadCarList(bean.getCarId(), pageIndex++, queryType, bean.getPklId());
        } else {
            presenter.loadFilteredCarList(bean.getCarId(), pageIndex++, queryType, bean.getPklId(), filterTypes, filterModels,
                    filterLevel, filterExtra, filterState, toMileFindCar);
        }
    }

    /**
     * Icon is the holiday icon when one is cached, else normal or discount by coin type. z-index 1
     * keeps cars below outlets (2 and 3) and clusters (4).
     */
    private Marker addCarMarker(@NonNull InstantCarDetailBean bean) {
        double lon = bean.getLon();
        double lat = bean.getLat();
        if (lon != 0.0 && lat != 0.0) {
            LatLng latLng = new LatLng(lat, lon);
            markerOptions.position(latLng);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_home_let_marker, null);
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
            ((TextView) view.findViewById(R.id.txtSocietyCarAmount)).setVisibility(View.GONE);
            if (HolidayIconCache.getInstance().getIcon() != null) {
                loadIcon("car.png", HolidayIconCache.getInstance().getIcon().getCar(), iconView);
            } else if (bean.getCoinType() == 0) {
                iconView.setImageResource(R.mipmap.icon_map_marker_car_normal);
            } else {
                iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            markerOptions.zIndex(1.0F);
            Marker marker = aMap.addMarker(markerOptions);
            InstantCarMarkerBean markerBean = new InstantCarMarkerBean("MARKER_CAR", lat, lon, bean.getCarId(),
                    bean.getPklId(), TextUtils.isEmpty(bean.getName()) ? " " : bean.getName(),
                    TextUtils.isEmpty(bean.getSpace()) ? " " : bean.getSpace(), 2, bean.getCoinType(),
                    bean.getCoinText());
            markerBean.setArbitrary(bean.getArbitrary());
            marker.setObject(markerBean);
            marker.setInfoWindowEnable(false);
            return marker;
        }
        return null;
    }

    private void initViews(Bundle bundle, View view) {
        // The map view gets onCreate before initMap calls getMap on it, and location starts only
        // after the map exists so the first fix can move the camera.
        mMapView = (MapView) view.findViewById(R.id.mapView);
        topLayout = (LinearLayout) view.findViewById(R.id.id_ll_top);
        ivSetRemind = (TextView) view.findViewById(R.id.ivSetRemind);
        searchLocationLayout = (LinearLayout) view.findViewById(R.id.linearSearchLocation);
        ivSetRemind.setOnClickListener(new RemindClickListener(this));
        view.findViewById(R.id.imgInstantGuide).setOnClickListener(this);
        locationButton = (ImageView) view.findViewById(R.id.imgLocation);
        locationButton.setOnClickListener(this);
        searchLocationLayout.setOnClickListener(this);
        oneKeyButton = (ImageView) view.findViewById(R.id.tvOneKeyForRentCar);
        oneKeyButton.setOnClickListener(this);
        view.findViewById(R.id.imgHomeCallWorker).setOnClickListener(this);
        mMapView.onCreate(bundle);
        initMap();
        startLocation();
        RentLocationManager.getInstance().addListener(this);
        instantTab3 = (TextView) view.findViewById(R.id.tv_instantcartab3);
        dayTab3 = (TextView) view.findViewById(R.id.tv_daycartab3);
        bookingTab3 = (TextView) view.findViewById(R.id.tv_bookingcartab3);
        instantTabTwo = (TextView) view.findViewById(R.id.tv_instantcartabTwo);
        dayTabTwo = (TextView) view.findViewById(R.id.tv_dayTwo);
        bookingTabTwo = (TextView) view.findViewById(R.id.tv_bookingcartabTwo);
        instantTabThree = (TextView) view.findViewById(R.id.tv_instantcartabThree);
        dayTabThree = (TextView) view.findViewById(R.id.tv_daycartabThree);
        titleLayout1 = (LinearLayout) view.findViewById(R.id.llTitle1);
        titleLayout2 = (LinearLayout) view.findViewById(R.id.llTitle2);
        titleLayout3 = (LinearLayout) view.findViewById(R.id.llTitle3);
        dayTab3.setOnClickListener(this);
        instantTab3.setOnClickListener(this);
        bookingTab3.setOnClickListener(this);
        dayTabTwo.setOnClickListener(this);
        instantTabTwo.setOnClickListener(this);
        bookingTabTwo.setOnClickListener(this);
        instantTabThree.setOnClickListener(this);
        dayTabThree.setOnClickListener(this);
        // Registered on the activity and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(providersChangedAction);
        locationReceiver = new LocationProviderReceiver();
        getActivity().registerReceiver(locationReceiver, filter);
    }

    /**
     * The limit banner appears only when the first car has both a message and a URL. The top card
     * view is shown and the search bar hidden either way.
     */
    private void showLimitRunCar(InstantCarBaseListBean bean) {
        if (bean == null) {
            return;
        }
        List list = bean.getList();
        if (list.size() != 0 && !TextUtils.isEmpty(((InstantCarDetailBean) list.get(0)).getLimitMessage())
                && !TextUtils.isEmpty(((InstantCarDetailBean) list.get(0)).getLimitUrl())) {
            linearForLimitRunCar.setVisibility(View.VISIBLE);
            tvSomeNeedPayMessageTxt.setText(((InstantCarDetailBean) list.get(0)).getLimitMessage());
            linearForLimitRunCar.setOnClickListener(view -> getContext()
                    .startActivity(BaseWebActivity.newContentIntent("\u9650\u53f7\u89c4\u5219",
                    ((InstantCarDetailBean) list.get(0)).getLimitUrl(), "")));
        }
        ((HomeActivity) getActivity()).showCardTopView();
        searchLocationLayout.setVisibility(View.GONE);
    }

    /** Restores the normal (unselected) icon of a marker. */
    private void resetMarkerIcon(Marker marker) {
        // For outlets the count is capped as text: 3 shows "3", 7 shows "5+". The icon is chosen
        // in this order: take fee, then coin discount, then parking compensation, then the
        // default. A count of 0 switches to the no-car icon with grey text.
        if (marker == null) {
            return;
        }
        InstantCarMarkerBean object = (InstantCarMarkerBean) marker.getObject();
        if (object != null && marker != null && !TextUtils.isEmpty(object.getMarkerType())) {
            String markerType = object.getMarkerType();
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_home_let_big_marker, null);
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
            TextView amountView = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
            if (markerType.equals("MARKER_CAR")) {
                amountView.setVisibility(View.GONE);
                if (object.getCoinType() == 0) {
                    iconView.setImageResource(R.mipmap.icon_map_marker_car_normal);
                } else {
                    iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
                }
            } else if (markerType.equals("MARKER_RELAY_CAR")) {
                amountView.setVisibility(View.GONE);
                iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
            } else {
                boolean equals = markerType.equals("MARKER_OUTLETS_UNIT");
                String fivePlus = "5+";
                if (equals) {
                    if (object.getIsOnline() == 1) {
                        amountView.setVisibility(View.GONE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    } else {
                        amountView.setText(object.getCarCount() <= 5 ? String.valueOf(object.getCarCount()) : fivePlus);
                        if (object.getTakeCarFee() > 0.0F) {
                            amountView.setVisibility(View.VISIBLE);
                            iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        } else if (object.getCoinType() != 0) {
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
                            amountView.setVisibility(View.GONE);
                        } else if (object.getParkingCompensation() == 1) {
                            amountView.setVisibility(View.VISIBLE);
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                            amountView.setVisibility(View.VISIBLE);
                        }
                        if (object.getCarCount() == 0) {
                            iconView.setImageResource(R.mipmap.no_car_park);
                            amountView.setTextColor(Color.parseColor("#949494"));
                        }
                    }
                } else if (markerType.equals("MARKER_OUTLETS_SOCIETY")) {
                    if (object.getIsOnline() == 1) {
                        amountView.setVisibility(View.GONE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    } else {
                        amountView.setText(object.getCarCount() <= 5 ? String.valueOf(object.getCarCount()) : fivePlus);
                        if (object.getTakeCarFee() > 0.0F) {
                            iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                            amountView.setVisibility(View.VISIBLE);
                        } else if (object.getCoinType() != 0) {
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
                            amountView.setVisibility(View.GONE);
                        } else if (object.getParkingCompensation() == 1) {
                            amountView.setVisibility(View.VISIBLE);
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                            amountView.setVisibility(View.VISIBLE);
                        }
                        if (object.getCarCount() == 0) {
                            iconView.setImageResource(R.mipmap.no_car_park);
                            amountView.setTextColor(Color.parseColor("#949494"));
                        }
                    }
                }
            }
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
        }
    }

    /**
     * An expiry at or before now offers to set a reminder; a later one starts the countdown.
     */
    private void updateRemindState(InstantCarBaseListBean bean) {
        if (bean.getRemindExpire() - System.currentTimeMillis() <= 0L) {
            showSetRemind();
        } else {
            startRemindCountdown(bean.getRemindExpire());
        }
    }

    private void startRemindCountdown(long expireTime) {
        // Whole seconds left, truncated: an expiry 90,500 ms away gives 90, and one under a second
        // away gives 0, which falls back to the set-reminder state.
        int seconds = (int) ((expireTime - System.currentTimeMillis()) / 1000L);
        if (seconds <= 0) {
            showSetRemind();
            return;
        }
        cancelRemindCountdown();
        tvLeftRemindTime.setVisibility(View.VISIBLE);
        tvNotCar.setText(getResources().getString(R.string.car_out_let_no_car_will_remind_sms));
        ivSetRemind.setText("\u5173\u95ed\u63d0\u9192");
        // Each tick goes to CarInfoCountdownSubscriber.
        remindSubscription = CountdownTimer.countdown(seconds).doOnSubscribe(new CarInfoNoOpAction(this))
                .subscribe(new CarInfoCountdownSubscriber(this));
        llNoCars.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHostChanged(LongOrShortHostBean oldHost, LongOrShortHostBean newHost) {
        // Shows the no-service layout when the new city reports it is not available; a null city
        // info leaves it as it was.
        CarInfoFragmentNew.rentCityInfo = RentLocationManager.getInstance().getCityInfo();
        LongShortRentCityBean cityInfo = CarInfoFragmentNew.rentCityInfo;
        if (cityInfo != null) {
            boolean myAble = cityInfo.isMyAble();
            cityNoServiceLayout.setVisibility(myAble ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void displayReward(RewardBean bean) {
        rewardBean = bean;
        // A hidden reward gets time 0; a null bean hides the banner and stops its countdown.
        if (bean != null) {
            boolean show = bean.isShow();
            showReward(show, show ? bean.getTime() : 0);
        } else {
            linearForReward.setVisibility(View.GONE);
            rewardShowing = false;
            rx.Subscription subscription = rewardSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
                rewardSubscription = null;
            }
        }
    }

    @Override
    public void displayCarFilter(CarFilterBean bean) {
        // The dialog is built once and updated afterwards; the confirm listener is set again on
        // every call.
        if (bean == null) {
            return;
        }
        CarFilterDialog filterDialog = carFilterDialog;
        if (filterDialog == null) {
            carFilterDialog = new CarFilterDialog(getActivity(), bean);
        } else {
            filterDialog.updateFilter(bean);
        }
        carFilterDialog.setOnConfirmListener(new ScreenSelectListener(this));
        carFilterDialog.show();
    }

    private void showReward(boolean show, int time) {
        if (show) {
            // The banner slides from the screen height to its resting offset over 1.2 s with
            // overshoot. RewardShowAnimatorListener receives the seconds.
            if (!rewardShowing) {
                rewardShowing = true;
                linearForReward.setVisibility(View.VISIBLE);
                float translationY = linearForReward.getTranslationY();
                ObjectAnimator animator = ObjectAnimator.ofFloat(linearForReward, "translationY",
                        new float[]{ScreenUtils.getScreenHeight(), translationY});
                animator.addListener(new RewardShowAnimatorListener(this, time));
                animator.setDuration(1200L);
                animator.setInterpolator(new OvershootInterpolator());
                animator.start();
            }
        } else {
            linearForReward.setVisibility(View.GONE);
            rewardShowing = false;
            rx.Subscription subscription = rewardSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
                rewardSubscription = null;
            }
        }
    }

    public void updateUnitRemind(InstantCarMarkerBean bean) {
        // The ask-for-car click handler is attached only for approved users on unit outlets that
        // are not "coming soon", with the same checks and naming as askForCar.
        if (HomeActivity.isApproved() && bean.getMarkerType().equals("MARKER_OUTLETS_UNIT") && bean.getIsOnline() != 1) {
            tvUnitRemind.setVisibility(View.GONE);
            tvUnitRemind.setOnClickListener(view -> {
                if (!RentalGuard.checkCanRent(getViewContext())) {
                    return;
                }
                if (!RentalGuard.checkDeposit(getViewContext())) {
                    return;
                }
                String name = !TextUtils.isEmpty(bean.getSpace()) ? bean.getSpace() : bean.getName();
                getContext().startActivity(InstantCarAskForActivity.createIntent(3, bean.getPklId(), name));
            });
        } else {
            tvUnitRemind.setVisibility(View.GONE);
        }
    }

    public static void onCarAddressChanged(String address, int type) {
        skipLocationRefresh = skipLocationRefresh;
        skipLocationRefresh = skipLocationRefresh;
    }

    /**
     * Makes a searched outlet the take outlet; takeAtLocation compares it with the position's
     * outlet. The camera goes to zoom 17, and the outlet's first page is requested with car id 0
     * and query type 1.
     */
    public void setSearchAddressRequest(LatLonPoint point, String name, long outletId) {
        Log.e("result", "setSearchAddressRequest==>");
        takeOutletName = name;
        this.takeOutletId = outletId;
        if (locationTakeId == this.takeOutletId) {
            takeAtLocation = true;
        } else {
            takeAtLocation = false;
        }
        CarInfoFragmentNew.lastSearchPoint = point;
        LatLonPoint searchPoint = CarInfoFragmentNew.lastSearchPoint;
        if (searchPoint != null) {
            skipLocationRefresh = true;
            LatLng latLng = new LatLng(searchPoint.getLatitude(), CarInfoFragmentNew.lastSearchPoint.getLongitude());
            RentLocationManager manager = RentLocationManager.getInstance();
            float zoom = lastZoom;
            manager.updateCityFromLocation(latLng, zoom, zoom);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0F));
            RentLocationManager.getInstance().shouldRefresh(false, lastZoom, 17.0F);
        }
        presenter.loadFilteredCarList(0L, 0, 1, this.takeOutletId, filterTypes, filterModels, filterLevel, filterExtra,
                filterState, toMileFindCar);
        showSearchBar();
        // Without holiday icons, the old enlarged marker shrinks because the search result
        // replaces it.
        if (selectedMarker != null && HolidayIconCache.getInstance().getIcon() == null) {
            setMarkerSelected(selectedMarker, false);
        }
    }

    private void regeocode(LatLonPoint point) {
        new RegeocodeQuery(point, 200.0F, GeocodeSearch.AMAP);
        RxHelper.unsubscribeIfNotNull(geocodeSubscription);
    }

    /**
     * Type 1 also makes the return outlet the position outlet and reloads the map.
     */
    public void setReturnOutlet(String returnOutletName, long returnOutletId, int type) {
        this.returnOutletName = returnOutletName;
        this.returnOutletId = returnOutletId;
        if (type == 1) {
            locationTakeId = returnOutletId;
            locationTakeName = returnOutletName;
            loadParking();
        }
    }

    /**
     * Only the first page (pageIndex 0 or 1 after the post-increment) redraws the sheet: a
     * non-empty list collapses it, and an empty one shows the reminder state.
     */
    @Override
    @TargetApi(23)
    public void displayInstantCars(InstantCarBaseListBean<InstantCarDetailBean> bean, boolean refresh) {
        carListBean = bean;
        int index = pageIndex;
        if (index == 0 || index == 1) {
            showCarList(bean);
            if (bean != null && bean.getList().size() != 0) {
                if (bean.getList().size() > 0) {
                    behaviorDirection.setVisibility(View.VISIBLE);
                    llNoCars.setVisibility(View.GONE);
                    collapseBottomSheet();
                }
            } else {
                updateRemindState(bean);
                llNoCars.setVisibility(View.VISIBLE);
                behaviorDirection.setVisibility(View.GONE);
            }
            showLimitRunCar(bean);
        }
        // Runs once after a relocate: a known position outlet becomes both the take and return
        // outlet, and the use type goes back to 1.
        if (restoreTakeOutlet) {
            restoreTakeOutlet = false;
            long takeId = locationTakeId;
            if (takeId > 0L) {
                String name = takeOutletName = locationTakeName;
                takeAtLocation = true;
                takeOutletId = takeId;
                returnOutletName = name;
                returnOutletId = takeId;
                useCarType = 1;
            }
        }
        showCarTab();
        ivSetRemind.setOnClickListener(new CarInfoRemindClick(this, bean));
    }

    /**
     * Works like onMarkerClick but from a bean alone, as used by deep links and one-key results;
     * it never enlarges a marker itself.
     */
    private void dealMarkerClick(InstantCarMarkerBean markerBean, boolean fromMarker) {
        this.selectedMarkerBean = markerBean;
        BaseSuperAdapter adapter = carAdapter;
        if (adapter != null && adapter.getList().size() > 0) {
            carAdapter.clear();
        }
        Log.e("result", "getMarkerType====>" + markerBean.getMarkerType());
        if (markerBean.getMarkerType().endsWith("MARKER_CITY")) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(markerBean.getLat(), markerBean.getLon()), 11.0F));
            return;
        }
        if (markerBean.getMarkerType().endsWith("MARKER_AREA")) {
            areaId = markerBean.getArea();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(markerBean.getLat(), markerBean.getLon()), 13.0F));
            return;
        }
        Log.e("dealMarkerClick", "= isNeedMoveMap => " + isNeedMoveMap);
        // Outlets move the camera only when isNeedMoveMap is set, and then at zoom 14.
        if ((markerBean.getMarkerType().endsWith("MARKER_OUTLETS_UNIT")
                || markerBean.getMarkerType().endsWith("MARKER_OUTLETS_SOCIETY")) && isNeedMoveMap) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(markerBean.getLat(), markerBean.getLon()), 14.0F));
        }
        bottomSheetCallback.setMarker(markerBean, fromMarker);
        initCarListPopData(markerBean, fromMarker);
    }

    /**
     * Zooms to at least 17: a current zoom of 15 goes to 17, and 18.5 stays at 18.5.
     */
    private void zoomTo(LatLng latLng, int type) {
        float zoom = currentZoom;
        float target = !(zoom > 17.0F) ? 17.0F : zoom;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, target));
    }

    /**
     * Needs a login; open picks the dialog that turns the reminder on, otherwise the one that
     * turns it off.
     */
    void toggleRemind(long pklId, boolean open, String duration) {
        if (!RentalGuard.checkLogin(getActivity())) {
            return;
        }
        if (open) {
            showOpenRemindDialog(pklId, duration);
        } else {
            showCloseRemindDialog(pklId);
        }
    }

    private void showOpenRemindDialog(long pklId, String duration) {
        // The duration string is placed in the middle of the message; agreeing goes to
        // CarInfoPayConfirmListener with the lot id.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyleBottom);
        View view = LayoutInflater.from(GlobalContext.getInstance())
                .inflate(R.layout.dialog_nocar_open_remind, null);
        TextView contentView = (TextView) view.findViewById(R.id.tvDialogContentValue);
        Button agreeButton = (Button) view.findViewById(R.id.btnAgree);
        Button disagreeButton = (Button) view.findViewById(R.id.btnDisagree);
        contentView.setText("\u6536\u5230\u60a8\u7684\u901a\u77e5\u540e\uff0c\u6211\u4eec\u6b63\u5728\u5feb\u9a6c\u52a0\u97ad\u7684\u8c03\u5ea6\u8f66\u8f86\u3002\u5982\u679c\u7ad9\u70b9"
                + duration
                + "\u5206\u949f\u5185\u6709\u53ef\u79df\u8f66\u8f86\uff0c\u5c06\u4ee5\u77ed\u4fe1\u7684\u65b9\u5f0f\u901a\u77e5\u60a8");
        agreeButton.setOnClickListener(new CarInfoPayConfirmListener(this, dialog, pklId));
        disagreeButton.setOnClickListener(new CarInfoDialogDismissListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Rebuilds the whole map on each response: everything is cleared, the centre pin is added
     * back, then outlets, parking areas, cars and clusters are added. The outlet and cluster lists
     * must be non-null because their sizes are read.
     */
    @Override
    public void displayParkingDots(InstantDotsCarParkingBean bean) {
        Log.e("result", "onGetParkingLotSuccess=====>");
        if (bean == null) {
            return;
        }
        List<InstantCarDetailBean> carList = bean.getCarList();
        outlets = bean.getOutlets();
        List<InstantParkingLets> parking = bean.getParking();
        bean.getRelayCarList();
        List<ParkCityAreaBean> aggr = bean.getAggr();
        // Created once and reused by every add*Marker method, which each set position, icon and
        // z-index again.
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }
        clearMap();
        addOutletMarkers(outlets);
        if (outlets.size() != 0 || aggr.size() != 0) {
            oneKeyButton.setVisibility(View.VISIBLE);
            locationButton.setVisibility(View.VISIBLE);
        }
        addParkingAreas(parking);
        addCarMarkers(carList);
        addAreaMarkers(aggr);
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadIcon("onekey.png", HolidayIconCache.getInstance().getIcon().getOneKey(), oneKeyButton);
        } else {
            oneKeyButton.setImageResource(R.mipmap.icon_home_onkey_use_car);
        }
    }

    /**
     * Level 1 is a city cluster with a remote icon and no count; other levels are area clusters
     * showing their name and count. Both are centre-anchored at z-index 4.
     */
    private Marker addAreaMarker(@NonNull ParkCityAreaBean bean) {
        double lon = bean.getLon();
        double lat = bean.getLat();
        if (lon != 0.0 && lat != 0.0) {
            LatLng latLng = new LatLng(lat, lon);
            this.markerOptions.position(latLng);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_home_city_area_marker, null);
            ImageView iconView = (ImageView) view.findViewById(R.id.imgLetIcon);
            TextView countView = (TextView) view.findViewById(R.id.tvLetCarNum);
            InstantCarMarkerBean markerBean;
            if (bean.getLevel() == 1) {
                markerBean = new InstantCarMarkerBean("MARKER_CITY");
                if (!TextUtils.isEmpty(bean.getCityIcon())) {
                    Picasso.with(GlobalContext.getInstance()).load(bean.getCityIcon())
                            .placeholder(R.mipmap.icon_map_marker_area_normal)
                            .error(R.mipmap.icon_map_marker_area_normal)
                            .transform(new WidthScaleTransformation(iconView)).priority(Picasso.Priority.HIGH)
                            .into(iconView);
                }
                countView.setVisibility(View.GONE);
            } else {
                markerBean = new InstantCarMarkerBean("MARKER_AREA");
                if (HolidayIconCache.getInstance().getIcon() != null) {
                    loadIcon("aggr.png", HolidayIconCache.getInstance().getIcon().getAggr(), iconView);
                } else {
                    iconView.setImageResource(R.mipmap.icon_map_marker_area_normal);
                }
                countView.setVisibility(View.VISIBLE);
                String countText;
                // With an integer count, 850 shows "850", 2345 / 100 gives 23 and shows "2.3k",
                // 10000 shows "10k" and 12000 shows "10k+".
                if (bean.getCount() <= 999) {
                    countText = String.valueOf(bean.getCount());
                } else if (bean.getCount() >= 1000 && bean.getCount() <= 9999) {
                    double hundreds = bean.getCount() / 100;
                    countText = hundreds / 10.0 + "k";
                } else {
                    countText = bean.getCount() == 10000 ? "10k" : bean.getCount() > 10000 ? "10k+" : "0";
                }
                countView.setText(bean.getAreaName() + "\n" + countText);
            }
            this.markerOptions.icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5F, 0.5F);
            this.markerOptions.zIndex(4.0F);
            Marker marker = aMap.addMarker(this.markerOptions);
            // The bean keeps position and area id so a tap can zoom in and keep the area id.
            markerBean.setLat(bean.getLat());
            markerBean.setLon(bean.getLon());
            markerBean.setArea(bean.getArea());
            marker.setObject(markerBean);
            marker.setInfoWindowEnable(false);
            return marker;
        }
        return null;
    }

    /**
     * Type 0 gives a society outlet at z-index 3 and type 1 a unit outlet at z-index 2. Any other
     * type gets an empty marker type and keeps whatever icon and z-index markerOptions last held.
     */
    private Marker addOutletMarker(@NonNull InstantOutLetsBean bean) {
        double lon = bean.getLon();
        double lat = bean.getLat();
        Marker marker = null;
        if (lon != 0.0 && lat != 0.0) {
            LatLng latLng = new LatLng(lat, lon);
            this.markerOptions.position(latLng);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_home_let_marker, null);
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
            TextView amountView = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
            int type = bean.getType();
            String fivePlus = "5+";
            String markerType;
            if (type == 0) {
                if (bean.getIsOnline() == 1) {
                    amountView.setVisibility(View.GONE);
                    iconView.setImageResource(R.mipmap.no_car_park);
                } else {
                    if (bean.getTakeCarFee() > 0.0F) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    } else if (bean.getDiscountType() != 0) {
                        amountView.setVisibility(View.VISIBLE);
                        if (HolidayIconCache.getInstance().getIcon() != null) {
                            loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        }
                    } else if (bean.getParkingCompensation() == 1) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        if (HolidayIconCache.getInstance().getIcon() != null) {
                            loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                        } else if (HolidayIconCache.getInstance().getIcon() != null) {
                            loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        }
                    } else {
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        amountView.setVisibility(View.VISIBLE);
                    }
                    // Counts above 5 show as "5+", and 0 switches to the no-car icon with grey
                    // text after the icon choice above.
                    amountView.setText(bean.getCarCount() <= 5 ? String.valueOf(bean.getCarCount()) : fivePlus);
                    if (bean.getCarCount() == 0) {
                        iconView.setImageResource(R.mipmap.no_car_park);
                        amountView.setTextColor(Color.parseColor("#949494"));
                    }
                }
                this.markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                this.markerOptions.zIndex(3.0F);
                markerType = "MARKER_OUTLETS_SOCIETY";
            } else if (bean.getType() == 1) {
                if (bean.getIsOnline() == 1) {
                    amountView.setVisibility(View.GONE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                    } else {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    }
                } else {
                    if (bean.getTakeCarFee() > 0.0F) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    } else if (bean.getDiscountType() != 0) {
                        amountView.setVisibility(View.VISIBLE);
                        if (HolidayIconCache.getInstance().getIcon() != null) {
                            loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        }
                    } else if (bean.getParkingCompensation() == 1) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        if (HolidayIconCache.getInstance().getIcon() != null) {
                            loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        }
                    } else {
                        amountView.setVisibility(View.VISIBLE);
                        if (HolidayIconCache.getInstance().getIcon() != null) {
                            loadIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconView);
                        } else {
                            iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        }
                    }
                    amountView.setText(bean.getCarCount() <= 5 ? String.valueOf(bean.getCarCount()) : fivePlus);
                    if (bean.getCarCount() == 0) {
                        iconView.setImageResource(R.mipmap.no_car_park);
                        amountView.setTextColor(Color.parseColor("#949494"));
                    }
                }
                this.markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                this.markerOptions.zIndex(2.0F);
                markerType = "MARKER_OUTLETS_UNIT";
            } else {
                markerType = "";
            }
            InstantCarMarkerBean markerBean = new InstantCarMarkerBean(markerType, lat, lon, 0L, bean.getPklId(),
                    TextUtils.isEmpty(bean.getName()) ? " " : bean.getName(),
                    TextUtils.isEmpty(bean.getSpace()) ? " " : bean.getSpace(), bean.getIsOnline(),
                    bean.getDiscountType(), bean.getDiscountMessage());
            markerBean.setCarCount(bean.getCarCount());
            markerBean.setParkingCompensation(bean.getParkingCompensation());
            markerBean.setTakeCarFee(bean.getTakeCarFee());
            marker = aMap.addMarker(this.markerOptions);
            marker.setObject(markerBean);
            marker.setInfoWindowEnable(false);
            // Reselect the outlet that was chosen before the markers were rebuilt
            if (locationTakeId == markerBean.getPklId()) {
                lastBigMarker = marker;
                selectedMarker = marker;
                setMarkerSelected(marker, true);
                selectedMarkerBean = markerBean;
                // Uses the same "at location" rule as initCarListPopData, checked against the
                // initial outlet.
                if (initialTakeId == markerBean.getPklId()) {
                    takeAtLocation = true;
                } else if (initialTakeId == 0L) {
                    takeAtLocation = true;
                } else {
                    takeAtLocation = false;
                }
            }
        }
        return marker;
    }

    /**
     * The 0.5 to 1 scale over 300 ms is built once and shared by every animated marker.
     */
    private void animateMarker(@NonNull Marker marker) {
        if (marker != null) {
            if (markerScaleAnimation == null) {
                markerScaleAnimation = MarkerAnimations.scaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 300L, new LinearInterpolator());
            }
            marker.setAnimation(markerScaleAnimation);
            marker.startAnimation();
        }
    }

    /** Switches a marker between its selected (big) and normal icon. */
    void setMarkerSelected(Marker marker, boolean selected) {
        if (marker == null) {
            return;
        }
        InstantCarMarkerBean object = (InstantCarMarkerBean) marker.getObject();
        if (object != null && marker != null && !TextUtils.isEmpty(object.getMarkerType())) {
            // Distance runs from the position stored at the first fix. Above 1000 m it is shown in
            // whole kilometres (1499 m gives "1km", 2600 m gives "3km"); otherwise in whole metres
            // (850.4 gives "850m").
            distance = CoordinateConverter.calculateLineDistance(
                    new DPoint(GlobalContext.getInstance().getLatitude(), GlobalContext.getInstance().getLongitude()),
                    new DPoint(object.getLat(), object.getLon()));
            String distanceText;
            if (distance > 1000.0F) {
                distance = distance / 1000.0F;
                distanceText = Math.round(distance.floatValue()) + "km";
            } else {
                distanceText = Math.round(distance.floatValue()) + "m";
            }
            String markerType = object.getMarkerType();
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_home_let_big_marker, null);
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
            TextView amountView = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
            boolean equals = markerType.equals("MARKER_CAR");
            String fivePlus = "5+";
            if (equals) {
                amountView.setVisibility(View.GONE);
                if (selected) {
                    carMarkerSelected = true;
                    if (object.getCoinType() == 0) {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_normal_big);
                    } else {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount_big);
                    }
                } else {
                    carMarkerSelected = false;
                    if (object.getCoinType() == 0) {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_normal);
                    } else {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
                    }
                }
            } else if (markerType.equals("MARKER_RELAY_CAR")) {
                amountView.setVisibility(View.GONE);
                if (selected) {
                    iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_normal);
                } else {
                    iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                }
            } else if (markerType.equals("MARKER_OUTLETS_UNIT")) {
                // A selected outlet uses the selected layout with count and distance; a coin
                // discount swaps in the big discount icon and hides both texts.
                if (selected) {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.view_home_let_marker_selected, null);
                    AppCompatImageView selectedIcon = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
                    TextView selectedAmount = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
                    TextView selectedDistance = (TextView) view.findViewById(R.id.txtSocietyCarDistance);
                    if (object.getIsOnline() == 1) {
                        selectedAmount.setVisibility(View.GONE);
                    } else {
                        selectedAmount.setText(object.getCarCount() > 5 ? "5+" : String.valueOf(object.getCarCount()));
                        selectedDistance.setText("\u8ddd\u60a8" + distanceText);
                        if (object.getTakeCarFee() > 0.0F) {
                            selectedAmount.setVisibility(View.VISIBLE);
                        } else if (object.getCoinType() != 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            selectedIcon.setLayoutParams(params);
                            selectedIcon.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount_big);
                            selectedAmount.setVisibility(View.GONE);
                            selectedDistance.setVisibility(View.GONE);
                        } else if (object.getParkingCompensation() == 1) {
                            selectedAmount.setVisibility(View.VISIBLE);
                        } else {
                            selectedAmount.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (object.getIsOnline() == 1) {
                    amountView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.no_car_park);
                } else {
                    amountView.setText(object.getCarCount() > 5 ? "5+" : String.valueOf(object.getCarCount()));
                    if (object.getTakeCarFee() > 0.0F) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    } else if (object.getCoinType() != 0) {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
                        amountView.setVisibility(View.VISIBLE);
                    } else if (object.getParkingCompensation() == 1) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    } else {
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        amountView.setVisibility(View.VISIBLE);
                    }
                    if (object.getCarCount() == 0) {
                        iconView.setImageResource(R.mipmap.no_car_park);
                        amountView.setTextColor(Color.parseColor("#949494"));
                    }
                }
            } else if (markerType.equals("MARKER_OUTLETS_SOCIETY")) {
                if (selected) {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.view_home_let_marker_selected, null);
                    AppCompatImageView selectedIcon = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
                    TextView selectedAmount = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
                    TextView selectedDistance = (TextView) view.findViewById(R.id.txtSocietyCarDistance);
                    if (object.getIsOnline() == 1) {
                        selectedAmount.setVisibility(View.GONE);
                    } else {
                        selectedAmount.setText(object.getCarCount() > 5 ? "5+" : String.valueOf(object.getCarCount()));
                        selectedDistance.setText("\u8ddd\u60a8" + distanceText);
                        selectedDistance.setVisibility(View.VISIBLE);
                        if (object.getTakeCarFee() > 0.0F) {
                            selectedAmount.setVisibility(View.VISIBLE);
                        } else if (object.getCoinType() != 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            selectedIcon.setLayoutParams(params);
                            selectedIcon.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount_big);
                            selectedAmount.setVisibility(View.GONE);
                            selectedDistance.setVisibility(View.GONE);
                        } else if (object.getParkingCompensation() == 1) {
                            selectedAmount.setVisibility(View.VISIBLE);
                        } else {
                            selectedAmount.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (object.getIsOnline() == 1) {
                    amountView.setVisibility(View.GONE);
                    iconView.setImageResource(R.mipmap.no_car_park);
                } else {
                    amountView.setText(object.getCarCount() > 5 ? "5+" : String.valueOf(object.getCarCount()));
                    if (object.getTakeCarFee() > 0.0F) {
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        amountView.setVisibility(View.VISIBLE);
                    } else if (object.getCoinType() == 1) {
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_red_parper_discount);
                        amountView.setVisibility(View.GONE);
                    } else if (object.getParkingCompensation() == 1) {
                        amountView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    } else {
                        iconView.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                        amountView.setVisibility(View.VISIBLE);
                    }
                    if (object.getCarCount() == 0) {
                        iconView.setImageResource(R.mipmap.no_car_park);
                        amountView.setTextColor(Color.parseColor("#949494"));
                    }
                }
            }
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
            // Only one marker stays enlarged: a different previous marker gets its normal icon
            // back. lastBigMarker is updated even when this call shrinks the marker.
            Marker previous = this.lastBigMarker;
            if (previous != null && previous.getId() != marker.getId()) {
                resetMarkerIcon(this.lastBigMarker);
            }
            carCountText = object.getCarCount() <= 5 ? String.valueOf(object.getCarCount()) : fivePlus;
            this.lastBigMarker = marker;
        }
    }

    /**
     * Stores the city info and saves its host id to preferences under "hostId".
     */
    @Override
    public void displayLongShortRentCity(LongShortRentCityBean cityInfo) {
        CarInfoFragmentNew.rentCityInfo = cityInfo;
        hostId = cityInfo.getMy().getShId();
        SpHelper.put(getActivity(), "hostId", hostId);
    }

    @Override
    public void displayOneKeyCar(InstantOneKeyCarBean oneKeyCarBean) {
        // The filter button shows the result message with the finish icon while filterState is -1,
        // otherwise the default label and icon.
        this.oneKeyCarBean = oneKeyCarBean;
        if (filterState == -1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_screen_finish);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvScreen.setCompoundDrawables(drawable, null, null, null);
            tvScreen.setText(oneKeyCarBean.getMessage());
        } else {
            tvScreen.setText("\u8f66\u578b\u7b5b\u9009");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_shortrent_screen);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvScreen.setCompoundDrawables(drawable, null, null, null);
        }
        Log.e("result", "=onekeycar2=====> " + oneKeyCarBean.getHasLocalPark());
        Log.e("result", "=toMileFindCar=====> " + toMileFindCar);
        // hasLocalPark picks the outcome: 0 means no outlet nearby, 1 means no car, 2 means a car,
        // 3 means an outlet; other values only update the filter button. Cases 2 and 3 select the
        // result through dealMarkerClick as the take outlet.
        int hasLocalPark = oneKeyCarBean.getHasLocalPark();
        if (hasLocalPark != 0) {
            if (hasLocalPark != 1) {
                String blank = " ";
                if (hasLocalPark != 2) {
                    if (hasLocalPark == 3) {
                        InstantOutLetsBean outlet = oneKeyCarBean.getOutlets();
                        String markerType = outlet.getType() == 0 ? "MARKER_OUTLETS_SOCIETY"
                                : outlet.getType() == 1 ? "MARKER_OUTLETS_UNIT" : "";
                        InstantCarMarkerBean bean = new InstantCarMarkerBean(markerType, outlet.getLat(), outlet.getLon(),
                                0L, outlet.getPklId(),
                                TextUtils.isEmpty(outlet.getName()) ? " " : outlet.getName(),
                                !TextUtils.isEmpty(outlet.getSpace()) ? outlet.getSpace() : blank, outlet.getIsOnline(),
                                outlet.getDiscountType(), outlet.getDiscountMessage());
                        dealMarkerClick(bean, true);
                    }
                } else {
                    InstantCarDetailBean car = oneKeyCarBean.getCar();
                    Log.e("result", "carDetailBean==> " + car.getName() + " ; " + car.getPklId());
                    InstantCarMarkerBean bean;
                    if (car.isRelayCar()) {
                        bean = new InstantCarMarkerBean("MARKER_RELAY_CAR", car.getLat(), car.getLon(), car.getCarId(),
                                car.getPklId(), TextUtils.isEmpty(car.getName()) ? " " : car.getName(),
                                !TextUtils.isEmpty(car.getSpace()) ? car.getSpace() : blank, 2, car.getCoinType(),
                                car.getCoinText());
                        bean.setRelayCar(true);
                        bean.setPublishId(car.getPublishId());
                    } else {
                        bean = new InstantCarMarkerBean("MARKER_CAR", car.getLat(), car.getLon(), car.getCarId(),
                                car.getPklId(), TextUtils.isEmpty(car.getName()) ? " " : car.getName(),
                                !TextUtils.isEmpty(car.getSpace()) ? car.getSpace() : blank, 2, car.getCoinType(),
                                car.getCoinText());
                    }
                    dealMarkerClick(bean, true);
                }
            } else {
                // The server message is shown when present, else a default text; with an active
                // filter (-1) the sheet is hidden instead of showing the no-car panel.
                if (!TextUtils.isEmpty(oneKeyCarBean.getMessage())) {
                    getRxContext().toastS(oneKeyCarBean.getMessage());
                } else {
                    getRxContext().toastS("\u9644\u8fd1\u6682\u65e0\u8f66\u8f86\u53ef\u7528");
                }
                if (filterState == -1) {
                    hideBottomSheet();
                    return;
                }
                showNoCarState(4);
            }
        } else {
            if (filterState != -1) {
                showNoOutletDialog();
            }
            if (filterState == -1) {
                hideBottomSheet();
            }
        }
    }

    @Override
    public void displayUserAccount(UserAccountBean bean) {
        startActivity(CouponActivity.createIntent(bean));
    }

    /**
     * Only outlets that are not yet online change the panel: society outlets use state 1 and unit
     * outlets state 2.
     */
    public void showOnlineState(InstantCarMarkerBean bean) {
        if (bean.getIsOnline() == 1) {
            if ("MARKER_OUTLETS_SOCIETY".equals(bean.getMarkerType())) {
                showNoCarState(1);
            } else if ("MARKER_OUTLETS_UNIT".equals(bean.getMarkerType())) {
                showNoCarState(2);
            }
        }
    }

    /**
     * Shows the rounded straight-line distance from latLng, normally myLatLng, which needs a fix
     * first. The outlet name is tappable for relay cars and for beans with arbitrary == 1, and the
     * distance view gets the navigate listener.
     */
    public void showMarkerInfo(InstantCarMarkerBean bean, LatLng latLng) {
        LatLng markerLatLng = new LatLng(bean.getLat(), bean.getLon());
        float calculateLineDistance = AMapUtils.calculateLineDistance(latLng, markerLatLng);
        tvImg.setText(StringUtils.calculateDistance(Math.round(calculateLineDistance)));
        if ("MARKER_CAR".equals(bean.getMarkerType())) {
            regeocode(new LatLonPoint(bean.getLat(), bean.getLon()));
        }
        if (!bean.isRelayCar()) {
            if (bean.getArbitrary() == 1) {
                TextDrawableUtils.setLeftRightDrawables(getContext(), tvOutLetsName, R.mipmap.icon_location, 3,
                        R.mipmap.icon_help_questions, 3);
                tvOutLetsName.setEnabled(true);
            } else {
                TextDrawableUtils.setLeftRightDrawables(getContext(), tvOutLetsName, R.mipmap.icon_location, 3,
                        R.mipmap.icon_no_station, 3);
                tvOutLetsName.setEnabled(false);
            }
        } else {
            TextDrawableUtils.setLeftRightDrawables(getContext(), tvOutLetsName, R.mipmap.icon_location, 3,
                    R.mipmap.icon_help_questions, 3);
            tvOutLetsName.setEnabled(true);
        }
        tvImg.setOnClickListener(new CarInfoNavigateListener2(this, markerLatLng, bean));
        updateUnitRemind(bean);
    }

    /**
     * Booking lists store their maximum rent days in BookingCarFragment.dayCount. Each car takes
     * the list's take fee, and the list waits in the sheet callback until the next collapse.
     */
    public void showCarList(InstantCarBaseListBean bean) {
        if (bean == null) {
            return;
        }
        if (useCarType == 3) {
            maxRentDays = bean.getRzmaxd().getCsaValue();
            BookingCarFragment.dayCount = maxRentDays;
        }
        List list = bean.getList();
        for (InstantCarDetailBean car : (List<InstantCarDetailBean>) list) {
            car.setTakeFee(bean.getTakeCarFee());
        }
        bottomSheetCallback.setPendingList(list);
        boolean empty = TextUtils.isEmpty(takeOutletName);
        String name = null;
        InstantCarDetailBean first;
        // The first car's outlet is used only when no real take outlet name is set and the list
        // has cars. takeAtLocation is compared with the old takeOutletId, before it is replaced
        // two lines below.
        if (!empty && !" ".equals(takeOutletName) || CollectionUtils.isEmpty(list)) {
            first = null;
        } else {
            first = (InstantCarDetailBean) list.get(0);
            tvOutLetsName.setText(first.getName());
            takeOutletName = first.getName();
            returnOutletId = first.getPklId();
            if (TextUtils.isEmpty(locationTakeName) || " ".equals(locationTakeName)) {
                locationTakeName = first.getName();
            }
            if (0L == locationTakeId) {
                locationTakeId = first.getPklId();
            }
            if (locationTakeId == takeOutletId) {
                takeAtLocation = true;
            } else {
                takeAtLocation = false;
            }
            returnOutletName = first.getName();
            takeOutletId = first.getPklId();
        }
        float takeCarFee = bean.getTakeCarFee();
        tvTakeCarFee.setText(takeCarFee + "\u5143");
        String pklIdText;
        if (first != null) {
            name = first.getName();
            pklIdText = "" + first.getPklId();
        } else {
            pklIdText = "" + takeOutletId;
            name = takeOutletName;
        }
        // Without a first car adopted, the take outlet already chosen is the one shown.
        PointServerFeeClickListener listener = new PointServerFeeClickListener(this, pklIdText, name);
        tvTakeCarFeeDesc.setOnClickListener(listener);
    }

    /** Shows a cached icon file if present, otherwise loads it from the given url. */
    public void loadIcon(String fileName, String url, ImageView view) {
        if (!ImageFiles.hasIcon(fileName)) {
            Glide.with(getActivity()).load(url).into(view);
            Log.e("\u6211\u5e94\u8be5\u597d\u53d7\u591a\u4e86", fileName);
        } else {
            view.setImageBitmap(ImageFiles.loadIcon(fileName));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info_new;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // onStart still checks isRegistered before registering, so a registration made elsewhere
        // is not repeated.
        return true;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {}

    /** Restarts location when the location providers change. */
    class LocationProviderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // matches treats the action as a regular expression, and since the pattern is the
            // action text itself, the same action string matches. startLocation ignores the call
            // while a fix is pending.
            if (intent.getAction().matches(CarInfoFragmentNew.this.providersChangedAction)) {
                CarInfoFragmentNew.this.startLocation();
            }
        }
    }

    /**
     * Holds the tapped bean and the list waiting for display, and reacts to sheet state changes.
     */
    private class CarSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        private InstantCarMarkerBean markerBean;
        private boolean selected;
        private List<InstantCarDetailBean> pendingList;
        private boolean hasPending = false;

        public void setMarker(InstantCarMarkerBean markerBean, boolean selected) {
            this.markerBean = markerBean;
            this.selected = selected;
        }

        @Override
        public void onStateChanged(@NonNull View view, int state) {
            // State values are BottomSheetBehavior's: 5 hidden, 4 collapsed, 3 expanded, 1
            // dragging, 2 settling. When hidden, the enlarged marker shrinks only if the last
            // setMarker call was not from a tap and no holiday icon is cached.
            if (state == 5) {
                if (!selected && HolidayIconCache.getInstance().getIcon() == null) {
                    CarInfoFragmentNew.this.setMarkerSelected(CarInfoFragmentNew.this.selectedMarker, false);
                }
                if (CarInfoFragmentNew.this.directionAnimation.isRunning()) {
                    CarInfoFragmentNew.this.directionAnimation.stop();
                }
                CarInfoFragmentNew.this.showSearchBar();
                CarInfoFragmentNew.this.oneKeyButton.setVisibility(View.VISIBLE);
                CarInfoFragmentNew.this.tvUnitRemind.setVisibility(View.GONE);
            } else if (state == 4) {
                InstantCarMarkerBean bean = markerBean;
                if (bean != null && bean.getMarkerType().equals("MARKER_OUTLETS_UNIT")) {
                    CarInfoFragmentNew.this.tvUnitRemind.setVisibility(View.GONE);
                }
                // The waiting list is given to the adapter once, with the current use type as its
                // mode; later collapses reuse the list already shown.
                if (hasPending && pendingList != null) {
                    CarInfoFragmentNew.this.carAdapter.setMode(CarInfoFragmentNew.this.useCarType);
                    CarInfoFragmentNew.this.carAdapter.replaceAll(pendingList);
                    hasPending = false;
                }
                if (!CarInfoFragmentNew.this.directionAnimation.isRunning()) {
                    CarInfoFragmentNew.this.directionAnimation.start();
                }
                // On each collapse the selected marker is enlarged again and the arrow points up;
                // expanding turns it by 180 degrees.
                CarInfoFragmentNew.this.setMarkerSelected(CarInfoFragmentNew.this.selectedMarker, true);
                if (CarInfoFragmentNew.this.behaviorDirection.getRotation() != 0.0F) {
                    CarInfoFragmentNew.this.behaviorDirection.setRotation(0.0F);
                }
            } else if (state == 3) {
                if (CarInfoFragmentNew.this.behaviorDirection.getRotation() != 180.0F) {
                    CarInfoFragmentNew.this.behaviorDirection.setRotation(180.0F);
                }
                CarInfoFragmentNew.this.bottomSheetLayout.setBackgroundResource(R.color.transparent);
            } else if (state == 1) {
                CarInfoFragmentNew.this.bottomSheetLayout.setBackgroundResource(R.color.transparent);
            } else if (state == 2) {
                CarInfoFragmentNew.this.bottomSheetLayout.setBackgroundResource(R.color.transparent);
            }
        }

        /**
         * Marks the list as waiting so the next collapse shows it.
         */
        public void setPendingList(List<InstantCarDetailBean> pendingList) {
            this.pendingList = pendingList;
            hasPending = true;
        }

        public void setMarkerBean(InstantCarMarkerBean markerBean) {
            this.markerBean = markerBean;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void onSlide(@NonNull View view, float slideOffset) {}
    }
}
