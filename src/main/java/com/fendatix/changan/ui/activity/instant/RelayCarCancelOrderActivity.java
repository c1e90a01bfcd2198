/*
 * Screen for cancelling an order: the user picks cancel reasons, may add a description and up to
 * six uploaded photos, and confirms. init reads the order details from intent extras, makes the
 * reason adapter single or multiple choice and asks the CancelOrderPresenter for the cancel rules.
 * Results arrive through the CancelReasonView callbacks this activity implements. The confirm
 * button runs attemptCancelOrder, which depending on checkCarCondition and orderType submits at
 * once, asks for confirmation first, or calls the presenter's loadCancelReasons. Photos come from
 * the image picker or camera, go through a lazily created RxUploadHelper, and their returned URLs
 * are appended to the photo adapter by UploadResultListener.
 */
package com.fendatix.changan.ui.activity.instant;

import widget.dialog.alert.AlertDialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.instant.CancelOrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.adapter.PhotoPreviewAdapter;
import com.fendatix.changan.ui.adapter.SelectableListAdapter;
import com.fendatix.changan.utils.ImageLoader;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.CancelReasonView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.StyleText;
import com.lcw.library.imagepicker.ImagePicker;
import com.alrano.photopicker.ImageCaptureManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelayCarCancelOrderActivity  extends DkBaseActivity<CancelReasonView, CancelOrderPresenter>
        implements CancelReasonView, PhotoPreviewAdapter.OnPreviewClickListener {

    /**
     * Upper limit on photos: the preview adapter is given this count, the picker allows up to it,
     * and onPreviewClick opens the picker only while fewer photos are shown.
     */
    private static final int MAX_PHOTO_COUNT = 6;
    /**
     * Request code for the image picker started in onPreviewClick; for it, onActivityResult reads
     * the chosen paths from the "selectItems" extra.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 10;
    @Bind(R.id.titleBar)
    CustomTitleView titleBar;
    @Bind(R.id.gv_quick_reason_container)
    GridView gvQuickReasons;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.photo_preview)
    GridView rvPhotoPreview;
    @Bind(R.id.tv_tips)
    TextView tipsView;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created in init. Its checked items drive the confirm button's enabled state and are read
     * again on submission.
     */
    SelectableListAdapter<CancelReasonBean> reasonAdapter;
    /**
     * Holds the URLs of uploaded photos, appended by UploadResultListener and sent with the
     * cancellation as imagePaths.
     */
    PhotoPreviewAdapter photoAdapter;

    private ImageCaptureManager photoPicker;
    /**
     * These order fields are filled in init from intent extras, with defaults when an extra is
     * missing: orderId 0, orderType AppConstants.modeOne, carPointType 0, type 1 and
     * checkCarCondition 2.
     */
    private long orderId;
    private int orderType;
    private String orderCode;
    private int carPointType;
    private int type;
    /**
     * Selects the flow. 3 submits without a confirmation dialog. 2 makes reasons single choice and
     * cancels with only the first reason. Other values allow several reasons and send them
     * comma-joined.
     */
    private int checkCarCondition;
    private RxUploadHelper uploadHelper;

    /**
     * Whether the order type differs from the default one.
     */
    private boolean isSpecialOrderType() {
        return orderType != AppConstants.modeOne;
    }

    /**
     * Created on first use, so a helper exists only once a photo upload starts; onDestroy passes
     * this same field to RxUploadHelper.release.
     */
    public RxUploadHelper getUploadHelper() {
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        return uploadHelper;
    }

    /**
     * Read from the "orderCancelType" extra in init, defaulting to 0.
     */
    private int orderCancelType;

    /**
     * Bound to btn_confirm. The selection check repeats here even though the button is only
     * enabled with a selection; with nothing checked, a toast asks for a reason and nothing is
     * sent.
     */
    @OnClick(R.id.btn_confirm)
    public void attemptCancelOrder() {
        List<CancelReasonBean> selectedCancelReasons = reasonAdapter.getCheckedItems();
        if (selectedCancelReasons == null || selectedCancelReasons.isEmpty()) {
            Toast.makeText(this, "请选择取消理由", Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkCarCondition == 3) {
            submitCancelReasons();
        } else {
            // When orderType isn't modeOne, nothing is submitted here and the presenter's
            // loadCancelReasons is called instead. Otherwise a dialog asks first: its positive
            // button closes the screen without cancelling, and its negative button submits.
            if (this.isSpecialOrderType()) {
                getPresenter().loadCancelReasons();
            } else {
                new AlertDialogBuilder(this).setTitle("温馨提示")
                        .setMessage("您确定要取消吗？一天只能取消3次，超过3次将不能下单")
                        .setPositiveButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }).setNegativeButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    submitCancelReasons();
                }).show();
            }
        }
    }

    /**
     * Gathers the checked reasons and sends them through the presenter. It is called directly,
     * from both confirmation dialogs and from showCancelError, so it checks the selection itself.
     */
    private void submitCancelReasons() {
        List<CancelReasonBean> selectedCancelReasons = reasonAdapter.getCheckedItems();
        if (selectedCancelReasons == null || selectedCancelReasons.isEmpty()) {
            Toast.makeText(this, "请选择取消理由", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder detailBuilder = new StringBuilder();
        StringBuilder codeBuilder = new StringBuilder();
        for (CancelReasonBean cancelReason : selectedCancelReasons) {
            detailBuilder.append(cancelReason.getCancelText()).append(",");
            codeBuilder.append(cancelReason.getReasonCode()).append(",");
        }
        // Each builder ends in a trailing comma that is removed here; the empty check above
        // guarantees at least one character. For reasons "A" with code 3 and "B" with code 5 the
        // results are "A,B" and "3,5".
        String reasonDetails = detailBuilder.deleteCharAt(detailBuilder.length() - 1).toString();
        String reasonCodes = codeBuilder.deleteCharAt(codeBuilder.length() - 1).toString();
        // Only the first checked reason is used, and only by the cancelOrderWithReason path, for
        // which init made the adapter single choice.
        CancelReasonBean cancelReason = selectedCancelReasons.get(0);
        String description = etDescription.getText().toString().trim();
        List<String> imagePaths = photoAdapter.getImagePaths();
        // checkCarCondition 2 cancels with a single reason object; any other value sends the
        // comma-joined texts and codes.
        if(checkCarCondition != 2){
            getPresenter().submitReasonCodes(reasonDetails, reasonCodes, description, imagePaths, orderCode, orderId, orderType);
        }else{
            getPresenter().cancelOrderWithReason(cancelReason, description, imagePaths, orderCode, orderId, orderType);
        }
    }

    @Override
    public void onCancelSubmitted() {
        // Posts the "finishInstantWaitCarActivity" event, then starts HomeActivity with
        // FLAG_ACTIVITY_CLEAR_TOP. If a HomeActivity is already in the task, the activities above
        // it are removed; finish also closes this screen when a new HomeActivity is launched
        // instead.
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        EventBusHelper.post("finishInstantWaitCarActivity");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showCancelReasons(List<CancelReasonBean> cancelReasons) {
        // Both reason callbacks replace the adapter's items rather than adding to them.
        reasonAdapter.setItems(cancelReasons);
    }

    @Override
    public void showMoreCancelReasons(List<CancelReasonBean> items) {
        reasonAdapter.setItems(items);
    }

    @Override
    public void showCancelError(String errorMsg) {
        // errorMsg is shown in red as an amount with the currency unit appended, inside a warning
        // whose deduction wording depends on type: 1 selects the first wording, any other value
        // the second. The negative button submits through submitCancelReasons; the positive button
        // closes the screen.
        StyleText styleText = null;
        if (type == 1) {
            styleText = new StyleText().append("你确定要取消吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除").
                    append(errorMsg + "元", new ForegroundColorSpan(Color.RED)).append("作为罚金");
        } else {
            styleText = new StyleText().append("你确定要取消吗？一天只能取消3次，超过3次将不能下单，且将从单位账户中扣除").
                    append(errorMsg + "元", new ForegroundColorSpan(Color.RED)).append("作为罚金");
        }
        new AlertDialogBuilder(this).setTitle("温馨提示")
                .setMessage(styleText)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).setNegativeButton("确认", (dialog, which) -> {
            dialog.dismiss();
            submitCancelReasons();
        }).show();

    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_cancel_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The title bar's back button only finishes the activity.
        titleBar.setLeftButton("", R.mipmap.icon_newback, view -> finish());
        titleBar.setTitle(R.string.relay_car_title_cancel_order);

        orderId = getIntent().getLongExtra("orderId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        orderCode = getIntent().getStringExtra("orderCode");
        carPointType = getIntent().getIntExtra("carPointType", 0);
        type = getIntent().getIntExtra("type", 1);
        checkCarCondition = getIntent().getIntExtra("checkCarCondition", 2);
        orderCancelType = getIntent().getIntExtra("orderCancelType", 0);
        // The tips view is shown only for orderType values other than modeOne, the same test
        // isSpecialOrderType makes.
        tipsView.setVisibility(orderType == AppConstants.modeOne ? View.GONE : View.VISIBLE);
        // Stays disabled until the change listener below sees at least one checked reason.
        btnConfirm.setEnabled(false);

        reasonAdapter = new CancelReasonAdapter(this);
        Log.e(">>>>", "checkCarCondition = " + checkCarCondition);
        // checkCarCondition 2 uses single choice and passes 0 as the second loadCancelRules
        // argument; other values use multiple choice and pass 1. The third argument is true only
        // when carPointType is 2.
        if (checkCarCondition != 2) {
            reasonAdapter.setSingleChoice(false);
            getPresenter().loadCancelRules(orderType, 1, carPointType == 2);
        } else {
            reasonAdapter.setSingleChoice(true);
            getPresenter().loadCancelRules(orderType, 0, carPointType == 2);
        }

        // Re-evaluated on every selection change, so unchecking the last reason disables confirm
        // again.
        reasonAdapter.setOnChangeListener(() -> btnConfirm.setEnabled(reasonAdapter.getCheckedItems() != null && !reasonAdapter.getCheckedItems().isEmpty()));
        gvQuickReasons.setAdapter(reasonAdapter);

        photoAdapter = new PhotoPreviewAdapter(this);
        photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
        // Taps on preview tiles come back to onPreviewClick on this activity.
        photoAdapter.setOnPreviewClickListener(this);
        rvPhotoPreview.setAdapter(photoAdapter);

        photoPicker = new ImageCaptureManager(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request code 1: picture taken through the photo picker's camera
        if (resultCode == RESULT_OK && requestCode == 1) {
            // An empty or null path means no photo file was recorded, so nothing is added to the
            // gallery or uploaded.
            String fileName = photoPicker.getCurrentPhotoPath();
            if (!TextUtils.isEmpty(fileName)) {
                photoPicker.galleryAddPic();
                uploadImages(Collections.singletonList(fileName));
            }
        }

        // The picker returns its selection as a string list under "selectItems", and the whole
        // list is uploaded in one call.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
            uploadImages(imagePaths);
        }
    }

    /**
     * Shows a modal loader that UploadResultListener closes on completion or on error; that
     * listener also appends each uploaded URL to photoAdapter.
     */
    private void uploadImages(List<String> imagePaths) {
        showModalLoading();
        getUploadHelper().uploadByPath(imagePaths, new UploadResultListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUploadHelper.release(uploadHelper);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Gives photoPicker the same bundle as the activity so it can keep its own state across
        // recreation; onActivityResult reads that state back through getCurrentPhotoPath.
        photoPicker.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        photoPicker.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPreviewClick(PhotoPreviewAdapter adapter, View view, int position) {
        // Opens the picker only for the position just past the last photo, and only below
        // MAX_PHOTO_COUNT. With 4 photos at positions 0 to 3, tapping position 4 opens it and
        // tapping 2 does nothing; at 6 photos it never opens.
        List<String> allItems = adapter.getImagePaths();
        if (allItems.size() < MAX_PHOTO_COUNT && allItems.size() == position) {
            List<String> imagePaths = new ArrayList<>();
            ImagePicker.getInstance().setTitle("选择照片").showCamera(true).showImage(true)
                    .showVideo(false).setSingleType(true).setMaxCount(MAX_PHOTO_COUNT)
                    .setImageLoader(new ImageLoader()).start(this, REQUEST_CODE_PICK_IMAGE);
        }
    }

    /**
     * The factories build intents on the application context. Extras they leave out fall back to
     * init's defaults, so createIntent yields orderType modeOne and checkCarCondition 2.
     */
    public static Intent createIntent(long orderId) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    public static Intent createIntentWithType(long orderId, int isSpecialOrderType, String orderCode, int carPointType, int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", isSpecialOrderType);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("carPointType", carPointType);
        intent.putExtra("type", type);
        return intent;
    }

    public static Intent createIntentWithCheckCondition(long orderId, int isSpecialOrderType, int checkCarCondition, String orderCode, int carPointType, int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", isSpecialOrderType);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("carPointType", carPointType);
        intent.putExtra("type", type);
        intent.putExtra("checkCarCondition",checkCarCondition);
        return intent;
    }

    /**
     * Sets only orderId and checkCarCondition, so orderCode is null and orderType falls back to
     * modeOne.
     */
    public static Intent createCheckConditionIntent(long orderId, int checkCarCondition) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("checkCarCondition", checkCarCondition);
        return intent;
    }

    public static Intent createIntentWithCancelType(long orderId, int isSpecialOrderType, String orderCode, int carPointType, int type, int orderCancelType) {
        Intent intent = new Intent(GlobalContext.getInstance(), RelayCarCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", isSpecialOrderType);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("carPointType", carPointType);
        intent.putExtra("type", type);
        intent.putExtra("orderCancelType", orderCancelType);
        return intent;
    }

    /**
     * Reason list adapter that writes each reason's cancel text into the row's checkedText;
     * selection handling comes from SelectableListAdapter.
     */
    public static class CancelReasonAdapter extends SelectableListAdapter<CancelReasonBean> {

        public CancelReasonAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(SelectableListAdapter<CancelReasonBean>.ViewHolder holder, CancelReasonBean cancelReason) {
            holder.checkedText.setText(cancelReason.getCancelText());
        }
    }
}
