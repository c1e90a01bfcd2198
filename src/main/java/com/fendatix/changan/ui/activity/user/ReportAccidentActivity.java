/*
 * Accident-report screen: the user picks an accident type, adds contact-person rows, toggles
 * casualties, writes a description and attaches scene photos plus an optional responsibility
 * photo. Photo picks come back through onActivityResult, which keeps photoList, and its copy
 * photoPaths, ending in a "000000" marker entry while fewer than six photos are held. submit()
 * validates the form into submitParams, then downsamples and uploads each scene photo through
 * ImageUploader2. UploadCallback gathers the returned URLs and is the only place presenter.submit
 * is called. A 10-second timeoutRunnable is posted when uploads start and removed on success or on
 * destroy.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.ApiUrls;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AccidentPersonContactBean;
import com.fendatix.changan.account.SubmitPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.ImageUploader2;
import com.fendatix.changan.support.PhoneUtils;
import com.fendatix.changan.ui.adapter.PhotoGridAdapter;
import com.fendatix.changan.account2.RefreshView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.changan.widget.picker.builder.OptionPickerBuilder;
import com.fendatix.changan.widget.picker.view.OptionPicker;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.ViewUtils;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 此类描述的是：事故上报
 */
public class ReportAccidentActivity extends DkBaseActivity<RefreshView, SubmitPresenter> implements View.OnClickListener, RefreshView {
    /**
     * Leaves out objectId, so readIntentExtras reads it as 0 and submit omits it from
     * submitParams. The intent is built on GlobalContext, not on a calling activity.
     */
    public static Intent newIntent(long accidentOrderId, long accidentCarId, int accidentChannel) {
        final Intent intent = new Intent(GlobalContext.getInstance(), ReportAccidentActivity.class);
        intent.putExtra("accidentOrderId", accidentOrderId);
        intent.putExtra("accidentCarId", accidentCarId);
        intent.putExtra("accidentChannel", accidentChannel);
        return intent;
    }

    /**
     * Same extras plus objectId, which submit sends only when it is greater than 0.
     */
    public static Intent newIntentWithObjectId(long accidentOrderId, long accidentCarId, int accidentChannel, long objectId) {
        final Intent intent = new Intent(GlobalContext.getInstance(), ReportAccidentActivity.class);
        intent.putExtra("accidentOrderId", accidentOrderId);
        intent.putExtra("accidentCarId", accidentCarId);
        intent.putExtra("accidentChannel", accidentChannel);
        intent.putExtra("objectId", objectId);
        return intent;
    }

    //标题栏
    @Bind(R.id.view_title)
    CustomTitleView mTitle;


    /**
     * Accident-type group. readIntentExtras checks its first child at start, and
     * AccidentResponsibilityCheckListener observes its changes.
     */
    @Bind(R.id.rgCarAccidentSituation)
    FlowRadioGroup rgCarAccidentSituation;

    @Bind(R.id.linearForMoreCarAccident)
    LinearLayout linearForMoreCarAccident;
    /**
     * Holds the contact rows added by addContactPerson. Its child count sets the limit of six rows
     * in onClick.
     */
    @Bind(R.id.rgPersonContact)
    FlowRadioGroup rgPersonContact;
    @Bind(R.id.rgPersonWoundSituation)
    RadioGroup rgPersonWoundSituation;
    @Bind(R.id.etPersonWoundDescribe)
    EditText etPersonWoundDescribe;
    //事故现场图片
    @Bind(R.id.noScrollGridView)
    GridViewForScrollView noScrollGridView;

    @Bind(R.id.imgAddResponsibilityPhoto)
    ImageView imgAddResponsibilityPhoto;
    @Bind(R.id.tvCarAccidentSituation)
    TextView tvCarAccidentSituation;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.llAddResponsibilityPhoto)
    LinearLayout llAddResponsibilityPhoto;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.ivReport)
    ImageView ivReport;

    /**
     * Grid adapter. It is created on photoList, but refreshPhotoGrid later hands it photoPaths.
     */
    private PhotoGridAdapter photoAdapter;

    /**
     * Inflated contact rows, keyed by their personIndex as a string. submit reads every entry in
     * HashMap iteration order, not in the order the rows were added.
     */
    Map<String, Object> contactViews;
    private long accidentOrderId;
    private long accidentCarId;
    private int accidentChannel;
    private long objectId;

    private final static int REQUEST_CODE_BASE = 10001;

    private final static int REQUEST_SELECT_PHOTOS = 10;
    private final static int REQUEST_PREVIEW_PHOTOS = 20;
    private final static int REQUEST_RESPONSIBILITY_PHOTO = 30;
    private static String uploadUrl = ApiUrls.baseUrl;
    /**
     * Key for the next contact row. It is only ever incremented, so a removed row's key is never
     * handed out again.
     */
    private int personIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_accident;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ReportAccidentActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("事故上报");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new ReportAccidentBackClickListener(this));
        // readIntentExtras must run first, because it replaces photoList with a new list.
        // initPhotoGrid then builds the adapter on that list and appends the marker to it.
        readIntentExtras();
        initPhotoGrid();
    }

    /**
     * 添加一组事故联系人输入项
     */
    final void addContactPerson() {
        // Inflated with rgPersonContact only for layout parameters and not attached, because
        // addView attaches it below.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_accident_person, rgPersonContact, false);
        TextView tvDeleteThisPerson = (TextView) v.findViewById(R.id.tvDeleteThisPerson);
        // The delete view's tag is this row's index, which is also its key in contactViews.
        tvDeleteThisPerson.setTag(personIndex);
        if (contactViews == null) {
            contactViews = new HashMap<>();
        }
        contactViews.put(personIndex + "", v);
        rgPersonContact.addView(v);
        tvDeleteThisPerson.setOnClickListener(new PersonContactRemoveListener(this, tvDeleteThisPerson));
        personIndex++;
    }

    private void initPhotoGrid() {
        // Screen width in whole inches (pixels divided by dpi). For example, 1080 px at 480 dpi
        // gives 2, so the grid falls back to 6 columns; wider displays use their inch count.
        int gridviewWidth = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        int numColumns = gridviewWidth < 6 ? 6 : gridviewWidth;//较小屏幕显示6列

        noScrollGridView.setNumColumns(numColumns);

        if (photoList == null) {
            photoList = new ArrayList<String>();
        }
        // Marker entry at the end of the list. The same string is appended to photoPaths below, so
        // both lists start as ["000000"].
        photoList.add("000000");
        if (photoAdapter == null) {
            photoAdapter = new PhotoGridAdapter(this, photoList);
        }
        noScrollGridView.setAdapter(photoAdapter);

        Log.d(TAG, "list111111: list = [" + photoList.size());
        noScrollGridView.setOnItemClickListener(new PhotoItemClickListener(this));
        photoPaths.add("000000");
    }

    private void readIntentExtras() {
        accidentOrderId = getIntent().getLongExtra("accidentOrderId", 0);
        accidentCarId = getIntent().getLongExtra("accidentCarId", 0);
        accidentChannel = getIntent().getIntExtra("accidentChannel", 0);
        objectId = getIntent().getLongExtra("objectId", 0);
        photoList = new ArrayList<>();
        // The listener is attached before the first child is toggled. The cast requires child 0 to
        // be a RadioButton.
        rgCarAccidentSituation.setOnCheckedChangeListener(new AccidentResponsibilityCheckListener(this));
        ((RadioButton) rgCarAccidentSituation.getChildAt(0)).toggle();
        rgPersonWoundSituation.setOnCheckedChangeListener(new WoundedCheckListener(this));
    }

    //事故情况
    private void showAccidentTypeDialog() {
        // The same list goes to the listener and to the picker, so a picked index maps back to one
        // of these four labels.
        final List<String> accidentSituations = new ArrayList<>();
        accidentSituations.add("单方事故");
        accidentSituations.add("我方全责");
        accidentSituations.add("对方全责");
        accidentSituations.add("同等责任");
        final OptionPicker picker = new OptionPickerBuilder(this, Gravity.LEFT, new AccidentSituationPickerListener(this, accidentSituations)).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setContentTextSize(20).setBgColor(Color.parseColor("#F6F7F6")).setTitleColor(getResources().getColor(R.color.txt_info_40)).setSubmitColor(getResources().getColor(R.color.txt_info_40)).setCancelColor(getResources().getColor(R.color.txt_info_40)).build();
        picker.setPicker(accidentSituations, null, null, null);
        picker.show();
    }

    HashMap<String, Object> submitParams;
    ArrayList<String> photoList;
    /**
     * 1 is the default, and it is the only value for which submit skips the contact-person check.
     */
    int accidentType = 1; // 事故类型
    int accidentCasualties = 1;//人员伤亡
    /**
     * The list that submit uploads from. refreshPhotoGrid refills it from photoList.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    String responsibilityPhotoPath;
    private ArrayList<String> responsibilityPhotos;
    String TAG = ReportAccidentActivity.class.getSimpleName();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every list and view unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PHOTOS://选择相片结果
                    if (photoList == null) {
                        photoList = data.getStringArrayListExtra("selectItems");
                    } else {
                        ArrayList<String> dList = data.getStringArrayListExtra("selectItems");
                        photoList.addAll(dList);
                    }
                    // New picks are appended after the old marker, so the marker is removed and
                    // then re-added at the end. For example, ["a","000000"] plus ["b","c"] becomes
                    // ["a","000000","b","c"], then ["a","b","c","000000"].
                    for (int i = 0; i < photoList.size(); i++) {
                        if (photoList.get(i).equals("000000")) {
                            photoList.remove(i);
                        }
                    }
                    // A marker is kept only while fewer than six entries remain, so six photos
                    // leave no marker.
                    if (photoList.size() < 6) {
                        photoList.add("000000");
                    }
                    refreshPhotoGrid(photoList);
                    break;
                case REQUEST_PREVIEW_PHOTOS:
                    // The preview result replaces photoList outright instead of being merged into
                    // it.
                    ArrayList<String> previewResult = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + previewResult.size());
                    photoList.clear();
                    photoList.addAll(previewResult);
                    for (int i = 0; i < photoList.size(); i++) {
                        if (photoList.get(i).equals("000000")) {
                            photoList.remove(i);
                        }
                    }
                    if (photoList.size() < 6) {
                        photoList.add("000000");
                    }
                    refreshPhotoGrid(photoList);
                    break;
                case REQUEST_RESPONSIBILITY_PHOTO://选择相责任认定图片照片结果
                    ArrayList<String> responsibilityListExtra = data.getStringArrayListExtra("selectItems");
                    responsibilityPhotos = responsibilityListExtra;
                    // Only the first selection is used; the picker is started with a maximum count
                    // of 1.
                    responsibilityPhotoPath = responsibilityListExtra.get(0);
                    // 显示所选的责任认定照片
                    Glide.with(this)
                            .load(responsibilityPhotos.get(0))
                            .placeholder(R.mipmap.icon_addpic)
                            .error(R.mipmap.icon_addpic)
                            .into(imgAddResponsibilityPhoto);
                    // Swaps the add box for the chosen image and its delete icon. The ivDelete
                    // case in onViewClicked reverses this.
                    llAddResponsibilityPhoto.setVisibility(View.GONE);
                    imgAddResponsibilityPhoto.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        }
    }

    private void refreshPhotoGrid(ArrayList<String> photoList) {
        // photoPaths is cleared and refilled rather than reassigned, so the adapter and submit
        // keep sharing one list object.
        if (photoPaths != null && photoPaths.size() > 0) {
            photoPaths.clear();
        }
        photoPaths.addAll(photoList);
        photoAdapter.setPhotos(photoPaths);
        try {
            // The JSON form is only written to the log.
            JSONArray jsonArray = new JSONArray(photoPaths);
            Log.e("--", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of scene photos started by the last submit, not counting the marker.
     */
    int uploadCount = 0;
    /**
     * UploadCallback appends "," and then each URL, so the value begins with a comma, for example
     * ",u1,u2". submit resets it to empty.
     */
    String uploadedUrls = "";
    /**
     * submit sets this to true before uploading scene photos. In the callback, only a false value
     * leads to presenter.submit.
     */
    boolean isAccidentImageUpload = true;
    Handler handler = new Handler();
    private String blameUrl = "";

    /**
     * Posted 10 seconds (1000 * 10 ms) after uploads start. onRefreshDone and onDestroy remove it,
     * so a pending run is dropped.
     */
    Runnable timeoutRunnable = new AccidentImageUploadPoller(this);

    private void startUploadTimeout() {
        handler.postDelayed(timeoutRunnable, 1000 * 10);
    }

    private void submit() {
        // Rapid repeat clicks are turned away before any state is reset.
        if (ViewUtils.isFastClick()) {
            toastS("请不要连续点击提交");
            return;
        }
        // Each attempt resets the upload flag, the URL string and the parameter map, so an earlier
        // failed attempt leaves nothing behind.
        isAccidentImageUpload = true;
        uploadedUrls = "";
        submitParams = new HashMap<>();
        submitParams.put("access_token", GlobalContext.getInstance().getUserToken());
        submitParams.put("accidentOrderId", accidentOrderId);
        submitParams.put("accidentCarId", accidentCarId);
        submitParams.put("accidentChannel", accidentChannel);

        submitParams.put("accidentType", accidentType);// "事故类型"
        if (objectId > 0) {
            submitParams.put("objectId", objectId);
        }
        //add related people contact information.
        //添加事故相关联系人信息
        if (accidentType != 1) {
            // Any accident type other than 1 needs at least one contact row. Every row must have a
            // name and a phone number that passes PhoneUtils.isMobileNumber, and the first bad row
            // stops the submit.
            if (contactViews == null || contactViews.size() == 0) {
                toastS("请添加多车事故联系人信息");
                return;
            } else {
                if (contactViews.size() >= 1) {
                    List<AccidentPersonContactBean> contactList = new ArrayList<>();
                    for (Map.Entry<String, Object> entry : contactViews.entrySet()) {
                        View v = (View) entry.getValue();
                        EditText etContactPersonName = (EditText) v.findViewById(R.id.etContactPersonName);
                        EditText etContactPersonPhone = (EditText) v.findViewById(R.id.etContactPersonPhone);

                        String etContactPersonNameText = etContactPersonName.getText().toString();
                        String etContactPersonPhoneText = etContactPersonPhone.getText().toString();
                        if (TextUtils.isEmpty(etContactPersonNameText)) {
                            toastS("请填写多车事故联系人信息");
                            return;
                        }
                        if (TextUtils.isEmpty(etContactPersonPhoneText)) {
                            toastS("请填写多车事故联系人信息");
                            return;
                        }
                        if (!PhoneUtils.isMobileNumber(etContactPersonPhoneText)) {
                            toastS("联系人手机号填写有误");
                            return;
                        }
                        contactList.add(new AccidentPersonContactBean(etContactPersonNameText, etContactPersonPhoneText));
                        System.out.println("etContactPersonName:" + etContactPersonName.getText().toString() + "---etContactPersonPhone" + etContactPersonPhone.getText().toString());
                    }
                    submitParams.put("list", contactList);
                }
            }
        }
        submitParams.put("accidentCasualties", accidentCasualties);
        // The description is checked after the contacts, and its trimmed text is what gets sent.
        if (TextUtils.isEmpty(etPersonWoundDescribe.getText().toString().trim())) {
            toastS("请填写事故描述信息");
            return;
        }
        submitParams.put("accidentDecipt", etPersonWoundDescribe.getText().toString().trim());

        // Size 1 means the list holds only the "000000" marker, so no scene photo was picked.
        if (photoPaths.size() == 1) {
            toastS("请添加事故现场照片");
            return;
        }

        // The loading view is shown before uploads start. It is closed in UploadCallback's submit
        // branch.
        showModalLoading();
        //--“000000”,需要从集合中去除
        if (photoPaths.get(photoPaths.size() - 1).equals("000000")) {
            // With fewer than six photos, the last entry is the marker and is skipped. For
            // example, ["a","b","000000"] gives uploadCount 2 and uploads a and b. With six photos
            // there is no marker, and all six upload.
            uploadCount = photoPaths.size() - 1;
            startUploadTimeout();
            for (int i = 0; i < photoPaths.size() - 1; i++) {
                uploadPhoto(photoPaths.get(i));
            }
        } else {
            uploadCount = photoPaths.size();
            startUploadTimeout();
            for (int i = 0; i < photoPaths.size(); i++) {
                uploadPhoto(photoPaths.get(i));
            }
        }

    }

    @Override
    @OnClick({R.id.tvAddPersonContact, R.id.btnSubmit, R.id.imgAddResponsibilityPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            // This id is listed in @OnClick, but this case does nothing.
            case R.id.imgAddResponsibilityPhoto:
                break;
            case R.id.tvAddPersonContact://添加人员联系信息
                //最多添加6个性质人员信息
                if (rgPersonContact.getChildCount() < 6) {
                    // Rows are only added while rgPersonContact has fewer than six children;
                    // further taps have no effect.
                    addContactPerson();
                }
                break;
            case R.id.btnSubmit://提交事故上报
                submit();
                break;
        }
    }

    @Override
    public void onRefreshDone() {
        // Cancels the pending timeout before finish(), so it does not fire afterwards.
        handler.removeCallbacks(timeoutRunnable);
        toastL("事故上报提交成功");
        finish();
    }


    /**
     * Result handler that each uploadPhoto call installs on the shared ImageUploader2 instance.
     */
    class UploadCallback implements ImageUploader2.UploadListener {

        private UploadCallback() {
        }

        @Override
        public void onUploadStart(int fileCount) {
        }

        @Override
        public void onUploadProgress(int uploadProgress) {

        }

        @Override
        public void onUploadResult(int result, String content) {
            // 1 counts as success. content is parsed as a JSON object of strings, and its "url"
            // value is used.
            if (result == 1) {
                Map<String, String> data;
                Gson gson = new Gson();
                try {
                    content = new String(content.getBytes(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                data = gson.fromJson(content, new ReportAccidentMapTypeToken(this).getType());
                // Scene-photo uploads only append their URL. The other branch stores the URL as
                // identifyImages, closes the loading view and sends the whole submitParams map.
                if (isAccidentImageUpload) {
                    uploadedUrls += "," + data.get("url");
                } else {
                    blameUrl = data.get("url");
                    submitParams.put("identifyImages", blameUrl);
                    LogUtils.e("", "URL_USER_CAR_TROUBLE_REPORT: https://app.example/carshare/car/troubleReport?appVersion=android5.5.1");
                    closeModalLoading();
                    presenter.submit(submitParams);
                    System.out.println("blameUrl:" + blameUrl);
                }
            } else {
                // On failure, the message depends on whether the network is connected. No retry is
                // started here.
                if (!NetworkUtils.isConnectedByState(ReportAccidentActivity.this)) {
                    ReportAccidentActivity.this.toastS(R.string.network_not);
                } else {
                    ReportAccidentActivity.this.toastS("图片上传失败！请重试");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutRunnable);
    }

    protected void uploadPhoto(String path) {// 上传图片
        // All calls use the same uploader, and each call installs a fresh UploadCallback as its
        // listener before uploading.
        ImageUploader2 uploader = ImageUploader2.getInstance();
        uploader.setUploadListener(new UploadCallback());
        Map<String, String> params = new HashMap<>();
        String app = GlobalContext.getInstance().getAppChannel();
        params.put("app", app);
        // A sample size of 2 halves each side. For example, a 4000x3000 photo decodes as
        // 2000x1500, a quarter of the pixels.
        BitmapFactory.Options options = createDecodeOptions(2);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String id = UUID.randomUUID().toString();
        // Each upload writes a new JPEG, named with a random UUID, in the image directory. The
        // picked file is never written, and parallel uploads get distinct names.
        final String filePath = ImageFiles.getImageDir() + id;
        saveBitmap(bitmap, filePath + ".jpg");
        // The compressed copy is sent as the "file" part, with the app channel as the "app"
        // parameter.
        uploader.uploadFile(filePath + ".jpg", "file", uploadUrl, params);
    }

    /**
     * Returns false when bm is null or the file cannot be opened. Otherwise it returns the result
     * of JPEG compression at quality 50.
     */
    static boolean saveBitmap(Bitmap bm, String path) {
        if (bm == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return bm.compress(Bitmap.CompressFormat.JPEG, 50, out);
    }

    private BitmapFactory.Options createDecodeOptions(int sampleSize) {
        // Asks for a garbage collection before each decode.
        System.gc();
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        bfOptions.inPurgeable = true;
        bfOptions.inSampleSize = sampleSize;
        return bfOptions;
    }

    @Override
    protected SubmitPresenter createPresenter() {
        return new SubmitPresenter();
    }

    private int requestCodeDefault = 1001;

    @OnClick({R.id.llAddResponsibilityPhoto, R.id.tvCarAccidentSituation, R.id.ivDelete, R.id.ivReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAddResponsibilityPhoto:
                // Single-image picker with the camera enabled. The selection returns to
                // onActivityResult under REQUEST_RESPONSIBILITY_PHOTO.
                ImagePicker.getInstance().setTitle("选择照片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new com.fendatix.changan.utils.ImageLoader())
                        .start(ReportAccidentActivity.this, REQUEST_RESPONSIBILITY_PHOTO);
                break;
            case R.id.tvCarAccidentSituation:
                showAccidentTypeDialog();
                break;
            case R.id.ivDelete:
                // Shows the add box again and hides the chosen image and the delete icon.
                llAddResponsibilityPhoto.setVisibility(View.VISIBLE);
                imgAddResponsibilityPhoto.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.ivReport:
                // Toggles between 1 (icon not selected) and 0 (icon selected).
                if (accidentCasualties == 1) {
                    accidentCasualties = 0;
                    ivReport.setSelected(true);
                } else {
                    accidentCasualties = 1;
                    ivReport.setSelected(false);
                }
                break;

        }
    }
}
