/*
 * Screen where the user publishes, edits or withdraws a relay-car offer on a map, with network
 * work done by RelayPublishPresenter and results delivered back through the RelayCarPublishView2
 * callbacks. init reads order identifiers from the launching Intent, or restores publish state
 * from a saved Bundle, configures the map, and asks the presenter for the current publish status
 * when a publication already exists. The embedded publishView holds the pick location, address,
 * parking-lot ids, return time and the live status. The activity mirrors that status into a map
 * marker and its info window. After a publish result arrives, a share dialog hands a web link to
 * the Umeng SDK and reports the share to the presenter.
 */
package com.fendatix.changan.ui.activity.instant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.PublishStatusAndFinesBean;
import com.fendatix.changan.bean.RelayCarPublishInfoBean;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.instant.RelayPublishPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.view.RelayCarPublishView;
import com.fendatix.changan.utils.ShareMediaUtils;
import com.fendatix.changan.view.instant.RelayCarPublishView2;
import com.fendatix.changan.widget.BottomShareDialog;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.CollectionUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 功能 发布接力车
 */
public class RelayCarPublishActivity extends DkBaseActivity<RelayCarPublishView2, RelayPublishPresenter>
        implements RelayCarPublishView2,
        BottomShareDialog.ShareListener, UMShareListener,
        AMap.OnMyLocationChangeListener, AMap.InfoWindowAdapter {

    /**
     * Packs seven extras under string keys that init reads back by the same names. publishId and
     * publishStatus from here are used only on a fresh start, not after recreation.
     */
    public static Intent newIntent(Context context,
                                   long orderId, String orderCode,
                                   long publishId, long vehicleId, long pklId,
                                   int publishStatus, int orderType) {
        Intent intent = new Intent(context, RelayCarPublishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("publishId", publishId);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("pklId", pklId);
        intent.putExtra("publishStatus", publishStatus);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * The three bound fields are package-visible so the generated binder can assign them before
     * init runs.
     */
    @Bind(R.id.titleBar)
    CustomTitleView titleBar;

    @Bind(R.id.mapView)
    com.amap.api.maps.MapView mapView;

    @Bind(R.id.publish_view)
    RelayCarPublishView publishView;

    /**
     * Obtained from mapView in init and null before that.
     */
    AMap aMap;

    private long vehicleId;

    private long orderId;

    private String orderCode;

    /**
     * 0 means no publication exists yet. It is replaced by the server's id in onRelayPublished and
     * reset to 0 in onRelayFailed.
     */
    private long publishId;

    /**
     * Holds only the starting status. The live value lives in publishView, and that is the value
     * saved and checked elsewhere.
     */
    private int publishStatus;

    /**
     * Set by showRelayPublishResult and preserved across recreation. onRelayPublished and onShare
     * read it and expect it to be non-null.
     */
    private RelayCarPublishResultBean publishResult;

    private int orderType;

    private BottomShareDialog shareDialog;

    /**
     * Created lazily by updatePickMarker the first time a pick location exists.
     */
    private Marker pickMarker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relay_car_publish;
    }

    @Override
    protected RelayPublishPresenter createPresenter() {
        return new RelayPublishPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // MapView needs the activity's lifecycle forwarded. onCreate comes first, and onResume,
        // onPause, onDestroy and onSaveInstanceState below complete the set.
        mapView.onCreate(savedInstanceState);

        titleBar.setLeftButton("", R.mipmap.icon_newback, v -> finish());
        titleBar.setTitle(R.string.relay_car_publish_title);

        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setMyLocationEnabled(true);
        aMap.setMapCustomEnable(true);
        // The custom style is read from a data file under AppConstants.sdCardPath.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        aMap.setOnMyLocationChangeListener(this);
        aMap.setInfoWindowAdapter(this);


        // Runs once the map has loaded, so the projection used by centerMapOnPick is ready.
        aMap.setOnMapLoadedListener(() ->centerMapOnPick());

        Intent intent = getIntent();

        orderId = intent.getLongExtra("orderId", 0);

        orderCode = intent.getStringExtra("orderCode");

        vehicleId = intent.getLongExtra("vehicleId", 0);

        // Falls back to AppConstants.modeOne when the caller passed no order type.
        orderType = intent.getIntExtra("orderType", AppConstants.modeOne);

        // After recreation, the id and status come from the Bundle rather than the Intent, because
        // publishing or editing may have changed them. publishResult can only be restored on this
        // path.
        if (savedInstanceState == null) {
            publishId = intent.getLongExtra("publishId", 0);
            publishStatus = intent.getIntExtra("publishStatus", 0);
        } else {
            publishResult = savedInstanceState.getParcelable("publishInfo");
            publishId = savedInstanceState.getLong("publishId", 0);
            publishStatus = savedInstanceState.getInt("publishStatus", 0);
        }

        // The take parking lot is handed to the view before initMyLocation sets the status and may
        // trigger a fetch.
        long pklId = intent.getLongExtra("pklId", 0);
        publishView.setTakeParkingLotId(pklId);
        initMyLocation();
    }

    private void initMyLocation() {
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        // A fill and stroke of 0 are fully transparent ARGB colours, so the accuracy circle around
        // the icon is not drawn.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_curent_location))
                .radiusFillColor(0).strokeColor(0).myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        // getMyLocation can be null before the first fix. In that case the camera stays put and
        // onMyLocationChange moves it later.
        Location location = aMap.getMyLocation();
        if (location != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        publishView.setStatus(publishStatus);
        // Only an existing publication, meaning a nonzero status, triggers a status fetch for
        // publishId.
        if (publishView.getStatus() != 0) {
            getPresenter().fetchPublishStatus(publishId);
        }
    }

    /**
     * Converts the current camera target to screen pixels, raises that point by 64dp, and makes it
     * the map's on-screen centre. For example, on a 3x density screen 64dp is 192px, so a centre
     * of (540, 960) becomes (540, 768).
     */
    private void centerMapOnPick() {
        LatLng center = aMap.getCameraPosition().target;
        Point point = aMap.getProjection().toScreenLocation(center);
        point.y -= DimensUtils.dp2px(this, 64);
        aMap.setPointToCenter(point.x, point.y);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to Umeng so share results reach it, then to publishView so a location picker
        // result can update the pick location. updatePickMarker runs last so the marker reflects
        // that new location.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        publishView.handleLocationResult(requestCode, resultCode, data);
        updatePickMarker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        outState.putLong("publishId", publishId);
        // The status is taken from publishView rather than the publishStatus field, because clicks
        // and callbacks change only the view's status.
        outState.putInt("publishStatus", publishView.getStatus());
        outState.putParcelable("publishInfo", publishResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, the reverse of the order used in onCreate.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // The camera follows the user's position only until a pick location has been chosen; after
        // that it stays on the pick point.
        if (publishView.getPickLocation() == null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    public void showRelayPublishResult(RelayCarPublishResultBean resultBean) {
        // Stored so the share dialog and onRelayPublished can use the server's publish id, share
        // id and link.
        publishResult = resultBean;
        // 分享弹窗
        showShareDialog();
    }

    @Override
    public void onRelayCancelled() {
        Toast.makeText(this, "你的接力信息重新发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRelayPublished() {
        // Adopts the id from the earlier publish result, switches the view to status 1, refreshes
        // the marker label, and closes the screen once the dialog is confirmed.
        publishId = publishResult.getPublishId();
        publishView.setStatus(1);
        updateInfoWindow();
        new AlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("您的接力车信息发布成功")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finish();
                }).show();
    }

    @Override
    public void onRelayFailed() {
        // Resets to the unpublished state, with id 0 and status 0, before showing the toast and
        // finishing.
        publishId = 0;
        publishView.setStatus(0);
        updateInfoWindow();
        Toast.makeText(this, "取消接力成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 取消接力
     */
    @OnClick(R.id.btn_cancel)
    public void attemptCancel(View view) {
        // The cancel request is dropped silently when no order id or code is known. Both come from
        // the Intent or from showRelayPublishInfo.
        if (orderId == 0 || TextUtils.isEmpty(orderCode)) {
            return;
        }
        getPresenter().cancelPublishDeduction(publishId);
    }

    /**
     * 定位到接力地点，未选择时定位到当前位置
     */
    @OnClick(R.id.imgLocation)
    public void onLocationClick(View view) {
        // Prefers the chosen pick location and falls back to the current fix. If neither is
        // available, nothing moves.
        if (publishView.getPickLocation() != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(publishView.getPickLocation()));
        } else {
            Location mLocation = aMap.getMyLocation();
            if (mLocation != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
            }
        }
    }

    @OnClick(R.id.btn_publish)
    public void onPublishClick(View view) {
        // While the status is 1, a click only switches the view to -1 and refreshes the info
        // window, with no network call. Any other status validates the form and sends it.
        if (publishView.getStatus() == 1) {
            publishView.setStatus(-1);
            updateInfoWindow();
        } else {
            attemptPublish(view);
        }
    }

    /**
     * 发布接力信息
     */
    public void attemptPublish(View view) {
        LatLng pickLocation = publishView.getPickLocation();
        String pickAddress = publishView.getPickAddress();
        List<Long> pklId = publishView.getPklId();
        // Checks run in order: pick location, address and parking lots, then return time, then
        // time in the future. The first failure shows its toast and stops, so a time one minute in
        // the past reaches only the third message.
        if (pickLocation == null || TextUtils.isEmpty(pickAddress) || CollectionUtils.isEmpty(pklId)) {
            Toast.makeText(this, "请选择接力地点", Toast.LENGTH_SHORT).show();
            return;
        }
        Date returnTime = publishView.getReturnTime();
        if (returnTime == null) {
            Toast.makeText(this, "请选择接力时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (returnTime.before(new Date())) {
            Toast.makeText(this, "接力时间必须晚于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Milliseconds since the epoch, as returned by Date.getTime.
        long returnTimeStamp = returnTime.getTime();
        // Status 0 creates a new publication tied to the order. Any other status edits the
        // existing publishId, so the order fields are not sent on that path.
        if (publishView.getStatus() == 0) {
            getPresenter().submitRelayPublish(pickAddress, returnTimeStamp, orderId, orderCode, orderType, vehicleId, pickLocation, pklId);
        } else {
            getPresenter().updateRelayPublish(pickAddress, returnTimeStamp, publishId, vehicleId, pickLocation, pklId);
        }
    }

    /**
     * 展示发布最新信息
     */
    @Override
    public void showRelayPublishInfo(RelayCarPublishInfoBean data) {
        // Server values overwrite the order id and code, which lets attemptCancel work even when
        // the Intent lacked them.
        orderId = data.getOrderId();
        orderCode = data.getOrderCode();
        publishView.setData(data);
        updatePickMarker();
        updateInfoWindow();
    }

    /**
     * With no pick location, any existing marker is removed and nothing else happens. Otherwise
     * the marker is placed at the pick point and the camera animates there at zoom 15.
     */
    private void updatePickMarker() {
        LatLng location = publishView.getPickLocation();
        if (location == null) {
            if (pickMarker != null) {
                pickMarker.remove();
            }
            return;
        }
        // Built once with a non-clickable marker. Later calls only move it.
        if (pickMarker == null) {
            MarkerOptions options = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_picker_marker))
                    .position(location);
            pickMarker = aMap.addMarker(options);
            pickMarker.setClickable(false);
        }
        pickMarker.setPosition(location);
        // 移动地图到接力地点
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    private TextView infoWindowView;

    @Override
    public View getInfoWindow(Marker marker) {
        // A single TextView is built on first use and reused for every info window.
        if (infoWindowView == null) {
            infoWindowView = new TextView(this);
            infoWindowView.setTextSize(12);
            infoWindowView.setTextColor(0xFF666666);
            infoWindowView.setGravity(Gravity.CENTER);
            infoWindowView.setPadding(0, 0, 0, DimensUtils.dip(4));
            infoWindowView.setBackgroundResource(R.mipmap.icon_using_car_distance_bg);
        }
        // The text is refreshed from publishView's status on every call, so the label always
        // follows the current status.
        infoWindowView.setText(publishView.getStatusText());
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void updateInfoWindow() {
        if (pickMarker == null) {
            return;
        }
        // An empty status text hides the window. Otherwise showInfoWindow asks the adapter again,
        // so getInfoWindow rebuilds the label.
        if (TextUtils.isEmpty(publishView.getStatusText())) {
            pickMarker.hideInfoWindow();
        } else {
            pickMarker.showInfoWindow();
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        // The dialog and its listener are created once. Later results only reshow the same dialog.
        if (shareDialog == null) {
            shareDialog = new BottomShareDialog(this);
            shareDialog.setShareTypes(Arrays.asList(1, 2, 4, 5, 0));
            shareDialog.setOnShareListener(this);
        }
        shareDialog.show();
    }


    /**
     * 触发分享
     */
    @Override
    public void onShare(Dialog dialog, View view, int which, SHARE_MEDIA platform) {
        // A platform with no mapping arrives as null; the user sees a toast saying sharing there
        // is not supported yet, and the dialog stays open.
        if (platform == null) {
            Toast.makeText(this, "暂时不支持分享到该平台", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter is told about the share before the Umeng share starts, using the
        // platform's code and the ids from publishResult.
        getPresenter().shareRelayPublish(ShareMediaUtils.toShareMediaCode(platform), publishResult.getPublishId(), publishResult.getShareId());
        // 分享接口
        UMWeb shareObj = new UMWeb(publishResult.getShareUrl());
        shareObj.setTitle(publishResult.getTitle());
        shareObj.setDescription(publishResult.getDescribe());
        shareObj.setThumb(new UMImage(this, publishResult.getImage()));
        new ShareAction(this)
                .withMedia(shareObj)
                .setPlatform(platform)
                .setCallback(this)
                .share();
        // Dismissed only after the share has been launched.
        dialog.dismiss();
    }

    /**
     * All four Umeng callbacks are empty, so the share outcome does not change this screen.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void showPublishStatus(PublishStatusAndFinesBean bean) {
        // When the status flag is set, a dialog warns about a fine before cancelling, with the
        // amount in red, for example "50元" when getValue returns 50. "确认取消" goes on to
        // checkOrderPayment, and "继续使用" only closes the dialog.
        if (bean.isStatus()) {
            new AlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage(new StyleText()
                            .append("此订单已有用户接单，现在取消将面临")
                            .append(bean.getValue() + "元", new ForegroundColorSpan(0xFFFF0000))
                            .append("罚金，且不能在接力点正常还车")
                    )
                    .setNegativeButton("确认取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        getPresenter().checkOrderPayment(orderId, orderCode, orderType);
                    })
                    .setPositiveButton("继续使用", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .show();
        } else {
            // With no flag set, the payment check runs straight away without asking the user.
            getPresenter().checkOrderPayment(orderId, orderCode, orderType);
        }
    }

}
