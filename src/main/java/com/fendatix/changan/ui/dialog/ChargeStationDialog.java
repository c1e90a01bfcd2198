/*
 * Shows a bottom-anchored dialog describing one charging station and refreshes it with details
 * requested from the server. showStation is the entry point: it shows the window, collapses the
 * detail section, fills every view from the given bean through bindStation, starts the network
 * request and wires the distance view to the click listener. Distance is measured from the
 * location set through setLocation, which stays at (0, 0) until a caller supplies one. One RxJava
 * subscription is held at a time, and a new request or onStop cancels the previous one.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.java.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ChargeStationDialog extends Dialog {

    @Bind(R.id.station_name)
    TextView stationName;
    @Bind(R.id.station_address)
    TextView stationAddress;
    @Bind(R.id.tvAddrDistance)
    TextView distance;
    @Bind(R.id.station_fast_charge_state)
    TextView stationFastChargeState;
    @Bind(R.id.station_slow_charge_state)
    TextView stationSlowChargeState;
    @Bind(R.id.station_charge_price)
    TextView chargePrice;
    @Bind(R.id.tvPriceForChargeEnd)
    TextView tvPriceForChargeEnd;
    @Bind(R.id.viewForOpenLine)
    View viewForOpenLine;
    @Bind(R.id.tvInstantChargeNoNeedMoney)
    TextView tvInstantChargeNoNeedMoney;
    @Bind(R.id.rgInstantCarFeeDetail)
    FlowRadioGroup rgInstantCarFeeDetail;
    @Bind(R.id.linear_open_view)
    LinearLayout linearOpenView;
    @Bind(R.id.station_parking_price)
    TextView parkingPrice;
    @Bind(R.id.station_pay_type)
    TextView stationPayType;
    @Bind(R.id.station_mobile)
    TextView stationMobile;
    @Bind(R.id.station_working_time)
    TextView workingTime;
    @Bind(R.id.tvGoLookCarDetail)
    TextView tvGoLookCarDetail;
    @Bind(R.id.tvHideDetail)
    TextView tvHideDetail;
    /**
     * Kept for inflating the tag views in bindStation.
     */
    Context context;
    private StationClickListener stationClickListener;
    private Subscription subscription;
    /**
     * Origin for the distance next to the address; setLocation must run before showStation for the
     * figure to start from a real point rather than (0, 0).
     */
    private LatLng location = new LatLng(0, 0);

    /**
     * The content view is set and the fields bound inside the constructor, so the bound views
     * exist as soon as the dialog is created; the window is then stretched to full width, sized to
     * its content and pinned to the bottom of the screen.
     */
    public ChargeStationDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.layout_charge_state_detail_pop);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any detail request still running when the dialog stops, so its result is not
        // delivered after the dialog has closed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Can run repeatedly on the same dialog, which is why the branches below set both states of
     * colour, strike-through, visibility and tags instead of relying on layout defaults. With a
     * null station only the main text fields are cleared; tags, visibility and listeners keep
     * their earlier state.
     */
    void bindStation(@Nullable ChargeStationBean station) {
        if (station == null) {
            stationName.setText(null);
            stationAddress.setText(null);
            distance.setText(null);
            stationFastChargeState.setText(null);
            stationSlowChargeState.setText(null);
            chargePrice.setText(null);
            parkingPrice.setText(null);
            workingTime.setText(null);
            return;
        }
        //一、头部基本信息展示;
        stationName.setText(station.getStationName());
        stationAddress.setText(station.getAddress());
        // Latitude comes first, as the LatLng constructor expects.
        LatLng stationLatLng = new LatLng(station.getLat(), station.getLon());
        distance.setText(formatDistance(stationLatLng));

        // Locale.US keeps the digits ASCII whatever the device locale; 3 spare of 8 fast chargers
        // fills the two %d slots with 3 and 8.
        String countFast = String.format(Locale.US, "空闲%d/共%d", station.getFastSpare(), station.getFastTotal());
        stationFastChargeState.setText(countFast);
        String countSlow = String.format(Locale.US, "空闲%d/共%d", station.getSlowSpare(), station.getSlowTotal());
        stationSlowChargeState.setText(countSlow);
        chargePrice.setText(station.getElectricityFee());
        // iconType 为 1 或 3 时电费加删除线，并显示免费提示
        if (station.getIconType()==1||station.getIconType()==3){
            chargePrice.setTextColor(Color.parseColor("#9DA7AB"));
            // OR adds the strike-through flag while keeping the other paint flags; the else branch
            // clears it with AND-NOT, needed because a previously shown station may have left it
            // set.
            chargePrice.setPaintFlags(chargePrice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
            tvInstantChargeNoNeedMoney.setVisibility(View.VISIBLE);
        }else{
            chargePrice.setTextColor(Color.parseColor("#F7941C"));
            chargePrice.setPaintFlags(chargePrice.getPaintFlags() &~ Paint.STRIKE_THRU_TEXT_FLAG);
            tvInstantChargeNoNeedMoney.setVisibility(View.GONE);
        }
        //本站电费类型处理
        if (StringUtils.isContainNumber(station.getElectricityFee())){
            tvPriceForChargeEnd.setText("元/度");
            chargePrice.setVisibility(View.VISIBLE);
        }else{
            tvPriceForChargeEnd.setText(station.getElectricityFee());
            chargePrice.setVisibility(View.GONE);
        }

        //二、底部TAG的展示
        if (rgInstantCarFeeDetail.getChildCount() > 0) {
            rgInstantCarFeeDetail.removeAllViews();
        }
        ArrayList<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(station.getStationTypeStr())) {
            tags.add(station.getStationTypeStr());
        }
        // The operator name is added without the emptiness check the other tags get.
        tags.add(station.getOperatorName());
        if (station.getIconType()==1||station.getIconType()==3){
            tags.add("停车免费");
        }
        if (!TextUtils.isEmpty(station.getBusineHoursTag())){
            // Splits only when a comma appears past the first character: "A,B" gives tags A and B,
            // while ",A" is added whole as one tag; split drops trailing empty pieces, so "A,B,"
            // also gives just A and B.
            if (station.getBusineHoursTag().indexOf(",")>0){
                String[] temp=station.getBusineHoursTag().split(",");
                for (String s:temp){
                    tags.add(s);
                }
            }else{
                tags.add(station.getBusineHoursTag());
            }
        }

        // Each tag is inflated without attaching and then added explicitly so the group's layout
        // params apply; the fixed tag added above for icon types 1 and 3 is matched by equals to
        // get the blue style, and every other tag gets the yellow one.
        for (String tag : tags) {
            TextView chargeStationTag = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.tv_charge_station_tag, rgInstantCarFeeDetail, false);
            chargeStationTag.setText(tag);
            if (tag.equals("停车免费")){
                chargeStationTag.setTextColor(Color.parseColor("#0B84D3"));
                chargeStationTag.setBackgroundResource(R.drawable.bg_item_charge_station_tag_blue);
            }else{
                chargeStationTag.setTextColor(Color.parseColor("#F7941C"));
                chargeStationTag.setBackgroundResource(R.drawable.bg_item_charge_station_tag_yellow);
            }
            rgInstantCarFeeDetail.addView(chargeStationTag);
        }

        //三、站点详细信息的展示
        String textIFree = "";
        // The explanation is bracketed only when present: fee 5 with explanation X shows 5(X), and
        // with no explanation just 5.
        if (!TextUtils.isEmpty(station.getParkFeeExplain())) {
            textIFree = "(" + station.getParkFeeExplain() + ")";
        }
        parkingPrice.setText(station.getParkFee() + textIFree);
        stationPayType.setText(station.getPaymentExplain());
        // An empty service number shows a fixed placeholder text instead of a blank.
        stationMobile.setText(TextUtils.isEmpty(station.getServiceCall()) ? "暂无" : station.getServiceCall());
        workingTime.setText(station.getBusineHours());
        //四、其它事件绑定
        tvGoLookCarDetail.setOnClickListener(new ChargeStationDetailListener(this));
        tvHideDetail.setOnClickListener(new ChargeStationCloseListener(this));
    }

    /**
     * hideDetailViews runs before bindStation so each station opens collapsed, and the request
     * starts only after the views already hold the bean's data.
     */
    public void showStation(@NonNull ChargeStationBean station) {
        show();
        hideDetailViews();
        bindStation(station);
        loadStationDetail(station.getStationId(),station.getCurrentCityStr());
        // Replaced on every call; the lambda captures this call's station, so a tap reports the
        // station last shown, and it does nothing while no StationClickListener is set.
        distance.setOnClickListener(v -> {
            if (stationClickListener != null) {
                stationClickListener.onStationClick(ChargeStationDialog.this, v, station);
            }
        });
    }

    public void setStationClickListener(StationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
    }

    public void setLocation(@NonNull LatLng location) {
        this.location = location;
    }

    /**
     * Resets the expandable part to its collapsed state: linearOpenView and its separator line
     * gone, the tag group and tvGoLookCarDetail visible, tvHideDetail gone.
     */
    final void hideDetailViews() {
        linearOpenView.setVisibility(View.GONE);
        viewForOpenLine.setVisibility(View.GONE);
        rgInstantCarFeeDetail.setVisibility(View.VISIBLE);
        tvGoLookCarDetail.setVisibility(View.VISIBLE);
        tvHideDetail.setVisibility(View.GONE);
    }

    private void loadStationDetail(int stationId,String city) {
        HashMap<String, Object> realmParam = new HashMap<>();
        realmParam.put("stationId", stationId);
        realmParam.put("city", city);
        realmParam.put("access_token", GlobalContext.getInstance().getUserToken());
        // The earlier request is cancelled first, so a slow reply for a previously shown station
        // cannot reach its subscriber once a newer request has started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread to a
        // ChargeStationResultSubscriber holding this dialog; the access token is read from
        // GlobalContext at call time.
        subscription = ManagerFactory.getFactory().getManager(CarShareApi2.class).getNewChargeStationInfo(realmParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChargeStationResultSubscriber(this));
    }

    private String formatDistance(@NonNull LatLng latLng) {
        // calculateLineDistance gives the straight-line distance in metres between location and
        // the station, which StringUtils.calculateDistance turns into display text.
        return StringUtils.calculateDistance(AMapUtils.calculateLineDistance(location, latLng));
    }

    /**
     * Callback for taps on the distance view, given the dialog, the tapped view and the station
     * bean.
     */
    public interface StationClickListener {
        void onStationClick(Dialog dialog, View v, ChargeStationBean chargeStationBean);
    }
}
