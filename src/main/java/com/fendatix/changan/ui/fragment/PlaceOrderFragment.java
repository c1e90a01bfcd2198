/*
 * Runs the order screen for one chosen car: it shows the car's details, a map pin and the fee
 * lines, prices either time-share or daily rent, then submits the order through TakeCarPresenter.
 * The constructor supplies the car, the return station, the marker, the rent type and the booking
 * text. onCreateView binds views, wires listeners, fills in the car info, sends the first
 * presenter queries and draws the map. As the presenter's DailyPriceView, the fragment takes
 * results in showCarDetailInfo and showDailyPrice. Those callbacks and the tab, radio and day
 * handlers share mutable state: rentMode, rentType, priceMode, rentDays, the cached fees, and the
 * discount and promotion lists that the adapters also hold. The daily price list must arrive
 * before any daily price math runs, and switchTab checks this before it shows the day controls.
 */
package com.fendatix.changan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.ParkingTodaytakefeeBean;
import com.fendatix.changan.bean.SystemInfoBean;
import com.fendatix.changan.instant.TakeCarPresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.instant.InstantCarAskForActivity;
import com.fendatix.changan.ui.activity.instant.SelectReturnCarLetFromMapActivity;
import com.fendatix.changan.ui.adapter.PlaceOrderDayAdapter;
import com.fendatix.changan.ui.adapter.PromotionAdapter;
import com.fendatix.changan.ui.adapter.decoration.SpaceItemDecoration;
import com.fendatix.changan.ui.dialog.ParkingDotDetailDialog;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.view.instant.DailyPriceView;
import com.fendatix.changan.widget.CalendarDialog;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.FloatUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 下单
 */
@SuppressLint("ValidFragment")
public class PlaceOrderFragment extends BaseMvpFragment<DailyPriceView, TakeCarPresenter>
        implements DailyPriceView {
    /**
     * Starts true, but none of the methods here read or change it.
     */
    boolean initialized = true;
    private static final int REQUEST_CODE = 104;
    /**
     * Number of rental days, kept between 1 and 29 by the plus and minus buttons and by
     * checkDayNumber. refreshDayPrice uses it as the count of daily price entries to add up.
     */
    int rentDays = 1;
    int rentType = 0;//0:即时用车  ；1：日租  ；2：预约用车
    /**
     * Starts at 0 and no method here changes it. While it stays 0, showDailyPrice leaves both tabs
     * visible for rent types 0 and 1.
     */
    int rentStatus = 0;
    LinearLayout rootView;
    private LinearLayout getCarServiceFeeLayout;
    private LinearLayout remindLayout;
    private LinearLayout returnServiceFeeLayout;
    private LinearLayout oilPayLayout;
    private LinearLayout axServiceFeeLayout;
    /**
     * The per-day insurance fee plus the take and dispatch fees below feed the daily estimate.
     * showCarDetailInfo copies them from the car detail only while rentMode is 1, so in time-share
     * mode they keep their earlier values.
     */
    double insureDayFee = 0;
    double takeFee = 0;//取车费用
    double returnCarFee = 0;//还车费用
    double dispatchFee = 0;//调度费用

    private ImageView anRateIcon;
    private TextView anRate;
    /**
     * Set only by showDailyPrice. refreshDayPrice and checkDayNumber read it without a null check,
     * so they must not run before the first daily price response.
     */
    DailyPriceBean dailyPrice;
    /**
     * Comma-joined list of formatted day prices. Entry i matches entry i of dayDateText, and both
     * are handed to the calendar dialog.
     */
    String dayPriceText;
    String dayDateText;
    /**
     * Field copy of the discounted total for the chosen days, rounded by refreshDayPrice. It is
     * the base of every estimated-fee sum.
     */
    double dayPrice;
    /**
     * Sum of the undiscounted daily prices over rentDays. It is shown in brackets as the original
     * price when it differs from dayPrice.
     */
    double dayTotalPrice;
    private ImageView axServiceFeeIcon;
    private ImageView getCarServiceIcon;
    private ImageView returnServiceIcon;
    private ImageView oilPayIcon;
    private TextView costDescriptionView;

    private ProgressBar electricProgress;
    private LinearLayout dispatchFeeLayout;
    private TextView carRunDistance;
    private ImageView dispatchFeeIcon;
    private ImageView carImage;
    private TextView dispatchFeeText;
    private FlowRadioGroup carAttributeGroup;
    private LinearLayout priceCalendarLayout;
    private LinearLayout redPacketLayout;
    private LinearLayout mileageFeeLayout;
    private TextView mileageFee;
    private Button commitButton;
    boolean isLoaded;
    long timestamp;
    private TextView carTitle;
    InstantCarMarkerBean markerBean;
    private TextView carNo;
    private ImageView carActiveIcon;//车辆标签
    /**
     * 是否允许选择企业价格
     */
    boolean canSelectEnterprise;
    private LinearLayout tab1Layout;
    /**
     * The same list object the promotion adapter was built with. Its first entry is always the
     * standard-pricing item, and its price is switched between the social price and the unit
     * price.
     */
    List<InstantCarDetailBean.PromotionListBean> promotionList;
    private LinearLayout tab2Layout;
    /**
     * Shared with the day adapter. showCarDetailInfo refills it in place, and refreshDayPrice
     * flags at most one tier as selected; submitOrder reads that flag for the promotion id.
     */
    List<InstantCarDetailBean.discountBean> discountList;
    private TextView tab1Text;
    PromotionAdapter promotionAdapter;
    private ImageView tab1Icon;
    PlaceOrderDayAdapter discountAdapter;
    private TextView tab2Text;
    /**
     * 1 for personal pricing and 4 for enterprise pricing, following updatePriceMode. submitOrder
     * treats any value above 2 as enterprise, and requestCarPayInfo sends it as the payType.
     */
    int priceMode = 1;
    private ImageView tab2Icon;
    /**
     * Read from the member info in bindCarInfo. A value above 2 turns on canSelectEnterprise,
     * which shows the personal/enterprise radio group on the time-share tab.
     */
    private int userTag;
    private LinearLayout dayRentLayout;
    /**
     * 取车时间
     */
    private Calendar takeCalendar;
    private RecyclerView minHourList;
    private RecyclerView dayList;
    private Calendar returnCalendar;
    private Calendar tempCalendar;
    private MapView mapView;
    private TextView carDotText;
    private TextView returnCarDotText;
    private TextView axServiceFeeText;
    private TextView ddServiceFeeText;
    private TextView getCarServiceFeeText;
    private TextView returnServiceFeeText;
    private RadioGroup payTypeGroup;
    TextView dayFeeText;
    TextView dayFeeOld;
    EditText dayNumberInput;
    private TextView minusText;
    private TextView plusText;
    private TextView bookingTime;
    private TextView descText;
    private String defaultHint = "结算时根据实际用车情况，系统自动匹配最优套餐";
    /**
     * Hint shown on the daily tab. It falls back to defaultHint unless the cached system info
     * holds a DAILY_RENT_JF_H description; the time-share tab always shows defaultHint.
     */
    private String currentHint = defaultHint;

    LinearLayout estimatedFeeLayout;
    TextView estimatedFee;
    private TextView anRateTip;

    InstantCarDetailBean carDetail;
    private String bookedTimeText;
    private String bookedTime;
    /**
     * 1 in daily mode and 0 in time-share mode. switchTab and showDailyPrice set it, and it
     * decides whether the fuel-pay line and the estimated fee are shown.
     */
    int rentMode;
    private String returnStationName;
    /**
     * 0 means no return station was chosen. Most readers then fall back to the car's own station
     * or the marker's station id.
     */
    private long returnStationId;
    private long orderId;
    /**
     * Created once and reused for every marker, so each addCarMarker call overwrites its position
     * before adding a new marker.
     */
    private MarkerOptions markerOptions;
    AMap aMap;

    /**
     * Every input comes through these parameters and no arguments bundle is read, so a fragment
     * built any other way would have null carDetail and markerBean.
     */
    public PlaceOrderFragment(InstantCarDetailBean carDetail, String bookedTimeText, String returnStationName
            , long returnStationId, InstantCarMarkerBean markerBean, int rentType, long orderId) {
        this.carDetail = carDetail;
        this.bookedTimeText = bookedTimeText;
        this.returnStationName = returnStationName;
        this.returnStationId = returnStationId;
        this.markerBean = markerBean;
        this.rentType = rentType;
        this.orderId = orderId;
    }

    /**
     * Computes the daily rental price for rentDays: it adds up the first rentDays daily prices,
     * applies the deepest discount tier reached, updates the price texts and the estimate, and
     * pushes the new tier selection to the adapter. Callers keep rentDays within the size of the
     * loaded price list.
     */
    private void refreshDayPrice() {
        if (dailyPrice.getData() == null) {
            return;
        }

        // An empty price list leaves every displayed value as it was.
        if (dailyPrice.getData().size() < 1) {
            return;
        }
        // 1.计算原价和展示格式
        dayTotalPrice = 0;
        // Example: rentDays 3 with daily prices 100, 100 and 120 gives a dayTotalPrice of 320.
        for (int i = 0; i < rentDays; i++) {
            dayTotalPrice = dayTotalPrice + dailyPrice.getData().get(i).getCdpcdDayPrice();
        }
        //2.选择最大的优惠套餐
        double discountRate = 0;

        // Each tier whose time is at most rentDays clears every flag and then selects itself, so
        // the last qualifying tier in list order wins. With tiers (3 days, 0.9) and (7 days, 0.8)
        // and rentDays 8, the 0.8 tier ends up selected; with rentDays 2, no tier qualifies and
        // the rate stays 0.
        for (int i = 0; i < discountList.size(); i++) {
            if (rentDays >= discountList.get(i).getTime()) {
                for (int j = 0; j < discountList.size(); j++) {
                    discountList.get(j).setSelect(false);
                }
                discountList.get(i).setSelect(true);
                discountRate = discountList.get(i).getRate();
            } else {
                discountList.get(i).setSelect(false);
            }
        }

        //3.计算折扣后的价格和展示格式
        double dayPrice;
        // A rate of 0 means no tier applies and the full price is used. Otherwise the rate is a
        // multiplier, so 320 × 0.9 gives 288.
        if (discountRate > 0) {
            dayPrice = FloatUtils.mul(dayTotalPrice, discountRate);
        } else {
            dayPrice = dayTotalPrice;
        }
        // The original total is formatted to two decimals and then passed through
        // trimTrailingZeros before the brackets are added.
        dayFeeOld.setText("(" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format
                (dayTotalPrice)) + "元)");
        // Multiplies by 1 with a scale of 2 and ROUND_HALF_UP, so the stored discounted price is
        // held at two decimals before it is displayed and compared.
        this.dayPrice = FloatUtils.mul(dayPrice, 1D, 2, BigDecimal.ROUND_HALF_UP);
        dayFeeText.setText(FormatUtils.doubleToString(this.dayPrice) + "元");
        // 4.折后价与原价相同时隐藏原价
        if (this.dayPrice == dayTotalPrice) {
            // The bracketed original price is hidden when no discount changed the rounded total,
            // and shown otherwise.
            dayFeeOld.setVisibility(View.GONE);
        } else {
            dayFeeOld.setVisibility(View.VISIBLE);
        }

        if (rentMode == 1) {
            estimatedFeeLayout.setVisibility(View.VISIBLE);
            // Daily estimate = discounted price + per-day insurance × days + dispatch fee + take
            // fee. Example: 288 + 20 × 3 + 10 + 5 = 363.
            estimatedFee.setText(FormatUtils.formatTwoDecimals((this.dayPrice + insureDayFee * rentDays
                    + dispatchFee + takeFee)) + "元");
        } else {
            estimatedFeeLayout.setVisibility(View.GONE);
        }
        // Pushes the new selection flags so the tier chips show which discount applied.
        discountAdapter.setDiscounts(discountList);
    }

    /**
     * Rebuilds the time-share promotion row for the current radio choice. Personal pricing puts
     * the social minute price on the first item and appends the car's extra promotions. Enterprise
     * pricing puts the unit minute price on the first item, cuts the list down to that item, and
     * hides the remind, dispatch and take-fee lines.
     */
    private void refreshPromotionList() {
        // priceMode is re-read from the radio group first, so a tab handler that just forced
        // priceMode to 1 gets its value replaced here.
        updatePriceMode();
        //替换价格
        if (priceMode == 1) {
            if (promotionList != null && promotionList.size() > 0) {
                InstantCarDetailBean.PromotionListBean itemData = promotionList.get(0);
                // Only the first entry, the standard-pricing item that showCarDetailInfo creates,
                // gets its price rewritten.
                itemData.setPriceUnit(carDetail.getCarPrice().getSocialPrice().getMinutePriceUnit());
                itemData.setPrice(carDetail.getCarPrice().getSocialPrice().getMinutePrice());
            }
            remindLayout.setVisibility(View.VISIBLE);
            // The dispatch fee line is shown only when the car has a positive dispatch fee.
            if (carDetail.getDispatchFee() > 0) {
                dispatchFeeLayout.setVisibility(View.VISIBLE);
            } else {
                dispatchFeeLayout.setVisibility(View.GONE);
            }

            // Adds carDetail's new-promotion list after the standard item. The list is not cleared
            // in this branch, so it relies on showCarDetailInfo having reset it to the single
            // standard entry.
            promotionList.addAll(carDetail.getNewPromotionList());
            getCarServiceFeeLayout.setVisibility(View.VISIBLE);
        } else {
            // The first item is kept, repriced and re-added after the clear, because clear()
            // empties the list but the item reference survives.
            if (promotionList != null && promotionList.size() > 0) {
                InstantCarDetailBean.PromotionListBean itemData = promotionList.get(0);
                itemData.setPriceUnit(carDetail.getCarPrice().getUnitPrice().getMinutePriceUnit());
                itemData.setPrice(carDetail.getCarPrice().getUnitPrice().getMinutePrice());
                promotionList.clear();
                promotionList.add(itemData);
            }
            // Enterprise time-share hides the remind, dispatch fee and take-fee lines whatever
            // their amounts.
            remindLayout.setVisibility(View.GONE);
            dispatchFeeLayout.setVisibility(View.GONE);
            getCarServiceFeeLayout.setVisibility(View.GONE);
        }
        // The adapter receives the same list instance it already holds, so this refreshes its view
        // of the edited list.
        promotionAdapter.setPromotions(promotionList);
    }

    /**
     * Fills the car card from the constructor data, resolves the return-station defaults, decides
     * whether enterprise pricing can be offered, and starts the pay-info and car-info requests
     * that the presenter callbacks answer.
     */
    private void bindCarInfo() {
        // The cached system info JSON is read from shared preferences. An empty string makes Gson
        // return null, and the null check below then keeps the default hint.
        String systemInfoJson = SpHelper.getString(getActivity(), "systeminfo", "");
        SystemInfoBean systemInfoBean = new Gson().fromJson(systemInfoJson, SystemInfoBean.class);
        if (null != systemInfoBean && systemInfoBean.getDAILY_RENT_JF_H() != null) {
            currentHint = systemInfoBean.getDAILY_RENT_JF_H().getCsaDescribe();
        }
        descText.setText(currentHint);
        // With no station passed in, the car's own station id is used as the return station.
        if (returnStationId == 0) {
            returnStationId = carDetail.getPklId();
        }
        if (returnStationName == null) {
            returnStationName = carDetail.getName();
            // An empty or missing car station name falls back to the marker's name.
            if (carDetail.getName() == null || carDetail.getName().length() == 0) {
                returnStationName = markerBean.getName();
            }
        }
        // Only user tags above 2 may switch to enterprise pricing; switchTab and showDailyPrice
        // read the resulting flag.
        userTag = GlobalContext.getInstance().getMemberInfo().getUserTag();
        if (userTag > 2) {
            canSelectEnterprise = true;
        }
        carTitle.setText(carDetail.getModelName() + "");
        carNo.setText(carDetail.getCarno() + "");
        //添加车辆电池类型背景
        switch (carDetail.getPowerType()) {
            // Power type 1 and 2 each get their own plate background. Any other value keeps the
            // layout's default.
            case 1:
                carNo.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
                break;
            case 2:
                carNo.setBackgroundResource(R.mipmap.icon_home_carlist_green);
                break;
        }


        // The image load is skipped entirely when there is no URL, so the ImageView keeps whatever
        // the layout gave it.
        if (!TextUtils.isEmpty(carDetail.getImage()))
            Picasso.with(GlobalContext.getInstance()).load(carDetail.getImage())
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .into(carImage);
        // The power string is parsed as a whole number for the progress bar. An empty value shows
        // 0, and a non-integer string throws NumberFormatException.
        electricProgress.setProgress(TextUtils.isEmpty(carDetail.getPower()) ? 0 : Integer.parseInt(carDetail.getPower()));
        // Range text is "约" + endurance with trailing zeros trimmed + the kilometre string. A
        // missing endurance reads as 0.
        String carRun = !TextUtils.isEmpty(carDetail.getEndurance()) ?
                "约" + FormatUtils.trimTrailingZeros(carDetail.getEndurance()) + getString(R.string.kilometre_txt) :
                "约0" + getString(R.string.kilometre_txt);
        Log.e("result", "carRun===>" + carRun);
        // Only power type 2 cars that report charging get the colored 充电中 suffix after a slash.
        if (carDetail.getPowerType() == 2 && carDetail.getIscharging() > 0) {
            carRunDistance.setText(new StyleText().append(carRun + "/")
                    .append("充电中", new ForegroundColorSpan(getResources().getColor(R.color.bg_car_is_electric_ing))));
        } else {
            carRunDistance.setText(carRun);
        }
        ArrayList<String> tags = carDetail.getTagList();
        // The attribute chips are rebuilt only when tags exist. An empty or null list leaves the
        // old chips in place.
        if (tags != null && tags.size() > 0) {
            carAttributeGroup.removeAllViews();
            for (String item : tags) {
                TextView checkbox = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.tv_let_car_attribute_tag, carAttributeGroup, false);
                checkbox.setText(item);
                carAttributeGroup.addView(checkbox);
            }
        }
        // The + "" turns a null name into the text "null" for a moment; the null check below then
        // replaces it with the marker's name.
        carDotText.setText(carDetail.getName() + "");
        if (carDetail.getName() == null) {
            carDotText.setText(markerBean.getName());
        }
        returnCarDotText.setText(returnStationName);
        // A station name that is empty even after the defaults above shows the marker's name
        // instead. The field itself is not changed.
        if (returnStationName.length() == 0) {
            returnCarDotText.setText(markerBean.getName());
        }
        //社会车油费支付方式
        if (rentMode == 1) {
            // The fuel-pay line belongs to daily mode only.
            oilPayLayout.setVisibility(View.VISIBLE);
        } else {
            oilPayLayout.setVisibility(View.GONE);
        }
        promotionAdapter.setPromotions(promotionList);
        // takeCalendar is "now" at bind time. returnCalendar starts as the same Calendar object;
        // submitOrder replaces it with a new Calendar before adding days.
        takeCalendar = Calendar.getInstance();
        returnCalendar = takeCalendar;
        // The current priceMode, 1 unless changed, goes out as the payType of the first pay-info
        // request.
        requestCarPayInfo(carDetail.getCarId(), priceMode);
        // Car info is fetched for the resolved return station, so station-dependent fees reflect
        // it.
        getPresenter().queryCarInfo(carDetail.getCarId(), returnStationId);
    }

    /**
     * Wires every interactive view. The handlers change the shared mode and day fields and then
     * either recompute prices locally or re-query the presenter, whose callbacks redraw the
     * screen.
     */
    private void bindListeners() {
        // Switching personal/enterprise sets priceMode, rewrites the insurance line as the hourly
        // price plus the cap from the matching price table, with missing values shown as 0, and
        // rebuilds the promotion row.
        payTypeGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.rad_personal:
                    priceMode = 1;
                    if (carDetail == null) {
                        return;
                    }
                    // Defaults of "0" make the line read 0元/小时 and 0元封顶 when the social price
                    // table or its fields are missing.
                    String bxHourPriceStr = "0", bxTopPriceStr = "0";
                    if (carDetail.getCarPrice() != null && carDetail.getCarPrice().getSocialPrice() != null) {

                        bxHourPriceStr = (!TextUtils.isEmpty(carDetail.getCarPrice().getSocialPrice().getPremiumHourPrice()))
                                ? carDetail.getCarPrice().getSocialPrice().getPremiumHourPrice() : "0";
                        bxTopPriceStr = (!TextUtils.isEmpty(carDetail.getCarPrice().getSocialPrice().getPremiumTopPrice())) ?
                                carDetail.getCarPrice().getSocialPrice().getPremiumTopPrice() : "0";
                    }
                    axServiceFeeText.setText(FormatUtils.trimTrailingZeros(bxHourPriceStr) + "元/小时\t\t"
                            + FormatUtils.trimTrailingZeros(bxTopPriceStr) + "元封顶");
                    refreshPromotionList();
                    break;

                case R.id.rad_enterprise:
                    // Enterprise pricing reads the unit price table instead of the social one.
                    priceMode = 4;
                    if (carDetail == null) {
                        return;
                    }

                    String bxHourPriceStr2 = "0", bxTopPriceStr2 = "0";
                    if (carDetail.getCarPrice() != null && carDetail.getCarPrice().getUnitPrice() != null) {
                        bxHourPriceStr2 = (!TextUtils.isEmpty(carDetail.getCarPrice().getUnitPrice().getPremiumHourPrice()))
                                ? carDetail.getCarPrice().getUnitPrice().getPremiumHourPrice() : "0";
                        bxTopPriceStr2 = (!TextUtils.isEmpty(carDetail.getCarPrice().getUnitPrice().getPremiumTopPrice()))
                                ? carDetail.getCarPrice().getUnitPrice().getPremiumTopPrice() : "0";

                    }


                    axServiceFeeText.setText(FormatUtils.trimTrailingZeros(bxHourPriceStr2) + "元/小时\t\t"
                            + FormatUtils.trimTrailingZeros(bxTopPriceStr2) + "元封顶");
                    refreshPromotionList();
                    break;
            }
        });
        tab1Layout.setOnClickListener(v -> {
            switchTab(1);
            // Tab 1 keeps the radio choice: priceMode is taken from the radio group before the car
            // info is queried again.
            updatePriceMode();
            getPresenter().queryCarInfo(carDetail.getCarId(), returnStationId);
        });
        tab2Layout.setOnClickListener(v -> {
            //日租模式 不论用户是什么类型都为 个人价格
            priceMode = 1;
            // Daily rent always prices as personal. priceMode is set to 1 before switchTab, so the
            // re-query below and the later showCarDetailInfo use social prices.
            switchTab(2);
            getPresenter().queryCarInfo(carDetail.getCarId(), returnStationId);
        });
        // Opens the station picker with request code 101. onActivityResult reads the chosen
        // station back for that same code.
        returnCarDotText.setOnClickListener(v -> startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForHost
                (carDetail.getPklId(), 2, 0L), 101));
        // The calendar dialog shows the comma lists that showDailyPrice built.
        priceCalendarLayout.setOnClickListener(v -> showDayPriceDialog());
        minusText.setOnClickListener(v -> {
            // An empty day input makes minus do nothing; plus treats an empty input as 0.
            if (TextUtils.isEmpty(dayNumberInput.getText())) {
                return;
            }
            // The typed value is parsed before it is decremented, so manual edits count too.
            rentDays = Integer.parseInt(dayNumberInput.getText().toString());
            // 1 is the floor: at 1 or below, a toast is shown and nothing changes.
            if (rentDays <= 1) {
                ToastUtils.showToastS(getActivity(), "日租天数不能小于1");
                return;
            }
            // After the new count is written back, the cursor goes to the end, the minus style is
            // refreshed and the price is recomputed.
            rentDays = rentDays - 1;
            dayNumberInput.setText("" + rentDays);
            updateDayButtons();
            dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
            refreshDayPrice();
        });
        plusText.setOnClickListener(v -> {
            if (TextUtils.isEmpty(dayNumberInput.getText())) {
                // Empty input counts as 0, so pressing plus on an empty field gives 1 day.
                rentDays = 0;
            } else {
                rentDays = Integer.parseInt(dayNumberInput.getText().toString());
            }
            // 29 is the ceiling; plus from 29 is refused with a toast.
            if (rentDays >= 29) {
                ToastUtils.showToastS(getActivity(), "日租天数不能大于29");
                return;
            }
            rentDays = rentDays + 1;
            dayNumberInput.setText("" + rentDays);
            updateDayButtons();
            dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
            refreshDayPrice();
        });
        // Submitting goes through submitOrder, which runs the rental guards first.
        commitButton.setOnClickListener(v -> submitOrder());
        axServiceFeeIcon.setOnClickListener(v -> showServiceFeeDialog());
        // Take-fee details are queried for the car's station, or the marker's station when the car
        // reports id 0.
        getCarServiceIcon.setOnClickListener(v -> presenter.queryPklDetail(carDetail.getPklId() == 0 ? markerBean.getPklId() : carDetail.getPklId()));
        // Return-fee details use the chosen return station, or the marker's station when none is
        // set.
        returnServiceIcon.setOnClickListener(v -> presenter.queryPklInfo(returnStationId == 0 ? markerBean.getPklId() : returnStationId));
        // The dispatch-fee, fuel-pay and cost-description icons each ask the presenter for pay
        // mode info with their own fixed code.
        dispatchFeeIcon.setOnClickListener(v -> presenter.queryPayMode(15));
        oilPayIcon.setOnClickListener(v -> presenter.queryPayMode(17));
        costDescriptionView.setOnClickListener(v -> presenter.queryPayMode(5));
    }

    /**
     * Shows the car's position on the map. Map and options are created lazily, old markers are
     * cleared, the camera is centred at zoom 17 and a single car marker is added.
     */
    private void initMap() {
        // getMap is called only after mapView.onCreate has run in onCreateView.
        if (null == aMap) {
            aMap = mapView.getMap();
        }
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }
        // Clearing first keeps repeated calls from stacking markers.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(markerBean.getLat(),
                markerBean.getLon())));
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // A negative bottom margin pushes the map logo down.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // No marker is drawn when a marker coordinate is exactly 0; see addCarMarker.
        addCarMarker(markerBean.getLat(), markerBean.getLon());
    }

    /**
     * Any checked id other than the personal button, including no selection, counts as enterprise
     * (4).
     */
    private void updatePriceMode() {
        if (payTypeGroup.getCheckedRadioButtonId() == R.id.rad_personal) {
            //个人
            priceMode = 1;
        } else {
            //企业
            priceMode = 4;
        }
    }

    /**
     * Places the order. After both rental guards pass, it takes the enterprise time-share case to
     * InstantCarAskForActivity, or otherwise builds the request map for instant, daily or booked
     * rental and sends it to the presenter with rentMode.
     */
    private void submitOrder() {
        // Either guard returning false stops the submit; any prompt shown is the guard's own.
        if (!RentalGuard.checkCanRent(getActivity())) {
            return;
        }
        if (!RentalGuard.checkUnfinishedOrder(getActivity())) {
            return;
        }
        // 0 means no discount tier. For daily rent it takes the id of the selected tier; if
        // several were flagged, the last one wins.
        long promotionId = 0;
        if (rentType == 1 && discountList != null) {
            for (int i = 0; i < discountList.size(); i++) {
                if (discountList.get(i).isSelect()) {
                    promotionId = discountList.get(i).getId();
                }
            }
        }
        // Enterprise pricing in time-share mode goes through another screen instead of a direct
        // submit. Daily mode always posts directly, even with priceMode 4.
        if ((priceMode > 2) && rentMode != 1) {
            //如果是企业车辆 // 则启用下单流程至 InstantCarAskForActivity
            returnStationId = returnStationId == 0 ? markerBean.getPklId() : returnStationId;
            // Insurance is marked selected on the car detail before it is passed on as the
            // isSelectInsurance argument.
            carDetail.setSelectInsurance(true);
            startActivity(InstantCarAskForActivity.createIntent(1,
                    carDetail.getPklId(),
                    carDetail.getName(),
                    carDetail.getCarno(),
                    carDetail.getModelName(),
                    carDetail.isSelectInsurance(),
                    carDetail.getCarId(),
                    1, returnStationName, returnStationId));
            // The host activity is finished once the next screen starts, so back navigation does
            // not return here.
            getActivity().finish();
        } else {
            // Common parameters: token, insurance flag off, take station and estimated return
            // station. Both stations fall back to the marker's station id when 0.
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("isInsure", false);

            params.put("takeAddr", carDetail.getPklId() == 0 ? markerBean.getPklId() : carDetail.getPklId());

            params.put("estiRetAddr", returnStationId == 0 ? markerBean.getPklId() : returnStationId);
            // promotionId is only sent when a daily discount tier was selected.
            if (promotionId > 0) {
                params.put("promotionId", promotionId);
            }
            if (rentType == 0) {
                //即时用车
                params.put("car", carDetail.getCarId());
                // Instant rental sends just the car id and no times.
                getPresenter().submitOrderSubType(params, rentMode);
            } else if (rentType == 1) {
                // A fresh Calendar is needed here because bindCarInfo left returnCalendar pointing
                // at the same object as takeCalendar.
                returnCalendar = Calendar.getInstance();
                // Calendar.add with DAY_OF_WEEK moves the date by whole days, so rentDays 3 at
                // 10:00 gives 10:00 three days later.
                returnCalendar.add(Calendar.DAY_OF_WEEK, rentDays);
                params.put("estiRetTime", DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                params.put("car", carDetail.getCarId());
                getPresenter().submitOrderSubType(params, rentMode);
            } else {
                //预约用车
                // 从bookedTimeText 提取出 bookedTime
                String symbol = bookedTimeText.substring(bookedTimeText.indexOf("("), bookedTimeText.indexOf(")") + 1);
                // The text from the first "(" through the first ")" and every run of three spaces
                // are removed; the rest must read as yyyy-MM-dd HH:mm once ":00" is added. With no
                // parentheses, indexOf returns -1 and substring throws.
                bookedTime = bookedTimeText.replace(symbol, "").replace("   ", "");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                LogUtils.e("", "");
                // If the parse fails, date keeps its current-time value, so the return time is
                // counted from now.
                try {
                    date = format.parse(bookedTime + ":" + "00");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The return time is the booked take time plus rentDays whole days.
                returnCalendar = Calendar.getInstance();
                returnCalendar.setTime(date);
                returnCalendar.add(Calendar.DAY_OF_WEEK, rentDays);
                params.put("estiRetTime", DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                // The booked take time is sent as the cleaned text plus ":00", not reformatted
                // from the parsed date.
                params.put("bookedTakeTime", bookedTime + ":" + "00");
                // Booked orders name the car model instead of the car and use submitSubTypeOrder.
                params.put("cssbCarmodel", carDetail.getCscmId());
                getPresenter().submitSubTypeOrder(params, rentMode);
            }
        }


    }

    /**
     * Styles the minus button as inactive when the input reads exactly 1, and active otherwise.
     * The input must hold an integer, because an empty or non-numeric text throws.
     */
    final void updateDayButtons() {
        if (Integer.parseInt(dayNumberInput.getText().toString()) == 1) {
            minusText.setBackgroundResource(R.drawable.bg_placeorder_del);
            minusText.setTextColor(Color.parseColor("#B5B2B5"));
        } else {
            minusText.setBackgroundResource(R.drawable.bg_placeorder_add);
            minusText.setTextColor(Color.parseColor("#FF6F47"));
        }

    }

    /**
     * Validates a typed day count. Empty input resets to 1 and shows the undiscounted first-day
     * price. Values below 1 or above 29 are clamped with a toast, then refreshDayPrice runs.
     */
    final void checkDayNumber() {
        // With no daily prices or no discount tiers, the input is left unchecked.
        if (dailyPrice.getData() == null) {
            return;
        }

        if (dailyPrice.getData().size() < 1) {
            return;
        }
        if (carDetail.getDiscountList() == null) {
            return;
        }

        if (TextUtils.isEmpty(dayNumberInput.getText().toString())) {
            ToastUtils.showToastS(getActivity(), "最低租用天数1天");
            // The empty case writes 1 back and prices a single day here directly, with no discount
            // step and no adapter refresh.
            rentDays = 1;
            dayNumberInput.setText("" + rentDays);
            dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
            // 1.计算原价和展示格式
            dayTotalPrice = 0;
            // This loop runs once, so dayTotalPrice equals the first day's price.
            for (int i = 0; i < rentDays; i++) {
                dayTotalPrice = dayTotalPrice + dailyPrice.getData().get(i).getCdpcdDayPrice();
            }
            // Sets the field dayPrice, which the estimate below reads.
            dayPrice = dayTotalPrice;
            dayFeeOld.setText("(" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format
                    (dayTotalPrice)) + "元)");
            dayFeeText.setText(FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format
                    (dayTotalPrice)) + "元");
            // Same estimate formula as refreshDayPrice, shown only in daily mode.
            if (rentMode == 1) {
                estimatedFeeLayout.setVisibility(View.VISIBLE);
                estimatedFee.setText(FormatUtils.formatTwoDecimals((dayPrice + insureDayFee * rentDays
                        + dispatchFee + takeFee)) + "元");
            } else {
                estimatedFeeLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Non-numeric input such as "-" makes parseInt throw.
        rentDays = Integer.parseInt(dayNumberInput.getText().toString());
        // Example: 0 becomes 1 and 35 becomes 29, each with its own toast, before the price is
        // recomputed.
        if (rentDays < 1) {
            ToastUtils.showToastS(getActivity(), "最低租用天数1天");
            rentDays = 1;
            dayNumberInput.setText("" + rentDays);
            dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
        } else if (rentDays > 29) {
            ToastUtils.showToastS(getActivity(), "最多租用天数29天");
            rentDays = 29;
            dayNumberInput.setText("" + rentDays);
            dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
        }
        // Every non-empty path ends in the full price and discount recompute.
        refreshDayPrice();

    }

    /**
     * Passes the comma lists from showDailyPrice; they stay null until the first daily price
     * response.
     */
    private void showDayPriceDialog() {
        new CalendarDialog.Builder(getContext())
                .setPrices(dayPriceText)
                .setDates(dayDateText)
                .create().show();
    }

    /**
     * Explains the insurance service fee: time-share shows the social hourly rate and cap, daily
     * shows the per-day cost, and the credit-level note is always added.
     */
    private void showServiceFeeDialog() {
        if (carDetail == null) {
            return;
        }
        String priceText = "";
        // Any rentMode other than 1 counts as time-share here.
        if (1 != rentMode) {
            //标准用车
            if (carDetail.getCarPrice() != null && carDetail.getCarPrice().getSocialPrice() != null) {
                String premiumHourPrice = carDetail.getCarPrice().getSocialPrice().getPremiumHourPrice();
                String premiumTopPrice = carDetail.getCarPrice().getSocialPrice().getPremiumTopPrice();
                // The rate line is added only when both the hourly price and the cap are present.
                // Otherwise only the note is shown.
                if (!TextUtils.isEmpty(premiumHourPrice) && !TextUtils.isEmpty(premiumTopPrice)) {
                    priceText = "分时：" + FormatUtils.trimTrailingZeros(premiumHourPrice)
                            + "元/小时\t\t" + FormatUtils.trimTrailingZeros(premiumTopPrice) + "元/封顶\n\n";
                }

            }
        } else {  //日租
            // The daily line appears only for a positive per-day insurance cost.
            if (carDetail.getInsureCostDay() > 0) {
                priceText = "日租：" + FormatUtils.doubleToString(carDetail.getInsureCostDay()) + "元/天\n\n";
            }
        }
        // The blank lines at the end of the price line separate it from the note.
        String text = priceText + "安行服务费会根据用户安行信用等级进行价格浮动";
        new HintDialog.Builder(getContext())
                .setTitle("安行服务费说明")
                .setContent(text)
                .setConfirmText("确定")
                .setCancelHidden(true)
                .setOnConfirmListener(dialog -> dialog.dismiss())
                .create().show();
    }


    /**
     * Looks up every view and sets up both horizontal lists. Each adapter is built around the same
     * list instance the fragment later edits, so the lists must be created here before any
     * callback fills them.
     */
    private void bindViews(View view) {
        costDescriptionView = (TextView) view.findViewById(R.id.costDescription);
        dispatchFeeLayout = (LinearLayout) view.findViewById(R.id.showDispatchFee);
        dispatchFeeIcon = (ImageView) view.findViewById(R.id.iv_dispatchFee);
        dispatchFeeText = (TextView) view.findViewById(R.id.tv_dispatchFee);
        redPacketLayout = (LinearLayout) view.findViewById(R.id.showRedpacket);
        mileageFeeLayout = (LinearLayout) view.findViewById(R.id.showMileagefee);
        mileageFee = (TextView) view.findViewById(R.id.mileagefee);
        axServiceFeeIcon = (ImageView) view.findViewById(R.id.iv_axservicefee);
        oilPayIcon = (ImageView) view.findViewById(R.id.iv_oil_pay);
        returnServiceIcon = (ImageView) view.findViewById(R.id.iv_returnservicefee);
        getCarServiceIcon = (ImageView) view.findViewById(R.id.iv_getcarservicefee);
        electricProgress = (ProgressBar) view.findViewById(R.id.progressCarElectric);
        remindLayout = (LinearLayout) view.findViewById(R.id.ll_recl_remind);
        carRunDistance = (TextView) view.findViewById(R.id.tvCarRunDistance);
        carImage = (ImageView) view.findViewById(R.id.id_img_car);
        carAttributeGroup = (FlowRadioGroup) view.findViewById(R.id.rgCarAttribute);
        carTitle = (TextView) view.findViewById(R.id.tv_cartitle);
        carNo = (TextView) view.findViewById(R.id.tv_carno);
        carActiveIcon = (ImageView) view.findViewById(R.id.ivCarActiveTxt);
        tab1Layout = (LinearLayout) view.findViewById(R.id.lay_tab1);
        tab2Layout = (LinearLayout) view.findViewById(R.id.lay_tab2);
        tab1Text = (TextView) view.findViewById(R.id.tv_tab1);
        tab1Icon = (ImageView) view.findViewById(R.id.iv_tab1);
        tab2Text = (TextView) view.findViewById(R.id.tv_tab2);
        tab2Icon = (ImageView) view.findViewById(R.id.iv_tab2);
        dayRentLayout = (LinearLayout) view.findViewById(R.id.lay_day_rent);
        minHourList = (RecyclerView) view.findViewById(R.id.recl_minhour);
        dayList = (RecyclerView) view.findViewById(R.id.recl_day);
        // mapView must be found before onCreateView calls mapView.onCreate.
        mapView = (MapView) view.findViewById(R.id.mapView);
        carDotText = (TextView) view.findViewById(R.id.tv_geuCarDot);
        axServiceFeeText = (TextView) view.findViewById(R.id.tv_axservicefee);
        ddServiceFeeText = (TextView) view.findViewById(R.id.tv_ddservicefee);
        getCarServiceFeeText = (TextView) view.findViewById(R.id.tv_getcarservicefee);
        returnServiceFeeText = (TextView) view.findViewById(R.id.tv_returnservicefee);
        payTypeGroup = (RadioGroup) view.findViewById(R.id.radiogroup_paytype);
        returnCarDotText = (TextView) view.findViewById(R.id.tv_returncardot);
        dayFeeText = (TextView) view.findViewById(R.id.tv_dayfee);
        dayFeeOld = (TextView) view.findViewById(R.id.tv_dayfee_old);
        // The day count is typed here, parsed by the plus, minus and checkDayNumber handlers, and
        // written back by them.
        dayNumberInput = (EditText) view.findViewById(R.id.tv_daynumber);
        rootView = (LinearLayout) view.findViewById(R.id.rootview);
        getCarServiceFeeLayout = (LinearLayout) view.findViewById(R.id.lay_getcarservicefee);
        returnServiceFeeLayout = (LinearLayout) view.findViewById(R.id.lay_returnservicefee);
        oilPayLayout = (LinearLayout) view.findViewById(R.id.lay_oil_pay);
        axServiceFeeLayout = (LinearLayout) view.findViewById(R.id.lay_axservicefee);
        anRate = (TextView) view.findViewById(R.id.tv_anrate);
        anRateIcon = (ImageView) view.findViewById(R.id.iv_anrate);
        anRateTip = (TextView) view.findViewById(R.id.tv_anratekh);
        minusText = (TextView) view.findViewById(R.id.tv_del);
        plusText = (TextView) view.findViewById(R.id.tv_add);
        bookingTime = (TextView) view.findViewById(R.id.tvBookingTime);
        descText = (TextView) view.findViewById(R.id.tv_dec);
        estimatedFeeLayout = (LinearLayout) view.findViewById(R.id.lay_ygfee);
        estimatedFee = (TextView) view.findViewById(R.id.tv_ygfee);
        dayFeeText = (TextView) view.findViewById(R.id.tv_dayfee);
        dayFeeOld = (TextView) view.findViewById(R.id.tv_dayfee_old);
        priceCalendarLayout = (LinearLayout) view.findViewById(R.id.lay_pricecalendar);
        commitButton = (Button) view.findViewById(R.id.btn_commit);
        // A fresh list per view creation; the adapter below and refreshPromotionList share this
        // instance.
        promotionList = new ArrayList<>();
        promotionAdapter = new PromotionAdapter(getActivity(), promotionList);
        // Horizontal gaps of 20 between promotion chips and 12 between day chips.
        SpaceItemDecoration verticalLineSpace = new SpaceItemDecoration(20, 0);
        minHourList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        minHourList.addItemDecoration(verticalLineSpace);
        minHourList.setAdapter(promotionAdapter);
        dayList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        discountList = new ArrayList<>();
        // Discount tiers start empty until showCarDetailInfo copies the car's list in.
        discountAdapter = new PlaceOrderDayAdapter(getActivity(), discountList);
        dayList.addItemDecoration(new SpaceItemDecoration(12, 0));
        dayList.setAdapter(discountAdapter);
        // Day chip clicks go to a PriceCalendarListener that holds this fragment.
        discountAdapter.setOnDayClickListener(new PriceCalendarListener(this));
        dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
        // A global layout listener on the root view also gets this fragment.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

    }

    /**
     * Handles the return-station picker: with RESULT_OK and request 101, the chosen name and id
     * replace the current ones and car info is queried again, so fees follow the new station.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, for example after the picker is cancelled, is ignored.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 101) {
                    //选择还车网点
                    returnStationName = data.getStringExtra("estiRetName");
                    // A missing id falls back to 0, which later code reads as "use the car's or
                    // the marker's station".
                    returnStationId = data.getLongExtra("returnLetId", 0L);
                    data.getDoubleExtra("returnCarFee", 0.0);
                    returnCarDotText.setText(returnStationName);
                    // Re-querying lets showCarDetailInfo refresh the fees for the new return
                    // station.
                    getPresenter().queryCarInfo(carDetail.getCarId(), returnStationId);
                }
            }
        }
    }

    /**
     * The MapView has to get the host's lifecycle events forwarded, so each callback below passes
     * its event on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreateView found the view.
        if (null != mapView)
            mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mapView)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mapView)
            mapView.onResume();
    }

    /**
     * Map state is saved into the same bundle that onCreateView later passes to mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView)
            mapView.onSaveInstanceState(outState);

    }

    /**
     * Builds the screen in a fixed order: views first, then map creation, listeners, car info with
     * its queries, and finally the map camera and marker.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adjust-pan keeps the layout size when the keyboard opens and pans the window instead.
        if (getActivity().getWindow() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base class supplies the root view, and getLayoutId names the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        // mapView.onCreate must run before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        // Listeners are attached before bindCarInfo, so views are wired before the first data
        // arrives.
        bindListeners();
        // bindCarInfo also sends the first car-info and pay-info requests.
        bindCarInfo();
        initMap();
        return view;
    }


    /**
     * Sends the pay-info request for a car. The caller's price mode goes out as payType.
     */
    private void requestCarPayInfo(long carId, int fromType) {
        HashMap<String, Object> paramsHttp = new HashMap<>();
        paramsHttp.put("access_token", GlobalContext.getInstance().getUserToken());
        paramsHttp.put("carId", carId);
        paramsHttp.put("payType", fromType);
        presenter.submitPaymentByMap(paramsHttp);
    }

    /**
     * Type 1 selects time-share and type 2 selects daily rent, setting rentMode and rentType
     * together. Type 2 refuses with a toast when the daily prices have not arrived yet, or the
     * station has no daily prices or discount tiers.
     */
    private void switchTab(int type) {
        // Both branches must keep rentMode and rentType in step, because submitOrder reads
        // rentType and the price code reads rentMode.
        switch (type) {
            // Time-share view: shows the promotion row, hides the day controls and the fuel line,
            // restores the default hint, and shows the personal/enterprise choice only to users
            // allowed it.
            case 1:
                rentMode = 0;
                rentType = 0;
                tab1Text.setTextColor(Color.parseColor("#FF6F47"));
                tab2Text.setTextColor(Color.parseColor("#404040"));
                tab1Icon.setVisibility(View.VISIBLE);
                tab2Icon.setVisibility(View.INVISIBLE);
                dayRentLayout.setVisibility(View.GONE);
                oilPayLayout.setVisibility(View.GONE);
                minHourList.setVisibility(View.VISIBLE);
                descText.setText(defaultHint);
                if (canSelectEnterprise) {
                    payTypeGroup.setVisibility(View.VISIBLE);
                } else {
                    payTypeGroup.setVisibility(View.GONE);
                }
                break;
            // Each of the three checks below ends with the same toast and leaves the current tab
            // and modes untouched.
            case 2:
                if (dailyPrice == null || dailyPrice.getData() == null) {
                    Toast.makeText(getContext(), "该网点暂未配置日租服务", Toast.LENGTH_LONG).show();
                    return;
                }
                if (carDetail.getDiscountList() == null) {
                    Toast.makeText(getContext(), "该网点暂未配置日租服务", Toast.LENGTH_LONG).show();
                    return;
                }
                if (dailyPrice.getData().size() < 1) {
                    Toast.makeText(getContext(), "该网点暂未配置日租服务", Toast.LENGTH_LONG).show();

                    return;
                }
                // The daily view hides the personal/enterprise choice and the promotion row, shows
                // the day controls and the fuel line, and writes the current rentDays into the
                // input.
                rentMode = 1;
                rentType = 1;
                tab1Text.setTextColor(Color.parseColor("#404040"));
                tab2Text.setTextColor(Color.parseColor("#FF6F47"));
                tab1Icon.setVisibility(View.INVISIBLE);
                tab2Icon.setVisibility(View.VISIBLE);
                dayRentLayout.setVisibility(View.VISIBLE);
                payTypeGroup.setVisibility(View.GONE);
                minHourList.setVisibility(View.GONE);
                oilPayLayout.setVisibility(View.VISIBLE);
                dayNumberInput.setText("" + rentDays);
                dayNumberInput.setSelection(dayNumberInput.getText().toString().length());
                descText.setText(currentHint);
                // Daily prices are confirmed loaded above, so the first daily price recompute is
                // safe from here on.
                refreshDayPrice();
                break;
        }
    }

    /**
     * The layout id that the base class inflates in onCreateView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_placeorder;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean useButter() {
        return false;
    }

    @Override
    protected TakeCarPresenter createPresenter() {
        return new TakeCarPresenter();
    }

    /**
     * Applies a fresh car detail: it refreshes the discount tiers and the promotion row, picks the
     * tabs the car's business type allows, and updates the fee lines, the rate badge and the daily
     * estimate. It runs after every car-info query, so everything shown is redrawn from the new
     * data.
     */
    @Override
    public void showCarDetailInfo(InstantCarDetailBean data) {
        // The new detail replaces the one from the constructor, and later reads use it.
        carDetail = data;
        //更新 日租数据
        if (carDetail.getDiscountList() != null) {
            // The shared list is cleared and refilled in place, so the adapter keeps the same
            // instance.
            if (discountList.size() > 0) {
                discountList.clear();
            }
            for (int i = 0; i < carDetail.getDiscountList().size(); i++) {
                discountList.add(carDetail.getDiscountList().get(i));
            }
            discountAdapter.setDiscounts(discountList);
        }


        //更新通用数据
        if (promotionList == null) {
            // A null list is replaced here; normally bindViews created it already.
            promotionList = new ArrayList<>();
        }
        promotionList.clear();
        // The standard-pricing item is rebuilt as the only entry before refreshPromotionList adds
        // promotions or reprices it.
        InstantCarDetailBean.PromotionListBean clsci = new InstantCarDetailBean.PromotionListBean();
        clsci.setName("标准计价");
        // priceMode 4 takes the unit price table, and anything else takes the social price table.
        if (priceMode == 4) {
            clsci.setPriceUnit(carDetail.getCarPrice().getUnitPrice().getMinutePriceUnit());
            clsci.setPrice(carDetail.getCarPrice().getUnitPrice().getMinutePrice());
        } else {
            clsci.setPriceUnit(carDetail.getCarPrice().getSocialPrice().getMinutePriceUnit());
            clsci.setPrice(carDetail.getCarPrice().getSocialPrice().getMinutePrice());
        }
        promotionList.add(clsci);
        // A dispatch fee of 0 or less hides its line; otherwise it shows the amount in 元.
        if (carDetail.getDispatchFee() <= 0) {
            dispatchFeeLayout.setVisibility(View.GONE);
        } else {
            dispatchFeeLayout.setVisibility(View.VISIBLE);
            dispatchFeeText.setText(FormatUtils.doubleToString(carDetail.getDispatchFee()) + "元");
        }

        // refreshPromotionList re-reads priceMode from the radio group and may override the
        // dispatch line visibility set just above.
        refreshPromotionList();
        Log.e("result", "====>");
        switch (carDetail.getCscBizType()) {
            // Business type 0 allows both modes, and the tab follows rentType: 0 opens time-share,
            // 1 opens daily, any other rentType leaves the tabs as they are.
            case 0://分时 | 日租都可用
                tab1Layout.setVisibility(View.VISIBLE);
                tab2Layout.setVisibility(View.VISIBLE);
                switch (rentType) {
                    case 0:
                        switchTab(1);
                        break;
                    case 1:
                        switchTab(2);
                        break;
                }
                break;

            // Types 1 and 2 lock the screen to one mode and hide both tab headers.
            case 1://分时用车
                tab1Layout.setVisibility(View.GONE);
                tab2Layout.setVisibility(View.GONE);
                switchTab(1);
                break;

            case 2://日租
                tab1Layout.setVisibility(View.GONE);
                tab2Layout.setVisibility(View.GONE);
                switchTab(2);
                break;
        }
        //取车服务费
        if (carDetail.getTakeFee() <= 0) {
            // The take-fee line is shown only for a positive take fee.
            getCarServiceFeeLayout.setVisibility(View.GONE);
        } else {
            getCarServiceFeeLayout.setVisibility(View.VISIBLE);
            getCarServiceFeeText.setText(FormatUtils.doubleToString(carDetail.getTakeFee()) + "元");
        }

        //红包
        if (carDetail.getCoinType() == 0 || TextUtils.isEmpty(carDetail.getCoinText())) {
            // The coin line needs both a nonzero coin type and some coin text.
            redPacketLayout.setVisibility(View.GONE);
        } else {
            redPacketLayout.setVisibility(View.VISIBLE);
            ddServiceFeeText.setText(FormatUtils.trimTrailingZeros(carDetail.getCoinText()) + "元");
        }

        //安行服务费
        if (rentMode == 1) {
            // In daily mode the insurance line shows the per-day cost, and the mileage line is
            // hidden.
            if (carDetail.getInsureCostDay() <= 0) {
                axServiceFeeLayout.setVisibility(View.GONE);
            } else {
                axServiceFeeLayout.setVisibility(View.VISIBLE);
                // carDetail was dereferenced above, so this check always takes the first branch.
                String bxHourPriceStr = carDetail != null ? (carDetail.getInsureCostDay() + "") : "0";
                axServiceFeeText.setText(FormatUtils.trimTrailingZeros(bxHourPriceStr) + "元/天");
            }
            oilPayLayout.setVisibility(View.VISIBLE);
            mileageFeeLayout.setVisibility(View.GONE);
        } else {
            oilPayLayout.setVisibility(View.GONE);
            // The mileage line text is set only for a positive mileage price; a zero or negative
            // price hides the line.
            if (carDetail.getCarPrice().getSocialPrice().getMileagePrice() > 0) {
                mileageFee.setText(FormatUtils.doubleToString(carDetail.getCarPrice().getSocialPrice().getMileagePrice()) +
                        carDetail.getCarPrice().getSocialPrice().getMileagePriceUnit());
            } else {
                mileageFeeLayout.setVisibility(View.GONE);
            }
            // The time-share insurance line reads the price table that matches priceMode and shows
            // 0 for missing parts. A priceMode other than 1 or 4 also leaves both at 0.
            String bxHourPriceStr = "0", bxTopPriceStr = "0";
            if (carDetail != null && carDetail.getCarPrice() != null) {
                if (priceMode == 1 && carDetail.getCarPrice().getSocialPrice() != null) {
                    bxHourPriceStr = (!TextUtils.isEmpty(carDetail.getCarPrice().getSocialPrice().getPremiumHourPrice())) ? carDetail.getCarPrice().getSocialPrice().getPremiumHourPrice() : "0";
                    bxTopPriceStr = (!TextUtils.isEmpty(carDetail.getCarPrice().getSocialPrice().getPremiumTopPrice())) ?
                            carDetail.getCarPrice().getSocialPrice().getPremiumTopPrice() : "0";
                } else if (priceMode == 4 && carDetail.getCarPrice().getUnitPrice() != null) {
                    bxHourPriceStr = (!TextUtils.isEmpty(carDetail.getCarPrice().getUnitPrice().getPremiumHourPrice()))
                            ? carDetail.getCarPrice().getUnitPrice().getPremiumHourPrice() : "0";
                    bxTopPriceStr = (!TextUtils.isEmpty(carDetail.getCarPrice().getUnitPrice().getPremiumTopPrice())) ?
                            carDetail.getCarPrice().getUnitPrice().getPremiumTopPrice() : "0";
                }
            }
            axServiceFeeText.setText(FormatUtils.trimTrailingZeros(bxHourPriceStr) + "元/小时\t\t"
                    + FormatUtils.trimTrailingZeros(bxTopPriceStr) + "元封顶");

        }
        // The fee rate is a percentage around 100. 120 shows "+20%)" with the surcharge icon, 85
        // shows "-15%)" with the reduction icon, and 100, 0 or below shows the raw rate with no
        // icon.
        if (carDetail.getFeeRate() > 100) {
            //加价
            anRate.setText("+" + FormatUtils.formatTwoDecimals((carDetail.getFeeRate() - 100)) + "%)");
            anRateIcon.setImageResource(R.mipmap.icon_placeorder_sf);
            anRateIcon.setVisibility(View.VISIBLE);
            anRate.setTextColor(Color.parseColor("#FA2020"));
            anRateTip.setTextColor(Color.parseColor("#FA2020"));
        } else if (carDetail.getFeeRate() < 100 && carDetail.getFeeRate() > 0) {
            //降价
            anRate.setText("-" + FormatUtils.formatTwoDecimals((100 - carDetail.getFeeRate())) + "%)");
            anRateIcon.setImageResource(R.mipmap.icon_placeorder_xt);
            anRateIcon.setVisibility(View.VISIBLE);
            anRate.setTextColor(Color.parseColor("#22C26E"));
            anRateTip.setTextColor(Color.parseColor("#22C26E"));
        } else {
            // This branch also covers rates of 0 or below.
            anRate.setText(FormatUtils.doubleToString(carDetail.getFeeRate()) + "%)");
            anRateIcon.setVisibility(View.GONE);
            anRate.setTextColor(Color.parseColor("#E9613B"));
            anRateTip.setTextColor(Color.parseColor("#E9613B"));
        }
        // Fees are cached only in daily mode; in time-share mode they keep their old values and
        // the estimate stays hidden.
        if (this.rentMode == 1) {
            takeFee = carDetail.getTakeFee();
            returnCarFee = carDetail.getReturnCarFee();
            insureDayFee = carDetail.getInsureCostDay();
            dispatchFee = carDetail.getDispatchFee();
            estimatedFeeLayout.setVisibility(View.VISIBLE);
            // The estimate uses dayPrice from the last daily computation plus the fees just
            // cached.
            estimatedFee.setText(FormatUtils.formatTwoDecimals((this.dayPrice + insureDayFee * rentDays
                    + dispatchFee + takeFee)) + "元");
        } else {
            estimatedFeeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the daily price list and builds the comma lists for the calendar dialog. In daily
     * mode it shows the first day's price. It then sets rentMode from rentType and shows or hides
     * the tabs and the radio group to match.
     */
    @Override
    public void showDailyPrice(DailyPriceBean bean) {
        // Stored before anything else, because switchTab and refreshDayPrice check and read this
        // field.
        dailyPrice = bean;
        // The null check sits in the loop condition, so a null data list builds no text and leaves
        // the old strings in place.
        for (int i = 0; bean.getData() != null && i < bean.getData().size(); i++) {
            // The first entry starts both strings, and later entries add "," plus their value.
            // Prices and dates stay index-aligned.
            if (i == 0) {
                dayPriceText = FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(bean.getData().get(i).getCdpcdDayPrice()));
                dayDateText = "" + DateTimeUtils.getDateTime(bean.getData().get(i).getCdpcdDayTime(), "yyyy-MM-dd");
            } else {
                dayPriceText = dayPriceText + "," + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(bean.getData().get(i).getCdpcdDayPrice()));
                dayDateText = dayDateText + "," + DateTimeUtils.getDateTime(bean.getData().get(i).getCdpcdDayTime(), "yyyy-MM-dd");
            }
        }
        if (rentMode == 1) {
            estimatedFeeLayout.setVisibility(View.VISIBLE);
            // This estimate uses dayPrice as it stood before this response; the first-day price is
            // copied into dayPrice just below.
            estimatedFee.setText(FormatUtils.formatTwoDecimals((this.dayPrice + insureDayFee * rentDays
                    + dispatchFee + takeFee)) + "元");
            if (bean.getData() != null && bean.getData().size() > 0) {
            // One day at the first listed price, with no discount applied yet.
            dayTotalPrice = bean.getData().get(0).getCdpcdDayPrice();
            dayPrice = bean.getData().get(0).getCdpcdDayPrice();
            dayFeeOld.setText("(" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format
                    (bean.getData().get(0).getCdpcdDayPrice())) + "元)");
            dayFeeText.setText(FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format
                    (bean.getData().get(0).getCdpcdDayPrice())) + "元");
            }
        } else {
            estimatedFeeLayout.setVisibility(View.GONE);
        }
        switch (rentType) {
            case 0:
                if (canSelectEnterprise) {
                    payTypeGroup.setVisibility(View.VISIBLE);
                } else {
                    payTypeGroup.setVisibility(View.GONE);
                }
                // rentMode is forced to match rentType here, whatever switchTab set before.
                rentMode = 0;
                // The other tab is hidden only when rentStatus is nonzero.
                if (rentStatus != 0) {
                    tab2Layout.setVisibility(View.GONE);
                }
                break;
            case 1:
                rentMode = 1;
                if (rentStatus != 0) {
                    tab1Layout.setVisibility(View.GONE);
                }
                payTypeGroup.setVisibility(View.GONE);
                break;
            // Booked rental prices as daily, hides both tabs, shows the booking text and disables
            // tab 1.
            case 2:
                rentMode = 1;
                tab1Layout.setVisibility(View.GONE);
                tab2Layout.setVisibility(View.GONE);
                payTypeGroup.setVisibility(View.GONE);
                bookingTime.setText(bookedTimeText);
                tab1Layout.setEnabled(false);
                break;
        }

    }

    /**
     * Shows the presenter's parking-dot details in a new dialog each time.
     */
    @Override
    public void showDotParkingDetail(ParkingDotDetailBean data) {
        //显示Dialog
        ParkingDotDetailDialog parkingDotDetailDialog = new ParkingDotDetailDialog(getActivity());
        parkingDotDetailDialog.setParkingDotDetail(data);
        parkingDotDetailDialog.show();
    }

    /**
     * Shows the presenter's take-fee schedule via showTakeFeeDialog.
     */
    @Override
    public void showTodayTakeFee(ParkingTodaytakefeeBean data) {
        showTakeFeeDialog(data);
    }

    /**
     * 添加车辆
     */
    private Marker addCarMarker(double glat, double glon) {
        // Returns null when no marker is added.
        Marker marker = null;
        // Both coordinates must be nonzero; a zero latitude or longitude alone skips the marker.
        if (glon != 0 && glat != 0) {
            // The marker icon is made from this inflated view.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_placeorder_marker, null);

            AppCompatImageView imgLet = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
            TextView textSocietyCarAmount = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
            imgLet.setImageResource(R.mipmap.icon_placeorder_marker);

            LatLng point = new LatLng(glat, glon);
            // The shared options object gets the new position before the marker is added.
            markerOptions.position(point);
            marker = aMap.addMarker(markerOptions);
            marker.setInfoWindowEnable(false);
            // The view is turned into a bitmap icon after the marker is added, and the info window
            // is turned off.
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
        }
        return marker;
    }

    /**
     * Lists each take-fee period as "start~end" and its fee, and shows the list in a centred
     * dialog. A null bean or an empty list shows nothing.
     */
    private void showTakeFeeDialog(ParkingTodaytakefeeBean data) {
        if (data == null) {
            return;
        }
        List<ParkingTodaytakefeeBean.ParkingItemData> itemDatas = data.getTakeFeeDetail();
        String takeFeeStr = "";
        // Each entry adds "start~end", a tab gap, the fee in 元 and two newlines.
        for (ParkingTodaytakefeeBean.ParkingItemData item : itemDatas) {
            takeFeeStr += item.getCstcrStart() + "~" + item.getCstcrEnd() + "\t\t" + FormatUtils.doubleToString(item.getCstcrFee()) + "元\n\n";
        }
        // An empty string means there were no entries, and then no dialog opens.
        if (takeFeeStr.length() > 0) {
            // Drops only the last character, so the text ends in one newline. Two entries give
            // "a~b\t\t5元\n\nc~d\t\t8元\n".
            takeFeeStr = takeFeeStr.substring(0, takeFeeStr.length() - 1);
            new HintDialog.Builder(getContext())
                    .setTitle("取车服务费说明")
                    .setContent(takeFeeStr)
                    .setContentCentered(true)
                    .setConfirmText("确定")
                    .setCancelHidden(true)
                    .setOnConfirmListener(dialog -> dialog.dismiss())
                    .create().show();
        }
    }
}
