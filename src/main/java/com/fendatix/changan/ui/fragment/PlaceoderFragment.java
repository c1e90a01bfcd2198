/*
 * Shows the confirmation screen for renting one car and submits the order. A constructor stores
 * the car, marker, return point, coupons and rent type; onCreateView then binds the views, builds
 * the coupon and discount lists, fills the car header, starts the map and asks the presenter for
 * the car detail and daily prices. The view callbacks showCarDetail and showDailyPrice store the
 * fee fields, discount tiers and dailyPrice that switchRentType and refreshPrice read, so day rent
 * can only be chosen once daily prices are present. All taps go through onViewClicked, which
 * changes the day count, opens pickers and fee details, and on commit builds the parameters for a
 * time-share, day-rent or long-rent order. rentType and rentMode are the shared state deciding
 * which rows show and which request is sent.
 */
package com.fendatix.changan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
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
import com.fendatix.changan.bean.SystemInfoBean;
import com.fendatix.changan.manager.HostManager;
import com.fendatix.changan.presenter.instant.PlaceOrderPresenter;
import com.fendatix.common.base.RxBaseFragment;
import com.fendatix.changan.support.UserStateChecker;
import com.fendatix.changan.ui.activity.ServiceProtocalActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarAskForActivity;
import com.fendatix.changan.ui.activity.instant.SelectReturnCarLetFromMapActivity;
import com.fendatix.changan.ui.activity.longshortrent.ShortSelectTimeFromCalendarActivity;
import com.fendatix.changan.ui.activity.user.CreditScoreActivity;
import com.fendatix.changan.ui.adapter.DayDiscountAdapter;
import com.fendatix.changan.ui.adapter.MinHourPromotionAdapter;
import com.fendatix.changan.ui.dialog.ParkingDotDetailDialog;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.SearchStyleSpan;
import com.fendatix.changan.utils.SharedPrefUtils;
import com.fendatix.changan.view.instant.PlaceOrderView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.FloatUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 用车预定确认页面Fragment
 */
@SuppressLint("ValidFragment")
public class PlaceoderFragment extends RxBaseFragment<PlaceOrderView, PlaceOrderPresenter> implements PlaceOrderView {
    
    /**
     * 0 means no return point chosen yet; bindCarInfo replaces it with the car's parking id, and
     * the order and fee-detail code fall back to the marker's parking id while it is still 0.
     */
    private long returnPointId; /*选择的还车点id*/
    private String returnPointName; /*选择的还车点名称*/
    boolean isReady = false;
    /**
     * Starts checked; the commit refuses to submit while it is false, and the iv_agreement tap
     * toggles it together with its icon.
     */
    boolean agreementChecked = true;
    AMap aMap;
    InstantCarMarkerBean carMarker; /*Marker 点*/
    InstantCarDetailBean carDetail; /*车辆详情*/
    /**
     * 0 for time-share, 1 for day and long rent. It decides whether the estimated total, the
     * per-day insurance and the oil-pay row are shown, and it is passed to the presenter with
     * every order.
     */
    int rentMode;
    /**
     * switchRentType takes this value plus one: switchRentType(1) sets 0 and switchRentType(2)
     * sets 1; only the constructor can set 2.
     */
    int rentType; /*分时 0, 日租 1, 长租 2*/

    private int userTag;  // 当前用户 userTag
    /**
     * Set to true only in bindCarInfo when userTag is above 2 and never reset; switchRentType and
     * showDailyPrice read it to show the payment radio group in time-share mode.
     */
    boolean canChoosePayType; //用户等级大于2时支持选择支付方式

    /**
     * 1 and 2 come from the first two radio buttons and 4 from the monthly one; the commit treats
     * any value above 2 as the monthly path, and tapping the day tab resets it to 1.
     */
    int payType = 1; // 支付方式
    /**
     * Kept between 1 and 29 by the plus and minus buttons and validateDayCount; refreshPrice reads
     * this many entries from dailyPrice, so it must not exceed the number of priced days.
     */
    int rentDays = 1; //日租租赁天数
    /**
     * Set only by the first constructor; a non-zero value makes showDailyPrice hide the tab of the
     * other rent type.
     */
    int hideTabFlag = 0; //是否隐藏分时日租tab
    private String bookedTakeTime;

    /**
     * Null until showDailyPrice stores it. Entry i holds the price of rental day i + 1, since the
     * price loops sum entries 0 to rentDays − 1.
     */
    DailyPriceBean dailyPrice;
    double dayTotalPrice; //天价格之和
    /**
     * After bindCarInfo it holds the same PromotionListBean objects as promotionList, so a
     * selection made through this list is what the commit later finds in promotionList.
     */
    List<InstantCarDetailBean.PromotionListBean> minHourPromotions;
    /**
     * Refilled by showCarDetail; refreshPrice also rewrites every entry's select flag from the
     * current day count.
     */
    List<InstantCarDetailBean.discountBean> dayDiscountList;
    List<InstantCarDetailBean.PromotionListBean> promotionList; // 优惠劵列表
    MinHourPromotionAdapter minHourAdapter;
    DayDiscountAdapter dayAdapter;
    /**
     * After bindCarInfo this is the same Calendar object as nowCalendar. Commit replaces it with a
     * new Calendar before adding days, so nowCalendar is not moved.
     */
    private Calendar estiRetCalendar; /*预计还车时间*/
    private Calendar takeCalendar;
    private Calendar nowCalendar;

    /**
     * Comma-separated day prices and matching yyyy-MM-dd dates built in showDailyPrice and handed
     * to the price calendar screen; both are null until then.
     */
    String priceText;
    String dateText;
    long timestamp;
    /**
     * These feed the estimated total dayFee + insureDayFee × rentDays + dispatchFee + takeFee +
     * returnCarFee; showCarDetail copies the last four from the car detail only while rentMode is
     * 1.
     */
    double dayFee = 0; /*日租折后金额*/
    double insureDayFee = 0; /*保险费用(每天)*/
    double takeFee = 0; /*提车费用*/
    double returnCarFee = 0; /*还车费用*/
    double dispatchFee = 0; /*调度费用(服务费)*/
    boolean isSelectable = true;
    private long bookingId;
    private String bookingTimeText; /*长租约车选择的时间段*/
    /**
     * Request code for the price calendar; onActivityResult acts only on 101, the return-point
     * picker, so a calendar result changes nothing here.
     */
    private static final int REQ_CALENDAR = 104;
    //~~~UI~~
    @Bind(R.id.rootview) LinearLayout rootView;
    @Bind(R.id.ivCarActiveTxt) ImageView ivCarActiveTxt;
    @Bind(R.id.progressCarElectric) ProgressBar progressCarElectric; /*电量*/
    @Bind(R.id.tvCarRunDistance) TextView tvCarRunDistance; /*续航里程*/
    @Bind(R.id.id_img_car) ImageView idImgCar; //车图片
    @Bind(R.id.rgCarAttribute) FlowRadioGroup rgCarAttribute; //车属性
    @Bind(R.id.tv_cartitle) TextView tvCartitle;    //车标题
    @Bind(R.id.tv_carno) TextView tvCarno;    //车牌号
    @Bind(R.id.lay_tab1) LinearLayout layTab1;
    @Bind(R.id.lay_tab2) LinearLayout layTab2;
    @Bind(R.id.tv_tab1) TextView tvTab1;
    @Bind(R.id.iv_tab1) ImageView ivTab1;
    @Bind(R.id.tv_tab2) TextView tvTab2;
    @Bind(R.id.iv_tab2) ImageView ivTab2;
    @Bind(R.id.lay_minhpour_rent) LinearLayout layMinHourrent;
    @Bind(R.id.lay_day_rent) LinearLayout layDayrent;
    @Bind(R.id.recl_minhour) RecyclerView reclMinhour;
    @Bind(R.id.recl_day) RecyclerView reclDay;
    @Bind(R.id.rl_isSelect) RelativeLayout rlIsSelect;
    @Bind(R.id.iv_select) ImageView ivSelect;
    @Bind(R.id.mapView) MapView mapView;
    @Bind(R.id.tv_minhouramout) TextView tvMinHourAmout; /*分时租赁价格*/
    @Bind(R.id.tv_minhourtilte) TextView tvMinHlourTitle; /*分时租赁标题*/
    @Bind(R.id.tv_geuCarDot) TextView tvGetCarDot; /*取车点*/
    @Bind(R.id.tv_axservicefee) TextView tvAvServiceFee; //保险费用
    @Bind(R.id.tv_ddservicefee) TextView tvDdServiceFee; //调度费用
    @Bind(R.id.tv_getcarservicefee) TextView tvGetCarServicefee;    //提车费用
    @Bind(R.id.tv_returnservicefee) TextView tvReturnServiceFee; /*还车费用*/
    @Bind(R.id.radiogroup_paytype) RadioGroup radioGroupPaytype; /*支付方式*/
    @Bind(R.id.tv_returncardot) TextView tvReturnDot; /*还车点*/
    @Bind(R.id.tv_agreement) TextView tvAgreement; /*平台协议*/
    @Bind(R.id.iv_agreement) ImageView ivAgreement; /*是否同意平台协议*/
    @Bind(R.id.tv_dayfee) TextView tvDayFee; /*日租金额*/
    @Bind(R.id.tv_dayfee_old) TextView tvDayFeeOld; /*原价*/
    /**
     * Editable, so the user can type the day count; every reader parses its text with
     * Integer.parseInt.
     */
    @Bind(R.id.tv_daynumber) EditText tvNumber; /*天数*/
    @Bind(R.id.lay_getcarservicefee) LinearLayout layGetCarServicefee; /*提车费用*/
    @Bind(R.id.lay_returnservicefee) LinearLayout layReturnservicefee; /*还车费用*/
    @Bind(R.id.lay_ddservicefee) LinearLayout layDdservicefee;/*调度费用*/
    @Bind(R.id.lay_oil_pay) LinearLayout layOilPay;
    @Bind(R.id.lay_axservicefee) LinearLayout layAxservicefee; /*保险费用*/
    @Bind(R.id.tv_anrate) TextView tvAxRate; /*费率*/
    @Bind(R.id.iv_anrate) ImageView ivAxReate;
    @Bind(R.id.tv_anratekh) TextView tvAxRateKh;
    @Bind(R.id.tv_del) TextView tvDel;    //天数减
    @Bind(R.id.tv_add) TextView tvAdd; //天数加
    @Bind(R.id.tvBookingTime) TextView tvBookingTime; //预订时间
    @Bind(R.id.llBookingTime) LinearLayout llBookingTime; //显示选择的时间段
    @Bind(R.id.layTab) LinearLayout layTab;
    @Bind(R.id.iv_booking_fee) ImageView ivBookingFee;
    @Bind(R.id.tv_booking_fee) TextView tvBookingFee;
    @Bind(R.id.lay_booking_fee) LinearLayout layBookingFee;
    @Bind(R.id.tv_dec) TextView tvDec;  //日租描述
    @Bind(R.id.lay_ygfee) LinearLayout layYhFee;    //优惠后预估总费用区域
    @Bind(R.id.tv_ygfee) TextView tvYgfee; //预估总费用

    /**
     * Created once in initMap and reused; addCarMarker overwrites its position on every call.
     */
    private MarkerOptions markerOptions;

    /**
     * Takes the coupon list from carDetail.getPromotionList(), so carDetail must not be null;
     * hideTabFlag lets the caller hide the other rent type's tab.
     */
    public PlaceoderFragment(InstantCarDetailBean carDetail, String bookingTimeText, String returnPointName, long returnPointId,
                             InstantCarMarkerBean carMarker, int rentType, long bookingId, int hideTabFlag) {
        this.carDetail = carDetail;
        this.bookingTimeText = bookingTimeText;
        this.returnPointName = returnPointName;
        this.returnPointId = returnPointId;
        this.carMarker = carMarker;
        this.promotionList = carDetail.getPromotionList();
        this.rentType = rentType;
        this.bookingId = bookingId;
        this.hideTabFlag = hideTabFlag;
    }

    /**
     * Same as the other constructor but with an explicit coupon list; hideTabFlag stays 0, so
     * showDailyPrice hides no tab for time-share or day rent.
     */
    public PlaceoderFragment(InstantCarDetailBean carDetail, List<InstantCarDetailBean.PromotionListBean> promotionList,
                             String bookingTimeText, String returnPointName, long returnPointId,
                             InstantCarMarkerBean carMarker, int rentType, long bookingId) {
        this.carDetail = carDetail;
        this.bookingTimeText = bookingTimeText;
        this.returnPointName = returnPointName;
        this.returnPointId = returnPointId;
        this.carMarker = carMarker;
        this.promotionList = promotionList;
        this.rentType = rentType;
        this.bookingId = bookingId;
    }

    /**
     * 刷新删减按钮的样式
     */
    final void refreshDelStyle() {
        // Parses the field, so it needs a number there; both callers write the new count just
        // before. A count of 1 gets the grey look, any other count the active look.
        int count = Integer.parseInt(tvNumber.getText().toString());
        if (count == 1) {
            tvDel.setBackgroundResource(R.drawable.bg_placeorder_del);
            tvDel.setTextColor(Color.parseColor("#B5B2B5"));
        } else {
            tvDel.setBackgroundResource(R.drawable.bg_placeorder_add);
            tvDel.setTextColor(Color.parseColor("#FF6F47"));
        }

    }

    /**
     * 刷新日租天数
     */
    final void validateDayCount() {
        // Does nothing when no day prices or no discount tiers exist; dailyPrice itself must
        // already have been stored by showDailyPrice.
        if (dailyPrice.getData() == null || dailyPrice.getData().size() < 1) {
            return;
        }
        if (carDetail.getDiscountList() == null) {
            return;
        }
        //~~~如果输入框输入为空~~~
        //~~~则自动设置为1天~~~
        if (TextUtils.isEmpty(tvNumber.getText().toString())) {
            // An empty field resets to 1 day and is priced directly from the first day's price,
            // without discount tiers and without calling refreshPrice.
            ToastUtils.showToastS(getActivity(), "最低租用天数1天");
            rentDays = 1;
            tvNumber.setText("" + rentDays);  //赋值天数
            tvNumber.setSelection(tvNumber.getText().toString().length());    //设置光标
            //~~~调用计算价格的算法~~~
            dayTotalPrice = 0;
            // With rentDays 1 the loop adds only entry 0, so the old price and the day fee below
            // show the same amount.
            for (int i = 0; i < rentDays; i++) {
                dayTotalPrice += dailyPrice.getData().get(i).getCdpcdDayPrice();   //拼接天价格
            }
            this.dayFee = dayTotalPrice;
            tvDayFeeOld.setText("(¥" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(dayTotalPrice)) + ")");//原价
            tvDayFee.setText("¥" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(dayTotalPrice)));//日租金额
            if (rentMode == 1) {
                layYhFee.setVisibility(View.VISIBLE);
                // Example: dayFee 200, insurance 30 per day for 1 day, dispatch 10, take 5 and
                // return 0 give an estimate of 245.
                tvYgfee.setText("¥" + FormatUtils.formatTwoDecimals(dayFee + insureDayFee * rentDays + dispatchFee + takeFee + returnCarFee));
            } else {
                layYhFee.setVisibility(View.GONE);
            }
            return;
        }

        rentDays = Integer.parseInt(tvNumber.getText().toString());

        // Out-of-range counts are clamped, written back with a toast and the caret moved to the
        // end: a typed 0 becomes 1 and a typed 40 becomes 29.
        if (rentDays < 1) {
            ToastUtils.showToastS(getActivity(), "最低租用天数1天");
            rentDays = 1;
            tvNumber.setText("" + rentDays);  //赋值天数
            tvNumber.setSelection(tvNumber.getText().toString().length());    //设置光标
        } else if (rentDays > 29) {
            ToastUtils.showToastS(getActivity(), "最多租用天数29天");
            rentDays = 29;
            tvNumber.setText("" + rentDays);  //赋值天数
            tvNumber.setSelection(tvNumber.getText().toString().length());    //设置光标
        }
        // Prices the possibly clamped count, including discount tiers and the estimate.
        refreshPrice();
    }

    //选择还车网点返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored; only request 101, started
        // from the return-point tap, is handled.
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            returnPointName = data.getStringExtra("estiRetName");
            returnPointId = data.getLongExtra("returnLetId", 0);
            data.getDoubleExtra("returnCarFee", 0);
            tvReturnDot.setText(returnPointName);

            // A new return point can change the return fee, so the car detail is requested again
            // for the new id.
            getPresenter().getCarDetail(carDetail.getCarId(), returnPointId); //刷新车辆费用详情
            return;
        }
    }

    /**
     * Order matters: views are bound before anything touches them, mapView.onCreate runs before
     * initMap asks for the map, and initViews creates the adapters and lists that bindCarInfo
     * fills.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,final Bundle savedInstanceState) {
        //~~~软键盘弹出时平移布局
        if (getActivity().getWindow() != null) {
            // Pan mode keeps the focused day-count field visible above the soft keyboard instead
            // of resizing the layout.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // The map view has to receive onCreate with the saved state before getMap is called in
        // initMap.
        mapView.onCreate(savedInstanceState);
        initViews(view);

        bindCarInfo();
        initMap();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before unbinding (here and in super) clears mapView.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
        // Runs after the map view has been destroyed above and clears every bound field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view's onPause, onResume and onSaveInstanceState are forwarded from the matching
        // fragment callbacks; the null checks cover calls while no view is bound.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Every id listed here has a case below; the listeners themselves are attached in the
     * ViewBinder, so a new id needs an entry here and a case in the switch.
     */
    @OnClick({
            R.id.btn_commit, R.id.lay_pricecalendar,
            R.id.iv_axservicefee, R.id.iv_getcarservicefee,
            R.id.iv_returnservicefee, R.id.iv_ddservicefee,
            R.id.iv_oil_pay, R.id.tv_returncardot,
            R.id.iv_agreement, R.id.tv_del,
            R.id.tv_add,R.id.iv_booking_fee,
            R.id.lay_tab1,R.id.lay_tab2,
            R.id.rl_isSelect
    })
    public void onViewClicked(View view){
        switch (view.getId()){
            // Choosing the package clears every coupon selection and styles the package row as
            // selected, so the commit finds no selected coupon and sends no promotionId for
            // time-share.
            case R.id.rl_isSelect:  //选择套餐
                for (int i = 0; i < minHourPromotions.size(); i++) {
                    minHourPromotions.get(i).setSelect(false);
                }
                minHourAdapter.refresh(minHourPromotions); //刷新优惠劵适配器
                rlIsSelect.setBackgroundResource(R.drawable.bg_placeorder_tc);
                ivSelect.setVisibility(View.VISIBLE);
                tvMinHlourTitle.setTextColor(Color.parseColor("#E9613B"));
                tvMinHourAmout.setTextColor(Color.parseColor("#E9613B"));
                break;
            // Switches to time-share and reloads the car detail so the fee rows match the new
            // mode.
            case R.id.lay_tab1:
                switchRentType(1);
                getPresenter().getCarDetail(carDetail.getCarId(), returnPointId);
                break;
            case R.id.lay_tab2:
                // The payment type returns to 1 even when the switch to day rent is then refused
                // for lack of daily prices.
                payType = 1;
                switchRentType(2);
                getPresenter().getCarDetail(carDetail.getCarId(), returnPointId);
                break;
            case R.id.tv_returncardot: // 选择还车网点
                // Opens the return-point picker for the car's parking point; its answer arrives in
                // onActivityResult under request code 101.
                startActivityForResult(SelectReturnCarLetFromMapActivity.newIntent(carDetail.getPklId()
                        , 2, 0L), 101);
                break;
            case R.id.iv_axservicefee:
                getActivity().startActivity(CreditScoreActivity.newIntent());
                break;
            case R.id.lay_pricecalendar:
                // priceText and dateText are still null if showDailyPrice has not run yet.
                startActivityForResult(ShortSelectTimeFromCalendarActivity.newIntent(priceText, dateText), REQ_CALENDAR);
                break;   /*费用日历*/
            case R.id.iv_getcarservicefee:
                // A car detail with parking id 0 falls back to the marker's parking id; the result
                // is shown by showParkingDot.
                presenter.getParkingDotDetail((carDetail.getPklId() == 0 ? carMarker.getPklId() : carDetail.getPklId()));
                break; /*提车费用详情*/
            case R.id.iv_returnservicefee:
                presenter.getParkingDotDetail((returnPointId == 0 ? carMarker.getPklId() : returnPointId));
                break;/*还车费用详情*/
            case R.id.iv_booking_fee:
                // Each of these three ids asks the presenter for a fee description by its own
                // code.
                presenter.getFeeDescription(16);
                break;
            case R.id.iv_ddservicefee:
                presenter.getFeeDescription(15);
                break; /*调度费用详情*/
            case R.id.iv_oil_pay:
                presenter.getFeeDescription(17);
                break;
            case R.id.iv_agreement: //协议
                // Flips the flag and its icon; the commit refuses to submit while it is unchecked.
                if (agreementChecked) {
                    agreementChecked = false;
                    ivAgreement.setImageResource(R.mipmap.icon_placeorder_radiobutton_noselect);
                } else {
                    agreementChecked = true;
                    ivAgreement.setImageResource(R.mipmap.icon_placeorder_radiobutton_select);
                }

                break;
            case R.id.tv_del: /*减*/
                // With an empty field the minus button does nothing, not even a toast.
                if (TextUtils.isEmpty(tvNumber.getText())) {
                    return;
                }
                rentDays = Integer.parseInt(tvNumber.getText().toString());
                // Example: at 1, 1 − 1 = 0 is below 1, so a toast shows and nothing changes; at 3
                // the count becomes 2 and the price is recomputed.
                if (rentDays - 1 < 1) {
                    ToastUtils.showToastS(getActivity(), "日租天数不能小于1");
                    return;
                }
                //~~~赋值天数~~~
                rentDays--;
                tvNumber.setText("" + rentDays);
                refreshDelStyle();

                //~~~设置光标~~~
                tvNumber.setSelection(tvNumber.getText().toString().length());
                refreshPrice();/*刷新价格*/
                break;
            case R.id.tv_add: /*加*/
                // An empty field counts as 0, so plus turns it into 1.
                if (TextUtils.isEmpty(tvNumber.getText())) {
                    rentDays = 0;
                } else {
                    rentDays = Integer.parseInt(tvNumber.getText().toString());
                }

                // At 29 the count stays and a toast shows; 28 becomes 29 and is priced.
                if (rentDays + 1 > 29) {
                    ToastUtils.showToastS(getActivity(), "日租天数不能大于29");
                    return;
                }
                //赋值天数
                rentDays++;
                tvNumber.setText("" + rentDays);
                refreshDelStyle();
                //设置光标
                tvNumber.setSelection(tvNumber.getText().toString().length());
                refreshPrice();/*刷新价格*/
                break;
            // Checks run in order: agreement, registration, then deposit; any failing check ends
            // the commit before parameters are built.
            case R.id.btn_commit:
                /*~~~校验平台协议同意~~~*/
                if (!agreementChecked) {
                    ToastUtils.showToastS(getActivity(), "请勾选我已阅读并同意签署《租赁服务协议》《平台规则》《隐私政策》");
                    return;
                }
                if (!UserStateChecker.checkRegistered(getActivity())) {
                    return;
                }
                if (!UserStateChecker.checkDeposit(getActivity())) {
                    return;
                }
                //~~~平台协议~~~
                if (!agreementChecked) {
                    return;
                }
                // 0 means no coupon; it is added to the request only when positive.
                long promotionId = 0; //优惠劵的id
                // If several entries are selected, the last one in list order wins; for day rent
                // the selection comes from refreshPrice or a tap on a tier.
                if (rentType == 0) {
                    if (promotionList != null) {
                        for (int i = 0; i < promotionList.size(); i++) {
                            if (promotionList.get(i).isSelect()) {
                                promotionId = promotionList.get(i).getId();
                            }
                        }
                    }
                }
                if (rentType == 1) {
                    if (dayDiscountList != null) {
                        for (int i = 0; i < dayDiscountList.size(); i++) {
                            if (dayDiscountList.get(i).isSelect()) {
                                promotionId = dayDiscountList.get(i).getId();
                            }
                        }
                    }
                }
                // Only the monthly option (4) exceeds 2. It sends no order request here: it opens
                // InstantCarAskForActivity with insurance marked selected and finishes the host
                // activity.
                if (payType > 2) {
                    if (returnPointId == 0) {
                        returnPointId = carMarker.getPklId();
                    }
                    carDetail.setSelectInsurance(true);
                    startActivity(InstantCarAskForActivity.newIntent(1, carDetail.getPklId(), carDetail.getName(), carDetail.getCarno(),
                            carDetail.getModelName(), carDetail.isSelectInsurance(), carDetail.getCarId(), 1,returnPointId));
                    getActivity().finish();
                    return;
                }
                // Parameters shared by all three order kinds; the insurance flag is always sent as
                // false here.
                HashMap<String, Object> params = new HashMap<>();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("isInsure", false);
                // 车的dotId id
                params.put("takeAddr", (carDetail.getPklId() == 0 ? carMarker.getPklId() : carDetail.getPklId()));
                params.put("estiRetAddr", (returnPointId == 0 ? carMarker.getPklId() : returnPointId));
                if (promotionId > 0) {
                    params.put("promotionId", promotionId);
                }
                // Time-share sends the car id and no expected return time.
                if (rentType == 0) {
                    //分时
                    params.put("car", carDetail.getCarId());
                    getPresenter().createOrder(params,rentMode);
                    return;
                }
                if (rentType == 1) {
                    //日租
                    estiRetCalendar = Calendar.getInstance();
                    estiRetCalendar.add(Calendar.DAY_OF_WEEK, rentDays);
                    params.put("estiRetTime", DateTimeUtils.formatDate(estiRetCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    params.put("car", carDetail.getCarId());
                    getPresenter().createOrder(params,rentMode);
                    return;
                }
                // Long rent: bookingTimeText must contain "(" followed later by ")". The bracketed
                // part and any run of three spaces are removed, leaving yyyy-MM-dd HH:mm, and
                // ":00" is appended before parsing; "yyyy-MM-dd HH:mm   (x)" becomes "yyyy-MM-dd
                // HH:mm".
                String substring = bookingTimeText.substring(bookingTimeText.indexOf("("), bookingTimeText.indexOf(")") + 1);
                bookedTakeTime = bookingTimeText.replace(substring, "");
                bookedTakeTime = bookedTakeTime.replace("   ", "");

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // If parsing fails the exception is printed and the take time stays at the current
                // moment, so the return time is then counted from now.
                Date bookedTakeTimecalendar = new Date();

                LogUtils.e("", "");

                try {
                    bookedTakeTimecalendar = sf.parse(bookedTakeTime + ":00");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The return time is the booked take time plus rentDays whole days.
                estiRetCalendar = Calendar.getInstance();
                estiRetCalendar.setTime(bookedTakeTimecalendar);
                estiRetCalendar.add(Calendar.DAY_OF_WEEK, rentDays);
                //长租
                params.put("estiRetTime", DateTimeUtils.formatDate(estiRetCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                params.put("bookedTakeTime", bookedTakeTime + ":00");
                // Long rent orders a car model rather than a car, by the detail's model id.
                params.put("cssbCarmodel", carDetail.getCscmId());
                getPresenter().createLongRentOrder(params,rentMode);
                break;
        }
    }

    /**
     * 初始化控件相关事件
     */
    private void initViews(final View view) {
        tvDayFee = (TextView) view.findViewById(R.id.tv_dayfee);
        tvDayFeeOld = (TextView) view.findViewById(R.id.tv_dayfee_old);
        // Time-share coupons sit in a two-column grid; the list starts empty and bindCarInfo fills
        // it.
        reclMinhour.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        minHourPromotions = new ArrayList<>();  //优惠劵
        minHourAdapter = new MinHourPromotionAdapter(getActivity(), minHourPromotions);
        reclMinhour.setAdapter(minHourAdapter);
        // Tapping a coupon toggles it and clears every other one, so at most one stays selected;
        // selecting one also restyles the package row as unselected.
        minHourAdapter.setOnItemClickListener(new MinHourPromotionAdapter.PromotionItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < minHourPromotions.size(); i++) {
                    if (i == position) {
                        if (minHourPromotions.get(position).isSelect()) {
                            minHourPromotions.get(position).setSelect(false);

                        } else {
                            minHourPromotions.get(position).setSelect(true);
                            rlIsSelect.setBackgroundResource(R.drawable.bg_placeorderhomepage_tc);
                            //~~~切换时选中的ImageView~~~
                            ivSelect.setVisibility(View.GONE);
                            //~~~更换选中后~~~
                            //~~~String字体的样式等~~~
                            tvMinHlourTitle.setTextColor(Color.parseColor("#979797"));
                            tvMinHourAmout.setTextColor(Color.parseColor("#d1d1d1"));
                        }
                    } else {
                        minHourPromotions.get(i).setSelect(false);
                    }
                }
                minHourAdapter.refresh(minHourPromotions); //刷新优惠劵适配器
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        reclDay.setLayoutManager(linearLayoutManager);
        dayDiscountList = new ArrayList<>();  //优惠劵
        dayAdapter = new DayDiscountAdapter(getActivity(), dayDiscountList);
        reclDay.setAdapter(dayAdapter);
        // Same single-selection rule for discount tiers, followed by refreshPrice, which rewrites
        // every tier's selection from the day count, so the tapped choice does not survive.
        dayAdapter.setOnItemClickListener(new DayDiscountAdapter.DiscountItemClickListener() {
            @Override //~~~选择优惠劵的处理~~~
            public void onItemClick(int position) {
                for (int i = 0; i < dayDiscountList.size(); i++) {
                    if (i == position) {
                        if (dayDiscountList.get(position).isSelect()) {
                            dayDiscountList.get(position).setSelect(false);

                        } else {
                            dayDiscountList.get(position).setSelect(true);
                        }
                    } else {
                        dayDiscountList.get(i).setSelect(false);
                    }
                }
                dayAdapter.refresh(dayDiscountList); //刷新优惠劵适配器
                refreshPrice();//点击的时候配置价格
            }
        });

        // The layout text must contain the three bracketed titles; otherwise indexOf returns −1
        // and setSpan rejects the range. LinkMovementMethod is what lets the clickable span
        // receive taps and open the protocol screen.
        String mingzi = tvAgreement.getText().toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder(mingzi);
        int start = mingzi.indexOf("《租赁服务协议》《平台规则》《隐私政策》");
        int enter = start + "《租赁服务协议》《平台规则》《隐私政策》".length();
        spannable.setSpan(new ClickableSpan() {
            @Override public void onClick(View view) {
                getActivity().startActivity(ServiceProtocalActivity.newIntent());
            }
        }, start, enter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new SearchStyleSpan(0), start, enter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannable);

        // Maps the checked radio button to payType; any other id leaves it unchanged.
        radioGroupPaytype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId){
                switch (checkedId) {
                    case R.id.rb_wechat:  //微信支付
                        payType = 1;
                        break;
                    case R.id.rb_alipay: //支付宝支付
                        payType = 2;
                        break;
                    case R.id.rb_monthly: //包车月付
                        payType = 4;
                        break;
                }
            }
        });

        // Puts the caret after the current day-count text.
        tvNumber.setSelection(tvNumber.getText().toString().length());

        rootView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                    }
                });
        //~~~日租描述添加~~~
        String systeminfo = SharedPrefUtils.getString(getActivity(), "systeminfo", "");
        Gson gson = new Gson();
        SystemInfoBean systemInfoBean = gson.fromJson(systeminfo, SystemInfoBean.class);
        if (systemInfoBean != null && systemInfoBean.getDAILY_RENT_JF_H() != null) {
            tvDec.setText(systemInfoBean.getDAILY_RENT_JF_H().getCsaDescribe() + "");
        }
    }



    /**
     * 刷新日租的价格
     */
    private void refreshPrice() {
        // Nothing is priced before the daily prices arrive. A request for more days than data
        // holds throws in the loop below.
        if (dailyPrice == null || dailyPrice.getData() == null || dailyPrice.getData().size() < 1) {
            return;
        }
        // Example: rentDays 3 with day prices 100, 120 and 80 gives a sum of 300.
        dayTotalPrice = 0;
        for (int i = 0; i < rentDays; i++) { //累加天数
            dayTotalPrice += dailyPrice.getData().get(i).getCdpcdDayPrice();
        }
        double discountRate = 0; //扣率
        // Tiers are checked in list order; each tier whose time is at most rentDays clears all
        // selections and takes over, so the last such tier wins. With tiers (3 days, 0.9) and (7
        // days, 0.8) and rentDays 3 only the first qualifies and the rate is 0.9.
        for (int i = 0; i < dayDiscountList.size(); i++) {//循环优惠劵
            if (rentDays >= dayDiscountList.get(i).getTime()) {
                for (int k = 0; k < dayDiscountList.size(); k++) {
                    dayDiscountList.get(k).setSelect(false);
                }
                dayDiscountList.get(i).setSelect(true);
                discountRate = dayDiscountList.get(i).getRate(); //赋值扣率
            } else {
                dayDiscountList.get(i).setSelect(false);
            }
        }
        double afterDiscountPeiceDouble = 0;
        // A rate of 0 means no tier applied and the plain sum is used; otherwise FloatUtils.mul
        // combines sum and rate, 300 and 0.9 in the example above.
        if (discountRate > 0) {
            afterDiscountPeiceDouble = FloatUtils.mul(dayTotalPrice, discountRate);
        } else {
            afterDiscountPeiceDouble = dayTotalPrice;
        }

        tvDayFeeOld.setText("(¥" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(dayTotalPrice)) + ")");//原价
        tvDayFee.setText("¥" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(afterDiscountPeiceDouble)));//日租金额
        this.dayFee = afterDiscountPeiceDouble;

        // The old price is hidden when no tier changed the amount.
        if (dayFee == dayTotalPrice) {//如果计算价格和日租金额相等，则隐藏原价
            tvDayFeeOld.setVisibility(View.GONE);
        } else {
            tvDayFeeOld.setVisibility(View.VISIBLE);
        }
        // The estimated total shows only in day mode, using the fee fields stored by
        // showCarDetail.
        if (rentMode == 1) {
            layYhFee.setVisibility(View.VISIBLE);
            tvYgfee.setText("¥" +FormatUtils.formatTwoDecimals( dayFee + insureDayFee * rentDays + dispatchFee + takeFee + returnCarFee));
        } else {
            layYhFee.setVisibility(View.GONE);
        }
        // Refreshed because the loop above rewrote the selection flags.
        dayAdapter.refresh(dayDiscountList); //刷新优惠劵适配器
    }

    /**
     * 绑定车辆相关信息
     */
    private void bindCarInfo() {
        // Without a chosen return point the car's own parking point becomes the return point; the
        // name falls back from the car detail to the marker when empty.
        if (returnPointId == 0) {
            returnPointId = carDetail.getPklId();
        }
        if (returnPointName == null) {
            returnPointName = carDetail.getName();
            if (carDetail.getName() == null || carDetail.getName().length() == 0) {
                returnPointName = carMarker.getName();
            }
        }

        /*根据用户等级判断是否可以进行支付方式选择*/
        userTag = GlobalContext.getInstance().getMemberInfo().getUserTag();
        // Users with userTag above 2 may choose a payment method.
        if (userTag > 2) {
            canChoosePayType = true;
        }
        // Long rent shows the model name and hides the plate, tabs, battery, range, time-share
        // block and payment choice.
        if (rentType == 2) {
            tvCarno.setVisibility(View.GONE);
            layTab.setVisibility(View.GONE);
            progressCarElectric.setVisibility(View.GONE);
            tvCarRunDistance.setVisibility(View.GONE);
            layMinHourrent.setVisibility(View.GONE);
            radioGroupPaytype.setVisibility(View.GONE);
            tvCartitle.setText("" + carDetail.getCscmName());
        } else {
            tvCartitle.setText("" + carDetail.getModelName());
        }

        tvCarno.setText("" + carDetail.getCarno()); //车牌号
        // The plate background depends on power type 1 or 2; any other value keeps the layout's
        // background.
        switch (carDetail.getPowerType()) {
            case 1: // 燃油
                tvCarno.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
                break;
            case 2: // 新能源
                tvCarno.setBackgroundResource(R.mipmap.icon_home_carlist_green);
                break;
        }
        // Picasso loads only when an image URL is present; the same icon serves as placeholder and
        // error image.
        if (!TextUtils.isEmpty(carDetail.getImage())) {
            Picasso.with(GlobalContext.getInstance()).load(carDetail.getImage())
                    .placeholder(R.mipmap.icon_car_for_car_info_item)       //加载中的默认图片.
                    .error(R.mipmap.icon_car_for_car_info_item)           //加载失败的默认图片.
                    .into(idImgCar);
        }
        //汽车电量
        progressCarElectric.setProgress(TextUtils.isEmpty(carDetail.getPower()) ? 0 : Integer.parseInt(carDetail.getPower()));
        //续航里程
        String endurance = "约0" + getString(R.string.kilometre_txt);
        if (!TextUtils.isEmpty(carDetail.getEndurance())) {
            endurance = "约" + FormatUtils.trimTrailingZeros(carDetail.getEndurance()) + getString(R.string.kilometre_txt);
        }
        //汽车续航里程
        if (carDetail.getPowerType() == 2 && carDetail.getIscharging() > 0) {   //如果在充电中
            // An electric car (power type 2) that is charging gets a coloured charging label after
            // its range.
            tvCarRunDistance.setText(new StyleText().append(endurance + "/")
                    .append("充电中", new Object[]{new ForegroundColorSpan(getResources().getColor(R.color.bg_car_is_electric_ing))})
            );
        } else {
            tvCarRunDistance.setText(endurance);
        }

        List<String> tags = carDetail.getTagList();
        // Tag views replace the group's children only when tags exist; a null or empty list leaves
        // the layout's own children.
        if (tags != null && tags.size() > 0) {
            rgCarAttribute.removeAllViews();
            for (String tag : tags
                    ) {
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                textView.setText(tag);
                rgCarAttribute.addView(textView);
            }
        }

        tvGetCarDot.setText("" + carDetail.getName());// 取车点
        // The pick-up text falls back to the marker's name when the car detail has no name.
        if (carDetail.getName() == null) {
            tvGetCarDot.setText(carMarker.getName());
        }
        tvReturnDot.setText(returnPointName);//还车点
        // An empty return-point name falls back to the marker's name.
        if (returnPointName.length() == 0) {
            tvReturnDot.setText(carMarker.getName());
        }
        // A take fee of 0 or less hides its row.
        if (carDetail.getTakeFee() <= 0) {
            layGetCarServicefee.setVisibility(View.GONE);
        } else {
            layGetCarServicefee.setVisibility(View.VISIBLE);
            tvGetCarServicefee.setText("¥" + FormatUtils.doubleToString(carDetail.getTakeFee()));
        }
        if (rentMode == 1) {
            layOilPay.setVisibility(View.VISIBLE);
        } else {
            layOilPay.setVisibility(View.GONE);
        }

        // Adds the constructor's coupon objects to the adapter's list; the objects are shared, so
        // their select flags are seen through both lists.
        if (promotionList != null) {
            minHourPromotions.addAll(promotionList);
        }
        minHourAdapter.refresh(minHourPromotions); //刷新优惠劵适配器

        nowCalendar = Calendar.getInstance();
        estiRetCalendar = nowCalendar;
        // Long rent asks for the long-rent car detail, with the car's parking id for both points,
        // and for the model's daily prices; the other types ask for the car detail and the car's
        // daily prices for the current payType.
        if (rentType == 2) { // 长租
            getPresenter().getLongRentCarDetail(carDetail.getCarId(), carDetail.getPklId(), carDetail.getPklId());
            loadCarModelInfo(carDetail.getCscmId());
        } else {
            getPresenter().getCarDetail(carDetail.getCarId(), returnPointId);
            loadPriceDetail(carDetail.getCarId(), payType);
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map and marker options are created once and reused if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }
        // Removes earlier markers before centring on the marker's position.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(carMarker.getLat(), carMarker.getLon())));
        UiSettings settings = aMap.getUiSettings();
        //不显示比例尺
        settings.setScaleControlsEnabled(false);
        //隐藏底部高德地图标志
        settings.setLogoBottomMargin(-50);
        //不显示默认的放大放小按钮
        settings.setZoomControlsEnabled(false);
        // Zoom 17 is applied after centring, and the car marker is added at the same point.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        //生成车辆的Marker点
        addCarMarker(carMarker.getLat(), carMarker.getLon());
    }

    @Override protected PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_placeorder;
    }

    @Override protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Replaces carDetail with the fresh bean, so later taps and the commit use its ids and fees.
     */
    @Override public void showCarDetail(InstantCarDetailBean bean) {
        carDetail = bean;

        // A non-null tier list is cleared and refilled in place; a null list leaves the previous
        // tiers.
        if (bean.getDiscountList() != null) { //扣率刷新逻辑
            if (dayDiscountList.size() > 0) {
                dayDiscountList.clear();
            }
            for (int i = 0; i < bean.getDiscountList().size(); i++) {
                dayDiscountList.add(bean.getDiscountList().get(i));
            }
            dayAdapter.refresh(dayDiscountList);

        }
        // Business type 1 allows only time-share and 2 only day rent, each with the tabs hidden.
        // Type 0 shows both tabs and keeps the current mode. Switching to day rent needs
        // dailyPrice; before showDailyPrice has run it is refused with a toast.
        switch (bean.getCscBizType()) {
            case 1:
                layTab.setVisibility(View.GONE);
                switchRentType(1);
                break;
            case 2:
                layTab.setVisibility(View.GONE);
                switchRentType(2);
                break;
            case 0:
                layTab.setVisibility(View.VISIBLE);
                if (rentType == 0) {
                    switchRentType(1);

                } else if (rentType == 1) {
                    switchRentType(2);
                }
                break;
        }
        // With a mileage price the text shows the minute and mileage prices with their units;
        // otherwise only the minute price.
        if (bean.getCarPrice().getSocialPrice().getMileagePrice() > 0) {
            tvMinHourAmout.setText("¥" + FormatUtils.doubleToString(bean.getCarPrice().getSocialPrice().getMinutePrice())
                    + bean.getCarPrice().getSocialPrice().getMinutePriceUnit() + "+¥" + FormatUtils.doubleToString(bean.getCarPrice().getSocialPrice().getMileagePrice())
                    + bean.getCarPrice().getSocialPrice().getMileagePriceUnit());
        } else {
            tvMinHourAmout.setText("¥" + FormatUtils.doubleToString(bean.getCarPrice().getSocialPrice().getMinutePrice()) + bean.getCarPrice().getSocialPrice().getMinutePriceUnit());
        }
        // Each fee row is hidden when its fee is 0 or less.
        if (bean.getTakeFee() <= 0) {
            layGetCarServicefee.setVisibility(View.GONE);
        } else {
            layGetCarServicefee.setVisibility(View.VISIBLE);
            tvGetCarServicefee.setText("¥" + FormatUtils.doubleToString(bean.getTakeFee()));
        }
        if (bean.getReturnCarFee() <= 0) {
            layReturnservicefee.setVisibility(View.GONE);
        } else {
            layReturnservicefee.setVisibility(View.VISIBLE);
            tvReturnServiceFee.setText("¥" + FormatUtils.doubleToString(bean.getReturnCarFee()));
        }
        if (bean.getDispatchFee() <= 0) {
            layDdservicefee.setVisibility(View.GONE);
        } else {
            layDdservicefee.setVisibility(View.VISIBLE);
            tvDdServiceFee.setText("¥" + FormatUtils.doubleToString(bean.getDispatchFee()));
        }
        // The booking fee row is only changed for long rent.
        if (rentType == 2) { // 长租
            if (bean.getPreServiceCost() <= 0) {
                layBookingFee.setVisibility(View.GONE);
            } else {
                layBookingFee.setVisibility(View.VISIBLE);
                tvBookingFee.setText("¥" + bean.getPreServiceCost());
            }
        }

        // Day mode shows insurance per day; time-share shows an hourly price and a cap, each "0"
        // when the price data lacks it.
        if (rentMode == 1) {
            if (bean.getInsureCostDay() <= 0) {
                layAxservicefee.setVisibility(View.GONE);
            } else {
                layAxservicefee.setVisibility(View.VISIBLE);
                String insureCostDay = "0";
                if (null != bean) {
                    insureCostDay = bean.getInsureCostDay() + "";
                }
                tvAvServiceFee.setText("¥" + FormatUtils.trimTrailingZeros(insureCostDay) + "/天");
            }
        } else {
            String premiumHourPrice = "0";
            String premiumTopPrice = "0";
            if (bean != null && bean.getCarPrice() != null
                    && bean.getCarPrice().getSocialPrice() != null) {
                if (!TextUtils.isEmpty(bean.getCarPrice().getSocialPrice().getPremiumHourPrice())) {
                    premiumHourPrice = bean.getCarPrice().getSocialPrice().getPremiumHourPrice();
                }
                if (!TextUtils.isEmpty(bean.getCarPrice().getSocialPrice().getPremiumTopPrice())) {
                    premiumTopPrice = bean.getCarPrice().getSocialPrice().getPremiumTopPrice();
                }
            }
            tvAvServiceFee.setText("¥" + FormatUtils.trimTrailingZeros(premiumHourPrice) + "/小时"
                    + "\t\t" + "¥" + FormatUtils.trimTrailingZeros(premiumTopPrice) + "封顶");
            if (bean.getTakeFee() <= 0) {
                layGetCarServicefee.setVisibility(View.GONE);
            } else {
                layGetCarServicefee.setVisibility(View.VISIBLE);
                tvGetCarServicefee.setText("¥" + FormatUtils.doubleToString(bean.getTakeFee()));
            }
        }
        // Example: a fee rate of 120 shows "+" and 20 with a red icon, 80 shows "-" and 20 with a
        // green icon, and 100 or any value of 0 or less shows the rate itself without an icon.
        if (bean.getFeeRate() > 100) {
            tvAxRate.setText("+" + FormatUtils.formatTwoDecimals(bean.getFeeRate() - 100) + "%)");
            ivAxReate.setImageResource(R.mipmap.icon_placeorder_sf);
            ivAxReate.setVisibility(View.VISIBLE);
            tvAxRate.setTextColor(Color.parseColor("#FA2020"));
            tvAxRateKh.setTextColor(Color.parseColor("#FA2020"));
        } else if (bean.getFeeRate() < 100 && bean.getFeeRate() > 0) {
            tvAxRate.setText("-" + FormatUtils.formatTwoDecimals(100 - bean.getFeeRate()) + "%)");
            ivAxReate.setImageResource(R.mipmap.icon_placeorder_xt);
            ivAxReate.setVisibility(View.VISIBLE);
            tvAxRate.setTextColor(Color.parseColor("#22C26E"));
            tvAxRateKh.setTextColor(Color.parseColor("#22C26E"));
        } else {
            tvAxRate.setText(FormatUtils.doubleToString(bean.getFeeRate()) + "%)");
            ivAxReate.setVisibility(View.GONE);
            tvAxRate.setTextColor(Color.parseColor("#E9613B"));
            tvAxRateKh.setTextColor(Color.parseColor("#E9613B"));
        }
        // The fees are copied into the fields and the estimate redrawn only in day mode; otherwise
        // the estimate row is hidden.
        if (rentMode == 1) {
            takeFee = bean.getTakeFee();//提车费
            returnCarFee = bean.getReturnCarFee();//还车费
            insureDayFee = bean.getInsureCostDay();//保险费
            dispatchFee = bean.getDispatchFee();//服务费
            layYhFee.setVisibility(View.VISIBLE);
            tvYgfee.setText("¥" +FormatUtils.formatTwoDecimals(dayFee + insureDayFee * rentDays + dispatchFee + takeFee + returnCarFee));
        } else {
            layYhFee.setVisibility(View.GONE);
        }
    }

    /**
     * 租赁方式切换
     *
     * @param type 1 分时, 2 日租
     */
    private void switchRentType(int type) {
        // Type 1 selects time-share (rentType 0, rentMode 0) and type 2 day rent (rentType 1,
        // rentMode 1); any other value does nothing.
        switch (type) {
            case 1: {
                rentMode = 0;
                rentType = 0;
                layTab1.setBackgroundResource(R.drawable.bg_placeorder_tab);
                layTab2.setBackgroundResource(0);
                tvTab1.setTextColor(Color.parseColor("#E9613B"));
                tvTab2.setTextColor(Color.parseColor("#898687"));
                layMinHourrent.setVisibility(View.VISIBLE);
                layDayrent.setVisibility(View.GONE);
                layOilPay.setVisibility(View.GONE);
                // The payment choice appears only for users allowed by bindCarInfo.
                if (canChoosePayType) {
                    radioGroupPaytype.setVisibility(View.VISIBLE);
                } else {
                    radioGroupPaytype.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                // When the daily prices have not arrived yet, or the point has no daily prices or
                // tiers, the mode stays unchanged and a toast is shown.
                if (dailyPrice == null || dailyPrice.getData() == null || carDetail.getDiscountList() == null || dailyPrice.getData().size() < 1) {
                    Toast.makeText(getContext(), "该网点暂未配置日租服务", Toast.LENGTH_LONG).show();
                    return;
                }
                rentMode = 1;
                rentType = 1;
                layTab1.setBackgroundResource(0);
                layTab2.setBackgroundResource(R.drawable.bg_placeorder_tab);
                tvTab1.setTextColor(Color.parseColor("#898687"));
                tvTab2.setTextColor(Color.parseColor("#E9613B"));
                layMinHourrent.setVisibility(View.GONE);
                layDayrent.setVisibility(View.VISIBLE);
                radioGroupPaytype.setVisibility(View.GONE);
                layOilPay.setVisibility(View.VISIBLE);
                // Writes the current day count into the field and prices it, so the day tab opens
                // with the previous count and its price.
                tvNumber.setText("" + rentDays);
                tvNumber.setSelection(tvNumber.getText().toString().length());
                refreshPrice();
                break;
            }
        }
    }

    /**
     * Requests daily prices for a car model at the current host; used for long rent.
     */
    private void loadCarModelInfo(long carModelId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("carmodel", carModelId);
        params.put("host", HostManager.getInstance().getCurrentHost().getShId());
        presenter.getModelDailyPrice(params);
    }

    /**
     * Requests daily prices for one car with the payType value current when bindCarInfo runs.
     */
    private void loadPriceDetail(long carId, int payType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("carId", carId);
        params.put("payType", payType);
        presenter.getDailyPrice(params);
    }

    /**
     * Stores the prices, prefills the first day's price, builds the calendar strings, then fixes
     * rentMode and the visible tabs from rentType.
     */
    @Override public void showDailyPrice(DailyPriceBean bean) {
        dailyPrice = bean;
        // An empty data list (no day prices at this point) leaves the prices as they are. The
        // first day is the price shown before any day count is chosen.
        if (bean.getData().size() > 0) {
            dayTotalPrice = bean.getData().get(0).getCdpcdDayPrice();
            this.dayFee = bean.getData().get(0).getCdpcdDayPrice();

            tvDayFeeOld.setText("(" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(bean.getData().get(0).getCdpcdDayPrice())) + ")");//原价
            tvDayFee.setText("¥" + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(bean.getData().get(0).getCdpcdDayPrice())));//日租金额
        }

        // Example: three priced days give priceText "p1,p2,p3" and a dateText with the three dates
        // in the same order.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (i == 0) {
                priceText = FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(bean.getData().get(i).getCdpcdDayPrice()));
                dateText = DateTimeUtils.getDateTime(bean.getData().get(i).getCdpcdDayTime(), "yyyy-MM-dd") + "";
            } else {
                priceText = priceText + "," + FormatUtils.trimTrailingZeros(new DecimalFormat("0.00").format(bean.getData().get(i).getCdpcdDayPrice()));
                dateText = dateText + "," + DateTimeUtils.getDateTime(bean.getData().get(i).getCdpcdDayTime(), "yyyy-MM-dd");
            }
        }
        if (rentMode == 1) {
            layYhFee.setVisibility(View.VISIBLE);
            tvYgfee.setText("¥" + FormatUtils.formatTwoDecimals(dayFee + insureDayFee * rentDays + dispatchFee + takeFee + returnCarFee));
        } else {
            layYhFee.setVisibility(View.GONE);
        }
        // rentMode is set here from rentType, so the rentMode check above this switch still sees
        // the previous value.
        switch (rentType) {
            case 0:   // 分时
                if (canChoosePayType) {
                    radioGroupPaytype.setVisibility(View.VISIBLE);
                } else {
                    radioGroupPaytype.setVisibility(View.GONE);
                }
                rentMode = 0;
                // A non-zero hideTabFlag hides the tab of the other rent type.
                if (hideTabFlag != 0) {
                    layTab2.setVisibility(View.GONE);
                }
                break;
            case 1:  // 日租
                rentMode = 1;
                if (hideTabFlag != 0) {
                    layTab1.setVisibility(View.GONE);
                }
                radioGroupPaytype.setVisibility(View.GONE);
                break;
            // Long rent hides both tabs, shows the booking time text from the constructor and
            // disables the time-share tab.
            case 2: // 长租
                rentMode = 1;
                layTab1.setVisibility(View.GONE);
                layTab2.setVisibility(View.GONE);
                radioGroupPaytype.setVisibility(View.GONE);

                llBookingTime.setVisibility(View.VISIBLE);
                tvBookingTime.setText(bookingTimeText);
                layTab1.setEnabled(false);
                break;
        }
    }

    //显示网点详情
    @Override public void showParkingDot(ParkingDotDetailBean parkingDotDetailBean) {
        // Shows the parking point details requested by the pick-up or return fee taps.
        ParkingDotDetailDialog dailog = new ParkingDotDetailDialog(getActivity());
        dailog.setData(parkingDotDetailBean);
        dailog.show();
    }

    /**
     * 往地图上添加普通车辆点
     *
     * @param lat
     * @param lng
     * @return
     */
    private Marker addCarMarker(double lat, double lng) {
        // A latitude or longitude of 0 is treated as no position: nothing is added and null is
        // returned.
        if ((lng == 0) || (lat == 0)) {
            return null;
        }
        // Inflated without a parent because it is only rendered into the marker's icon bitmap.
        View carMarkerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_placeorder_marker, null);     //生成AMapMarker的自定义视图
        AppCompatImageView imgCarIcon = (AppCompatImageView) carMarkerView.findViewById(R.id.imgLetIconForSociety);
        TextView txtCarNum = (TextView) carMarkerView.findViewById(R.id.txtSocietyCarAmount);
        imgCarIcon.setImageResource(R.mipmap.icon_placeorder_marker);
        //创建对应的LatLng对象
        LatLng pointLatLng = new LatLng(lat, lng);
        markerOptions.position(pointLatLng);
        Marker letMarker = aMap.addMarker(markerOptions);
        // The info window is disabled, so tapping the marker opens no popup.
        letMarker.setInfoWindowEnable(false);
        //将自定义View转化为BitmapDescriptor对象
        letMarker.setIcon(BitmapDescriptorFactory.fromView(carMarkerView));
        return letMarker;
    }

}
