/*
 * Shows rental stores as markers on an AMap map and lets the user pick one from a marker's info
 * window. init forwards onCreate to the MapView, takes the map, and sets up the camera, listeners
 * and custom style. fetchStores then builds the query from the Intent extras for
 * StorePresenter.loadStores. The store list returns through displayStoreList and is turned into
 * markers, each carrying its LongRentStoreBean. Tapping a marker records it, its info window is
 * built from that bean, and the next touch-down on the map hides the window again.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.longrent.presenter.StorePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.longrent.LongRentStoreListView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.PreferenceUtils;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/*门店地图*/
public class LongRentStoreFromMapActivity extends DkBaseActivity<LongRentStoreListView, StorePresenter> implements
        AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapTouchListener, LongRentStoreListView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.mapView)
    MapView mapView;

    /**
     * Taken from mapView once in init, and every later map call goes through it, so initMap and
     * the marker code rely on init having run first.
     */
    private AMap aMap;

    /**
     * Created on first use and shared by all markers; addStoreMarkers overwrites its position, and
     * where it sets one its icon, for each store before addMarker.
     */
    private MarkerOptions markerOptions;

    /**
     * 当前选中的Marker
     */
    private Marker selectedMarker;

    /**
     * Set in fetchStores from the Intent. It is null when the two-argument createIntent was used,
     * and then no modelId is sent.
     */
    LongRentCarTypeDetailBean carTypeDetail;

    //选中的门店Id
    private long selectedStoreId = 0;

    /**
     * @param storeId 选中的门店Id
     * @return 携带该门店ID的intent
     */
    public static Intent createIntent(long storeId, LongOrShortHostBean longOrShortHostBean) {
        // These keys must match the ones read in fetchStores. This variant sends no car type
        // detail.
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentStoreFromMapActivity.class);
        intent.putExtra("selectStoreId", storeId);
        intent.putExtra("selectLongHostBean", longOrShortHostBean);
        return intent;
    }

    @Override
    public void displayStoreList(List<LongRentStoreBean> longRentStoreBeans) {
        //添加门店标记
        addStoreMarkers(longRentStoreBeans);
    }

    /**
     * 门店ID、服务城市、长租车型详情
     *
     * @param storeId             选中的门店Id
     * @param longOrShortHostBean 服务城市
     * @param carTypeDetailBean   长租车型详情
     * @return 携带以上数据的intent
     */
    public static Intent createIntent(long storeId, LongOrShortHostBean longOrShortHostBean, LongRentCarTypeDetailBean carTypeDetailBean) {
        // Adds the car type detail, which fetchStores turns into a modelId entry in the query.
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentStoreFromMapActivity.class);
        intent.putExtra("selectStoreId", storeId);
        intent.putExtra("selectLongHostBean", longOrShortHostBean);
        intent.putExtra("longRentCarTypeDetailBean", carTypeDetailBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_store_from_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The MapView must receive onCreate with the saved state before getMap is used. The
        // lifecycle overrides below continue this forwarding.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        mTitle.setTitle("选择门店");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongRentStoreFromMapBackListener(this));
        mTitle.setRightButton("列表", new LongRentStoreFromMapRightClickListener(this));

        // initMap needs aMap and runs before fetchStores, so the zoom and listeners are in place
        // before markers are added.
        initMap();

        fetchStores();

    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    /**
     * 初始化地图设置
     */
    private void initMap() {
        //初始化地图层级
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        //设置地图点击监听
        aMap.setOnMarkerClickListener(this);
        // The activity itself supplies the info window views and receives map touches; see
        // getInfoWindow and onTouch.
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapTouchListener(this);
        //高德地图的定制化
        aMap.setMapCustomEnable(true);
        // The custom style is enabled and then read from a file under AppConstants.sdCardPath.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
    }

    /**
     * 添加门店标记
     *
     * @param storeBeans 门店实体类
     */
    private void addStoreMarkers(List<LongRentStoreBean> storeBeans) {
        // A null or empty list adds no markers and leaves the camera at the zoom set by initMap.
        if (storeBeans == null || storeBeans.size() <= 0) return;

        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }

        for (int i = 0; i < storeBeans.size(); i++) {
            LongRentStoreBean storeBean = storeBeans.get(i);
            LatLng latLng = new LatLng(storeBean.getStoreLat(), storeBean.getStoreLon());
            markerOptions.position(latLng);
            // When HolidayIconCache holds an icon, the store.png path is used for every store,
            // whatever its type. Otherwise the image is chosen from the store type.
            if (HolidayIconCache.getInstance().getIcon() != null) {
                addStoreMarker("store.png", HolidayIconCache.getInstance().getIcon().getStore(), markerOptions);
            } else {
                //使用自定义的Marker
                View storeLayout = LayoutInflater.from(this).inflate(R.layout.view_store_holiday, null);
                ImageView storeImage = (ImageView) storeLayout.findViewById(R.id.imgStoreIcon);
                //门店类型2为短租
                if (storeBean.getStoreType() == 2) {
                    // Store type 2 gets the short-rent image and any other value gets the
                    // long-rent image; fillInfoWindow uses the same rule for its label.
                    storeImage.setImageResource(R.mipmap.icon_short_rent_store);
                } else {
                    storeImage.setImageResource(R.mipmap.icon_long_rent_store);
                }
                // The inflated layout is turned into a bitmap descriptor, so the marker shows a
                // snapshot of the view, not a live view.
                markerOptions.icon(BitmapDescriptorFactory.fromView(storeLayout));
            }

            Marker storeMarker = aMap.addMarker(markerOptions);
            // Attaching the bean lets fillInfoWindow read the store back from the marker by a
            // cast.
            storeMarker.setObject(storeBean);
        }

        // Centers on the first store in the list at zoom 15, tilt 30 degrees and bearing 0. For
        // example, if three stores are returned, the map opens on the one at index 0.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(storeBeans.get(0).getStoreLat(), storeBeans.get(0).getStoreLon()), 15F, 30F, 0F);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        moveCamera(cameraUpdate);
    }

    /**
     * If store.png is not stored yet, Glide downloads the icon and hands the view, image and
     * shared options to LongRentStoreMarkerTarget, so the icon is applied only when that load
     * completes. Otherwise the stored bitmap is placed in the layout and the options' icon is set
     * immediately.
     */
    public void addStoreMarker(final String fileName, final String iconUrl, MarkerOptions markerOptions) {
        if (!ImageFiles.hasIcon(fileName)) {
            //使用自定义的Marker
            View storeLayout = LayoutInflater.from(this).inflate(R.layout.view_store_holiday, null);
            ImageView storeImage = (ImageView) storeLayout.findViewById(R.id.imgStoreIcon);
            Glide.with(this).load(iconUrl).asBitmap().dontAnimate().into(new LongRentStoreMarkerTarget(this, storeImage, markerOptions, storeLayout));
        } else {
            View storeLayout = LayoutInflater.from(this).inflate(R.layout.view_store_holiday, null);
            ImageView storeImage = (ImageView) storeLayout.findViewById(R.id.imgStoreIcon);
            storeImage.setImageBitmap(ImageFiles.loadIcon(fileName));
            markerOptions.icon(BitmapDescriptorFactory.fromView(storeLayout));
        }
    }

    private void moveCamera(CameraUpdate cameraUpdate) {
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown. Pause, resume and save
        // state are forwarded after their super calls.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs only when a holiday icon exists; updateStoreIcon then decides whether to fetch it
        // again.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            updateStoreIcon("store.png", HolidayIconCache.getInstance().getIcon().getStore());
        }
    }

    public void updateStoreIcon(final String fileName, final String iconUrl) {
        // Downloads again when store.png is absent or the isChangeIcon preference is true. With
        // the file present and the flag false, nothing happens.
        if (!ImageFiles.hasIcon(fileName) || PreferenceUtils.getBoolean(this, "isChangeIcon", false)) {
            loadIconFromUrl(fileName, iconUrl);
        }
    }

    public void loadIconFromUrl(final String fileName, final String iconUrl) {
        // Glide delivers the bitmap to LongRentStoreMarkerImageSaver along with the target file
        // name.
        Glide.with(this).load(iconUrl).asBitmap().dontAnimate().into(new LongRentStoreMarkerImageSaver(this, fileName));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker is kept so onTouch can hide its window later. Returning false lets AMap carry
        // on with its default click handling, which shows the info window.
        selectedMarker = marker;
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call and filled from the marker's bean;
        // getInfoContents builds the same view.
        View infoWindow = getLayoutInflater().inflate(R.layout.layout_pop_map_store, null);
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(R.layout.layout_pop_map_store, null);
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 填充门店信息窗口数据
     *
     * @param marker      选中的Marker
     * @param infoWindow  信息窗口的View
     */
    public void fillInfoWindow(Marker marker, View infoWindow) {
        TextView tvStoreName = (TextView) infoWindow.findViewById(R.id.tvLongRentStoreName);
        TextView tvStoreType = (TextView) infoWindow.findViewById(R.id.tvLongRentStoreType);
        TextView tvStoreOperation = (TextView) infoWindow.findViewById(R.id.tvTakeOrRent);
        //距离
        TextView tvStoreDistance = (TextView) infoWindow.findViewById(R.id.tvLongRentStoreDistance);
        TextView tvStoreAddress = (TextView) infoWindow.findViewById(R.id.tvLongRentStoreAddress);
        TextView tvStoreBusiness = (TextView) infoWindow.findViewById(R.id.tvStoreBusinessTime);
        TextView tvStoreNightBusiness = (TextView) infoWindow.findViewById(R.id.tvStoreNightBusinessTime);
        TextView tvStorePhone = (TextView) infoWindow.findViewById(R.id.tvInstantStorePhone);
        //门店名
        LongRentStoreBean abstractShortRentStoreBean = (LongRentStoreBean) marker.getObject();
        tvStoreName.setText(abstractShortRentStoreBean.getStoreName());
        //设置开展业务，门店类型2为短租
        tvStoreType.setText("开展业务:" + (abstractShortRentStoreBean.getStoreType() == 2 ? "短租" : "长租"));

        //夜间服务时间
        tvStoreNightBusiness.setText("夜间服务时间:" + abstractShortRentStoreBean.getStoreNightStartTime() + "～" + abstractShortRentStoreBean.getStoreNightEndTime());
        // The night text is set regardless, but the row is shown only when both the start and end
        // times are non-empty.
        tvStoreNightBusiness.setVisibility(TextUtils.isEmpty(abstractShortRentStoreBean.getStoreNightStartTime()) || TextUtils.isEmpty(abstractShortRentStoreBean.getStoreNightEndTime()) ? View.GONE : View.VISIBLE);

        //可取车|可送车
        // 设置可以送车或者取车文字的左右边的图片
        Drawable storePick = getResources().getDrawable(R.mipmap.icon_long_rent_can_qu);
        // setCompoundDrawables draws each drawable within its bounds, so the bounds are set to the
        // drawable's minimum size before use.
        storePick.setBounds(0, 0, storePick.getMinimumWidth(), storePick.getMinimumHeight());
        Drawable storeDrop = getResources().getDrawable(R.mipmap.icon_long_rent_can_song);
        storeDrop.setBounds(0, 0, storeDrop.getMinimumWidth(), storeDrop.getMinimumHeight());

        // The pick-up image goes on the left and the delivery image on the right. When both flags
        // are 1, both images show; when only one is 1, only its image shows; when neither is, all
        // drawables are cleared.
        if (abstractShortRentStoreBean.getStoreDeliverCar() == 1 && abstractShortRentStoreBean.getStoreTakeCar() == 1) {
            tvStoreOperation.setCompoundDrawables(storePick, null, storeDrop, null);
        } else if (abstractShortRentStoreBean.getStoreDeliverCar() == 1) {
            tvStoreOperation.setCompoundDrawables(null, null, storeDrop, null);
        } else if (abstractShortRentStoreBean.getStoreTakeCar() == 1) {
            tvStoreOperation.setCompoundDrawables(storePick, null, null, null);
        } else {
            tvStoreOperation.setCompoundDrawables(null, null, null, null);
        }

        //距离
        tvStoreDistance.setText(String.format(getResources().getString(R.string.units_car_distance), abstractShortRentStoreBean.getDistance()));
        //门店地址
        tvStoreAddress.setText(abstractShortRentStoreBean.getStoreAddress());
        //门店营业时间
        tvStoreBusiness.setText("营业时间:" + abstractShortRentStoreBean.getStoreTradeStartTime() + "～" + abstractShortRentStoreBean.getStoreTradeEndTime());
        //客服电话
        tvStorePhone.setText("客服电话:" + abstractShortRentStoreBean.getStorePhone());

        //设置提交按钮的点击监听，传入当前的门店对象
        Button btnSubmit = (Button) infoWindow.findViewById(R.id.btnSubmit);
        // The listener receives the bean of the marker being shown, so the store submitted is the
        // one in this window.
        btnSubmit.setOnClickListener(new LongRentStoreSelectListener(this, abstractShortRentStoreBean));
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch-down on the map hides the last clicked marker's window if it is still open.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
                selectedMarker.hideInfoWindow();
            }
        }

    }

    private void fetchStores() {
        // The default is 0 when the extra is missing, and only a positive id is sent as storeId
        // below.
        selectedStoreId = getIntent().getLongExtra("selectStoreId", 0);

        LongOrShortHostBean longOrShortHostBean = getIntent().getParcelableExtra("selectLongHostBean");
        carTypeDetail = getIntent().getParcelableExtra("longRentCarTypeDetailBean");
        HashMap<String, Object> params = new HashMap<>();

        // Both createIntent variants put the host bean; starting this screen any other way leaves
        // it null here.
        params.put("cityId", longOrShortHostBean.getShId());
        // The position is read from GlobalContext at the moment the query is built.
        params.put("lat", GlobalContext.getInstance().getLatitude());
        params.put("lon", GlobalContext.getInstance().getLongitude());

        if (selectedStoreId > 0) {
            params.put("storeId", selectedStoreId);
        }

        if (carTypeDetail != null) {
            params.put("modelId", carTypeDetail.getCscmId());
        }
        //调用presenter加载门店

        presenter.loadStores(params);
    }
}
