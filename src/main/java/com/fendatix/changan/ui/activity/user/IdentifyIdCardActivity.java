/*
 * Runs the real-name certification screen: the user picks a document type, supplies photos, and
 * the result goes either to a detail screen or to the presenter for submission. For the ID card,
 * each camera photo is shrunk on a new thread until its size measure is at most 1.5, then sent to
 * IdCardOcr. Only a successful reading is uploaded, and failures reach the main thread through
 * messageHandler, which offers a retry or manual entry. Officer card and passport photos skip
 * recognition and are uploaded directly. Upload URLs land in fields through UrlCallback, the next
 * button checks those fields before moving on, and members already certified see a read-only view.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.config.UrlConfig;
import com.fendatix.changan.presenter.user.CertifyPresenter;
import com.fendatix.changan.util.DialogHelper;
import com.fendatix.changan.util.FileUtil;
import com.fendatix.changan.util.PathUtil;
import com.fendatix.changan.util.PreferenceHelper;
import com.fendatix.changan.util.UploadManager;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.view.user.CertifyView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrano.photopicker.RectCameraActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentifyIdCardActivity extends DkBaseActivity implements
        CertifyView {

    /**
     * Request codes for onActivityResult. 10 and 20 come from the camera for the two ID sides, and
     * 30 and 40 come from the photo picker for the officer card and the passport.
     */
    private static final int REQUEST_ID_FRONT = 1 * 10;
    private static final int REQUEST_ID_BACK = 2 * 10;
    private static final int REQUEST_OFFICER = 3 * 10;
    private static final int REQUEST_PASSPORT = 4 * 10;
    /**
     * Upload endpoint passed to UploadManager for every image this screen sends.
     */
    private static String uploadProject = UrlConfig.UPLOAD_URL;

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvIdentifyType)
    TextView tvIdentifyType;
    @Bind(R.id.linearIdCardImg)
    LinearLayout linearIdCardImg;
    @Bind(R.id.img_user_idCard)
    ImageView imgUserIdCardFace;
    @Bind(R.id.img_user_idCard_back)
    ImageView imgUserIdCardBack;
    @Bind(R.id.linearOfficerIdCard)
    LinearLayout linearOfficerIdCard;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.tvUserSex)
    TextView tvUserSex;
    @Bind(R.id.etUserCarId)
    EditText etUserCarId;
    @Bind(R.id.imgPassOrOfficalForIdentify)
    ImageView imgPassOrOfficalForIdentify;
    @Bind(R.id.tvUpLoadePhoto)
    TextView tvUpLoadePhoto;
    @Bind(R.id.tvIdentifyNote)
    TextView tvIdentifyNote;
    @Bind(R.id.tvIdCardNext)
    TextView tvIdCardNext;

    /**
     * 是否是第一次启动
     */
    private boolean isFirstStart;

    /**
     * 身份证正面图url
     */
    private String frontImageUrl;
    /**
     * 身份证反面面图url
     */
    private String backImageUrl;
    /**
     * 军官证图片url
     */
    private String faceImageUrl;
    /**
     * 护照图片
     */
    private String passportImageUrl;

    /**
     * Filled by handleFrontOcrResult from the front-side reading. Sex, name and number must all be
     * non-empty before the front image is uploaded.
     */
    private String idSex, idName, idNumber, idNationality;
    /**
     * 性别
     */
    private int sexCode = 1;

    /**
     * 用户实名认证的状态
     */
    private int verifyRealStatus = 0;

    /**
     * 认证类型
     */
    int certifyType = 1;

    /**
     * Byte count of the ID image being recognized, shared by recognizeFrontImage and
     * recognizeBackImage. They divide it by 1000 and then by 1024, so 2,000,000 bytes reads as
     * about 1.95 and triggers compression.
     */
    private long fileSize = 1;

    /**
     * 身份证正面图片的本地路径
     */
    private ArrayList<String> frontLocalPaths = new ArrayList<>();

    /**
     * 身份证反面图片的本地路径
     */
    private ArrayList<String> backLocalPaths = new ArrayList<>();

    /**
     * 军官证的路径
     */
    private ArrayList<String> officerLocalPaths = new ArrayList<>();
    /**
     * 护照路径
     */
    private ArrayList<String> passportLocalPaths = new ArrayList<>();

    /**
     * Choices for the type drop-down, built in setupListeners in the order 1, 3, 2. List position
     * and type code therefore differ: position 1 is type 3 and position 2 is type 2.
     */
    ArrayList<CertifyTypeItem> identifyTypes;

    /**
     * The firstStart extra is read in init, and true adds a skip button that leads to the home
     * screen.
     */
    public static Intent createFirstStartIntent(boolean isFirstStart) {
        Intent intent = new Intent(GlobalContext.getInstance(),
                IdentifyIdCardActivity.class);
        intent.putExtra("firstStart", isFirstStart);
        return intent;
    }

    /**
     * Without the extra, init reads firstStart as false and shows no skip button.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(),
                IdentifyIdCardActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_id_card;
    }

    /**
     * Delegates to newPresenter. The submit click later casts presenter to CertifyPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CertifyPresenter newPresenter() {
        return new CertifyPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("实名认证");
        isFirstStart = getIntent().getBooleanExtra("firstStart", false);
        if (isFirstStart) {
            mTitle.setRightButton("跳过",
                    this::skipToHome);
        }

        // The back button and the stored status both depend on member info. Without member info,
        // verifyRealStatus stays 0 and the form is editable.
        if (GlobalContext.getInstance().getMemberInfo() != null) {
            mTitle.setLeftButton(R.mipmap.icon_back,
                    this::closeActivity);
			// A null Vreal also counts as status 0.
			verifyRealStatus = GlobalContext.getInstance().getMemberInfo().getVreal() != null ? GlobalContext.getInstance().getMemberInfo().getVreal().intValue() : 0;
        }
        // Status 0 or 3 gives the editable form. Any other status shows the stored data read-only;
        // that branch is reached only when member info was present, so showCertifiedInfo reads it
        // without a null check.
        if (verifyRealStatus == 0 || verifyRealStatus == 3) {
            setupListeners();
        } else {
            showCertifiedInfo();
        }
    }

    /**
     * 点击跳过进入首页
     *
     * @param view
     */
    private void skipToHome(View view) {
        // Opens the home screen and then closes this one, so back does not return here.
        startActivity(HomeActivity.newIntent(true));
        finish();
    }

    /**
     * 点击返回按关闭页面
     *
     * @param view
     */
    private void closeActivity(View view) {
        this.finish();
    }

    /**
     * Builds the type list and wires every input of the editable form. It runs only for status 0
     * or 3, so the read-only view gets none of these listeners, only the image preview set in
     * showCertifiedInfo.
     */
    private void setupListeners() {
        identifyTypes = new ArrayList<CertifyTypeItem>();
        CertifyTypeItem identifyItem1 = new CertifyTypeItem(1, "身份证");
        CertifyTypeItem identifyItem3 = new CertifyTypeItem(3, "军官证");
        CertifyTypeItem identifyItem2 = new CertifyTypeItem(2, "外籍护照");
        identifyTypes.add(identifyItem1);
        identifyTypes.add(identifyItem3);
        identifyTypes.add(identifyItem2);
        // OCR setup happens here, before any ID photo taken through the listeners below can reach
        // IdCardOcr.
        com.fendatix.changan.util.ocr.OcrConfig.init();
        tvIdentifyType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //下拉列表
                final View parent = LayoutInflater.from(IdentifyIdCardActivity.this).inflate(R.layout.layout_pop_view_city, null);
                // The popup is made focusable and outside-touchable with a background, so a tap
                // outside it or the back key dismisses the list.
                final PopupWindow popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.trip_pop_anim_style);
                popupWindow.setFocusable(true);
                ListView lvPop = (ListView) parent.findViewById(R.id.lv_pop);

                CertifyTypeAdapter adapter = new CertifyTypeAdapter(IdentifyIdCardActivity.this.getRxContext(), identifyTypes, R.layout.item_pop_city_text);
                lvPop.setAdapter(adapter);
                lvPop.setOnItemClickListener((adapterView, itemView, position, id) ->
                        onItemSelected(popupWindow, adapterView, itemView, position, id));
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = wm.getDefaultDisplay().getWidth();
                // Anchored below the type field, with an x offset of the full screen width.
                popupWindow.showAsDropDown(tvIdentifyType, screenWidth, 0);

            }

            // Maps the tapped position to a type code and switches the form. Type 1 shows the two
            // ID-card images; types 2 and 3 show the single-photo area with a passport or officer
            // placeholder. For example, tapping position 2 gives type 2, the passport layout.
            final void onItemSelected(PopupWindow popupWindow, AdapterView<?> parent, View view,

                                      int position, long id) {
                tvIdentifyType.setText(identifyTypes.get(position).getLabel());
                certifyType = identifyTypes.get(position).getType2();
                switch (certifyType) {
                    case 1:
                        linearIdCardImg.setVisibility(View.VISIBLE);
                        linearOfficerIdCard.setVisibility(View.GONE);
                        tvIdCardNext.setText("下一步");
                        break;
                    case 2:
                        linearIdCardImg.setVisibility(View.GONE);
                        linearOfficerIdCard.setVisibility(View.VISIBLE);
                        imgPassOrOfficalForIdentify.setImageResource(R.mipmap.icon_user_passport);
                        tvIdCardNext.setText("去驾驶认证");
                        // When driving certification is already in state 1 or 2, the button reads
                        // 提交审核. This matches onCertifySuccess, which then skips the driving-card
                        // screen.
                        if (GlobalContext.getInstance().getMemberInfo() != null && (GlobalContext.getInstance().getMemberInfo().getVdrive() == 1 || GlobalContext.getInstance().getMemberInfo().getVdrive() == 2)) {
                            tvIdCardNext.setText("提交审核");
                        }
                        break;
                    case 3:
                        linearIdCardImg.setVisibility(View.GONE);
                        linearOfficerIdCard.setVisibility(View.VISIBLE);
                        imgPassOrOfficalForIdentify.setImageResource(R.mipmap.icon_user_officer);
                        tvIdCardNext.setText("去驾驶认证");
                        if (GlobalContext.getInstance().getMemberInfo() != null && (GlobalContext.getInstance().getMemberInfo().getVdrive() == 1 || GlobalContext.getInstance().getMemberInfo().getVdrive() == 2)) {
                            tvIdCardNext.setText("提交审核");
                        }
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }
        });

        tvUserSex.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexPicker();
            }
        });

        imgUserIdCardFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without camera permission only a dialog is shown. Otherwise the framed camera
                // opens for the front side and returns with REQUEST_ID_FRONT.
                if (!hasCameraPermission()) {
                    showPermissionDialog("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
                } else {
					IdentifyIdCardActivity.this.startActivityForResult(
							RectCameraActivity.newIntent(IdentifyIdCardActivity.this,
									"请将身份证正面放在框内，并调整光线",
									R.mipmap.icon_person_shadow_bg),
							REQUEST_ID_FRONT);
				}
			}
        });

        imgUserIdCardBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!hasCameraPermission()) {
                    showPermissionDialog("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
                } else {
					IdentifyIdCardActivity.this.startActivityForResult(
							RectCameraActivity.newIntent(IdentifyIdCardActivity.this,
									"请将身份证背面放在框内，并调整光线",
									R.mipmap.icon_guohui_shadow_bg),
							REQUEST_ID_BACK);

				}
			}
        });

        imgPassOrOfficalForIdentify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch starts with a fresh path list for its own type and uses its own
                // request code, so a passport pick never overwrites the officer paths. Type 1 does
                // nothing here.
                if (certifyType == 2) {
                    com.alrano.photopicker.a.a_2 selectorBuilder = new com.alrano.photopicker.a.a_2(IdentifyIdCardActivity.this);
                    selectorBuilder.a(com.alrano.photopicker.k.MULTI);
                    selectorBuilder.a(true);
                    selectorBuilder.a(1);
                    passportLocalPaths = new ArrayList<String>();
                    selectorBuilder.a(passportLocalPaths);
                    IdentifyIdCardActivity.this.startActivityForResult(selectorBuilder, REQUEST_PASSPORT);
                } else if (certifyType == 3) {
                    com.alrano.photopicker.a.a_2 selectorBuilder = new com.alrano.photopicker.a.a_2(IdentifyIdCardActivity.this);
                    selectorBuilder.a(com.alrano.photopicker.k.MULTI);
                    selectorBuilder.a(true);
                    selectorBuilder.a(1);
                    officerLocalPaths = new ArrayList<String>();
                    selectorBuilder.a(officerLocalPaths);
                    IdentifyIdCardActivity.this.startActivityForResult(selectorBuilder, REQUEST_OFFICER);
                }
            }
        });
        tvIdCardNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 only checks that both ID sides have finished uploading. The OCR fields
                // and local paths are then handed to the detail screen, which replaces this one.
                if (certifyType == 1) {
                    if (TextUtils.isEmpty(frontImageUrl)) {
                        toastS("请上传身份证正面");
                    } else if (TextUtils.isEmpty(backImageUrl)) {
                        toastS("请上传身份证背面");
                    } else {
                        // frontImageUrl is only set after a front reading that also assigned
                        // idSex, so idSex is not null here. 男 maps to 1 and any other value to 0.
                        startActivity(IdentifyIdCardDetailActivity.newIntent(false, idName, idSex.equals("男") ? 1 : 0, idNumber, idNationality, frontLocalPaths, backLocalPaths, frontImageUrl, backImageUrl));
                        finish();
                    }
                } else {
                    // Types 2 and 3 need a name, a document number and the uploaded image for the
                    // chosen type before anything is submitted.
                    if (TextUtils.isEmpty(etRealName.getText().toString())) {
                        toastS("请输入真实姓名");
                    } else if (TextUtils.isEmpty(etUserCarId.getText().toString())) {
                        toastS("请输入证件号");
                    } else if (TextUtils.isEmpty(certifyType == 2 ? passportImageUrl : faceImageUrl)) {
                        toastS("请上传证件照片");
                    } else {
                        HashMap<String, Object> editMap = new HashMap<>();

                        // The mobile number comes from the userName preference and is empty when
                        // unset. Sex comes from sexCode, which stays 1 unless the picker chose 女.
                        editMap.put("mobile", PreferenceHelper.get(IdentifyIdCardActivity.this, "userName", "").toString());
                        editMap.put("realName", etRealName.getText().toString());
                        editMap.put("sex", sexCode);
                        editMap.put("certifyNum", etUserCarId.getText().toString());
                        editMap.put("certifyType", certifyType);
                        if (certifyType == 2) {
                            editMap.put("certifyImg", passportImageUrl);
                        } else {
                            editMap.put("certifyImg", faceImageUrl);
                        }
                        ((CertifyPresenter) presenter).submitCertify(editMap);
                    }
                }
            }
        });
    }

    /**
     * Read-only view of stored certification. The single-photo area is shown, the type label is
     * changed only for codes 2 and 3, the drop-down icon is removed, and the three inputs are
     * disabled.
     */
    private void showCertifiedInfo() {
        tvIdentifyNote.setVisibility(View.GONE);
        tvIdCardNext.setVisibility(View.GONE);
        linearIdCardImg.setVisibility(View.GONE);
        linearOfficerIdCard.setVisibility(View.VISIBLE);
        MemberInfoBean memberInfoBean = GlobalContext.getInstance().getMemberInfo();
        if (memberInfoBean.getCertifyType() == 2) {
            tvIdentifyType.setText("外籍护照");
        }
        if (memberInfoBean.getCertifyType() == 3) {
            tvIdentifyType.setText("军官证");
        }
        tvIdentifyType.setCompoundDrawables(null, null, null, null);
        etRealName.setText(TextUtils.isEmpty(memberInfoBean.getName()) ? "" : memberInfoBean.getName());
        tvUserSex.setText(memberInfoBean.getSexText());
        etUserCarId.setText(TextUtils.isEmpty(memberInfoBean.getCertifyNum()) ? "" : memberInfoBean.getCertifyNum());
        etRealName.setFocusable(false);
        etRealName.setEnabled(false);
        tvUserSex.setFocusable(false);
        tvUserSex.setEnabled(false);
        etUserCarId.setFocusable(false);
        etUserCarId.setEnabled(false);
        // The preview click is attached only when a stored image URL exists, so an empty URL
        // leaves the placeholder without any action.
        if (!TextUtils.isEmpty(memberInfoBean.getCertifyImage())) {
            com.h.a.v.a(GlobalContext.getInstance()).a(memberInfoBean.getCertifyImage()).b().d().a(R.mipmap.icon_splash).b(R.mipmap.icon_splash).a(GlobalContext.getInstance()).a(imgPassOrOfficalForIdentify);
            imgPassOrOfficalForIdentify.setOnClickListener(v -> previewCertifyImage(memberInfoBean, v));
        }
    }

    /**
     * Opens a preview with a one-item list holding the stored image URL.
     */
    private void previewCertifyImage(MemberInfoBean memberInfoBean, View v) {
        com.alrano.photopicker.a.b_2 previewBuilder = new com.alrano.photopicker.a.b_2(IdentifyIdCardActivity.this);
        previewBuilder.a(0);
        previewBuilder.a(false);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(memberInfoBean.getCertifyImage());
        previewBuilder.a(paths);
        startActivity(previewBuilder);
    }

    /**
     * Reuses the dialog_photograph layout and relabels its first two options as 男 and 女. Picking
     * one sets sexCode to 1 or 0 along with the label; cancel leaves both unchanged.
     */
    private void showSexPicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photograph, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Width, content and gravity are applied after show(), because the AlertDialog installs
        // its own content when first shown and would replace an earlier setContentView.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        TextView photograph = (TextView) view.findViewById(R.id.photograph);
        TextView selectForLocal = (TextView) view.findViewById(R.id.selectforlocal);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        photograph.setText("男");
        selectForLocal.setText("女");
        photograph.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sexCode = 1;
                tvUserSex.setText("男");
                alertDialog.cancel();
            }
        });
        selectForLocal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sexCode = 0;
                tvUserSex.setText("女");
                alertDialog.cancel();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Driving certification opens next when its state is 0 or 3, or when member info is missing.
     * In every case RESULT_OK is set and this screen closes.
     */
    @Override
    public void onCertifySuccess(CommonResultBean resultBean) {
        toastS("提交成功");
        if (GlobalContext.getInstance().getMemberInfo() != null) {
            if (GlobalContext.getInstance().getMemberInfo().getVdrive() == 0 || GlobalContext.getInstance().getMemberInfo().getVdrive() == 3) {
                startActivity(IdentifyDriveCardActivity.createIntent());
            }
        } else {
            startActivity(IdentifyDriveCardActivity.createIntent());
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shown through messageHandler after a failed ID reading. 重新拍摄 only closes the dialog so
     * another photo can be taken; 手动输入 replaces this screen with the manual detail screen.
     */
    private void showRetryDialog() {

        DialogHelper.showConfirmDialog(IdentifyIdCardActivity.this, "提示", "照片识别失败，是否手动输入？", "重新拍摄", "手动输入", new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog();
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                IdentifyIdCardActivity.this.finish();
                startActivity(IdentifyIdCardDetailActivity.newManualIntent(true));
            }
        });
    }

    /**
     * The upload listener is set before the upload starts so the result reaches callback through
     * UploadResultHandler. The file sent is a half-size JPEG copy in the image cache under a
     * random name, so src itself is not modified.
     */
    protected void uploadImage(final String src, UrlCallback callback) {
        UploadManager uploadManager = UploadManager.getInstance();
        uploadManager.setUploadListener(new UploadResultHandler(callback));

        Map headers = new HashMap<>();
        // Every upload carries the app channel in an app header.
        headers.put("app", GlobalContext.getInstance().getAppChannel());

        // A sample size of 2 halves both dimensions, so a 4000×3000 photo decodes to 2000×1500,
        // about a quarter of the pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(src, createDecodeOptions(2));
        String uuid = UUID.randomUUID().toString();
        String avataPath = PathUtil.getImageCachePath() + uuid;
        saveBitmapAsJpeg(bitmap, avataPath + ".jpg");
        uploadManager.upload(avataPath + ".jpg", "file", uploadProject, headers);
    }

    /**
     * Does the same decode and save as uploadImage, but passes the new cache path to callback
     * right away instead of uploading it. The recognize loops use it to swap in the smaller file.
     */
    private void compressAndSaveImage(String firstPath, ImageSavedCallback callback) {
        Bitmap bm = BitmapFactory.decodeFile(firstPath, createDecodeOptions(2));
        String uuid = UUID.randomUUID().toString();
        String imagePath = PathUtil.getImageCachePath() + uuid;
        saveBitmapAsJpeg(bm, imagePath + ".jpg");
        callback.onImageSaved(imagePath + ".jpg");

    }

    /**
     * Returns false when the file cannot be opened; otherwise it returns what compress reports, at
     * quality 95 out of 100.
     */
    static boolean saveBitmapAsJpeg(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return bitmap.compress(format, 95, fos);
    }

    /**
     * inSampleSize sets the decode ratio and inPurgeable marks the pixels as reclaimable.
     * System.gc runs before each decode that uses these options.
     */
    private BitmapFactory.Options createDecodeOptions(int sampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous image and URL stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Shows the loading and keeps the camera's select_result list, which has the photo
                // at index 0. Recognition then runs on a new thread, so the size loop, the file
                // writes and the OCR call all stay off the main thread.
                case REQUEST_ID_FRONT: {
                    IdentifyIdCardActivity.this.showModalLoading();
                    frontLocalPaths = data.getStringArrayListExtra("select_result");
                    com.b.a.l.a(IdentifyIdCardActivity.this).a(frontLocalPaths.get(0)).d(R.mipmap.icon_user_idcard).j(R.mipmap.icon_user_idcard).d().f().a(imgUserIdCardFace);
                    Thread connectNet = new Thread(IdentifyIdCardActivity.this::recognizeFrontImage);
                    connectNet.start();
                }
                break;
                // Same as the front case, but it uses the back list and recognizeBackImage.
                case REQUEST_ID_BACK: {
                    IdentifyIdCardActivity.this.showModalLoading();
                    backLocalPaths = data.getStringArrayListExtra("select_result");
                    com.b.a.l.a(IdentifyIdCardActivity.this).a(backLocalPaths.get(0)).d(R.mipmap.icon_user_idcard_back).j(R.mipmap.icon_user_idcard_back).d().f().a(imgUserIdCardBack);
                    Thread connectNet = new Thread(IdentifyIdCardActivity.this::recognizeBackImage);
                    connectNet.start();
                }
                break;
                // Officer card and passport photos skip OCR and are uploaded at once. Their URL
                // setters close the loading when the URL arrives.
                case REQUEST_OFFICER: {
                    IdentifyIdCardActivity.this.showModalLoading();
                    officerLocalPaths = data.getStringArrayListExtra("select_result");
                    com.b.a.l.a(IdentifyIdCardActivity.this).a(officerLocalPaths.get(0)).d(R.mipmap.icon_user_officer).j(R.mipmap.icon_user_officer).d().f().a(imgPassOrOfficalForIdentify);
                    UrlCallback urlCallback = IdentifyIdCardActivity.this::setFaceImageUrl;
                    uploadImage(officerLocalPaths.get(0), urlCallback);
                }
                break;
                case REQUEST_PASSPORT: {
                    IdentifyIdCardActivity.this.showModalLoading();
                    passportLocalPaths = data.getStringArrayListExtra("select_result");
                    com.b.a.l.a(IdentifyIdCardActivity.this).a(passportLocalPaths.get(0)).d(R.mipmap.icon_user_passport).j(R.mipmap.icon_user_passport).d().f().a(imgPassOrOfficalForIdentify);
                    UrlCallback urlCallback = this::setPassportImageUrl;
                    uploadImage(passportLocalPaths.get(0), urlCallback);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Measures the front photo and, while the size is above 1.5, compresses and remeasures it;
     * each pass replaces frontLocalPaths with the new file. The final path then goes to OCR as the
     * face side. If the size cannot be read, fileSize keeps its earlier value.
     */
    final void recognizeFrontImage(){
        try {
            fileSize = FileUtil.getFileSize(frontLocalPaths.get(0));
            System.out.println(fileSize * 1.0 / 1000 / 1024 + "M-----idCardFileSize");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //图片大于1.5M时压缩后再进行文字识别
        while (fileSize * 1.0 / 1000 / 1024 > 1.5) {
            ImageSavedCallback frontImageSaveCallback = this::setFrontLocalPath;
            compressAndSaveImage(frontLocalPaths.get(0), frontImageSaveCallback);
            try {
                fileSize = FileUtil.getFileSize(frontLocalPaths.get(0));
                System.out.println(fileSize * 1.0 / 1000 / 1024 + "M-----secondidCardFileSize");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        com.fendatix.changan.util.ocr.IdCardOcr.recognize(frontLocalPaths.get(0), "face", this::handleFrontOcrResult);
    }

    /**
     * Leaves exactly one entry, the compressed copy, so later get(0) calls use it.
     */
    final void setFrontLocalPath(String path){
        frontLocalPaths.clear();
        frontLocalPaths.add(0, path);
    }

    /**
     * Text without '{' counts as a failed reading. Otherwise everything before the first '{' is
     * dropped, and the reply is read as outputs[0].outputValue.dataValue, a JSON string parsed a
     * second time whose success flag and sex, name, num and nationality fields decide the outcome.
     */
    final void handleFrontOcrResult(String result){
        System.out.println("cardResultValueresult--->" + result);
        if (result.indexOf("{") == -1) {
            closeModalLoading();
            Message msg = new Message();
            msg.what = 1;
            // what 1 makes messageHandler reset the front placeholder and offer the retry dialog
            // on the main thread.
            messageHandler.sendMessage(msg);
        } else {
            try {

                result = result.trim().substring(result.indexOf("{"));
                JSONObject jsonObject1 = new JSONObject(result);
                JSONArray jsonArray = jsonObject1.getJSONArray("outputs");
                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                //获取返回结果的payload内容
                JSONObject payloadObject = jsonObject2.getJSONObject("outputValue");
                //返回结果内容
                String cardResultValue = payloadObject.getString("dataValue");
                JSONObject dataObject = new JSONObject(cardResultValue);
                if (dataObject.getBoolean("success")) {
                    idSex = dataObject.getString("sex");
                    idName = dataObject.getString("name");
                    idNumber = dataObject.getString("num");
                    idNationality = dataObject.getString("nationality");
                    System.out.printf(idName + "," + idNumber + "," + idSex);
                    // A successful reply with an empty sex, name or number is still treated as a
                    // failure, and the image is not uploaded.
                    if (TextUtils.isEmpty(idSex) || TextUtils.isEmpty(idName) || TextUtils.isEmpty(idNumber)) {
                        closeModalLoading();
                        Message msg = new Message();
                        msg.what = 1;
                        messageHandler.sendMessage(msg);
                        return;
                    } else {
                        UrlCallback frontUrlCallback = this::setFrontImageUrl;
                        // Only a complete reading uploads the front image. frontImageUrl is set
                        // when the upload reports success.
                        uploadImage(frontLocalPaths.get(0), frontUrlCallback);
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    messageHandler.sendMessage(msg);
                    System.out.println("predict error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after the upload starts, after a false success flag and after a parse error.
            // The loading therefore closes before the front upload has finished.
            closeModalLoading();
        }
    }

    /**
     * The Handler is created with the activity, so handleMessage runs on that thread. what 1
     * refers to the front side and what 2 to the back.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                imgUserIdCardFace.setImageResource(R.mipmap.icon_user_idcard);
                showRetryDialog();
            }else if (msg.what == 2){
                imgUserIdCardBack.setImageResource(R.mipmap.icon_user_idcard_back);
                showRetryDialog();
            }
        }
    };

    final void setFrontImageUrl(String frontImageUrl){
        this.frontImageUrl = frontImageUrl;
    }

    /**
     * Uses the same size loop as the front side, with backLocalPaths and setBackLocalPath, then
     * sends the result to OCR as the back side.
     */
    final void recognizeBackImage(){
        try {
            fileSize = FileUtil.getFileSize(backLocalPaths.get(0));
            System.out.println(fileSize * 1.0 / 1000 / 1024 + "M-----idCardFileSize");
        } catch (Exception e) {
            e.printStackTrace();
        }
        while (fileSize * 1.0 / 1000 / 1024 > 1.5) {
            System.out.println(backLocalPaths.get(0) + "-----firstIdBackPath");
            ImageSavedCallback frontImageSaveCallback = this::setBackLocalPath;
            compressAndSaveImage(backLocalPaths.get(0), frontImageSaveCallback);
            try {
                fileSize = FileUtil.getFileSize(backLocalPaths.get(0));
                System.out.println(fileSize * 1.0 / 1000 / 1024 + "M-----secondidCardFileSize");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        com.fendatix.changan.util.ocr.IdCardOcr.recognize(backLocalPaths.get(0), "back", this::handleBackOcrResult);
    }

    final void setBackLocalPath(String path){
        backLocalPaths.clear();
        backLocalPaths.add(0, path);
        System.out.println(backLocalPaths.get(0) + "-----secondidBackPath");
    }

    /**
     * Parsed like the front reply, but a true success flag is enough to upload. The start_date,
     * end_date and issue values are only printed, and failures send what 2.
     */
    final void handleBackOcrResult(String result){
        System.out.println("cardResultValueresult--->" + result);
        if (result.indexOf("{") == -1) {
            closeModalLoading();
            Message msg = new Message();
            msg.what = 2;
            messageHandler.sendMessage(msg);
        } else {
            try {

                result = result.trim().substring(result.indexOf("{"));
                JSONObject jsonObject1 = new JSONObject(result);
                JSONArray jsonArray = jsonObject1.getJSONArray("outputs");
                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                //获取返回结果的payload内容
                JSONObject payloadObject = jsonObject2.getJSONObject("outputValue");
                //返回结果内容
                String cardResultValue = payloadObject.getString("dataValue");
                JSONObject dataObject = new JSONObject(cardResultValue);
                if (dataObject.getBoolean("success")) {
                    String start_date = dataObject.getString("start_date");
                    String end_date = dataObject.getString("end_date");
                    String issue = dataObject.getString("issue");
                    System.out.printf(" start_date : %s \n end_date : %s\n issue : %s\n ", start_date, end_date, issue);

                    UrlCallback backUrlCallback = this::setBackImageUrl;
                    uploadImage(backLocalPaths.get(0), backUrlCallback);
                } else {
                    Message msg = new Message();
                    msg.what = 2;
                    messageHandler.sendMessage(msg);
                    System.out.println("predict error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            closeModalLoading();
        }
    }

    final void setBackImageUrl(String backImageUrl){
        this.backImageUrl = backImageUrl;
    }

    /**
     * The officer and passport setters also close the loading that onActivityResult opened,
     * because no OCR step closes it for these types.
     */
    final void setFaceImageUrl(String faceImageUrl){
        this.faceImageUrl = faceImageUrl;
        closeModalLoading();
    }

    private void setPassportImageUrl(String passportImageUrl){
        this.passportImageUrl = passportImageUrl;
        closeModalLoading();
    }

    /**
     * Passes UploadManager results to one UrlCallback. Status and progress events are ignored.
     */
    private class UploadResultHandler implements UploadManager.UploadListener {

        private UrlCallback callback;

        UploadResultHandler(UrlCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onUploadStatus(int status) {

        }

        @Override
        public void onUploadProgress(int progress) {

        }

        @Override
        public void onUploadResult(int result, String response) {
            // Only a result of 1 counts as success, and then the "url" entry of the JSON reply
            // goes to the callback. Any other result shows a toast and closes the loading, and no
            // URL is set.
            if (result == 1) {
                Gson gson = new Gson();
                try {
                    response = new String(response.getBytes(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The reply is parsed into a map of generic values. A reply without a url entry
                // passes null to the callback, and the URL field stays null.
                Map<String, Object> map = gson.fromJson(response, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (callback != null) {
                    callback.onUploaded((String) map.get("url"));
                }
            } else {
                toastS("图片上传失败！请重试或联系系统管理员。");
                closeModalLoading();
            }
        }
    }

    /**
     * Receives the uploaded file's URL. The URL setters in this activity are passed in as method
     * references.
     */
    public interface UrlCallback {
        void onUploaded(String url);
    }

    /**
     * Receives the cache path of a compressed copy.
     */
    interface ImageSavedCallback {
        void onImageSaved(String path);
    }

    /**
     * Binds each CertifyTypeItem's label into the row's text view for the type drop-down.
     */
    public class CertifyTypeAdapter extends SuperAdapter {
        public CertifyTypeAdapter(Context context, List<CertifyTypeItem> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(Object obj, int position, int viewType, Object item) {
            bindItem((SuperViewHolder) obj, position, viewType, (CertifyTypeItem) item);
        }

        public void bindItem(SuperViewHolder holder, int position, int viewType, CertifyTypeItem bean) {

            holder.setText(R.id.text, bean.getLabel());

        }
    }

    /**
     * Pairs a certification type code, 1, 2 or 3 in setupListeners, with its label. getType2
     * returns the code that becomes certifyType.
     */
    public class CertifyTypeItem {
        private int type;
        private String label;

        public CertifyTypeItem() {

        }

        public CertifyTypeItem(int type, String label) {
            this.type = type;
            this.label = label;
        }

        public int getType2() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
