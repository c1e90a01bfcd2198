/*
 * Bottom-anchored dialog where a return parking lot is picked and a photo is supplied before a car
 * return is confirmed. showParkLots stores the lot list and a SelectParkReturnCarListener, shows
 * the dialog, resets the photo area and rebuilds one radio button per lot; a checked change maps
 * the button id back to a lot. The photo arrives later through setReturnPhoto, which swaps the
 * take-photo panel for a preview. The return-car button hands the selected lot and photo path to
 * the listener only when both are present.
 */
package com.fendatix.changan.ui.dialog;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.SelectParkReturnCarListener;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.android.ToastUtils;
import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

public class InstantAutoReturnCarDialog extends Dialog implements View.OnClickListener {

        @Bind(R.id.ivReturnLotPhoto)         ImageView      ivReturnLotPhoto;
    @Bind(R.id.imgDeleteLotImg)          ImageView      imgDeleteLotImg;
    @Bind(R.id.flGoTakePhoto)            FrameLayout    flGoTakePhoto;
    @Bind(R.id.flHasTakeLotPhoto)        FrameLayout    flHasTakeLotPhoto;
    @Bind(R.id.rgAutoParkDot)            FlowRadioGroup rgAutoParkDot;
    @Bind(R.id.scrollForPark)            ScrollView     scrollForPark;

    private Context                  context;
    /**
     * Path of the supplied photo; null or empty means no photo, and switchPhotoView(0) resets it
     * to null.
     */
    private String                   photoPath;
    ArrayList<InstantAutoParkLotBean> parkLots;
    /**
     * Lot chosen in the radio group, or null until a button is checked; reset to null each time
     * the list is rebuilt.
     */
    InstantAutoParkLotBean            selectedPark;
    private SelectParkReturnCarListener listener;

    public InstantAutoReturnCarDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public InstantAutoReturnCarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @OnClick({R.id.tvReturnAutoReturnCancel, R.id.tvAutoReturnReturnCar, R.id.flGoTakePhoto, R.id.ivReturnLotPhoto, R.id.imgDeleteLotImg})
    @Override
    public void onClick(View v) {
        // listener is assigned in showParkLots, so the take-photo and return-car branches need
        // that call to have run first.
        switch (v.getId()) {
            case R.id.flGoTakePhoto:
                listener.goTakePhoto();
                break;
            case R.id.tvReturnAutoReturnCancel:
                dismiss();
                break;
            case R.id.ivReturnLotPhoto:
                // Opens a preview of the single current photo at index 0 with no delete button;
                // removal is handled in the dialog through imgDeleteLotImg instead.
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(context);
                previewIntent.setCurrentItem(0);
                previewIntent.hasDeleteButton(false);
                ArrayList<String> photos = new ArrayList<>();
                photos.add(photoPath);
                previewIntent.setPhotoPaths(photos);
                context.startActivity(previewIntent);
                break;
            case R.id.imgDeleteLotImg:
                switchPhotoView(0);
                break;
            case R.id.tvAutoReturnReturnCar:
                // Checks run in order: a missing photo is reported before a missing lot, and
                // either one shows a long toast and keeps the dialog open.
                if (TextUtils.isEmpty(photoPath)) {
                    ToastUtils.showToast(context, "请拍摄车辆停靠现场照片", Toast.LENGTH_LONG);
                    return;
                }
                if (selectedPark == null) {
                    ToastUtils.showToast(context, "请选择还车网点", Toast.LENGTH_LONG);
                    return;
                }
                listener.confirmReturnCar(selectedPark, photoPath);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT, giving a
            // full-width panel as tall as its content.
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
        }
        setContentView(R.layout.dialog_auto_return_car_info);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    public void showParkLots(ArrayList<InstantAutoParkLotBean> parkLots, SelectParkReturnCarListener listener) {
        this.parkLots = parkLots;
        this.listener = listener;
        // show runs onCreate on first display, which binds the views, so it must come before
        // switchPhotoView and fillParkLots touch them.
        if (!isShowing())
            this.show();

        switchPhotoView(0);
        fillParkLots();
    }

    private void fillParkLots() {
        selectedPark = null;
        rgAutoParkDot.clearCheck();
        rgAutoParkDot.removeAllViews();
        scrollForPark.scrollTo(0, 0);
        if (parkLots != null && parkLots.size() > 0) {
            for (int i = 0; i < parkLots.size(); i++) {
                InstantAutoParkLotBean lot = parkLots.get(i);
                RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.rb_auto_park_item, rgAutoParkDot, false);
                rb.setText(new StyleText()
                        .append(lot.getParkinglotName() + "\n")
                        .append(lot.getParkinglotAddress(), new ForegroundColorSpan(Color.parseColor("#99A0AA")), new AbsoluteSizeSpan(10, true))
                );
                // Each button id is the lot's parkinglot string parsed as an int, so a non-numeric
                // value throws NumberFormatException; for example "1024" gives id 1024, and the
                // listener below turns 1024 back into "1024" to find the lot.
                rb.setId(Integer.parseInt(lot.getParkinglot()));
                rgAutoParkDot.addView(rb);
            }
        }

        rgAutoParkDot.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                if (parkLots == null || parkLots.size() <= 0) return;
                // The first lot whose id string matches wins; if none matches, selectedPark keeps
                // its previous value.
                for (InstantAutoParkLotBean lot : parkLots) {
                    if (lot.getParkinglot().equals(String.valueOf(checkedId))) {
                        selectedPark = lot;
                        break;
                    }
                }
            }
        });
    }

    public void setReturnPhoto(String photoPath) {
        this.photoPath = photoPath;
        // An empty path is still stored, but the panels are left unchanged.
        if (TextUtils.isEmpty(photoPath)) return;
        // Load the taken photo into the preview image
        Glide.with(context).load(photoPath).into(ivReturnLotPhoto);
        switchPhotoView(1);
    }

    private void switchPhotoView(int type) {
        flGoTakePhoto.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        flHasTakeLotPhoto.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Only type 0 clears photoPath, so deleting the photo also makes the return-car check fail
        // until a new one is set.
        if (type == 0) photoPath = null;
    }


}
