/*
 * Drives the car-return submission screen. init reads order data and display flags from the launch
 * intent, shows the fee rows and asks the presenter for return info, which showReturnInfo uses to
 * fill in the time and the address. The user picks one of three parking places, writes a
 * description and adds up to six photos, which are uploaded as soon as the picker returns. Confirm
 * validates these inputs and calls submitReturnCar, and onReturnCarSubmitted then sends a second
 * request whose kind depends on isCheckCar. showReturnResult routes by pay status before closing,
 * and static helpers rotate, downsample and overwrite photo files according to EXIF orientation.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.instant.ReturnCarPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.PhotoPreviewAdapter;
import com.fendatix.changan.ui.adapter.SelectableListAdapter;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.ImageLoader;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.ReturnCarInfoView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.upload.RxUploadHelper;
import com.lcw.library.imagepicker.ImagePicker;
import com.alrano.photopicker.ImageCaptureManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 功能：发布还车定位的还车地址<br/>
 */
public class RelayCarReturnPublishActivity extends DkBaseActivity<ReturnCarInfoView,ReturnCarPresenter2> implements ReturnCarInfoView,PhotoPreviewAdapter.OnPreviewClickListener, View.OnClickListener {

    @Bind(R.id.titleBar)
    CustomTitleView titleBar;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.gv_place)
    GridView gridView;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.photo_preview)
    GridView previewRecycler;
    @Bind(R.id.btn_confirm)
    ImageView btnConfirm;
    @Bind(R.id.btn_cancel)
    ImageView btnCancel;
    @Bind(R.id.tv_return_time)
    TextView returnTimeView;
    @Bind(R.id.tv_return_location)
    TextView returnLocationView;
    @Bind(R.id.free_service_charge)
    TextView freeServiceCharge;
    @Bind(R.id.oil_extra_charge)
    TextView oilExtraCharge;
    @Bind(R.id.ll_oil_fee)
    LinearLayout llOilFee;
    //我的选择
    ArrayList<String> selectedPhotos;
    /**
     * Holds the photos that are submitted. submitReturn takes its image paths rather than
     * selectedPhotos, and its size is capped at MAX_PHOTO_COUNT.
     */
    PhotoPreviewAdapter photoAdapter;
    /**
     * Used here only to save and restore its own state with the activity's bundle.
     */
    private ImageCaptureManager photoPicker;
    private long orderId;
    private String orderCode;
    private int orderType;
    /**
     * Zero, the default when the extra is absent, makes init query return info without a lot. Any
     * other value goes to queryReturnCarInfoByLot and later to submitReturnCar.
     */
    private long retParkingLot;
    /**
     * Comes from the lat/lon extras and defaults to 0. Only submitPublish sends these values; the
     * isCheckCar path takes its coordinates from orderDetail instead.
     */
    private double latitude;
    private double longitude;
    private long publishId;
    /**
     * Chooses the title text and adds arbitrary=1 to both follow-up requests.
     */
    private boolean isAbility;
    /**
     * Only createIntentFromDetail sets this flag. When true, onReturnCarSubmitted calls
     * submitReturnOrder instead of submitPublish.
     */
    private boolean isCheckCar;
    /**
     * A single-choice list of three parking places. The Integer key of the checked pair is the
     * value that gets submitted.
     */
    ParkingPlaceAdapter parkingPlaceAdapter;
    String carPointType;
    /**
     * Displayed in freeServiceCharge. Among the factories, only createIntentWithPrice supplies
     * price and oilFee; the others leave both at 0.
     */
    private double price;
    private double oilFee;

    /**
     * Caps both the preview adapter and the picker. The picker is allowed this limit minus the
     * photos already chosen, for example 6 - 2 = 4.
     */
    private static final int MAX_PHOTO_COUNT = 6;
    /**
     * Non-null only when the screen is launched through createIntentFromDetail. In that case it
     * supplies the order id and number, the showReturnEmpty navigation and the check-car
     * coordinates.
     */
    private InstantOrderDetailBean orderDetail;

    /**
     * Created lazily by getUploadHelper on the first upload and reused for later ones.
     */
    private RxUploadHelper uploadHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_publish;
    }
    /**
     * Reads every launch extra into fields, sets the title, fee rows and both adapters, and
     * finally starts the presenter query. Presenter callbacks such as showReturnInfo then fill in
     * the rest of the screen.
     */
    @Override

    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        orderDetail = intent.getParcelableExtra("orderDetailBean");
        // Order id and code come from the parcelable bean when it is present, otherwise from the
        // plain extras. A missing orderId extra gives 0 and a missing orderCode gives null.
        if(orderDetail == null){
            orderId = intent.getLongExtra("orderId", 0);
            orderCode  = intent.getStringExtra("orderCode");
        }else{
            orderId =orderDetail.getOrderId();
            orderCode=orderDetail.getOrderNo();
        }


        // Each remaining extra falls back to 0 or false when the chosen factory did not set it;
        // for example, createIntentBasic leaves retParkingLot at 0 and isAbility false.
        orderType = intent.getIntExtra("orderType", 0);
        retParkingLot = intent.getLongExtra("retParkingLot", 0);
        latitude = intent.getDoubleExtra("lat", 0);
        longitude = intent.getDoubleExtra("lon", 0);
        publishId = intent.getLongExtra("publishId", 0);
        isAbility = intent.getBooleanExtra("isAbility", false);
        isCheckCar = intent.getBooleanExtra("isCheckCar", false);
        price=intent.getDoubleExtra("price",0);
        oilFee=intent.getDoubleExtra("oilFee",0);

        // Both branches install the same back action, which closes the screen; only the title
        // differs.
        if (isAbility) {
            titleBar.setTitle(R.string.car_operate_Arbitrarily_return);
            titleBar.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            titleBar.setTitle(R.string.relay_car_title_return_publish);
            titleBar.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // The oil row appears only for a positive fee, so the default of 0 and any negative value
        // hide it.
        if( oilFee > 0){
            llOilFee.setVisibility(View.VISIBLE);
            oilExtraCharge.setText("￥" + FormatUtils.doubleToString(oilFee) + "元");}
        else{
            llOilFee.setVisibility(View.GONE);
        }
        // The service charge is always shown, including ￥0 when no price extra was passed.
        freeServiceCharge.setText("￥"+ FormatUtils.doubleToString(price) + "元");
        selectedPhotos = new ArrayList<>();
        photoPicker = new ImageCaptureManager(this);
        parkingPlaceAdapter = new ParkingPlaceAdapter(this);
        // Keys 0, 1 and 2 are the values submitReturn sends as the parking place; the strings only
        // serve as labels.
        parkingPlaceAdapter.setItems(Arrays.asList(
                Pair.create(0, "地面"),
                Pair.create(1, "地下停车场"),
                Pair.create(2, "停车楼")
        ));
        // Single choice matters because submitReturn reads only the first checked item.
        parkingPlaceAdapter.setSingleChoice(true);
        gridView.setAdapter(parkingPlaceAdapter);

        photoAdapter = new PhotoPreviewAdapter(this);
        photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
        photoAdapter.setOnPreviewClickListener(this);
        previewRecycler.setAdapter(photoAdapter);

        // A lot id of 0 means no specific lot, so the plain query is used; otherwise the lot id is
        // passed along.
        if (retParkingLot == 0) {
            getPresenter().queryReturnCarInfo(orderId, orderType);
        } else {
            getPresenter().queryReturnCarInfoByLot(orderId, orderType, retParkingLot);
        }
        photoAdapter.setOnDeleteListener(new RelayCarReturnPublishPhotoRemoveListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to ImagePicker.start in onPreviewClick. Data is
        // read only on RESULT_OK, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> pathList = data.getStringArrayListExtra("selectItems");
            // The adapter is emptied, and the accumulated selectedPhotos, including paths from
            // earlier picks, are uploaded again as one batch.
            photoAdapter.clear();
            selectedPhotos.addAll(pathList);
            uploadPhotos(selectedPhotos);
        }
    }

    /**
     * Shows a modal loader before starting the upload. The upload outcome goes to
     * RelayCarReturnPublishUploadListener, which is given this activity.
     */
    private void uploadPhotos(List<String> photos) {
        showModalLoading();
        getUploadHelper().uploadByPath(photos, new RelayCarReturnPublishUploadListener(this));
    }

    /**
     * Called from the debouncing listeners that the view binder sets on both buttons. Cancel just
     * closes the screen, while confirm runs validation and submission.
     */
    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                submitReturn();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: a parking place,
     * then a non-blank description, then at least one image path from the preview adapter. The
     * presenter is called only when all three pass.
     */
    private void submitReturn() {
        List<Pair<Integer, String>> items = parkingPlaceAdapter.getCheckedItems();
        Pair<Integer, String> parkingPlace = items.isEmpty() ? null : items.get(0);
        if (parkingPlace == null) {
            Toast.makeText(this, "请选择停放位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Because of the trim, text made only of whitespace counts as empty.
        String description = etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(this, "请简要描述停放位置", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> imagePaths = photoAdapter.getImagePaths();
        if (imagePaths == null || imagePaths.isEmpty()) {
            Toast.makeText(this, "请至少上传一张照片", Toast.LENGTH_SHORT).show();
            return;
        }
            // parkingPlace.first sends the numeric key (0, 1 or 2), not the label.
            getPresenter().submitReturnCar(imagePaths, orderId, orderCode, orderType, description, parkingPlace.first,
                    retParkingLot, carPointType);

    }

    private RxUploadHelper getUploadHelper() {
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        return uploadHelper;
    }

    /**
     * Pairs with onSaveInstanceState so photoPicker keeps its own state when the activity is
     * recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        photoPicker.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        photoPicker.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ReturnCarPresenter2 createPresenter() {
        return new ReturnCarPresenter2();
    }

    /**
     * Sets only the order fields and retParkingLot. Coordinates, publishId, the flags and the fees
     * fall back to their init defaults.
     */
    public static Intent createIntent(long orderId, String orderCode, int orderType, long retParkingLot) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarReturnPublishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderType", orderType);
        intent.putExtra("retParkingLot", retParkingLot);
        return intent;
    }

    /**
     * Builds the check request from the launch values: token, order id and code, the lat/lon
     * extras, order type and publishId, with arbitrary=1 only when isAbility is set. It is called
     * from onReturnCarSubmitted when isCheckCar is false.
     */
    private void submitPublish() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderCode", orderCode);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("orderType", orderType);
        if (isAbility) {
            params.put("arbitrary", 1);
        }
        params.put("publishId", publishId);
        presenter.submitReturnCarCheck(params);
    }

    /**
     * Adds coordinates, publishId and isAbility to the createIntent extras. price and oilFee stay
     * at 0, so the oil row is hidden.
     */
    public static Intent createIntentWithLocation(long orderId, String orderCode, int orderType,
                                                  long retParkingLot, double latitude, double longitude, long publishId, boolean isAbility) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarReturnPublishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderType", orderType);
        intent.putExtra("retParkingLot", retParkingLot);
        intent.putExtra("lat", latitude);
        intent.putExtra("lon", longitude);
        intent.putExtra("publishId", publishId);
        intent.putExtra("isAbility", isAbility);
        return intent;
    }

    /**
     * The same as createIntentWithLocation plus price and oilFee. It is the only factory that lets
     * the fee rows show non-zero amounts.
     */
    public static Intent createIntentWithPrice(long orderId, String orderCode, int orderType,
                                                  long retParkingLot, double latitude, double longitude, long publishId, boolean isAbility,double price,double oilFee) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarReturnPublishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderType", orderType);
        intent.putExtra("retParkingLot", retParkingLot);
        intent.putExtra("lat", latitude);
        intent.putExtra("lon", longitude);
        intent.putExtra("publishId", publishId);
        intent.putExtra("isAbility", isAbility);
        intent.putExtra("price",price);
        intent.putExtra("oilFee",oilFee);
        return intent;
    }

    /**
     * Passes the order as a parcelable instead of an id and a code, and is the only factory that
     * sets isCheckCar. No lat/lon extras are set, so submitPublish would send 0, 0.
     */
    public static Intent createIntentFromDetail(InstantOrderDetailBean orderDetailBean, int orderType, long retParkingLot, long publishId, boolean isAbility, boolean isCheckCar) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarReturnPublishActivity.class);
        intent.putExtra("orderDetailBean", orderDetailBean);
        intent.putExtra("orderType", orderType);
        intent.putExtra("retParkingLot", retParkingLot);
        intent.putExtra("publishId", publishId);
        intent.putExtra("isAbility", isAbility);
        intent.putExtra("isCheckCar", isCheckCar);
        return intent;
    }

    /**
     * A minimal launch. retParkingLot defaults to 0, so init calls queryReturnCarInfo.
     */
    public static Intent createIntentBasic(long orderId, String orderCode, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarReturnPublishActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * Only a tap on the position just after the last image opens the picker, and only while fewer
     * than six images are shown. With 2 images, position 2 opens it, while positions 0 and 1 do
     * nothing.
     */
    @Override
    public void onPreviewClick(PhotoPreviewAdapter adapter, View itemView, int position) {
        List<String> items = adapter.getImagePaths();
        if (items.size() < MAX_PHOTO_COUNT) {
            if (items.size() == position) {
                // The picker quota is MAX_PHOTO_COUNT minus selectedPhotos.size(), and request
                // code 1 sends the result to onActivityResult.
                ImagePicker
                       .getInstance()
                       .setTitle("选择照片")
                       .showCamera(true)
                       .showImage(true)
                       .showVideo(false)
                       .setSingleType(true)
                       .setMaxCount(MAX_PHOTO_COUNT - selectedPhotos.size()) // 最大照片数
                       .setImageLoader(new ImageLoader())
                       .start(this, 1);
            }
        }
    }

    /**
     * Does nothing without orderDetail. With it, the cancel screen opens using the bean's order
     * number, point type and type.
     */
    @Override
    public void showReturnEmpty() {
        if (orderDetail != null) {
            startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(orderId, orderType, 1, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
        }
    }

    /**
     * Forwards the countdown value unchanged to the presenter, together with the order id and
     * type.
     */
    @Override
    public void showReturnCountdown(long millisFuture) {
        getPresenter().queryRemoteId(orderId, millisFuture, orderType);
    }

    @Override
    public void showReturnResult(CommonResultBean result) {
        // paySta is parsed through its text as a double, so both "2" and "2.0" become 2 after the
        // int cast.
        Object paySta = result.getData().get("paySta");
        // A missing status closes the screen without opening another page or posting the two
        // events.
        if (paySta == null) {
            finish();
            return;
        }
        int payStatus = (int) Double.parseDouble(paySta.toString());
            // Status 2 opens the pay screen, and 0, 1 and 3 open the order detail. Any other value
            // starts nothing but still posts the events and closes the screen.
            switch (payStatus) {
                case 0:
                    startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
                    break;
                case 1:
                    startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
                    break;
                case 2:
                    startActivity(InstantOrderPayActivity.newIntent(orderId, orderType));
                    break;
                case 3:
                    startActivity(InstantOrderDetailActivity.createIntent(orderId, orderType));
                    break;
            }
        // Both events are posted after any navigation and before this screen finishes.
        EventBusHelper.post("finishInstantCarUsingActivity");
        EventBusHelper.post("finishInstantArbitarliyActivity");
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Runs the second step after the return has been submitted. The check-car path sends
     * submitReturnOrder using orderDetail's coordinates, and the other path sends submitPublish
     * using the lat/lon extras.
     */
    @Override
    public void onReturnCarSubmitted() {
        if (isCheckCar) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            map.put("orderId", orderId);
            map.put("orderType", orderType);
            // These coordinates come from orderDetail, which only createIntentFromDetail supplies;
            // that same factory is also the only one that sets isCheckCar.
            map.put("latitude", orderDetail.getLat());
            map.put("longitude", orderDetail.getLon());
            if (isAbility) {
                map.put("arbitrary", 1);
            }
            presenter.submitReturnOrder(map);
        } else {
            submitPublish();
        }
    }

    /**
     * An angle of 0 gives an identity matrix, and createBitmap may then return the source itself;
     * the identity check keeps that bitmap from being recycled. On OutOfMemoryError the source is
     * returned unrotated. Otherwise the source is recycled, so callers must not use it afterwards.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * 摘要：
     * 按EXIF方向旋转缩小后的图片，并覆盖保存到原路径
     */
    public static String compressImage(String oldImagePath, Context context) {
        // The steps run in order: read the orientation, decode at reduced size, rotate, then
        // overwrite. The result is oldImagePath on success, or null when writing fails.
        int digree=readExifRotation(oldImagePath);

        return saveBitmap(rotateBitmap(digree, decodeSampledBitmap(oldImagePath)), context, oldImagePath);
    }

    /**
     * Writes PNG data over the file at oldImagePath; the quality value 100 has no effect because
     * PNG is lossless. The finally block flushes, closes and recycles the bitmap whether or not
     * the write succeeds, so the bitmap cannot be used after this call.
     */
    public static String saveBitmap(Bitmap bitmap, Context ctx, String oldImagePath) {
        FileOutputStream fos = null;

        try {
           File fileP = new File(oldImagePath);

            fos = new FileOutputStream(fileP);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return oldImagePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 摘要：
     * 按1/10采样率解码图片
     */
    public static Bitmap decodeSampledBitmap(String imagePath) {
        // decodeFile returns null when the file cannot be decoded. BitmapFactory rounds the sample
        // size down to a power of two, so 10 acts as 8: a 4000x3000 photo decodes to 500x375.
        BitmapFactory.Options options= new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 10;
        return BitmapFactory.decodeFile(imagePath, options);
    }



    /***
     * 摘要：
     * 读取图片EXIF中的旋转角度
     */
    public static int readExifRotation(String imagePath) {
        // Only the three plain rotation tags map to an angle. Normal, undefined and mirrored
        // orientations give 0, and an unreadable file also gives 0 after its error is logged.
        int degree = 0;
        try {
            final ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }
    /**
     * Starts an asynchronous AMap lookup within 200 metres of the point. The result goes to
     * RelayCarReturnPublishGeocodeListener, which also receives defaultAddress.
     */
    private void reverseGeocode(LatLonPoint latLon, String defaultAddress) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(latLon, 200, GeocodeSearch.AMAP);
        geocodeSearch.setOnGeocodeSearchListener(new RelayCarReturnPublishGeocodeListener(this, defaultAddress));
        geocodeSearch.getFromLocationAsyn(query);
    }
    /**
     * 摘要：
     * 停泊位置.
     */
    static class ParkingPlaceAdapter extends SelectableListAdapter<Pair<Integer, String>> {

        public ParkingPlaceAdapter(Context context) {
            super(context);
        }

        /**
         * Shows only the label; the Integer key is kept for submission and never displayed.
         */
        @Override
        public void bindItem(SelectableListAdapter<Pair<Integer, String>>.ViewHolder holder, Pair<Integer, String> item) {
            holder.checkedText.setText(item.second);
        }
    }

    /**
     * Starts the address lookup from the returned coordinates, with the returned address as the
     * fallback. It also formats the return time, read as epoch milliseconds, with the pattern
     * yyyy-MM-dd HH:mm.
     */
    @Override
    public void showReturnInfo(ReturnCarInfoBean info) {
        reverseGeocode(new LatLonPoint(info.getLatitude(), info.getLongitude()), info.getRetAddr());
        returnTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getRetTime())));
    }
}
