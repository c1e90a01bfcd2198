/*
 * Drives a map home screen that shows rentable cars, relay cars, outlets, parking areas and
 * aggregated city or area markers on an AMap map, and shows the detail of whatever the user
 * selects. Lifecycle callbacks and host changes call queryNearbyCars, the presenter answers
 * through displayParkingDots, and that method rebuilds every marker from the response. Tapping a
 * marker, a one-key result or a deep link all go through onMarkerSelected. That call either zooms
 * into a city or area, or shows the selection's detail and asks the presenter for cars. The
 * presenter's answers (displayInstantCars, displayOneKeyCar, displayReward and others) then choose
 * between the single-car pager, the no-car pager and the bottom-sheet list. The selection state
 * (currentMarkerBean, selectedMarker, outletName, selectedPklId) is shared by all these callbacks
 * and feeds the three tab fragment slots.
 */
package com.fendatix.changan.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.fendatix.changan.event.SelectionState;
import com.fendatix.changan.config.HostChangeListener;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.presenter2.InstantCarPresenter2;
import com.fendatix.changan.home.InstantCarHomeView;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.MarkerAnimations;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarAskForActivity;
import com.fendatix.changan.ui.activity.share.MyShareDialogActivity;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.adapter.InstantCarAdapter;
import com.fendatix.changan.ui.adapter.HomeTipAdapter;
import com.fendatix.changan.ui.dialog.PermissionDialog;
import com.fendatix.changan.ui.dialog.SlideCarInfoPopWindow;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.utils.ScreenUtils;
import com.fendatix.changan.view.instant.PagerLayout;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.WidthScaleTransformation;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.fendatix.common.utils.java.StringUtils;
import com.squareup.picasso.Picasso;

import widget.dialog.alert.AlertDialogBuilder;
import routing.deeplink.api.core.DeepLinkRouter;

import rx.functions.Actions;

import rx.Observable;
import rx.Subscription;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the map's location source, as the AMap location, marker-click
 * and reverse-geocode listener, as the click listener for the views wired in initView, and as a
 * RentLocationManager host listener.
 */
public class CarInfoFragment123 extends BaseMvpFragment<InstantCarHomeView, InstantCarPresenter2> implements InstantCarHomeView, LocationSource, AMapLocationListener, View.OnClickListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, HostChangeListener {

    /**
     * Marker type tags stored in each InstantCarMarkerBean; updateMarkerIcon, handleOnlineStatus,
     * showUnitRemind and displayOneKeyCar compare against them to choose icons and actions.
     */
    public static final String MARKER_TYPE_OUTLETS_SOCIETY = "MARKER_OUTLETS_SOCIETY";
    public static final String MARKER_TYPE_OUTLETS_UNIT = "MARKER_OUTLETS_UNIT";
    /**
     * Shared static point, overwritten by the first successful location result after a reset, by
     * the address-search result and by onSearchPointSelected.
     */
    static LatLonPoint searchPoint;
    /**
     * Request code sent by the search-location click and matched in onActivityResult to read the
     * chosen "poi" point.
     */
    public static final int REQUEST_SEARCH_ADDRESS = 101;
    /**
     * Last list handed to displayHomeTips, kept statically even when it is null or empty.
     */
    public static ArrayList<HomeTipBean> homeTips;
    /**
     * Set by displayLongShortRentCity and replaced in onHostChanged with RentLocationManager's
     * city info.
     */
    public static LongShortRentCityBean rentCityBean;
    /**
     * EventBus string payloads; every String subscriber here receives every posted String and acts
     * only when it equals its own constant.
     */
    public static final String EVENT_LOAD_CITY_AGAIN = "CarInfoFragmentGoLoadCityAgain";
    public static final String CAR_ADDRESS_KEY = "CARADDRESS";
    public static final String EVENT_REFRESH_SLIDE_CAR = "REFRESH_SLIDE_CAR_DATA";
    public static final String EVENT_LOAD_INSTANT_PRICE = "LOAD_INSTANT_PRICE_STANDARD";
    /**
     * True right after the user picks a search point; onResume then skips one nearby query and
     * clears it, so the next resume queries again.
     */
    public static boolean locationPicked;
    /**
     * Static handle to the fragment whose onCreateView ran last; null until then.
     */
    static CarInfoFragment123 instance;

    // 定位资源管理客户端
    private AMapLocationClient locationClient = null;
    // 高德定位参数
    private AMapLocationClientOption locationOption = null;
    /**
     * Null until the first successful location result; used for the current-location marker and
     * for the distance text in showMarkerDetail.
     */
    LatLng myLatLng = null;
    /**
     * Placeholder text, replaced by the address of each successful location result.
     */
    private String myAddress = "当前位置";
    /**
     * Non-null only between activate and deactivate; onLocationChanged ignores location results
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    @Bind(R.id.mapView)
    MapView mMapView;
    private AMap aMap;
    private String city;
    /**
     * Starts at 50 and is set to 0 by resetMapState; selectMarker passes it to moveCameraTo.
     */
    private int mapPadding = 50;
    // 当前选中的marker
    Marker selectedMarker;
    // 车分页
    int pageNo = 1;
    /**
     * Reset to 0 by selectMarker and post-incremented only by outlet list queries, so an outlet's
     * first request sends 0 and leaves 1; displayInstantCars handles results only while the value
     * is 0 or 1.
     */
    int carQueryIndex = 0;
    /**
     * Holds a copy of mapZoom taken in onHostChanged and is passed to RentLocationManager's city
     * update and refresh check after an address pick.
     */
    float searchRadius = 0f;
    // 缩放级别
    float mapZoom = 0f;
    //默认跟踪定位点
    private boolean followLocation = true;
    /**
     * Lets only the first successful location result after a reset move the camera and store the
     * city; cleared by the locate button and by onDestroy.
     */
    private boolean locatedOnce = false;
    //坐标&geo转换
    private GeocodeSearch geocodeSearch;
    /**
     * Backs the bottom-sheet car list; showCarList replaces its items and onMarkerSelected clears
     * them before each new selection.
     */
    private InstantCarAdapter useCarAdapter;
    private RecyclerView bottomRecyclerView;
    /**
     * Time of the last ACTION_DOWN on the map, taken from System.currentTimeMillis.
     */
    private long lastTouchTime;
    /**
     * Replaced on every addCurrentLocationMarker call, which first removes the previous marker.
     */
    private Marker currentLocationMarker;
    /**
     * Re-created by addCenterMarker after each map clear and pinned to the camera target's screen
     * pixel.
     */
    private Marker centerMarker;
    private Point centerPoint;
    /**
     * moveToTarget treats null and (0, 0) alike, as no target.
     */
    LatLng targetLatLng;

    /**
     * Set through setPendingCarNo; every instant or booking tab tap in onClick sets it back to
     * null.
     */
    String pendingCarNo = null;
    /**
     * Area id taken from a tapped area marker. It travels with the next loadNearbyDots request and
     * is then reset to 0, so it applies to one request only.
     */
    private long pendingAreaId;
    String selectedOutletName;
    /**
     * Written by setSelectedOutlet and by showMarkerDetail.
     */
    long carPklId;
    /**
     * Outlet id handed to each new tab fragment together with outletName.
     */
    private long selectedPklId;
    //界面底部，折叠动画
    BottomSheetBehavior bottomSheetBehavior;
    @Bind(R.id.linearForReward)
    LinearLayout linearForReward;
    @Bind(R.id.linearForLimitRunCar)
    LinearLayout linearForLimitRunCar;
    @Bind(R.id.singleTakeCarFeeLayout)
    RelativeLayout singleTakeCarFeeLayout;
    @Bind(R.id.tvSingleOutLetsName)
    TextView tvSingleOutLetsName;
    @Bind(R.id.tvSingleCarTakeCarFee)
    TextView tvSingleCarTakeCarFee;
    @Bind(R.id.tvSingleCarTakeCarFeeDesc)
    TextView tvSingleCarTakeCarFeeDesc;
    @Bind(R.id.tvSingleImg)
    TextView tvSingleImg;
    @Bind(R.id.headView)
    RelativeLayout headView;
    @Bind(R.id.content)
    CoordinatorLayout content;
    @Bind(R.id.rlShowView)
    LinearLayout showView;
    @Bind(R.id.rlHideView)
    LinearLayout hideView;
    /**
     * Created once in displayParkingDots and reused by every add-marker method; each method sets
     * position, icon and zIndex before addMarker, and any other property one method sets stays on
     * for later markers.
     */
    private MarkerOptions markerOptions;
    /**
     * Outlet name handed to each new tab fragment; set by showCarList and showMarkerDetail.
     */
    String outletName = "";
    @Bind(R.id.tvTakeCarFeeDesc)
    TextView tvTakeCarFeeDesc;
    @Bind(R.id.tvOutLetsName)
    TextView tvOutLetsName;
    @Bind(R.id.tvImg)
    TextView tvImg;
    @Bind(R.id.tvTakeCarFee)
    TextView tvTakeCarFee;
    /**
     * Banner shown when RentLocationManager's city info reports that the city is not served,
     * hidden otherwise; see onHostChanged.
     */
    private LinearLayout cityNoServiceLayout;
    // 用model标记选择了哪个model页签
    private int bookingType;
    /**
     * False after any instant tab, marker detail or car list is shown, true after a booking tab is
     * chosen.
     */
    boolean bookingMode;
    PermissionDialog permissionDialog;

    /**
     * Set in onResume when no one-key result has been stored yet.
     */
    boolean pendingOneKeyRefresh;
    /**
     * Current single-car address lookup; loadSingleAddress cancels it before starting a new one,
     * so only the newest lookup writes the address.
     */
    private Subscription geocodeSubscription;
    private RecyclerView tipRecyclerView;
    /**
     * Last one-key result; onResume uses it to re-request or re-display.
     */
    private InstantOneKeyCarBean oneKeyCarBean;
    @Bind(R.id.tvCarActiveTxt)
    TextView tvCarActiveTxt;
    @Bind(R.id.id_txt_car_num)
    TextView idTxtCarNum;
    @Bind(R.id.progressCarElectric)
    ProgressBar progressCarElectric;
    /**
     * Range text built by bindCarInfo, such as a number of kilometres with a "约" prefix.
     */
    private String kilometreText;
    @Bind(R.id.id_txt_car_model)
    TextView idTxtCarModel;
    @Bind(R.id.id_txt_mileage_price)
    TextView idTxtMileagePrice;
    @Bind(R.id.llSingleCarItem)
    LinearLayout llSingleCarItem;
    @Bind(R.id.ivCarActiveTxt)
    ImageView ivCarActiveTxt;
    @Bind(R.id.rgCarAttribute)
    FlowRadioGroup rgCarAttribute;
    @Bind(R.id.id_img_car)
    ImageView idImgCar;
    //无车状态布局
    PagerLayout noCarPager;
    @Bind(R.id.ivNotCar)
    ImageView ivNotCar;
    @Bind(R.id.tvNotCar)
    TextView tvNotCar;
    @Bind(R.id.tvLeftRemindTime)
    TextView tvLeftRemindTime;
    @Bind(R.id.tvUnitRemind)
    TextView tvUnitRemind;
    @Bind(R.id.tvUnitRemindSingleCar)
    TextView tvUnitRemindSingleCar;
    @Bind(R.id.tvUnitRemindNoCar)
    TextView tvUnitRemindNoCar;
    @Bind(R.id.ivSetRemind)
    ImageView ivSetRemind;
    @Bind(R.id.noCarTakeFeeLayout)
    RelativeLayout noCarTakeFeeLayout;
    @Bind(R.id.tvNoCarTakeCarFee)
    TextView tvNoCarTakeCarFee;
    @Bind(R.id.tvNoCarTakeCarFeeDesc)
    TextView tvNoCarTakeCarFeeDesc;
    @Bind(R.id.tvNoCarImg)
    TextView tvNoCarImg;
    @Bind(R.id.tvNoCarOutLetsAddress)
    TextView tvNoCarOutLetsAddress;
    @Bind(R.id.tvSingleOutLetsAddress)
    TextView tvSingleOutLetsAddress;
    @Bind(R.id.tvNoCarOutLetsName)
    TextView tvNoCarOutLetsName;
    @Bind(R.id.tvOutLetsAddress)
    TextView tvOutLetsAddress;
    @Bind(R.id.takeCarFeeLayout)
    RelativeLayout takeCarFeeLayout;
    /**
     * Bottom-sheet container found in onCreateView; its click goes to HideSheetClickListener.
     */
    LinearLayout bottomSheetLayout;
    //viewpager,分页的，滑出和滑入
    PagerLayout oneCarPager;
    @Bind(R.id.tv_minhour)
    TextView tvMinHour;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_setmeal)
    TextView tvSetmeal;
    @Bind(R.id.tv_promotiontime)
    TextView tvPromotiontime;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.tvCarRunDistance)
    TextView tvCarRunDistance;
    @Bind(R.id.tvSomeNeedPayMessageTxt)
    TextView tvSomeNeedPayMessageTxt;
    //tab种类
    LinearLayout instantTab1Layout;
    TextView instantTab1Text;
    TextView bookingTab1Text;

    LinearLayout instantTab2Layout;
    TextView instantTab2Text;
    TextView bookingTab2Text;

    LinearLayout instantTab3Layout;
    TextView instantTab3Text;
    TextView bookingTab3Text;
    /**
     * Each slot starts as a bare Fragment that is never added. It only stands for the empty slot
     * until the first showTab call removes it and adds the real fragment.
     */
    Fragment tab1Fragment = new Fragment();
    Fragment tab2Fragment = new Fragment();
    Fragment tab3Fragment = new Fragment();
    @Bind(R.id.LottieLikeDown)
    LottieAnimationView ivLottieAnimDown;
    @Bind(R.id.LottieLikeUp)
    LottieAnimationView ivLottieAnimUp;
    // 车的展示
    InstantCarBaseListBean carListBean;
    // marker点击时的回调信息
    InstantCarMarkerBean currentMarkerBean;
    private LinearLayout topLayout;
    ImageView tvOneKeyForRentCar;
    /**
     * Created on first use in showSlideCars. While it is showing, queryNearbyCars and
     * reverse-geocode results return early.
     */
    SlideCarInfoPopWindow slidePopWindow;
    private RewardBean rewardBean;
    private Subscription rewardSubscription;
    /**
     * True while the reward banner is shown, so a repeated displayReward with show=true does not
     * replay the slide-in animation.
     */
    private boolean rewardAnimating = false;
    /**
     * Countdown for a pending arrival reminder; cancelRemindTimer stops it before a new one
     * starts.
     */
    private Subscription remindSubscription;
    /**
     * One scale animation, built on the first bounce and shared by every marker that bounces
     * later.
     */
    private Animation markerAnimation;
    private MaterialDialog dialog;

    /**
     * Returns the static instance set in onCreateView, or null if no view has been created yet.
     */
    public static CarInfoFragment123 initViews() {
        return instance;
    }

    public static void setLocationPicked(boolean picked) {
        locationPicked = picked;
    }

    /**
     * Builds the fragment with an empty arguments bundle; all state comes from later callbacks.
     */
    public static CarInfoFragment123 newInstance() {
        CarInfoFragment123 fragment = new CarInfoFragment123();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the bottom sheet and its car list, then initView, then ButterKnife binding. initView
     * runs before binding, so it looks up mMapView and the tab views itself with findViewById.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Published before any view exists, so initViews can reach this fragment while its layout
        // is still being built.
        instance = this;
        View layout = inflater.inflate(R.layout.fragment_car_info, container, false);
        tipRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        cityNoServiceLayout = (LinearLayout) layout.findViewById(R.id.linearForCityNoService);
        //最底部的弹出式布局
        bottomSheetBehavior = BottomSheetBehavior.from(layout.findViewById(R.id.bottomSheetLayout));
        //最底部的点击事件
        bottomSheetLayout = (LinearLayout) layout.findViewById(R.id.bottomSheetLayout);
        bottomSheetLayout.setOnClickListener(new HideSheetClickListener(this));
        //底部布局默认状态
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomRecyclerView = (RecyclerView) layout.findViewById(R.id.bottomRecyclerView);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; showCarList fills it and onMarkerSelected clears it.
        useCarAdapter = new InstantCarAdapter(getContext(), null, R.layout.item_main_use_car);
        bottomRecyclerView.setAdapter(useCarAdapter);
        useCarAdapter.setOnItemClickListener(new PlaceOrderClickListener(this));
        initView(savedInstanceState, layout);
        // Sets every @Bind field used by the presenter callbacks; those callbacks must not run
        // before this line.
        ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Swaps the fragment in the first tab slot. All callers pass a newly built fragment, so the
     * remove-and-add branch is the one taken, and the transaction commits asynchronously.
     */
    private void showTab1Fragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // tab1Fragment must always be the fragment currently shown in this slot, because the next
        // call removes or hides it. A new instance is added and the previous one removed; an
        // already added one is only shown.
        if (!fragment.isAdded()) { // 先判断是否被add过
            ft.remove(tab1Fragment).add(R.id.frm_tab1, fragment).commit(); // 移除当前的fragment，add下一个到Activity中
        } else {
            ft.hide(tab1Fragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
        tab1Fragment = fragment;
    }

    /**
     * Same swap as the first slot, for container frm_tab2 and field tab2Fragment.
     */
    private void showTab2Fragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            ft.remove(tab2Fragment).add(R.id.frm_tab2, fragment).commit(); // 移除当前的fragment，add下一个到Activity中
        } else {
            ft.hide(tab2Fragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
        tab2Fragment = fragment;
    }

    /**
     * Same swap as the first slot, for container frm_tab3 and field tab3Fragment.
     */
    private void showTab3Fragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            ft.remove(tab3Fragment).add(R.id.frm_tab3, fragment).commit(); // 移除当前的fragment，add下一个到Activity中
        } else {
            ft.hide(tab3Fragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
        tab3Fragment = fragment;
    }

    /**
     * Wires the search, guide, locate, one-key and customer-service buttons and the six tab texts
     * to onClick. It then brings up the map, the location client and reverse geocoding, registers
     * for host changes and attaches the pager move callbacks.
     */
    private void initView(Bundle savedInstanceState, View view) {
        mMapView = (MapView) view.findViewById(R.id.mapView);
        // 首页分页的布局
        topLayout = (LinearLayout) view.findViewById(R.id.id_ll_top);
        // 地址搜索
        view.findViewById(R.id.linearSearchLocation).setOnClickListener(this);
        //首页导览
        view.findViewById(R.id.imgInstantGuide).setOnClickListener(this);
        view.findViewById(R.id.imgLocation).setOnClickListener(this);
        //一键用车
        tvOneKeyForRentCar = (ImageView) view.findViewById(R.id.tvOneKeyForRentCar);
        tvOneKeyForRentCar.setOnClickListener(this);
        view.findViewById(R.id.imgHomeCallWorker).setOnClickListener(this);
        // The MapView has to get onCreate before initMap calls getMap; the other lifecycle calls
        // are forwarded from onResume, onPause, onSaveInstanceState and onDestroyView.
        mMapView.onCreate(savedInstanceState);
        initMap();
        initLocationClient();
        initGeocodeSearch();
        // Removed again in onDestroy; until then any host change calls onHostChanged and with it a
        // nearby query.
        RentLocationManager.getInstance().addListener(this);
        noCarPager = (PagerLayout) view.findViewById(R.id.rlNotCar);
        oneCarPager = (PagerLayout) view.findViewById(R.id.rlOneCar);
        noCarPager.setOnMoveCkickListener(new FirstPagerHideListener(this));
        oneCarPager.setOnMoveCkickListener(new SecondPagerHideListener(this));
        instantTab1Layout = (LinearLayout) view.findViewById(R.id.rlSecond1);
        instantTab1Text = (TextView) view.findViewById(R.id.tv_instantcartab1);
        bookingTab1Text = (TextView) view.findViewById(R.id.tv_bookingcartab1);
        instantTab1Text.setOnClickListener(this);
        bookingTab1Text.setOnClickListener(this);
        instantTab2Layout = (LinearLayout) view.findViewById(R.id.rlSecond2);
        instantTab2Text = (TextView) view.findViewById(R.id.tv_instantcartab2);
        bookingTab2Text = (TextView) view.findViewById(R.id.tv_bookingcartab2);
        instantTab2Text.setOnClickListener(this);
        bookingTab2Text.setOnClickListener(this);
        instantTab3Layout = (LinearLayout) view.findViewById(R.id.rlSecond3);
        instantTab3Text = (TextView) view.findViewById(R.id.tv_instantcartab3);
        bookingTab3Text = (TextView) view.findViewById(R.id.tv_bookingcartab3);
        instantTab3Text.setOnClickListener(this);
        bookingTab3Text.setOnClickListener(this);
    }

    /**
     * Results of getFromLocationAsyn come back through onRegeocodeSearched on this fragment.
     */
    private void initGeocodeSearch() {
        //坐标&geo转换
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        // Tears down any earlier client first, because the locate button and onActivityResult call
        // this again and a second client would keep running.
        destroyLocationClient();
        locationClient = new AMapLocationClient(GlobalContext.getInstance());
        locationOption = new AMapLocationClientOption();
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        // 3 * 60 * 1000 = 180000 ms, so a network location request may wait up to three minutes.
        locationOption.setHttpTimeOut(3 * 60 * 1000);
        // 设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 绑定监听器
        locationClient.setLocationListener(this);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // Results arrive in onLocationChanged; a permission failure there opens the permission
        // dialog.
        locationClient.startLocation();
    }

    /**
     * Takes the map from the MapView, clearing old overlays when it runs again, and sets this
     * fragment as location source and marker-click listener. It also fixes zoom 14, turns off
     * compass, zoom controls, rotation and tilt, and applies the custom style file.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        } else {
            aMap.clear();
            aMap.setMyLocationEnabled(true);
            aMap = mMapView.getMap();
        }

        // 然后设置资源
        aMap.setLocationSource(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setMapCustomEnable(true);
        // Minimum zoom 5 matches the floor of 5 that queryNearbyCars applies to the zoom it sends.
        aMap.setMinZoomLevel(5f);
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        // Restores the coordinates onLocationChanged saved under "userLatLng", so the camera opens
        // at the last known position before a new location result arrives.
        LatLng latLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        aMap.setOnMapTouchListener(event -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchTime = System.currentTimeMillis();
            }
        });

        // Map clicks, camera changes and the map-loaded event go to small helper listeners that
        // hold this fragment.
        aMap.setOnMapClickListener(new CarInfoMapClickListener(this));
        aMap.setOnCameraChangeListener(new CarInfoCameraChangeListener(this));
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
    }

    /**
     * 请求周边网点和车辆
     */
    private void queryNearbyCars() {
        // Sends the current RentLocationManager location, city name, zoom and pending area id to
        // the presenter; the answer arrives in displayParkingDots. It does nothing while the
        // slide-up car window is open.
        if (slidePopWindow != null && slidePopWindow.isShowing()) {
            return;
        }

        // Callers need RentLocationManager to hold a location, because its latitude and longitude
        // are read directly.
        LatLng latLng = RentLocationManager.getInstance().getLocation();
        LongOrShortHostBean host = RentLocationManager.getInstance().getHost();
        // Without a host, the default city name from resources is sent instead of the host's short
        // name.
        String city = host == null ? ContextHolder.get().getString(R.string.home_top_title_default_city_txt) : host.getShName();
        // The zoom is floored at 5: a mapZoom of 0 or 3.2 sends 5, and 12.5 sends 12.5.
        presenter.loadNearbyDots(latLng.latitude, latLng.longitude, city, mapZoom < 5 ? 5 : mapZoom, pendingAreaId);
        // Cleared right after sending, so an area id picked from an area marker rides on one
        // request only.
        pendingAreaId = 0;
    }

    /**
     * The presenter calls this when no instant cars are available, and the screen falls back to
     * the home top bar.
     */
    @Override
    public void displayEmptyInstantCars() {
        resetMapState();
    }

    public void setPendingCarNo(String carNo) {
        this.pendingCarNo = carNo;
    }

    /**
     * Shows the no-car pager with the plain "no free car" text and the use-car-now icon, and hides
     * the single-car pager and the bottom sheet. It reads currentMarkerBean, so a selection must
     * exist.
     */
    final void showNoCarState() {
        //暂无空闲车辆可约
        tvLeftRemindTime.setVisibility(View.GONE);
        tvNotCar.setText(getResources().getString(R.string.car_out_let_no_car_txt));
        ivNotCar.setImageResource(R.mipmap.icon_car_gray);
        ivSetRemind.setImageResource(R.mipmap.icon_use_car_now);
        ivSetRemind.setVisibility(View.VISIBLE);

        if (currentMarkerBean.getMarkerType() == MARKER_TYPE_OUTLETS_UNIT) {
            tvUnitRemindNoCar.setVisibility(View.GONE);
        } else {
            tvUnitRemindNoCar.setVisibility(View.GONE);
        }
        // Each visibility or sheet state is set only when it differs, leaving views already in the
        // target state alone.
        if (noCarPager.getVisibility() != View.VISIBLE) {
            noCarPager.setVisibility(View.VISIBLE);
        }
        if (oneCarPager.getVisibility() != View.GONE) {
            oneCarPager.setVisibility(View.GONE);
        }
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Builds the permission dialog once and reuses it for every later permission failure.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(getContext());
            permissionDialog.setClickListener(new ReturnCarClickListener(this));
        }
        permissionDialog.show();
    }

    /**
     * Two-button alert offering to recommend a new outlet or keep looking; both buttons go to
     * CarInfoClickListener.
     */
    private void showNoOutletDialog() {
        DialogHelper.showAlertDialog(getActivity(), "提示", "附近暂无网点可用，您可以查看其它区域或推荐我们建设网点", "推荐建点", "继续查看", new CarInfoClickListener(this));
    }

    /**
     * Stores the tips statically, then builds a new adapter each call when the list has items; a
     * null or empty list hides the tip list.
     */
    @Override
    public void displayHomeTips(ArrayList<HomeTipBean> homeTips) {
        CarInfoFragment123.homeTips = homeTips;
        if (homeTips != null && homeTips.size() > 0) {
            tipRecyclerView.setVisibility(View.VISIBLE);
            HomeTipAdapter adapter = new HomeTipAdapter(getActivity(), homeTips, R.layout.layout_home_instant_tip);
            tipRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            tipRecyclerView.setAdapter(adapter);
        } else {
            tipRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the screen to its browsing state. It hides the single-car pager, the sheet and the
     * slide window, shows the top bar and plays both Lottie animations.
     */
    @Override
    public void displayRefreshing() {
        oneCarPager.setVisibility(View.GONE);
        // Marker icons are swapped only when HolidayIconCache has no icon, the same rule used in
        // onMarkerClick, selectMarker and onSearchPointSelected.
        if (HolidayIconCache.getInstance().getIcon() == null) {
            updateMarkerIcon(selectedMarker, false);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (slidePopWindow != null && slidePopWindow.isShowing()) {
            slidePopWindow.dismiss();
        }
        showHomeTop();
        ivLottieAnimDown.playAnimation();
        ivLottieAnimUp.playAnimation();
    }

    /**
     * Handles the car list for the current selection. With one car it binds the single-car card
     * and hides the sheet; with several it collapses the sheet over the list. With none it shows
     * the reminder view, but only for a selection whose online flag is 2.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void displayInstantCars(InstantCarBaseListBean bean, boolean isCityLevel) {
        this.carListBean = bean;
        // The one-key button is hidden whenever a selection's car list arrives.
        tvOneKeyForRentCar.setVisibility(View.GONE);
        //附近有车的状态
        if (carQueryIndex == 0 || carQueryIndex == 1) {
            if (bean != null && bean.getList().size() != 0) {
                if (bean.getList().size() == 1) {
                    bindCarInfo(bean);
                    noCarPager.setVisibility(View.GONE);
                    oneCarPager.setVisibility(View.VISIBLE);

                    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    // A single car also goes through showCarList, which fills the adapter and the
                    // outlet labels and fees shared with the list view.
                    showCarList(bean);

                } else {
                    oneCarPager.setVisibility(View.GONE);
                    noCarPager.setVisibility(View.GONE);
                    collapseBottomSheet();
                    showCarList(bean);
                }
                //附近没有车的状态
            } else {
                // This branch reads currentMarkerBean, which every selection sets before its
                // query.
                if (currentMarkerBean.getIsOnline() == 2) {
                    showRemindInfo(bean);
                }
            }
            // Reads the first car's restriction message and switches the top bar to the card view;
            // see showLimitRunInfo.
            showLimitRunInfo(bean);
        }
        //点击了提醒图标的点击事件
        ivSetRemind.setOnClickListener(new RemindClickListener2(this, bean));
    }

    public void showCarList(InstantCarBaseListBean bean) {
        // Copies the outlet's take-car fee onto every car before the adapter gets them, so each
        // row can show it.
        bookingMode = false;
        List<InstantCarDetailBean> carDetailBeen = bean.getList();
        for (InstantCarDetailBean carBean : carDetailBeen) {
            carBean.setTakeFee(bean.getTakeCarFee());
        }
        useCarAdapter.replaceAll(carDetailBeen);
        InstantCarDetailBean firstBean = null;
        // Uses the first car as the outlet for all three name labels, the address labels and new
        // fragments in all three tab slots.
        if (!CollectionUtils.isEmpty(carDetailBeen)) {
            firstBean = carDetailBeen.get(0);
            tvOutLetsName.setText(firstBean.getName());
            outletName = firstBean.getName();
            selectedPklId = firstBean.getPklId();
            showTab1Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
            showTab2Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
            showTab3Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
            if (!TextUtils.isEmpty(firstBean.getSpace())) {
                tvOutLetsAddress.setText(firstBean.getSpace());
            }
            //无车
            tvNoCarOutLetsName.setText(firstBean.getName());
            if (!TextUtils.isEmpty(firstBean.getSpace())) {
                tvNoCarOutLetsAddress.setText(firstBean.getSpace());
            }

            //单车
            tvSingleOutLetsName.setText(firstBean.getName());
            if (!TextUtils.isEmpty(firstBean.getSpace())) {
                tvSingleOutLetsAddress.setText(firstBean.getSpace());
            }
        }
        //取车费
        float takeCarFee = bean.getTakeCarFee();
        tvTakeCarFee.setText(takeCarFee + "元");
        tvSingleCarTakeCarFee.setText(takeCarFee + "元");
        tvNoCarTakeCarFee.setText(takeCarFee + "元");
        // Both callers in displayInstantCars pass a non-empty list, and firstBean is read here
        // without a check.
        final String inletName = firstBean.getName();
        final String pklId = "" + firstBean.getPklId();
        // One fee-description listener, built from the first car's outlet id and name, is shared
        // by the list, no-car and single-car layouts.
        PointServerFeeClickListener3 clickListener = new PointServerFeeClickListener3(this, pklId, inletName);
        tvTakeCarFeeDesc.setOnClickListener(clickListener);
        tvNoCarTakeCarFeeDesc.setOnClickListener(clickListener);
        tvSingleCarTakeCarFeeDesc.setOnClickListener(clickListener);
    }

    public void showUnitRemind(InstantCarMarkerBean bean) {
        // Both branches set the peek height to 310 dp and leave both reminder texts gone. For a
        // tagged user at a unit outlet that is not flagged online, the first branch also attaches
        // click handlers to them.
        if (HomeActivity.isUserTagged() && bean.getMarkerType().equals(MARKER_TYPE_OUTLETS_UNIT) && bean.getIsOnline() != 1) {
            bottomSheetBehavior.setPeekHeight(DimensUtils.dp2px(getActivity(), 310));
            tvUnitRemindSingleCar.setVisibility(View.GONE);
            tvUnitRemind.setVisibility(View.GONE);
            tvUnitRemindSingleCar.setOnClickListener(view -> {
                if (!RentalGuard.checkCanRent(getViewContext())) {
                    return;
                }
                if (!RentalGuard.checkUnfinishedOrder(getViewContext())) {
                    return;
                }
                // The outlet's space is preferred and its name used when the space is empty; mode
                // 3 opens the ask-for-car screen for that outlet.
                String space = !TextUtils.isEmpty(bean.getSpace()) ? bean.getSpace() : bean.getName();
                getContext().startActivity(InstantCarAskForActivity.createIntent(3, bean.getPklId(), space));
            });
            tvUnitRemind.setOnClickListener(view -> {
                if (!RentalGuard.checkCanRent(getViewContext())) {
                    return;
                }
                if (!RentalGuard.checkUnfinishedOrder(getViewContext())) {
                    return;
                }
                String space = !TextUtils.isEmpty(bean.getSpace()) ? bean.getSpace() : bean.getName();
                getContext().startActivity(InstantCarAskForActivity.createIntent(3, bean.getPklId(), space));
            });
        } else {
            bottomSheetBehavior.setPeekHeight(DimensUtils.dp2px(getActivity(), 310));
            tvUnitRemind.setVisibility(View.GONE);
            tvUnitRemindSingleCar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the slide-up window listing several cars. Each car's insurance is preset on and unit
     * pay off, and confirming a car calls submitCarRequest.
     */
    private void showSlideCars(List<InstantCarDetailBean> moreCars, int maxSeats) {
        if (slidePopWindow == null) {
            slidePopWindow = new SlideCarInfoPopWindow(getActivity());
            // The confirm listener is set once, together with the window, and stays for every
            // later call.
            slidePopWindow.setOnConfirmListener(carDetailBean -> submitCarRequest(carDetailBean));
        }
        if (moreCars != null && moreCars.size() > 0 && slidePopWindow != null) {
            // 设置pop中的数据
            getRxContext().showModalLoading();
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_info, null);
            List<InstantCarDetailBean> cars = new ArrayList<>();
            for (int i = 0; i < moreCars.size(); i++) {
                InstantCarDetailBean carDetailBean = moreCars.get(i);
                // These setters change the very objects held by the caller's list; the new list
                // only collects the same references.
                carDetailBean.setSelectInsurance(true);
                carDetailBean.setSelectUnitPay(false);
                cars.add(carDetailBean);
            }
            slidePopWindow.showCars(cars, maxSeats);
            // A fresh, unattached inflation of the fragment layout is passed as the parent view
            // for the bottom-anchored window.
            slidePopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            // The modal loading shown above is closed after 1000 ms by CloseLoadingTask, whether
            // or not the window has finished drawing.
            new Handler().postDelayed(new CloseLoadingTask(this), 1000);
        }
    }

    /**
     * Reads the device location setting rather than the app permission.
     */
    public boolean isLocationEnabled() {
        // On KitKat and later, any mode other than LOCATION_MODE_OFF counts as enabled, and a
        // setting that is not found counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Before KitKat, any non-empty list of allowed providers counts as enabled.
        String locationProviders = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return !TextUtils.isEmpty(locationProviders);
    }

    public void collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Shows the no-car pager with text chosen by type: 0 for an outlet with no car (reminder icon
     * shown), 1 for a society outlet and 2 for a unit outlet that are coming online (reminder icon
     * hidden). Any other value, such as 4 from displayOneKeyCar, changes no text and only switches
     * the pagers and the sheet.
     */
    private void showNoCarStatus(int type) {
        if (type == 0) {
            // Type 0 reads selectedMarker's bean, so it must follow a marker tap.
            if (((InstantCarMarkerBean) selectedMarker.getObject()).getMarkerType() == MARKER_TYPE_OUTLETS_UNIT) {
                tvUnitRemindNoCar.setVisibility(View.GONE);
            } else {
                tvUnitRemindNoCar.setVisibility(View.GONE);
            }
            tvLeftRemindTime.setVisibility(View.GONE);
            tvNotCar.setText("该网点暂无车辆可租");
            ivNotCar.setImageResource(R.mipmap.icon_car_gray);
            ivSetRemind.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tvLeftRemindTime.setVisibility(View.GONE);
            tvUnitRemindNoCar.setVisibility(View.GONE);
            tvNotCar.setText("即将上线，敬请期待！");
            ivNotCar.setImageResource(R.mipmap.icon_car_society);
            ivSetRemind.setVisibility(View.GONE);
        } else if (type == 2) {
            tvLeftRemindTime.setVisibility(View.GONE);
            tvUnitRemindNoCar.setVisibility(View.GONE);
            tvNotCar.setText("即将上线，敬请期待！");
            ivNotCar.setImageResource(R.mipmap.icon_car_unit);
            ivSetRemind.setVisibility(View.GONE);
        }
        noCarPager.setVisibility(View.VISIBLE);
        oneCarPager.setVisibility(View.GONE);
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Asks AMap asynchronously for the address within 200 m of the point; a null point is ignored.
     * The answer comes back in onRegeocodeSearched.
     */
    public void reverseGeocode(LatLonPoint point) {
        if (point == null) {
            return;
        }
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void displayLongShortRentCity(LongShortRentCityBean rentCityBean) {
        CarInfoFragment123.rentCityBean = rentCityBean;
    }

    /**
     * On a new host, reads the city info again, shows the no-service banner when isMyAble is
     * false, copies the zoom into searchRadius and reloads nearby dots. getCityInfo must be
     * non-null here.
     */
    @Override
    public void onHostChanged(LongOrShortHostBean host, LongOrShortHostBean previousHost) {
        rentCityBean = RentLocationManager.getInstance().getCityInfo();
        boolean myAble = rentCityBean.isMyAble();
        cityNoServiceLayout.setVisibility(myAble ? View.GONE : View.VISIBLE);
        searchRadius = mapZoom;
        queryNearbyCars();
    }

    /**
     * Replaces the sheet's previous callback, so only the newest selection reacts to sheet state
     * changes.
     */
    private void bindBottomSheetCallback(final InstantCarMarkerBean markerBean, boolean fromSlidePopWindow) {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this, fromSlidePopWindow, markerBean));
    }

    @Override
    public void displayShareMessage(ShareMessageBean shareMessageBean) {
        MyShareDialogActivity.start(getRxContext(), shareMessageBean);
    }

    /**
     * A null bean hides the reward banner and stops its countdown. Otherwise the bean's show flag
     * decides, with the time forced to 0 when show is false.
     */
    @Override
    public void displayReward(RewardBean rewardBean) {
        this.rewardBean = rewardBean;

        if (rewardBean != null) {
            boolean show = rewardBean.isShow();
            int rewardTime = show ? rewardBean.getTime() : 0;
            showRewardAnimation(show, rewardTime);
        } else {
            linearForReward.setVisibility(View.GONE);
            rewardAnimating = false;

            if (rewardSubscription != null) {
                rewardSubscription.unsubscribe();
                rewardSubscription = null;
            }
        }
    }

    /**
     * Rebuilds the whole map from one response. It clears the map (which puts back the centre and
     * location markers) and then adds outlets, parking polygons, cars, relay cars and city or area
     * markers, in that order.
     */
    @Override
    public void displayParkingDots(InstantDotsCarParkingBean parkingDotsBean) {
        if (parkingDotsBean == null) return;
        List<InstantCarDetailBean> carBeans = parkingDotsBean.getCarList();
        List<InstantOutLetsBean> outLetsBeans = parkingDotsBean.getOutlets();
        List<InstantParkingLets> parkLetsBeans = parkingDotsBean.getParking();
        List<InstantCarDetailBean> relayCarBeans = parkingDotsBean.getRelayCarList();
        List<ParkCityAreaBean> cityAreaBeens = parkingDotsBean.getAggr();
        Log.e("JP", "车辆列表:" + String.valueOf(carBeans));
        Log.e("JP", "网店列表:" + String.valueOf(outLetsBeans));
        // The shared MarkerOptions is created on the first response and reused by every add method
        // after that.
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }

        clearMap();
        addOutlets(outLetsBeans);
        drawParkingLets(parkLetsBeans);
        addCars(carBeans);
        addRelayCars(relayCarBeans);
        addCityAreas(cityAreaBeens);
        // The one-key button shows the cached holiday icon when one exists, otherwise the built-in
        // image.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadIconInto("onekey.png", HolidayIconCache.getInstance().getIcon().getOneKey(), tvOneKeyForRentCar);
        } else {
            tvOneKeyForRentCar.setImageResource(R.mipmap.icon_home_onkey_use_car);
        }
    }

    private void selectMarker(final InstantCarMarkerBean markerBean, final boolean fromSlidePopWindow) {
        // Starts a selection. A car or outlet list always begins at page 1.
        pageNo = 1;
        LatLng pos = new LatLng(markerBean.getLat(), markerBean.getLon());
        // Camera movement and the enlarged icon happen only when the selection did not come from
        // the slide window or a one-key result; those callers pass true.
        if (!fromSlidePopWindow) {
            moveCameraTo(pos, mapPadding);
            if (HolidayIconCache.getInstance().getIcon() == null) {
                updateMarkerIcon(selectedMarker, true);
            }
        }
        // Fills names, addresses, distance and tabs at once, before any car data arrives.
        showMarkerDetail(markerBean, myLatLng);
        // A marker flagged online 1 shows the coming-online text and sends no car query.
        if (markerBean.getIsOnline() == 1) {
            handleOnlineStatus(markerBean);
            return;
        }
        carQueryIndex = 0;
        queryCarByType(markerBean);
    }

    /**
     * Chooses the presenter call by marker type. A car loads its detail, a relay car loads its
     * detail with the publish id, and anything else loads the outlet's car list.
     */
    private void queryCarByType(final InstantCarMarkerBean markerBean) {
        if ("MARKER_CAR".equals(markerBean.getMarkerType())) {
            presenter.loadCarDetail(markerBean.getCarId(), pageNo);
        } else if ("MARKER_RELAY_CAR".equals(markerBean.getMarkerType())) {
            presenter.loadCarDetailWithPublish(markerBean.getCarId(), pageNo, markerBean.getPublishId());
        } else {
            // The post-increment sends the current index (0 on the first call after selectMarker)
            // and leaves the next one for later calls.
            presenter.loadCarList(markerBean.getCarId(), carQueryIndex++, pageNo, markerBean.getPklId());
        }
    }

    /**
     * Shows the coming-online text for society (type 1) or unit (type 2) outlets; other marker
     * types and other online values change nothing.
     */
    public void handleOnlineStatus(final InstantCarMarkerBean markerBean) {
        if (markerBean.getIsOnline() == 1) {
            if (MARKER_TYPE_OUTLETS_SOCIETY.equals(markerBean.getMarkerType())) {
                showNoCarStatus(1);
            } else if (MARKER_TYPE_OUTLETS_UNIT.equals(markerBean.getMarkerType())) {
                showNoCarStatus(2);
            }
        }
    }

    /**
     * String event; only EVENT_LOAD_INSTANT_PRICE loads agreement 5, and every other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInstantPrice(String flag) {
        if (flag.equals(EVENT_LOAD_INSTANT_PRICE)) {
            presenter.loadAgreement(5);
        }
    }

    /**
     * Any posted LatLng moves the camera there at city zoom 11.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCity(LatLng extraObject) {
        if (extraObject != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(extraObject, 11));
        }
    }

    /**
     * Zooms to at least 17 but never zooms out: a mapZoom of 15 animates at 17, and 18.5 keeps
     * 18.5.
     */
    private void moveCameraTo(LatLng latLng, int padding) {
        float zoom = 17f;
        if (mapZoom > zoom) {
            zoom = mapZoom;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Stops location following and pans to targetLatLng unless it is null or exactly (0, 0).
     */
    private void moveToTarget() {
        if (targetLatLng != null && (targetLatLng.latitude != 0 || targetLatLng.longitude != 0)) {
            followLocation = false;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
        }
    }

    /**
     * Bounces the centre marker. The target is the marker position lifted 20 dp up on screen, and
     * the interpolator goes up and back within 300 ms.
     */
    public void showCenterMarkerAnimation() {
        if (centerMarker != null) {
            LatLng markerLatLng = centerMarker.getPosition();
            Point markerPoint = aMap.getProjection().toScreenLocation(markerLatLng);
            markerPoint.y -= DensityUtils.dp2px(getActivity(), 20f);
            LatLng target = aMap.getProjection().fromScreenLocation(markerPoint);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
            // Progress values: input 0 gives 0, 0.25 gives 0.375 and 0.5 gives 0.5. Then 0.75
            // gives about 0.067 and 1 gives 0, so the marker rises by mid-time and falls back to
            // where it started.
            animation.setInterpolator(input -> {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            });
            //整个移动所需要的时间
            animation.setDuration(300);
            //设置动画
            centerMarker.setAnimation(animation);
            //开始动画
            centerMarker.startAnimation();
        }
    }

    /**
     * Forwards the lifecycle to the map, then settles the one-key result. It moves the camera to
     * the known location, queries nearby dots unless a search pick just happened, prefetches
     * holiday icons and reloads tips and reward info.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (oneKeyCarBean != null) {
            // With a stored one-key result but no selection, it re-requests at the current
            // location and returns early. Camera, nearby query, icons, tips and reward are then
            // skipped for this resume.
            if (currentMarkerBean == null) {
                presenter.oneKeyCar(RentLocationManager.getInstance().getLocation().latitude, RentLocationManager.getInstance().getLocation().longitude);
                return;
            }
            // A selection away from the current location re-requests one-key at the selection; a
            // selection at the exact same coordinates re-displays the stored result.
            if (currentMarkerBean.getLat() != RentLocationManager.getInstance().getLocation().latitude || currentMarkerBean.getLon() != RentLocationManager.getInstance().getLocation().longitude) {
                presenter.oneKeyCar(currentMarkerBean.getLat(), currentMarkerBean.getLon());
            } else {
                displayOneKeyCar(oneKeyCarBean);
            }
        } else {
            pendingOneKeyRefresh = true;
        }
        LatLng location = RentLocationManager.getInstance().getLocation();
        // The camera moves only when the host is not the DEFAULT host object.
        if (location != null && RentLocationManager.getInstance().getHost() != LongOrShortHostBean.DEFAULT) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        }
        if (RentLocationManager.getInstance().getHost() != null && !locationPicked) {
            queryNearbyCars();
        }
        // Cleared on every resume, so a search pick suppresses the nearby query for one resume
        // only.
        locationPicked = false;
        // Saves the holiday marker images to local files by name; loadIconInto later reads these
        // files.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadMarkerIcon("onekey.png", HolidayIconCache.getInstance().getIcon().getOneKey());
            loadMarkerIcon("car.png", HolidayIconCache.getInstance().getIcon().getCar());
            loadMarkerIcon("aggr.png", HolidayIconCache.getInstance().getIcon().getAggr());
            loadMarkerIcon("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet());
        }
        loadHomeTips();
        presenter.loadRewardInfo();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Forward geocoding is never requested here, so its callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than AMap's success code, or a result without a formatted address, is
        // only logged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                regeocodeResult.getRegeocodeAddress().getFormatAddress();
                if (slidePopWindow != null && slidePopWindow.isShowing()) {
                    return;
                }
            } else {
                Log.e("locationChange", "获取地址失败");
            }
        } else {
            Log.e("locationChange", "获取地址失败");
        }
    }

    /**
     * 本地没有图标或需要更换图标时重新下载
     */
    public void loadMarkerIcon(String name, String url) {
        // Downloads the icon when no local file has this name, or when the "isChangeIcon"
        // preference is true.
        if (!ImageFiles.hasIcon(name) || PreferenceUtils.getBoolean(getActivity(), "isChangeIcon", false)) {
            loadMapIcon(name, url);
        }
    }

    /**
     * 加载marker的对应url
     *
     * @param url
     */
    public void loadMapIcon(final String iconName, String url) {
        // Loads the URL as a bitmap with center-crop and passes it, with the icon name, to
        // BitmapSaveTarget.
        com.bumptech.glide.Glide.with(getContext()).load(url).asBitmap().centerCrop().into(new BitmapSaveTarget(this, iconName));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state in the bundle it received in onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with EventBus in onStart and unregisters in onStop. The isRegistered checks
        // matter because EventBus throws when the same subscriber registers twice.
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
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the host listener (so no callback reaches a dead fragment), then the
        // location client and the countdown. The map view is destroyed in onDestroyView.
        RentLocationManager.getInstance().removeListener(this);
        destroyLocationClient();
        locatedOnce = false;
        if (rewardSubscription != null) {
            rewardSubscription.unsubscribe();
            rewardSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before unbinding clears mMapView.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // onDestroy, which runs later, removes the host listener and the location client.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each time the base class reports the fragment visible, it reloads tips and nearby dots.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        loadHomeTips();
        queryNearbyCars();
    }

    /**
     * Destroys and nulls the client and its options, so initLocationClient and activate build
     * fresh ones.
     */
    private void destroyLocationClient() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Signed-in users send their access token to load tips; otherwise the tip list is hidden.
     */
    private void loadHomeTips() {
        if (GlobalContext.getInstance().isLoggedIn()) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("access_token", GlobalContext.getInstance().getUserToken());
            presenter.loadHomeTip(paramsMap);
        } else {
            tipRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Recommended park coordinates come from RentLocationManager's location, which must be set.
     */
    private Bundle buildAddParkArgs() {
        Bundle bundle = new Bundle();
        bundle.putDouble("recommendParkLat", RentLocationManager.getInstance().getLocation().latitude);
        bundle.putDouble("recommendParkLon", RentLocationManager.getInstance().getLocation().longitude);
        return bundle;
    }

    /**
     * Opens the add-park deep link with those coordinates once the login check passes.
     */
    final void openAddPark() {
        if (RentalGuard.checkLogin(getActivity())) {
            DeepLinkRouter.build("changan://instant/addPark").with(buildAddParkArgs()).open(getActivity());
        }
    }

    /**
     * Runs the rent and unfinished-order checks, then opens the ask-for-car screen in mode 3 for
     * the tapped marker's outlet. The space is used, or the name when the space is empty.
     */
    public void onUnitRemindClick() {
        if (!RentalGuard.checkCanRent(getActivity())) {
            return;
        }
        if (!RentalGuard.checkUnfinishedOrder(getActivity())) {
            return;
        }
        InstantCarMarkerBean markerBean = (InstantCarMarkerBean) selectedMarker.getObject();
        String space = !TextUtils.isEmpty(markerBean.getSpace()) ? markerBean.getSpace() : markerBean.getName();
        startActivity(InstantCarAskForActivity.createIntent(3, markerBean.getPklId(), space));
    }

    /**
     * 单车用车提交
     */
    private void submitCarRequest(InstantCarDetailBean carDetailBean) {
        // Places an order for the car confirmed in the slide window after the rent and
        // unfinished-order checks.
        if (!RentalGuard.checkCanRent(getActivity())) {
            return;
        }
        if (!RentalGuard.checkUnfinishedOrder(getActivity())) {
            return;
        }
        // With unit pay, only a relay car opens the ask-for-car screen with its model, insurance,
        // publish id and relay end time, and both cases reset the screen through
        // displayRefreshing.
        if (carDetailBean.isSelectUnitPay()) {
            String space = !TextUtils.isEmpty(carDetailBean.getSpace()) ? carDetailBean.getSpace() : carDetailBean.getName();
            if (carDetailBean.isRelayCar()) {
                getActivity().startActivity(InstantCarAskForActivity.createIntent(1, carDetailBean.getPklId(), space,
                        carDetailBean.getCarno(), carDetailBean.getModelName(), carDetailBean.isSelectInsurance(),
                        carDetailBean.getCarId(),
                        carDetailBean.isRelayCar() ? AppConstants.modeSix : AppConstants.modeOne,
                        carDetailBean.getPublishId(), carDetailBean.getRelayEndTime()));
            }
            displayRefreshing();
        } else if (carDetailBean.isRelayCar()) {
            presenter.submitOrder(1, carDetailBean.getPublishId(), carDetailBean.isSelectInsurance());
        } else {
            presenter.reserveCar(carDetailBean.getCarId(), carDetailBean.getPklId(), carDetailBean.isSelectInsurance());
        }
    }

    final void startRewardCountdown(int seconds) {
        // Replaces rewardSubscription; showRewardAnimation and displayReward cancel it.
        rewardSubscription = CountdownTimer.countdown(seconds).subscribe(new TimerSubscriber(this));
    }

    /**
     * Fills the single-car card from the first car of the list: plate, image, range, charge bar,
     * model, tags, coin offer, package, day price and per-minute or per-kilometre price. The list
     * must not be empty.
     */
    public void bindCarInfo(InstantCarBaseListBean<InstantCarDetailBean> bean) {
        InstantCarDetailBean carBean = bean.getList().get(0);
        carBean.setTakeFee(bean.getTakeCarFee());
        idTxtCarNum.setText(carBean.getCarno());

        if (!TextUtils.isEmpty(carBean.getImage())) {
            Picasso.with(GlobalContext.getInstance()).load(carBean.getImage()).
                    placeholder(R.mipmap.icon_car_for_car_info_item).error(R.mipmap.icon_car_for_car_info_item).into(idImgCar);
        }
        if (!TextUtils.isEmpty(carBean.getEndurance())) {
            // Endurance is parsed and shown with one decimal, so "123.456" becomes 123.5 after the
            // "约" prefix, and an empty value shows 0.0.
            kilometreText = "约" + new DecimalFormat("0.0").format(Double.parseDouble(carBean.getEndurance())) + getContext().getString(R.string.kilometre_txt);
        } else {
            kilometreText = "约" + "0.0" + getContext().getString(R.string.kilometre_txt);
        }
        // An electric car (power type 2) that is charging gets a coloured "充电中" suffix after the
        // range.
        if (carBean.getPowerType() == 2 && carBean.getIscharging() > 0) {
            tvCarRunDistance.setText(new StyleText().append(kilometreText + "/").append("充电中", new ForegroundColorSpan(
                    getContext().getResources().getColor(R.color.bg_car_is_electric_ing))));
        } else {
            tvCarRunDistance.setText(kilometreText);
        }
        // Power is parsed as an integer percentage for the bar, "80" giving 80, and an empty value
        // giving 0.
        progressCarElectric.setProgress(TextUtils.isEmpty(carBean.getPower()) ? 0 :
                Integer.parseInt(carBean.getPower()));
        idTxtCarModel.setText(carBean.getModelName());
        //展示车辆标签
        ArrayList<String> carAttributes = carBean.getTagList();
        // Old tags are removed only when the new car has tags; a car with none keeps whatever tags
        // were shown before.
        if (carAttributes != null && carAttributes.size() > 0) {
            rgCarAttribute.removeAllViews();
            for (String carAttribute : carAttributes) {
                TextView textView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                textView.setText(carAttribute);
                rgCarAttribute.addView(textView);
            }
        }
        // The car price and its social price are read here, so getCarPrice must be non-null.
        InstantCarDetailBean.InstantCarPrice carPrice = carBean.getCarPrice().getSocialPrice();
        // Coin type 0 hides the offer, 1 shows "立减" and 2 shows "立享" with the coin text; other
        // values leave the views as they were.
        if (carBean.getCoinType() == 0) {
            tvCarActiveTxt.setVisibility(View.GONE);
            ivCarActiveTxt.setVisibility(View.GONE);
        } else if (carBean.getCoinType() == 1) {
            tvCarActiveTxt.setVisibility(View.VISIBLE);
            tvCarActiveTxt.setText("立减" + carBean.getCoinText());
            ivCarActiveTxt.setVisibility(View.VISIBLE);
        } else if (carBean.getCoinType() == 2) {
            tvCarActiveTxt.setVisibility(View.VISIBLE);
            tvCarActiveTxt.setText("立享" + carBean.getCoinText());
            ivCarActiveTxt.setVisibility(View.VISIBLE);
        }
        //设置部分套餐信息
        if (carBean.getPromotionList() != null && carBean.getPromotionList().size() > 0) {
            tvSetmeal.setText(carBean.getPromotionList().get(0).getPrice() + "");
            // Package time is in minutes: 180 shows 3.0 hours, 1440 is not under 24 hours and
            // shows 1.0 days, and 2880 shows 2.0 days.
            if (carBean.getPromotionList().get(0).getTime() / 60.0 < 24) {
                tvPromotiontime.setText("套餐(" + carBean.getPromotionList().get(0).getTime() / 60.0 + "小时)");
            } else if (carBean.getPromotionList().get(0).getTime() / 60.0 / 24 > 0) {
                tvPromotiontime.setText("套餐(" + carBean.getPromotionList().get(0).getTime() / 60.0 / 24 + "天)");
            }
        }
        //设置日租
        tvDay.setText(carBean.getDayPrice() + "");
        //设置30分钟的费用
        if (carPrice != null) {
            // The half-hour price is the minute price times 30, so 0.5 per minute shows 15.0.
            tvMinHour.setText(carPrice.getMinutePrice() * 30 + "");
            try {
                // Emptied first because the mileage-only and minute-only branches append to the
                // current text.
                idTxtMileagePrice.setText("");
                // Both prices above zero show "mileage unit + minute unit", each number in the
                // highlight colour; otherwise only the positive one is shown.
                if (carPrice.getMileagePrice() > 0 && carPrice.getMinutePrice() > 0) {
                    idTxtMileagePrice.setText(new StyleText()
                            .append(String.valueOf(carPrice.getMileagePrice()), new ForegroundColorSpan(Color.parseColor("#35B7BC")))
                            .append(carPrice.getMileagePriceUnit())
                            .append(" + ").append(String.valueOf(carPrice.getMinutePrice()), new ForegroundColorSpan(Color.parseColor("#35B7BC")))
                            .append(carPrice.getMinutePriceUnit()));
                } else if (carPrice.getMileagePrice() > 0) {
                    idTxtMileagePrice.append(new StyleText()
                            .append(String.valueOf(carPrice.getMileagePrice()), new ForegroundColorSpan(Color.parseColor("#35B7BC")))
                            .append(carPrice.getMileagePriceUnit())
                    );
                } else if (carPrice.getMinutePrice() > 0) {
                    idTxtMileagePrice.append(new StyleText()
                            .append(String.valueOf(carPrice.getMinutePrice()), new ForegroundColorSpan(Color.parseColor("#35B7BC")))
                            .append(carPrice.getMinutePriceUnit())
                    );
                }
            } catch (Exception e) {
                Log.e("JP", "adapter exeption:" + e);
            }
        }
        //点击车辆详情
        llSingleCarItem.setOnClickListener(new CarInfoOrderListener(this));
    }

    /**
     * 显示无车视图
     */
    private void showRemindInfo(final InstantCarBaseListBean bean) {
        // remindExpire is an epoch time in milliseconds. A value at or before now shows the plain
        // no-car state; a later one starts the reminder countdown.
        if (((bean.getRemindExpire() - System.currentTimeMillis()) <= 0)) {
            showNoCarState();
        } else {
            startRemindCountdown(bean.getRemindExpire());
        }

        // The take-car fee row shows only for a fee above 0.
        float takeCarFee = bean.getTakeCarFee();
        if (takeCarFee > 0) {
            noCarTakeFeeLayout.setVisibility(View.VISIBLE);
            tvNoCarTakeCarFee.setText(takeCarFee + "元");
        } else {
            noCarTakeFeeLayout.setVisibility(View.GONE);
        }

        // The fee-description listener uses the current selection's outlet id and name, not the
        // list's first car.
        final InstantCarMarkerBean markerBean = currentMarkerBean;
        final String inletName = markerBean.getName();
        final String pklId = "" + markerBean.getPklId();
        final PointServerFeeClickListener2 clickListener = new PointServerFeeClickListener2(this, pklId, inletName);
        //取车费
        tvNoCarTakeCarFeeDesc.setOnClickListener(clickListener);
    }

    /**
     * 车辆为尾号限行的展示
     */
    private void showLimitRunInfo(final InstantCarBaseListBean limitCarBean) {
        // Shows the plate-restriction banner only when the first car has both a message and a rule
        // URL; its tap opens that URL in a web page.
        List<InstantCarDetailBean> carBeen = limitCarBean.getList();
        if (carBeen.size() != 0 && !TextUtils.isEmpty(carBeen.get(0).getLimitMessage())
                && !TextUtils.isEmpty(carBeen.get(0).getLimitUrl())) {
            linearForLimitRunCar.setVisibility(View.VISIBLE);
            tvSomeNeedPayMessageTxt.setText(carBeen.get(0).getLimitMessage());
            linearForLimitRunCar.setOnClickListener(view ->
                    getContext().startActivity(BaseWebActivity.newContentIntent("限号规则", carBeen.get(0).getLimitUrl(), "")));
        }
        ((HomeActivity) getActivity()).showCardTopView();
        topLayout.setVisibility(View.GONE);
    }

    /**
     * show=true slides the reward banner up from the bottom of the screen to its current offset,
     * over 1200 ms with an overshoot, unless it is already animating. show=false hides it and
     * stops its countdown.
     */
    private void showRewardAnimation(boolean show, final int rewardTime) {
        if (show) {
            if (!rewardAnimating) {
                rewardAnimating = true;
                linearForReward.setVisibility(View.VISIBLE);
                final float start = ScreenUtils.getScreenHeight();
                final float end = linearForReward.getTranslationY();
                ObjectAnimator animator = ObjectAnimator.ofFloat(linearForReward, "translationY", start, end);
                // RewardAnimatorListener gets the reward time for use once the animation ends.
                animator.addListener(new RewardAnimatorListener(this, rewardTime));
                animator.setDuration(1200);
                animator.setInterpolator(new OvershootInterpolator());
                animator.start();
            }
        } else {
            linearForReward.setVisibility(View.GONE);
            rewardAnimating = false;
            if (rewardSubscription != null) {
                rewardSubscription.unsubscribe();
                rewardSubscription = null;
            }
        }
    }

    /**
     * resetMapState 重置地图状态
     */
    private void resetMapState() {
        // Shows the home top bar, zeroes the map padding and stops location following.
        showHomeTop();
        mapPadding = 0;
        followLocation = false;
    }

    /**
     * The reverse of the end of showLimitRunInfo: hides the restriction banner and puts back the
     * home top bars.
     */
    final void showHomeTop() {
        linearForLimitRunCar.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).showCardTop();
    }

    private void clearMap() {
        // The true argument keeps the map's my-location layer. The centre and current-location
        // markers are added again because the clear removed them.
        aMap.clear(true);
        addCenterMarker();
        addCurrentLocationMarker();
    }

    private void addCurrentLocationMarker() {
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }
        // Anchored at bottom centre on myLatLng, which is set by the first successful location
        // result.
        currentLocationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(myLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_curent_location)));
    }

    /**
     * Markers without a bean, such as the centre and current-location markers, are consumed and
     * ignored. Returning true keeps AMap's default marker handling from running.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() == null) {
            return true;
        }
        followLocation = false;
        // Shrinks the previously selected marker when another one is tapped; a second tap on the
        // same marker keeps its icon.
        if (selectedMarker != null && selectedMarker != marker && HolidayIconCache.getInstance().getIcon() == null) {
            updateMarkerIcon(selectedMarker, false);
        }
        selectedMarker = marker;
        // The tap passes false so the camera moves and the icon enlarges, unlike one-key
        // selections.
        onMarkerSelected((InstantCarMarkerBean) marker.getObject(), false); // 自己点击要有动画效果
        return true;
    }

    private void drawParkingLets(List<InstantParkingLets> parkLetsBeans) {
        // Null or empty lists and areas with no points are skipped.
        if (!isNotEmpty(parkLetsBeans)) return;
        for (InstantParkingLets parkingLets : parkLetsBeans) {
            List<LatLonBean> area = parkingLets.getArea();
            if (!isNotEmpty(area)) continue;
            drawParkArea(area);
        }
    }

    /**
     * 绘制停车区域，首尾相连
     *
     * @param area
     */
    private void drawParkArea(List<LatLonBean> area) {
        // Fewer than three points cannot form an area and draw nothing. The first point is
        // appended again to close the ring, so four corners give five points.
        if (area.size() < 3) return;
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonBean latLonBean : area) {
            latLngs.add(new LatLng(latLonBean.getLat(), latLonBean.getLon()));
        }
        latLngs.add(new LatLng(area.get(0).getLat(), area.get(0).getLon()));
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng latLng : latLngs) {
            polygonOptions.add(latLng);
        }
        // 线宽
        polygonOptions.strokeWidth(
                DensityUtils.dp2pxFloat(getActivity(), 0f))
                // 编辑区域的背景色
                .fillColor(Color.argb(50, 177, 197, 230));
        aMap.addPolygon(polygonOptions);
        // 添加边框描边
        aMap.addPolyline(new PolylineOptions().addAll(latLngs)
                .width(DimensUtils.dip(8))
                .setUseTexture(true)
                .zIndex(2)
                .setCustomTexture(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_map_lot_route)));
    }

    /**
     * 添加可租车辆
     *
     * @param dots
     */
    private void addCars(List<InstantCarDetailBean> dots) {
        // Null or empty lists add nothing; each car gets its own marker.
        if (!isNotEmpty(dots)) return;
        for (InstantCarDetailBean dot : dots) {
            addCarMarker(dot);
        }
    }

    private void addCityAreas(List<ParkCityAreaBean> dots) {
        if (!isNotEmpty(dots)) return;
        for (ParkCityAreaBean dot : dots) {
            addCityAreaMarker(dot);
        }
    }

    private void addOutlets(List<InstantOutLetsBean> dots) {
        if (!isNotEmpty(dots)) return;
        for (InstantOutLetsBean dot : dots) {
            addOutletMarker(dot);
        }
    }

    /**
     * 添加接力车辆
     *
     * @param dots
     */
    private void addRelayCars(List<InstantCarDetailBean> dots) {
        if (!isNotEmpty(dots)) return;
        for (InstantCarDetailBean dot : dots) {
            addRelayCarMarker(dot);
        }
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private boolean isNotEmpty(List<?> dots) {
        return dots != null && dots.size() != 0;
    }

    /**
     * Adds one outlet marker. A longitude or latitude of exactly 0 skips the outlet and returns
     * null.
     */
    private Marker addOutletMarker(@NonNull InstantOutLetsBean dot) {
        double lon = dot.getLon();
        double lat = dot.getLat();
        if (lon == 0 || lat == 0) {
            return null;
        }
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_let_marker, null);
        AppCompatImageView iconBackground = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
        TextView carAmountForSociety = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
        String markerType;
        // Type 0 is a society outlet at zIndex 3 and type 1 a unit outlet at zIndex 2. Any other
        // type gets an empty marker type, which updateMarkerIcon ignores.
        if (dot.getType() == 0) {
            // 社会网点
            if (dot.getIsOnline() == 1) {
                carAmountForSociety.setVisibility(View.GONE);
                if (HolidayIconCache.getInstance().getIcon() != null) {
                    loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                } else {
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society);
                }
            } else {
                if (dot.getTakeCarFee() > 0) {
                    carAmountForSociety.setVisibility(View.VISIBLE);
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal);
                } else if (dot.getDiscountType() == 1) {
                    carAmountForSociety.setVisibility(View.GONE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    }
                } else if (dot.getParkingCompensation() == 1) {
                    carAmountForSociety.setVisibility(View.VISIBLE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_take_compensation_normal);
                    }
                } else {
                    carAmountForSociety.setVisibility(View.VISIBLE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    }
                }
                //如果车辆超过99辆将默认显示99+
                carAmountForSociety.setText(dot.getCarCount() <= 99 ? String.valueOf(dot.getCarCount()) : "99+");
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            markerOptions.zIndex(3);
            markerType = MARKER_TYPE_OUTLETS_SOCIETY;
        } else if (dot.getType() == 1) {
            // 单位网点
            if (dot.getIsOnline() == 1) {
                carAmountForSociety.setVisibility(View.GONE);
                if (HolidayIconCache.getInstance().getIcon() != null) {
                    loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                } else {
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_unit);
                }
            } else {
                if (dot.getTakeCarFee() > 0) {
                    carAmountForSociety.setVisibility(View.VISIBLE);
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal);
                } else if (dot.getDiscountType() == 1) {
                    carAmountForSociety.setVisibility(View.GONE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount);
                    }
                } else if (dot.getParkingCompensation() == 1) {
                    carAmountForSociety.setVisibility(View.VISIBLE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_take_compensation_normal);
                    }
                } else {
                    carAmountForSociety.setVisibility(View.VISIBLE);
                    if (HolidayIconCache.getInstance().getIcon() != null) {
                        loadIconInto("takeoutlets.png", HolidayIconCache.getInstance().getIcon().getTakeOutlet(), iconBackground);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_new);
                    }
                }
                carAmountForSociety.setText(dot.getCarCount() <= 99 ? String.valueOf(dot.getCarCount()) : "99+");
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            markerOptions.zIndex(2);
            markerType = MARKER_TYPE_OUTLETS_UNIT;
        } else {
            markerType = "";
        }
        // Empty names and spaces become a single space in the bean, so later labels never receive
        // null.
        InstantCarMarkerBean carMarkerBean = new InstantCarMarkerBean(markerType, lat, lon, 0, dot.getPklId(),
                TextUtils.isEmpty(dot.getName()) ? " " : dot.getName(), TextUtils.isEmpty(dot.getSpace()) ? " " : dot.getSpace(), dot.getIsOnline(), dot.getDiscountType(), dot.getDiscountMessage());
        carMarkerBean.setCarCount(dot.getCarCount());
        carMarkerBean.setParkingCompensation(dot.getParkingCompensation());
        carMarkerBean.setTakeCarFee(dot.getTakeCarFee());
        Marker marker = aMap.addMarker(markerOptions);
        marker.setObject(carMarkerBean);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    // 城市或区域的聚合标记
    private Marker addCityAreaMarker(@NonNull ParkCityAreaBean cityArea) {
        // Adds a city (level 1) or area aggregate marker at zIndex 4, centred on its point.
        // Coordinates with a 0 part are skipped.
        double lon = cityArea.getLon();
        double lat = cityArea.getLat();
        if (lon == 0 || lat == 0) {
            return null;
        }
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_city_area_marker, null);
        ImageView carImage = (ImageView) view.findViewById(R.id.imgLetIcon);
        TextView carAmount = (TextView) view.findViewById(R.id.tvLetCarNum);
        InstantCarMarkerBean carMarkerBean;
        if (cityArea.getLevel() == 1) {
            carMarkerBean = new InstantCarMarkerBean("MARKER_CITY");
            // A city marker loads its icon from the URL scaled to the image width, shows no count,
            // and is tagged MARKER_CITY.
            if (!TextUtils.isEmpty(cityArea.getCityIcon())) {
                Picasso.with(GlobalContext.getInstance()).load(cityArea.getCityIcon()).placeholder(R.mipmap.icon_map_marker_area_normal)
                        .error(R.mipmap.icon_map_marker_area_normal)
                        .transform(new WidthScaleTransformation(carImage)).priority(Picasso.Priority.HIGH).into(carImage);
            }
            carAmount.setVisibility(View.GONE);
        } else {
            carMarkerBean = new InstantCarMarkerBean("MARKER_AREA");
            if (HolidayIconCache.getInstance().getIcon() != null) {
                loadIconInto("aggr.png", HolidayIconCache.getInstance().getIcon().getAggr(), carImage);
            } else {
                carImage.setImageResource(R.mipmap.icon_map_marker_area_normal);
            }
            carAmount.setVisibility(View.VISIBLE);
            String countStr;
            // Area counts: 999 shows "999"; 1234 gives 12 hundreds, then 1.2, so "1.2k"; 9999
            // shows "9.9k"; 10000 shows "10k" and 12000 "10k+".
            if (cityArea.getCount() <= 999) {
                countStr = String.valueOf(cityArea.getCount());
            } else if (cityArea.getCount() >= 1000 && cityArea.getCount() <= 9999) {
                countStr = (cityArea.getCount() / 100) / 10.0 + "k";
            } else if (cityArea.getCount() == 10000) {
                countStr = "10k";
            } else if (cityArea.getCount() > 10000) {
                countStr = "10k+";
            } else {
                countStr = "0";
            }
            carAmount.setText(cityArea.getAreaName() + "\n" + countStr);
        }
        markerOptions.icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 0.5f);
        markerOptions.zIndex(4);
        Marker marker = aMap.addMarker(markerOptions);
        carMarkerBean.setLat(cityArea.getLat());
        carMarkerBean.setLon(cityArea.getLon());
        // The area id is kept on the bean; onMarkerSelected copies it into pendingAreaId.
        carMarkerBean.setArea(cityArea.getArea());
        marker.setObject(carMarkerBean);
        //不使用默认的info窗口
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * 在地图中心添加选点标记
     */
    final void addCenterMarker() {
        // Places the search pin at the camera target's screen pixel. setPositionByPixels keeps it
        // fixed on screen while the map moves under it, and a map clear removes it.
        LatLng cameraTarget = aMap.getCameraPosition().target;
        centerPoint = aMap.getProjection().toScreenLocation(cameraTarget);
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_for_map_search_layout, null);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromView(markerView)));
        centerMarker.setInfoWindowEnable(false);
        centerMarker.setPositionByPixels(centerPoint.x, centerPoint.y);
    }

    @Override
    @OnClick({R.id.tvOutLetsName, 2131298444, 2131298289, R.id.tvUnitRemind, 2131298564, 2131298563, R.id.linearForReward})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgInstantGuide: {
                presenter.loadAgreement(8);
                break;
            }
            case R.id.linearSearchLocation: {
                startActivityForResult(AddressSearchActivity.createIntent(true), REQUEST_SEARCH_ADDRESS);
                break;
            }
            case R.id.imgLocation:
                getRxContext().toastS("正在为您定位");

                // 先重置定位标记
                locatedOnce = false;
                initLocationClient();
                break;
            case R.id.tvOutLetsName:
                getPresenter().loadAgreement(11);
                break;
            case R.id.tvSingleOutLetsName:
                getPresenter().loadAgreement(11);
                break;
            case R.id.tvNoCarOutLetsName:
                getPresenter().loadAgreement(11);
                break;
            case R.id.imgHomeCallWorker: //呼叫客服
                if (RentalGuard.checkLogin(getActivity())) {
                    startActivity(MyCustomerServiceActivity.createIntent());
                }
                break;
            case R.id.linearForReward: { //红包
                // rewardBean is read directly, so this banner is clickable only after
                // displayReward stored a bean; an activity id of 0 or below loads nothing.
                int csActivityIn = rewardBean.getCsActivityIn();
                if (csActivityIn > 0)
                    presenter.loadCsActivity(csActivityIn);
                break;
            }
            case R.id.tvOneKeyForRentCar: { //一键用车
                // One-key always asks from RentLocationManager's location; the answer arrives in
                // displayOneKeyCar.
                LatLng currentLocation = RentLocationManager.getInstance().getLocation();
                presenter.oneKeyCar(currentLocation.latitude, currentLocation.longitude);
                break;
            }
            case R.id.tvUnitRemind:
                onUnitRemindClick();
                break;
            case R.id.tvUnitRemindSingleCar:
                onUnitRemindClick();
                break;
            case R.id.tvUnitRemindNoCar:
                onUnitRemindClick();
                break;
            case R.id.tv_instantcartab1:
                // Every tab tap clears pendingCarNo, and each tab gets a newly built fragment for
                // the current outlet.
                bookingMode = false;
                pendingCarNo = null;
                showTab1Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
                instantTab1Text.setTextSize(14);
                instantTab1Text.setTextColor(Color.parseColor("#FF6F47"));
                bookingTab1Text.setTextSize(12);
                bookingTab1Text.setTextColor(Color.parseColor("#666666"));
                instantTab1Layout.setBackgroundResource(R.mipmap.icon_home_intsatncarbg);
                break;
            case R.id.tv_bookingcartab1:
                pendingCarNo = null;
                bookingMode = true;
                // The booking fragment gets the same outlet plus bookingType.
                showTab1Fragment(new BookingCarFragment(outletName, selectedPklId, bookingType));
                bookingTab1Text.setTextSize(14);
                bookingTab1Text.setTextColor(Color.parseColor("#FF6F47"));
                instantTab1Text.setTextSize(12);
                instantTab1Text.setTextColor(Color.parseColor("#666666"));
                instantTab1Layout.setBackgroundResource(R.mipmap.icon_home_bookingcarbg);
                break;

            case R.id.tv_instantcartab2:
                bookingMode = false;
                pendingCarNo = null;
                showTab2Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
                instantTab2Text.setTextSize(14);
                instantTab2Text.setTextColor(Color.parseColor("#FF6F47"));
                bookingTab2Text.setTextSize(12);
                bookingTab2Text.setTextColor(Color.parseColor("#666666"));
                instantTab2Layout.setBackgroundResource(R.mipmap.icon_home_intsatncarbg);
                break;

            case R.id.tv_bookingcartab2:
                pendingCarNo = null;
                bookingMode = true;
                showTab2Fragment(new BookingCarFragment(outletName, selectedPklId, bookingType));
                bookingTab2Text.setTextSize(14);
                bookingTab2Text.setTextColor(Color.parseColor("#FF6F47"));
                instantTab2Text.setTextSize(12);
                instantTab2Text.setTextColor(Color.parseColor("#666666"));
                instantTab2Layout.setBackgroundResource(R.mipmap.icon_home_bookingcarbg);
                break;

            case R.id.tv_instantcartab3:
                bookingMode = false;
                pendingCarNo = null;
                showTab3Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
                instantTab3Text.setTextSize(14);
                instantTab3Text.setTextColor(Color.parseColor("#FF6F47"));
                bookingTab3Text.setTextSize(12);
                bookingTab3Text.setTextColor(Color.parseColor("#666666"));
                instantTab3Layout.setBackgroundResource(R.mipmap.icon_home_intsatncarbg);
                break;
            case R.id.tv_bookingcartab3:
                pendingCarNo = null;
                bookingMode = true;
                showTab3Fragment(new BookingCarFragment(outletName, selectedPklId, bookingType));
                bookingTab3Text.setTextSize(14);
                bookingTab3Text.setTextColor(Color.parseColor("#FF6F47"));
                instantTab3Text.setTextSize(12);
                instantTab3Text.setTextColor(Color.parseColor("#666666"));
                instantTab3Layout.setBackgroundResource(R.mipmap.icon_home_bookingcarbg);
                break;
            default:
                break;
        }
    }

    /**
     * Handles results from either location client; only the first success after a reset moves the
     * camera.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The permission failure is handled before the success check. It opens the dialog and
        // never updates the position.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
            // 缺少定位权限
            showPermissionDialog();
            return;
        }
        // A fix is used only while the map has an active location source (activate has run and
        // deactivate has not) and the fix succeeded.
        if (locationListener != null && aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            myLatLng = new LatLng(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude());
            //保存坐标
            PreferenceUtils.putObject(getRxContext(), "userLatLng", myLatLng);
            //保存位置 map展示使用
            myAddress = aMapLocation.getAddress();
            // Only the first success after a reset moves the camera to zoom 14 and stores city and
            // coordinates in GlobalContext and searchPoint; later results update myLatLng, the
            // saved position and the address only.
            if (!locatedOnce) {
                locatedOnce = true;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng,
                        14));
                city = aMapLocation.getCity();
                GlobalContext.getInstance().setLongitude(aMapLocation.getLongitude());
                GlobalContext.getInstance().setLatitude(aMapLocation.getLatitude());
                GlobalContext.getInstance().setLocationCity(city);
                searchPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                addCurrentLocationMarker();
            }
        }
    }

    /**
     * Called by the map when its location layer is enabled. It keeps the listener and starts a
     * client only if none exists. This client has no once-only, address or timeout options, unlike
     * initLocationClient.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            // 初始化定位
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            // 设置定位回调监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Clears the listener so further results are ignored, then stops, destroys and nulls the
     * client.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Stops the reminder countdown if one is running; a null or finished subscription is left
     * alone.
     */
    public void cancelRemindTimer() {
        if (remindSubscription != null && !remindSubscription.isUnsubscribed()) {
            remindSubscription.unsubscribe();
        }
    }

    /**
     * Forwards a selection event to the slide window only when its name is EVENT_REFRESH_SLIDE_CAR
     * and the window is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySlideCarData(SelectionState selectionType) {
        if (selectionType != null && !TextUtils.isEmpty(selectionType.getName())
                && selectionType.getName().equals(EVENT_REFRESH_SLIDE_CAR)) {
            if (slidePopWindow != null && slidePopWindow.isShowing()) {
                slidePopWindow.setCarSelectListener(selectionType);
            }
        }
    }

    /**
     * String event; only EVENT_LOAD_CITY_AGAIN reloads the long-rent city list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadCityAgain(String flag) {
        if (flag.equals(EVENT_LOAD_CITY_AGAIN)) {
            presenter.loadLongRentCity();
        }
    }

    /**
     * Selects a relay car from a scheme URI. The URI must carry lat, lon, carId and publishId
     * query parameters as numbers; the car gets online flag 2 and goes through the same path as a
     * tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadPublishCar(ActionForSchemeUriBean actionForSchemeUriBean) {
        if (actionForSchemeUriBean.getActionType().equals("actionForRelayCar")) {
            Uri uri = actionForSchemeUriBean.getUri();
            InstantCarMarkerBean carMarkerBean = new InstantCarMarkerBean("MARKER_RELAY_CAR", Double.valueOf(uri.getQueryParameter("lat")), Double.valueOf(uri.getQueryParameter("lon")),
                    Long.valueOf(uri.getQueryParameter("carId")), 0L, " ", " ", 2, 0, " ");
            carMarkerBean.setRelayCar(true);
            carMarkerBean.setPublishId(Long.valueOf(uri.getQueryParameter("publishId")));
            System.out.println("CarInfoFragment_carMarkerBean=" + carMarkerBean.toString());
            onMarkerSelected(carMarkerBean, false);
        }
    }

    /**
     * Requests the price rule for a car; payType 2 means unit pay and 1 otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goLookCarPriceDetail(InstantCarDetailBean carDetailBean) {
        if (carDetailBean != null) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("carId", carDetailBean.getCarId());
            paramsMap.put("payType", carDetailBean.isSelectUnitPay() ? 2 : 1);
            paramsMap.put("pklId", carDetailBean.getPklId());
            presenter.loadActivityRule(paramsMap);
        }
    }

    /**
     * Confirm dialog for turning a reminder off; only the "关闭提醒" button calls loadParkingLotBase
     * with the park id.
     */
    private void showCloseRemindDialog(final long parkId) {
        new AlertDialogBuilder(getActivity())
                .setTitle("温馨提示")
                .setMessage("关闭提醒将无法收到短信通知")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("关闭提醒", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.loadParkingLotBase(parkId);
                }).show();
    }

    /**
     * 开启或关闭到车提醒
     *
     * @param parkId
     * @param isUnit
     * @param parkName
     */
    void handleRemind(final long parkId, boolean isUnit, String parkName) {
        // After the login check, a unit outlet opens the reminder dialog with the park name, and
        // any other outlet opens the close-reminder dialog.
        if (!RentalGuard.checkLogin(getActivity())) {
            return;
        }

        if (isUnit) {
            showRemindDialog(parkId, parkName);
        } else {
            showCloseRemindDialog(parkId);
        }
    }

    /**
     * 提醒倒计时
     */
    private void startRemindCountdown(long remindExpire) {
        // Seconds left are truncated: 90500 ms gives 90 s, and under 1000 ms gives 0, which shows
        // the plain no-car state instead.
        int remindSec = (int) ((remindExpire - System.currentTimeMillis()) / 1000);
        if (remindSec <= 0) {
            showNoCarState();
            return;
        }

        // Any earlier countdown is cancelled before the new one replaces it.
        cancelRemindTimer();
        tvLeftRemindTime.setVisibility(View.VISIBLE);
        tvNotCar.setText(getResources().getString(R.string.car_out_let_no_car_will_remind_sms));
        ivSetRemind.setImageResource(R.mipmap.icon_close_remind);
        remindSubscription = CountdownTimer
                .countdown(remindSec)
                .doOnSubscribe(new EmptyAction(this))
                .subscribe(new RemindTimeSubscriber(this));
        noCarPager.setVisibility(View.VISIBLE);
    }

    /**
     * 开启到车提醒的确认弹窗
     */
    private void showRemindDialog(final long markerBeanPklId, String space) {
        // Bottom-styled dialog whose text embeds the given value; agree passes the outlet id to
        // CarInfoCancelListener and disagree only dismisses.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyleBottom);
        View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_nocar_open_remind, null);
        TextView content = (TextView) view.findViewById(R.id.tvDialogContentValue);
        Button agree = (Button) view.findViewById(R.id.btnAgree);
        Button disagree = (Button) view.findViewById(R.id.btnDisagree);
        content.setText("收到您的通知后，我们正在快马加鞭的调度车辆。如果站点" + space + "分钟内有可租车辆，将以短信的方式通知您");
        agree.setOnClickListener(new CarInfoCancelListener(this, dialog, markerBeanPklId));
        disagree.setOnClickListener(new CarInfoDismissListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103 restarts location, whether or not data came back.
        if (requestCode == 103) {
            initLocationClient();
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SEARCH_ADDRESS: {
                // The search screen returns a LatLonPoint under "poi". A non-null point updates
                // the city, zooms to 17 and queries directly only when shouldRefresh returns
                // false.
                searchPoint = data.getParcelableExtra("poi");
                if (searchPoint != null) {
                    locationPicked = true;
                    LatLng dstLatLng = new LatLng(
                            searchPoint.getLatitude(),
                            searchPoint.getLongitude());
                    RentLocationManager.getInstance().updateCityFromLocation(dstLatLng, searchRadius, searchRadius);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dstLatLng, 17));
                    if (!RentLocationManager.getInstance().shouldRefresh(false, searchRadius, 17)) { // 是否刷新点
                        queryNearbyCars();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same update as the search result, then it hides both pagers and the sheet, shows the home
     * top bar and shrinks the selected marker's icon.
     */
    public void onSearchPointSelected(LatLonPoint point) {
        searchPoint = point;
        if (searchPoint != null) {
            locationPicked = true;
            LatLng dstLatLng = new LatLng(
                    searchPoint.getLatitude(),
                    searchPoint.getLongitude());
            RentLocationManager.getInstance().updateCityFromLocation(dstLatLng, searchRadius, searchRadius);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dstLatLng, 17));
            if (!RentLocationManager.getInstance().shouldRefresh(false, searchRadius, 17)) {
                queryNearbyCars();
            }
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        noCarPager.setVisibility(View.GONE);
        oneCarPager.setVisibility(View.GONE);
        bookingMode = false;
        showHomeTop();
        if (selectedMarker != null && HolidayIconCache.getInstance().getIcon() == null) {
            updateMarkerIcon(selectedMarker, false);
        }
    }

    /**
     * 逆地理编码得到单车所在地址
     */
    private void loadSingleAddress(LatLonPoint point) {
        // Looks up the address synchronously inside the map step; AMap errors are wrapped, and the
        // empty error action drops any failure. Only the newest lookup writes the single-car
        // address because the previous subscription is cancelled first.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        RxHelper.unsubscribeIfNotNull(geocodeSubscription);
        geocodeSubscription = Observable.just(query).map(regeocodeQuery -> {
            try {
                return new GeocodeSearch(getContext()).getFromLocation(query);
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
        }).compose(new ResponseTransformer<>()).subscribe(address -> {
            tvSingleOutLetsAddress.setText(address.getFormatAddress());
        }, Actions.empty());
    }

    /**
     * Stores an outlet chosen elsewhere; it does not refresh the labels or tabs.
     */
    public void setSelectedOutlet(String outletName, long pklId) {
        this.selectedOutletName = outletName;
        this.carPklId = pklId;
    }

    /**
     * Shows a selection's header data in all three layouts: new instant fragments and instant
     * styling in every tab slot, names, addresses and straight-line distance, plus navigation
     * listeners on the distance views.
     */
    public void showMarkerDetail(InstantCarMarkerBean bean, LatLng myLocation) {
        bookingMode = false;
        tvOutLetsName.setText(bean.getName());
        outletName = bean.getName();
        selectedPklId = bean.getPklId();
        carPklId = bean.getPklId();
        showTab1Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
        showTab2Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
        showTab3Fragment(new InstantCarHomeFragment(outletName, selectedPklId));
        instantTab1Text.setTextSize(14);
        instantTab1Text.setTextColor(Color.parseColor("#FF6F47"));
        bookingTab1Text.setTextSize(12);
        bookingTab1Text.setTextColor(Color.parseColor("#666666"));
        instantTab1Layout.setBackgroundResource(R.mipmap.icon_home_intsatncarbg);
        instantTab2Text.setTextSize(14);
        instantTab2Text.setTextColor(Color.parseColor("#FF6F47"));
        bookingTab2Text.setTextSize(12);
        bookingTab2Text.setTextColor(Color.parseColor("#666666"));
        instantTab2Layout.setBackgroundResource(R.mipmap.icon_home_intsatncarbg);
        instantTab3Text.setTextSize(14);
        instantTab3Text.setTextColor(Color.parseColor("#FF6F47"));
        bookingTab3Text.setTextSize(12);
        bookingTab3Text.setTextColor(Color.parseColor("#666666"));
        instantTab3Layout.setBackgroundResource(R.mipmap.icon_home_intsatncarbg);
        tvOutLetsAddress.setText(bean.getSpace());
        tvSingleOutLetsName.setText(bean.getName());
        tvSingleOutLetsAddress.setText(bean.getSpace());
        tvNoCarOutLetsName.setText(bean.getName());
        tvNoCarOutLetsAddress.setText(bean.getSpace());
        LatLng endPoint = new LatLng(bean.getLat(), bean.getLon());
        // Distance in metres from myLatLng, which needs a successful location result; 1234.6 m is
        // rounded to 1235 before formatting.
        float distance = AMapUtils.calculateLineDistance(myLocation, endPoint);
        tvImg.setText(StringUtils.calculateDistance(Math.round(distance)));
        tvSingleImg.setText(StringUtils.calculateDistance(Math.round(distance)));
        tvNoCarImg.setText(StringUtils.calculateDistance(Math.round(distance)));
        // A single car gets its street address by reverse geocoding, which later overwrites the
        // single-car address label.
        if ("MARKER_CAR".equals(bean.getMarkerType())) {
            loadSingleAddress(new LatLonPoint(bean.getLat(), bean.getLon()));
        }
        // A relay car, or a car with arbitrary 1, gets the help icon and clickable names; any
        // other selection gets the no-station icon with names disabled, so onClick never receives
        // their taps.
        if (!bean.isRelayCar()) {
            if (bean.getArbitrary() == 1) {
                AppUtils.setCompoundDrawableLeftRight(getContext(), tvOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_help_questions, 3);
                tvOutLetsName.setEnabled(true);
                AppUtils.setCompoundDrawableLeftRight(getContext(), tvSingleOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_help_questions, 3);
                tvSingleOutLetsName.setEnabled(true);
                AppUtils.setCompoundDrawableLeftRight(getContext(), tvNoCarOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_help_questions, 3);
                tvNoCarOutLetsName.setEnabled(true);
            } else {
                AppUtils.setCompoundDrawableLeftRight(getContext(), tvOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_no_station, 3);
                tvOutLetsName.setEnabled(false);
                AppUtils.setCompoundDrawableLeftRight(getContext(), tvSingleOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_no_station, 3);
                tvSingleOutLetsName.setEnabled(false);
                AppUtils.setCompoundDrawableLeftRight(getContext(), tvNoCarOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_no_station, 3);
                tvNoCarOutLetsName.setEnabled(false);
            }
        } else {
            AppUtils.setCompoundDrawableLeftRight(getContext(), tvOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_help_questions, 3);
            tvOutLetsName.setEnabled(true);
            AppUtils.setCompoundDrawableLeftRight(getContext(), tvSingleOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_help_questions, 3);
            tvSingleOutLetsName.setEnabled(true);
            AppUtils.setCompoundDrawableLeftRight(getContext(), tvNoCarOutLetsName, R.mipmap.icon_location, 3, R.mipmap.icon_help_questions, 3);
            tvNoCarOutLetsName.setEnabled(true);
        }
        tvImg.setOnClickListener(new CarInfoNavigateListener(this, endPoint, bean));
        tvSingleImg.setOnClickListener(new CarInfoMarkerListener(this, bean, endPoint));
        tvNoCarImg.setOnClickListener(new CarInfoRouteListener(this, endPoint, bean));
        // Applies the unit reminder rules and the sheet peek height for this selection.
        showUnitRemind(bean);
    }

    /**
     * Keeps the result for onResume. hasLocalPark 0 offers to recommend an outlet; 1 toasts the
     * message (or a default) and shows the no-car pager. Value 2 selects the returned car and 3
     * the returned outlet, and any other value does nothing.
     */
    @Override
    public void displayOneKeyCar(InstantOneKeyCarBean oneKeyCarBean) {
        this.oneKeyCarBean = oneKeyCarBean;
        int hasLocalPark = oneKeyCarBean.getHasLocalPark();
        if (hasLocalPark == 0) {
            showNoOutletDialog();
        } else if (hasLocalPark == 1) {
            if (!TextUtils.isEmpty(oneKeyCarBean.getMessage())) {
                getRxContext().toastS(oneKeyCarBean.getMessage());
            } else {
                getRxContext().toastS("附近暂无车辆可用");
            }
            showNoCarStatus(4);
        } else if (hasLocalPark == 2) {
            InstantCarDetailBean car = oneKeyCarBean.getCar();
            InstantCarMarkerBean carMarkerBean;
            if (car.isRelayCar()) {
                carMarkerBean = new InstantCarMarkerBean("MARKER_RELAY_CAR", car.getLat(), car.getLon(), car.getCarId(),
                        car.getPklId(), TextUtils.isEmpty(car.getName()) ? " " : car.getName(),
                        !TextUtils.isEmpty(car.getSpace()) ? car.getSpace() : " ", 2, car.getCoinType(), car.getCoinText());
                carMarkerBean.setRelayCar(true);
                carMarkerBean.setPublishId(car.getPublishId());
            } else {
                carMarkerBean = new InstantCarMarkerBean("MARKER_CAR", car.getLat(), car.getLon(), car.getCarId(),
                        car.getPklId(), TextUtils.isEmpty(car.getName()) ? " " : car.getName(),
                        !TextUtils.isEmpty(car.getSpace()) ? car.getSpace() : " ", 2, car.getCoinType(), car.getCoinText());
            }
            // Passing true skips the camera move and the icon enlargement in selectMarker.
            onMarkerSelected(carMarkerBean, true);
        } else if (hasLocalPark == 3) {
            InstantOutLetsBean outlets = oneKeyCarBean.getOutlets();
            String markerType = outlets.getType() == 0 ? MARKER_TYPE_OUTLETS_SOCIETY
                    : outlets.getType() == 1 ? MARKER_TYPE_OUTLETS_UNIT : "";
            InstantCarMarkerBean carMarkerBean = new InstantCarMarkerBean(markerType, outlets.getLat(), outlets.getLon(), 0L, outlets.getPklId(),
                    TextUtils.isEmpty(outlets.getName()) ? " " : outlets.getName(),
                    !TextUtils.isEmpty(outlets.getSpace()) ? outlets.getSpace() : " ", outlets.getIsOnline(),
                    outlets.getDiscountType(), outlets.getDiscountMessage());
            onMarkerSelected(carMarkerBean, true);
        }
    }

    /**
     * 改变marker的状态：大小和文字
     */
    void updateMarkerIcon(Marker marker, boolean isSelected) {
        // Redraws a marker with the large layout, chosen by type, selection and status. A null
        // marker, a missing bean or an empty marker type leaves the icon as it is.
        if (marker == null) return;
        InstantCarMarkerBean selectedMarker = (InstantCarMarkerBean) marker.getObject();
        if (selectedMarker == null || marker == null || TextUtils.isEmpty(selectedMarker.getMarkerType())) {
            return;
        }
        String type = selectedMarker.getMarkerType();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_let_big_marker, null);
        AppCompatImageView iconBackground = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
        TextView carAmountForSociety = (TextView) view.findViewById(R.id.txtSocietyCarAmount);

        // Cars choose normal or discount icons by coin type, and relay cars one relay icon, in
        // large or small size; both hide the count.
        if (type.equals("MARKER_CAR")) {
            carAmountForSociety.setVisibility(View.GONE);
            if (isSelected) {
                if (selectedMarker.getCoinType() == 0) {
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_car_normal_big);
                } else {
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount_big);
                }

            } else {
                if (selectedMarker.getCoinType() == 0) {
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_car_normal);
                } else {
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount);
                }
            }
        } else if (type.equals("MARKER_RELAY_CAR")) {
            carAmountForSociety.setVisibility(View.GONE);
            if (isSelected) {
                iconBackground.setImageResource(R.mipmap.icon_map_marker_relay_car_normal_big);
            } else {
                iconBackground.setImageResource(R.mipmap.icon_map_marker_relay_car_normal);
            }
        } else if (type.equals(MARKER_TYPE_OUTLETS_UNIT)) {
            //选中的图标
            if (isSelected) {
                if (selectedMarker.getIsOnline() == 1) {
                    carAmountForSociety.setVisibility(View.GONE);
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_unit_big);
                } else {
                    carAmountForSociety.setText(selectedMarker.getCarCount() <= 99 ? String.valueOf(selectedMarker.getCarCount()) : "99+");
                    if (selectedMarker.getTakeCarFee() > 0) {
                        carAmountForSociety.setVisibility(View.VISIBLE);
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_big);

                    } else if (selectedMarker.getCoinType() == 1) {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount_big);
                        carAmountForSociety.setVisibility(View.GONE);

                    } else if (selectedMarker.getParkingCompensation() == 1) {
                        carAmountForSociety.setVisibility(View.VISIBLE);
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_take_compensation_big);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_unit_normal_big);
                        carAmountForSociety.setVisibility(View.VISIBLE);
                    }
                }
                //默认的图标
            } else {
                if (selectedMarker.getIsOnline() == 1) {
                    carAmountForSociety.setVisibility(View.GONE);
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_unit);
                } else {
                    carAmountForSociety.setText(selectedMarker.getCarCount() <= 99 ? String.valueOf(selectedMarker.getCarCount()) : "99+");
                    if (selectedMarker.getTakeCarFee() > 0) {
                        carAmountForSociety.setVisibility(View.VISIBLE);
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal);

                    } else if (selectedMarker.getCoinType() == 1) {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        carAmountForSociety.setVisibility(View.GONE);

                    } else if (selectedMarker.getParkingCompensation() == 1) {
                        carAmountForSociety.setVisibility(View.VISIBLE);
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_take_compensation_normal);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_unit_normal);
                        carAmountForSociety.setVisibility(View.VISIBLE);
                    }
                }

            }
        } else if (type.equals(MARKER_TYPE_OUTLETS_SOCIETY)) {
            if (isSelected) {
                if (selectedMarker.getIsOnline() == 1) {
                    carAmountForSociety.setVisibility(View.GONE);
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_big);

                } else {
                    carAmountForSociety.setText(selectedMarker.getCarCount() <= 99 ? String.valueOf(selectedMarker.getCarCount()) : "99+");
                    if (selectedMarker.getTakeCarFee() > 0) {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal_big);
                        carAmountForSociety.setVisibility(View.VISIBLE);
                    } else if (selectedMarker.getCoinType() == 1) {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount_big);
                        carAmountForSociety.setVisibility(View.GONE);
                    } else if (selectedMarker.getParkingCompensation() == 1) {
                        carAmountForSociety.setVisibility(View.VISIBLE);
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_take_compensation_big);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_normal);
                        carAmountForSociety.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                if (selectedMarker.getIsOnline() == 1) {
                    carAmountForSociety.setVisibility(View.GONE);
                    iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society);
                } else {

                    carAmountForSociety.setText(selectedMarker.getCarCount() <= 99 ? String.valueOf(selectedMarker.getCarCount()) : "99+");
                    if (selectedMarker.getTakeCarFee() > 0) {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_fee_normal);
                        carAmountForSociety.setVisibility(View.VISIBLE);
                    } else if (selectedMarker.getCoinType() == 1) {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount);
                        carAmountForSociety.setVisibility(View.GONE);
                    } else if (selectedMarker.getParkingCompensation() == 1) {
                        carAmountForSociety.setVisibility(View.VISIBLE);
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_take_compensation_normal);
                    } else {
                        iconBackground.setImageResource(R.mipmap.icon_map_marker_outlet_society_normal);
                        carAmountForSociety.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        // The icon is rebuilt from the inflated view on each call, so the marker shows the state
        // passed in even after a refresh.
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    /**
     * Adds a relay-car marker at zIndex 4 with online flag 2; the relay flag and publish id let
     * queryCarByType load its detail. Coordinates with a 0 part are skipped.
     */
    private Marker addRelayCarMarker(@NonNull InstantCarDetailBean carBean) {
        double lon = carBean.getLon();
        double lat = carBean.getLat();
        if (lon == 0 || lat == 0) {
            return null;
        }
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_let_marker, null);
        AppCompatImageView iconBackground = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
        TextView carAmountForSociety = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
        carAmountForSociety.setVisibility(View.GONE);
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadIconInto("car.png", HolidayIconCache.getInstance().getIcon().getCar(), iconBackground);
        } else {
            iconBackground.setImageResource(R.mipmap.icon_map_marker_relay_car_normal);
        }
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        markerOptions.zIndex(4);
        Marker marker = aMap.addMarker(markerOptions);
        InstantCarMarkerBean carMarkerBean = new InstantCarMarkerBean("MARKER_RELAY_CAR", lat, lon,
                carBean.getCarId(), carBean.getPklId(), TextUtils.isEmpty(carBean.getName()) ? " " : carBean.getName(),
                TextUtils.isEmpty(carBean.getSpace()) ? " " : carBean.getSpace(), 2, carBean.getCoinType(), carBean.getCoinText());
        carMarkerBean.setRelayCar(true);
        carMarkerBean.setPublishId(carBean.getPublishId());
        marker.setObject(carMarkerBean);
        //不使用默认的info窗口
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * Adds a car marker at zIndex 1, the lowest of all marker types, below unit outlets (2),
     * society outlets (3) and relay cars and city or area markers (4). The car's arbitrary flag is
     * copied for showMarkerDetail.
     */
    private Marker addCarMarker(@NonNull InstantCarDetailBean carBean) {
        double lon = carBean.getLon();
        double lat = carBean.getLat();
        if (lon == 0 || lat == 0) {
            return null;
        }
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_let_marker, null);
        AppCompatImageView iconBackground = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
        TextView carAmountForSociety = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
        carAmountForSociety.setVisibility(View.GONE);
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadIconInto("car.png", HolidayIconCache.getInstance().getIcon().getCar(), iconBackground);
        } else {
            if (carBean.getCoinType() == 0) {
                iconBackground.setImageResource(R.mipmap.icon_map_marker_car_normal);

            } else {
                iconBackground.setImageResource(R.mipmap.icon_map_marker_car_discount);
            }
        }
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        markerOptions.zIndex(1);
        Marker marker = aMap.addMarker(markerOptions);
        InstantCarMarkerBean carMarkerBean = new InstantCarMarkerBean("MARKER_CAR", lat, lon,
                carBean.getCarId(), carBean.getPklId(), TextUtils.isEmpty(carBean.getName()) ? " " : carBean.getName(),
                TextUtils.isEmpty(carBean.getSpace()) ? " " : carBean.getSpace(), 2, carBean.getCoinType(), carBean.getCoinText());
        carMarkerBean.setArbitrary(carBean.getArbitrary());
        marker.setObject(carMarkerBean);
        //不使用默认的info窗口
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * Scales the marker from half to full size over 300 ms; every marker shares the one animation
     * object.
     */
    private void startMarkerBounce(@NonNull final Marker marker) {
        if (marker != null) {
            // 设置缩放动画
            if (markerAnimation == null) {
                markerAnimation = MarkerAnimations.scaleAnimation(0.5f, 1.0f, 0.5f, 1f, 300, new LinearInterpolator());
            }
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
        }
    }

    /**
     * Entry point for every selection: tap, one-key result or deep link. currentMarkerBean is set
     * first and the old car list cleared before anything else reads them.
     */
    private void onMarkerSelected(InstantCarMarkerBean carMarkerBean, final boolean fromSlidePopWindow) {
        currentMarkerBean = carMarkerBean;
        if (useCarAdapter != null && useCarAdapter.getList().size() > 0) {
            useCarAdapter.clear();
        }
        // 处理区域和城市
        if (carMarkerBean.getMarkerType().endsWith("MARKER_CITY")) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(carMarkerBean.getLat(), carMarkerBean.getLon()), 11));
            return;
        }
        if (carMarkerBean.getMarkerType().endsWith("MARKER_AREA")) {
            pendingAreaId = carMarkerBean.getArea();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(carMarkerBean.getLat(), carMarkerBean.getLon()), 13));
            return;
        }
        // The sheet callback is bound before selectMarker sends the query whose answer may change
        // the sheet state.
        bindBottomSheetCallback(carMarkerBean, fromSlidePopWindow);

        selectMarker(carMarkerBean, fromSlidePopWindow);
    }

    //参数name=图片name，url=图片地址
    public void loadIconInto(String name, String url, ImageView imageView) {
        // A saved local file is used directly. Otherwise Glide loads the URL straight into the
        // view, and this path does not save the file.
        if (!ImageFiles.hasIcon(name)) {
            com.bumptech.glide.Glide.with(getActivity()).load(url).into(imageView);
            Log.e("我应该好受多了", name);
        } else {
            imageView.setImageBitmap(ImageFiles.loadIcon(name));
        }
    }

    /**
     * Same layout that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    protected InstantCarPresenter2 createPresenter() {
        return new InstantCarPresenter2();
    }

}
