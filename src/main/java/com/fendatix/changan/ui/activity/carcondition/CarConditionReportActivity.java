/*
 * Shows a web page of car parts and collects condition photos for each part before submitting
 * them. init reads the ids and form tag from the intent, registers the script bridge and asks the
 * presenter for condition info, whose URL onFlagResult loads. When the page calls back with a part
 * key, onResult opens the preview screen or the camera; lists that come back later through
 * onNewIntent are stored under that key and the page is told. Submit sends all stored network
 * lists, and a true showFlag either finishes or moves to the next step.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CarConditionInfoBean;
import com.fendatix.changan.bean.CarPartJsNativeBean;
import com.fendatix.changan.instant.InstantCarUsingPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view.instant.BooleanResultView;
import com.fendatix.changan.widget.CarPartJsBridge;
import com.fendatix.changan.widget.LoadingDialogHelper;
import com.fendatix.changan.widget.ProgressWebView;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 车况报告界面
 */
public class CarConditionReportActivity extends DkBaseActivity<BooleanResultView, InstantCarUsingPresenter> implements BooleanResultView, ResultCallback, View.OnClickListener {

    @Bind(R.id.webView)
    ProgressWebView mWebView; //加载H5页面的WebView
    @Bind(R.id.iv_take)
    ImageView ivTake; //提交确定按钮
    @Bind(R.id.iv_skip)
    ImageView ivSkip; //车况报告处理完成直接跳过，前往下一流程

    private LoadingDialogHelper loadingDialog;

    private long carId; //carId-请求上传车况图片所需
    private int bizType; //bizType-跳转及请求时所需
    private long orderId; //orderId-请求上传车况图片所需

    //状态记录，用于分别保存，显示上传的车况图片
    private SparseArray<ArrayList<String>> localUrlsByKey = new SparseArray<ArrayList<String>>();
    private SparseArray<ArrayList<String>> netUrlsByKey = new SparseArray<ArrayList<String>>();
    /**
     * Both statics outlive this instance; the preview screen reads carPartText through
     * getCarPartText for its title.
     */
    private static int formKey = 1;//分别对应着图片在webView哪个区域.
    private static String carPartText = "";

    private int formTag = -1; //状态标记，为1时隐藏跳过按钮，处理完成后直接关闭

    private long takeStore = 0L; //车辆取车网点

    public static String getCarPartText() {
        return carPartText;
    }

    /**
     * 读取传入的参数，包括状态等
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getLongExtra("carId", 0);
            bizType = intent.getIntExtra("bizType", 0);
            orderId = intent.getLongExtra("orderId", 0);
            takeStore = intent.getLongExtra("takeStore", 0); //取车网点id
            // formTag stays -1 when the extra is absent, and the ids default to 0.
            formTag = intent.getIntExtra(EXTRA_FORM_TAG, -1);
        }
    }

    private void initViews() {
        // Registered before any page loads, so the page opened in onFlagResult can call it as
        // JsBridge.
        mWebView.addJavascriptInterface(new CarPartJsBridge(this), "JsBridge");
        ivTake.setOnClickListener(this);
        ivSkip.setOnClickListener(this);
        if (formTag == 1) {
            ivSkip.setVisibility(View.GONE);
        }
        loadingDialog = new LoadingDialogHelper();
        loadingDialog.setActivity(this);
        loadingDialog.showLoading();
        // The reply comes to onFlagResult, which closes this dialog.
        presenter.queryCarCondition(carId, orderId);
    }

    public static final int REQUEST_CODE = 1100;

    private void openTakePhoto() {
        Intent imageIntent = new Intent(this, TakePhotoCarConditonActivity.class);
        imageIntent.putExtra("type", 1);
        startActivity(imageIntent);
    }

    private void openPreview(ArrayList<String> urls) {
        Intent intent = new Intent(this, CarConditionPicPreviewActivity.class);
        intent.putStringArrayListExtra(CarConditionPicPreviewActivity.EXTRA_PART_URLS, urls);
        startActivity(intent);
    }


    @Override
    public void onFlagResult(boolean flag, Object object) {
        loadingDialog.dismissLoading();
        if (flag) {
            CarConditionInfoBean carConditionInfoBean = (CarConditionInfoBean) object;
            // On success the object is read as the condition bean; on failure it is turned into
            // the toast text with String.valueOf.
            mWebView.loadUrl(carConditionInfoBean.getCarIssueUrl());
        } else {
            ToastUtils.showToast(this, String.valueOf(object), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showFlag(boolean flag) {
        loadingDialog.dismissLoading();
        if (flag) {
            // formTag 1 closes this screen; any other value has the presenter open the next page
            // for this bizType and order.
            if (formTag == 1) {
                finish();
            } else {
                presenter.openNextPage(bizType, orderId);
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        readIntentExtras();
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take: {
                loadingDialog.showLoading();
                // Sends every stored network-URL list, keyed by page area, with the order, car,
                // bizType and store ids.
                presenter.submitConditionPics(netUrlsByKey, orderId, carId, bizType, takeStore);

                break;
            }
            case R.id.iv_skip: { //checkCondition检测跳过
                presenter.checkCondition(orderId, carId, bizType, takeStore);
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            ArrayList<String> localPaths = intent.getStringArrayListExtra(CarConditionRemakeActivity.EXTRA_URL_LOCAL);
            ArrayList<String> netPaths = intent.getStringArrayListExtra(CarConditionRemakeActivity.EXTRA_URL_NET);
            // Both lists must be non-empty, or the intent is ignored.
            if (CollectionUtils.isEmpty(netPaths) || CollectionUtils.isEmpty(localPaths)) {
                return;
            }
            LogUtils.i("backurl", "urlback----" + localPaths.toString() + "\n" + netPaths.toString());
            // Stored under the key from the last web callback, so a later tap on the same area
            // reopens these paths from localUrlsByKey.
            localUrlsByKey.put(formKey, localPaths);
            netUrlsByKey.put(formKey, netPaths);
            ivTake.setVisibility(View.VISIBLE);
            // Tells the page which area now has photos: with formKey 2 the call is
            // window.H5.getTransInfo("2,1").
            mWebView.loadUrl("javascript:window.H5.getTransInfo(" + "\"" + formKey + ",1" + "\")");
        }
    }

    @Override
    public void onResult(String json) {
        if (TextUtils.isEmpty(json)) {
            toastS("数据为空");
            return;
        }
        LogUtils.i("h5", json);
        // The key and part text are saved before choosing what to open, so the preview title and a
        // later onNewIntent use this part.
        CarPartJsNativeBean carPartJsNativeBean = new Gson().fromJson(json.toString(), CarPartJsNativeBean.class);
        formKey = carPartJsNativeBean.getKey();
        carPartText = carPartJsNativeBean.getCarPartText();
        // Order of choice: locally cached paths for this key first, then URLs supplied by the
        // page, and the camera only when both are empty.
        ArrayList<String> cacheUrls = localUrlsByKey.get(formKey);
        if (!CollectionUtils.isEmpty(cacheUrls)) {
            openPreview(cacheUrls);
        } else {
            ArrayList<String> newNetUrls = carPartJsNativeBean.getValue();
            if (newNetUrls != null && newNetUrls.size() > 0) {
                openPreview(newNetUrls);
            } else {
                openTakePhoto();
            }
        }


    }

    @Override
    protected InstantCarUsingPresenter createPresenter() {
        return new InstantCarUsingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_condition_report;
    }

    /**
     * 扩展字段
     */
    public static final String EXTRA_FORM_TAG = "form_tag";

}
