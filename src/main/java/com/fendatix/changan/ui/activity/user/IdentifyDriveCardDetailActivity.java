/*
 * Screen for entering or viewing a driving licence: name, number, class, validity dates, and front
 * and back photos. init always fills the form read-only from the cached member info. Unless the
 * member's vdrive value is 1 or 2, it then switches to edit mode, which either lets the user pick
 * photos or prefills everything from intent extras. Picked photos come back through
 * onActivityResult, are shown locally, shrunk, saved as a new JPEG and uploaded, and the returned
 * URL lands in driveFaceUrl or driveBackUrl. A result delivered to showMemberStatusResult closes
 * the screen with RESULT_OK.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.account.MemberPresenter2;
import com.fendatix.changan.account2.MemberStatusView;
import com.fendatix.changan.api.ApiUrls;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.OutletsBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.ImageUploader2;
import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.TimePickerForYear;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.google.gson.Gson;
import com.alrano.photopicker.intent.PhotoPreviewIntent;
import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * description 认证
 */
public class IdentifyDriveCardDetailActivity extends DkBaseActivity<MemberStatusView, MemberPresenter2> implements MemberStatusView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;


    /**
     * Licence classes for the type picker; showDriveTypePicker rebuilds this list from scratch on
     * every call.
     */
    List<OutletsBean> outlets = null;

    /**
     * Local paths of the chosen front and back photos; only the first entry of each is shown or
     * uploaded. The prefill branch of setupEditMode may replace these lists with null.
     */
    ArrayList<String> faceImagePaths = new ArrayList<>();
    ArrayList<String> backImagePaths = new ArrayList<>();
    /**
     * Server URLs of the photos, set by the upload callbacks in onActivityResult or copied from
     * the intent in the prefill branch.
     */
    String driveFaceUrl;
    String driveBackUrl;
    /**
     * Copied from member info in init and left at 0 when the info or its value is null. A value of
     * 1 or 2 keeps the screen read-only.
     */
    private int vdrive = 0;

    /**
     * Prefill values read from the intent. They are shown in the form and also copied into the
     * submit parameters.
     */
    private String realName;
    private String cardNum;
    private String driveCarType;
    private String startTime;
    private String endTime;

    @Bind(R.id.linearIdentifyParent)
    LinearLayout linearIdentifyParent;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.etUserCarId)
    EditText etUserCarId;
    @Bind(R.id.tvCanDriveType)
    TextView tvCanDriveType;
    @Bind(R.id.tvCardStartTime)
    TextView tvCardStartTime;
    @Bind(R.id.tvCardEndTime)
    TextView tvCardEndTime;
    @Bind(R.id.imgDriveFace)
    ImageView imgDriveFace;
    @Bind(R.id.imgDriveBack)
    ImageView imgDriveBack;
    @Bind(R.id.tvIdCardNext)
    TextView tvIdCardNext;

    /**
     * Carries no extras, so canUpdateImg defaults to true and edit mode offers photo picking.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), IdentifyDriveCardDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_drive_card_detail;
    }

    @Override
    protected MemberPresenter2 createPresenter() {
        return new MemberPresenter2();
    }

    /**
     * Turns the read-only form left by showMemberDriveCard into an editable one and replaces its
     * click listeners. The canUpdateImg extra, which is true when absent, selects one of two
     * branches. In the photo-picking branch the submit map stays empty. In the prefill branch the
     * images open previews and the map receives the prefilled values.
     */
    private void setupEditMode() {
        final HashMap<String, String> driveCardParams = new HashMap<>();
        tvIdCardNext.setVisibility(View.VISIBLE);

        etRealName.setFocusable(true);
        etRealName.setEnabled(true);
        etRealName.setClickable(true);

        etUserCarId.setFocusable(true);
        etUserCarId.setEnabled(true);

        tvCanDriveType.setFocusable(true);
        tvCanDriveType.setEnabled(true);

        tvCanDriveType.setOnClickListener(new IdentifyDriveCardDetailClickListener(this));
        tvCardStartTime.setOnClickListener(val -> showStartDatePicker());
        tvCardEndTime.setOnClickListener(val -> showEndDatePicker());

        if (getIntent().getBooleanExtra("canUpdateImg", true)) {
            imgDriveFace.setOnClickListener(new DriveCardPhotoClickListener(this));
            imgDriveBack.setOnClickListener(new DriveCardCameraClickListener(this));
        } else {
            linearIdentifyParent.setFocusable(true);
            linearIdentifyParent.setFocusableInTouchMode(true);
            linearIdentifyParent.setFocusableInTouchMode(true);


            // These keys must match the ones newIntentWithData writes. A missing key yields null,
            // which setText shows as empty text.
            realName = getIntent().getStringExtra("realName");
            cardNum = getIntent().getStringExtra("cardNum");
            driveCarType = getIntent().getStringExtra("driveCarTypeStr");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            // Either list may be absent or empty; the image then shows its placeholder.
            faceImagePaths = getIntent().getStringArrayListExtra("mDriveCardPathFace");
            backImagePaths = getIntent().getStringArrayListExtra("mDriveCardPathBack");
            driveFaceUrl = getIntent().getStringExtra("mDriveCardFaceUrl");
            driveBackUrl = getIntent().getStringExtra("mDriveCardBackUrl");

            etRealName.setText(realName);
            etUserCarId.setText(cardNum);
            tvCanDriveType.setText(driveCarType);
            tvCardStartTime.setText(startTime);
            tvCardEndTime.setText(endTime);
            Glide.with(this)
                    .load(faceImagePaths != null && !faceImagePaths.isEmpty() ? faceImagePaths.get(0) : null)
                    .placeholder(R.mipmap.icon_user_drivecard)
                    .error(R.mipmap.icon_user_drivecard)
                    .centerCrop()
                    .crossFade()
                    .into(imgDriveFace);


            Glide.with(this)
                    .load(backImagePaths != null && !backImagePaths.isEmpty() ? backImagePaths.get(0) : null)
                    .placeholder(R.mipmap.icon_user_drivecard_back)
                    .error(R.mipmap.icon_user_drivecard_back)
                    .centerCrop()
                    .crossFade()
                    .into(imgDriveBack);

            imgDriveFace.setOnClickListener(new DriveCardFrontPreviewClickListener(this));
            imgDriveBack.setOnClickListener(new DriveCardBackPreviewClickListener(this));

            // The map holds the prefilled extras as they are now, not whatever the user later
            // types into the fields.
            driveCardParams.put("aDriverNum", cardNum);
            driveCardParams.put("aDriverType", driveCarType);
            driveCardParams.put("aDriverName", realName);
            driveCardParams.put("aDriverStartDate", startTime);
            driveCardParams.put("aDriverEndDate", endTime);
        }

        // This same map instance is handed to the submit listener; in the photo-picking branch it
        // is still empty at this point.
        tvIdCardNext.setOnClickListener(new DriveCardSubmitListener(this, driveCardParams));
    }

    /**
     * Read-only view of the cached member's licence data, with the submit button hidden and the
     * text fields disabled. Each image first gets a listener from a helper class. When the member
     * has a non-empty image URL, that image is loaded with Picasso and its listener is replaced by
     * a preview of just that URL.
     */
    private void showMemberDriveCard() {

        MemberInfoBean bean = GlobalContext.getInstance().getMemberInfo();
        tvIdCardNext.setVisibility(View.GONE);

        etRealName.setText(bean.getDriverName());
        etUserCarId.setText(bean.getDriverNum());
        tvCanDriveType.setText(bean.getDriverType());
        tvCardStartTime.setText(bean.getDriverStartDate());
        tvCardEndTime.setText(bean.getDriverEndDate());


        etRealName.setFocusable(false);
        etRealName.setEnabled(false);

        etUserCarId.setFocusable(false);
        etUserCarId.setEnabled(false);

        tvCanDriveType.setFocusable(false);
        tvCanDriveType.setEnabled(false);


        imgDriveFace.setOnClickListener(new DriveCardFrontCameraClickListener(this));
        imgDriveBack.setOnClickListener(new DriveCardBackCameraClickListener(this));

        if (!TextUtils.isEmpty(bean.getDriverImage())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(bean.getDriverImage())
                    .fit().centerCrop()
                    .placeholder(R.mipmap.icon_user_drivecard)
                    .error(R.mipmap.icon_user_drivecard)
                    .tag(GlobalContext.getInstance())
                    .into(imgDriveFace);

            // Builds a one-item list so the preview shows only this image, starting at index 0 and
            // with no delete button.
            imgDriveFace.setOnClickListener(val -> {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
                intent.setCurrentItem(0);
                intent.hasDeleteButton(false);
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add(bean.getDriverImage());
                intent.setPhotoPaths(photoPaths);
                this.startActivity(intent);
            });
        }

        if (!TextUtils.isEmpty(bean.getDriverImageVice())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(bean.getDriverImageVice())
                    .fit().centerCrop()
                    .placeholder(R.mipmap.icon_user_drivecard_back)
                    .error(R.mipmap.icon_user_drivecard_back)
                    .tag(GlobalContext.getInstance())
                    .into(imgDriveBack);

            imgDriveBack.setOnClickListener(val -> {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
                intent.setCurrentItem(0);
                intent.hasDeleteButton(false);
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add(bean.getDriverImageVice());
                intent.setPhotoPaths(photoPaths);
                this.startActivity(intent);
            });
        }
    }

    /**
     * Pending pair for the wheel's current choice, kept apart from the confirmed pair below; both
     * pairs start at id 1, class C1.
     */
    String pendingDriveTypeId = "1";
    String pendingDriveType = "C1";
    private String selectedDriveType = "C1";
    private String selectedDriveTypeId = "1";

    /**
     * Builds the seven classes with ids 1 to 7 and shows them on a wheel in a bottom dialog.
     * Confirm copies the pending pair into the selected pair and shows the class name. Cancel only
     * dismisses, leaving the selected pair and the field text as they were.
     */
    final void showDriveTypePicker() {
        OutletsBean classC1 = new OutletsBean(1, "C1");
        OutletsBean classC2 = new OutletsBean(2, "C2");
        OutletsBean classB1 = new OutletsBean(3, "B1");
        OutletsBean classB2 = new OutletsBean(4, "B2");
        OutletsBean classA1 = new OutletsBean(5, "A1");
        OutletsBean classA2 = new OutletsBean(6, "A2");
        OutletsBean classA3 = new OutletsBean(7, "A3");

        outlets = new ArrayList<>();
        outlets.add(classC1);
        outlets.add(classC2);
        outlets.add(classB1);
        outlets.add(classB2);
        outlets.add(classA1);
        outlets.add(classA2);
        outlets.add(classA3);


        final Dialog dialog = new Dialog(this.getRxContext(), R.style
                .DialogStyleBottom);
        LayoutInflater inflater = LayoutInflater.from(GlobalContext.getInstance());
        View view = inflater.inflate(R.layout.dialog_outlets_layout, null);
        TextView txtDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        txtDialogTitle.setText("驾照类型");
        final BaseWheelView wheelView = (BaseWheelView) view.findViewById(R.id.timePicker);
        wheelView.setItems(outlets);
        // The wheel is positioned by the confirmed id as text, such as "1" for C1.
        wheelView.setSeletion(String.valueOf(this.selectedDriveTypeId));
        wheelView.setOnWheelViewListener(new IdentifyDriveCardWheelSelectListener(this));
        Button btnDialogpickerSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnDialogCancelPicker = (Button) view.findViewById(R.id.btnDialogCancel);

        // After this runs, the field text and the selected pair agree, so the next open starts the
        // wheel at the class just shown.
        btnDialogpickerSure.setOnClickListener(v -> {
            selectedDriveType = pendingDriveType;
            selectedDriveTypeId = pendingDriveTypeId;

            tvCanDriveType.setText(selectedDriveType);

            dialog.dismiss();
        });
        btnDialogCancelPicker.setOnClickListener(v -> dialog.dismiss());


        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 显示日期选择框
     */
    private void showEndDatePicker() {
        // Opens the end-date picker with the wheels set to today's date, titled in both the dialog
        // and its custom title view.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout
                .dialog_year_mouth_date_time_layout, true).build();
        View view = dialog.getCustomView();
        dialog.setTitle("截止日期");
        TimePickerForYear year = (TimePickerForYear) view.findViewById(R.id.timePicker);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        tvDialogTitle.setText("截止日期");
        year.setDate(Calendar.getInstance());

        Button btnOrderEndTimeSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnOrderEndTimeCann = (Button) view.findViewById(R.id.btnDialogCancel);


        // On a year or month change, the three wheel values are joined with hyphens and parsed by
        // DateTimeUtils.getDateTime. The resulting calendar then goes to updateDayWheel on the UI
        // thread.
        year.setonYearChangeListener(() -> getViewContext().runOnUiThread(() -> {
            Date date = DateTimeUtils.getDateTime(year.getmYear().value + "-" + year.getmMonth().value + "-" + year.getmDay().value);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            year.updateDayWheel(ca);
        }));
        year.setonMonthChangeListener(() -> getViewContext().runOnUiThread(() -> {
            Date date = DateTimeUtils.getDateTime(year.getmYear().value + "-" + year.getmMonth().value + "-" + year.getmDay().value);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            year.updateDayWheel(ca);
        }));

        // Confirm parses the wheel values the same way and formats them with yyyyMMdd, so the text
        // is eight digits with month and day zero-padded. For example, month 3 and day 5 end the
        // text in 0305.
        btnOrderEndTimeSure.setOnClickListener(v -> {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            Date date = DateTimeUtils.getDateTime(year.getmYear().value + "-" + year.getmMonth().value + "-" + year.getmDay().value);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            tvCardEndTime.setText(DateTimeUtils.formatDate(ca.getTime(), "yyyyMMdd"));
            dialog.dismiss();
        });

        btnOrderEndTimeCann.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 时间选择框
     */
    private void showStartDatePicker() {
        // Opens the start-date picker, which works like the end-date picker but writes to
        // tvCardStartTime.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout
                .dialog_year_mouth_date_time_layout, true).build();
        View view = dialog.getCustomView();
        dialog.setTitle("生效日期");

        TimePickerForYear year = (TimePickerForYear) view.findViewById(R.id.timePicker);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        tvDialogTitle.setText("生效日期");
        // Starts the wheels 19 years before the current year, keeping today's month and day. This
        // calendar is shared by both change listeners and overwritten on each change, while
        // confirm builds its own.
        final Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, ca.get(Calendar.YEAR) - 19);
        year.setDate(ca);

        Button btnOrderEndTimeSure = (Button) view
                .findViewById(R.id.btnDialogSure);
        Button btnOrderEndTimeCann = (Button) view
                .findViewById(R.id.btnDialogCancel);

        year.setonYearChangeListener(() -> getViewContext().runOnUiThread(() -> {
            Date date = DateTimeUtils.getDateTime(
                    year.getmYear().value + "-" + year.getmMonth().value
                            + "-" + year.getmDay().value);
            ca.setTime(date);
            year.updateDayWheel(ca);
        }));
        year.setonMonthChangeListener(() -> getViewContext().runOnUiThread(() -> {
            Date date = DateTimeUtils.getDateTime(
                    year.getmYear().value + "-" + year.getmMonth().value
                            + "-" + year.getmDay().value);
            ca.setTime(date);
            year.updateDayWheel(ca);
        }));

        // Writes the picked date in the same eight-digit yyyyMMdd form as the end date.
        btnOrderEndTimeSure.setOnClickListener(v -> {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            Date date = DateTimeUtils.getDateTime(
                    year.getmYear().value + "-" + year.getmMonth().value
                            + "-" + year.getmDay().value);
            Calendar pickedDate = Calendar.getInstance();
            pickedDate.setTime(date);
            tvCardStartTime.setText(DateTimeUtils.formatDate(pickedDate.getTime(), "yyyyMMdd"));
            dialog.dismiss();
        });

        btnOrderEndTimeCann.setOnClickListener(val -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Order matters here. showMemberDriveCard runs first, so setupEditMode can override its
     * listeners and enabled flags, and returning early on vdrive 1 or 2 leaves the read-only form.
     * Text taken from member info stays unless the prefill branch overwrites it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("驾驶认证");
        mTitle.setLeftButton(R.mipmap.icon_newback, view -> finish());

        if (GlobalContext.getInstance().getMemberInfo() != null) {
            vdrive = GlobalContext.getInstance().getMemberInfo().getVdrive() == null ?
                    0 : GlobalContext.getInstance().getMemberInfo().getVdrive();
        }

        showMemberDriveCard();

        if (vdrive == 1 || vdrive == 2) {
            return;
        }

        setupEditMode();
    }

    // ********************************************* 选择照片 拍照
    private static final int REQUEST_CODE_FACE = 0x14, REQUEST_CODE_BACK = 0x1e;

    /**
     * Ignores any result other than RESULT_OK and any code other than the two constants. For
     * either photo, the first path of the "select_result" list is shown at once and then uploaded
     * while a modal loading view covers the screen. The success callback stores the URL and closes
     * that view, and the failure path in UploadCallback closes it as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_FACE:
                showModalLoading();
                faceImagePaths = data.getStringArrayListExtra("select_result");
                Glide.with(this)
                        .load(faceImagePaths.get(0))
                        .placeholder(R.mipmap.icon_user_drivecard)
                        .error(R.mipmap.icon_user_drivecard)
                        .centerCrop()
                        .crossFade()
                        .into(imgDriveFace);
                uploadImage(faceImagePaths.get(0), val -> {
                    driveFaceUrl = val;
                    this.closeModalLoading();
                });
                break;
            case REQUEST_CODE_BACK:
                showModalLoading();

                backImagePaths = data.getStringArrayListExtra("select_result");
                Glide.with(this)
                        .load(backImagePaths.get(0))
                        .placeholder(R.mipmap.icon_user_drivecard_back)
                        .error(R.mipmap.icon_user_drivecard_back)
                        .centerCrop()
                        .crossFade()
                        .into(imgDriveBack);
                uploadImage(backImagePaths.get(0), value -> {
                    driveBackUrl = value;
                    this.closeModalLoading();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showMemberStatus(MemberInfoBean driveCard) {

    }

    /**
     * Any result delivered here is treated as success: a toast, then RESULT_OK for the caller,
     * then finish.
     */
    @Override
    public void showMemberStatusResult(BaseResult result) {
        toastS("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * These extra keys must match the ones read in setupEditMode. canModify false selects the
     * prefilled mode, where an absent or empty path list shows the placeholder image.
     */
    public static Intent newIntentWithData(boolean canModify, String realName,
                                           String cardNum, String driveCarStr, String startTime,
                                           String endTime, ArrayList<String> faceImagePaths,
                                           ArrayList<String> backImagePaths,
                                           String driveFaceUrl,
                                           String driveBackUrl) {
        Intent intent = new Intent(GlobalContext.getInstance(),
                IdentifyDriveCardDetailActivity.class);
        intent.putExtra("canUpdateImg", canModify);
        intent.putExtra("realName", realName);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("driveCarTypeStr", driveCarStr);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("mDriveCardPathFace", faceImagePaths);
        intent.putExtra("mDriveCardPathBack", backImagePaths);
        intent.putExtra("mDriveCardFaceUrl", driveFaceUrl);
        intent.putExtra("mDriveCardBackUrl", driveBackUrl);
        return intent;
    }

    /**
     * Sets only canUpdateImg. With false, setupEditMode takes the prefill branch with every other
     * extra absent, so the texts are empty, the images show placeholders and the submit map holds
     * nulls.
     */
    public static Intent newIntentForUpdate(boolean canModify) {
        Intent intent = new Intent(GlobalContext.getInstance(), IdentifyDriveCardDetailActivity.class);
        intent.putExtra("canUpdateImg", canModify);
        return intent;
    }

    /**
     * inSampleSize 2 decodes at half width and half height, a quarter of the pixels; for example,
     * a 4000x3000 photo becomes 2000x1500. System.gc only requests a collection before the decode.
     */
    private BitmapFactory.Options createSampleOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    /**
     * Uploads are sent to the API base URL itself.
     */
    private static String UPLOAD_URL = ApiUrls.baseUrl;

    /**
     * Decodes the photo at half size and writes it as a JPEG under the image directory, named by a
     * random UUID. It then uploads that copy, not the original, as field "file", with the app
     * channel as a request parameter. The given callback is reached only through UploadCallback on
     * a result with code 1.
     */
    protected void uploadImage(String path, UrlCallback callback) {
        ImageUploader2 uploader = ImageUploader2.getInstance();
        uploader.setUploadListener(new UploadCallback(callback));

        HashMap requestParams = new HashMap();
        requestParams.put("app", GlobalContext.getInstance().getAppChannel());

        Bitmap bitmap = BitmapFactory.decodeFile(path, createSampleOptions(2));
        String fileName = UUID.randomUUID().toString();
        String fileDir = ImageFiles.getImageDir() + fileName;
        saveBitmap(bitmap, fileDir + ".jpg");

        uploader.uploadFile(fileDir + ".jpg", "file", UPLOAD_URL, requestParams);
    }

    /**
     * Writes JPEG at quality 95 and returns the result of compress. It returns false, after
     * printing the stack trace, when the file cannot be opened.
     */
    static boolean saveBitmap(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 95;
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return bitmap.compress(format, quality, stream);
    }

    /**
     * Receives the uploaded image's URL; UploadCallback calls it only on code 1.
     */
    public interface UrlCallback {
        void onUrlReceived(String url);
    }

    /**
     * Passes uploader events on to a UrlCallback; the progress and start events do nothing.
     */
    class UploadCallback implements ImageUploader2.UploadListener {
        private UrlCallback callback;

        UploadCallback(UrlCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onUploadProgress(int code) {

        }

        /**
         * Code 1 is the only success path. The body is parsed by Gson into a string map, and its
         * "url" entry, null if absent, goes to the callback, which is then responsible for closing
         * the loading view. Any other code closes the view here and shows a retry message when the
         * device is connected, or the no-network message otherwise.
         */
        @Override
        public void onUploadResult(int responseCode, String content) {
            if (responseCode == 1) {
                Map<String, String> result;
                Gson gson = new Gson();
                try {
                    content = new String(content.getBytes(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                result = gson.fromJson(content, new DriveCardMapTypeToken(this).getType());
                if (null != callback) {
                    callback.onUrlReceived(result.get("url"));
                }
            } else {
                closeModalLoading();
                if (NetworkUtils.isConnectedByState(IdentifyDriveCardDetailActivity.this)) {
                    toastS("图片上传失败！请重试");
                } else {
                    toastS(R.string.network_not);
                }

            }
        }

        @Override
        public void onUploadStart(int code) {

        }
    }
}
