/*
 * Confirms the return of an instant-rental car at a freely chosen spot. init reads the order from
 * intent extras built by newIntent, binds the views, then calls refreshReturnInfo, which requests
 * fee and return-lot data from the presenter and rebuilds the park-type and photo grids. Photos
 * chosen in the image picker (request code 2000) are uploaded through a lazily created upload
 * helper, and the submit button validates place type, floor and photos before calling
 * presenter.submitReturnCar. The presenter's view callbacks fill the fee section, send the return
 * request in onReturnSuccess, and leave the screen in showResult based on the returned opResult
 * and paySta values.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.instant.ReturnCarPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.adapter.PhotoPreviewAdapter;
import com.fendatix.changan.ui.adapter.ReturnCarFeeAdapter;
import com.fendatix.changan.ui.adapter.SelectableTextAdapter;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.InstantCarReturnView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, the click handler for the title-free buttons and icons, and the
 * preview listener for the photo grid.
 */
public class ArbitraryReturnCarActivity extends DkBaseActivity<InstantCarReturnView, ReturnCarPresenter>
    implements InstantCarReturnView, View.OnClickListener, PhotoPreviewAdapter.OnPreviewClickListener {

  private CustomTitleView titleView;
  private TextView returnTimeText;
  TextView returnPointText;
  private TextView carNumText;
  private TextView carModelText;
  private ImageView exclamationMarkIcon;
  private TextView rentalDurationText;
  private TextView rentalMileText;
  private RecyclerView payDetailsList;
  private TextView allPayText;
  private TextView subtotalText;
  private ImageView refreshIcon;
  private TextView cancelButton;
  private TextView submitButton;
  private EditText floorInput;
  private GridView placeGrid;
  private GridView photoGrid;
  private TextView reminderText;
  private TextView overtimeText;
  private TextView couponReductionText;
  private TextView payTotalText;
  private LinearLayout alreadyPayLayout;
  private LinearLayout payDetailsLayout;
  private LinearLayout refreshLayout;
  private LinearLayout exclamationLayout;

  private long orderId;
  private int orderType;
  /**
   * Read from the "isCheckCar" extra, default 0. Zero hides the fee and refresh sections and makes
   * onReturnSuccess call returnCar; any other value shows them and goes through
   * submitArbitraryReturn.
   */
  private int checkCar;
  private RxUploadHelper uploadHelper;
  private InstantOrderDetailBean orderDetail;
  private InstantUsingCarMessageBean usingCarMessage;
  private Calendar calendar;
  /**
   * Copied from orderDetail on each refreshReturnInfo; a zero in either coordinate skips the fee
   * calculation.
   */
  private double longitude;
  private double latitude;
  private ReturnCarFeeAdapter payDetailAdapter;
  private ParkPlaceAdapter placeAdapter;

  /**
   * Paths picked so far; its size sets how many more the picker may add, and refreshReturnInfo
   * replaces it with an empty list.
   */
  private ArrayList<String> selectedPhotoPaths;
  /**
   * Both ids come from intent extras and default to 0 when absent.
   */
  private long returnParkingLotId;
  private int returnPointId;
  String returnPointCode;

  /**
   * Caps both the photo adapter and the picker's selection count.
   */
  private static final int MAX_PHOTO_COUNT = 6;
  PhotoPreviewAdapter photoAdapter;

  /**
   * Shows a blocking loading state and hands the paths to the upload helper with a listener that
   * holds this activity.
   */
  private void uploadPhotos(List<String> filePaths) {
    showModalLoading();
    getUploadHelper().uploadByPath(filePaths, new ArbitraryReturnCarUploadListener(this));
  }

  /**
   * Checks run in order and the first failure shows a toast and returns without calling the
   * presenter. The place sent is the pair's id, so choosing "地下停车场" sends 1 and "地面" sends 0.
   */
  private void submitReturnCar() {
    List<Pair<Integer, String>> places = placeAdapter.getSelectedItems();
    // The adapter is single choice, so only the first selected pair matters; an empty selection
    // becomes null.
    Pair<Integer, String> place = places.isEmpty() ? null : places.get(0);
    if (place == null) {
      Toast.makeText(this, "请选择停车点类型", Toast.LENGTH_SHORT).show();
      return;
    }
    // Trimming makes a floor of only spaces count as empty.
    String floor = floorInput.getText().toString().trim();
    if (TextUtils.isEmpty(floor)) {
      Toast.makeText(this, "请填写还车楼层", Toast.LENGTH_SHORT).show();
      return;
    }
    // The photos sent are the adapter's paths, not selectedPhotoPaths.
    List<String> photoPaths = photoAdapter.getImagePaths();
    if (photoPaths == null || photoPaths.isEmpty()) {
      Toast.makeText(this, "请至少上传一张照片", Toast.LENGTH_SHORT).show();
      return;
    }
    presenter.submitReturnCar(photoPaths, orderId, orderDetail.getOrderNo(), orderType, floor, place.first, returnParkingLotId, returnPointCode);
  }

  /**
   * Created on first use and released in onDestroy.
   */
  private RxUploadHelper getUploadHelper() {
    if (uploadHelper == null) {
      uploadHelper = UploadHelperFactory.createUploadHelper();
    }
    return uploadHelper;
  }

  /**
   * Runs from init and again from the refresh icon; each run rebuilds both adapters and
   * selectedPhotoPaths, so any chosen place type and photos are cleared.
   */
  private void refreshReturnInfo() {
    // Without an order detail the previous coordinate values are kept.
    if (orderDetail != null) {
      latitude = orderDetail.getLat();
      longitude = orderDetail.getLon();
    }
    if (latitude != 0 && longitude != 0) {
      //根据经纬度 加载停车点信息
      presenter.calcReturnOrder(orderId, latitude, longitude, 1, 1, returnPointId);
    }

    if (checkCar == 0) {
      payDetailsLayout.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.GONE);
    } else {
      payDetailsLayout.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.VISIBLE);
    }
    // Shows the current time as date, the Chinese weekday name built from DAY_OF_WEEK in
    // parentheses, then hour and minute.
    calendar = Calendar.getInstance();
    //显示待还车时间
    returnTimeText.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd")
        + " (周" + DateTimeUtils.getWeekChineseName(calendar.get(Calendar.DAY_OF_WEEK)) + ") "
        + DateTimeUtils.formatDate(calendar.getTime(), "HH:mm"));
    // subType 0 hides the total and already-paid sections; other values show the total but leave
    // the already-paid layout as it is.
    if (orderDetail.getSubType() == 0) {
      allPayText.setVisibility(View.GONE);
      alreadyPayLayout.setVisibility(View.GONE);
    } else {
      allPayText.setVisibility(View.VISIBLE);
    }
    // powerType 1 gets the blue plate background, any other value the green one.
    if (orderDetail.getPowerType() == 1) {
      carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
    } else {
      carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_green);
    }

    //显示车辆信息
    carModelText.setText(orderDetail.getCarModelName());
    carNumText.setText(orderDetail.getCarNo());

    selectedPhotoPaths = new ArrayList<>();
    placeAdapter = new ParkPlaceAdapter(this);
    // Ids 0 and 1 are what submitReturnCar sends as the place type.
    placeAdapter.setItems(Arrays.asList(Pair.create(0, "地面"), Pair.create(1, "地下停车场")));
    placeAdapter.setSingleChoice(true);
    placeGrid.setAdapter(placeAdapter);
    //初始化适配器
    photoAdapter = new PhotoPreviewAdapter(this);
    photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
    photoAdapter.setOnPreviewClickListener(this);
    photoGrid.setAdapter(photoAdapter);
    // Requests return-point info for the lot id taken from the intent.
    presenter.loadReturnCarInfoByParkingLot(orderId, orderType, returnParkingLotId);

    //删除图片
    photoAdapter.setOnDeleteListener(position -> {
      if (selectedPhotoPaths != null && selectedPhotoPaths.size() > 0) {
        selectedPhotoPaths.remove(position);
      }
    });
  }

  /**
   * Keys must match those written in newIntent; defaults are orderId 0, orderType 1, checkCar 0,
   * lot 0 and point 0.
   */
  private void readIntentExtras() {
    orderId = getIntent().getLongExtra("orderId", 0);
    orderType = getIntent().getIntExtra("orderType", 1);
    checkCar = getIntent().getIntExtra("isCheckCar", 0);
    orderDetail = getIntent().getParcelableExtra("orderDetailBean");
    returnParkingLotId = getIntent().getLongExtra("retParkingLot", 0);
    returnPointId = getIntent().getIntExtra("retPkId", 0);

  }

  private void initViews() {
    titleView = (CustomTitleView) findViewById(R.id.view_title);
    titleView.setTitle("确认还车");
    //初始化标题栏左边返回按钮
    titleView.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
    //右边客服
    titleView.setRightImageButton(R.mipmap.icon_home_customer_call_worker, view -> {
      // The customer-service screen opens only when RentalGuard.checkLogin passes.
      if (!RentalGuard.checkLogin(this)) {
        return;
      }
      startActivity(MyCustomerServiceActivity.createIntent());
    });

    returnTimeText = (TextView) findViewById(R.id.tv_return_car_time);
    returnPointText = (TextView) findViewById(R.id.tv_return_car_point);
    carNumText = (TextView) findViewById(R.id.tv_car_num);
    carModelText = (TextView) findViewById(R.id.tv_car_model);
    exclamationMarkIcon = (ImageView) findViewById(R.id.iv_exclamation_mark);
    rentalDurationText = (TextView) findViewById(R.id.tv_car_rental_duration);
    rentalMileText = (TextView) findViewById(R.id.tv_car_rental_mile);
    payDetailsList = (RecyclerView) findViewById(R.id.all_pay_details);
    allPayText = (TextView) findViewById(R.id.tv_all_pay);
    subtotalText = (TextView) findViewById(R.id.tv_subtotal);
    refreshIcon = (ImageView) findViewById(R.id.iv_refresh);
    cancelButton = (TextView) findViewById(R.id.btn_cancel_return_car);
    submitButton = (TextView) findViewById(R.id.btn_submit_return_car);
    floorInput = (EditText) findViewById(R.id.park_car_floor);
    placeGrid = (GridView) findViewById(R.id.gv_place);
    photoGrid = (GridView) findViewById(R.id.gv_photo);
    reminderText = (TextView) findViewById(R.id.tv_reminder);
    overtimeText = (TextView) findViewById(R.id.tv_overtime);
    couponReductionText = (TextView) findViewById(R.id.tv_coupon_reduction);
    payTotalText = (TextView) findViewById(R.id.tv_pay_total);

    alreadyPayLayout = (LinearLayout) findViewById(R.id.ll_already_pay);
    payDetailsLayout = (LinearLayout) findViewById(R.id.ll_pay_details);
    refreshLayout = (LinearLayout) findViewById(R.id.ll_refresh);
    exclamationLayout = (LinearLayout) findViewById(R.id.ll_exclamation);

    reminderText.setSelected(true);

    //点击事件
    exclamationMarkIcon.setOnClickListener(this);
    refreshIcon.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    exclamationLayout.setOnClickListener(this);
  }

  /**
   * The order matters: refreshReturnInfo needs the extras and the bound views.
   */
  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    readIntentExtras();
    initViews();
    refreshReturnInfo();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2000 is the request code the picker is started with in onPreviewClick.
    if (resultCode == RESULT_OK && requestCode == 2000) {
      if (data != null) {
        ArrayList<String> images = data.getStringArrayListExtra("selectItems");
        // The adapter is cleared and the new picks are appended to the kept ones, then the whole
        // list is uploaded; with 2 kept and 3 picked, 5 paths go to uploadPhotos, including the 2
        // already shown.
        photoAdapter.clear();
        selectedPhotoPaths.addAll(images);
        uploadPhotos(selectedPhotoPaths);
      }
    }
  }

  /**
   * Shows only each pair's label; the id in first is read at submit.
   */
  static class ParkPlaceAdapter extends SelectableTextAdapter<Pair<Integer, String>> {
    public ParkPlaceAdapter(Context context) {
      super(context);
    }

    @Override
    public void bindItem(SelectableTextHolder holder, Pair<Integer, String> item) {
      holder.checkedView.setText(item.second);
    }
  }

  @Override
  public void onClick(View v) {
    // The exclamation icon and its layout both load the same protocol; the refresh icon reruns
    // refreshReturnInfo, which also resets the form.
    switch (v.getId()) {
      case R.id.iv_exclamation_mark:
      case R.id.ll_exclamation:
        presenter.loadProtocol(5);
        break;
      case R.id.iv_refresh:
        refreshReturnInfo();
        break;
      case R.id.btn_cancel_return_car:
        finish();
        break;
      case R.id.btn_submit_return_car:
        submitReturnCar();
        break;
    }
  }

  /**
   * Used when checkCar is nonzero. publishId is left out until usingCarMessage is loaded, and it
   * sends the current latitude/longitude fields rather than orderDetail's.
   */
  private void submitArbitraryReturn() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("orderId", orderId);
    params.put("orderCode", orderDetail.getOrderNo());
    params.put("latitude", latitude);
    params.put("longitude", longitude);
    params.put("orderType", orderType);
    params.put("arbitrary", 1);
    if (usingCarMessage != null) {
      params.put("publishId", usingCarMessage.getPublishId());
    }
    presenter.freeReturnCar(params);
  }

  /**
   * A single-button dialog whose button only dismisses it.
   */
  private void showReminder(String reminder) {
    DialogHelper.showSingleButtonAlertDialog(this, "提示", reminder,
        "我知道了", v -> {
          DialogHelper.dismissCurrentDialog();
        });
  }

  /**
   * Both branches send arbitrary as 1; with checkCar 0 the coordinates come straight from
   * orderDetail.
   */
  @Override
  public void onReturnSuccess() {
    if (checkCar == 0) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("access_token", GlobalContext.getInstance().getUserToken());
      params.put("orderId", orderId);
      params.put("orderType", orderType);
      params.put("latitude", orderDetail.getLat());
      params.put("longitude", orderDetail.getLon());
      params.put("arbitrary", 1);
      presenter.returnCar(params);
    } else {
      submitArbitraryReturn();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_arbitrary_return_car;
  }

  @Override
  protected ReturnCarPresenter createPresenter() {
    return new ReturnCarPresenter();
  }

  @Override
  protected boolean useButter() {
    return false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Frees the upload helper created by getUploadHelper.
    RxUploadHelper.release(uploadHelper);
  }

  /**
   * Opens the cancel-order screen with check condition 3 and the order's point and type, then
   * closes this one.
   */
  @Override
  public void showNoData() {
    startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(orderId,
        orderType, 3, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
    finish();
  }

  /**
   * Built from the application context held by GlobalContext; every extra here is read back in
   * readIntentExtras.
   */
  public static Intent newIntent(long orderId, int orderType, int checkCar,
                                 InstantOrderDetailBean orderDetailBean, long parkLotId, int pointId) {
    Intent intent = new Intent(GlobalContext.getInstance(), ArbitraryReturnCarActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("orderType", orderType);
    intent.putExtra("isCheckCar", checkCar);
    intent.putExtra("orderDetailBean", orderDetailBean);
    intent.putExtra("retParkingLot", parkLotId);
    intent.putExtra("retPkId", pointId);
    return intent;
  }

  @Override
  public void showUsingCarMessage(InstantUsingCarMessageBean bean) {
    usingCarMessage = bean;
    // subType 0 shows the raw minute count followed by "分钟"; other types use formatMinutes.
    if (orderDetail.getSubType() == 0) {
      rentalDurationText.setText(FormatUtils.doubleToString(bean.getTimeLen()) + "分钟");
    } else {
      rentalDurationText.setText(FormatUtils.formatMinutes(bean.getTimeLen()));
    }
    rentalMileText.setText(FormatUtils.formatTwoDecimals(bean.getMileage()) + "公里");
    allPayText.setText("总计：" + FormatUtils.formatTwoDecimals(bean.getTotal()) + "元");
    payDetailAdapter = new ReturnCarFeeAdapter(this, bean.getPriceList(), R.layout.recycler_return_car_all_pay_detail_item);
    payDetailsList.setLayoutManager(new LinearLayoutManager(this));
    payDetailsList.setAdapter(payDetailAdapter);

    // The amount still due is total minus payTotal, floored at "0": total 30 with payTotal 35
    // shows "0", while total 30 with payTotal 12.5 shows 17.5 through formatTwoDecimals.
    if ((bean.getTotal() - bean.getPayTotal()) < 0) {
      subtotalText.setText("0");
    } else {
      subtotalText.setText(FormatUtils.formatTwoDecimals(bean.getTotal() - bean.getPayTotal()));
    }
    if (bean.isOver()) {
      overtimeText.setVisibility(View.VISIBLE);
    } else {
      overtimeText.setVisibility(View.GONE);
    }
    // The coupon line appears only for a positive coupon amount.
    if (bean.getPayCoupon() > 0) {
      couponReductionText.setVisibility(View.VISIBLE);
      couponReductionText.setText("（优惠券减免" + FormatUtils.formatTwoDecimals(bean.getPayCoupon()) + "元）");
    } else {
      couponReductionText.setVisibility(View.GONE);
    }
    payTotalText.setText(FormatUtils.formatTwoDecimals(bean.getPayTotal()) + "元");
  }

  /**
   * Passes the countdown time on to loadOrderState for this order.
   */
  @Override
  public void showCountdown(long time) {
    presenter.loadOrderState(orderId, time, orderType);
  }

  @Override
  public void showResult(CommonResultBean resultBean, long boolContent) {
    // Values are parsed as doubles and truncated, so "2.0" matches 2. With a fail reason the
    // dialog is shown and the method returns. Without one, the generic dialog is shown and the
    // method returns as well.
    if (!TextUtils.isEmpty(resultBean.getData().get("opResult").toString()) && (int) Double.parseDouble(resultBean.getData().get("opResult").toString()) == 2) {    //还车失败
      if (resultBean.getData().get("failReason") != null && !resultBean.getData().get("failReason").equals("")) {    //失败原因
        showReminder(resultBean.getData().get("failReason").toString());
        return;
      } else {
        showReminder("还车失败，请重新尝试");
        return;
      }
    }
    // paySta 0 or 1 opens the order detail with orderId; 2 opens the pay screen when the order
    // type is 1 and otherwise the detail; 3 opens the detail; any other value leaves the screen
    // open. The detail for 2 and 3 uses orderDetail.getOrderId() instead of orderId.
    if (!TextUtils.isEmpty(resultBean.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBean.getData().get("paySta").toString()) == 0) {
      startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
      finish();
    } else if (!TextUtils.isEmpty(resultBean.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBean.getData().get("paySta").toString()) == 1) {
      startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
      finish();
    } else if (!TextUtils.isEmpty(resultBean.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBean.getData().get("paySta").toString()) == 2) {
      if (orderDetail.getType() == 1) {
        startActivity(InstantOrderPayActivity.newIntent(orderId, orderType));
      } else {
        startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
      }
      finish();
    } else if (!TextUtils.isEmpty(resultBean.getData().get("paySta").toString()) && (int) Double.parseDouble(resultBean.getData().get("paySta").toString()) == 3) {
      startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
      finish();
    }
  }

  @Override
  public void showServicePrice(InstantCarServicePriceBean servicePrice) {

  }

  @Override
  public void showCheckReturnCar(InstantCheckReturnCar bean) {

  }

  /**
   * Reverse-geocodes the lot's coordinates, passing its return address on to the listener.
   */
  @Override
  public void showReturnCarInfo(ReturnCarInfoBean returnCarPointBean) {
    geocodeAddress(new LatLonPoint(returnCarPointBean.getLatitude(), returnCarPointBean.getLongitude()), returnCarPointBean.getRetAddr());
  }

  @Override
  public void showParkingDotDetail(ParkingDotDetailBean bean) {
  }

  @Override
  public void showReturnPoint(RequestReturnPointBean pointBean) {
  }

  @Override
  public void showAutoParkLots(ArrayList<InstantAutoParkLotBean> parkLotBeans, String returnPointCode, boolean haveInAutoOrder) {
  }

  //逆转地址
  private void geocodeAddress(LatLonPoint latLonPoint, String address) {
    // Asynchronous AMap search within 200 metres in AMap ("autonavi") coordinates; the result
    // arrives in ArbitraryReturnCarGeocodeListener.
    GeocodeSearch geocoderSearch = new GeocodeSearch(ArbitraryReturnCarActivity.this);
    geocoderSearch.setOnGeocodeSearchListener(new ArbitraryReturnCarGeocodeListener(this, address));
    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, "autonavi");
    geocoderSearch.getFromLocationAsyn(regeocodeQuery);
  }

  /**
   * Only the trailing add cell opens the picker: with 4 photos, position 4 is that cell, and the
   * picker then allows 6 minus the size of selectedPhotoPaths more. Taps on existing photos do
   * nothing here.
   */
  @Override
  public void onPreviewClick(PhotoPreviewAdapter adapter, View view, int position) {
    List<String> photos = adapter.getImagePaths();
    if (photos.size() < MAX_PHOTO_COUNT && photos.size() == position) { //点击添加按钮
      // Camera and images are enabled and video is off; the result comes back to onActivityResult
      // under request code 2000.
      com.lcw.library.imagepicker.ImagePicker.getInstance()
          .setTitle("选择照片")
          .showCamera(true)
          .showImage(true)
          .showVideo(false)
          .setSingleType(true)
          .setMaxCount(MAX_PHOTO_COUNT - selectedPhotoPaths.size())    //最大选择图片数量
          .setImageLoader(new com.fendatix.changan.utils.ImageLoader())  //设置自定义图片加载器
          .start(this, 2000);
    }
  }

  @Override
  public void dismissDialog() {

  }
}
