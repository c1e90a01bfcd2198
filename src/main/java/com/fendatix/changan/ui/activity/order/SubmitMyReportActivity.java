/*
 * Collects a vehicle problem report: a problem type chosen from radio buttons built from the
 * passed ReportPartBean, plus photos. The photo list is kept ending with a placeholder entry that
 * stands for the grid's add cell, and picker or preview results replace the list while keeping
 * that entry last. Submitting shrinks and re-encodes each photo, uploads it, and appends each
 * returned URL to a comma-joined string, with a 10-second delayed task posted on the handler. A
 * successful BaseResult from the presenter cancels that task, opens the report list and finishes.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.ApiUrls;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CscpProblemTypeBean;
import com.fendatix.changan.bean.ReportPartBean;
import com.fendatix.changan.payment.ReportSubmitPresenter;
import com.fendatix.changan.payment2.BaseResultView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.ImageUploader2;
import com.fendatix.changan.ui.adapter.PhotoListAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.ViewUtils;
import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public class SubmitMyReportActivity extends DkBaseActivity<BaseResultView, ReportSubmitPresenter> implements BaseResultView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.rgCarBadType)
    FlowRadioGroup rgCarBadType;
    @Bind(R.id.noScrollGridView)
    GridViewForScrollView noScrollGridView;

    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    static final int REQUEST_SELECT_PHOTO = 10;
    static final int REQUEST_PREVIEW_PHOTO = 20;
    private static String uploadUrl = ApiUrls.baseUrl;
    private PhotoListAdapter imageAdapter;

    private ArrayList<CscpProblemTypeBean> problemTypes;
    ReportPartBean reportPart;
    long carId;
    long orderId;
    /**
     * Holds the view id of the checked radio button, which initProblemTypes makes equal to the
     * problem type's spId.
     */
    int selectedTypeId = 0;
    /**
     * Paths shown in the grid; the last entry is normally the add-cell placeholder, so a size of 1
     * means no photos were chosen.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    private String TAG = SubmitMyReportActivity.class.getSimpleName();
    int bizType = 1;
    int uploadTotal = 0;
    /**
     * Reset on each submit and grown by the upload listener; entries start with a comma, so two
     * uploads give ,url1,url2.
     */
    String uploadedUrls = "";
    long objectId;
    boolean submitting = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_my_report;
    }


    private void initProblemTypes() {
        problemTypes = (ArrayList) reportPart.getCscpProblemType();
        // The listener is set before the first button is toggled, so the default selection also
        // passes through it.
        rgCarBadType.setOnCheckedChangeListener(typeCheckedListener);
        if (problemTypes != null && problemTypes.size() > 0) {
            for (int i = 0; i < problemTypes.size(); i++) {
                CscpProblemTypeBean carBadType = problemTypes.get(i);
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.rb_car_report, rgCarBadType, false);
                radioButton.setText(carBadType.getSpName());
                // Using spId as the view id lets the checked-change listener store the type id
                // directly.
                radioButton.setId(carBadType.getSpId());
                rgCarBadType.addView(radioButton);
            }
            // Defaults to the first type; when the bean has no types this is skipped and the id
            // stays 0.
            selectedTypeId = problemTypes.get(0).getSpId();
            ((RadioButton) rgCarBadType.getChildAt(0)).toggle(); // 默认
        }
    }

    private void initImageGrid() {
        //动态配置列数，最少6列
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // Columns are screen width divided by density in dpi, roughly the width in inches, raised
        // to at least 6: a 1080-pixel screen at 480 dpi gives 2, so 6 columns are used.
        int count = screenWidth / dpi;
        if (count < 6) {
            count = 6;
        }
        noScrollGridView.setNumColumns(count);
        noScrollGridView.setOnItemClickListener(new SubmitReportItemClickListener(this));
        // Seeds the list with the add-cell placeholder before any photo is chosen.
        imagePaths.add("000000");
        imageAdapter = new PhotoListAdapter(this, imagePaths);
        noScrollGridView.setAdapter(imageAdapter);
    }

    public RadioGroup.OnCheckedChangeListener typeCheckedListener = (radioGroup, id) -> selectedTypeId = id;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        reportPart = getIntent().getParcelableExtra("reportPartBean");
        carId = getIntent().getLongExtra("carId", 0);
        // The default here is the field's current value, which is 0 at this point.
        orderId = getIntent().getLongExtra("orderId", orderId);
        bizType = getIntent().getIntExtra("bizType", 0);
        objectId = getIntent().getLongExtra("objectId", 0);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new SubmitReportFinishListener(this));
        // reportPart must be present in the intent; its name titles the screen and its types fill
        // the radio group.
        mTitle.setTitle(reportPart.getCscpName());
        initProblemTypes();
        initImageGrid();
    }

    /**
     * 跳转到选择照片或者预览照片时回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches replace the whole grid list with the list the other screen returned.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PHOTO) {
                ArrayList<String> list = data.getStringArrayListExtra("selectItems");
                Log.d(TAG, "list: list = [" + list.size());
                setImagePaths(list);
            } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
                ArrayList<String> listExtra = data.getStringArrayListExtra("preview_result");
                Log.d(TAG, "ListExtra: ListExtra = [" + listExtra.size());
                setImagePaths(listExtra);
            }
        }

    }

    /**
     * 接受回调照片
     */
    private void setImagePaths(ArrayList<String> list) {
        //判断当前集合是否为空
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        //当前集合中包含了添加按钮 000000 则剔除
        if (list.contains("000000")) {
            // remove drops only the first placeholder; re-adding it keeps the add cell as the last
            // grid item.
            list.remove("000000");
        }
        list.add("000000");//在添加进去
        imagePaths.addAll(list);
        imageAdapter = new PhotoListAdapter(this, imagePaths);
        noScrollGridView.setAdapter(imageAdapter);
        try {
            Log.e("--", new JSONArray(imagePaths).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so it cannot run after the screen is gone.
        handler.removeCallbacks(timeoutTask);
    }

    Runnable timeoutTask = new SubmitReportPollingRunnable(this);

    /**
     * Decodes at half width and half height (a quarter of the pixels) and writes a JPEG at quality
     * 50 under a random UUID name in the image folder. It then uploads that copy as form field
     * file, with the app channel as a parameter. Each call installs a new listener on the shared
     * uploader.
     */
    protected void uploadImage(String path) {
        ImageUploader2 uploader = ImageUploader2.getInstance();
        uploader.setUploadListener(new ImageUploadListener());
        Map<String, String> params = new HashMap<>();
        params.put("app", GlobalContext.getInstance().getAppChannel());
        Bitmap bitmap = BitmapFactory.decodeFile(path, createSampleOptions(2));
        String uuid = UUID.randomUUID().toString();
        String imagePath = ImageFiles.getImageDir() + uuid;
        saveBitmap(bitmap, imagePath + ".jpg");
        uploader.uploadFile(imagePath + ".jpg", "file", uploadUrl, params);
    }

    /**
     * 创建图片质量参数ImageOptions
     *
     * @param sampleSize 降低采样率，1不降低。
     */
    private BitmapFactory.Options createSampleOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 允许系统在内存不足时回收像素数据
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    /**
     * 提交事件
     */
    @OnClick(R.id.btnSubmit)
    protected void submitCarBad() {
        // Rapid repeat taps are rejected before any state is reset.
        if (ViewUtils.isFastClick()) {
            toastS("请不要连续点击提交");
            return;
        }
        submitting = true;
        uploadedUrls = "";
        // A list holding only the placeholder means no photo was chosen.
        if (imagePaths.size() == 1) {
            toastS("请上传照片");
            return;
        }
        // When the placeholder is last it is left out of the uploads; otherwise every entry is
        // uploaded. With three photos plus the placeholder, uploadTotal is 3.
        if (imagePaths.get(imagePaths.size() - 1).equals("000000")) {
            showModalLoading();
            uploadTotal = imagePaths.size() - 1;
            // The timeout is posted before the uploads start and fires 10 seconds later.
            startUploadTimeout();
            for (int i = 0; i < imagePaths.size() - 1; i++) {
                uploadImage(imagePaths.get(i));
            }
        } else {
            showModalLoading();
            uploadTotal = imagePaths.size();
            startUploadTimeout();
            for (int i = 0; i < imagePaths.size(); i++) {
                uploadImage(imagePaths.get(i));
            }
        }
    }

    private void startUploadTimeout() {
        handler.postDelayed(timeoutTask, 10000);
    }

    @Override
    protected ReportSubmitPresenter createPresenter() {
        return new ReportSubmitPresenter();
    }

    @Override
    public void showBaseResult(BaseResult baseResult) {
        if (baseResult.getSuccess()) {
            toastS("提交成功");
            handler.removeCallbacks(timeoutTask);
            startActivity(CarReportAndMyReportActivity1.newIntent());
            // Posts the string event MyNewReportActivity through EventBusHelper before finishing.
            EventBusHelper.post("MyNewReportActivity");
            finish();
        } else {
            toastS("提交失败，请重试！");
        }
    }

    class ImageUploadListener implements ImageUploader2.UploadListener {
        private ImageUploadListener() {
        }

        @Override
        public void onUploadResult(int result, String response) {
            // Result 1 is treated as success: the response is parsed as JSON into a string map,
            // and its url value is appended with a leading comma.
            if (result == 1) {
                Gson gson = new Gson();
                try {
                    response = new String(response.getBytes(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Map<String, String> resultBean = gson.fromJson(response, new SubmitReportMapTypeToken(this).getType());
                uploadedUrls = uploadedUrls + "," + resultBean.get("url");
            } else {
                // On failure, tells a lost connection apart from other upload failures for the
                // toast.
                if (!NetworkUtils.isConnectedByState(SubmitMyReportActivity.this)) {
                    toastS(R.string.network_not);
                } else {
                    toastS("图片上传失败！请重试");
                }
            }
        }

        @Override
        public void onUploadProgress(int process) {
        }

        @Override
        public void onUploadStart(int failMsg) {
        }
    }

    /**
     * Packs the extras that init reads back under the same keys.
     */
    public static Intent getStartIntent(long carId, long orderId, int bizType, ReportPartBean reportPart, long objectId) {
        Intent intent = new Intent(GlobalContext.getInstance(), SubmitMyReportActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("reportPartBean", reportPart);
        intent.putExtra("objectId", objectId);
        return intent;
    }

    /**
     * Returns false if the file cannot be opened; otherwise returns the result of JPEG compression
     * at quality 50.
     */
    static boolean saveBitmap(Bitmap b, String strFileName) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(strFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return b.compress(Bitmap.CompressFormat.JPEG, 50, fos);
    }

}
