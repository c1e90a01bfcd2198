/*
 * Shows one reported accident, passed in as a Parcelable extra, and lets the user pick and upload
 * a photo of the responsibility certificate when it is still missing. init reads the bean, and
 * fillAccidentInfo writes its fields into the bound views and then renders the scene photos and
 * the certificate area. A picked image path comes back through onActivityResult. uploadPhoto
 * shrinks the image, saves it as a JPEG and hands it to ImageUploader2, whose UploadCallback sends
 * the returned URL to CertificatePresenter.updateCertificate.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.api.ApiUrls;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.AccidentPersonContactBean;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.account.CertificatePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.ImageUploader2;
import com.fendatix.changan.ui.adapter.PhotoListAdapter;
import com.fendatix.changan.account2.FeedbackView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.common.netstate.NetworkUtils;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 上报事故详情
 */
public class MyAccidentDetailActivity extends DkBaseActivity<FeedbackView, CertificatePresenter> implements FeedbackView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;// 中心标题栏
    @Bind(R.id.tvAccidentChannelAndOrderId)
    TextView tvAccidentChannelAndOrderId;//渠道+订单编号
    @Bind(R.id.tvAccidentTypeTxt)
    TextView tvAccidentTypeTxt;//事故类型文字描述
    @Bind(R.id.tvForMorePersonContact)
    TextView tvForMorePersonContact;
    @Bind(R.id.rgPersonContactValue)
    FlowRadioGroup rgPersonContactValue;//当事人联系方式
    @Bind(R.id.tvHasHeartPerson)
    TextView tvHasHeartPerson;
    @Bind(R.id.tvAccidentDescribe)
    TextView tvAccidentDescribe;
    @Bind(R.id.noScrollGridView)
    GridViewForScrollView noScrollGridView;//图片展示
    @Bind(R.id.imgAddResponsibilityPhotoPreview)
    ImageView imgAddResponsibilityPhotoPreview;//车辆责任认定书
    @Bind(R.id.tvHasAddAccidentOrNo)
    TextView tvHasAddAccidentOrNo;
    private static final int PREVIEW_REQUEST_CODE = 20;
    private static final int SELECT_PHOTO_REQUEST_CODE = 30;
    /**
     * Paths returned by the picker. Only the first one is previewed here.
     */
    ArrayList<String> selectedImagePaths;
    /**
     * The accident being shown, read from the intent in init. Everything that fills the screen
     * reads it, so it must be set first.
     */
    CarReportTroubleBean carReportTrouble;


    private void showAccidentImages() {
        //判断是否图片是否为空
        if (TextUtils.isEmpty(carReportTrouble.getAccidentImages())) return;
        // 根据屏幕信息来设置列数
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Integer division of pixels by dpi gives the width in inches, and the result is then
        // raised to at least 6 columns. For example, 1080 px at 480 dpi gives 2, which is raised
        // to 6.
        int cols = screenWidth / densityDpi;
        cols = cols < 6 ? 6 : cols;
        noScrollGridView.setNumColumns(cols);
        // 解析数据
        ArrayList<String> imgs = new ArrayList<>();
        // A value without a comma is one URL. Otherwise split yields one item per URL, so
        // "a.jpg,b.jpg" gives two, and trailing empty strings are dropped.
        if (carReportTrouble.getAccidentImages().indexOf(",") == -1) {
            imgs.add(carReportTrouble.getAccidentImages());
        } else {
            String[] arr = carReportTrouble.getAccidentImages().split(",");
            for (String img : arr) {
                imgs.add(img);
            }
        }
        // 初始化显示图片
        PhotoListAdapter gridAdapter = new PhotoListAdapter(this, imgs);
        noScrollGridView.setAdapter(gridAdapter);
        // 条目点击事件
        noScrollGridView.setOnItemClickListener(new MyAccidentDetailPhotoItemClickListener(this, imgs));
    }

    private void showIdentifyImage() {
        // With a certificate URL, Glide loads it into the preview and the hint is hidden. Without
        // one, the title gets a save button and tapping the preview goes to the picker listener,
        // so the upload path exists only in this branch.
        if (!TextUtils.isEmpty(carReportTrouble.getIdentifyImages())) {//当事故责任认定书已上传的时候
            Glide.with(this).load(carReportTrouble.getIdentifyImages())
                    .placeholder(R.mipmap.icon_addpic)
                    .error(R.mipmap.icon_addpic)
                    .centerCrop()
                    .crossFade()
                    .into(imgAddResponsibilityPhotoPreview);
            imgAddResponsibilityPhotoPreview.setOnClickListener(new MyAccidentDetailImageClickListener(this));
            tvHasAddAccidentOrNo.setVisibility(View.GONE);//隐藏提示文字
        } else {//未上传事故责任认定书的时候
            mTitle.setRightButton("保存", new ResponsibilityCertClickListener(this));
            imgAddResponsibilityPhotoPreview.setOnClickListener(new MyAccidentDetailImagePickerListener(this));
            tvHasAddAccidentOrNo.setVisibility(View.VISIBLE);//显示提示文字
        }
    }
    private void fillAccidentInfo(){
        //进行事故渠道名称的拼接和订单号的赋值
        int  accidentChannel = carReportTrouble.getAccidentChannel();
        String strAccidentChannelName = "";
        // Only channels 1, 2, 3 and 6 get a name, each ending in a space before the order id.
        // Channel 2 with order 88 shows "试驾 88", and any other channel shows only the id.
        switch (accidentChannel){
            case 1:
                strAccidentChannelName = "安行 ";
                break;
            case 2:
                strAccidentChannelName = "试驾 ";
                break;
            case 3:
                strAccidentChannelName = "长短租 ";
                break;
            case 6:
                strAccidentChannelName = "接力车 ";
                break;
        }
        tvAccidentChannelAndOrderId.setText(strAccidentChannelName + carReportTrouble.getOrderId());

        //事故类型赋值
        tvAccidentTypeTxt.setText(carReportTrouble.getAccidentTypeTxt());

        //根据返回的联系方式（电话、姓名）刷新页面是否显示查看更多联系人
        if (carReportTrouble.getList() != null && carReportTrouble.getList().size() > 0) {//当有联系方式的时候
            tvForMorePersonContact.setVisibility(View.VISIBLE);//可以查看更多
            // One row per contact is inflated into the group. Row 0 hides its top separator, so
            // only rows from the second onward show a divider line.
            for (int i = 0; i < carReportTrouble.getList().size(); i++) {
                AccidentPersonContactBean contactBean = carReportTrouble.getList().get(i);
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_accident_person_result, rgPersonContactValue, false);
                View viewFromSecondLine = contentView.findViewById(R.id.viewFromSecondLine);
                EditText etContactPersonName = (EditText) contentView.findViewById(R.id.etContactPersonName);
                EditText etContactPersonPhone = (EditText) contentView.findViewById(R.id.etContactPersonPhone);
                if (i == 0) viewFromSecondLine.setVisibility(View.GONE);
                etContactPersonName.setText(contactBean.getName());
                etContactPersonPhone.setText(contactBean.getMobile());
                // The fields are made unfocusable and disabled, so the contact data is displayed
                // but cannot be edited.
                etContactPersonName.setFocusable(false);
                etContactPersonName.setEnabled(false);
                etContactPersonPhone.setFocusable(false);
                etContactPersonPhone.setEnabled(false);
                rgPersonContactValue.addView(contentView);
            }
        } else {//当没有联系方式的时候
            tvForMorePersonContact.setVisibility(View.GONE);
        }

        //是否有人伤亡赋值
        tvHasHeartPerson.setText(carReportTrouble.getCasualties() == 1 ? "无" : "有");
        //事故描述描述
        tvAccidentDescribe.setText(carReportTrouble.getAccidentDecipt());
        //事故现场图片赋值
        showAccidentImages();
        //责任认定书
        showIdentifyImage();
    }

    private BitmapFactory.Options createDecodeOptions(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("事故上报");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new MyAccidentDetailBackListener(this));
        // The key must match the one newIntent writes. fillAccidentInfo dereferences the bean, so
        // the activity needs that extra.
        carReportTrouble = getIntent().getParcelableExtra("carReportTroubleBean");
        fillAccidentInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker request is handled, and the first selected path
        // is loaded into the certificate preview.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PHOTO_REQUEST_CODE) {
            selectedImagePaths = data.getStringArrayListExtra("selectItems");
            Glide.with(this).load(selectedImagePaths.get(0))
                    .placeholder(R.mipmap.icon_addpic)
                    .error(R.mipmap.icon_addpic)
                    .centerCrop()
                    .crossFade()
                    .into(imgAddResponsibilityPhotoPreview);
        }

    }

    /**
     * Receives ImageUploader2 results for uploadPhoto. As an inner class it reads carReportTrouble
     * and presenter from the enclosing activity.
     */
    class UploadCallback implements ImageUploader2.UploadListener {

        private UploadCallback() {
        }

        @Override
        public void onUploadStart(int id) {

        }

        @Override
        public void onUploadResult(int id, String data) {
            // id 1 means success, with data holding JSON that has a url entry. That URL is sent as
            // identifyImages together with the accident id and the user's token.
            if (id == 1) {   //上传成功
                Gson gson = new Gson();
                try {
                    data = new String(data.getBytes(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Gson uses this token's type to build the map read below.
                Type type = new MyAccidentDetailMapTypeToken(this).getType();
                Map<String, String> map = gson.fromJson(data, type);
                HashMap params = new HashMap();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("id", carReportTrouble.getId());
                params.put("identifyImages", map.get("url"));
                presenter.updateCertificate(params);
            } else {  //上传失败
                /** 如果网络不好，提示没有网络连接*/
                if (!NetworkUtils.isConnectedByState(MyAccidentDetailActivity.this)) {
                    // A failure with no connection gets the network message; any other failure
                    // gets a generic retry message.
                    toastS(R.string.network_not);
                } else {
                    toastS("图片上传失败！请重试");
                }
            }
        }

        @Override
        public void onUploadProgress(int progress) {

        }
    }


    /**
     * Uploads go to the API base URL itself.
     */
    private static String uploadUrl = ApiUrls.baseUrl;

    protected void uploadPhoto(String filepath) {
        // The listener is set before uploadFile, so the result of this upload reaches
        // UploadCallback.
        ImageUploader2 uploader = ImageUploader2.getInstance();
        uploader.setUploadListener(new UploadCallback());
        Map<String, String> params = new HashMap<String, String>();
        params.put("app", GlobalContext.getInstance().getAppChannel());
        // 1、解析图片信息
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, createDecodeOptions(2));
        // A random UUID name gives each upload its own file under the image directory.
        String filename = UUID.randomUUID().toString();
        String random_file_name = ImageFiles.getImageDir() + filename;
        String fileName = random_file_name + ".jpg";
        saveBitmap(bitmap, fileName);
        // The saved copy, not the original, is uploaded as the form field file, with the app
        // channel as an extra parameter. The result arrives in UploadCallback.
        uploader.uploadFile(random_file_name + ".jpg", "file", uploadUrl, params);
    }


    /**
     * The extra key must match the one init reads, and the bean travels as a Parcelable.
     */
    public static Intent newIntent(CarReportTroubleBean carReportTroubleBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), MyAccidentDetailActivity.class);
        intent.putExtra("carReportTroubleBean", carReportTroubleBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accident_detail;
    }

    @Override
    protected CertificatePresenter createPresenter() {
        // Provides updateCertificate, which is called after a successful upload.
        return new CertificatePresenter();
    }

    /**
     * Writes the bitmap as a JPEG at quality 50. It returns false if the file cannot be opened,
     * and otherwise returns the result of compress.
     */
    static boolean saveBitmap(Bitmap bitmap, String strFileName) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(strFileName);//如果没有就新建一个
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fos) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);//第二个参数为图片质量，0-100.数值越小，质量越低
        } else {
            return false;
        }
    }


}
