/*
 * Shows one accident report passed in through an Intent and, when the report has no responsibility
 * certificate image, lets the user pick one and upload it. init reads the report extra that
 * newIntent stores, and bindAccident then fills the text fields, inflates a row per contact and
 * fills the photo grid. bindAccident also chooses between showing the stored certificate and
 * offering a picker plus a save button. A picked image arrives in onActivityResult and is kept in
 * selectedImages. Save runs uploadIdentifyImage, which shrinks the image and re-saves it as a JPEG
 * before handing it to the shared uploader, and UploadCallback passes the returned url with the
 * report id to the presenter.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.CertificatePresenter;
import com.fendatix.changan.account2.FeedbackView;
import com.fendatix.changan.api.ApiUrls;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AccidentPersonContactBean;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.ImageUploader2;
import com.fendatix.changan.ui.adapter.PhotoListAdapter;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.common.netstate.NetworkUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MyAccidentDetailActivity1 extends DkBaseActivity<FeedbackView, CertificatePresenter> implements FeedbackView {
    /**
     * 上传图片路径
     */
    private static String UPLOAD_URL = ApiUrls.baseUrl;
    @Bind(R.id.view_title)
    CustomSmallHeightTitleView mTitle;
    @Bind(R.id.tvAccidentChannelAndOrderId)
    TextView tvAccidentChannelAndOrderId;
    @Bind(R.id.tvAccidentTypeTxt)
    TextView tvAccidentTypeTxt;

    @Bind(R.id.tvForMorePersonContact)
    TextView tvForMorePersonContact;
    @Bind(R.id.rgPersonContactValue)
    FlowRadioGroup rgPersonContactValue;
    @Bind(R.id.tvHasHeartPerson)
    TextView tvHasHeartPerson;
    @Bind(R.id.tvAccidentDescribe)
    TextView tvAccidentDescribe;
    @Bind(R.id.noScrollGridView)
    GridViewForScrollView noScrollGridView;
    @Bind(R.id.imgAddResponsibilityPhotoPreview)
    ImageView imgAddResponsibilityPhotoPreview;
    @Bind(R.id.tvHasAddAccidentOrNo)
    TextView tvHasAddAccidentOrNo;
    /**
     * Report shown on this screen; it is set from the Intent in init and read by every binding
     * method and by UploadCallback for its id, so none of them may run before init.
     */
    CarReportTroubleBean report;
    /**
     * Paths returned by the image picker; null until onActivityResult sees a confirmed pick, and
     * only the first entry is previewed and uploaded.
     */
    private ArrayList<String> selectedImages;

    private static final int MAX_IMAGE_COUNT = 20;
    private static final int REQUEST_CODE_PICK_IMAGE = 30;

    /**
     * 加载事故图片
     */
    private void loadAccidentImages() {
        // A report without accident images never gets a grid adapter, so the grid stays empty.
        if (TextUtils.isEmpty(report.getAccidentImages())) {
            return;
        }

        // widthPixels divided by densityDpi is the screen width in whole inches, e.g. 1080 / 480 =
        // 2; any value under 6 is raised to 6, so the grid always has at least six columns.
        int width = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (width < 6)
            width = 6;

        noScrollGridView.setNumColumns(width);

        ArrayList<String> photos = new ArrayList<String>();

        // The field holds a comma-separated list of image addresses: "a.jpg,b.jpg" gives two
        // photos, and a value with no comma gives one; split drops trailing empty pieces, so
        // "a.jpg," also gives one.
        if (report.getAccidentImages().indexOf(",") == -1) {
            photos.add(report.getAccidentImages());
        } else {
            for (String string : report.getAccidentImages().split(",")) {
                photos.add(string);
            }
        }

        PhotoListAdapter adapter = new PhotoListAdapter(this, photos);
        noScrollGridView.setAdapter(adapter);

        // The click listener receives the same list the adapter shows, so a tapped position points
        // at the photo shown there.
        noScrollGridView.setOnItemClickListener(new MyAccidentDetail1PhotoItemClickListener(this, photos));
    }

    /**
     * 显示责任认定书
     */
    private void showIdentifyImage() {
        // With a stored certificate the screen is read-only: the image loads with the add-picture
        // icon as placeholder and on error, and the hint text is hidden.
        if (!TextUtils.isEmpty(report.getIdentifyImages())) {
            Glide.with(this).load(report.getIdentifyImages()).placeholder(R.mipmap.icon_addpic).error(R.mipmap.icon_addpic).centerCrop().crossFade().into(imgAddResponsibilityPhotoPreview);
            imgAddResponsibilityPhotoPreview.setOnClickListener(new MyAccidentDetail1ImageClickListener(this));
            tvHasAddAccidentOrNo.setVisibility(View.GONE);
        } else {

            // Without a certificate, a save button is added to the title bar; it uploads only the
            // first picked image and otherwise asks the user to add a certificate.
            mTitle.setRightButton("保存", view -> {
                if (selectedImages != null && selectedImages.size() > 0)
                    uploadIdentifyImage(selectedImages.get(0));
                else {
                    toastL("请添加责任认定书");
                }
            });

            imgAddResponsibilityPhotoPreview.setOnClickListener(new MyAccidentDetail1ImagePickerListener(this));

            tvHasAddAccidentOrNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定数据
     */
    private void bindAccident() {
        //接力车 长短租 安行 试驾
        String channelId = "";

        // Channel codes 1, 2, 3 and 6 get a label with a trailing space; any other code leaves the
        // prefix empty. For example, channel 3 with order 1001 shows "长短租 1001", while channel 4
        // shows just "1001".
        switch (report.getAccidentChannel()) {
            case 1:
                channelId = "安行 ";
                break;
            case 2:
                channelId = "试驾 ";
                break;

            case 3:
                channelId = "长短租 ";
                break;
            case 6:

                channelId = "接力车 ";
                break;
            default:
                break;

        }
        tvAccidentChannelAndOrderId.setText(channelId + report.getOrderId());

        tvAccidentTypeTxt.setText(report.getAccidentTypeTxt());

        // A null or empty contact list hides the contact label; otherwise each contact gets its
        // own inflated row holding the name and mobile number.
        if (report.getList() != null && report.getList().size() > 0) {
            tvForMorePersonContact.setVisibility(View.VISIBLE);
            for (int i = 0; i < report.getList().size(); i++) {
                AccidentPersonContactBean contact = report.getList().get(i);
                // Inflating with the group as parent but attachToRoot false gives the row the
                // group's layout params; addView below then attaches it.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_accident_detail_person, rgPersonContactValue, false);
                TextView tvContactPersonName = (TextView) view.findViewById(R.id.tvContactPersonName);
                TextView tvContactPersonPhone = (TextView) view.findViewById(R.id.tvContactPersonPhone);

                tvContactPersonName.setText(contact.getName());
                tvContactPersonPhone.setText(contact.getMobile());
                rgPersonContactValue.addView(view);
            }
        } else {
            tvForMorePersonContact.setVisibility(View.GONE);
        }


        // Only a casualties value of 1 shows "无"; every other value, including 0, shows "有".
        tvHasHeartPerson.setText(report.getCasualties() == 1 ? "无" : "有");
        tvAccidentDescribe.setText(report.getAccidentDecipt());

        //加载事故图片数据
        loadAccidentImages();
        //加载责任认定书数据
        showIdentifyImage();

    }

    /**
     * Decode options for uploadIdentifyImage: an inSampleSize of 2 halves width and height, so a
     * 4000x3000 photo decodes to 2000x1500, a quarter of the pixels. System.gc only requests a
     * collection before the large allocation, and inPurgeable lets older Android versions drop the
     * pixel data under memory pressure.
     */
    private BitmapFactory.Options createDecodeOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Sets a white status bar with dark icons; fitsSystemWindows is false, and the title view
        // is given to ImmersionBar as the title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.white).titleBar(R.id.view_title).init();
        mTitle.setTitle("事故详情");
        mTitle.setLeftButton(null, R.mipmap.icon_newback, view -> finish());

        // The key must match the one newIntent writes. bindAccident reads the report straight
        // away, so the screen must be started with an Intent that carries it.
        report = getIntent().getParcelableExtra("carReportTroubleBean");

        bindAccident();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accident_detail1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only confirmed results for request code 30 are taken. A new pick replaces the earlier
        // list, and its first path is shown in the preview.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            selectedImages = result.getStringArrayListExtra("selectItems");
            Glide.with(this).load(selectedImages.get(0)).placeholder(R.mipmap.icon_addpic).error(R.mipmap.icon_addpic).into(imgAddResponsibilityPhotoPreview);
        }
    }

    /**
     * 图片上传回调
     */
    class UploadCallback implements ImageUploader2.UploadListener {

        /**
         * Private, so only this activity creates it; it is an inner class because it reads report
         * and presenter and shows toasts through the activity.
         */
        private UploadCallback() {
        }

        /**
         * Start and progress events are ignored; only the final result is acted on.
         */
        @Override
        public void onUploadStart(int requestCode) {
        }

        @Override
        public void onUploadProgress(int percent) {
        }

        @Override
        public void onUploadResult(int errorCode, String response) {

            // An errorCode of 1 is treated as success: the response is parsed as a JSON object
            // into a map, and its url entry becomes the certificate image.
            if (errorCode == 1) {
                Gson gson = new Gson();
                try {
                    // Re-encodes the response text: its bytes in the platform's default charset
                    // are decoded again as UTF-8.
                    response = new String(response.getBytes(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Map<String, Object> resultTemp = gson.fromJson(response, new MyAccidentDetail1MapTypeToken(this).getType());
                HashMap<String, Object> cerMap = new HashMap<String, Object>();
                // presenter.updateCertificate receives the user token, the report id and the
                // uploaded url together in one map.
                cerMap.put("access_token", GlobalContext.getInstance().getUserToken());

                //更新责任认定书
                cerMap.put("id", report.getId());
                cerMap.put("identifyImages", resultTemp.get("url"));
                presenter.updateCertificate(cerMap);
            } else {
                // On failure the message depends on whether the device is connected, so a missing
                // network gets its own text.
                if (!NetworkUtils.isConnectedByState(MyAccidentDetailActivity1.this)) {
                    toastS(R.string.network_not);
                } else {
                    toastS("图片上传失败！请重试");
                }
            }
        }
    }

    /**
     * Uploads the picked certificate. It decodes the file at half size and writes it as a JPEG
     * named by a random UUID in the image directory. It then sends that copy, not the original, as
     * form field "file" to the base URL, with the app channel as an extra field.
     */
    protected void uploadIdentifyImage(String filePath) {

        //初始化图片上传类
        ImageUploader2 uploader = ImageUploader2.getInstance();

        // A fresh callback is registered on the shared uploader instance before each upload.
        uploader.setUploadListener(new UploadCallback());

        HashMap<String, String> extraSend = new HashMap<String, String>();

        extraSend.put("app", GlobalContext.getInstance().getAppChannel());

        Bitmap uploadBitmap = BitmapFactory.decodeFile(filePath, createDecodeOptions(2));
        String name = UUID.randomUUID().toString();
        // A random UUID name gives each upload its own file in the image directory.
        String drawableFilePath = ImageFiles.getImageDir() + name;

        // If the JPEG cannot be written, the upload is skipped and the user is asked to retry.
        if (!saveBitmapAsJpeg(uploadBitmap, drawableFilePath + ".jpg")) {
            toastS("图片上传失败！请重试");
            return;
        }

        uploader.uploadFile(drawableFilePath + ".jpg", "file", UPLOAD_URL, extraSend);
    }

    /**
     * 以JPEG格式（质量50）压缩并保存图片
     *
     * @param bitmap                 被压缩的图片Bitmap
     * @param toSaveFileAbsolutePath 压缩后的图片保存的绝对路径。格式：/dir/dir/.../xx.jpg
     */
    static boolean saveBitmapAsJpeg(Bitmap bitmap, String toSaveFileAbsolutePath) {
        // Returns false when the file cannot be opened, otherwise the result of compress. Quality runs from 0 to 100, and 50 trades size for
        // detail.
        final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        final int quality = 50;
        FileOutputStream stream = null;
        try {

            stream = new FileOutputStream(toSaveFileAbsolutePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return bitmap.compress(format, quality, stream);
    }

    /**
     * Builds the Intent this screen expects, using the application context from GlobalContext and
     * the same extra key that init reads.
     */
    public static Intent newIntent(CarReportTroubleBean report) {
        Intent intent = new Intent(GlobalContext.getInstance(), MyAccidentDetailActivity1.class);
        intent.putExtra("carReportTroubleBean", report);
        return intent;
    }

    /**
     * Supplies the presenter that UploadCallback calls to update the certificate.
     */
    @Override
    protected CertificatePresenter createPresenter() {
        return new CertificatePresenter();
    }
}
