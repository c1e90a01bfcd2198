/*
 * Lets the user recommend a location for a new parking point. init reads the starting coordinates
 * from the intent and asks the presenter to reverse-geocode them, and the address comes back
 * through showMessage. Tapping the pick text opens a map picker, and its result replaces the
 * address and coordinates in onActivityResult. Submit sends the current latitude, longitude,
 * address and optional reason to the presenter.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.instant.InstantAddressPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view.instant.MessageView;
import com.fendatix.changan.widget.CustomTitleView;

import lib.router.core.api.annotation.RoutePath;

import java.util.HashMap;

@RoutePath("instant/addPark")
public class InstantForRecommendParkAddParkActivity extends DkBaseActivity<MessageView, InstantAddressPresenter> implements MessageView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.tvShareParkTitle)
    TextView tvShareParkTitle;
    @Bind(R.id.tvShareParkAddress)
    TextView tvShareParkAddress;
    @Bind(R.id.etShareParkReason)
    EditText etShareParkReason;

    /**
     * Shared by init, onActivityResult and submitRecommendPark; whichever method wrote last
     * decides what gets submitted.
     */
    private double latitude, longitude;
    private String parkAddress;

    @OnClick(R.id.tvGoSelectSharePark)
    public void goSelectSharePark() {
        Intent intent = SelectReturnCarLetFromMapActivity.createIntentForLongClick(true);
        // 101 is the request code; onActivityResult below accepts any RESULT_OK with data without
        // comparing codes.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.mTitle.setTitle("推荐建点");
        this.mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new FinishClickListener2(this));
        // A missing extra yields 0, so reverse geocoding then runs on (0, 0).
        latitude = getIntent().getDoubleExtra("recommendParkLat", 0);
        longitude = getIntent().getDoubleExtra("recommendParkLon", 0);
        getPresenter().reverseGeocode(new LatLng(latitude, longitude));
    }

    @Override
    public void showMessage(String data) {
        parkAddress = data;
        tvShareParkAddress.setText(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // A missing lat or lon extra becomes 0 and overwrites the earlier coordinate.
            parkAddress = data.getStringExtra("estiRetAddr");
            latitude = data.getDoubleExtra("lat", 0);
            longitude = data.getDoubleExtra("lon", 0);
            tvShareParkAddress.setText(parkAddress);
            tvShareParkTitle.setText("推荐位置：");
        }
    }

    @OnClick(R.id.btnSubmit)
    public void submitRecommendPark() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("latitude", latitude);
        map.put("longtitude", longitude);
        // parkAddress stays null until showMessage or a picker result sets it.
        map.put("position", parkAddress);
        // The reason is trimmed and added only when non-blank, so an input of only spaces sends no
        // describe key.
        if (!TextUtils.isEmpty(etShareParkReason.getText().toString().trim())) {
            map.put("describe", etShareParkReason.getText().toString().trim());
        }
        presenter.submitAppointment(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_for_recommend_park_add_park;
    }

    @Override
    protected InstantAddressPresenter createPresenter() {
        return new InstantAddressPresenter();
    }
}
